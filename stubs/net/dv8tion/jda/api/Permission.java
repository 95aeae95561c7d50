/*
 * Stand-in for the JDA 4 API: guild permissions; ADMINISTRATOR holds all the others.
 */
package net.dv8tion.jda.api;

public enum Permission {
    ADMINISTRATOR, MESSAGE_MANAGE, KICK_MEMBERS, BAN_MEMBERS
}
