package net.privirex.moredyes.api;

import net.minecraft.item.EnumDyeColor;

/**
 * Color lookups other code can rely on.
 */
public final class MoreDyesAPI {

    private MoreDyesAPI() {}

    /** The vanilla dye color closest to a packed {@code 0xRRGGBB}, by squared RGB distance. */
    public static EnumDyeColor nearestVanillaColor(int rgb) {
        EnumDyeColor best = EnumDyeColor.WHITE;
        int bestDistance = Integer.MAX_VALUE;
        for (EnumDyeColor color : EnumDyeColor.values()) {
            int other = color.func_193350_e();
            int dr = (rgb >> 16 & 0xFF) - (other >> 16 & 0xFF);
            int dg = (rgb >> 8 & 0xFF) - (other >> 8 & 0xFF);
            int db = (rgb & 0xFF) - (other & 0xFF);
            int distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = color;
            }
        }
        return best;
    }
}
