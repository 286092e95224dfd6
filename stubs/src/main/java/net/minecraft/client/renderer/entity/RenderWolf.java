// Stand-in for Minecraft 1.12.2's RenderWolf: comes with the vanilla collar layer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerWolfCollar;
import net.minecraft.entity.passive.EntityWolf;

public class RenderWolf extends RenderLiving<EntityWolf> {
    public RenderWolf(RenderManager renderManager) {
        super(renderManager, new ModelBase());
        func_177094_a(new LayerWolfCollar(this));
    }
}
