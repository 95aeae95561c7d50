/*
 * Turns '&'-prefixed color codes into Minecraft chat colors.
 */
package io.github.eldarel.plugbot.Utils;

import net.md_5.bungee.api.ChatColor;

public class ColorChat {

    public static String chat(String s){
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
