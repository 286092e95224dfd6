// Stand-in for Minecraft 1.12.2's RenderLiving.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.EntityLiving;

public abstract class RenderLiving<T extends EntityLiving> extends RenderLivingBase<T> {
    /**
     * Minecraft's constructor also takes a shadow size.
     */
    protected RenderLiving(RenderManager renderManager, ModelBase model) {
        super(renderManager, model);
    }
}
