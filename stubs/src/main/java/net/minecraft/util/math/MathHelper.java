// Stand-in for Minecraft 1.12.2's MathHelper: only what the mod calls.
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76125_a(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }

    // Multiplies two packed RGB colours channel by channel.
    public static int func_180188_d(int a, int b) {
        int r = ((a >> 16 & 255) * (b >> 16 & 255)) / 255;
        int g = ((a >> 8 & 255) * (b >> 8 & 255)) / 255;
        int bl = ((a & 255) * (b & 255)) / 255;
        return (a & 0xFF000000) | r << 16 | g << 8 | bl;
    }
}
