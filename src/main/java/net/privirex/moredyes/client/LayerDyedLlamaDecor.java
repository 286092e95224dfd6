/*
 * Draws a dyed carpet on llamas in two passes over the same model: first the carpet texture tinted
 * with the color from LlamaCarpets.clientColor, then the stripes texture with an untinted white
 * color. A negative color means the llama has no dyed carpet and nothing is drawn. The layer's own
 * llama model is fed the renderer's main model before each draw.
 */
package net.privirex.moredyes.client;

import net.minecraft.client.model.ModelLlama;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLlama;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.entity.LlamaCarpets;

@SideOnly(value = Side.CLIENT)
public class LayerDyedLlamaDecor implements LayerRenderer<EntityLlama> {

    private static final ResourceLocation CARPET = new ResourceLocation("moredyes", "textures/entity/llama/decor/dyed.png");
    private static final ResourceLocation STRIPES = new ResourceLocation("moredyes", "textures/entity/llama/decor/dyed_stripes.png");

    private final RenderLlama renderer;
    /**
     * A separate model instance, built with a 0.5 argument, drawn only by this layer.
     */
    private final ModelLlama model = new ModelLlama(0.5F);

    public LayerDyedLlamaDecor(RenderLlama renderer) {
        this.renderer = renderer;
    }

    @Override
    public void func_177141_a(EntityLlama entity, float limbSwing, float limbSwingAmount,
                            float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        int rgb = LlamaCarpets.clientColor(entity);

        // Negative values mark llamas without a dyed carpet; valid colors are non-negative 24-bit
        // RGB.
        if (rgb < 0) {
            return;
        }

        this.model.func_178686_a(this.renderer.func_177087_b());
        this.renderer.func_110776_a(CARPET);

        // Example: rgb 0xFF8000 gives red 1.0, green 128/255 (about 0.502) and blue 0.0, with full
        // alpha.
        GlStateManager.func_179131_c(
                (float) (rgb >> 16 & 0xFF) / 255.0F,
                (float) (rgb >> 8 & 0xFF) / 255.0F,
                (float) (rgb & 0xFF) / 255.0F,
                1.0F);

        this.model.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);

        this.renderer.func_110776_a(STRIPES);

        // Resetting to white leaves the stripes untinted and keeps the carpet tint from carrying
        // over to later drawing.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

        this.model.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }

    @Override
    public boolean func_177142_b() {
        return false;
    }
}
