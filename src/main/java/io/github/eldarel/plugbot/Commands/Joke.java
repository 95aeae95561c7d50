/*
 * Replies to prefix plus "joke" with a random joke taken from StringLists. It picks one index and
 * uses it for both the setup list and the punchline list, so the two stay paired. A setup equal to
 * "<pfp>" is a special entry: instead of text, the reply shows the author's avatar as the embed
 * image.
 */
package io.github.eldarel.plugbot.Commands;

import io.github.eldarel.plugbot.Main;
import io.github.eldarel.plugbot.Utils.RandomInt;
import io.github.eldarel.plugbot.Utils.StringLists;

import net.dv8tion.jda.api.EmbedBuilder;
import net.dv8tion.jda.api.entities.MessageEmbed;
import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

public class Joke extends ListenerAdapter {

    /**
     * Instance fields, so each command overwrites the previous joke. They are only read within the
     * same call that sets them.
     */
    String starter = "";
    String punchline = "";
    //Use our lists in the Utils class to generate a joke

    public void onGuildMessageReceived(GuildMessageReceivedEvent e) {
        String[] args = e.getMessage().getContentRaw().split(" ");
        if (Main.getPlugin(Main.class).getConfig().getString("Commands.Joke").equalsIgnoreCase("true")) {
            //Check the arguments passed in
            if (args[0].equalsIgnoreCase(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "joke")) {
                //Now, we generate a joke by taking a random integer, and then using it to choose the strings
                int randomInt = RandomInt.generate(0, StringLists.jokestarters.size() - 1);
                // The same index reads both lists, so punchlines must have at least as many
                // entries as jokestarters, and entry i of each must belong together. For example,
                // index 3 pairs setup 3 with punchline 3. The upper bound passed in is the size of
                // jokestarters minus one.
                this.starter = StringLists.jokestarters.get(randomInt);
                this.punchline = StringLists.punchlines.get(randomInt);
                //User can fail to roll a joke, instead they can get their own profile picture -- make sure we check before we select a post
                if (!starter.equalsIgnoreCase("<pfp>")) {
                    //Now build our embed to post it!
                    EmbedBuilder embed = new EmbedBuilder();
                    //Set up the embed and add the field. Seeing as though this is only for 2 strings, we add it directly
                    embed.setTitle("Your joke is");
                    //Add the starter with the punchline hidden as a spoiler
                    embed.addField(starter, "||" + punchline + "||", false);
                    // Both branches use Colors.Help, so jokes share the help menu's colour.
                    embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Help"));
                    //Finally build the embed and send it
                    MessageEmbed box = embed.build();
                    e.getChannel().sendMessage(box).queue();
                } else {
                    // The <pfp> branch sends no text field, only the author's avatar URL set as
                    // the embed image.
                    EmbedBuilder embed = new EmbedBuilder();
                    embed.setTitle("Your joke is");
                    //Set the embed image to the user's pfp
                    embed.setImage(e.getAuthor().getAvatarUrl());
                    embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Help"));
                    //Finally build the embed and send it
                    MessageEmbed box = embed.build();
                    e.getChannel().sendMessage(box).queue();
                }
            }
        }
    }
}
