/*
 * Stand-in for the JDA 4 API: the one guild of the Discord stand-in, with its text channels and
 * members.
 */
package net.dv8tion.jda.api.entities;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

public class Guild {

    public enum BoostTier {
        NONE, TIER_1, TIER_2, TIER_3
    }

    private final String name;
    private final String ownerId;
    private final OffsetDateTime created;
    private final BoostTier boostTier;
    private final String iconUrl;
    private final List<TextChannel> channels = new ArrayList<>();
    private final List<Member> members = new ArrayList<>();

    public Guild(String name, String ownerId, OffsetDateTime created, BoostTier boostTier, String iconUrl) {
        this.name = name;
        this.ownerId = ownerId;
        this.created = created;
        this.boostTier = boostTier;
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public Member getOwner() {
        return getMemberById(ownerId);
    }

    public OffsetDateTime getTimeCreated() {
        return created;
    }

    /**
     * Counts the listed members, whereas JDA reports the count Discord sends.
     */
    public int getMemberCount() {
        return members.size();
    }

    public BoostTier getBoostTier() {
        return boostTier;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Hands out the mutable backing list, whereas JDA's getTextChannels and getMembers return
     * immutable lists.
     */
    public List<TextChannel> getTextChannels() {
        return channels;
    }

    public List<Member> getMembers() {
        return members;
    }

    public Member getMemberById(String id) {
        return members.stream().filter(m -> m.getId().equals(id)).findFirst().orElse(null);
    }

    public TextChannel getTextChannelById(String id) {
        return channels.stream().filter(c -> c.getId().equals(id)).findFirst().orElse(null);
    }

    Void remove(Member member, String how, String reason) {
        if (!members.remove(member)) {
            throw new IllegalStateException("Unknown Member " + member.getUser().getAsTag());
        }
        System.out.println("[discord] " + member.getUser().getAsTag() + " was " + how + " from " + name + ": " + reason);
        return null;
    }
}
