/*
 * Stand-in for the JDA 4 API: logs the bot in to the Discord stand-in with its token.
 */
package net.dv8tion.jda.api;

import discord.Discord;

import javax.security.auth.login.LoginException;

public class JDABuilder {

    private final String token;

    private JDABuilder(String token) {
        this.token = token;
    }

    public static JDABuilder createDefault(String token) {
        return new JDABuilder(token);
    }

    public JDA build() throws LoginException {
        return Discord.get().login(token);
    }
}
