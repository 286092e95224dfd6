// Stand-in for Minecraft 1.12.2's Blocks: only the vanilla blocks the mod and the host name.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockCauldron;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.BlockFlowerPot;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.BlockPistonExtension;
import net.minecraft.block.BlockPistonMoving;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.BlockShulkerBox;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.EnumPlantType;

public class Blocks {
    public static final Block field_150350_a;
    public static final Block field_150349_c;
    public static final Block field_150346_d;
    public static final Block field_150344_f;
    public static final Block field_150354_m;
    public static final Block field_150325_L;
    public static final Block field_150358_i;
    public static final Block field_150355_j;
    public static final Block field_150343_Z;
    public static final Block field_150458_ak;
    public static final Block field_150434_aF;
    public static final BlockCauldron field_150383_bp;
    public static final Block field_150457_bL;
    public static final BlockPistonBase field_150331_J;
    public static final BlockPistonBase field_150320_F;
    public static final BlockPistonExtension field_150332_K;
    public static final BlockPistonMoving field_180384_M;
    public static final BlockShulkerBox field_190977_dl;

    static {
        field_150350_a = named("air", new BlockAir());
        // Vanilla grass is a BlockGrass; here it is a plain Block, so checks for that class fail.
        field_150349_c = named("grass", new Block(Material.field_151577_b));
        field_150346_d = named("dirt", new Block(Material.field_151578_c));
        field_150344_f = named("planks", new BlockPlanks());
        // Vanilla sand is a BlockSand with variants; here it is a bare BlockFalling.
        field_150354_m = named("sand", new BlockFalling());
        field_150325_L = named("wool", new Block(Material.field_151580_n));
        // Vanilla uses separate flowing and still liquid classes; here both water blocks share one
        // class.
        field_150358_i = named("flowing_water", new Liquid());
        field_150355_j = named("water", new Liquid());
        field_150343_Z = named("obsidian", new Block(Material.field_151576_e));
        // Vanilla farmland is a BlockFarmland; here it is a plain Block.
        field_150458_ak = named("farmland", new Block(Material.field_151578_c));
        // Vanilla cactus extends Block and implements IPlantable; here it extends BlockBush, so
        // bush checks match it.
        field_150434_aF = named("cactus", new Cactus());
        field_150383_bp = named("cauldron", new BlockCauldron());
        field_150457_bL = named("flower_pot", new BlockFlowerPot());
        field_150331_J = named("piston", new BlockPistonBase(false));
        field_150320_F = named("sticky_piston", new BlockPistonBase(true));
        field_150332_K = named("piston_head", new BlockPistonExtension());
        field_180384_M = named("piston_extension", new BlockPistonMoving());
        for (EnumDyeColor color : EnumDyeColor.values()) named(color.func_176610_l() + "_shulker_box", new BlockShulkerBox(color));
        field_190977_dl = BlockShulkerBox.func_190952_a(EnumDyeColor.PURPLE);
    }

    private static <T extends Block> T named(String name, T block) {
        block.setRegistryName("minecraft", name);
        block.func_149663_c(name);
        return block;
    }

    private static final class Liquid extends Block {
        Liquid() {
            super(Material.field_151586_h);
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

    private static final class Cactus extends BlockBush {
        @Override
        public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
            return EnumPlantType.Desert;
        }
    }
}
