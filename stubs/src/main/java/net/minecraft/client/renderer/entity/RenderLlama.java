// Stand-in for Minecraft 1.12.2's RenderLlama.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelLlama;
import net.minecraft.entity.passive.EntityLlama;

public class RenderLlama extends RenderLiving<EntityLlama> {
    public RenderLlama(RenderManager renderManager) {
        // Minecraft also adds its llama decor layer here; this stub adds none.
        super(renderManager, new ModelLlama(0.0F));
    }
}
