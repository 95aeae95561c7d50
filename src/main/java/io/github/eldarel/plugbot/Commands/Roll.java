/*
 * Picks a random winner between two members for the roll command, when the first word matches the
 * prefix plus "roll" and the Commands.Roll flag is "true". With one mention the contest is between
 * that member and the author; with two it is between the two mentioned members. Any other mention
 * count gets an error reply, sent as an embed or as plain text depending on the Embeds flag. The
 * winner is announced in an embed titled with the User Roller config value.
 */
package io.github.eldarel.plugbot.Commands;

import io.github.eldarel.plugbot.Main;
import io.github.eldarel.plugbot.Utils.RandomInt;

import java.util.List;

import net.dv8tion.jda.api.EmbedBuilder;
import net.dv8tion.jda.api.entities.Member;
import net.dv8tion.jda.api.entities.MessageEmbed;
import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

public class Roll extends ListenerAdapter {

	public void onGuildMessageReceived(GuildMessageReceivedEvent e) {
		
		String[] args = e.getMessage().getContentRaw().split(" ");
		
		if(args[0].equalsIgnoreCase(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "roll")) {
			if(Main.getPlugin(Main.class).getConfig().getString("Commands.Roll").equalsIgnoreCase("true")) {
				List<Member> members = e.getMessage().getMentionedMembers();
				// The draw happens before the mention count is checked, so it is made even when an
				// error is sent; only the results 0 and 1 lead to a reply.
				int selected = RandomInt.generate(0, 1); //0 is user 1, 1 is user 2
				
				if(members.size() == 1) {
					Member option1 = members.get(0);
					// The message author is the second option, so a single mention sets that
					// member against whoever sent the command.
					Member option2 = e.getMember();
					
					if(selected == 0) {
						EmbedBuilder embed = new EmbedBuilder();
						
						embed.setTitle(Main.getPlugin(Main.class).getConfig().getString("User Roller"));
						embed.addField("The winner is", option1.getAsMention(), false);
						embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Help"));
						
						MessageEmbed box = embed.build();
						
						e.getChannel().sendMessage(box).queue();
						
					}
					
					if(selected == 1) {
						EmbedBuilder embed = new EmbedBuilder();
						
						embed.setTitle(Main.getPlugin(Main.class).getConfig().getString("User Roller"));
						embed.addField("The winner is", option2.getAsMention(), false);
						embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Help"));
						
						MessageEmbed box = embed.build();
						
						e.getChannel().sendMessage(box).queue();
						
					}
					
					
				}else if(members.size() == 2) {
					// With two mentions, 0 picks the first mentioned member and 1 the second, in
					// the order the mention list returns them.
					Member option1 = members.get(0);
					Member option2 = members.get(1);
					
					if(selected == 0) {
						EmbedBuilder embed = new EmbedBuilder();
						
						embed.setTitle(Main.getPlugin(Main.class).getConfig().getString("User Roller"));
						embed.addField("The winner is", option1.getAsMention(), false);
						embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Help"));
						
						MessageEmbed box = embed.build();
						
						e.getChannel().sendMessage(box).queue();
						
					}
					
					if(selected == 1) {
						EmbedBuilder embed = new EmbedBuilder();
						
						embed.setTitle(Main.getPlugin(Main.class).getConfig().getString("User Roller"));
						embed.addField("The winner is", option2.getAsMention(), false);
						embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Help"));
						
						MessageEmbed box = embed.build();
						
						e.getChannel().sendMessage(box).queue();
						
					}
				}else {
					// Covers zero mentions and three or more.
					if(Main.getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {
						EmbedBuilder embed = new EmbedBuilder();
							
						embed.setTitle("Error");
						embed.setDescription("Error: InvalidTargetsSpecified!");
						// The mention is joined to the message text with no space between them.
						embed.addField("Actions Needed", e.getAuthor().getAsMention() + "The amount of targets specified must be 1 - 2!", true);
						embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Error"));
						
						e.getChannel().sendMessage(embed.build()).queue();
					}else {
						e.getChannel().sendMessage("The amount of targets specified must be 1 - 2!").queue();
					}
				}
			}
		}
	}
}
