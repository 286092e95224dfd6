/*
 * Replaces the wolf collar layer: when DyedCollarHandler gives a color index for the wolf, the
 * collar texture is drawn tinted with the color parsed from ColorStrings.ALL at that index.
 * Without an index the parent layer draws the collar as usual. The wolf renderer is kept to bind
 * the texture and reach its main model.
 */
package net.privirex.moredyes.client;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderWolf;
import net.minecraft.client.renderer.entity.layers.LayerWolfCollar;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.handler.DyedCollarHandler;
import net.privirex.moredyes.reference.ColorStrings;
import net.privirex.moredyes.utility.ColorUtil;

@SideOnly(value = Side.CLIENT)
public class LayerDyedWolfCollar extends LayerWolfCollar {

    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/wolf/wolf_collar.png");

    private final RenderWolf wolfRenderer;

    public LayerDyedWolfCollar(RenderWolf wolfRendererIn) {
        super(wolfRendererIn);
        this.wolfRenderer = wolfRendererIn;
    }

    @Override
    public void func_177141_a(EntityWolf entity, float limbSwing, float limbSwingAmount,
            float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        int index = DyedCollarHandler.getColor(entity);

        // A negative index means no dyed collar, so rendering falls back to the parent layer.
        if (index < 0) {
            super.func_177141_a(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
            return;
        }

        // Both entity checks must pass for drawing; if they fail, nothing is drawn and the parent
        // layer is not called either.
        if (entity.func_70909_n() && !entity.func_82150_aj()) {
            this.wolfRenderer.func_110776_a(TEXTURE);
            // The index must lie within ColorStrings.ALL; the hex string is parsed to RGB, so
            // 0x3366CC gives 0.2, 0.4 and 0.8 below.
            int rgb = ColorUtil.fromHex(ColorStrings.ALL[index]);
            GlStateManager.func_179124_c(
                    ((float) (rgb >> 16 & 0xFF) / 255.0F),
                    ((float) (rgb >> 8 & 0xFF) / 255.0F),
                    ((float) (rgb & 0xFF) / 255.0F));

            this.wolfRenderer.func_177087_b().func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }
}
