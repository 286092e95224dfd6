package net.privirex.moredyes.compat.ironchest.client;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.compat.ironchest.IronShulkerBoxCompat;
import net.privirex.moredyes.utility.LogHelper;

/**
 * The shulker textures, split into the two layers the recolor can touch.
 *
 * <p>The layers are found by comparing the white and the red art Iron Chests ships: pixels that
 * are the same in both form the trim and are kept as they are, all other pixels form the shell
 * and are turned grey so a dye color can be applied to them. When the red art is missing or of
 * another size, the whole texture becomes the shell.
 *
 * <p>Both layers are registered as dynamic textures with the texture manager.
 */
@SideOnly(Side.CLIENT)
public final class DyedIronShulkerBoxTextures implements IResourceManagerReloadListener
{
    /**
     * There is a single instance because it is registered once as a reload listener and the
     * renderers ask it for the layers.
     */
    public static final DyedIronShulkerBoxTextures INSTANCE = new DyedIronShulkerBoxTextures();

    /** shell, trim; no entry when the art could not be read. */
    private final Map<IronShulkerBoxCompat.Tier, ResourceLocation[]> textures =
            new EnumMap<>(IronShulkerBoxCompat.Tier.class);
    /**
     * This is false until the layers exist. Each resource reload sets it back to false, so the
     * layers are rebuilt on the next shell() or trim() call rather than during the reload.
     */
    private boolean made;

    private DyedIronShulkerBoxTextures()
    {
    }

    @Override
    public void func_110549_a(IResourceManager resources)
    {
        // The resources may have changed; rebuild the layers on the next request.
        made = false;
    }

    /** The greyed shell layer; null when the art could not be read. */
    public ResourceLocation shell(IronShulkerBoxCompat.Tier tier)
    {
        make();
        ResourceLocation[] pair = textures.get(tier);
        return pair == null ? null : pair[0];
    }

    /** The trim layer; the original white art when the art could not be split. */
    public ResourceLocation trim(IronShulkerBoxCompat.Tier tier)
    {
        make();
        ResourceLocation[] pair = textures.get(tier);
        return pair == null ? original(tier, "white") : pair[1];
    }

    private static ResourceLocation original(IronShulkerBoxCompat.Tier tier, String color)
    {
        return new ResourceLocation("ironchest",
                "textures/model/shulker/" + color + "/shulker_" + color + tier.type.modelTexture);
    }

    private void make()
    {
        if (made) return;
        // This is set before the work, so a tier whose art cannot be read is not retried, and
        // warned about again, on every call.
        made = true;

        TextureManager manager = Minecraft.func_71410_x().func_110434_K();

        for (IronShulkerBoxCompat.Tier tier : IronShulkerBoxCompat.Tier.values())
        {
            BufferedImage white = read(original(tier, "white"));
            BufferedImage red = read(original(tier, "red"));

            if (white == null)
            {
                // No layers for this tier; trim() falls back to the original white art.
                this.textures.remove(tier);
            }
            else
            {
                int width = white.getWidth();
                int height = white.getHeight();
                // Only art of the same size can be compared pixel by pixel.
                boolean compare = red != null
                        && red.getWidth() == width && red.getHeight() == height;

                // Both layers start fully transparent. Each pixel of the white art lands in
                // exactly one of them.
                BufferedImage shell = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
                BufferedImage trim = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

                for (int y = 0; y < height; ++y)
                {
                    for (int x = 0; x < width; ++x)
                    {
                        int argb = white.getRGB(x, y);
                        // A pixel counts as trim only on an exact ARGB match, alpha included. When
                        // compare is false, every pixel goes to the shell and the trim layer stays
                        // empty.
                        if (compare && red.getRGB(x, y) == argb)
                        {
                            // Unchanged by the color: part of the trim layer.
                            trim.setRGB(x, y, argb);
                        }
                        else
                        {
                            shell.setRGB(x, y, grey(argb));
                        }
                    }
                }

                // The names are fixed per tier, so a rebuild registers its layers under the same
                // names as the previous build.
                ResourceLocation[] pair = {
                        new ResourceLocation("moredyes",
                                "dynamic/" + tier.id() + "_shulker_box_shell"),
                        new ResourceLocation("moredyes",
                                "dynamic/" + tier.id() + "_shulker_box_trim") };

                // Whatever was registered under these names is dropped before the rebuilt layers
                // are registered in its place.
                manager.func_147645_c(pair[0]);
                manager.func_147645_c(pair[1]);
                manager.func_110579_a(pair[0], new DynamicTexture(shell));
                manager.func_110579_a(pair[1], new DynamicTexture(trim));
                this.textures.put(tier, pair);
            }
        }
    }

    /**
     * Returns null, after a warning, when the resource is missing or unreadable. The caller then
     * leaves the tier without layers.
     */
    private static BufferedImage read(ResourceLocation location)
    {
        try (IResource resource =
                     Minecraft.func_71410_x().func_110442_L().func_110536_a(location))
        {
            try (InputStream stream = resource.func_110527_b())
            {
                return TextureUtil.func_177053_a(stream);
            }
        }
        catch (IOException e)
        {
            LogHelper.warn("Could not read " + location
                    + ", so dyed shulker boxes of that tier are drawn without their color: " + e);
            return null;
        }
    }

    /** Rec. 601 luma, clamped; the alpha rides along untouched. */
    private static int grey(int argb)
    {
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        // For example, r=200, g=100, b=50 gives 59.8 + 58.7 + 5.7 = 124.2, which rounds to 124.
        // The weights sum to 1, so the clamp only guards against float rounding.
        int lum = Math.min(255, Math.round(0.299F * r + 0.587F * g + 0.114F * b));
        return (argb & 0xFF000000) | (lum << 16) | (lum << 8) | lum;
    }
}
