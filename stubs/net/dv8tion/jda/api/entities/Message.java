/*
 * Stand-in for the JDA 4 API: a message in a channel of the Discord stand-in; its mentions are
 * the <@id> and <@!id> of members in its text.
 */
package net.dv8tion.jda.api.entities;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.dv8tion.jda.api.requests.RestAction;

public class Message {

    /**
     * Mentions are parsed from the text here; JDA reads them from the mention data Discord sends.
     */
    private static final Pattern MENTION = Pattern.compile("<@!?(\\d+)>");

    private final MessageChannel channel;
    private final User author;
    private final Member member;
    private final String content;
    private final MessageEmbed embed;

    public Message(MessageChannel channel, User author, Member member, String content, MessageEmbed embed) {
        this.channel = channel;
        this.author = author;
        this.member = member;
        this.content = content;
        this.embed = embed;
    }

    public MessageChannel getChannel() {
        return channel;
    }

    public User getAuthor() {
        return author;
    }

    public Member getMember() {
        return member;
    }

    public String getContentRaw() {
        return content;
    }

    /** The guild's members mentioned in the text, each once, in order. */
    public List<Member> getMentionedMembers() {
        List<Member> mentioned = new ArrayList<>();
        Matcher m = MENTION.matcher(content);
        while (m.find()) {
            Member found = ((TextChannel) channel).getGuild().getMemberById(m.group(1));
            if (found != null && !mentioned.contains(found)) {
                mentioned.add(found);
            }
        }
        return mentioned;
    }

    public RestAction<Void> delete() {
        return new RestAction<>(() -> {
            ((TextChannel) channel).messages.remove(this);
            System.out.println("[discord " + channel + "] deleted: " + author.getName() + ": " + content);
            return null;
        });
    }

    @Override
    public String toString() {
        // Prints the channel, the author's name and the embed or text as a log line, unlike JDA's
        // toString.
        return "[discord " + channel + "] " + author.getName() + ": " + (embed != null ? embed : content);
    }
}
