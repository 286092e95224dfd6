// Stand-in for Minecraft 1.12.2's BlockLeaves (with Forge's shearing): only what the mod calls.
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

// Drops: a sapling one time in 20, then an apple roll of one in 200 (func_176234_a).
public abstract class BlockLeaves extends Block {
    public static final PropertyBool field_176237_a = PropertyBool.func_177716_a("decayable");
    public static final PropertyBool field_176236_b = PropertyBool.func_177716_a("check_decay");

    protected boolean field_185686_c;

    public BlockLeaves() {
        super(Material.field_151584_j);
        func_149675_a(true);
        func_149711_c(0.2F);
        func_149713_g(1);
    }

    public abstract BlockPlanks.EnumType func_176233_b(int meta);

    protected void func_176234_a(World world, BlockPos pos, IBlockState state, int chance) {
    }

    @Override
    public int func_149745_a(Random random) {
        return random.nextInt(20) == 0 ? 1 : 0;
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
        // Fortune is ignored here, so the sapling roll stays at 1 in 20 and the apple roll at 1 in
        // 200, unlike Forge, which shortens both odds as fortune rises (to no less than 1 in 10
        // and 1 in 40).
        if (rand.nextInt(20) == 0) {
            Item item = func_180660_a(state, rand, fortune);
            drops.add(new ItemStack(item, 1, func_180651_a(state)));
        }
        if (world instanceof World) func_176234_a((World) world, pos, state, 200);
    }

    public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
        return List.of(new ItemStack(this, 1, 0));
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return !field_185686_c;
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return field_185686_c ? BlockRenderLayer.CUTOUT_MIPPED : BlockRenderLayer.SOLID;
    }
}
