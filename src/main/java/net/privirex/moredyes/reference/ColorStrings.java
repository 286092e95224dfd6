package net.privirex.moredyes.reference;

/**
 * The mod's palette. Each color is a lowercase {@code rrggbb} string; GROUPS splits the palette
 * into blocks of at most 14 shades (BlockColored.SHADE is 0-13), and ALL lists every group's
 * colors in order, so {@code ALL[index(g, s)]} is {@code GROUPS[g][s]}.
 */
public final class ColorStrings {

    /** Suffix of each group's block names. */
    public static final String[] GROUP_NAMES = {"gray", "brown"};

    /** The wool colors of wild sheep (WildSheepColors.NATURAL and RARE), grouped by hue. */
    public static final String[][] GROUPS = {
            {"cccccc", "727272", "595959", "333333"},
            {"b3a699", "998c79", "927f66", "b29272", "b98c66", "9f8c85", "807366", "594c40",
                    "92663f", "7f5933", "403326", "592626"}};

    public static final String[] ALL;

    /** Global index of each group's first shade. */
    private static final int[] START = new int[GROUPS.length];

    static {
        int count = 0;
        for (int g = 0; g < GROUPS.length; g++) {
            START[g] = count;
            count += GROUPS[g].length;
        }
        ALL = new String[count];
        for (int g = 0; g < GROUPS.length; g++) {
            System.arraycopy(GROUPS[g], 0, ALL, START[g], GROUPS[g].length);
        }
    }

    private ColorStrings() {}

    public static int index(int group, int shade) {
        return START[group] + shade;
    }

    /** The group holding a global color index. */
    public static int groupOf(int color) {
        int group = 0;
        while (group + 1 < GROUPS.length && START[group + 1] <= color) {
            group++;
        }
        return group;
    }

    public static int shadeOf(int color) {
        return color - START[groupOf(color)];
    }
}
