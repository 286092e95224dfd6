/*
 * Storage Drawers' standard drawers, with the drawer size kept in the block state and item
 * metadata as Storage Drawers keeps it. The color travels as an int tag on the stack and as an
 * index in the tile: placement copies the tag into the tile, and both the drop and pick-block
 * write the tile's color back onto the stack. Each drawer count gets its own tile class. The
 * creative tab lists every size in every color.
 */
package net.privirex.moredyes.compat.storagedrawers;

import com.jaquadro.minecraft.storagedrawers.api.storage.EnumBasicDrawer;
import com.jaquadro.minecraft.storagedrawers.block.BlockStandardDrawers;

import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.block.TileColor;
import net.privirex.moredyes.reference.ColorStrings;

/**
 * Storage Drawers' standard drawers in the mod's colors. The drawer size is the metadata, as in
 * Storage Drawers; the color lives in the tile and goes with the drawers' item.
 */
public class BlockDyedDrawers extends BlockStandardDrawers {

    public BlockDyedDrawers() {
        // The registry name and unlocalized name are handed to Storage Drawers' constructor.
        super("moredyes:dyed_drawers", "moredyes.dyed_drawers");
        func_149711_c(3.0F);
        func_149672_a(SoundType.field_185848_a);
        func_149647_a(MoreDyes.tabBlocks);
    }

    public static ItemStack stack(EnumBasicDrawer size, int color) {
        // The size goes into the metadata as its ordinal and the color into the tag; size ordinal
        // 2 with color 5 gives a stack of metadata 2 tagged color 5.
        ItemStack stack = new ItemStack(StorageDrawersCompat.item, 1, size.ordinal());
        stack.func_77983_a(StorageDrawersCompat.COLOR_TAG, new NBTTagInt(color));
        return stack;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        // Drawer counts 1 and 2 get their own tiles; any other count gets the four-drawer tile.
        switch (state.func_177229_b(BLOCK).getDrawerCount()) {
            case 1: return new TileEntityDyedDrawers.Slot1();
            case 2: return new TileEntityDyedDrawers.Slot2();
            default: return new TileEntityDyedDrawers.Slot4();
        }
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);
        // Runs after Storage Drawers' own placement handling; a stack without the tag places color
        // 0.
        TileColor.set(world, pos, StorageDrawersCompat.colorOf(stack));
    }

    // Storage Drawers' drop, in the drawers' color.
    @Override
    protected ItemStack getMainDrop(IBlockAccess world, BlockPos pos, IBlockState state) {
        ItemStack drop = super.getMainDrop(world, pos, state);
        // The tag is added to whatever drop Storage Drawers builds, so its other data on the drop
        // is kept.
        drop.func_77983_a(StorageDrawersCompat.COLOR_TAG, new NBTTagInt(TileColor.get(world, pos)));
        return drop;
    }

    @Override
    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        // The size comes from the block state, the color from the tile.
        return stack(state.func_177229_b(BLOCK), TileColor.get(world, pos));
    }

    @Override
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // Sizes form the outer loop and colors the inner one, so each size lists
        // ColorStrings.ALL.length stacks in color order.
        for (EnumBasicDrawer size : EnumBasicDrawer.values()) {
            for (int color = 0; color < ColorStrings.ALL.length; color++) items.add(stack(size, color));
        }
    }
}
