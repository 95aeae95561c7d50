/*
 * Relays messages posted in the Discord channel whose ID is in the "Channel" setting to every
 * online Minecraft player, with a colored "Discord User <name> >" prefix. Messages from bot
 * accounts are skipped, which keeps the bot's own relays from MCIntercommunication from coming
 * back into the game.
 */
package io.github.eldarel.plugbot.Listeners;

import static org.bukkit.plugin.java.JavaPlugin.getPlugin;

import io.github.eldarel.plugbot.Main;
import io.github.eldarel.plugbot.Utils.ColorChat;

import net.dv8tion.jda.api.entities.TextChannel;
import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class DiscordIntercommunication extends ListenerAdapter {

    @Override
    public void onGuildMessageReceived(GuildMessageReceivedEvent e) {
       if (getPlugin(Main.class).getConfig().get("Channel") != null) {
            TextChannel c = Main.bot.getTextChannelById(getPlugin(Main.class).getConfig().getString("Channel"));
            if (e.getChannel() == c && !e.getAuthor().isBot()) {
                for (Player all : Bukkit.getServer().getOnlinePlayers()) {
                    // "&3" and "&b" are turned into colors by ColorChat, so the name part and the
                    // message text show in two colors.
                    all.sendMessage(ColorChat.chat("&3Discord User " + e.getAuthor().getName() + " > &b" + e.getMessage().getContentRaw()));
                }
                // The console gets one copy, however many players are online.
                System.out.println(e.getMessage().getContentRaw());
            }
        }

    }
}
