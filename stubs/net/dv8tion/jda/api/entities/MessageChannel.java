/*
 * Stand-in for the JDA 4 API: a channel the bot can send to; the Discord stand-in posts what it
 * sends with the bot as author.
 */
package net.dv8tion.jda.api.entities;

import discord.Discord;

import net.dv8tion.jda.api.requests.RestAction;

public abstract class MessageChannel {

    public RestAction<Message> sendMessage(String text) {
        return new RestAction<>(() -> Discord.get().send(this, text, null));
    }

    public RestAction<Message> sendMessage(MessageEmbed embed) {
        return new RestAction<>(() -> Discord.get().send(this, "", embed));
    }
}
