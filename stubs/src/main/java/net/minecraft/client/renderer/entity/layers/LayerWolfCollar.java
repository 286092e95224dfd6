// Stand-in for Minecraft 1.12.2's LayerWolfCollar: the vanilla collar of a tame wolf (drawing is a no-op).
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderWolf;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.util.ResourceLocation;

public class LayerWolfCollar implements LayerRenderer<EntityWolf> {
    private static final ResourceLocation COLLAR = new ResourceLocation("textures/entity/wolf/wolf_collar.png");
    private final RenderWolf renderer;

    public LayerWolfCollar(RenderWolf renderer) {
        this.renderer = renderer;
    }

    @Override
    public void func_177141_a(EntityWolf entity, float limbSwing, float limbSwingAmount, float partialTicks,
            float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (entity.func_70909_n() && !entity.func_82150_aj()) {
            renderer.func_110776_a(COLLAR);
            float[] rgb = entity.func_175546_cu().func_193349_f();
            GlStateManager.func_179124_c(rgb[0], rgb[1], rgb[2]);
            renderer.func_177087_b().func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }

    @Override
    public boolean func_177142_b() {
        return true;
    }
}
