/*
 * Concatenates text around two ints, so between(1, 2, "[", "..", "]") gives "[1..2]".
 */
package unnamed;

/** Messages built from text around values. */
public final class TextJoin {
    private TextJoin() {}

    /** before + first + middle + second + after. */
    public static String between(int first, int second, String before, String middle, String after) {
        return before + first + middle + second + after;
    }
}
