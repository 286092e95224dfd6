/*
 * Builds a trapdoor whose color is held in a TileEntityColor rather than metadata, configured from
 * BlockInfo fields in its constructor. Drops, pick-block and creative listings go through
 * TileColor, so items carry the color index as damage. Block removal waits until after harvest so
 * the drop can still read the tile's color.
 */
package net.privirex.moredyes.block;

import javax.annotation.Nullable;

import net.minecraft.block.BlockTrapDoor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.privirex.moredyes.tileentity.TileEntityColor;
import net.privirex.moredyes.utility.BlockInfo;

public class BlockDyedTrapdoor extends BlockTrapDoor implements ITileColoredBlock {
    private final String typeName;

    public BlockDyedTrapdoor(BlockInfo info) {
        super(info.blockMaterial);
        typeName = info.blockName;
        func_149711_c(info.hardness);
        func_149672_a(info.sound);
        // Harvest level is set only when BlockInfo names a tool.
        if (info.harvestTool != null) setHarvestLevel(info.harvestTool, info.harvestLevel);
        setRegistryName("moredyes", info.blockName);
        func_149663_c("moredyes." + info.blockName);
        func_149647_a(info.tab);
    }

    @Override
    public String getTypeName() {
        return typeName;
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        // Every state gets a TileEntityColor, the source of the color for drops.
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityColor();
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // Always one item in the tile's stored color.
        drops.add(TileColor.stack(this, world, pos, 1));
    }

    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        // Only the pre-removal step runs here; the harvest override removes the block afterwards,
        // once the colored drop has been made.
        if (willHarvest) {
            func_176208_a(world, pos, state, player);
            return true;
        }
        return super.removedByPlayer(state, world, pos, player, false);
    }

    @Override
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        super.func_180657_a(world, player, pos, state, te, stack);
        // Runs after the inherited harvest, so the tile is still present while drops are produced.
        TileColor.harvested(world, pos);
    }

    @Override
    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        return TileColor.stack(this, world, pos, 1);
    }

    @Override
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        TileColor.getSubBlocks(this, items);
    }
}
