/*
 * Replies to prefix plus "petName", in any letter case, with one entry chosen at random from
 * StringLists.petnames, shown in an embed coloured with Colors.Help.
 */
package io.github.eldarel.plugbot.Commands;

import io.github.eldarel.plugbot.Main;
import io.github.eldarel.plugbot.Utils.RandomInt;
import io.github.eldarel.plugbot.Utils.StringLists;

import net.dv8tion.jda.api.EmbedBuilder;
import net.dv8tion.jda.api.entities.MessageEmbed;
import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

public class PetName extends ListenerAdapter {

    /**
     * Holds the last chosen name. It is overwritten on each command and only read within the same
     * call.
     */
    String name = "";

    public void onGuildMessageReceived(GuildMessageReceivedEvent e) {
        String[] args = e.getMessage().getContentRaw().split(" ");
        if(Main.getPlugin(Main.class).getConfig().getString("Commands.PetNames").equalsIgnoreCase("true")) {
            if (args[0].equalsIgnoreCase(Main.getPlugin(Main.class).getConfig().getString("Prefix") + "petName")) {
                // The bounds passed are 0 and the list size minus one, so the list must not be
                // empty.
                name = StringLists.petnames.get(RandomInt.generate(0, StringLists.petnames.size() - 1));
                EmbedBuilder embed = new EmbedBuilder();
                // The title is the config value stored under the key "Pet Name Generator", not
                // that literal text.
                embed.setTitle(Main.getPlugin(Main.class).getConfig().getString("Pet Name Generator"));
                embed.addField("Your pet name is", name, false);
                embed.setColor(Main.getPlugin(Main.class).getConfig().getInt("Colors.Help"));
                MessageEmbed box = embed.build();
                e.getChannel().sendMessage(box).queue();
            }
        }
    }
}
