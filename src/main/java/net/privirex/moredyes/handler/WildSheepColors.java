/*
 * Chooses an optional wild sheep color from a single roll. pick splits the roll into a rare band,
 * a natural band just above it, and a remainder that yields null. choose then draws from that
 * band's candidates using the caller's nextInt. Candidates are normalized first and kept only if
 * they appear in the supplied full list.
 */
package net.privirex.moredyes.handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.IntUnaryOperator;

/**
 * Centralizes configurable wild sheep color handling.
 */
public final class WildSheepColors {

	/** Normal wild colors. Values are color strings in RRGGBB format. */
	public static final List<String> NATURAL = Collections.unmodifiableList(Arrays.asList(
			"cccccc", "727272", "595959", "333333",
			"b3a699", "998c79", "927f66", "b29272",
			"b98c66", "9f8c85", "807366", "594c40",
			"92663f", "7f5933", "403326"));

	/** Rare wild colors. */
	public static final List<String> RARE = Collections.singletonList("592626");

	public static final double NATURAL_CHANCE = 0.2D;
	public static final double RARE_CHANCE = 0.02D;

	private WildSheepColors() {
	}

	/**
	 * @param roll random value compared against the rare and natural chances.
	 * @param all all supported color strings.
	 */
	public static String pick(double roll, IntUnaryOperator nextInt, List<String> all,
							  double naturalChance, List<? extends String> naturalColors,
							  double rareChance, List<? extends String> rareColors) {
		if (roll < rareChance)
			return choose(nextInt, all, rareColors);
		// The thresholds add up: with 0.02 and 0.2, a roll of 0.01 is rare, 0.1 is natural and 0.5
		// gives null.
		if (roll < rareChance + naturalChance)
			return choose(nextInt, all, naturalColors);
		return null;
	}

	private static String choose(IntUnaryOperator nextInt, List<String> all, List<? extends String> candidates) {
		// An empty candidate list allows any color from all; nextInt must return an index below
		// the size it is given.
		if (candidates.isEmpty())
			return all.get(nextInt.applyAsInt(all.size()));

		List<String> valid = new ArrayList<>();
		for (String color : candidates) {
			color = normalize(color);
			if (all.contains(color))
				valid.add(color);
		}
		// Returns null when no candidate survives normalization and the membership check.
		return valid.isEmpty() ? null : valid.get(nextInt.applyAsInt(valid.size()));
	}

	public static String normalize(String color) {
		// For example, " #B3A699 " becomes "b3a699"; only one leading hash is removed.
		color = color.trim().toLowerCase(Locale.ROOT);
		return color.startsWith("#") ? color.substring(1) : color;
	}

}
