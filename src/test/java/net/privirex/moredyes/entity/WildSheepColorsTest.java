/*
 * Runs the same table of rolls against both pick methods, the one in this package and the one in
 * handler, so the two must agree on every case. Each call gets a fixed roll and a nextInt that
 * returns bound - 1, which always picks the last entry of the list being drawn from and makes the
 * results exact.
 */
package net.privirex.moredyes.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.function.IntUnaryOperator;
import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import net.privirex.moredyes.reference.ColorStrings;

/** Both copies of WildSheepColors.pick, with the mod's palette as the pool. */
class WildSheepColorsTest {

    /**
     * Matches the signature of both static pick methods, so each can be supplied as a method
     * reference.
     */
    interface Pick {
        String pick(double roll, IntUnaryOperator nextInt, List<String> all, double chance, List<String> colors,
                double rareChance, List<String> rareColors);
    }

    static Stream<Pick> copies() {
        return Stream.of(WildSheepColors::pick, net.privirex.moredyes.handler.WildSheepColors::pick);
    }

    @ParameterizedTest
    @MethodSource("copies")
    void oneRollInRareNaturalAndWhiteBands(Pick copy) {
        List<String> all = List.of(ColorStrings.ALL);
        IntUnaryOperator last = bound -> bound - 1;
        List<String> natural = WildSheepColors.NATURAL;
        List<String> rare = WildSheepColors.RARE;
        // With a rare chance of 0.02 and a chance of 0.20, the roll 0.01 lands in the rare band
        // and 0.21 in the natural band. The roll 0.22 is just past both, at 0.02 + 0.20, and null
        // stands for white.
        assertEquals("592626", copy.pick(0.01, last, all, 0.20, natural, 0.02, rare));
        assertEquals("403326", copy.pick(0.21, last, all, 0.20, natural, 0.02, rare));
        assertNull(copy.pick(0.22, last, all, 0.20, natural, 0.02, rare));

        // Unknown colors are ignored (only they: white); known ones match after normalizing.
        assertEquals("b3a699", copy.pick(0.1, last, all, 0.20, List.of("#B3A699", "zzzzzz"), 0.02, rare));
        assertNull(copy.pick(0.1, last, all, 0.20, List.of("zzzzzz"), 0.02, rare));

        // An empty list picks from the whole pool.
        assertEquals(ColorStrings.ALL[ColorStrings.ALL.length - 1], copy.pick(0.1, last, all, 0.20, List.of(), 0.02, rare));
        // A roll in the rare band with an empty rare list still yields a color. With nextInt
        // returning 0 here, that color is cccccc.
        assertEquals("cccccc", copy.pick(0.01, bound -> 0, all, 0.20, natural, 0.02, List.of()));
    }
}
