// Stand-in for Minecraft 1.12.2's Minecraft: the client's world, resources, textures and renderers.
package net.minecraft.client;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.world.World;

public class Minecraft {
    private static Minecraft instance;

    public World field_71441_e;
    private final SimpleReloadableResourceManager resources = new SimpleReloadableResourceManager();
    private final TextureManager textures = new TextureManager(resources);
    private final RenderManager renderManager = new RenderManager(textures);

    private Minecraft() {
        field_71441_e = new World(true);
    }

    public static Minecraft func_71410_x() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public IResourceManager func_110442_L() {
        return resources;
    }

    public TextureManager func_110434_K() {
        return textures;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    /** Host: a fresh client (the loader starts each run with one). */
    public static void reset() {
        instance = null;
    }
}
