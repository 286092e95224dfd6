// Stand-in for Minecraft 1.12.2's Block (with Forge's additions): only what the mod calls.
package net.minecraft.block;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0, 0, 0, 1, 1, 1);

    protected boolean field_149787_q;
    protected int field_149786_r;
    protected int field_149784_t;
    protected boolean field_149783_u;
    protected float field_149782_v;
    protected float field_149781_w;
    protected boolean field_149789_z;
    protected SoundType field_149762_H = SoundType.field_185851_d;
    protected final Material field_149764_J;
    protected final MapColor field_181083_K;
    public float field_149765_K = 0.6F;
    protected final BlockStateContainer field_176227_L;
    private IBlockState defaultState;
    private String unlocalizedName;
    private CreativeTabs displayOnCreativeTab;

    public Block(Material material, MapColor mapColor) {
        field_149764_J = material;
        field_181083_K = mapColor;
        field_176227_L = func_180661_e();
        defaultState = field_176227_L.func_177621_b();
        field_149787_q = defaultState.func_185914_p();
        field_149786_r = field_149787_q ? 255 : 0;
    }

    public Block(Material material) {
        this(material, MapColor.field_151660_b);
    }

    public static Block func_149634_a(Item item) {
        return item instanceof ItemBlock ? ((ItemBlock) item).func_179223_d() : Blocks.field_150350_a;
    }

    // === setup ===

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this);
    }

    public BlockStateContainer func_176194_O() {
        return field_176227_L;
    }

    public final IBlockState func_176223_P() {
        return defaultState;
    }

    protected final void func_180632_j(IBlockState state) {
        defaultState = state;
    }

    public Block func_149711_c(float hardness) {
        field_149782_v = hardness;
        if (field_149781_w < hardness * 5.0F) field_149781_w = hardness * 5.0F;
        return this;
    }

    public Block func_149752_b(float resistance) {
        field_149781_w = resistance * 3.0F;
        return this;
    }

    public Block func_149672_a(SoundType sound) {
        field_149762_H = sound;
        return this;
    }

    public Block func_149713_g(int opacity) {
        field_149786_r = opacity;
        return this;
    }

    public Block func_149715_a(float value) {
        field_149784_t = (int) (15.0F * value);
        return this;
    }

    public Block func_149675_a(boolean ticks) {
        field_149789_z = ticks;
        return this;
    }

    // Host: read by World.randomTick.
    public boolean ticksRandomly() {
        return field_149789_z;
    }

    public Block func_149647_a(CreativeTabs tab) {
        displayOnCreativeTab = tab;
        return this;
    }

    @Nullable
    public CreativeTabs func_149708_J() {
        return displayOnCreativeTab;
    }

    public Block func_149663_c(String name) {
        unlocalizedName = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + unlocalizedName;
    }

    protected Block func_149649_H() {
        return this;
    }

    // Tools and harvest levels play no part in the host.
    public void setHarvestLevel(String tool, int level) {
    }

    public float func_176195_g(IBlockState state, World world, BlockPos pos) {
        return field_149782_v;
    }

    public float getExplosionResistance(World world, BlockPos pos, @Nullable Entity exploder, Explosion explosion) {
        return field_149781_w / 5.0F;
    }

    // === states and meta ===

    public IBlockState func_176203_a(int meta) {
        return func_176223_P();
    }

    public int func_176201_c(IBlockState state) {
        if (!state.func_177227_a().isEmpty()) {
            throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
        }
        return 0;
    }

    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state;
    }

    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return func_176203_a(meta);
    }

    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        return func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    // === shape and material ===

    public Material func_149688_o(IBlockState state) {
        return field_149764_J;
    }

    public EnumPushReaction func_149656_h(IBlockState state) {
        return field_149764_J.func_186274_m();
    }

    public boolean func_149662_c(IBlockState state) {
        return true;
    }

    public boolean func_149686_d(IBlockState state) {
        return true;
    }

    public boolean func_185481_k(IBlockState state) {
        return state.func_185904_a().func_76220_a() && state.func_185917_h();
    }

    public int func_149717_k(IBlockState state) {
        return field_149786_r;
    }

    public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185891_c();
    }

    public int func_149750_m(IBlockState state) {
        return field_149784_t;
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return field_185505_j;
    }

    /**
     * Any material that does not block movement gives null here, unlike Minecraft, whose Block
     * returns the state's bounding box and leaves null to subclasses such as air and plants.
     */
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185904_a().func_76230_c() ? func_185496_a(state, world, pos) : null;
    }

    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.SOLID;
    }

    public Block.EnumOffsetType func_176218_Q() {
        return EnumOffsetType.NONE;
    }

    // A small per-position offset, fixed for each position, as plants get.
    public Vec3d func_190949_e(IBlockState state, IBlockAccess world, BlockPos pos) {
        EnumOffsetType type = func_176218_Q();
        if (type == EnumOffsetType.NONE) return Vec3d.field_186680_a;
        long seed = (long) (pos.func_177958_n() * 3129871) ^ (long) pos.func_177952_p() * 116129781L;
        seed = seed * seed * 42317861L + seed * 11L;
        double y = type == EnumOffsetType.XYZ ? (((seed >> 20 & 15L) / 15.0F) - 1.0D) * 0.2D : 0.0D;
        return new Vec3d(((seed >> 16 & 15L) / 15.0F - 0.5D) * 0.5D, y, ((seed >> 24 & 15L) / 15.0F - 0.5D) * 0.5D);
    }

    public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185904_a() == Material.field_151579_a;
    }

    public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
        return world.func_180495_p(pos).func_185904_a().func_76222_j();
    }

    public boolean func_176196_c(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos);
    }

    // === rendering (no-op host) ===

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.SOLID;
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    /**
     * Only the neighbour's opacity counts in this stub; Minecraft also draws any face the block's
     * own box stops short of, and asks the neighbour's doesSideBlockRendering for the facing side.
     */
    public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return !world.func_180495_p(pos.func_177972_a(side)).func_185914_p();
    }

    public boolean doesSideBlockRendering(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing face) {
        return state.func_185914_p();
    }

    /**
     * Only the block's own light value, shifted into the block-light bits; Minecraft combines it
     * with the sky and block light the world holds at the position.
     */
    public int func_185484_c(IBlockState state, IBlockAccess source, BlockPos pos) {
        return state.func_185906_d() << 4;
    }

    public boolean func_176214_u(IBlockState state) {
        return false;
    }

    public boolean func_190946_v(IBlockState state) {
        return false;
    }

    // === world callbacks ===

    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
    }

    /**
     * An empty body here, while Forge removes the tile entity of a block that has one and is not a
     * BlockContainer.
     */
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
    }

    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
    }

    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
    }

    public boolean func_189539_a(IBlockState state, World world, BlockPos pos, int id, int param) {
        return false;
    }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
    }

    // A player left-clicks the block.
    public void func_180649_a(World world, BlockPos pos, EntityPlayer player) {
    }

    public boolean func_149740_M(IBlockState state) {
        return false;
    }

    public int func_180641_l(IBlockState state, World world, BlockPos pos) {
        return 0;
    }

    // === tile entities (Forge) ===

    public boolean hasTileEntity(IBlockState state) {
        return this instanceof ITileEntityProvider;
    }

    @Nullable
    public TileEntity createTileEntity(World world, IBlockState state) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state)) : null;
    }

    // === drops ===

    public int func_149745_a(Random random) {
        return 1;
    }

    public int func_149679_a(int fortune, Random random) {
        return func_149745_a(random);
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Item.func_150898_a(this);
    }

    public int func_180651_a(IBlockState state) {
        return 0;
    }

    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
        int count = func_149679_a(fortune, rand);
        for (int i = 0; i < count; i++) {
            Item item = func_180660_a(state, rand, fortune);
            if (item != null && item != Items.field_190931_a) {
                drops.add(new ItemStack(item, 1, func_180651_a(state)));
            }
        }
    }

    /**
     * No Forge harvest-drops event fires here, so nothing outside getDrops can change the list or
     * the chance.
     */
    public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
        if (world.field_72995_K) return;
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        getDrops(drops, world, pos, state, fortune);
        for (ItemStack drop : drops) {
            if (world.field_73012_v.nextFloat() <= chance) func_180635_a(world, pos, drop);
        }
    }

    public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
        func_180653_a(world, pos, state, 1.0F, fortune);
    }

    /**
     * The item spawns at the exact centre with no pickup delay and no doTileDrops check, unlike
     * Minecraft, which jitters its position, sets the default delay and honours the game rule.
     */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        if (world.field_72995_K || stack.func_190926_b()) return;
        world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack));
    }

    protected boolean func_149700_E() {
        return func_176223_P().func_185917_h() && !hasTileEntity(func_176223_P());
    }

    public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
        return func_149700_E();
    }

    protected ItemStack func_180643_i(IBlockState state) {
        Item item = Item.func_150898_a(this);
        return new ItemStack(item, 1, item.func_77614_k() ? func_176201_c(state) : 0);
    }

    /**
     * Fortune is always 0 here and no stats or exhaustion are added, while Minecraft passes the
     * tool's Fortune level and credits the player.
     */
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        if (canSilkHarvest(world, pos, state, player) && EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, stack) > 0) {
            func_180635_a(world, pos, func_180643_i(state));
        } else {
            func_176226_b(world, pos, state, 0);
        }
    }

    // Forge: a player breaks the block; a block that wants its tile for the drops may keep it until func_180657_a.
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        func_176208_a(world, pos, state, player);
        return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
    }

    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        return new ItemStack(Item.func_150898_a(this), 1, func_180651_a(state));
    }

    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        return func_185473_a(world, pos, state);
    }

    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        items.add(new ItemStack(this));
    }

    // === Forge hooks ===

    public SoundType getSoundType(IBlockState state, World world, BlockPos pos, @Nullable Entity entity) {
        return field_149762_H;
    }

    public boolean canCreatureSpawn(IBlockState state, IBlockAccess world, BlockPos pos, EntityLiving.SpawnPlacementType type) {
        return state.func_185896_q();
    }

    // Plain soil rules: what a bush accepts, plains plants on grass or dirt, desert plants on sand, beach plants on
    // grass, dirt or sand beside water, water plants on water.
    public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
        // Crop, Cave and Nether plants never take root in this stub; Plains leaves out farmland,
        // Desert leaves out hardened clay, and Water skips Forge's still-water check.
        if (plantable instanceof BlockBush && ((BlockBush) plantable).func_185514_i(state)) return true;
        EnumPlantType type = plantable.getPlantType(world, pos.func_177972_a(direction));
        boolean soil = this == Blocks.field_150349_c || this == Blocks.field_150346_d;
        switch (type) {
            case Plains: return soil;
            case Desert: return this == Blocks.field_150354_m;
            case Water: return state.func_185904_a() == Material.field_151586_h;
            case Beach:
                if (!soil && this != Blocks.field_150354_m) return false;
                for (EnumFacing side : EnumFacing.field_176754_o) {
                    if (world.func_180495_p(pos.func_177972_a(side)).func_185904_a() == Material.field_151586_h) return true;
                }
                return false;
            default: return false;
        }
    }

    /**
     * Always 0 here, where Forge gives a bookshelf 1.
     */
    public float getEnchantPowerBonus(World world, BlockPos pos) {
        return 0;
    }

    @Nullable
    public float[] getBeaconColorMultiplier(IBlockState state, World world, BlockPos pos, BlockPos beaconPos) {
        return null;
    }

    /**
     * Any BlockBed subclass counts here, where Forge checks for the vanilla bed block only.
     */
    public boolean isBed(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable Entity player) {
        return this instanceof BlockBed;
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }

    public enum EnumOffsetType {
        NONE, XZ, XYZ
    }
}
