/*
 * Runs a single shulker box block whose color comes from the color index of its
 * TileEntityDyedShulkerBox, not from the fixed color given to the superclass. On removal, a box
 * that passes both tile checks drops a stack with the color index as metadata, its non-empty
 * contents under "BlockEntityTag", and any custom name. The pick stack is built the same way.
 * Creative tab entries come from TileColor.
 */
package net.privirex.moredyes.block;

import net.minecraft.block.BlockShulkerBox;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.tileentity.TileEntityDyedShulkerBox;

public class BlockDyedShulkerBox extends BlockShulkerBox implements ITileColoredBlock {

    public BlockDyedShulkerBox() {
        super(EnumDyeColor.PURPLE);
        this.func_149711_c(2.0F);
        this.func_149672_a(SoundType.field_185851_d);
        this.setRegistryName("moredyes", "shulker_box");
        this.func_149663_c("moredyes.shulker_box");
        this.func_149647_a(MoreDyes.tabBlocks);
    }

    public String getTypeName() { return "shulker_box"; }

    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityDyedShulkerBox();
    }

    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        TileColor.getSubBlocks(this, items);
    }

    /**
     * The metadata is the box's color index. The contents tag is attached only when it is
     * non-empty, so an empty box gives a stack with no "BlockEntityTag".
     */
    private static ItemStack stack(TileEntityDyedShulkerBox box) {
        ItemStack stack = new ItemStack(MDBlock.shulkerBox, 1, box.getColorIndex());
        NBTTagCompound contents = box.func_190580_f(new NBTTagCompound());
        if (!contents.func_82582_d()) stack.func_77983_a("BlockEntityTag", contents);
        return stack;
    }

    @SuppressWarnings("deprecation")
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityDyedShulkerBox) {
            TileEntityDyedShulkerBox box = (TileEntityDyedShulkerBox)tile;
            // A drop happens only when the first tile check fails and the second passes.
            if (!box.func_190590_r() && box.func_190582_F()) {
                ItemStack stack = stack(box);
                if (box.func_145818_k_()) {
                    stack.func_151001_c(box.func_70005_c_());
                    // The name is cleared on the tile after it is copied to the stack.
                    box.func_190575_a("");
                }
                func_180635_a(world, pos, stack);
            }
            // Runs whether or not an item dropped, before the superclass removal.
            box.func_174888_l();
        }
        super.func_180663_b(world, pos, state);
    }

    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        TileEntity tile = world.func_175625_s(pos);
        // Falls back to a stack without a color when the tile entity is missing or of another
        // type.
        return tile instanceof TileEntityDyedShulkerBox
                ? stack((TileEntityDyedShulkerBox)tile)
                : new ItemStack(this);
    }
}
