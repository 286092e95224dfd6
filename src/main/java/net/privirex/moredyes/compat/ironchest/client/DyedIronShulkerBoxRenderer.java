package net.privirex.moredyes.compat.ironchest.client;

import net.minecraft.client.model.ModelShulker;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.compat.ironchest.IronShulkerBoxCompat;
import net.privirex.moredyes.compat.ironchest.TileEntityDyedIronShulkerBox;
import net.privirex.moredyes.reference.ColorStrings;
import net.privirex.moredyes.utility.ColorUtil;

/**
 * Draws a dyed iron shulker box of any tier: the greyed shell tinted with the box's color, then
 * the trim in its own colors. A box with no world (the item renderer's) is drawn closed.
 */
@SideOnly(Side.CLIENT)
public class DyedIronShulkerBoxRenderer extends TileEntitySpecialRenderer<TileEntityDyedIronShulkerBox> {

    private final ModelShulker model = new ModelShulker();

    @Override
    public void func_192841_a(TileEntityDyedIronShulkerBox box, double x, double y, double z, float partialTicks,
            int destroyStage, float alpha) {
        IronShulkerBoxCompat.Tier tier = IronShulkerBoxCompat.Tier.of(box.getType());
        float progress = box.func_145830_o() ? box.getProgress(partialTicks) : 0.0F;
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float) x + 0.5F, (float) y + 1.5F, (float) z + 0.5F);
        GlStateManager.func_179152_a(1.0F, -1.0F, -1.0F);
        ResourceLocation shell = DyedIronShulkerBoxTextures.INSTANCE.shell(tier);
        if (shell != null) {
            int rgb = ColorUtil.fromHex(ColorStrings.ALL[box.getDyeIndex()]);
            func_147499_a(shell);
            GlStateManager.func_179124_c((rgb >> 16 & 0xFF) / 255.0F, (rgb >> 8 & 0xFF) / 255.0F, (rgb & 0xFF) / 255.0F);
            draw(progress);
            GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);
        }
        func_147499_a(DyedIronShulkerBoxTextures.INSTANCE.trim(tier));
        draw(progress);
        GlStateManager.func_179121_F();
    }

    /** The base, then the lid raised and turned by the opening progress. */
    private void draw(float progress) {
        model.field_187058_b.func_78785_a(0.0625F);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(0.0F, -progress * 0.5F, 0.0F);
        GlStateManager.func_179114_b(270.0F * progress, 0.0F, 1.0F, 0.0F);
        model.field_187059_c.func_78785_a(0.0625F);
        GlStateManager.func_179121_F();
    }
}
