/*
 * A fence whose color is stored per position in a TileEntityColor rather than in metadata. Drops,
 * the pick-block stack and the creative list all go through TileColor helpers keyed on this block.
 * Harvesting is arranged so the tile entity still exists when drops are computed. Hardness and
 * sound always come from the BlockInfo, while resistance and harvest tool apply only when they are
 * set.
 */
package net.privirex.moredyes.block;

import javax.annotation.Nullable;

import net.minecraft.block.BlockFence;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.tileentity.TileEntityColor;
import net.privirex.moredyes.utility.BlockInfo;

public class BlockDyedFence extends BlockFence implements ITileColoredBlock {
  private final String typeName;
  
  public BlockDyedFence(BlockInfo info, String name){
    super(info.blockMaterial, MapColor.field_151663_o);
    this.typeName = name;
    func_149711_c(info.hardness);
    // A negative resistance keeps the value that setting the hardness already gave.
    if(info.resistance >= 0){
      func_149752_b(info.resistance);
    }
    if(info.harvestTool != null){
      this.setHarvestLevel(info.harvestTool, info.harvestLevel);
    }
    func_149672_a(info.sound);
    this.setRegistryName("moredyes", name);
    this.func_149663_c("moredyes." + name);
    func_149647_a(MoreDyes.tabShapes);
  }
  
  
  
  @Override
  public String getTypeName(){
    return this.typeName;
  }
  
  @Override
  public boolean hasTileEntity(IBlockState state){
    return true;
  }
  
  @Override
  public TileEntity createTileEntity(World world, IBlockState state){
    return new TileEntityColor();
  }
  
  @Override
  public void getDrops(
    NonNullList<ItemStack> drops,
    IBlockAccess world,
    BlockPos pos,
    IBlockState state,
    int fortune
  ){
    // Adds exactly one stack, colored from the tile entity at pos; fortune is ignored.
    drops.add(TileColor.stack(this, world, pos, 1));
  }
  
  @Override
  public boolean removedByPlayer(
    IBlockState state,
    World world,
    BlockPos pos,
    EntityPlayer player,
    boolean willHarvest
  ){
    // When the player will harvest, the block is not removed here. Only onBlockHarvested runs and
    // true is returned, so the tile entity holding the color survives until harvestBlock collects
    // the drops.
    if(willHarvest){
      this.func_176208_a(world, pos, state, player);
      return true;
    }else{
      return super.removedByPlayer(state, world, pos, player, false);
    }
  }
  
  @Override
  public void func_180657_a(
    World world,
    EntityPlayer player,
    BlockPos pos,
    IBlockState state,
    @Nullable TileEntity te,
    ItemStack stack
  ){
    // Drops are gathered first through super, which reads the color while it is still present;
    // TileColor.harvested runs only after that.
    super.func_180657_a(world, player, pos, state, te, stack);
    TileColor.harvested(world, pos);
  }
  
  @Override
  public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state){
    return TileColor.stack(this, world, pos, 1);
  }
  
  @Override
  public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items){
    TileColor.getSubBlocks(this, items);
  }
}
