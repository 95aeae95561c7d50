/*
 * Forwards each Minecraft chat message to the Discord channel in the "Channel" setting. The
 * message goes as an embed when "Embeds" is "true" and as plain text otherwise. It runs in
 * AsyncPlayerChatEvent, and queue() sends without waiting for Discord.
 */
package io.github.eldarel.plugbot.Listeners;

import static org.bukkit.plugin.java.JavaPlugin.getPlugin;

import io.github.eldarel.plugbot.Main;

import net.dv8tion.jda.api.EmbedBuilder;
import net.dv8tion.jda.api.entities.TextChannel;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class MCIntercommunication implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        // Nothing is sent when "Channel" is unset; the channel is looked up by ID again on every
        // chat message.
        if (getPlugin(Main.class).getConfig().get("Channel") != null) {
            TextChannel c = Main.bot.getTextChannelById(getPlugin(Main.class).getConfig().getString("Channel"));
            if (getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {
                EmbedBuilder embed = new EmbedBuilder();
                embed.setTitle("Message From Minecraft!");
                embed.addField(e.getPlayer().getName(), e.getMessage(), true);
                // The embed color is fixed here rather than taken from the "Colors" settings.
                embed.setColor(10485759);
                c.sendMessage(embed.build()).queue();
            } else {
                c.sendMessage("Minecraft Player " + e.getPlayer().getName() + " said: " + e.getMessage()).queue();
            }
        }
    }
}
