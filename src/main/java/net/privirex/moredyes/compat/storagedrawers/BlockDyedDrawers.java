package net.privirex.moredyes.compat.storagedrawers;

import com.jaquadro.minecraft.storagedrawers.api.storage.EnumBasicDrawer;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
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
 * Storage Drawers drawers in the mod's colors. The drawer size (item metadata), color and contents
 * live in the tile; broken, the drawers drop as one item carrying all three.
 */
public class BlockDyedDrawers extends Block {

    public BlockDyedDrawers() {
        super(Material.field_151575_d);
        setRegistryName("moredyes", "dyed_drawers");
        func_149663_c("moredyes.dyed_drawers");
        func_149711_c(3.0F);
        func_149672_a(SoundType.field_185848_a);
        func_149647_a(MoreDyes.tabBlocks);
    }

    public static ItemStack stack(EnumBasicDrawer size, int color) {
        ItemStack stack = new ItemStack(StorageDrawersCompat.item, 1, size.ordinal());
        stack.func_77983_a(StorageDrawersCompat.COLOR_TAG, new NBTTagInt(color));
        return stack;
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityDyedDrawers();
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityDyedDrawers) {
            TileEntityDyedDrawers drawers = (TileEntityDyedDrawers) te;
            drawers.setSize(EnumBasicDrawer.byMetadata(stack.func_77960_j()));
            drawers.setColorIndex(StorageDrawersCompat.colorOf(stack));
            NBTTagCompound contents = stack.func_179543_a("tile");
            if (contents != null) drawers.readContents(contents);
        }
    }

    private static ItemStack drop(IBlockAccess world, BlockPos pos) {
        TileEntity te = world.func_175625_s(pos);
        if (!(te instanceof TileEntityDyedDrawers)) return stack(EnumBasicDrawer.FULL1, 0);
        TileEntityDyedDrawers drawers = (TileEntityDyedDrawers) te;
        ItemStack stack = stack(drawers.getSize(), drawers.getColorIndex());
        NBTTagCompound contents = drawers.writeContents();
        if (contents != null) stack.func_77983_a("tile", contents);
        return stack;
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        drops.add(drop(world, pos));
    }

    // Harvesting keeps the tile until the drop is built from it.
    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        if (!willHarvest) return super.removedByPlayer(state, world, pos, player, false);
        func_176208_a(world, pos, state, player);
        return true;
    }

    @Override
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack tool) {
        super.func_180657_a(world, player, pos, state, te, tool);
        TileColor.harvested(world, pos);
    }

    @Override
    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        TileEntity te = world.func_175625_s(pos);
        return te instanceof TileEntityDyedDrawers ? stack(((TileEntityDyedDrawers) te).getSize(), TileColor.get(world, pos)) : stack(EnumBasicDrawer.FULL1, 0);
    }

    @Override
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        for (EnumBasicDrawer size : EnumBasicDrawer.values()) {
            for (int color = 0; color < ColorStrings.ALL.length; color++) items.add(stack(size, color));
        }
    }
}
