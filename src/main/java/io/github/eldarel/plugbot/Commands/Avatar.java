/*
 * Replies to the avatar command with an embed showing a member's profile picture, but only while
 * the "Commands.Avatar" config entry reads "true". Exactly one mentioned member selects that
 * member, no mention selects the author, and two or more mentions produce an error embed; colors
 * come from the config's "Colors" entries.
 */
package io.github.eldarel.plugbot.Commands;

import io.github.eldarel.plugbot.Main;

import java.util.List;

import net.dv8tion.jda.api.EmbedBuilder;
import net.dv8tion.jda.api.entities.Member;
import net.dv8tion.jda.api.entities.MessageEmbed;
import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

public class Avatar extends ListenerAdapter{
String starter = "";
String punchline = "";

@Override
public void onGuildMessageReceived(GuildMessageReceivedEvent e) {
	String[] args = e.getMessage().getContentRaw().split(" ");
	if(Main.getPlugin(Main.class).getConfig().getString("Commands.Avatar").equalsIgnoreCase("true")) {
	// The command is the first space-separated token of the raw message, compared
	// case-insensitively against the configured prefix plus "avatar", so "!AVATAR" matches a "!"
	// prefix.
	if(args[0].equalsIgnoreCase(Main.getPlugin(Main.class).getConfig().getString("Prefix")+"avatar")) {
		List<Member> members = e.getMessage().getMentionedMembers();
		// Targets come from the message's resolved mentions, not from args, so a mention anywhere
		// in the message counts.
		if(members.size() == 1 ) {
			EmbedBuilder embed = new EmbedBuilder();
			embed.setTitle("Profile Avatar Of "+members.get(0).getUser().getName());
			embed.setImage(members.get(0).getUser().getAvatarUrl());
			embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Success"));
			MessageEmbed box = embed.build();
			e.getChannel().sendMessage(box).queue();
		} else if(members.size() == 0) {
			EmbedBuilder embed = new EmbedBuilder();
			embed.setTitle("Profile Avatar Of "+e.getMember().getUser().getName());
			embed.setImage(e.getMember().getUser().getAvatarUrl());
			embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Success"));
			MessageEmbed box = embed.build();
			e.getChannel().sendMessage(box).queue();
		} else {
			EmbedBuilder embed = new EmbedBuilder();
			embed.setTitle("Error");
			embed.setDescription("Error: InvalidTargetsSpecified!");
			embed.addField("Actions Needed", e.getAuthor().getAsMention()+" You must specify no more than one target!", true);
			embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Error"));
			e.getChannel().sendMessage(embed.build()).queue();
		}
	}
}
}//end event
}
