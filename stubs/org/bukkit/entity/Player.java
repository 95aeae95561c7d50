/*
 * Stand-in for the Bukkit API: an online player. An op holds every permission, others none;
 * what the player is sent prints as "[to <name>] <text>", colour codes left out.
 */
package org.bukkit.entity;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final boolean op;

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + ChatColor.stripColor(message));
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }
}
