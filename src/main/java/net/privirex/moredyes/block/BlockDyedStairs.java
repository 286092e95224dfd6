/*
 * Builds stairs from a base block's default state, keeping the color in a TileEntityColor instead
 * of metadata. Several settings are taken from the base state in the constructor, and the cached
 * opaque flag gates the inherited face culling. Two inherited methods that take world, pos and
 * state are overridden to do nothing. Drops, pick-block and creative items go through TileColor so
 * items carry the color index as damage. Removal waits until after harvest so the drop can still
 * read the tile.
 */
package net.privirex.moredyes.block;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.tileentity.TileEntityColor;
import net.privirex.moredyes.utility.BlockInfo;

public class BlockDyedStairs extends BlockStairs implements ITileColoredBlock {
    private final String typeName;
    /**
     * Set once from the base state; only consulted when deciding whether a side blocks rendering.
     */
    private final boolean opaque;

    public BlockDyedStairs(Block base, BlockInfo info, String name) {
        super(base.func_176223_P());
        typeName = name;
        if (info.harvestTool != null) setHarvestLevel(info.harvestTool, info.harvestLevel);
        setRegistryName("moredyes", name);
        func_149663_c("moredyes." + name);
        func_149647_a(MoreDyes.tabShapes);
        field_149783_u = true;
        IBlockState baseState = base.func_176223_P();
        opaque = baseState.func_185914_p();
        // An opaque base gives 255; otherwise the base state's value is copied.
        func_149713_g(opaque ? 255 : baseState.func_185891_c());
        func_149715_a(baseState.func_185906_d() / 15.0f);
        field_149765_K = base.field_149765_K;
    }

    @Override
    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
    }

    @Override
    public boolean doesSideBlockRendering(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing face) {
        // A non-opaque base never hides a neighbor's face, whatever the inherited stair shape
        // says.
        return opaque && super.doesSideBlockRendering(state, world, pos, face);
    }

    @Override
    public String getTypeName() {
        return typeName;
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        // Every state has a TileEntityColor holding the color that drops and pick-block read.
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityColor();
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // Always one item, colored from the tile at this position.
        drops.add(TileColor.stack(this, world, pos, 1));
    }

    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        // Skipping removal here when harvesting keeps the tile alive until the harvest override
        // clears it after drops are made.
        if (willHarvest) {
            func_176208_a(world, pos, state, player);
            return true;
        }
        return super.removedByPlayer(state, world, pos, player, false);
    }

    @Override
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        super.func_180657_a(world, player, pos, state, te, stack);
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
