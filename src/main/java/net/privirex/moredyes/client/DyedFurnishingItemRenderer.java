/*
 * Renders this mod's bed, banner and shulker box items by filling one of three reused tile
 * entities from the stack and passing it to the tile entity renderer dispatcher. The banner and
 * shulker box take their color index from the stack's metadata. Any item that is neither the bed
 * nor the banner is rendered as a shulker box.
 */
package net.privirex.moredyes.client;

import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.item.MDItem;
import net.privirex.moredyes.tileentity.TileEntityDyedBanner;
import net.privirex.moredyes.tileentity.TileEntityDyedBed;
import net.privirex.moredyes.tileentity.TileEntityDyedShulkerBox;

@SideOnly(value = Side.CLIENT)
public class DyedFurnishingItemRenderer extends TileEntityItemStackRenderer {

    /**
     * Each instance is reused across calls, so every render overwrites the state left by the
     * previous stack.
     */
    private final TileEntityDyedBed bed = new TileEntityDyedBed();
    private final TileEntityDyedBanner banner = new TileEntityDyedBanner();
    private final TileEntityDyedShulkerBox shulkerBox = new TileEntityDyedShulkerBox();

    @Override
    public void func_192838_a(ItemStack stack, float partialTicks) {
        Item item = stack.func_77973_b();
        TileEntity tileEntity;

        if (item == MDItem.bed) {
            this.bed.func_193051_a(stack);
            tileEntity = bed;
        } else if (item == MDItem.banner) {
            this.banner.func_175112_a(stack, false);
            this.banner.setColorIndex(stack.func_77960_j());
            tileEntity = banner;
        } else {
            this.shulkerBox.setColorIndex(stack.func_77960_j());
            tileEntity = shulkerBox;
        }

        // Drawn at the origin, so the caller's transform decides where it appears.
        TileEntityRendererDispatcher.field_147556_a.func_192855_a(tileEntity, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks);
    }
}
