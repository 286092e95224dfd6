// Stand-in for Forge 1.12.2's MinecraftForgeClient.
package net.minecraftforge.client;

import java.awt.image.BufferedImage;
import java.io.IOException;

import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class MinecraftForgeClient {
    // A fresh image each call: callers paint over the layer they get. A missing layer throws.
    public static BufferedImage getImageLayer(ResourceLocation location, IResourceManager resourceManager) throws IOException {
        try (IResource resource = resourceManager.func_110536_a(location)) {
            return TextureUtil.func_177053_a(resource.func_110527_b());
        }
    }
}
