/*
 * Handles the ban command when "Commands.Ban" is "true" and the first token is the prefix plus
 * "ban". The author must hold BAN_MEMBERS and not be a bot, give at least three tokens, and
 * mention exactly one member. The target is sent a private notice, banned with the joined reason,
 * and a summary embed is posted, passed through Punishment.onPunishment with the target, and
 * copied to the channel whose id is stored under "Logs" when that key exists. Each refusal replies
 * as an embed or plain text depending on the "Embeds" setting.
 * The author must also rank above each mentioned member.
 */
package io.github.eldarel.plugbot.Commands;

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

public class Ban extends ListenerAdapter{
@Override
public void onGuildMessageReceived(GuildMessageReceivedEvent e) {
	String[] args = e.getMessage().getContentRaw().split(" ");
	if(Main.getPlugin(Main.class).getConfig().getString("Commands.Ban").equalsIgnoreCase("true")) {
	if(args[0].equalsIgnoreCase(Main.getPlugin(Main.class).getConfig().getString("Prefix")+"ban")) {
		if(e.getMember().hasPermission(Permission.BAN_MEMBERS)&&!e.getAuthor().isBot()&&e.getMessage().getMentionedMembers().stream().allMatch(e.getMember()::canInteract)) {
			List<Member> victims = e.getMessage().getMentionedMembers();
			// Three tokens are the command, the mention and at least one reason word; the count of
			// actual mentions is checked separately below.
			if(args.length >= 3) {
				if(victims.size() == 1 ) {
					String status = "";
					// Joins tokens from index 2 with single spaces and no trailing space: "!ban @x
					// spamming links" gives args [!ban, @x, spamming, links] and status "spamming
					// links".
					for(int i=2; i < args.length; i++) {
						if(i!=args.length-1) {
						status += args[i]+" ";
						}else {
							status += args[i];
						}
						}
					Member target = victims.get(0);
					// complete() blocks until the private channel is open, so the notice is queued
					// before the ban request.
					PrivateChannel dm = target.getUser().openPrivateChannel().complete();
					dm.sendMessage("You've been banned from "+e.getGuild().getName()+" for "+status).queue();
					// The 0 is the number of days of the member's messages to delete; the reason
					// text is attached to the ban.
					target.ban(0,status).queue();
					EmbedBuilder embed = new EmbedBuilder();
					embed.setTitle("Action Completed!");
					embed.addField("Action", "Successfully banned user "+target.getUser().getAsMention(), true);
					embed.addField("Reason", status, true);
					embed.addField("Punisher", e.getAuthor().getName(), true);
					embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Success"));
					e.getChannel().sendMessage(embed.build()).queue();
					Punishment.onPunishment(target);
					// The same builder is rebuilt with only its color changed, so the log copy
					// carries the same fields as the channel reply.
					if(Main.getPlugin(Main.class).getConfig().get("Logs") != null) {
						embed.setColor(16729871);
						TextChannel c = Main.bot.getTextChannelById(Main.getPlugin(Main.class).getConfig().getString("Logs"));
						if(c != null) {
							c.sendMessage(embed.build()).queue();
						}
					}
					return;
				}else{
					if(Main.getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {
						EmbedBuilder embed = new EmbedBuilder();
						embed.setTitle("Error");
						embed.setDescription("Error: InvalidTargetsSpecified!");
						embed.addField("Actions Needed", e.getAuthor().getAsMention()+"The amount of targets specified can not be any less or greater than 1!", true);
						embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Error"));
						e.getChannel().sendMessage(embed.build()).queue();
					}else {
						e.getChannel().sendMessage("The amount of targets specified can not be any less or greater than 1!").queue();
					}
				}
			}
			else {
				if(Main.getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {
					EmbedBuilder embed = new EmbedBuilder();
					embed.setTitle("Error");
					embed.setDescription("Error: InvalidTargetsSpecified!");
					embed.addField("Actions Needed", e.getAuthor().getAsMention()+" You must specify both a reason and a target!", true);
					embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Error"));
					e.getChannel().sendMessage(embed.build()).queue();
				}else {
					e.getChannel().sendMessage("You must specify both a reason and a target to ban the target!").queue();
				}
			}
		}else{
			if(Main.getPlugin(Main.class).getConfig().getString("Embeds").equalsIgnoreCase("true")) {
			EmbedBuilder embed = new EmbedBuilder();
			embed.setTitle("Error");
			embed.setDescription("Error: Permission Denied");
			embed.addField("Permissions Needed", e.getAuthor().getAsMention()+"You need the permission 'BAN_MEMBERS' in order to do that!", true);
			embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Error"));
			e.getChannel().sendMessage(embed.build()).queue();
			}else {
				e.getChannel().sendMessage(e.getAuthor().getAsMention()+" You don't have the permission for that! You need the permission 'BAN_MEMBERS'").queue();
			}
	}
	}
}
}
}
