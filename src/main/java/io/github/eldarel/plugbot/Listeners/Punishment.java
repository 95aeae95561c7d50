/*
 * Kicks a guild member once their stored warning count reaches three; Warn calls it right after
 * saving a new warning. In that case it DMs the member, sends a log embed to the "Logs" channel if
 * one is set, and then queues the kick, in that order.
 */
package io.github.eldarel.plugbot.Listeners;

import static org.bukkit.plugin.java.JavaPlugin.getPlugin;

import io.github.eldarel.plugbot.Main;

import net.dv8tion.jda.api.EmbedBuilder;
import net.dv8tion.jda.api.entities.Member;
import net.dv8tion.jda.api.entities.PrivateChannel;
import net.dv8tion.jda.api.entities.TextChannel;

public class Punishment {

    public static void onPunishment(Member member){

    Main plugin = getPlugin(Main.class);

        // Bukkit's getInt gives 0 for a missing key, so an unwarned member passes the check. Any
        // count of 3 or more triggers a kick, and nothing here resets the count.
        if (plugin.userData.getInt(member.getId() + ".warnings") >= 3){
            EmbedBuilder embed = new EmbedBuilder();
            // Blocks until the DM channel opens, so the DM is queued before the kick.
            PrivateChannel dm = member.getUser().openPrivateChannel().complete();
            dm.sendMessage("You've been kicked from " + member.getGuild().getName() + " for " + "Too many warnings").queue();

            embed.setTitle("Action Completed!");
            embed.addField("Action", "Successfully kicked user " + member.getUser().getName(), true);
            embed.addField("Reason", "Too many warnings", true);
            // The punisher shown is the configured "Name", not the member who gave the last
            // warning.
            embed.addField("Punisher", getPlugin(Main.class).getConfig().getString("Name"), true);

            if (getPlugin(Main.class).getConfig().get("Logs") != null) {
                embed.setColor(16729871);
                TextChannel c = Main.bot.getTextChannelById(getPlugin(Main.class).getConfig().getString("Logs"));
                if (c != null) {
                    c.sendMessage(embed.build()).queue();
                }
            }
            member.kick("Too many warnings").queue();
        }
    }

}
