/*
 * Handles the warn command typed in any guild text channel the bot can see, and does nothing
 * unless the "Commands.Warn" setting is "true". A message passes when its first word matches the
 * configured prefix plus "warn", the author has KICK_MEMBERS and is not a bot, it has at least
 * three words, and it mentions exactly one member. On success it DMs the target, posts a success
 * embed, adds one to the target's stored warning count and saves it, then calls
 * Punishment.onPunishment, which reads that count. Each failure branch replies with an error embed
 * or plain text, chosen by the "Embeds" setting.
 * The author must also rank above the mentioned member, since the third warning kicks.
 */
package io.github.eldarel.plugbot.Commands;

import static org.bukkit.plugin.java.JavaPlugin.getPlugin;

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

public class Warn extends ListenerAdapter {

    @Override
    public void onGuildMessageReceived(GuildMessageReceivedEvent e) {
        String msg = e.getMessage().getContentRaw();
        String[] args = msg.split(" ");
        // The toggle is compared as a string, so only "true" (in any case) turns the command on;
        // it is read again for every guild message.
        if (getPlugin(Main.class).getConfig().getString("Commands.Warn").equalsIgnoreCase("true")) {
            // Only the first space-separated word is matched, case-insensitively; with prefix "!",
            // both "!warn" and "!WARN" match.
            if (args[0].equalsIgnoreCase(getPlugin(Main.class).getConfig().getString("Prefix") + "warn")) {
                // The author must also rank above everyone they mention, as the third warning kicks.
                if (e.getMember().hasPermission(Permission.KICK_MEMBERS) && !e.getAuthor().isBot() && e.getMessage().getMentionedMembers().stream().allMatch(e.getMember()::canInteract)) {
                    List<Member> victims = e.getMessage().getMentionedMembers();
                    // Needs the command word, the mention word and at least one reason word; how
                    // many members were mentioned is counted separately through
                    // getMentionedMembers, not by word position.
                    if (args.length >= 3) {
                        if (victims.size() == 1) {

                            String status = "";

                            // Rebuilds the reason from word index 2 onward, joined by single
                            // spaces with no trailing space; "!warn @Bob spam links" gives "spam
                            // links".
                            for (int i = 2; i < args.length; i++) {
                                if (i != (args.length - 1)) {
                                    status = status + args[i] + " ";
                                } else {
                                    status = status + args[i];
                                }
                            }

                            Member target = victims.get(0);

                            EmbedBuilder embed = new EmbedBuilder();

                            // complete() blocks until the DM channel is open, while the
                            // sendMessage after it is queued and returns at once.
                            PrivateChannel dm = target.getUser().openPrivateChannel().complete();

                            dm.sendMessage("You've been warned in " + e.getGuild().getName() + " for " + status).queue();

                            embed.setTitle("Action Completed!");
                            embed.addField("Action", "Successfully warned user " + target.getUser().getAsMention(), true);
                            embed.addField("Reason", status, true);
                            embed.addField("Punisher", e.getAuthor().getName(), true);
                            embed.setColor(getPlugin(Main.class).getConfig().getInt("Colors.Success"));

                            e.getChannel().sendMessage(embed.build()).queue();

                            // Counts are kept under "<memberId>.warnings"; a missing key starts at
                            // 1, otherwise the stored value goes up by one, and both branches save
                            // straight away.
                            if(getPlugin(Main.class).userData.get(target.getId() + ".warnings") != null){
                                getPlugin(Main.class).userData.set(target.getId() + ".warnings", (getPlugin(Main.class).userData.getInt(target.getId() + ".warnings") + 1));
                                getPlugin(Main.class).saveUserData();
                            }else{
                                getPlugin(Main.class).userData.set(target.getId() + ".warnings", 1);
                                getPlugin(Main.class).saveUserData();
                            }
                            // Runs after the save so the check sees the count that includes this
                            // warning.
                            Punishment.onPunishment(target);

                            // The log copy reuses the same builder with only its color changed, so
                            // its fields match the message posted in the channel.
                            if (getPlugin(Main.class).getConfig().get("Logs") != null) {
                                embed.setColor(16759311);
                                TextChannel c = Main.bot.getTextChannelById(getPlugin(Main.class).getConfig().getString("Logs"));
                                if (c != null) {
                                    c.sendMessage(embed.build()).queue();
                                }
                            }
                        } else {
                            // Reached when zero or two or more members are mentioned.
                            if (getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {

                                EmbedBuilder embed = new EmbedBuilder();

                                embed.setTitle("Error");
                                embed.setDescription("Error: InvalidTargetsSpecified!");
                                embed.addField("Actions Needed", e.getAuthor().getAsMention() + "The amount of targets specified can not be any less or greater than 1!", true);
                                embed.setColor(getPlugin(Main.class).getConfig().getInt("Colors.Error"));

                                e.getChannel().sendMessage(embed.build()).queue();

                            } else {
                                e.getChannel().sendMessage("The amount of targets specified can not be any less or greater than 1!").queue();
                            }
                        }
                    } else {
                        // Reached when fewer than three words were typed, whatever was mentioned.
                        if (getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {

                            EmbedBuilder embed = new EmbedBuilder();

                            embed.setTitle("Error");
                            embed.setDescription("Error: InvalidTargetsSpecified!");
                            embed.addField("Actions Needed", e.getAuthor().getAsMention() + " You must specify both a reason and a target!", true);
                            embed.setColor(getPlugin(Main.class).getConfig().getInt("Colors.Error"));

                            e.getChannel().sendMessage(embed.build()).queue();

                        } else {
                            e.getChannel().sendMessage("You must specify both a reason and a target to warn the target!").queue();
                        }
                    }
                } else {
                    // Reached when the author lacks KICK_MEMBERS, is a bot or does not rank above
                    // the mentioned member.
                    if (getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {

                        EmbedBuilder embed = new EmbedBuilder();

                        embed.setTitle("Error");
                        embed.setDescription("Error: Permission Denied");
                        embed.addField("Permissions Needed", e.getAuthor().getAsMention() + "You need the permission 'KICK_MEMBERS' in order to do that!", true);
                        embed.setColor(getPlugin(Main.class).getConfig().getInt("Colors.Error"));

                        e.getChannel().sendMessage(embed.build()).queue();
                    } else {
                        e.getChannel().sendMessage(e.getAuthor().getAsMention() + " You don't have the permission for that! You need the permission 'KICK_MEMBERS'").queue();
                    }
                }
            }
        }
    }

}
