// Stand-in for Storage Drawers (1.12)'s BlockStandardDrawers, with what it inherits from BlockDrawers:
// drawers of one EnumBasicDrawer size (the metadata) whose front faces the placer; right-clicking the
// front puts the held items in, left-clicking it takes a stack out. Broken, they spill their contents,
// unless sealed, when their item keeps them under "tile".
package com.jaquadro.minecraft.storagedrawers.block;

import javax.annotation.Nullable;

import com.jaquadro.minecraft.storagedrawers.api.storage.EnumBasicDrawer;
import com.jaquadro.minecraft.storagedrawers.block.tile.TileEntityDrawers;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockStandardDrawers extends Block {
    public static final PropertyEnum<EnumBasicDrawer> BLOCK = PropertyEnum.func_177709_a("block", EnumBasicDrawer.class);

    public BlockStandardDrawers(String registryName, String blockName) {
        super(Material.field_151575_d);
        setRegistryName(registryName);
        func_149663_c(blockName);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, BLOCK);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(BLOCK, EnumBasicDrawer.byMetadata(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(BLOCK).ordinal();
    }

    @Override
    public int func_180651_a(IBlockState state) {
        return func_176201_c(state);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        ((TileEntityDrawers) world.func_175625_s(pos)).setDirection(placer.func_174811_aO().func_176734_d().ordinal());
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        TileEntityDrawers tile = (TileEntityDrawers) world.func_175625_s(pos);
        if (side.ordinal() != tile.getDirection()) return false;
        if (!world.field_72995_K) tile.interactPutItemsIntoSlot(getDrawerSlot(tile.getDrawerCount(), side.ordinal(), hitX, hitY, hitZ), player);
        return true;
    }

    // Takes a stack out of the drawer where the player's line of sight meets the front.
    @Override
    public void func_180649_a(World world, BlockPos pos, EntityPlayer player) {
        if (world.field_72995_K) return;
        TileEntityDrawers tile = (TileEntityDrawers) world.func_175625_s(pos);
        EnumFacing front = EnumFacing.func_82600_a(tile.getDirection());
        double yaw = Math.toRadians(player.field_70177_z);
        double pitch = Math.toRadians(player.field_70125_A);
        double[] look = {-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch)};
        double[] eye = {player.field_70165_t - pos.func_177958_n(), player.field_70163_u + 1.62 - pos.func_177956_o(), player.field_70161_v - pos.func_177952_p()};
        int[] normal = {front.func_82601_c(), front.func_96559_d(), front.func_82599_e()};
        int axis = normal[0] != 0 ? 0 : normal[1] != 0 ? 1 : 2;
        double plane = normal[axis] > 0 ? 1 : 0;
        double t = (plane - eye[axis]) / look[axis];
        double[] hit = new double[3];
        for (int i = 0; i < 3; i++) {
            hit[i] = i == axis ? plane : eye[i] + t * look[i];
            if (!(t > 0 && hit[i] >= 0 && hit[i] <= 1)) return;
        }
        ItemStack taken = tile.takeItemsFromSlot(getDrawerSlot(tile.getDrawerCount(), front.ordinal(), (float) hit[0], (float) hit[1], (float) hit[2]), Integer.MAX_VALUE);
        if (!player.field_71071_by.func_70441_a(taken)) func_180635_a(world, pos.func_177972_a(front), taken);
    }

    // Top drawers before bottom ones; of four, the left before the right as seen from the front.
    private static int getDrawerSlot(int drawerCount, int side, float hitX, float hitY, float hitZ) {
        boolean top = hitY > 0.5F;
        if (drawerCount == 1) return 0;
        if (drawerCount == 2) return top ? 0 : 1;
        boolean left = side == 2 ? hitX > 0.5F : side == 3 ? hitX < 0.5F : side == 4 ? hitZ < 0.5F : hitZ > 0.5F;
        return (top ? 0 : 2) + (left ? 0 : 1);
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityDrawers && !((TileEntityDrawers) te).isSealed()) {
            TileEntityDrawers tile = (TileEntityDrawers) te;
            for (int slot = 0; slot < tile.getDrawerCount(); slot++) {
                for (ItemStack stack; !(stack = tile.takeItemsFromSlot(slot, Integer.MAX_VALUE)).func_190926_b(); ) func_180635_a(world, pos, stack);
            }
        }
        super.func_180663_b(world, pos, state);
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        drops.add(getMainDrop(world, pos, state));
    }

    protected ItemStack getMainDrop(IBlockAccess world, BlockPos pos, IBlockState state) {
        ItemStack drop = new ItemStack(Item.func_150898_a(this), 1, func_180651_a(state));
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityDrawers && ((TileEntityDrawers) te).isSealed()) drop.func_77983_a("tile", te.func_189515_b(new NBTTagCompound()));
        return drop;
    }

    // Harvesting keeps the tile until the drop is built from it.
    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        return willHarvest || super.removedByPlayer(state, world, pos, player, false);
    }

    @Override
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        super.func_180657_a(world, player, pos, state, te, stack);
        world.func_175698_g(pos);
    }
}
