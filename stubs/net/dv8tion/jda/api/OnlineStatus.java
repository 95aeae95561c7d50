/*
 * Stand-in for the JDA 4 API: the bot's online status.
 */
package net.dv8tion.jda.api;

public enum OnlineStatus {
    ONLINE
}
