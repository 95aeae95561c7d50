/*
 * Stand-in for the JDA 4 API: reads a text channel's past messages.
 */
package net.dv8tion.jda.api.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.dv8tion.jda.api.requests.RestAction;

public class MessageHistory {

    private final TextChannel channel;

    MessageHistory(TextChannel channel) {
        this.channel = channel;
    }

    /** The newest 1 to 100 messages, newest first. */
    public RestAction<List<Message>> retrievePast(int amount) {
        if (amount < 1 || amount > 100) {
            throw new IllegalArgumentException("Message retrieval limit is between 1 and 100 messages.");
        }
        // Each call returns the newest messages again; JDA's history goes on past those already
        // retrieved.
        return new RestAction<>(() -> {
            List<Message> past = new ArrayList<>(channel.messages.subList(Math.max(0, channel.messages.size() - amount), channel.messages.size()));
            Collections.reverse(past);
            return past;
        });
    }
}
