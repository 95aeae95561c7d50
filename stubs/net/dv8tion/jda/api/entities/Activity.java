/*
 * Stand-in for the JDA 4 API: what the bot shows itself doing, such as "watching the sky".
 */
package net.dv8tion.jda.api.entities;

public class Activity {

    private final String text;

    private Activity(String text) {
        this.text = text;
    }

    public static Activity playing(String name) {
        return new Activity("playing " + name);
    }

    public static Activity watching(String name) {
        return new Activity("watching " + name);
    }

    public static Activity listening(String name) {
        return new Activity("listening " + name);
    }

    @Override
    public String toString() {
        return text;
    }
}
