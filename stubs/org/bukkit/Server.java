/*
 * Stand-in for a Minecraft server, and the program's start: it loads the plugin that plugin.yml
 * names, with its data folder at plugins/<name>, calls onEnable and then reads console lines:
 *   join <name> [op]                     a player comes online (an op holds every permission)
 *   <name>: /<command> <args...>         that player runs a command
 *   <name>: <text>                       that player chats
 *   discord <channelId> <memberId>: <text>  that member posts in a channel of the Discord stand-in
 *   stop (or the end of input)           onDisable, then the server stops
 *   anything else                        a console command, such as "dbot enable"
 * An exception from a command or a listener is printed and the console goes on, as on a server.
 */
package org.bukkit;

import discord.Discord;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private static final Pattern SAYS = Pattern.compile("(\\S+): (.*)");
    private static final Pattern POSTS = Pattern.compile("discord (\\S+) (\\S+): (.*)");

    private final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            System.out.println(ChatColor.stripColor(message));
        }

        public boolean hasPermission(String permission) {
            return true;
        }
    };
    private Map<?, ?> commands;
    private JavaPlugin plugin;

    public static void main(String[] args) throws IOException {
        Server server = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && server.console(line.trim())) {
        }
        server.stop();
    }

    /** Loads and enables the plugin that plugin.yml names, with a Discord stand-in just started. */
    public static Server start() throws IOException {
        Server server = new Server();
        Bukkit.server = server;
        Discord.reset();
        Map<?, ?> description;
        try (InputStream yml = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(yml);
        }
        server.commands = description.get("commands") instanceof Map<?, ?> c ? c : Map.of();
        try {
            server.plugin = JavaPlugin.load((String) description.get("main"),
                    new File("plugins", (String) description.get("name")));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load " + description.get("main"), e);
        }
        System.out.println("Enabling " + description.get("name"));
        server.plugin.onEnable();
        return server;
    }

    /** Runs one console line; false once the line is stop. */
    public boolean console(String line) {
        try {
            Matcher posts = POSTS.matcher(line);
            Matcher says = SAYS.matcher(line);
            if (line.equals("stop")) {
                return false;
            } else if (line.startsWith("join ")) {
                String[] words = line.split(" ");
                players.put(words[1], new Player(words[1], words.length > 2 && words[2].equals("op")));
                System.out.println(words[1] + " joined the game");
            } else if (posts.matches()) {
                Discord.get().post(posts.group(1), posts.group(2), posts.group(3));
            } else if (says.matches() && players.containsKey(says.group(1))) {
                Player player = players.get(says.group(1));
                if (says.group(2).startsWith("/")) {
                    command(player, says.group(2).substring(1));
                } else {
                    System.out.println("<" + player.getName() + "> " + says.group(2));
                    pluginManager.callEvent(new AsyncPlayerChatEvent(player, says.group(2)));
                }
            } else if (!line.isEmpty()) {
                command(console, line);
            }
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
        }
        return true;
    }

    private void command(CommandSender sender, String line) {
        String[] words = line.split(" ");
        if (commands.containsKey(words[0].toLowerCase())) {
            plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0],
                    Arrays.copyOfRange(words, 1, words.length));
        } else {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        }
    }

    public void stop() {
        System.out.println("Disabling plugin");
        plugin.onDisable();
        System.out.println("Server stopped");
    }

    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
