package net.privirex.moredyes.block;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.privirex.moredyes.reference.ColorStrings;
import net.privirex.moredyes.tileentity.IDyedTile;
import net.privirex.moredyes.tileentity.TileEntityDyedPiston;
import net.privirex.moredyes.utility.ColorUtil;

// Small shared color helpers for blocks that keep their color in a TileEntity.
public final class TileColor {
    private TileColor() {
    }

    // Falls back to the first color for indices outside the known color list.
    public static int clamp(int color) {
        // For example, with a list of n colors, -1 and n both become 0.
        return color >= 0 && color < ColorStrings.ALL.length ? color : 0;
    }

    // Returns the color stored by the block entity, or 0 if there is none.
    public static int get(IBlockAccess world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);
        // Dyed tiles are checked before pistons; a tile that is neither, or no tile at all, gives
        // 0.
        if (tile instanceof IDyedTile) {
            return ((IDyedTile) tile).getColorIndex();
        }
        if (tile instanceof TileEntityDyedPiston) {
            return ((TileEntityDyedPiston) tile).getColor();
        }
        return 0;
    }

    // Updates the color and sends a block update so the change is seen.
    public static void set(World world, BlockPos pos, int color) {
        TileEntity tile = world.func_175625_s(pos);
        // Only IDyedTile can be written, so a TileEntityDyedPiston keeps its color here.
        if (!(tile instanceof IDyedTile)) return;

        ((IDyedTile) tile).setColorIndex(color);
        IBlockState state = world.func_180495_p(pos);
        world.func_184138_a(pos, state, state, 3);
    }

    // Converts a color index into its RGB value.
    public static int rgb(int color) {
        return ColorUtil.fromHex(ColorStrings.ALL[clamp(color)]);
    }

    // Creates the block drop/pick-block item and preserves the stored color as item damage.
    public static ItemStack stack(Block block, IBlockAccess world, BlockPos pos, int count) {
        // A double slab passes count 2; the color is taken unchecked from get.
        return new ItemStack(block, count, get(world, pos));
    }

    // Adds one creative item for every supported color metadata value.
    public static void getSubBlocks(Block block, NonNullList<ItemStack> items) {
        // Metadata values 0 to ALL.length - 1 match the range that clamp keeps.
        for (int i = 0; i < ColorStrings.ALL.length; i++) {
            items.add(new ItemStack(block, 1, i));
        }
    }

    // Removal is delayed until after harvesting so the drops can still read the tile color.
    public static void harvested(World world, BlockPos pos) {
        world.func_175698_g(pos);
    }
}
