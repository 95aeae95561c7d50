/*
 * Stand-in for the JDA 4 API: a built embed, printed by the Discord stand-in as its title,
 * description, fields, image and colour.
 */
package net.dv8tion.jda.api.entities;

import java.util.List;

public class MessageEmbed {

    /**
     * A record read through name() and value(), whereas JDA's Field has getName, getValue and
     * isInline.
     */
    public record Field(String name, String value, boolean inline) {
    }

    private final String title;
    private final String description;
    private final List<Field> fields;
    private final String image;
    private final int color;

    public MessageEmbed(String title, String description, List<Field> fields, String image, int color) {
        this.title = title;
        this.description = description;
        this.fields = List.copyOf(fields);
        this.image = image;
        this.color = color;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("[embed] " + title);
        if (description != null) {
            text.append("\n  ").append(description);
        }
        for (Field field : fields) {
            text.append("\n  ").append(field.name()).append(": ").append(field.value());
        }
        if (image != null) {
            text.append("\n  image: ").append(image);
        }
        return text.append(String.format("\n  colour: #%06x", color)).toString();
    }
}
