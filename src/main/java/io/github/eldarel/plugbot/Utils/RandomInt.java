/*
 * Draws random whole numbers for the bot's games: list indexes, roll winners and ship
 * personalities.
 */
package io.github.eldarel.plugbot.Utils;

import java.util.concurrent.ThreadLocalRandom;

public class RandomInt {

    /**
     * A random int from min to max, both ends included.
     */
    public static int generate(int min, int max){
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }
}
