/*
 * Defines a falling, sand-like block whose metadata picks one shade from a color group's palette.
 * The constructor takes the group's color names, applies the shared block settings and starts in
 * shade 0. The block state, metadata, dropped item damage and creative stacks all use that same
 * shade index, so a placed, broken or picked block keeps its color. Plant support follows sand
 * rules, mob spawning can be switched off by config, and the glue methods at the end expose type,
 * shade count and color lookups to code working through IColoredBlock.
 */
package net.privirex.moredyes.block;

import net.minecraft.block.BlockFalling;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLiving;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.handler.ConfigHandler;
import net.privirex.moredyes.reference.ColorStrings;
import net.privirex.moredyes.utility.BlockInfo;
import net.privirex.moredyes.utility.ColorUtil;

public class BlockColoredSand extends BlockFalling implements IColoredBlock {
  protected final String[] colors;
  protected final int group;
  private final String typeName;
  
  
  
  public BlockColoredSand(BlockInfo info, int group){
    super(info.blockMaterial);
    this.group = group;
    // colors also serves as the shade list: its length is the number of metadata values this block
    // offers, and index i names shade i.
    this.colors = ColorStrings.GROUPS[group];
    this.typeName = info.blockName;
    info.apply(this, ColorStrings.GROUP_NAMES[group]);
    func_149672_a(info.sound);
    func_180632_j(
      field_176227_L.func_177621_b()
      .func_177226_a(BlockColored.SHADE, 0)
    );
  }
  
  
  
  // boring block state stuff
  
  protected BlockStateContainer func_180661_e(){
    return new BlockStateContainer(this, BlockColored.SHADE);
  }
  
  /**
   * Metadata passes through ColorUtil.clampShade before it becomes a shade. The color lookups
   * below make the same call, so the state and the color name agree for any meta.
   */
  public IBlockState func_176203_a(int meta){
    return func_176223_P().func_177226_a(
      BlockColored.SHADE,
      ColorUtil.clampShade(colors, meta)
    );
  }
  
  public int func_176201_c(IBlockState state){
    return state.func_177229_b(BlockColored.SHADE);
  }
  
  /**
   * Using the metadata as the dropped item's damage keeps the shade on the item.
   */
  public int func_180651_a(IBlockState state){
    return func_176201_c(state);
  }
  
  /**
   * One stack per entry in colors, with damage 0 up to colors.length - 1.
   */
  public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items){
    for(int i = 0; i < colors.length; i++){
      items.add(new ItemStack(this, 1, i));
    }
  }
  
  public boolean canCreatureSpawn(
    IBlockState state,
    IBlockAccess world, 
    BlockPos pos,
    EntityLiving.SpawnPlacementType type
  ){
    // When the config flag is set, no mob spawns here at all; otherwise the inherited rules
    // decide.
    return !ConfigHandler.preventMobSpawning
    && super.canCreatureSpawn(state, world, pos, type);
  }
  
  
  
  @Override
  public boolean canSustainPlant(
    IBlockState state,
    IBlockAccess world,
    BlockPos pos,
    EnumFacing direction,
    IPlantable plantable
  ){
    EnumPlantType type = plantable.getPlantType(
      world, pos.func_177972_a(direction)
    );
    // Desert plants and cactus grow on every shade with no further check.
    if(
      type == EnumPlantType.Desert
      ||
      plantable.getPlant(world, pos.func_177972_a(direction))
      .func_177230_c() == Blocks.field_150434_aF
    ){
      return true;
    }else if(type == EnumPlantType.Beach){
      // Beach plants need water next to the block on one of the four horizontal sides; water above
      // or below does not count.
      for(EnumFacing side: EnumFacing.field_176754_o){
        if(world.func_180495_p(pos.func_177972_a(side))
          .func_185904_a() == Material.field_151586_h){
          return true;
        }
      }
      return false;
    }else{
      return super.canSustainPlant(state, world, pos, direction, plantable);
    }
  }
  
  @SideOnly(Side.CLIENT)
  public int func_189876_x(IBlockState state){
    // The alpha byte is forced to full so the falling-dust color taken from the shade is opaque.
    return 0xFF_000000 | getColor(func_176201_c(state));
  }
  
  
  
  // public glue
  
  @Override
  public String getTypeName(){
    return this.typeName;
  }
  
  @Override
  public int getShadeCount(){
    return colors.length;
  }
  
  @Override
  public int getColorIndex(int meta){
    // Maps the local shade back to a global color index, so group g with meta 2 gives
    // ColorStrings.index(g, clampShade(colors, 2)).
    return ColorStrings.index(group, ColorUtil.clampShade(colors, meta));
  }
  
  @Override
  public String getColorName(int meta){
    return colors[ColorUtil.clampShade(colors, meta)];
  }
}
