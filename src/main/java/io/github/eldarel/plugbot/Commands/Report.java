/*
 * Handles the report command: when the Commands.Report config flag is "true" and the first word of
 * a guild message is the configured prefix plus "report", it expects exactly one mentioned member
 * and a reason. A valid report goes as an embed to the channel whose ID is stored under the Logs
 * config key, and a confirmation embed goes back to the reporter's channel. Wrong input gets an
 * error reply, sent as an embed or as plain text depending on the Embeds flag.
 */
package io.github.eldarel.plugbot.Commands;

import io.github.eldarel.plugbot.Main;

import java.util.List;

import net.dv8tion.jda.api.EmbedBuilder;
import net.dv8tion.jda.api.entities.Member;
import net.dv8tion.jda.api.entities.MessageEmbed;
import net.dv8tion.jda.api.entities.TextChannel;
import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

public class Report extends ListenerAdapter {
	
	public void onGuildMessageReceived(GuildMessageReceivedEvent e) {
		String[] args = e.getMessage().getContentRaw().split(" ");
		EmbedBuilder embed = new EmbedBuilder();
		EmbedBuilder success = new EmbedBuilder();
		// The log channel is looked up on every guild message, before any command check, from the
		// ID in the Logs config entry.
		TextChannel c = Main.bot.getTextChannelById(Main.getPlugin(Main.class).getConfig().getString("Logs"));
		
		
		if(Main.getPlugin(Main.class).getConfig().getString("Commands.Report").equalsIgnoreCase("true")) {
			if(args[0].equalsIgnoreCase(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "report")) {
				// At least three words are needed: the command, a mention, and one or more reason
				// words starting at index 2.
				if(args.length >= 3) {
					
					
					List<Member> victims = e.getMessage().getMentionedMembers();
					
					if(victims.size() == 1){
						String status = "";
						// Rejoins args from index 2 onward with single spaces, so "!report @x spam
						// bot" gives the reason "spam bot"; the last word gets no trailing space.
						for(int i = 2; i < args.length; i++) { //get all the rest of the command after it
							if (i != args.length - 1) {
								status = status + args[i] + " ";
							}else {
								status = status + args[i];
							}
						}
						
						
						Member target = victims.get(0);
						
						embed.setTitle("Report");
						embed.setDescription("User " + target.getUser().getAsMention() + " reported by User " + e.getAuthor().getAsMention());
						embed.addField("Reason", status, true);
						// A fixed color given as an int, while the confirmation and error embeds
						// read their colors from config.
						embed.setColor(16646005);
						
						
						
						MessageEmbed box = embed.build();
						
						c.sendMessage(box).queue();
						
						success.setTitle("Action Completed!");
						success.addField("Action", "Successfully reported user " + target.getUser().getName(), true);
						success.addField("Note", "The staff will be notified and will try to get back to you as soon as possible", true);
						success.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Success"));
						
						e.getChannel().sendMessage(success.build()).queue();			
						
	
					}else {
						// Reached when the message mentions zero members or more than one; only
						// exactly one is accepted.
						EmbedBuilder error = new EmbedBuilder();
							
						error.setTitle("Error");
						error.setDescription("Error: InvalidTargetAmountSpecified!");
						error.addField("Actions Needed", e.getAuthor().getAsMention() + " You must specify at least one user to report!", true);
						error.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Error"));
						
						if (Main.getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {
							e.getChannel().sendMessage(error.build()).queue();
						}else {
							e.getChannel().sendMessage("You must specify both at least one user to report!").queue();
						}
					}
				}else {
					
					// Reached when the message has fewer than three words, before any mentions are
					// examined.
					EmbedBuilder error = new EmbedBuilder();
						
					error.setTitle("Error");
					error.setDescription("Error: InvalidTargetsSpecified!");
					error.addField("Actions Needed", e.getAuthor().getAsMention() + " You must specify both a reason and a user to report!", true);
					error.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Error"));
					
					if (Main.getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {
						e.getChannel().sendMessage(error.build()).queue();
					}else {
						e.getChannel().sendMessage("You must specify both a reason and a user to report!").queue();
					}
				}
			}
		}
	}
}
