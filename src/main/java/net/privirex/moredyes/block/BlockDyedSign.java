/*
 * Holds the standing and wall dyed sign blocks as nested classes, with shared static helpers for
 * setup, colored stacks and removal. Each shape makes a TileEntityDyedSign. Its drops and pick
 * stack are a sign item whose metadata is the color read through TileColor. When harvesting,
 * removal leaves the block in place until the superclass harvest has run, then TileColor.harvested
 * follows. The private constructor keeps the holder from being instantiated.
 */
package net.privirex.moredyes.block;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockStandingSign;
import net.minecraft.block.BlockWallSign;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.privirex.moredyes.item.MDItem;
import net.privirex.moredyes.tileentity.TileEntityDyedSign;
import net.privirex.moredyes.utility.BlockInfo;

public final class BlockDyedSign {

    private BlockDyedSign() {}

    /**
     * Sets hardness and harvest tool and level from the BlockInfo. The registry name comes from
     * the given name, but the translation key uses info.blockName, so the two shapes can share one
     * key while having separate registry names.
     */
    private static void apply(Block block, BlockInfo info, String name) {
        block.func_149711_c(info.hardness);
        block.setHarvestLevel(info.harvestTool, info.harvestLevel);
        block.setRegistryName("moredyes", name);
        block.func_149663_c("moredyes." + info.blockName);
    }

    private static ItemStack stack(IBlockAccess world, BlockPos pos) {
        // Exactly one item, with the color from the tile at pos as metadata.
        return new ItemStack(MDItem.sign, 1, TileColor.get(world, pos));
    }

    // Shared by both sign shapes: keeps the block and its tile entity until harvesting reads the color.
    private static boolean removedByPlayer(Block block, IBlockState state, World world,
            BlockPos pos, EntityPlayer player) {
        // Runs only the pre-removal hook. The true result tells the caller the block was handled
        // while it stays in the world.
        block.func_176208_a(world, pos, state, player);
        return true;
    }

    /**
     * The standing shape. Its sound is set after the shared setup.
     */
    public static class Standing extends BlockStandingSign implements ITileColoredBlock {

        public Standing(BlockInfo info) {
            BlockDyedSign.apply(this, info, "standing_sign");
            this.func_149672_a(info.sound);
        }

        public String getTypeName() { return "standing_sign"; }

        public TileEntity func_149915_a(World world, int meta) {
            return new TileEntityDyedSign();
        }

        // Drops a sign item carrying the block's color.
        public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world,
                BlockPos pos, IBlockState state, int fortune) {
            drops.add(BlockDyedSign.stack(world, pos));
        }

        public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
            return BlockDyedSign.stack(world, pos);
        }

        public boolean removedByPlayer(IBlockState state, World world, BlockPos pos,
                EntityPlayer player, boolean willHarvest) {
            // Only a harvesting removal takes the shared path. Otherwise the superclass runs with
            // willHarvest false.
            return willHarvest
                    ? BlockDyedSign.removedByPlayer(this, state, world, pos, player)
                    : super.removedByPlayer(state, world, pos, player, false);
        }

        public void func_180657_a(World world, EntityPlayer player, BlockPos pos,
                IBlockState state, @Nullable TileEntity te, ItemStack stack) {
            // The superclass harvest runs first while the color is still readable, then
            // TileColor.harvested follows.
            super.func_180657_a(world, player, pos, state, te, stack);
            TileColor.harvested(world, pos);
        }
    }

    /**
     * The wall shape mirrors Standing in each method and differs only in its superclass and names.
     */
    public static class Wall extends BlockWallSign implements ITileColoredBlock {

        public Wall(BlockInfo info) {
            BlockDyedSign.apply(this, info, "wall_sign");
            this.func_149672_a(info.sound);
        }

        public String getTypeName() { return "wall_sign"; }

        public TileEntity func_149915_a(World world, int meta) {
            return new TileEntityDyedSign();
        }

        public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world,
                BlockPos pos, IBlockState state, int fortune) {
            drops.add(BlockDyedSign.stack(world, pos));
        }

        public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
            return BlockDyedSign.stack(world, pos);
        }

        public boolean removedByPlayer(IBlockState state, World world, BlockPos pos,
                EntityPlayer player, boolean willHarvest) {
            // Matches Standing: a harvesting removal keeps the block, and any other removal goes
            // to the superclass.
            return willHarvest
                    ? BlockDyedSign.removedByPlayer(this, state, world, pos, player)
                    : super.removedByPlayer(state, world, pos, player, false);
        }

        public void func_180657_a(World world, EntityPlayer player, BlockPos pos,
                IBlockState state, @Nullable TileEntity te, ItemStack stack) {
            // The order matters here too: drops are built from the color before
            // TileColor.harvested runs.
            super.func_180657_a(world, player, pos, state, te, stack);
            TileColor.harvested(world, pos);
        }
    }
}
