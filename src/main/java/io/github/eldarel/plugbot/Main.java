/*
 * Runs a Bukkit plugin that hosts a JDA Discord bot and lets server staff set it up and control it
 * through the /dbot command. onEnable fills config.yml with a Commands.* flag for each bot command
 * and creates userData.yml. onCommand then edits config keys such as Token, Prefix, Activity and
 * Status, and starts or stops the bot. The bot lives in the static field bot, and the instance
 * flag isEnabled tracks whether it is running, so each path that calls methods on bot first checks
 * that flag. Starting the bot adds each Discord command listener to the JDA instance and registers
 * one Bukkit listener with the server.
 */
package io.github.eldarel.plugbot;

import io.github.eldarel.plugbot.Commands.Avatar;
import io.github.eldarel.plugbot.Commands.Ban;
import io.github.eldarel.plugbot.Commands.Chicken;
import io.github.eldarel.plugbot.Commands.Commands;
import io.github.eldarel.plugbot.Commands.Echo;
import io.github.eldarel.plugbot.Commands.Fortune;
import io.github.eldarel.plugbot.Commands.Help;
import io.github.eldarel.plugbot.Commands.Joke;
import io.github.eldarel.plugbot.Commands.Kick;
import io.github.eldarel.plugbot.Commands.PetName;
import io.github.eldarel.plugbot.Commands.Purge;
import io.github.eldarel.plugbot.Commands.Report;
import io.github.eldarel.plugbot.Commands.Roll;
import io.github.eldarel.plugbot.Commands.ServerInfo;
import io.github.eldarel.plugbot.Commands.Ship;
import io.github.eldarel.plugbot.Commands.UserInfo;
import io.github.eldarel.plugbot.Commands.Warn;
import io.github.eldarel.plugbot.Listeners.DiscordIntercommunication;
import io.github.eldarel.plugbot.Listeners.MCIntercommunication;
import io.github.eldarel.plugbot.Utils.ColorChat;
import io.github.eldarel.plugbot.Utils.StringLists;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.security.auth.login.LoginException;

import net.dv8tion.jda.api.JDA;
import net.dv8tion.jda.api.JDABuilder;
import net.dv8tion.jda.api.OnlineStatus;
import net.dv8tion.jda.api.entities.Activity;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point; Bukkit creates one instance and calls onEnable, onCommand and onDisable on
 * it.
 */
public class Main extends JavaPlugin {
	
	/**
	 * Location of userData.yml inside the plugin's data folder; set in onEnable and reused by
	 * saveUserData.
	 */
	File userDataFile;
	/**
	 * Loaded from userDataFile in onEnable; changes made to it reach disk only when saveUserData
	 * is called.
	 */
	public FileConfiguration userData;

	/**
	 * Static, so the JDA client outlives any single command call; it stays null until the first
	 * successful /dbot enable and keeps its last value after shutdown, so isEnabled, not a null
	 * check, tells whether it can be used.
	 */
	public static JDA bot;
	
	/**
	 * True only between a successful login in /dbot enable and the next /dbot disable or plugin
	 * shutdown; every call on bot outside the enable path is guarded by it.
	 */
	public boolean isEnabled = false;
	
