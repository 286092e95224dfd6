// Stand-in for Minecraft 1.12.2's BlockFlowerPot: only what the mod calls.
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFlowerPot;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

// An empty pot takes one plant (a bush item) from the hand; it drops itself and its plant.
public class BlockFlowerPot extends BlockContainer {
    public BlockFlowerPot() {
        super(Material.field_151594_q);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityFlowerPot();
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack held = player.func_184586_b(hand);
        TileEntity te = world.func_175625_s(pos);
        // Clicking a pot that already holds a plant returns false in this stub, unlike Minecraft,
        // which gives the plant back to the player and empties the pot.
        if (!(te instanceof TileEntityFlowerPot) || !((TileEntityFlowerPot) te).func_184403_b().func_190926_b()) return false;
        // Here any item whose block is a BlockBush can be potted, unlike Minecraft, which accepts
        // only a fixed set of plants.
        if (!(held.func_77973_b() instanceof ItemBlock) || !(((ItemBlock) held.func_77973_b()).func_179223_d() instanceof BlockBush)) return false;
        ItemStack plant = held.func_77946_l();
        plant.func_190920_e(1);
        ((TileEntityFlowerPot) te).func_190614_a(plant);
        if (!player.field_71075_bZ.field_75098_d) held.func_190918_g(1);
        return true;
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        drops.add(new ItemStack(Items.field_151162_bE));
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityFlowerPot && !((TileEntityFlowerPot) te).func_184403_b().func_190926_b()) {
            drops.add(((TileEntityFlowerPot) te).func_184403_b().func_77946_l());
        }
    }

    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        if (willHarvest) return true;
        return super.removedByPlayer(state, world, pos, player, false);
    }

    @Override
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        super.func_180657_a(world, player, pos, state, te, stack);
        world.func_175698_g(pos);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }
}
