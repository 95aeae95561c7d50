/*
 * Stand-in for the JDA 4 API: the bot's presence, shown by the Discord stand-in.
 */
package net.dv8tion.jda.api.managers;

import net.dv8tion.jda.api.OnlineStatus;
import net.dv8tion.jda.api.entities.Activity;

public class Presence {

    public void setPresence(OnlineStatus status, Activity activity) {
        System.out.println("[discord] presence: " + status + ", " + activity);
    }
}
