/*
 * Repeats the text after the command back into the channel: "echo" only sends it, while
 * "silentecho" also deletes the message that asked for it. Both require MESSAGE_MANAGE and a
 * non-bot author, and refusals reply as an embed or plain text depending on "Embeds". The text is
 * assembled once from every token after the first, before either command name is tested, and both
 * tests run under the "Commands.Echo" toggle.
 */
package io.github.eldarel.plugbot.Commands;

import io.github.eldarel.plugbot.Main;

import net.dv8tion.jda.api.EmbedBuilder;
import net.dv8tion.jda.api.Permission;
import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

public class Echo extends ListenerAdapter {
	
@Override
public void onGuildMessageReceived(GuildMessageReceivedEvent e) {
	String[] args = e.getMessage().getContentRaw().split(" ");
	String message = "";
	if(Main.getPlugin(Main.class).getConfig().getString("Commands.Echo").equalsIgnoreCase("true")) {
		// "!echo hello world" yields args [!echo, hello, world] and message "hello world"; runs
		// for every message while the toggle is on, even non-commands.
		for(int i=1; i < args.length; i++) {
			if(i!=args.length-1) {
			message += args[i]+" ";
			}else {
				message += args[i];
			}
			}
	if(args[0].equalsIgnoreCase(Main.getPlugin(Main.class).getConfig().getString("Prefix")+"echo")) {
		if(e.getMessage().getMember().hasPermission(Permission.MESSAGE_MANAGE)&&!e.getAuthor().isBot()) {
		// With only the command token there is nothing to repeat, so no reply is sent at all.
		if(args.length >= 2) {
				e.getChannel().sendMessage(message).queue();
			}
		}else{
			if(Main.getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {
			EmbedBuilder embed = new EmbedBuilder();
			embed.setTitle("Error");
			embed.setDescription("Error: Permission Denied");
			embed.addField("Permissions Needed", e.getAuthor().getAsMention()+"You need the permission 'MANAGE_MESSAGES' in order to do that!", true);
			embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Error"));
			e.getChannel().sendMessage(embed.build()).queue();
			}else {
				e.getChannel().sendMessage(e.getAuthor().getAsMention()+" You don't have the permission for that! You need the permission 'MANAGE_MESSAGES'").queue();
			}
	}
	}
	// A separate if rather than else-if, but the first token can equal only one of the two command
	// names, so at most one branch acts.
	if(args[0].equalsIgnoreCase(Main.getPlugin(Main.class).getConfig().getString("Prefix")+"silentecho")) {
		if(e.getMessage().getMember().hasPermission(Permission.MESSAGE_MANAGE)&&!e.getAuthor().isBot()) {
		if(args.length >= 2) {
			e.getChannel().sendMessage(message).queue();
			// The author's message is deleted after the echo is queued, leaving only the bot's
			// copy.
			e.getMessage().delete().queue();
			}
		}else{
			if(Main.getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {
			EmbedBuilder embed = new EmbedBuilder();
			embed.setTitle("Error");
			embed.setDescription("Error: Permission Denied");
			embed.addField("Permissions Needed", e.getAuthor().getAsMention()+"You need the permission 'MANAGE_MESSAGES' in order to do that!", true);
			embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Error"));
			e.getChannel().sendMessage(embed.build()).queue();
			}else {
				e.getChannel().sendMessage(e.getAuthor().getAsMention()+" You don't have the permission for that! You need the permission 'MANAGE_MESSAGES'").queue();
			}
	}
	}
	}
	}
}
