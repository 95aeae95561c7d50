/*
 * Answers the userinfo command, when the Commands.UserInfo flag is "true" and the first word is
 * the prefix plus "userinfo". It replies with an embed about one member, showing tag, displayed
 * name, account creation time, user ID and avatar. That member is the single one mentioned, or the
 * author when nobody is mentioned; two or more mentions produce an error embed.
 */
package io.github.eldarel.plugbot.Commands;

import io.github.eldarel.plugbot.Main;

import java.util.List;

import net.dv8tion.jda.api.EmbedBuilder;
import net.dv8tion.jda.api.entities.Member;
import net.dv8tion.jda.api.entities.MessageEmbed;
import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

public class UserInfo extends ListenerAdapter {
	
	String starter = "";
	String punchline = "";
	
	public void onGuildMessageReceived(GuildMessageReceivedEvent e) {
		
		String[] args = e.getMessage().getContentRaw().split(" ");
		
		if(Main.getPlugin(Main.class).getConfig().getString("Commands.UserInfo").equalsIgnoreCase("true")) {
			if(args[0].equalsIgnoreCase(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "userinfo")) {	
					List<Member> members = e.getMessage().getMentionedMembers();
					
					
					// Every field in this branch reads from the first and only mentioned member.
					if(members.size() == 1) {
						
						EmbedBuilder embed = new EmbedBuilder();
						
						embed.setTitle("User Info For " + members.get(0).getUser().getAsTag());
						// falls back to the user name when no nickname is set
						embed.addField("Nickname", members.get(0).getEffectiveName(), false);
						// This is when the Discord account was created, not when the member joined
						// the guild.
						embed.addField("Time Created", members.get(0).getUser().getTimeCreated().toString(), false);
						embed.addField("User ID", members.get(0).getUser().getId(), false);
						// The avatar URL is set as the large embed image rather than as a
						// thumbnail.
						embed.setImage(members.get(0).getUser().getAvatarUrl());
						
						embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Success"));
							
						MessageEmbed box = embed.build();
							
						e.getChannel().sendMessage(box).queue();
					}else if(members.size() == 0) {
						EmbedBuilder embed = new EmbedBuilder();
						
						embed.setTitle("User Info For " + e.getMember().getUser().getAsTag());
						embed.addField("Nickname", e.getMember().getEffectiveName(), false);
						embed.addField("Time Created", e.getMember().getUser().getTimeCreated().toString(), false);
						embed.addField("User ID", e.getMember().getUser().getId(), false);
						embed.setImage(e.getMember().getUser().getAvatarUrl());
						
						embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Success"));
							
						MessageEmbed box = embed.build();
							
						e.getChannel().sendMessage(box).queue();
					}else {
						// Unlike Report, Roll and Ship, this error is always sent as an embed,
						// whatever the Embeds flag says.
						EmbedBuilder embed = new EmbedBuilder();
						
						
						
						embed.setTitle("Error");
						embed.setDescription("Error: InvalidTargetsSpecified!");
						embed.addField("Actions Needed", e.getAuthor().getAsMention() + " You must specify no more than one target!", true);
						embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Error"));
						
						e.getChannel().sendMessage(embed.build()).queue();
					}
				}
			}
		}
	}
