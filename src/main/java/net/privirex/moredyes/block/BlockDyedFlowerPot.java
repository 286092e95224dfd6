/*
 * A flower pot that holds a colored plant. The block state records only the plant kind, and a
 * TileEntityColor stores the plant's global color index. The static pot method turns a position
 * into this pot for a pottable colored block. Clicking the pot, breaking it, or losing its support
 * rebuilds the plant stack from the kind and the stored color. Clicking then gives the plant back
 * and leaves a vanilla empty pot; breaking or losing support drops the pot item and the plant.
 * Harvest removal is deferred so the color is still readable when drops are built.
 */
package net.privirex.moredyes.block;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.reference.ColorStrings;
import net.privirex.moredyes.tileentity.TileEntityColor;

public class BlockDyedFlowerPot extends Block implements ITileColoredBlock {
  /**
   * The plant kind's ordinal is the block metadata, so reordering these entries changes which kind
   * every existing pot holds.
   */
  public static enum Plant implements IStringSerializable {
    TULIP,
    CORNFLOWER,
    ALLIUM,
    AZURE_BLUET,
    BLUE_ORCHID,
    DANDELION,
    LILY_OF_THE_VALLEY,
    OXEYE_DAISY,
    POPPY,
    SAPLING;
    
    public String func_176610_l(){
      return this.name().toLowerCase();
    }
    
    /**
     * Scans each kind's pottable block array for this exact block and returns the first kind
     * found, or null when the block cannot be potted here.
     */
    @Nullable
    public static Plant of(Block block){
      for(Plant plant: values()){
        for(Block colored: MDBlock.pottable(plant)){
          if(colored == block){
            return plant;
          }
        }
      }
      return null;
    }
  }
  
  public static final PropertyEnum<Plant> PLANT = PropertyEnum.func_177709_a("plant", Plant.class);
  private static final AxisAlignedBB FLOWER_POT_AABB = new AxisAlignedBB(
      0.3125D, 0.0D, 0.3125D,
      0.6875D, 0.375D, 0.6875D
  );
  
  public BlockDyedFlowerPot(){
    super(Material.field_151594_q);
    this.func_149711_c(0.0F);
    this.func_149672_a(SoundType.field_185851_d);
    this.setRegistryName("moredyes", "flower_pot");
    this.func_149663_c("moredyes.flower_pot");
    this.func_180632_j(field_176227_L.func_177621_b().func_177226_a(PLANT, Plant.TULIP));
  }
  
  public String getTypeName(){
    return "flower_pot";
  }
  
  protected BlockStateContainer func_180661_e(){
    return new BlockStateContainer(this, PLANT);
  }
  
  public IBlockState func_176203_a(int meta){
    Plant[] plants = Plant.values();
    // Metadata past the last kind falls back to TULIP; with ten kinds, meta 12 loads as a tulip
    // pot.
    return func_176223_P().func_177226_a(PLANT, plants[(meta < plants.length) ? meta : 0]);
  }
  
  public int func_176201_c(IBlockState state){
    return state.func_177229_b(PLANT).ordinal();
  }
  
  /**
   * Rebuilds the potted plant stack from the stored color: the color's group selects the block
   * from the kind's pottable array, and the color's shade becomes the item damage.
   */
  private static ItemStack plantStack(
    IBlockAccess world,
    BlockPos pos,
    IBlockState state
  ){
    int color = TileColor.get(world, pos);
    Block plant = MDBlock.pottable(state.func_177229_b(PLANT))[
      ColorStrings.groupOf(color)
    ];
    return new ItemStack(plant, 1, ColorStrings.shadeOf(color));
  }
  
  /**
   * Returns false and changes nothing if the block is not pottable. Otherwise the pot state is
   * written first, so the position holds this block and its tile entity before the color is
   * stored. Flag 3 notifies neighbors and sends the change to clients.
   */
  public static boolean pot(World world, BlockPos pos, Block plantBlock, int meta){
    Plant plant = Plant.of(plantBlock);
    if(plant == null){
      return false;
    }
    world.func_180501_a(pos,
        MDBlock.flowerPot.func_176223_P().func_177226_a(PLANT, plant), 3);
    // plantBlock is cast to IColoredBlock, so every block listed in a pottable array must
    // implement it.
    TileColor.set(world, pos, ((IColoredBlock) plantBlock).getColorIndex(meta));
    return true;
  }
  
  public boolean func_180639_a(
    World world,
    BlockPos pos,
    IBlockState state,
    EntityPlayer player,
    EnumHand hand,
    EnumFacing facing,
    float x,
    float y,
    float z
  ){
    // The client only reports success; only the server moves the plant and changes the block.
    if(world.field_72995_K){
      return true;
    }else{
      // The plant stack must be read before the block is replaced, because the replacement
      // discards the tile entity that holds the color.
      ItemStack plant = plantStack(world, pos, state);
      ItemStack held = player.func_184586_b(hand);
      if(held.func_190926_b()){
        player.func_184611_a(hand, plant);
      }else{
        // If the hand is already holding something, the plant goes to the inventory, and if the
        // inventory is full it is dropped in the world.
        if(!player.func_191521_c(plant)){
          player.func_71019_a(plant, false);
        }
      }
      // Leaves a vanilla empty flower pot in place.
      world.func_180501_a(pos, Blocks.field_150457_bL.func_176223_P(), 3);
      return true;
    }
  }
  
  public AxisAlignedBB func_185496_a(
    IBlockState iBlockState,
    IBlockAccess iBlockAccess,
    BlockPos blockPos
  ){
    return FLOWER_POT_AABB;
  }

  public boolean func_149662_c(IBlockState state){
    return false;
  }
  
  public boolean func_149686_d(IBlockState state){
    return false;
  }

  public BlockFaceShape func_193383_a(
    IBlockAccess world,
    IBlockState state,
    BlockPos pos,
    EnumFacing face
  ){
    return BlockFaceShape.UNDEFINED;
  }
  
  @SideOnly(Side.CLIENT)
  public BlockRenderLayer func_180664_k(){
    return BlockRenderLayer.CUTOUT;
  }
  
  public void func_189540_a(
    IBlockState state, 
    World world, 
    BlockPos pos,
    Block block,
    BlockPos fromPos
  ){
    IBlockState below = world.func_180495_p(pos.func_177977_b());
    // The pot stays if the block below has a solid top or a solid upward face. Otherwise it drops
    // the pot and plant before becoming air, so the tile entity is still readable when the drops
    // are built.
    if(below.func_185896_q()
      || below.func_193401_d(world, pos.func_177977_b(), EnumFacing.UP)
      == BlockFaceShape.SOLID){
      return;
    }else{
      this.func_176226_b(world, pos, state, 0);
      world.func_175698_g(pos);
    }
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
    // Breaking gives two stacks: a vanilla flower pot item and the colored plant.
    drops.add(new ItemStack(Items.field_151162_bE));
    drops.add(plantStack(world, pos, state));
  }
  
  @Override
  public boolean removedByPlayer(
    IBlockState state,
    World world,
    BlockPos pos,
    EntityPlayer player,
    boolean willHarvest
  ){
    // Removal is deferred while harvesting so getDrops can still read the tile entity;
    // TileColor.harvested runs after super.harvestBlock.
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
    super.func_180657_a(world, player, pos, state, te, stack);
    TileColor.harvested(world, pos);
  }
  
  @Override
  public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state){
    return plantStack(world, pos, state);
  }
}
