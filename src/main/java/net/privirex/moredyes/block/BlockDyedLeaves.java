/*
 * A leaf block fixed to one global color index, so each color is its own block and metadata
 * carries only the two decay flags. Breaking it can drop the matching sapling from the color's
 * group, with the shade as damage, or occasionally a dye of the same color. Silk touch, shears and
 * pick-block give back the leaf itself. The glue methods report one shade and ignore metadata.
 */
package net.privirex.moredyes.block;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.privirex.moredyes.item.MDItem;
import net.privirex.moredyes.reference.ColorStrings;
import net.privirex.moredyes.utility.BlockInfo;

public class BlockDyedLeaves
  extends BlockLeaves
  implements IColoredBlock {
  private final int colorIndex;
  private final String typeName;
  
  public BlockDyedLeaves(BlockInfo info, int colorIndex){
    super();
    this.colorIndex = colorIndex;
    this.typeName = info.blockName;
    // Forces the fancy leaf-rendering flag on.
    this.field_185686_c = true;
    info.apply(this, ColorStrings.ALL[colorIndex]);
    func_149672_a(info.sound);
    func_180632_j(
      this.field_176227_L.func_177621_b()
      .func_177226_a(field_176236_b, true)
      .func_177226_a(field_176237_a, true)
    );
  }
  
  
  protected BlockStateContainer func_180661_e(){
    return new BlockStateContainer(this, field_176236_b, field_176237_a);
  }
  
  /**
   * Bit 0x4 clear means decayable, and bit 0x8 set means a decay check is pending. For example,
   * meta 12 gives leaves that are not decayable with a check pending, and meta 0 gives decayable
   * leaves with no check. getMetaFromState reverses this mapping exactly.
   */
  public IBlockState func_176203_a(int meta){
    return func_176223_P().func_177226_a(field_176237_a, (meta & 0x4) == 0)
      .func_177226_a(field_176236_b, (meta & 0x8) > 0);
  }

  public int func_176201_c(IBlockState state){
    int meta = 0;
    if(!state.func_177229_b(field_176237_a)){
      meta |= 0x4;
    }
    if(state.func_177229_b(field_176236_b)){
      meta |= 0x8;
    }
    return meta;
  }

  public IBlockState func_180642_a(
    World worldIn,
    BlockPos pos,
    EnumFacing facing,
    float hitX,
    float hitY,
    float hitZ,
    int meta,
    EntityLivingBase placer){
    // Placed leaves get both flags set to false, so they never decay, unlike the default state,
    // which has both set to true.
    return func_176223_P().func_177226_a(field_176237_a, false)
      .func_177226_a(field_176236_b, false);
  }  
    
  public Item func_180660_a(IBlockState state, Random rand, int fortune){
    // The sapling comes from this color's group, and damageDropped supplies its shade, so the
    // sapling matches the leaf color.
    return Item.func_150898_a(MDBlock.sapling[ColorStrings.groupOf(this.colorIndex)]);
  }

  public int func_180651_a(IBlockState state) {
    return ColorStrings.shadeOf(this.colorIndex);
  }

  protected void func_176234_a(World worldIn, BlockPos pos, IBlockState state, int chance){
    // Draws a number from 0 to chance - 1 and drops a dye of this color for 51 of those values.
    // With a chance of 200 that is 51 in 200, and any chance of 51 or less always drops.
    if(worldIn.field_73012_v.nextInt(chance) <= 50){
      func_180635_a(worldIn, pos, MDItem.dyeStack(this.colorIndex, 1));
    }
  }

  /**
   * Silk touch, pick-block and shears each give one plain stack of this block with damage 0.
   */
  protected ItemStack func_180643_i(IBlockState state){
    return new ItemStack(this);
  }
  
  public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state){
    return new ItemStack(this);
  }
  
  public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
    return Arrays.asList(new ItemStack(this));
  }
  
  /**
   * Always reports the oak wood type, whatever the meta.
   */
  public BlockPlanks.EnumType func_176233_b(int meta){
    return BlockPlanks.EnumType.OAK;
  }
  
  
  
  @Override
  public String getTypeName(){
    return this.typeName;
  }
  
  @Override
  public int getShadeCount(){
    // One color per block, so metadata never selects a shade and the color methods ignore it.
    return 1;
  }
  
  @Override
  public int getColorIndex(int meta){
    return this.colorIndex;
  }
  
  @Override
  public String getColorName(int meta){
    return ColorStrings.ALL[this.colorIndex];
  }
}
