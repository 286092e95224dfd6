// Stand-in for Minecraft 1.12.2's GlStateManager: no GL here; only the current color is kept.
package net.minecraft.client.renderer;

public class GlStateManager {
    private static final float[] COLOR = {1.0F, 1.0F, 1.0F, 1.0F};

    public static void func_179131_c(float red, float green, float blue, float alpha) {
        COLOR[0] = red;
        COLOR[1] = green;
        COLOR[2] = blue;
        COLOR[3] = alpha;
    }

    public static void func_179124_c(float red, float green, float blue) {
        func_179131_c(red, green, blue, 1.0F);
    }

    public static void func_179094_E() {
    }

    public static void func_179121_F() {
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179152_a(float x, float y, float z) {
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    /** Host: the current color (red, green, blue, alpha). */
    public static float[] color() {
        return COLOR.clone();
    }
}
