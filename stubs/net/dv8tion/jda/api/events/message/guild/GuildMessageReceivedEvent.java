/*
 * Stand-in for the JDA 4 API: a message posted in a guild text channel.
 */
package net.dv8tion.jda.api.events.message.guild;

import net.dv8tion.jda.api.entities.Guild;
import net.dv8tion.jda.api.entities.Member;
import net.dv8tion.jda.api.entities.Message;
import net.dv8tion.jda.api.entities.TextChannel;
import net.dv8tion.jda.api.entities.User;

public class GuildMessageReceivedEvent {

    private final Message message;

    public GuildMessageReceivedEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * The cast is unchecked, so a DM message throws here; JDA fires this event only for guild
     * messages.
     */
    public TextChannel getChannel() {
        return (TextChannel) message.getChannel();
    }

    public User getAuthor() {
        return message.getAuthor();
    }

    public Member getMember() {
        return message.getMember();
    }

    public Guild getGuild() {
        return getChannel().getGuild();
    }
}
