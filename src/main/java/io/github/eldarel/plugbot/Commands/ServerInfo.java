/*
 * Replies to the serverinfo command, when the Commands.ServerInfo flag is "true" and the first
 * word is the prefix plus "serverinfo". The reply is an embed about the guild the message came
 * from, showing its owner's tag, creation time, member count and boost tier, with the guild icon
 * as the image.
 */
package io.github.eldarel.plugbot.Commands;

import io.github.eldarel.plugbot.Main;

import net.dv8tion.jda.api.EmbedBuilder;
import net.dv8tion.jda.api.entities.MessageEmbed;
import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

public class ServerInfo extends ListenerAdapter {
	
	String starter = "";
	String punchline = "";
	
	public void onGuildMessageReceived(GuildMessageReceivedEvent e) {
		
		String[] args = e.getMessage().getContentRaw().split(" ");
		
		if(Main.getPlugin(Main.class).getConfig().getString("Commands.ServerInfo").equalsIgnoreCase("true")) {
			if(args[0].equalsIgnoreCase(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "serverinfo")) {	
						
					EmbedBuilder embed = new EmbedBuilder();
					
					embed.setTitle("Server Info For " + e.getGuild().getName());
					embed.addField("Owner", e.getGuild().getOwner().getUser().getAsTag(), false);
					// The creation time is an OffsetDateTime printed with its default toString,
					// which gives ISO-8601 form.
					embed.addField("Time Created", e.getGuild().getTimeCreated().toString(), false);
					// Adding an empty string turns the int count into the field's text.
					embed.addField("Members", e.getGuild().getMemberCount() + "", false);
					embed.addField("Boost Tier", e.getGuild().getBoostTier().toString(), false);
					embed.setImage(e.getGuild().getIconUrl());
					
					
					embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Success"));
						
					MessageEmbed box = embed.build();
						
					e.getChannel().sendMessage(box).queue();
						
				}
			}
		}
	}
