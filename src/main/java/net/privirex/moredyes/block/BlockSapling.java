/*
 * Defines a bush-type sapling that implements IGrowable, built from a BlockInfo and a color
 * string. Growth goes from grow into generateTree, and the three overridden methods either return
 * false or do nothing, so no path in this class changes the world.
 */
package net.privirex.moredyes.block;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.BushBlock;
import net.minecraft.block.IGrowable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.privirex.moredyes.utility.BlockInfo;

public class BlockSapling extends BushBlock implements IGrowable
{
  private final String color;

  public BlockSapling(String blockColor, BlockInfo info)
  {
    super(AbstractBlock.Properties.func_200945_a(info.blockMaterial).func_200948_a(info.hardness, info.resistance)
        .harvestLevel(info.harvestLevel).harvestTool(info.harvestTool).func_235861_h_().func_200947_a(info.sound)
        .func_235838_a_((value) -> info.lightlevel));
    this.color = blockColor;
  }

  /**
   * Only forwards its arguments to generateTree; since that body is empty, the world stays
   * unchanged.
   */
  public void grow(World worldIn, BlockPos pos, BlockState state, Random rand)
  {
    this.generateTree(worldIn, pos, state, rand);
  }

  public void generateTree(World worldIn, BlockPos pos, BlockState state, Random rand)
  {
  }

  /**
   * Returns false for every input.
   */
  @Override
  public boolean func_176473_a(IBlockReader worldIn, BlockPos pos, BlockState state, boolean isClient)
  {
    return false;
  }

  @Override
  public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, BlockState state)
  {
    return false;
  }

  /**
   * Has an empty body, so calling it has no effect.
   */
  @Override
  public void func_225535_a_(ServerWorld worldIn, Random rand, BlockPos pos, BlockState state)
  {
  }
}
