/*
 * Stand-in for the JDA 4 API: a user in the guild, with a nickname, permissions and a rank (the
 * position of the member's highest role, 0 for none). A kick or a ban takes the member out of the
 * guild.
 */
package net.dv8tion.jda.api.entities;

import java.util.Set;

import net.dv8tion.jda.api.Permission;
import net.dv8tion.jda.api.requests.restaction.AuditableRestAction;

public class Member {

    private final User user;
    private final Guild guild;
    private final String nickname;
    private final Set<Permission> permissions;
    private final int rank;

    public Member(User user, Guild guild, String nickname, Set<Permission> permissions, int rank) {
        this.user = user;
        this.guild = guild;
        this.nickname = nickname;
        this.permissions = permissions;
        this.rank = rank;
    }

    public User getUser() {
        return user;
    }

    public String getId() {
        return user.getId();
    }

    public Guild getGuild() {
        return guild;
    }

    public String getAsMention() {
        return user.getAsMention();
    }

    public String getEffectiveName() {
        return nickname != null ? nickname : user.getName();
    }

    public boolean hasPermission(Permission permission) {
        return permissions.contains(Permission.ADMINISTRATOR) || permissions.contains(permission);
    }

    /** Whether this member ranks above the other: the owner is above everyone, else the higher rank is. */
    public boolean canInteract(Member member) {
        return this == guild.getOwner() || member != guild.getOwner() && rank > member.rank;
    }

    public AuditableRestAction<Void> kick(String reason) {
        return new AuditableRestAction<>(() -> guild.remove(this, "kicked", reason));
    }

    public AuditableRestAction<Void> ban(int deleteDays, String reason) {
        return new AuditableRestAction<>(() -> guild.remove(this, "banned", reason));
    }
}
