/*
 * The first listener that /dbot enable adds to the bot. It answers no command of its own: each
 * command has its own listener beside it, and the ListenerAdapter defaults ignore every event.
 */
package io.github.eldarel.plugbot.Commands;

import net.dv8tion.jda.api.hooks.ListenerAdapter;

public class Commands extends ListenerAdapter {
}
