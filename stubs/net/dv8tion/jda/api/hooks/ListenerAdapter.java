/*
 * Stand-in for the JDA 4 API: a listener whose handlers do nothing unless overridden.
 */
package net.dv8tion.jda.api.hooks;

import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;

public abstract class ListenerAdapter {

    public void onGuildMessageReceived(GuildMessageReceivedEvent event) {
    }
}