	@Override
	public void onEnable() {
		
		// Copies the bundled config.yml into the data folder only when none exists there, so a
		// config already on disk is kept as it is.
		saveDefaultConfig();
		StringLists.setUp();

		userDataFile = new File(getDataFolder(), "userData.yml");
		// loadConfiguration returns an empty configuration when the file does not yet exist, so
		// the first run starts with no user data.
		userData = YamlConfiguration.loadConfiguration(userDataFile);
		
		// Writes the loaded data straight back, which creates userData.yml on the first run.
		saveUserData();

		long time = System.currentTimeMillis();
		
		System.out.println(time);

		// Fills in each missing Commands.* flag without touching values already present; Help
		// defaults on and the rest default off. The values are the strings "true" and "false", not
		// booleans, the same form that the add and remove actions write. These set calls only
		// change the in-memory config until the saveConfig call at the end of this method.
		if(getConfig().get("Commands.Help")==null) {
			getConfig().set("Commands.Help", "true");
		}
		if(getConfig().get("Commands.Chicken")==null) {
			getConfig().set("Commands.Chicken", "false");
		}
		if(getConfig().get("Commands.Purge")==null) {
			getConfig().set("Commands.Purge", "false");
		}
		if(getConfig().get("Commands.Echo")==null) {
			getConfig().set("Commands.Echo", "false");
		}
		if(getConfig().get("Commands.Kick")==null) {
			getConfig().set("Commands.Kick", "false");
		}
		if(getConfig().get("Commands.Ban")==null) {
			getConfig().set("Commands.Ban", "false");
		}
		if(getConfig().get("Commands.Warn")==null) {
			getConfig().set("Commands.Warn", "false");
		}
		// The key is PetNames, plural, while the add and remove actions match the singular word
		// petname.
		if(getConfig().get("Commands.PetNames")==null) {
			getConfig().set("Commands.PetNames", "false");
		}
		if(getConfig().get("Commands.Report")==null) {
			getConfig().set("Commands.Report", "false");
		}
		if(getConfig().get("Commands.Fortune")==null) {
			getConfig().set("Commands.Fortune", "false");
		}
		if(getConfig().get("Commands.Roll")==null) {
			getConfig().set("Commands.Roll", "false");
		}
		if(getConfig().get("Commands.Joke")==null) {
			getConfig().set("Commands.Joke", "false");
		}
		if(getConfig().get("Commands.Ship")==null) {
			getConfig().set("Commands.Ship", "false");
		}
		if(getConfig().get("Commands.Avatar")==null) {
			getConfig().set("Commands.Avatar", "false");
		}
		if(getConfig().get("Commands.UserInfo")==null) {
			getConfig().set("Commands.UserInfo", "false");
		}
		if(getConfig().get("Commands.ServerInfo")==null) {
			getConfig().set("Commands.ServerInfo", "false");

		}
		
		//Saves the config.yml
		saveConfig();
	}
    /**
     * Writes userData to its file; an I/O failure is only printed to the console, so callers get
     * no sign that the save failed.
     */
    public void saveUserData(){
    	try {
			userData.save(userDataFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    }
    //On shutdown kill bot
	@Override
	public void onDisable() {
		// Shuts the bot down only if it was started, since bot may still be null or already shut
		// down; the flag is cleared either way.
		if(isEnabled) {
			bot.shutdown();
		}
		
		isEnabled = false;
	}
	/**
	 * Handles /dbot. The console and players holding plugbot.configure may use it, and args[0]
	 * picks the action, matched without regard to case. Each setter writes one config.yml key and
	 * saves the file at once, so settings survive a restart even while the bot is stopped.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		//This is the command handler for /dbot and also handles the start of the command
		if(cmd.getName().equalsIgnoreCase("dbot")) {
			//If the sender is the console or has permission
			if(!(sender instanceof Player) || sender.hasPermission("plugbot.configure")) {
				//Only continue if there is at least one arg
				if(args.length >= 1) {
					//If args[0] is setup
					if(args[0].equalsIgnoreCase("setup")) {
						// Only args[1] becomes the token; any further words are ignored. A running
						// bot keeps the token it logged in with until it is disabled and enabled
						// again, because the token is read only when the bot is built.
						if(args.length >= 2) {
							getConfig().set("Token", args[1]);
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bBot token sucesfully changed!"));
						}else if(args.length == 1) {
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bPlease specify a bot token!"));
						}
						//If the command is enable
					}else if(args[0].equalsIgnoreCase("enable")) {
						//Make sure a token is set
						if(getConfig().get("Token") != null) {
							//If the bot is not enabled
							if(!isEnabled) {
								sender.sendMessage(ColorChat.chat("&3PlugBot > &bStarting bot!"));
								// createDefault(...).build() logs in with the stored token. A
								// LoginException, such as one for a token Discord rejects, ends
								// the command here, so isEnabled stays false and no listeners are
								// added.
								try {
									//Starts the bot
									bot = JDABuilder 
											// The token of the account that is logging in.
											.createDefault(getConfig().getString("Token"))
											// Finally, login the account.
											.build();
									// The flag is set only after build returns, so a failed login
									// never marks the bot as running.
									sender.sendMessage(ColorChat.chat("&3PlugBot > &bBot enabled!"));
									isEnabled = true;
									//If the bot could not log in
								}catch(LoginException e) {
									sender.sendMessage(ColorChat.chat("&3PlugBot > &bCould not start bot!"));
									return true;
								}
								//Add event listeners
								bot.addEventListener(new Commands());
								// Every enable adds fresh listener instances to the new JDA
								// object. Each is added whatever its Commands.* flag in config.yml
								// says.
								bot.addEventListener(new Echo());
								bot.addEventListener(new Purge());
								bot.addEventListener(new DiscordIntercommunication());
								bot.addEventListener(new Chicken());
								bot.addEventListener(new Help());
								bot.addEventListener(new Kick());
								bot.addEventListener(new Ban());
								bot.addEventListener(new Warn());
								bot.addEventListener(new PetName());
								bot.addEventListener(new Report());
								bot.addEventListener(new Fortune());
								bot.addEventListener(new Roll());
								bot.addEventListener(new Joke());
								bot.addEventListener(new Ship());
								bot.addEventListener(new Avatar());
								bot.addEventListener(new UserInfo());
								bot.addEventListener(new ServerInfo());
								// Prints the registered JDA listeners to the console so the set
								// added above can be checked.
								System.out.println(bot.getRegisteredListeners().toString());



								// Registers the Minecraft-side listener with Bukkit under this
								// plugin, after the Discord listeners are in place.
								Arrays.asList(new MCIntercommunication()).forEach(listener -> Bukkit.getPluginManager()
										.registerEvents(listener, this));
								//set up activity
								if(getConfig().getString("Activity")!=null) {
									//playing
									if(getConfig().getString("Activity").equalsIgnoreCase("playing")){
										// Only playing, watching and listening change the
										// presence, each using the Status text; any other Activity
										// value leaves the presence as JDA set it. Example:
										// Activity watching with Status "the sky" shows the bot as
										// watching the sky.
										bot.getPresence().setPresence(OnlineStatus.ONLINE, Activity.playing(getConfig().getString("Status")));
									}
									//watching
									if(getConfig().getString("Activity").equalsIgnoreCase("watching")){
										bot.getPresence().setPresence(OnlineStatus.ONLINE, Activity.watching(getConfig().getString("Status")));
									}
									//listening
									if(getConfig().getString("Activity").equalsIgnoreCase("listening")){
										bot.getPresence().setPresence(OnlineStatus.ONLINE, Activity.listening(getConfig().getString("Status")));
									}

								}
							}else {
								sender.sendMessage(ColorChat.chat("&3PlugBot > &bBot is already enabled!!"));
							}
						}else {
							// Reached while config.yml holds no Token value.
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bBot token not set!"));
						}
						//If the command is disable
					}else if(args[0].equalsIgnoreCase("disable")) {
						//If the bot is enabled
						if(isEnabled) {
							// shutdown closes the connection but leaves the old JDA object in bot;
							// the next enable builds a new one and adds fresh listeners to it.
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bAttempting to disable bot!"));
							//Attempt to disable the bot
							bot.shutdown();
							isEnabled = false;
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bBot disabled!"));
							//If the bot is disabled
						}else {
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bThe bot isn't enabled!"));
						}
						//If the command is setPrefix
					}else if(args[0].equalsIgnoreCase("setPrefix")) {
						//If a prefix is given
						if(args.length >= 2) {
							// Only args[1] is stored, so the prefix is a single word and any extra
							// words are dropped.
							getConfig().set("Prefix", args[1]);
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bPrefix set!"));
							//No prefix given
						}else {
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bPlease specify a one word prefix!!"));
						}
					}else if(args[0].equalsIgnoreCase("setInterChannel")) {
						if(args.length >= 2) {
							// Stored as the raw text given; the ID is not checked against Discord
							// here.
							getConfig().set("Channel", args[1]);
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bIntercommunication channel set!"));
						}else {
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bPlease specify a channel id!"));
						}
					}else if(args[0].equalsIgnoreCase("setActivity")) {
						if(args.length >= 3) {
							// Joins every word after the activity type with single spaces and no
							// trailing space. Example: /dbot setActivity watching the sky gives
							// args [setActivity, watching, the, sky], so status becomes "the sky".
							String status = "";
							for(int i = 2; i < args.length; i++) {
								//message will include spaces after the first word
								if(i != args.length - 1) {
									status +=  args[i] + " ";
								}else {
									status +=  args[i];
								}
							}
							// args[1] is saved in its original case, and the enable step compares
							// it ignoring case, so Watching and watching behave alike. When the
							// bot is running, the new presence applies at once; otherwise it is
							// applied at the next enable.
							if(args[1].equalsIgnoreCase("playing")) {
								getConfig().set("Activity", args[1]);
								getConfig().set("Status", status);
								saveConfig();
								sender.sendMessage(ColorChat.chat("&3PlugBot > &bActivity set to playing, with a status!"));
								if(isEnabled) {
									bot.getPresence().setPresence(OnlineStatus.ONLINE, Activity.playing(getConfig().getString("Status")));
								}
								return true;
							}else if(args[1].equalsIgnoreCase("watching")) {
								getConfig().set("Activity", args[1]);
								getConfig().set("Status", status);
								saveConfig();
								sender.sendMessage(ColorChat.chat("&3PlugBot > &bActivity set to watching, with a status!"));
								if(isEnabled) {
									bot.getPresence().setPresence(OnlineStatus.ONLINE, Activity.watching(getConfig().getString("Status")));
								}
								return true;
							}else if(args[1].equalsIgnoreCase("listening")) {
								getConfig().set("Activity", args[1]);
								getConfig().set("Status", status);
								saveConfig();
								sender.sendMessage(ColorChat.chat("&3PlugBot > &bActivity set to listening, with a status!"));
								if(isEnabled) {
									bot.getPresence().setPresence(OnlineStatus.ONLINE, Activity.listening(getConfig().getString("Status")));
								}
								return true;
							}else{
								// Unknown activity types reach here after the status text was
								// built but before anything is saved, so config.yml is left
								// unchanged.
								sender.sendMessage(ColorChat.chat("&3PlugBot > &bPlease specify a correct activity, listening, watching, or playing!"));
								return true;
							}
						}else {
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bPlease specify a correct activity, and a custom status!"));
						}
					}else if(args[0].equalsIgnoreCase("setName")) {
						// Joins all words after setName, so names may contain spaces. With no
						// words the loop never runs and the length check below sends the prompt
						// instead. Example: /dbot setName Plug Bot stores "Plug Bot".
						String status = "";
						for(int i = 1; i < args.length; i++) {
							//message will include spaces after the first word
							if(i != args.length - 1) {
								status +=  args[i] + " ";
							}else {
								status +=  args[i];
							}
						}
						if(args.length >= 2) {
							getConfig().set("Name", status);
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bBot name set!"));
							return true;
						}else {
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bPlease specify a name!"));
							return true;
						}
					}else if(args[0].equalsIgnoreCase("setCreator")) {
						// Same joining as setName, with the result stored under Creator.
						String status = "";
						for(int i = 1; i < args.length; i++) {
							//message will include spaces after the first word
							if(i != args.length - 1) {
								status +=  args[i] + " ";
							}else {
								status +=  args[i];
							}
						}
						if(args.length >= 2) {
							getConfig().set("Creator", status);
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bCreator name set!"));
							return true;
						}else {
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bPlease specify a creator name!"));
							return true;
						}
					}else if(args[0].equalsIgnoreCase("setEmbeds")) {
						// Embeds is stored as the text "true" or "false"; any word other than on
						// or off leaves it unchanged.
						if(args.length >= 2) {
							if(args[1].equalsIgnoreCase("on")) {
								getConfig().set("Embeds", "true");
								saveConfig();
								sender.sendMessage(ColorChat.chat("&3PlugBot > &bEmbeds turned on!"));
							}else if(args[1].equalsIgnoreCase("off")) {
								getConfig().set("Embeds", "false");
								saveConfig();
								sender.sendMessage(ColorChat.chat("&3PlugBot > &bEmbeds turned off!"));
							}else {
								sender.sendMessage(ColorChat.chat("&3PlugBot > &bPlease specify weather to turn embeds 'on' or 'off'!"));
							}
						}else {
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bPlease if the embeds should be on or off!"));
						}
					}else if(args[0].equalsIgnoreCase("add")) {
						// Each if below is checked on its own, and since the names differ, at most
						// one matches; an unknown name sends no message and changes nothing.
						// Matching ignores case, and the word petname sets the PetNames key.
						if(args[1].equalsIgnoreCase("purge")) {
							getConfig().set("Commands.Purge", "true");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bPurge command added!"));
						}
						if(args[1].equalsIgnoreCase("help")) {
							getConfig().set("Commands.Help", "true");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bHelp command added!"));
						}
						if(args[1].equalsIgnoreCase("chicken")) {
							getConfig().set("Commands.Chicken", "true");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bChicken command added!"));
						}
						if(args[1].equalsIgnoreCase("echo")) {
							getConfig().set("Commands.Echo", "true");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bEcho command added!"));
						}
						if(args[1].equalsIgnoreCase("kick")) {
							getConfig().set("Commands.Kick", "true");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bKick command added!"));
						}
						if(args[1].equalsIgnoreCase("ban")) {
							getConfig().set("Commands.Ban", "true");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bBan command added!"));
						}
						if(args[1].equalsIgnoreCase("warn")) {
							getConfig().set("Commands.Warn", "true");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bWarn command added!"));
						}
						if(args[1].equalsIgnoreCase("petname")) {
							getConfig().set("Commands.PetNames", "true");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bPet Name command added!"));
						}
						if(args[1].equalsIgnoreCase("report")) {
							getConfig().set("Commands.Report", "true");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bReport command added!"));
						}
						if(args[1].equalsIgnoreCase("fortune")) {
							getConfig().set("Commands.Fortune", "true");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bFortune command added!"));
						}
						if(args[1].equalsIgnoreCase("roll")) {
							getConfig().set("Commands.Roll", "true");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bRoll command added!"));
						}
						if(args[1].equalsIgnoreCase("joke")) {
							getConfig().set("Commands.Joke", "true");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bJoke command added!"));
						}
						if(args[1].equalsIgnoreCase("ship")) {
							getConfig().set("Commands.Ship", "true");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bShip command added!"));
						}
						if(args[1].equalsIgnoreCase("avatar")) {
							getConfig().set("Commands.Avatar", "true");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bAvatar command added!"));
						}
						if(args[1].equalsIgnoreCase("userinfo")) {
							getConfig().set("Commands.UserInfo", "true");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bUser Info command added!"));
						}
						if(args[1].equalsIgnoreCase("serverinfo")) {
							getConfig().set("Commands.ServerInfo", "true");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bServer Info command added!"));
						}
					}else if(args[0].equalsIgnoreCase("remove")) {
						// Mirrors add, writing "false" to the same keys, so a later add turns the
						// flag back on.
						if(args[1].equalsIgnoreCase("purge")) {
							getConfig().set("Commands.Purge", "false");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bPurge command removed!"));
						}
						if(args[1].equalsIgnoreCase("help")) {
							getConfig().set("Commands.Help", "false");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bHelp command removed!"));
						}
						if(args[1].equalsIgnoreCase("chicken")) {
							getConfig().set("Commands.Chicken", "false");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bChicken command removed!"));
						}
						if(args[1].equalsIgnoreCase("echo")) {
							getConfig().set("Commands.Echo", "false");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bEcho command removed!"));
						}
						if(args[1].equalsIgnoreCase("kick")) {
							getConfig().set("Commands.Kick", "false");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bKick command removed!"));
						}
						if(args[1].equalsIgnoreCase("ban")) {
							getConfig().set("Commands.Ban", "false");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bBan command removed!"));
						}
						if(args[1].equalsIgnoreCase("warn")) {
							getConfig().set("Commands.Warn", "false");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bWarn command removed!"));
						}
						if(args[1].equalsIgnoreCase("petname")) {
							getConfig().set("Commands.PetNames", "false");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bPet Name command removed!"));
						}
						if(args[1].equalsIgnoreCase("report")) {
							getConfig().set("Commands.Report", "false");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bReport command removed!"));
						}
						if(args[1].equalsIgnoreCase("fortune")) {
							getConfig().set("Commands.Fortune", "false");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bFortune command removed!"));
						}
						if(args[1].equalsIgnoreCase("roll")) {
							getConfig().set("Commands.Roll", "false");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bRoll command removed!"));
						}
						if(args[1].equalsIgnoreCase("joke")) {
							getConfig().set("Commands.Joke", "false");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bJoke command removed!"));
						}
						if(args[1].equalsIgnoreCase("ship")) {
							getConfig().set("Commands.Ship", "false");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bShip command removed!"));
						}
						if(args[1].equalsIgnoreCase("avatar")) {
							getConfig().set("Commands.Avatar", "false");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bAvatar command removed!"));
						}
						if(args[1].equalsIgnoreCase("userinfo")) {
							getConfig().set("Commands.UserInfo", "false");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bUser Info command removed!"));
						}
						if(args[1].equalsIgnoreCase("serverinfo")) {
							getConfig().set("Commands.ServerInfo", "false");
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bServer Info command removed!"));
						}
					}else if(args[0].equalsIgnoreCase("setLogChannel")) {
						if(args.length >= 2) {
							// Stores the log channel ID under Logs as given, without checking it.
							getConfig().set("Logs", args[1]);
							saveConfig();
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bLog channel set!"));
						}else {
							sender.sendMessage(ColorChat.chat("&3PlugBot > &bPlease specify a channel id!"));
						}
					}
				}else {
				sender.sendMessage(ColorChat.chat("&3PlugBot > &bPlease specify an action!"));
				sender.sendMessage(ColorChat.chat("&3PlugBot > &bCorrect usage: /dbot <action> <input (If needed)!"));
				}
			}
		}
		
		// Returning true tells Bukkit the command was handled, so it never shows the command's
		// usage text for /dbot.
		return true;
	}

}
