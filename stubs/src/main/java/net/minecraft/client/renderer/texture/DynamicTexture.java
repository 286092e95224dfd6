// Stand-in for Minecraft 1.12.2's DynamicTexture: a texture made from an image in memory.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

import net.minecraft.client.resources.IResourceManager;

public class DynamicTexture extends AbstractTexture {
    private final BufferedImage image;

    public DynamicTexture(BufferedImage image) {
        this.image = image;
        TextureUtil.func_110987_a(func_110552_b(), image);
    }

    @Override
    public void func_110551_a(IResourceManager resourceManager) {
    }

    /** Host: the image this texture shows. */
    public BufferedImage image() {
        return image;
    }
}
