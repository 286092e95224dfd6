// Stand-in for Minecraft 1.12.2's Render: an entity renderer; binding a texture is recorded only.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    protected final RenderManager field_76990_c;

    protected Render(RenderManager renderManager) {
        this.field_76990_c = renderManager;
    }

    public void func_110776_a(ResourceLocation location) {
        field_76990_c.textures().func_110577_a(location);
    }
}
