/*
 * Stand-in for the JDA 4 API: one logged-in session of the bot with the Discord stand-in, which
 * hands each posted guild message to the session's listeners.
 */
package net.dv8tion.jda.api;

import discord.Discord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.dv8tion.jda.api.entities.TextChannel;
import net.dv8tion.jda.api.managers.Presence;

public class JDA {

    private final List<Object> listeners = new ArrayList<>();
    private final Presence presence = new Presence();

    public void addEventListener(Object... added) {
        listeners.addAll(Arrays.asList(added));
    }

    public List<Object> getRegisteredListeners() {
        return List.copyOf(listeners);
    }

    /** The guild's channel with that id, the same object each time; null when there is none. */
    public TextChannel getTextChannelById(String id) {
        return Discord.get().guild.getTextChannelById(id);
    }

    public Presence getPresence() {
        return presence;
    }

    public void shutdown() {
        Discord.get().logout(this);
    }
}
