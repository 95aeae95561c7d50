/*
 * Stand-in for the JDA 4 API: builds a MessageEmbed; each build takes a copy, so a builder can be
 * changed and built again.
 */
package net.dv8tion.jda.api;

import java.util.ArrayList;
import java.util.List;

import net.dv8tion.jda.api.entities.MessageEmbed;

public class EmbedBuilder {

    private String title;
    private String description;
    private final List<MessageEmbed.Field> fields = new ArrayList<>();
    private String image;
    private int color;

    public EmbedBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public EmbedBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public EmbedBuilder addField(String name, String value, boolean inline) {
        fields.add(new MessageEmbed.Field(name, value, inline));
        return this;
    }

    public EmbedBuilder setImage(String url) {
        this.image = url;
        return this;
    }

    public EmbedBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public MessageEmbed build() {
        return new MessageEmbed(title, description, fields, image, color);
    }
}
