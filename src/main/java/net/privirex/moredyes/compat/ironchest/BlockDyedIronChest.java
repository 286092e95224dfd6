/*
 * One block per Iron Chests tier, each creating that tier's tile class by reflection. Placing it
 * stores the color from the item's metadata in the tile through TileColor; the drop and the
 * pick-block stack are rebuilt from that stored color. Opening and breaking follow Iron Chests'
 * own chest, with the GUI id taken from the tile's chest type. removedByPlayer keeps the block and
 * its tile alive through harvesting, so the color is still there when the drop is built.
 */
package net.privirex.moredyes.compat.ironchest;

import cpw.mods.ironchest.IronChest;
import cpw.mods.ironchest.common.tileentity.chest.TileEntityIronChest;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.block.TileColor;

/**
 * A dyed chest of one Iron Chests tier: an Iron Chests chest of that tier whose tile keeps the
 * color.
 */
public class BlockDyedIronChest extends Block {

    /**
     * Fixed per block; it decides the registry name and the tile class.
     */
    private final IronChestCompat.Tier tier;

    public BlockDyedIronChest(IronChestCompat.Tier tier) {
        super(Material.field_151573_f);
        this.tier = tier;
        // Tier.GOLD gives "dyed_gold_chest", with the unlocalized name "moredyes.dyed_gold_chest".
        String name = "dyed_" + tier.id() + "_chest";
        setRegistryName("moredyes", name);
        func_149663_c("moredyes." + name);
        func_149711_c(3.0F);
        func_149672_a(SoundType.field_185852_e);
        func_149647_a(MoreDyes.tabBlocks);
    }

    public IronChestCompat.Tier getTier() {
        return tier;
    }

    @Override
    public boolean hasTileEntity(IBlockState state) { return true; }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        try {
            // Needs the tier's tile class to have a public no-argument constructor; a reflection
            // failure is rethrown unchecked.
            return tier.tileClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // the color comes from the item's metadata
    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        TileColor.set(world, pos, stack.func_77960_j());
    }

    // opens Iron Chests' GUI for the chest's type, as Iron Chests' own chest block does
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        TileEntity te = world.func_175625_s(pos);
        // The GUI is only opened from the server side; the method still returns true on both sides
        // so the click counts as handled.
        if (!world.field_72995_K && te instanceof TileEntityIronChest) {
            player.openGui(IronChest.instance, ((TileEntityIronChest) te).getType().ordinal(), world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }

    // spills the contents, as Iron Chests' own chest block does
    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity te = world.func_175625_s(pos);
        // The contents spill before super's break handling, so the dropped stack below carries
        // only the color, never the items.
        if (te instanceof TileEntityIronChest) InventoryHelper.func_180175_a(world, pos, (TileEntityIronChest) te);
        super.func_180663_b(world, pos, state);
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // Exactly one stack per break, in the color read from the tile.
        drops.add(TileColor.stack(this, world, pos, 1));
    }

    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        // Keeps the tile until the drops are built; func_180657_a removes the block afterwards.
        if (willHarvest) {
            func_176208_a(world, pos, state, player);
            return true;
        }
        // On the non-harvest path the block is removed at once, with willHarvest passed on as
        // false.
        return super.removedByPlayer(state, world, pos, player, false);
    }

    @Override
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        super.func_180657_a(world, player, pos, state, te, stack);
        // super builds and drops the stack while the tile still holds the color;
        // TileColor.harvested only runs after that.
        TileColor.harvested(world, pos);
    }

    @Override
    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        // Pick-block gives the same stack as the drop.
        return TileColor.stack(this, world, pos, 1);
    }

    @Override
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // The tab argument is ignored; TileColor decides which colored stacks are listed.
        TileColor.getSubBlocks(this, items);
    }
}
