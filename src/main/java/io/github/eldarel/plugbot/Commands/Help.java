/*
 * Answers the configured prefix plus "help" with an embed showing the bot's name, its creator and
 * one field for each command switched on in the config. Each guild message re-reads the plugin
 * config through Main.getPlugin(Main.class).getConfig(), so the switches are checked again on
 * every message. While Commands.Help is "true", the embed is assembled for every message. It is
 * only sent when the first word matches, so the order is: check the switch, build the embed, then
 * test the command word.
 */
package io.github.eldarel.plugbot.Commands;

import io.github.eldarel.plugbot.Main;

import net.dv8tion.jda.api.EmbedBuilder;
import net.dv8tion.jda.api.entities.MessageEmbed;
import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

/**
 * Keeps no fields, so each event starts from an empty builder and nothing carries over between
 * messages.
 */
public class Help extends ListenerAdapter {
    public void onGuildMessageReceived(GuildMessageReceivedEvent e) {
        // Splitting on single spaces makes args[0] the command word. An empty message still yields
        // one empty element, so args[0] exists for every message. Example: "-=HELP now" gives
        // args[0] "-=HELP", which matches prefix "-=" plus "help" ignoring case.
        String[] args = e.getMessage().getContentRaw().split(" ");

        EmbedBuilder embed = new EmbedBuilder();
        //If the command is disabled, don't respond!
        if (Main.getPlugin(Main.class).getConfig().getString("Commands.Help").equalsIgnoreCase("true")) {
            //Next, set the title of the embed
            embed.setTitle(Main.getPlugin(Main.class).getConfig().getString("Name"));
            //Then, the description of the embed
            embed.setDescription("Bot info and help for " + Main.getPlugin(Main.class).getConfig().getString("Name"));
            //Now, add all the fields for all the enabled commands,
            //This is adding the creator field!
            embed.addField("Creator", Main.getPlugin(Main.class).getConfig().getString("Creator"), false);
            // The Help entry needs no switch of its own, since this code only runs when Help is
            // enabled. Command fields pass true as the inline flag so Discord can place them side
            // by side, unlike the full-width Creator field.
            embed.addField(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "Help", "Displays this menu", true);
            // Each optional command is listed only when its Commands.<name> value equals "true"
            // ignoring case. "TRUE" enables it, while any other text, such as "yes", hides it.
            if (Main.getPlugin(Main.class).getConfig().getString("Commands.Chicken").equalsIgnoreCase("true")) {
                embed.addField(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "Chicken", "***bokbok***", true);
            }
            if (Main.getPlugin(Main.class).getConfig().getString("Commands.PetNames").equalsIgnoreCase("true")) {
                embed.addField(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "Petname", "Gives you a random pet name, might give you an idea for your pet!", true);
            }
            if (Main.getPlugin(Main.class).getConfig().getString("Commands.Report").equalsIgnoreCase("true")) {
                embed.addField(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "Report", "Reports a user you may see breaking the rules to a moderator!", true);
            }
            if (Main.getPlugin(Main.class).getConfig().getString("Commands.Ship").equalsIgnoreCase("true")) {
                embed.addField(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "Ship", "Allows you to type another user, or two users, to find the compatibility between the two! (It's just math, don't let this break a relationship!!!)", true);
            }

            if (Main.getPlugin(Main.class).getConfig().getString("Commands.Avatar").equalsIgnoreCase("true")) {
                embed.addField(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "Avatar", "Lets you get another users avatar", true);
            }

            // One Echo switch controls two entries, Echo and Silentecho.
            if (Main.getPlugin(Main.class).getConfig().getString("Commands.Echo").equalsIgnoreCase("true")) {
                embed.addField(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "Echo", "Makes the bot say a message (For Moderators)!", true);
                embed.addField(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "Silentecho", "Makes the bot say a message, whilist deleting your command message (For Moderators)!", true);
            }
            if (Main.getPlugin(Main.class).getConfig().getString("Commands.Fortune").equalsIgnoreCase("true")) {
                embed.addField(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "Fortune", "Lets people get a daily fortune!", true);
            }
            if (Main.getPlugin(Main.class).getConfig().getString("Commands.Roll").equalsIgnoreCase("true")) {

                embed.addField(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "Roll", "Picks a random specified user to win!", true);
            }
            if (Main.getPlugin(Main.class).getConfig().getString("Commands.Joke").equalsIgnoreCase("true")) {
                embed.addField(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "Joke", "Tells you a random joke!", true);
            }
            if (Main.getPlugin(Main.class).getConfig().getString("Commands.UserInfo").equalsIgnoreCase("true")) {
                embed.addField(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "UserInfo", "Gives info about a user!", true);
            }
            if (Main.getPlugin(Main.class).getConfig().getString("Commands.ServerInfo").equalsIgnoreCase("true")) {
                embed.addField(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "ServerInfo", "Get's info about the current server!", true);
            }
            if (Main.getPlugin(Main.class).getConfig().getString("Commands.Warn").equalsIgnoreCase("true")) {
                embed.addField(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "Warn", "Allows moderators to warn users (3 Warnings or more = kick!)", true);
            }
            if (Main.getPlugin(Main.class).getConfig().getString("Commands.Purge").equalsIgnoreCase("true")) {
                embed.addField(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "Purge", "Allows moderators to purge mass amounts of commands", true);
            }
            if (Main.getPlugin(Main.class).getConfig().getString("Commands.Kick").equalsIgnoreCase("true")) {
                embed.addField(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "Kick", "Allows moderators to kick users", true);
            }
            if (Main.getPlugin(Main.class).getConfig().getString("Commands.Ban").equalsIgnoreCase("true")) {
                embed.addField(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "Ban", "Allows moderators to ban users", true);
            }
            // The colour is read as a single RGB integer from Colors.Help, the same key Joke and
            // PetName use for their replies.
            embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Help"));
            //Then, build the embed
            MessageEmbed box = embed.build();
            //Now, send it if the help command was used
            if (args[0].equalsIgnoreCase(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "help")) {
                // queue() hands the send to JDA and returns at once, so the listener does not wait
                // for Discord's reply before finishing the event.
                e.getChannel().sendMessage(box).queue();
            }
        }
    }
}
