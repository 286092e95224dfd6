// Stand-in for Minecraft 1.12.2's RenderManager: the entity renderers by entity class.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.entity.passive.EntityWolf;

public class RenderManager {
    public final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new HashMap<>();
    private final TextureManager textures;

    public RenderManager(TextureManager textures) {
        this.textures = textures;
        // Only these two exist here; Minecraft registers renderers for its other entities too.
        field_78729_o.put(EntityLlama.class, new RenderLlama(this));
        field_78729_o.put(EntityWolf.class, new RenderWolf(this));
    }

    TextureManager textures() {
        return textures;
    }
}
