// Stand-in for Minecraft 1.12.2's BlockFalling: only what the mod calls.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// Falls (two ticks after being placed or updated) through air and liquids; the host moves it
// straight to where it lands instead of spawning a falling entity.
public class BlockFalling extends Block {
    public BlockFalling() {
        this(Material.field_151595_p);
    }

    public BlockFalling(Material material) {
        super(material);
    }

    @Override
    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
        world.func_175684_a(pos, this, 2);
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        world.func_175684_a(pos, this, 2);
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        if (world.field_72995_K || pos.func_177956_o() <= 0 || !func_185759_i(world.func_180495_p(pos.func_177977_b()))) return;
        BlockPos land = pos;
        while (land.func_177956_o() > 0 && func_185759_i(world.func_180495_p(land.func_177977_b()))) land = land.func_177977_b();
        IBlockState hit = world.func_180495_p(land);
        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        world.func_180501_a(land, state, 3);
        func_176502_a_(world, land, state, hit);
    }

    public static boolean func_185759_i(IBlockState state) {
        Material material = state.func_185904_a();
        return material == Material.field_151579_a || material.func_76224_d();
    }

    public void func_176502_a_(World world, BlockPos pos, IBlockState fallingState, IBlockState hitState) {
    }

    public int func_189876_x(IBlockState state) {
        return 0xFF000000;
    }
}
