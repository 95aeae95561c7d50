/*
 * Gives each user one random fortune per 24 hours while "Commands.Fortune" is "true". The time of
 * a user's last fortune, in milliseconds, lives in Main's userData under "<user id>.lastFortune"
 * and is saved after every fortune; a user with no entry gets one at once. During the cooldown the
 * reply shows the time left, or a plain message when "Embeds" isn't "true".
 */
package io.github.eldarel.plugbot.Commands;

import io.github.eldarel.plugbot.Main;
import io.github.eldarel.plugbot.Utils.RandomInt;
import io.github.eldarel.plugbot.Utils.StringLists;

import net.dv8tion.jda.api.EmbedBuilder;
import net.dv8tion.jda.api.entities.MessageEmbed;
import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

public class Fortune extends ListenerAdapter {
	/**
	 * Holds the most recently drawn fortune; it is shared across calls and overwritten before each
	 * use.
	 */
	String fortune = "";

	@Override
	public void onGuildMessageReceived(GuildMessageReceivedEvent e) {
		String[] args = e.getMessage().getContentRaw().split(" ");
		if (Main.getPlugin(Main.class).getConfig().getString("Commands.Fortune").equalsIgnoreCase("true")) {
			if (args[0].equalsIgnoreCase(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "fortune")) {
				if (Main.getPlugin(Main.class).userData
						.get(e.getAuthor().getId() + ".lastFortune") != null) {
					// 86400000 ms is 24 hours; a fortune is allowed once now reaches the stored
					// time plus that span.
					if ((System.currentTimeMillis() >= Main.getPlugin(Main.class).userData.getLong(
							e.getAuthor().getId() + ".lastFortune") + 86400000)) {
						// The index is drawn by RandomInt.generate between 0 and the list size
						// minus one.
						fortune = StringLists.fortunes.get(RandomInt.generate(0,StringLists.fortunes.size()-1));
						EmbedBuilder embed = new EmbedBuilder();
						embed.setTitle(Main.getPlugin(Main.class).getConfig().getString("Fortune Generator"));
						embed.addField("Your fortune is", fortune, false);
						embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Help"));
						MessageEmbed box = embed.build();
						e.getChannel().sendMessage(box).queue();
						// Storing the send time restarts the 24-hour window, and saveUserData
						// persists it.
						Main.getPlugin(Main.class).userData.set(e.getAuthor().getId() + ".lastFortune",System.currentTimeMillis());
						Main.getPlugin(Main.class).saveUserData();
					} else {
						if (Main.getPlugin(Main.class).getConfig().getString("Embeds")
								.equalsIgnoreCase("true")) {
							EmbedBuilder embed = new EmbedBuilder();
							// Remaining cooldown in ms: a fortune taken 3,661,000 ms ago leaves
							// 82,739,000 ms.
							long time = 86400000 - (System.currentTimeMillis() - Main.getPlugin(Main.class).userData.getLong(
									e.getAuthor().getId() + ".lastFortune"));
							// Tracing 82,739,000 ms: seconds 82739 % 60 = 59, minutes 1378 % 60 =
							// 58, hours 22 % 24 = 22, giving "22 hours 58 minutes 59 seconds".
							long second = (time / 1000) % 60;
							long minute = (time / (1000 * 60)) % 60;
							long hour = (time / (1000 * 60 * 60)) % 24;
							String TimeUntil = hour+" hours "+minute+" minutes "+second+" seconds ";
							// Prints the elapsed milliseconds since the last fortune to standard
							// output.
							System.out.println(System.currentTimeMillis() - Main.getPlugin(Main.class).userData.getLong(e.getAuthor().getId() + ".lastFortune"));
							embed.setTitle("Error");
							embed.setDescription("Error: InsufficentCooldownTime");
							embed.addField("Permissions Needed", e.getAuthor().getAsMention()
									+ "It hasn't been 24 hours since your last fortune!", true);
							embed.addField("Time Until Next Fortune", TimeUntil,true);
							embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Error"));
							e.getChannel().sendMessage(embed.build()).queue();
						} else {
							e.getChannel().sendMessage(e.getAuthor().getAsMention()
									+ " It hasn't been 24 hours since your last fortune!").queue();
						}
					}
				}else {
					fortune = StringLists.fortunes.get(RandomInt.generate(0,StringLists.fortunes.size()-1));
					EmbedBuilder embed = new EmbedBuilder();
					embed.setTitle(Main.getPlugin(Main.class).getConfig().getString("Fortune Generator"));
					embed.addField("Your fortune is", fortune, false);
					embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Help"));
					MessageEmbed box = embed.build();
					e.getChannel().sendMessage(box).queue();
					Main.getPlugin(Main.class).userData.set(e.getAuthor().getId() + ".lastFortune",System.currentTimeMillis());
					Main.getPlugin(Main.class).saveUserData();
				}
			}
		}
	}
}
