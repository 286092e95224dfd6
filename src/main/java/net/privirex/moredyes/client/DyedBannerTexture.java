/*
 * Builds a banner texture by drawing the base banner image and then tinting and compositing up to
 * 17 pattern layers over it, each with its matching entry of colors. For every opaque mask pixel
 * the mask's red channel becomes the alpha, and the RGB comes from combining the base pixel with
 * the layer's color through MathHelper. The layers and colors given to the constructor are held as
 * they are and read each time the texture is loaded. An IOException while reading resources is
 * logged and ends the load before anything is uploaded.
 */
package net.privirex.moredyes.client;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.List;

import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.utility.LogHelper;

@SideOnly(value = Side.CLIENT)
public class DyedBannerTexture extends AbstractTexture {

    private static final ResourceLocation BANNER = new ResourceLocation("textures/entity/banner_base.png");

    /**
     * Pattern resource paths, paired by index with colors; entries without a partner in the other
     * array are ignored.
     */
    private final List<String> layers;
    private final int[] colors;

    public DyedBannerTexture(List<String> layers, int[] colors) {
        this.layers = layers;
        this.colors = colors;
    }

    @Override
    public void func_110551_a(IResourceManager resourceManager) throws IOException {
        func_147631_c();

        BufferedImage image;
        try (IResource resource = resourceManager.func_110536_a(BANNER)) {
            BufferedImage base = TextureUtil.func_177053_a(resource.func_110527_b());
            // A base image of TYPE_CUSTOM cannot be passed to the BufferedImage constructor, so the
            // canvas falls back to TYPE_4BYTE_ABGR in that case.
            image = new BufferedImage(base.getWidth(), base.getHeight(), base.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_4BYTE_ABGR : base.getType());
            // The base is painted first so that every later layer is composited on top of it.
            image.getGraphics().drawImage(base, 0, 0, null);

            // The loop stops at whichever is shortest: layers, colors, or 17 entries; for example
            // 20 layers with 3 colors draws only 3.
            for (int i = 0; i < layers.size() && i < colors.length && i < 17; ++i) {
                BufferedImage layer = MinecraftForgeClient.getImageLayer(new ResourceLocation(layers.get(i)), resourceManager);

                // Layers whose size differs from the base, or whose type is not TYPE_4BYTE_ABGR, are
                // skipped without any message.
                if (layer.getWidth() != image.getWidth() || layer.getHeight() != image.getHeight() || layer.getType() != BufferedImage.TYPE_4BYTE_ABGR) {
                    continue;
                }

                for (int row = 0; row < layer.getHeight(); ++row) {
                    for (int col = 0; col < layer.getWidth(); ++col) {
                        int argb = layer.getRGB(col, row);

                        // Fully transparent mask pixels are left transparent, so drawing the layer
                        // does not cover the image there.
                        if ((argb & 0xFF000000) == 0) {
                            continue;
                        }

                        // the mask's red channel becomes the alpha of the tinted pixel
                        int alpha = (argb & 0xFF0000) << 8 & 0xFF000000;
                        // Only the low 24 bits of the combined color are kept so the alpha from
                        // the mask is not overwritten.
                        int rgb = MathHelper.func_180188_d(base.getRGB(col, row), colors[i]) & 0xFFFFFF;
                        layer.setRGB(col, row, alpha | rgb);
                    }
                }

                image.getGraphics().drawImage(layer, 0, 0, null);
            }
        } catch (IOException e) {
            // Returning here skips the upload below, so a failed load leaves nothing uploaded.
            LogHelper.error("Couldn't make a dyed banner texture: " + e);
            return;
        }

        // The composited image is handed to TextureUtil together with this texture's id.
        TextureUtil.func_110987_a(func_110552_b(), image);
    }
}
