package net.privirex.moredyes.utility;

/**
 * Small colour helpers.
 */
public final class ColorUtil
{

    private ColorUtil()
    {
    }

    /** {@code 0xRRGGBB} white. */
    public static final int WHITE = 0xFFFFFF;

    /**
     * Parses a hex literal into a packed {@code 0xRRGGBB}.
     */
    public static int fromHex(String hex)
    {
        return Integer.parseInt(hex, 16) & 0xFFFFFF;
    }

    /**
     * Splits a packed colour into {@code [r, g, b]} floats in the range 0-1, as used for beacon beams.
     */
    public static float[] beaconColor(int rgb)
    {
        return new float[]{((rgb >> 16) & 0xFF) / 255.0f, ((rgb >> 8) & 0xFF) / 255.0f, (rgb & 0xFF) / 255.0f};
    }

    /**
     * Maps an item metadata shade index to an array slot: out-of-range metadata falls back to
     * shade 0 instead of throwing.
     */
    public static int clampShade(String[] colors, int meta)
    {
        return (meta >= 0 && meta < colors.length) ? meta : 0;
    }
}
