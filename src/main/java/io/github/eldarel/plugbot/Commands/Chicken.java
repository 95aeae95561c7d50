/*
 * Answers the prefix plus "chicken", while "Commands.Chicken" is "true", with four separately
 * queued messages in rising Markdown emphasis: plain, italic, bold, then bold-italic uppercase.
 */
package io.github.eldarel.plugbot.Commands;

import io.github.eldarel.plugbot.Main;

import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

public class Chicken extends ListenerAdapter{
	
@Override
public void onGuildMessageReceived(GuildMessageReceivedEvent e) {
	String[] args = e.getMessage().getContentRaw().split(" ");
	if(Main.getPlugin(Main.class).getConfig().getString("Commands.Chicken").equalsIgnoreCase("true")) {
	// No permission or bot check applies, so any author, including a bot, triggers it.
	if(args[0].equalsIgnoreCase(Main.getPlugin(Main.class).getConfig().getString("Prefix")+"chicken")) {
		e.getChannel().sendMessage("bokbok").queue();
		e.getChannel().sendMessage("*bokbok*").queue();
		e.getChannel().sendMessage("**bokbok**").queue();
		e.getChannel().sendMessage("***BOKBOK***").queue();	}
}
}//end event
}
