/*
 * Computes a compatibility score between two members for the ship command, when the first word
 * matches the prefix plus "Ship" in any case and the Commands.Ship flag is "true". Each user gets
 * a personality number stored under "<id>.Personality" in the plugin's userData. The number is
 * made at random on first use and saved at once, so later ships of the same user reuse it. With
 * two mentions the pair is those members; with one it is the author and the mentioned member. The
 * score is 100 minus the gap between the two numbers and is posted in an embed; other mention
 * counts get an error reply.
 */
package io.github.eldarel.plugbot.Commands;

import io.github.eldarel.plugbot.Main;
import io.github.eldarel.plugbot.Utils.RandomInt;

import net.dv8tion.jda.api.EmbedBuilder;
import net.dv8tion.jda.api.entities.Member;
import net.dv8tion.jda.api.entities.MessageEmbed;
import net.dv8tion.jda.api.entities.User;
import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

public class Ship extends ListenerAdapter {
	
	
	public void onGuildMessageReceived(GuildMessageReceivedEvent e) {
		
		String[] args = e.getMessage().getContentRaw().split(" ");
		
		if(args[0].equalsIgnoreCase(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "Ship")) {
			if(Main.getPlugin(Main.class).getConfig().getString("Commands.Ship").equalsIgnoreCase("true")) {
				
				// Only one or two mentions pass this check; each of the two blocks below handles
				// one of those counts.
				if(e.getMessage().getMentionedMembers().size() >= 1 && e.getMessage().getMentionedMembers().size() <= 2) {
					
					if(e.getMessage().getMentionedMembers().size() == 2) {	
						
						int compatability = -1; //change this when compatibility is changed. Need this to determine if compatability was edited.
						
						Member m1 = e.getMessage().getMentionedMembers().get(0);
						Member m2 = e.getMessage().getMentionedMembers().get(1);
						
						// A missing entry is filled with RandomInt.generate(1, 100) and saved
						// before it is read back below, so each member keeps the same value across
						// commands.
						if(Main.getPlugin(Main.class).userData.get(m1.getId() + ".Personality") == null) {
							Main.getPlugin(Main.class).userData.set(m1.getId() + ".Personality", RandomInt.generate(1, 100));
							Main.getPlugin(Main.class).saveUserData();
						}
						
						if(Main.getPlugin(Main.class).userData.get(m2.getId() + ".Personality") == null) {
							Main.getPlugin(Main.class).userData.set(m2.getId() + ".Personality", RandomInt.generate(1, 100));
							Main.getPlugin(Main.class).saveUserData();
						}
						
						int p1 = Main.getPlugin(Main.class).userData.getInt(m1.getId() + ".Personality");
						int p2 = Main.getPlugin(Main.class).userData.getInt(m2.getId() + ".Personality");
						
						// Together these three branches give 100 minus the absolute difference: p1
						// = 70 and p2 = 45 give 100 - 25 = 75, and equal values give 100.
						if(p1 > p2) {
							compatability = 100 - (p1 - p2);
						}
						
						if(p2 > p1) {
							compatability = 100 - (p2 - p1);
						}
						
						if(p1 == p2) {
							compatability = 100;
						}
						
						if(compatability != -1) {
							EmbedBuilder embed = new EmbedBuilder();
							
							embed.setTitle("Ship Compatiblity");
							// Both names are joined by a single space, and the score becomes text
							// by adding an empty string.
							embed.addField("The compatibility of " + m1.getUser().getName() + " " + m2.getUser().getName(), compatability + "", true);
							embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Success"));
							
							MessageEmbed box = embed.build();
							
							e.getChannel().sendMessage(box).queue();
						}
					}
					
					if(e.getMessage().getMentionedMembers().size() == 1) {
						int compatability = -1; //change this when compatability is changed. Need this to determine if compatability was edited.
						
						// The author is taken as a User rather than a Member; only its ID and name
						// are used.
						User m1 = e.getMessage().getAuthor();
						Member m2 = e.getMessage().getMentionedMembers().get(0);
						
						
						// The personality number is created the same lazy way as above, keyed by
						// the author's user ID, which is the same ID a Member of that user
						// reports.
						if(Main.getPlugin(Main.class).userData.get(m1.getId() + ".Personality") == null) {
							Main.getPlugin(Main.class).userData.set(m1.getId() + ".Personality", RandomInt.generate(1, 100));
							Main.getPlugin(Main.class).saveUserData();
						}
						
						if(Main.getPlugin(Main.class).userData.get(m2.getId() + ".Personality") == null) {
							Main.getPlugin(Main.class).userData.set(m2.getId() + ".Personality", RandomInt.generate(1, 100));
							Main.getPlugin(Main.class).saveUserData();
						}
						
						int p1 = Main.getPlugin(Main.class).userData.getInt(m1.getId() + ".Personality");
						int p2 = Main.getPlugin(Main.class).userData.getInt(m2.getId() + ".Personality");
						
						if(p1 > p2) {
							compatability = 100 - (p1 - p2);
						}
						
						if(p2 > p1) {
							compatability = 100 - (p2 - p1);
						}
						
						if(p1 == p2) {
							compatability = 100;
						}
						
						if(compatability != -1) {
							EmbedBuilder embed = new EmbedBuilder();
							
							embed.setTitle("Ship Compatiblity");
							embed.addField("The compatibility of " + m1.getName() + " " + m2.getUser().getName(), compatability + "", true);
							embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Success"));
							
							MessageEmbed box = embed.build();
							
							e.getChannel().sendMessage(box).queue();
						}
					}	
				} else {
					if(Main.getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {
						EmbedBuilder embed = new EmbedBuilder();
						
						
						
						embed.setTitle("Error");
						embed.setDescription("Error: InvalidTargetsSpecified!");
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
