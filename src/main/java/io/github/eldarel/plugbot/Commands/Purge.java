/*
 * Deletes a given number of recent messages from the channel when a non-bot member with
 * MESSAGE_MANAGE sends prefix plus "purge" and a count. It fetches the count plus one so the
 * command message itself is removed too, waits for that fetch, then queues one bulk delete and
 * reports the result. Any IllegalArgumentException from parsing the count, fetching or deleting
 * becomes a range error reply. The Embeds setting picks embed or plain text for every reply.
 */
package io.github.eldarel.plugbot.Commands;

import io.github.eldarel.plugbot.Main;

import java.util.List;

import net.dv8tion.jda.api.EmbedBuilder;
import net.dv8tion.jda.api.Permission;
import net.dv8tion.jda.api.entities.Member;
import net.dv8tion.jda.api.entities.Message;
import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

public class Purge extends ListenerAdapter {
    public void onGuildMessageReceived(GuildMessageReceivedEvent e) {
        String[] args = e.getMessage().getContentRaw().split(" ");
        if (Main.getPlugin(Main.class).getConfig().getString("Commands.Purge").equalsIgnoreCase("true")) {
            if (args[0].equalsIgnoreCase(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "purge")) {
                // getMember gives the guild member, so the guild-level MESSAGE_MANAGE permission
                // can be checked on it.
                Member author = e.getMember();
                //There is a permission attached to this that allows purges, and we also wont allow bots to abuse this command, so only allow users!
                if (author != null && author.hasPermission(Permission.MESSAGE_MANAGE) && !(e.getAuthor().isBot())) {
                    //More than one means they put a number
                    if (args.length >= 2) {
                        // NumberFormatException is a subclass of IllegalArgumentException, so
                        // non-numeric input such as "-=purge ten" lands in the same catch as a bad
                        // count. JDA's retrievePast takes 1 to 100, and the fetch size is the
                        // count plus one, so only counts 0 to 99 get past it. For example,
                        // "-=purge 5" fetches 6, while "-=purge 100" asks for 101 and is rejected.
                        // JDA's bulk delete also rejects lists of fewer than 2 or more than 100
                        // messages, which ends in this catch too.
                        try {
                            //This bit of code retrieves past messages, including the command message
                            List<Message> messages = e.getChannel().getHistory().retrievePast(Integer.parseInt(args[1]) + 1).complete();
                            //This deletes all messages in the list
                            e.getChannel().deleteMessages(messages).queue();
                            //And now we're done! Lets send a message to the user notifying them!
                            if (Main.getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {
                                // Reaching this reply only means the delete was queued. Failures
                                // Discord reports later arrive asynchronously and do not reach the
                                // catch below.
                                EmbedBuilder embed = new EmbedBuilder();
                                embed.setTitle("Action Completed!");
                                // The count is echoed as typed, so "007" reports 007. The figure
                                // excludes the command message that was also removed.
                                embed.addField("Action", "Successfully purged " + args[1] + " messages!", true);
                                embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Success"));
                                e.getChannel().sendMessage(embed.build()).queue();
                            } else {
                                e.getChannel().sendMessage(args[1] + " Messages succesfully purged!").queue();
                            }

                        } catch (IllegalArgumentException i) {
                            // The same reply covers non-numeric input, a count out of range and a
                            // rejected delete, since all arrive as IllegalArgumentException.
                            if (Main.getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {
                                //This means the number was invalid or out of range!
                                EmbedBuilder embed = new EmbedBuilder();
                                embed.setTitle("Error");
                                embed.setDescription("Error: InvalidArgumentException!");
                                embed.addField("Actions Needed", e.getAuthor().getAsMention() + " The messages you want to purge must be 1-100!", true);
                                embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Error"));
                                e.getChannel().sendMessage(embed.build()).queue();
                            } else {
                                e.getChannel().sendMessage("The number was not 1-100, you may only purge 100 messages at a time!").queue();
                            }
                        }
                    } else {
                        // Only the command word was sent, e.g. "-=purge", so nothing is fetched or
                        // deleted.
                        if (Main.getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {
                            EmbedBuilder embed = new EmbedBuilder();
                            embed.setTitle("Error");
                            embed.setDescription("Error: No argument given!");
                            embed.addField("Fix Needed", e.getAuthor().getAsMention() + "You need to specify a number of messages to purge!", true);
                            embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Error"));
                            e.getChannel().sendMessage(embed.build()).queue();
                        } else {
                            e.getChannel().sendMessage("Please provide a number of messages 1-100 to purge!").queue();
                        }
                    }
                } else {
                    //Again, send an error message no matter which of these two conditions are met!
                    if (Main.getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {
                        // Shared reply for authors lacking MESSAGE_MANAGE and for bot authors,
                        // since both fail the same check.
                        EmbedBuilder embed = new EmbedBuilder();
                        embed.setTitle("Error");
                        embed.setDescription("Error: Permission Denied");
                        embed.addField("Permissions Needed", e.getAuthor().getAsMention() + "You need the permission 'MANAGE_MESSAGES' in order to do that!", true);
                        embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Error"));
                        e.getChannel().sendMessage(embed.build()).queue();
                    } else {
                        e.getChannel().sendMessage(e.getAuthor().getAsMention() + " You don't have the permission for that! You need the permission 'MANAGE_MESSAGES'").queue();
                    }
                }
            }
        }
    }
}
