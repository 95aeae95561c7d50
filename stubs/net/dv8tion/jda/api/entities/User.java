/*
 * Stand-in for the JDA 4 API: a Discord account, read from the Discord stand-in's guild file.
 */
package net.dv8tion.jda.api.entities;

import java.time.OffsetDateTime;

import net.dv8tion.jda.api.requests.RestAction;

public class User {

    private final String id;
    private final String name;
    private final String discriminator;
    private final boolean bot;
    private final String avatarUrl;
    private final OffsetDateTime created;
    private final PrivateChannel dm = new PrivateChannel(this);

    public User(String id, String name, String discriminator, boolean bot, String avatarUrl, OffsetDateTime created) {
        this.id = id;
        this.name = name;
        this.discriminator = discriminator;
        this.bot = bot;
        this.avatarUrl = avatarUrl;
        this.created = created;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAsTag() {
        return name + "#" + discriminator;
    }

    public String getAsMention() {
        return "<@" + id + ">";
    }

    public boolean isBot() {
        return bot;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Returns the value given to the constructor, where JDA derives it from the snowflake ID, so
     * here the two may disagree.
     */
    public OffsetDateTime getTimeCreated() {
        return created;
    }

    public RestAction<PrivateChannel> openPrivateChannel() {
        return new RestAction<>(() -> dm);
    }
}
