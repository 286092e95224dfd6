package net.privirex.moredyes.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.IntUnaryOperator;

/**
 * Wool colors for wild sheep, as plain hex strings — no live registry in
 * here, so the math is plain unit-testable Java.
 */
public final class WildSheepColors {
    /** The fifteen natural wool colors. */
    public static final List<String> NATURAL = Collections.unmodifiableList(Arrays.asList(
            "cccccc", "727272", "595959", "333333",
            "b3a699", "998c79", "927f66", "b29272",
            "b98c66", "9f8c85", "807366", "594c40",
            "92663f", "7f5933", "403326"));

    /** The rare wool color. */
    public static final List<String> RARE = Collections.singletonList("592626");

    public static final double NATURAL_CHANCE = 0.20;

    public static final double RARE_CHANCE = 0.02;

    private WildSheepColors() {
    }

    /**
     * Roll in [0, 1) -> the spawned wool hex, or null for vanilla white.
     * The two chances are adjacent bands of ONE roll, never independent
     * chances. Entries not in {@code all} are ignored.
     */
    public static String pick(
            double roll, IntUnaryOperator nextInt,
            List<String> all, double chance, List<? extends String> colors,
            double rareChance, List<? extends String> rareColors) {
        // One roll, three bands. [0, rareChance) is rare, [rareChance, rareChance + chance) is
        // natural, and the rest is white. With 0.02 and 0.20, 0.01 is rare, 0.21 is natural and
        // 0.22 is white.
        if (roll < rareChance) {
            return choose(nextInt, all, rareColors);
        }
        if (roll < rareChance + chance) {
            return choose(nextInt, all, colors);
        }
        return null;
    }

    /** An empty list picks from the whole pool. */
    private static String choose(IntUnaryOperator nextInt, List<String> all, List<? extends String> colors) {
        if (colors.isEmpty()) {
            // nextInt receives the bound and must return a value in [0, bound), or get throws.
            return all.get(nextInt.applyAsInt(all.size()));
        }
        // Entries not in the pool are dropped; null when none remain.
        List<String> known = new ArrayList<>();
        for (String color : colors) {
            // Pool entries are lowercase without #, so "#CCCCCC" matches "cccccc".
            String hex = normalize(color);
            if (all.contains(hex)) {
                // Duplicates are kept, so a repeated color is picked more often.
                known.add(hex);
            }
        }
        // A non-empty list with no known entries also yields null, which means vanilla white.
        return known.isEmpty() ? null : known.get(nextInt.applyAsInt(known.size()));
    }

    /** Trims, lowercases and strips a leading #. */
    public static String normalize(String color) {
        String hex = color.trim().toLowerCase(Locale.ROOT);
        return hex.startsWith("#") ? hex.substring(1) : hex;
    }
}
