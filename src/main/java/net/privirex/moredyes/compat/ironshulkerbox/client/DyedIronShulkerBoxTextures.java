/*
 * Rebuilds, on each resource reload, two dynamic textures per tier from the ironshulkerbox white
 * and red skins and registers them under the locations returned by shell and trim, which the box
 * renderer binds. Pixels that differ between the two skins go to the shell as grey brightness with
 * their alpha, and pixels that match go unchanged to the trim. Each part is transparent wherever
 * the other one has the pixel.
 */
package net.privirex.moredyes.compat.ironshulkerbox.client;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.NativeImage;
import net.minecraft.resources.IResource;
import net.minecraft.resources.IResourceManager;
import net.minecraft.resources.IResourceManagerReloadListener;
import net.minecraft.util.ResourceLocation;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.compat.ironshulkerbox.IronShulkerBoxCompat;

/**
 * Dynamic textures splitting each iron shulker box skin into a shell part (tinted by the
 * dye) and a trim part (drawn unchanged). Built from the ironshulkerbox white and red textures
 * of every tier.
 */
public final class DyedIronShulkerBoxTextures implements IResourceManagerReloadListener {

    public static final DyedIronShulkerBoxTextures INSTANCE = new DyedIronShulkerBoxTextures();

    private DyedIronShulkerBoxTextures() {}

    public static ResourceLocation shell(IronShulkerBoxCompat.Tier tier) {
        // Must match the name registered in the reload below, or the renderer binds a texture that
        // was never built.
        return new ResourceLocation("moredyes", "dynamic/" + tier.id() + "_shulker_box_shell");
    }

    public static ResourceLocation trim(IronShulkerBoxCompat.Tier tier) {
        return new ResourceLocation("moredyes", "dynamic/" + tier.id() + "_shulker_box_trim");
    }

    @Override
    public void func_195410_a(IResourceManager resources) {
        for (IronShulkerBoxCompat.Tier tier : IronShulkerBoxCompat.Tier.values()) {
            NativeImage white = read(resources, tier, "white");
            NativeImage red = read(resources, tier, "red");
            // Without a white skin the tier gets no textures on this reload; the red image is
            // still closed to free its memory.
            if (white == null) {
                if (red != null)
                    red.close();
                continue;
            }

            // When both textures have the same size, pixels identical in white and red are trim.
            boolean compare = red != null && red.func_195702_a() == white.func_195702_a()
                    && red.func_195714_b() == white.func_195714_b();

            NativeImage shell = new NativeImage(white.func_195702_a(), white.func_195714_b(), true);
            NativeImage trim = new NativeImage(white.func_195702_a(), white.func_195714_b(), true);
            for (int y = 0; y < white.func_195714_b(); y++) {
                for (int x = 0; x < white.func_195702_a(); x++) {
                    // abgr, which is what NativeImage works with
                    int pixel = white.func_195709_a(x, y);
                    // Without a red skin of the same size, compare is false, so every pixel goes
                    // to the shell and the trim stays fully transparent.
                    if (compare && red.func_195709_a(x, y) == pixel) {
                        shell.func_195700_a(x, y, 0);
                        trim.func_195700_a(x, y, pixel);
                    } else {
                        // The shell only needs its brightness: dyeing multiplies, keeping the
                        // relief shading.
                        int lum = luminance(pixel);
                        // For example, 0xFF4080C0 has red 192, green 128 and blue 64, giving a
                        // luminance of 140, so the shell pixel becomes 0xFF8C8C8C.
                        shell.func_195700_a(x, y, (pixel & 0xFF000000) | (lum << 16) | (lum << 8) | lum);
                        trim.func_195700_a(x, y, 0);
                    }
                }
            }
            // Only the source images are closed here; shell and trim are handed to the
            // DynamicTexture instances below.
            white.close();
            if (red != null)
                red.close();

            Minecraft.func_71410_x().func_110434_K().func_229263_a_(shell(tier), new DynamicTexture(shell));
            Minecraft.func_71410_x().func_110434_K().func_229263_a_(trim(tier), new DynamicTexture(trim));
        }
    }

    /**
     * Loads ironshulkerbox's textures/model/<color>/shulker_<color>_<tier id>.png; a read failure
     * is logged with the tier and yields null, which the caller handles per tier.
     */
    private static NativeImage read(IResourceManager resources, IronShulkerBoxCompat.Tier tier, String color) {
        ResourceLocation location = new ResourceLocation("ironshulkerbox",
                "textures/model/" + color + "/shulker_" + color + "_" + tier.id() + ".png");
        try (IResource resource = resources.func_199002_a(location)) {
            return NativeImage.func_195713_a(resource.func_199027_b());
        } catch (IOException e) {
            MoreDyes.LOGGER.warn("Couldn't read {}, so dyed {} shulker boxes can't be drawn", location, tier.id(), e);
            return null;
        }
    }

    // NativeImage pixels are stored as 0xAABBGGRR
    private static int luminance(int abgr) {
        // Weights red 0.299, green 0.587 and blue 0.114, reading red from the low byte; the min
        // keeps the result within one byte.
        return Math.min(255, Math.round(0.299F * (abgr & 255) + 0.587F * (abgr >> 8 & 255) + 0.114F * (abgr >> 16 & 255)));
    }
}
