/*
 * Stand-in for Discord: one guild read from a YAML file (the system property discord.guild, by
 * default stubs/discord-guild.yml) with its token, channels and members, the bot's account among
 * them. It logs sessions in, keeps each channel's messages, hands every guild message to the
 * listeners of the sessions logged in, and prints one line or block for each thing that happens.
 */
package discord;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.OffsetDateTime;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import javax.security.auth.login.LoginException;

import net.dv8tion.jda.api.JDA;
import net.dv8tion.jda.api.Permission;
import net.dv8tion.jda.api.entities.Guild;
import net.dv8tion.jda.api.entities.Member;
import net.dv8tion.jda.api.entities.Message;
import net.dv8tion.jda.api.entities.MessageChannel;
import net.dv8tion.jda.api.entities.MessageEmbed;
import net.dv8tion.jda.api.entities.TextChannel;
import net.dv8tion.jda.api.entities.User;
import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;
import org.yaml.snakeyaml.Yaml;

public class Discord {

    private static Discord current;

    public final Guild guild;
    private final String token;
    private final Member bot;
    private final List<JDA> sessions = new ArrayList<>();
    private final Deque<Message> undelivered = new ArrayDeque<>();
    private boolean delivering;

    /** The Discord stand-in, read from its guild file on first use. */
    public static Discord get() {
        if (current == null) {
            current = new Discord(Path.of(System.getProperty("discord.guild", "stubs/discord-guild.yml")));
        }
        return current;
    }

    /** Forgets the state, so that the next get reads the guild file again. */
    public static void reset() {
        current = null;
    }

    @SuppressWarnings("unchecked")
    private Discord(Path file) {
        Map<String, Object> data;
        try {
            data = new Yaml().load(Files.readString(file));
        } catch (IOException e) {
            throw new IllegalStateException("Discord stand-in: no guild file " + file, e);
        }
        Map<String, Object> g = (Map<String, Object>) data.get("guild");
        token = (String) data.get("token");
        guild = new Guild((String) g.get("name"), (String) g.get("owner"), OffsetDateTime.parse((String) g.get("created")),
                Guild.BoostTier.valueOf((String) g.get("boostTier")), (String) g.get("icon"));
        for (Map<String, Object> c : (List<Map<String, Object>>) data.get("channels")) {
            guild.getTextChannels().add(new TextChannel((String) c.get("id"), (String) c.get("name"), guild));
        }
        for (Map<String, Object> m : (List<Map<String, Object>>) data.get("members")) {
            EnumSet<Permission> permissions = EnumSet.noneOf(Permission.class);
            for (String p : (List<String>) m.getOrDefault("permissions", List.of())) {
                permissions.add(Permission.valueOf(p));
            }
            User user = new User((String) m.get("id"), (String) m.get("name"), (String) m.get("discriminator"),
                    Boolean.TRUE.equals(m.get("bot")), (String) m.get("avatar"), OffsetDateTime.parse((String) m.get("created")));
            guild.getMembers().add(new Member(user, guild, (String) m.get("nickname"), permissions, (Integer) m.getOrDefault("rank", 0)));
        }
        bot = guild.getMemberById((String) data.get("bot"));
    }

    public JDA login(String token) throws LoginException {
        if (!this.token.equals(token)) {
            throw new LoginException("The provided token is invalid!");
        }
        JDA session = new JDA();
        sessions.add(session);
        System.out.println("[discord] logged in as " + bot.getUser().getAsTag());
        return session;
    }

    public void logout(JDA session) {
        if (sessions.remove(session)) {
            System.out.println("[discord] " + bot.getUser().getAsTag() + " logged out");
        }
    }

    /** A member's message in a text channel, as typed at the server stand-in's console. */
    public void post(String channelId, String memberId, String text) {
        TextChannel channel = guild.getTextChannelById(channelId);
        Member member = guild.getMemberById(memberId);
        if (channel == null || member == null) {
            System.out.println("[discord] no channel " + channelId + " or no member " + memberId + " in " + guild.getName());
            return;
        }
        deliver(new Message(channel, member.getUser(), member, text, null));
    }

    /** What the bot sends: a guild message, or a direct message when the channel is private. */
    public Message send(MessageChannel channel, String text, MessageEmbed embed) {
        return deliver(new Message(channel, bot.getUser(), channel instanceof TextChannel ? bot : null, text, embed));
    }

    /**
     * Prints and keeps the message, then hands a guild message to every listener; messages sent
     * while listeners run wait their turn, and one listener's exception is printed while the
     * others still get the event.
     */
    private Message deliver(Message message) {
        System.out.println(message);
        if (message.getChannel() instanceof TextChannel channel) {
            channel.add(message);
            undelivered.add(message);
        }
        if (delivering) {
            return message;
        }
        delivering = true;
        try {
            while (!undelivered.isEmpty()) {
                GuildMessageReceivedEvent event = new GuildMessageReceivedEvent(undelivered.poll());
                for (JDA session : List.copyOf(sessions)) {
                    for (Object listener : session.getRegisteredListeners()) {
                        try {
                            ((ListenerAdapter) listener).onGuildMessageReceived(event);
                        } catch (RuntimeException e) {
                            e.printStackTrace(System.out);
                        }
                    }
                }
            }
        } finally {
            delivering = false;
        }
        return message;
    }
}
