/*
 * Kicks exactly one mentioned member when a non-bot user holding KICK_MEMBERS sends prefix plus
 * "kick", a mention and a reason. The words after the command word become the reason, which is
 * sent to the target by direct message, passed to the kick and shown in a success embed. The
 * target is then handed to Punishment.onPunishment, and when a Logs channel id is configured the
 * same embed is posted there as well. Each failed check (permission, too few words, wrong number
 * of mentions) replies with an embed or plain text, chosen by the Embeds setting.
 * The author must also rank above the mentioned member.
 */
package io.github.eldarel.plugbot.Commands;

import io.github.eldarel.plugbot.Listeners.Punishment;
import io.github.eldarel.plugbot.Main;

import java.util.List;

import net.dv8tion.jda.api.EmbedBuilder;
import net.dv8tion.jda.api.Permission;
import net.dv8tion.jda.api.entities.Member;
import net.dv8tion.jda.api.entities.PrivateChannel;
import net.dv8tion.jda.api.entities.TextChannel;
import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

public class Kick extends ListenerAdapter {
    //This command will follow similar format, but we use two arguments
    public void onGuildMessageReceived(GuildMessageReceivedEvent e) {
        //The first argument must be the kick command, the second must be whom to target, followed by a reason (Ex: -=kick PlugUser Not Cool)
        String[] args = e.getMessage().getContentRaw().split(" ");

        // The switch is read from the config on every message, so a value of anything but "true"
        // makes the listener ignore the command entirely.
        if (Main.getPlugin(Main.class).getConfig().getString("Commands.Kick").equalsIgnoreCase("true")) {
            // The command word is compared ignoring case, so with prefix "-=" both "-=kick" and
            // "-=KICK" match.
            if (args[0].equalsIgnoreCase(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "kick")) {
                //Now, first we check for permissions! -- just like all of our other commands
                //The author must also rank above everyone they mention
                if (e.getMember().hasPermission(Permission.KICK_MEMBERS) && !(e.getAuthor().isBot()) && e.getMessage().getMentionedMembers().stream().allMatch(e.getMember()::canInteract)) {

                    //Get the members mentioned in the message
                    List<Member> victims = e.getMessage().getMentionedMembers();
                    //There must be both a target and a reason -- if there is, continue!
                    if (args.length >= 3) {

                        //Now, if there is more than one person, then don't kick, because no that probably isnt intended
                        if (victims.size() == 1) {

                            //From here, we just need to get the message we need to send the user
                            String status = "";
                            // Rebuilds the reason from args[2] onward, joining words with one
                            // space and adding none after the last. Example: "-=kick @Plug Not
                            // Cool" splits into four words, giving "Not Cool". A double space
                            // yields an empty word, so it comes back as two spaces. The target
                            // comes from the mention list, not args[1], so a mention placed after
                            // the second word ends up inside the reason text.
                            for (int i = 2; i < args.length; i++) {
                                //If we aren't at the end, we need a trailing space between the words
                                if (i != args.length - 1) {
                                    // Every word but the last gets a trailing space.
                                    status += args[i] + " ";
                                } else {
                                    status += args[i];
                                }
                            }

                            //Now, lets punish!
                            //Set the member to be the specified user in the targets
                            Member target = victims.get(0);

                            //Set both the embed and private channel -- open so we can send it
                            EmbedBuilder embed = new EmbedBuilder();
                            // complete() blocks until the DM channel is open, so the message below
                            // is only queued once the channel exists. The DM is queued before the
                            // kick is.
                            PrivateChannel dm = target.getUser().openPrivateChannel().complete();

                            //Tell the user why they have been kicked
                            dm.sendMessage("You've been kicked from " + e.getGuild().getName() + " for " + status).queue();
                            //Kick them with the reason
                            target.kick(status).queue();

                            //Build the success embed to post to chat
                            embed.setTitle("Action Completed!");
                            // The summary shows the target as a mention, then the reason and the
                            // author's plain name. All three fields are inline, so they can sit in
                            // one row.
                            embed.addField("Action", "Successfully kicked user " + target.getUser().getAsMention(), true);
                            embed.addField("Reason", status, true);
                            embed.addField("Punisher", e.getAuthor().getName(), true);
                            // Colors.Success applies to the copy built for the command channel
                            // just below.
                            embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Success"));
                            //Send the success embed to the channel
                            e.getChannel().sendMessage(embed.build()).queue();
                            //Record the punishment
                            Punishment.onPunishment(target);

                            //Now, check to see if logging is enabled, and if so, send the embed to that channel
                            if (Main.getPlugin(Main.class).getConfig().get("Logs") != null) {
                                // The builder is reused. build() for the command channel has
                                // already taken its snapshot, so only the log copy gets this fixed
                                // colour, with the same fields. The log channel is looked up each
                                // time by the id stored under Logs.
                                embed.setColor(0xff470f);
                                //Now, get the log channel, and post the message -- same thing
                                TextChannel c = Main.bot.getTextChannelById(Main.getPlugin(Main.class).getConfig().getString("Logs"));
                                //Send the embed to the log channel, if it still exists
                                if (c != null) {
                                    c.sendMessage(embed.build()).queue();
                                }
                            }

                        } else {
                            //Targets need to be exactly 1
                            if (Main.getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {
                                // Reached when zero, or two or more, members are mentioned, e.g.
                                // "-=kick @A @B spam". Nothing is kicked and no DM is sent.
                                EmbedBuilder embed = new EmbedBuilder();
                                embed.setTitle("Error");
                                embed.setDescription("Error: InvalidTargetsSpecified!");
                                embed.addField("Actions Needed", e.getAuthor().getAsMention() + "The amount of targets specified can not be any less or greater than 1!", true);
                                embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Error"));
                                e.getChannel().sendMessage(embed.build()).queue();
                            } else {
                                e.getChannel().sendMessage("The amount of targets specified can not be any less or greater than 1!").queue();
                            }
                        }
                    } else {
                        //Not enough arguments
                        if (Main.getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {
                            // Fewer than three words means the target or the reason is missing,
                            // e.g. "-=kick @A". This check runs before mentions are counted, so
                            // this reply wins even when the mention count is also wrong.
                            EmbedBuilder embed = new EmbedBuilder();
                            embed.setTitle("Error");
                            embed.setDescription("Error: InvalidTargetsSpecified!");
                            embed.addField("Actions Needed", e.getAuthor().getAsMention() + " You must specify both a reason and a target!", true);
                            embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Error"));
                            e.getChannel().sendMessage(embed.build()).queue();
                        } else {
                            e.getChannel().sendMessage("You must specify both a reason and a target to kick the target!").queue();
                        }
                    }

                } else {
                    //No permissions!
                    if (Main.getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {
                        // Shared reply for authors lacking KICK_MEMBERS, for bot authors and for
                        // mentions ranked at or above the author, since all fail the same check.
                        EmbedBuilder embed = new EmbedBuilder();
                        embed.setTitle("Error");
                        embed.setDescription("Error: Permission Denied");
                        embed.addField("Permissions Needed", e.getAuthor().getAsMention() + "You need the permission 'KICK_MEMBERS' in order to do that!", true);
                        embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Error"));
                        e.getChannel().sendMessage(embed.build()).queue();
                    } else {
                        e.getChannel().sendMessage(e.getAuthor().getAsMention() + " You don't have the permission for that! You need the permission 'KICK_MEMBERS'").queue();
                    }
                }
            }
        }
    }
}
