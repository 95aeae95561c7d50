/*
 * Stand-in for the JDA 4 API: the bot's direct messages to one user.
 */
package net.dv8tion.jda.api.entities;

public class PrivateChannel extends MessageChannel {

    private final User user;

    PrivateChannel(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "DM to " + user.getName();
    }
}
