/*
 * Stand-in for the JDA 4 API: a guild text channel of the Discord stand-in, which keeps every
 * message posted in it, oldest first.
 */
package net.dv8tion.jda.api.entities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dv8tion.jda.api.requests.RestAction;

public class TextChannel extends MessageChannel {

    private final String id;
    private final String name;
    private final Guild guild;
    final List<Message> messages = new ArrayList<>();

    public TextChannel(String id, String name, Guild guild) {
        this.id = id;
        this.name = name;
        this.guild = guild;
    }

    public String getId() {
        return id;
    }

    public Guild getGuild() {
        return guild;
    }

    public MessageHistory getHistory() {
        return new MessageHistory(this);
    }

    /** Deletes 2 to 100 messages at once, as Discord's bulk delete does. */
    public RestAction<Void> deleteMessages(Collection<Message> toDelete) {
        if (toDelete.size() < 2 || toDelete.size() > 100) {
            throw new IllegalArgumentException("Must provide at least 2 or at most 100 messages to be deleted.");
        }
        return new RestAction<>(() -> {
            messages.removeAll(toDelete);
            System.out.println("[discord " + this + "] " + toDelete.size() + " messages deleted");
            return null;
        });
    }

    /** Keeps a message posted here. */
    public void add(Message message) {
        messages.add(message);
    }

    @Override
    public String toString() {
        return "#" + name;
    }
}
