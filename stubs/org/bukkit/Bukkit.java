/*
 * Stand-in for the Bukkit API's static entry point: hands out the server stand-in that is running.
 */
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }
}
