/*
 * Drives the plugin end to end by typing lines at the server console and checking what gets
 * printed and what is saved in config.yml and userData.yml. Console lines take the forms "dbot
 * ...", "join <name> [op]", "<player>: <chat>" and "discord <channel> <member>: <text>". Each test
 * gets a fresh server and an empty plugins folder. All printing lands in one buffer, and run
 * clears that buffer first, so each call returns only what its own lines caused. enabled logs the
 * bot in and sets both channels before running its lines.
 */
package io.github.eldarel.plugbot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the plugin in the server stand-in, as the README start command does. */
class PluginTest {

    /**
     * Shared capture buffer: start points System.out at it and run clears it.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Saved when the instance is built, before start swaps System.out, so stop can restore it;
     * JUnit builds a new instance for each test.
     */
    private final PrintStream realOut = System.out;
    private Server server;

    @BeforeEach
    void start() throws Exception {
        Path data = Path.of("plugins");
        if (Files.exists(data)) {
            try (Stream<Path> files = Files.walk(data)) {
                // Reverse path order deletes children before their directories, because
                // File.delete fails on a directory that is not empty; the plugin then writes its
                // default files again.
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        // Swapped before the server starts so startup output is captured too; autoflush pushes
        // each println into the buffer at once.
        System.setOut(new PrintStream(out, true));
        server = Server.start();
    }

    @AfterEach
    void stop() {
        // The server stops before System.out is restored, so shutdown lines such as the logout
        // still reach the buffer.
        server.stop();
        System.setOut(realOut);
    }

    /** Runs console lines and returns what they printed. */
    private String run(String... lines) {
        out.reset();
        for (String line : lines) {
            server.console(line);
        }
        return out.toString();
    }

    private YamlConfiguration config() {
        // Reads the file from disk on each call, so every assertion sees the plugin's latest saved
        // values.
        return YamlConfiguration.loadConfiguration(new File("plugins/PlugBot/config.yml"));
    }

    private String enabled(String... lines) {
        // Channel 301 is where kick, ban and report embeds appear as #logs; 302 is the relay
        // channel, shown as #minecraft.
        run("dbot setup stand-in-bot-token", "dbot enable", "dbot setLogChannel 301", "dbot setInterChannel 302");
        return run(lines);
    }

    @Test
    void enableWritesConfigFlagsAndUserDataAndDisableShutsTheBotDown() throws Exception {
        // Plugin start alone writes these defaults (Help on, ServerInfo off, prefix -=) and
        // userData.yml, before any command runs.
        assertEquals("true", config().getString("Commands.Help"));
        assertEquals("false", config().getString("Commands.ServerInfo"));
        assertEquals("-=", config().getString("Prefix"));
        assertTrue(new File("plugins/PlugBot/userData.yml").exists());
        run("dbot setup stand-in-bot-token", "dbot enable");
        out.reset();
        // Stopping the server while the bot is enabled shuts its session down, which prints the
        // logout line.
        server.stop();
        assertTrue(out.toString().contains("logged out"));
        assertTrue(run("dbot disable").contains("The bot isn't enabled!"));
        // Restarted so that stop after the test has a running server to stop.
        server = Server.start();
    }

    @Test
    void dbotActionsAndRefusals() {
        // Order matters: enable first fails for lack of a token, then fails with the bad token
        // because login rejects it, then succeeds with the right one and refuses a second time.
        String printed = run("dbot", "dbot enable", "dbot setup", "dbot setup bad", "dbot enable",
                "dbot setup stand-in-bot-token", "dbot enable", "dbot enable", "dbot setActivity watching the sky",
                "dbot setActivity dancing now", "dbot setActivity playing", "dbot setPrefix !", "dbot setName Plug Bot",
                "dbot setCreator The Staff", "dbot setEmbeds off", "dbot setEmbeds maybe", "dbot add petname",
                "dbot add kick", "dbot remove kick", "dbot disable");
        // Each expected text is matched as a substring, so a refusal counts whatever follows it.
        for (String expected : new String[] {"Please specify an action!", "Bot token not set!", "Please specify a bot token!",
                "Could not start bot!", "Bot enabled!", "Bot is already enabled!!", "presence: ONLINE, watching the sky",
                "Please specify a correct activity, listening", "Please specify a correct activity, and a custom status!",
                "Please specify weather", "Bot disabled!"}) {
            assertTrue(printed.contains(expected), expected);
        }
        YamlConfiguration config = config();
        // setActivity splits its argument at the first space: "watching" goes to Activity and "the
        // sky" to Status.
        assertEquals("watching", config.getString("Activity"));
        assertEquals("the sky", config.getString("Status"));
        assertEquals("!", config.getString("Prefix"));
        assertEquals("Plug Bot", config.getString("Name"));
        assertEquals("The Staff", config.getString("Creator"));
        // off is stored as the string false, and the refused "maybe" leaves it unchanged.
        assertEquals("false", config.getString("Embeds"));
        assertEquals("true", config.getString("Commands.PetNames"));
        // Adding and then removing a command leaves its flag false, not absent.
        assertEquals("false", config.getString("Commands.Kick"));
    }

    @Test
    void onlyOpsAndTheConsoleMayUseDbot() {
        run("join Steve op", "join Alex");
        // Alex is not an op, so both lines print nothing; the regex drops blank lines before
        // comparing with the empty string.
        assertEquals("", run("Alex: /dbot setPrefix ?", "Alex: /dbot").replaceAll("(?m)^\\s*$", "").trim());
        // Replies to an op go to that player alone, marked [to Steve].
        assertTrue(run("Steve: /dbot").contains("[to Steve] PlugBot > Please specify an action!"));
        assertTrue(run("Steve: /dbot setInterChannel 302").contains("Intercommunication channel set!"));
        assertEquals("302", config().getString("Channel"));
    }

    @Test
    void helpListsEnabledCommandsAndRemovedCommandsGoSilent() {
        // Help lists only enabled commands, each with the -= prefix; kick is off by default, so it
        // is left out.
        String help = enabled("dbot add chicken", "dbot add joke", "discord 300 202: -=help");
        assertTrue(help.contains("-=Chicken: ***bokbok***") && help.contains("-=Joke:"));
        assertFalse(help.contains("-=Kick"));
        assertTrue(run("discord 300 202: -=chicken").contains("PlugBot: ***BOKBOK***"));
        // Once removed, the command gets no reply at all.
        assertFalse(run("dbot remove chicken", "discord 300 202: -=chicken").contains("bokbok"));
    }

    @Test
    void echoAndPurgeNeedMessageManageAndPurgeKeepsItsBounds() {
        // Member 202 (Alice) lacks MESSAGE_MANAGE and 201 (Mod) has it. With embeds on, the
        // refusal is the Permissions Needed embed; after setEmbeds off, the same refusal is plain
        // text.
        String printed = enabled("dbot add echo", "dbot add purge", "discord 300 202: -=echo hi",
                "discord 300 201: -=echo hello there", "discord 300 201: -=silentecho quiet", "dbot setEmbeds off",
                "discord 300 202: -=purge 2");
        assertTrue(printed.contains("Permissions Needed: <@202>You need the permission 'MANAGE_MESSAGES'"));
        // silentecho deletes the command message, as the deletion line shows, while echo repeats
        // the text as the bot.
        assertTrue(printed.contains("PlugBot: hello there") && printed.contains("deleted: Mod: -=silentecho quiet"));
        assertTrue(printed.contains("<@202> You don't have the permission for that!"));
        printed = run("discord 300 201: -=purge 2", "discord 300 201: -=purge ten", "discord 300 201: -=purge 101",
                "discord 300 201: -=purge");
        // purge 2 deletes three messages, counting the purge command itself, yet reports two
        // purged.
        assertTrue(printed.contains("3 messages deleted") && printed.contains("2 Messages succesfully purged!"));
        // Counts occurrences: two matches split the text into three parts, so 3 - 1 = 2, one each
        // for "ten" and "101".
        assertEquals(2, printed.split("The number was not 1-100").length - 1);
        assertTrue(printed.contains("Please provide a number of messages 1-100 to purge!"));
    }

    @Test
    void kickAndBanRemoveTheMemberAndLogIt() {
        // 200 may ban, 201 (Mod) may kick but not ban, 202 (Alice) may do neither, and 203 is Bob.
        // A kick needs exactly one mention plus a reason.
        String printed = enabled("dbot add kick", "dbot add ban", "discord 300 202: -=kick <@203> spam",
                "discord 300 201: -=kick <@203>", "discord 300 201: -=kick <@203> <@202> spam",
                "discord 300 201: -=kick <@203> spam", "discord 300 201: -=ban <@202> rude", "discord 300 200: -=ban <@202> rude");
        assertTrue(printed.contains("You need the permission 'KICK_MEMBERS'") && printed.contains("You need the permission 'BAN_MEMBERS'"));
        assertTrue(printed.contains("You must specify both a reason and a target!"));
        assertTrue(printed.contains("can not be any less or greater than 1!"));
        assertTrue(printed.contains("[discord DM to Bob] PlugBot: You've been kicked from Plug Guild for spam"));
        assertTrue(printed.contains("Bob#0004 was kicked") && printed.contains("Alice#0003 was banned"));
        assertTrue(printed.contains("[discord #logs] PlugBot: [embed] Action Completed!\n  Action: Successfully banned user <@202>"));
        // Mod kicked Bob above, so this refusal is not for lack of KICK_MEMBERS, yet it prints the
        // same text; likewise 204 cannot ban 200.
        printed = run("discord 300 201: -=kick <@204> spam", "discord 300 204: -=ban <@200> rude");
        assertTrue(printed.contains("You need the permission 'KICK_MEMBERS'") && printed.contains("You need the permission 'BAN_MEMBERS'"));
        assertFalse(printed.contains("was kicked") || printed.contains("was banned"));
        // Counts the members left after Bob's kick and Alice's ban.
        assertTrue(run("dbot add serverinfo", "discord 300 200: -=serverinfo").contains("Members: 5"));
    }

    @Test
    void thirdWarningKicks() {
        String printed = enabled("dbot add warn", "discord 300 200: -=warn <@203> one", "discord 300 200: -=warn <@203> two");
        assertFalse(printed.contains("was kicked"));
        // Warnings are counted in userData under the member's id; two leave the count at 2 and
        // cause no kick.
        assertEquals(2, Main.getPlugin(Main.class).userData.getInt("203.warnings"));
        printed = run("discord 300 200: -=warn <@203> three");
        // The third warning kicks with the fixed reason "Too many warnings", and the log names the
        // bot as the punisher.
        assertTrue(printed.contains("You've been kicked from Plug Guild for Too many warnings"));
        assertTrue(printed.contains("Bob#0004 was kicked from Plug Guild: Too many warnings"));
        assertTrue(printed.contains("Punisher: PlugBot"));
        assertTrue(run("discord 300 201: -=warn <@204> one").contains("You need the permission 'KICK_MEMBERS'"));
        // A refused warning stores nothing, and getInt gives 0 for the missing key.
        assertEquals(0, Main.getPlugin(Main.class).userData.getInt("204.warnings"));
    }

    @Test
    void reportGoesToTheLogChannel() {
        String printed = enabled("dbot add report", "discord 300 202: -=report <@203> griefing", "discord 300 202: -=report griefing now");
        assertTrue(printed.contains("[discord #logs] PlugBot: [embed] Report\n  User <@203> reported by User <@202>\n  Reason: griefing"));
        assertTrue(printed.contains("Successfully reported user Bob"));
        assertTrue(printed.contains("You must specify at least one user to report!"));
    }

    @Test
    void fortuneOnceADay() {
        String printed = enabled("dbot add fortune", "discord 300 202: -=fortune", "discord 300 202: -=fortune");
        assertTrue(printed.contains("Your fortune is: "));
        assertTrue(printed.contains("It hasn't been 24 hours since your last fortune!") && printed.contains("Time Until Next Fortune: "));
        // 86400000 ms is 24 × 60 × 60 × 1000, one day; moving the last fortune that far back lets
        // the next request through.
        Main.getPlugin(Main.class).userData.set("202.lastFortune", System.currentTimeMillis() - 86400000);
        assertTrue(run("discord 300 202: -=fortune").contains("Your fortune is: "));
    }

    @Test
    void gamesPickFromTheMentions() {
        // With one mention, roll picks between that member and the author, so 203 or 202 may win;
        // with no mention it refuses.
        String printed = enabled("dbot add roll", "dbot add petname", "dbot add joke", "dbot add ship",
                "discord 300 202: -=roll <@203>", "discord 300 202: -=roll", "discord 300 202: -=petname", "discord 300 202: -=joke");
        assertTrue(printed.contains("The winner is: <@203>") || printed.contains("The winner is: <@202>"));
        assertTrue(printed.contains("The amount of targets specified must be 1 - 2!"));
        assertTrue(printed.contains("Your pet name is: ") && printed.contains("[embed] Your joke is"));
        String first = run("discord 300 202: -=ship <@203>");
        assertTrue(first.contains("The compatibility of Alice Bob: "));
        // The same pair prints the same result twice, so ship's answer for a pair is repeatable.
        assertEquals(first, run("discord 300 202: -=ship <@203>"));
        assertTrue(run("discord 300 202: -=ship <@203> <@202> <@201>").contains("must be 1 - 2!"));
    }

    @Test
    void avatarAndUserInfoTakeTheMentionOrTheAuthor() {
        // Without a mention, avatar shows the author's own picture (Alice's for 202); userinfo for
        // Mod shows the nickname Moddy and the account's creation time.
        String printed = enabled("dbot add avatar", "dbot add userinfo", "discord 300 202: -=avatar",
                "discord 300 202: -=avatar <@201>", "discord 300 202: -=userinfo <@201>", "discord 300 202: -=userinfo <@201> <@203>");
        assertTrue(printed.contains("Profile Avatar Of Alice\n  image: https://cdn.discordapp.com/avatars/202/a.png"));
        assertTrue(printed.contains("Profile Avatar Of Mod"));
        assertTrue(printed.contains("User Info For Mod#0002\n  Nickname: Moddy\n  Time Created: 2019-06-07T08:09:10Z\n  User ID: 201"));
        assertTrue(printed.contains("You must specify no more than one target!"));
    }

    @Test
    void chatIsRelayedBothWays() {
        enabled("join Steve");
        // Only posts in channel 302 by members who are not bots reach players: 300 is another
        // channel and 901 is a bot.
        String printed = run("discord 302 202: hi game", "discord 300 202: elsewhere", "discord 302 901: from a bot");
        assertTrue(printed.contains("[to Steve] Discord User Alice > hi game"));
        assertFalse(printed.contains("[to Steve] Discord User Alice > elsewhere") || printed.contains("[to Steve] Discord User OtherBot"));
        // Player chat goes to #minecraft as an embed, or as plain text once embeds are off.
        assertTrue(run("Steve: hello").contains("[discord #minecraft] PlugBot: [embed] Message From Minecraft!\n  Steve: hello"));
        assertTrue(run("dbot setEmbeds off", "Steve: plain").contains("[discord #minecraft] PlugBot: Minecraft Player Steve said: plain"));
    }

    @Test
    void nothingIsRelayedWithoutAChannel() {
        // The bot is enabled but no relay channel is set, so neither direction relays and the
        // Channel key stays absent.
        run("join Steve", "dbot setup stand-in-bot-token", "dbot enable");
        assertFalse(run("discord 302 202: hi", "Steve: hello").contains("PlugBot:"));
        assertNull(config().get("Channel"));
    }
}
