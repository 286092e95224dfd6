// Stand-in for Minecraft 1.12.2's TextureManager: textures by location, loaded through the resource manager.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, ITextureObject> textures = new HashMap<>();
    private final IResourceManager resources;
    private ResourceLocation bound;

    public TextureManager(IResourceManager resources) {
        this.resources = resources;
    }

    public boolean func_110579_a(ResourceLocation location, ITextureObject texture) {
        try {
            texture.func_110551_a(resources);
            textures.put(location, texture);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public ITextureObject func_110581_b(ResourceLocation location) {
        return textures.get(location);
    }

    public void func_147645_c(ResourceLocation location) {
        ITextureObject texture = textures.remove(location);
        if (texture instanceof AbstractTexture) ((AbstractTexture) texture).func_147631_c();
    }

    public void func_110577_a(ResourceLocation location) {
        // Minecraft also loads an unknown location and binds it.
        bound = location;
    }

    /** Host: the texture bound last. */
    public ResourceLocation bound() {
        return bound;
    }
}
