/*
 * Stand-in for an ads SDK internal (not in the tree): the table of an int enum's numbers. Numbers
 * are defined into it; forNumber answers a defined number's code (its place in the table, from 1)
 * and 0 for a number that is not defined.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

public final class EnumCodes {
    private static final List<Integer> numbers = new ArrayList<>();

    public static synchronized void define(int number) {
        if (!numbers.contains(number)) {
            numbers.add(number);
        }
    }

    public static synchronized int forNumber(int number) {
        return numbers.indexOf(number) + 1;
    }
}
