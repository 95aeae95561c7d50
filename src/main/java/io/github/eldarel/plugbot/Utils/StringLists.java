/*
 * Holds static text lists for bot features: pet names, fortunes, and jokes split into opening
 * lines and punchlines. The lists stay empty until setUp runs. setUp only adds entries, so calling
 * it twice doubles every entry. A joke is the opening line and the punchline at the same index in
 * their two lists.
 */
package io.github.eldarel.plugbot.Utils;

import java.util.ArrayList;

public class StringLists {

//LISTS//
    public static ArrayList<String> petnames = new ArrayList<>();
    public static ArrayList<String> fortunes = new ArrayList<>();
    /**
     * jokestarters and punchlines are parallel lists: entry i of one goes with entry i of the
     * other, so they must stay the same length.
     */
    public static ArrayList<String> jokestarters = new ArrayList<>();
    public static ArrayList<String> punchlines = new ArrayList<>();


    /**
     * Adds 20 pet names, 9 fortunes and 17 joke pairs to whatever the lists already hold.
     */
    public static void setUp(){
        petnames.add("Snowy");
        petnames.add("Disco");
        petnames.add("Kiwi");
        petnames.add("Fluffy");
        petnames.add("Fluffers");
        petnames.add("Snowball");
        petnames.add("Taco");
        petnames.add("Alex");
        petnames.add("Pillow");
        petnames.add("Mikey");
        petnames.add("Cotton");
        petnames.add("Bubbles");
        petnames.add("Pepper");
        petnames.add("Loki");
        petnames.add("Pearl");
        petnames.add("Cutie");
        petnames.add("Banana");
        petnames.add("Apple");
        petnames.add("Potato");
        petnames.add("Toca");

        fortunes.add("beware of the color yellow - Soggy Tomato's Wisdom");
        fortunes.add("Someone you love will make you happy today");
        fortunes.add("Avoid water at all costs (Except drinking water!!)");
        fortunes.add("Later today you will find yourself in a sticky situation");
        fortunes.add("You will stumble upon great wealth");
        fortunes.add("You will be sharing great news with all people you love");
        fortunes.add("Your dream will come true when you least expect it.");
        fortunes.add("You are about to become $8.95 poorer. ($6.95 if you had the buffet)");
        fortunes.add("Avoid going outside much today..");

        jokestarters.add("<pfp>");
        punchlines.add("<pfp");

        // Each opening line is added just before its punchline, so both lists grow together and
        // indexes stay paired; adding only one side would shift every later joke.
        jokestarters.add("What do you call a singing computer?");
        punchlines.add("A dell");

        jokestarters.add("Why did the chicken cross the road?");
        punchlines.add("So he could knock on the houses doors for knock knock jokes");

        jokestarters.add("What do you get when you cross a radio and a fridge?");
        punchlines.add("Cool music");

        jokestarters.add("What do call nobody with no nose?");
        punchlines.add("Nobody nose, (Nobody knows)");

        jokestarters.add("What did the father tomato say to the baby tomato whilst on a family walk?");
        punchlines.add("Ketchup!");

        jokestarters.add("Somebody stole my microsoft office and they're going to pay..");
        punchlines.add("You have my word!");

        jokestarters.add("Just remember - you never really completely useless,");
        punchlines.add("You can always serve as a bad example.");

        jokestarters.add("Did you hear about the kidnapping in the park?");
        punchlines.add("They woke him up");

        jokestarters.add("As I suspected, someone has been adding soil to my garden");
        punchlines.add("The plot thickens");

        jokestarters.add("My boss told me to have a good day..");
        punchlines.add("So I went home.");

        jokestarters.add("What's orange and sounds like a parrot?");
        punchlines.add("A carrot");

        jokestarters.add("My friend says to me: 'What rhymes with orange'");
        punchlines.add("I said: 'No it doesn't'");

        jokestarters.add("I ate a clock yesterday, ");
        punchlines.add("It was very time consuming");

        jokestarters.add("I know a lot of jokes about unemployed people..");
        punchlines.add("But none of them work!");

        jokestarters.add("I'm so good at sleeping!");
        punchlines.add("I can do it with my eyes closed!");

        // This is the last pair, so both joke lists end at index 16.
        jokestarters.add("My dog used to chase people on a bike a lot.");
        punchlines.add("It got so bad I had to take his bike away!");

    }
}
