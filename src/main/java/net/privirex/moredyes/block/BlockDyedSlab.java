/*
 * Builds a slab whose color is kept in a TileEntityColor at its position, so the state holds only
 * a Type: BOTTOM, TOP or DOUBLE. Several settings are taken once from the base block's default
 * state in the constructor, and the cached opaque flag then decides opacity and side culling. The
 * state chosen from facing and hitY picks BOTTOM or TOP, and the Type drives the box, face shapes
 * and drop count. Drops, pick-block and creative items go through TileColor, so the color index
 * travels as item damage. Removal waits until after harvest so drops can still read the tile.
 */
package net.privirex.moredyes.block;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.tileentity.TileEntityColor;
import net.privirex.moredyes.utility.BlockInfo;

public class BlockDyedSlab extends Block implements ITileColoredBlock {
    /**
     * Metadata holds the Type ordinal (BOTTOM 0, TOP 1, DOUBLE 2), so reordering these constants
     * changes what stored metadata decodes to.
     */
    public enum Type implements IStringSerializable {
        BOTTOM, TOP, DOUBLE;

        @Override
        public String func_176610_l() {
            // Lower-cased constant name, e.g. DOUBLE gives "double".
            return name().toLowerCase();
        }
    }

    /**
     * The only property in the state container, so it is all that metadata encodes; color is never
     * in the state.
     */
    public static final PropertyEnum<Type> TYPE = PropertyEnum.func_177709_a("type", Type.class);
    /**
     * BOTTOM spans y 0 to 0.5 and TOP spans 0.5 to 1; DOUBLE uses the inherited full box instead.
     */
    private static final AxisAlignedBB BOTTOM_AABB = new AxisAlignedBB(0, 0, 0, 1, 0.5, 1);
    private static final AxisAlignedBB TOP_AABB = new AxisAlignedBB(0, 0.5, 0, 1, 1, 1);
    private final String typeName;
    private final Block base;
    /**
     * Set once from the base block's default state; half slabs ignore it, but DOUBLE opacity and
     * every culling answer require it.
     */
    private final boolean opaque;

    public BlockDyedSlab(Block base, BlockInfo info, String name) {
        super(info.blockMaterial);
        typeName = name;
        func_149711_c(info.hardness);
        // A negative resistance in BlockInfo skips this call, leaving the inherited value.
        if (info.resistance >= 0.0F) func_149752_b(info.resistance);
        if (info.harvestTool != null) setHarvestLevel(info.harvestTool, info.harvestLevel);
        func_149672_a(info.sound);
        setRegistryName("moredyes", name);
        func_149663_c("moredyes." + name);
        func_149647_a(MoreDyes.tabShapes);
        this.base = base;
        IBlockState baseState = base.func_176223_P();
        opaque = baseState.func_185914_p();
        // An opaque base gives 255; otherwise the base state's own value is copied.
        func_149713_g(opaque ? 255 : baseState.func_185891_c());
        // The base state's value scaled by 1/15, e.g. 15 becomes 1.0f and 7 about 0.467f.
        func_149715_a(baseState.func_185906_d() / 15.0f);
        field_149765_K = base.field_149765_K;
        field_149783_u = true;
        // BOTTOM is the default, matching the fallback used when decoding metadata.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(TYPE, Type.BOTTOM));
    }

    @Override
    public String getTypeName() {
        return typeName;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, TYPE);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        Type[] types = Type.values();
        // Out-of-range metadata falls back to BOTTOM: with three types, 3 or 15 both decode as
        // BOTTOM.
        return func_176223_P().func_177226_a(TYPE, types[meta < types.length ? meta : 0]);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Inverse of the decoding above, so each Type round-trips through its ordinal, e.g. TOP
        // and 1.
        return state.func_177229_b(TYPE).ordinal();
    }

    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // UP always yields BOTTOM and DOWN always TOP; for side faces hitY decides, e.g. 0.5 gives
        // BOTTOM and 0.51 gives TOP.
        boolean bottom = facing != EnumFacing.DOWN && (facing == EnumFacing.UP || hitY <= 0.5f);
        return func_176223_P().func_177226_a(TYPE, bottom ? Type.BOTTOM : Type.TOP);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        switch (state.func_177229_b(TYPE)) {
            case BOTTOM:
                return BOTTOM_AABB;
            case TOP:
                return TOP_AABB;
            default:
                return field_185505_j;
        }
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        // True only for a DOUBLE slab of an opaque base; BOTTOM and TOP never count.
        return opaque && state.func_177229_b(TYPE) == Type.DOUBLE;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        // Shares whatever layer the base block renders in.
        return base.func_180664_k();
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return state.func_177229_b(TYPE) == Type.DOUBLE;
    }

    @Override
    public boolean func_185481_k(IBlockState state) {
        // False only for BOTTOM; TOP and DOUBLE both return true.
        return state.func_177229_b(TYPE) != Type.BOTTOM;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        Type type = state.func_177229_b(TYPE);
        // SOLID for every face of DOUBLE, the upper face of TOP and the lower face of BOTTOM; all
        // other faces, including half-slab sides, are UNDEFINED.
        return type == Type.DOUBLE || (face == EnumFacing.UP && type == Type.TOP) || (face == EnumFacing.DOWN && type == Type.BOTTOM)
                ? BlockFaceShape.SOLID
                : BlockFaceShape.UNDEFINED;
    }

    @Override
    public boolean doesSideBlockRendering(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing face) {
        Type type = state.func_177229_b(TYPE);
        // Same face test as above, plus the opaque requirement, so a slab of a non-opaque base
        // never hides a neighbor's face.
        return opaque && (type == Type.DOUBLE ||
                (face == EnumFacing.UP && type == Type.TOP) ||
                (face == EnumFacing.DOWN && type == Type.BOTTOM));
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        // Every state gets a TileEntityColor, which TileColor reads for drops and pick-block.
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityColor();
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // A DOUBLE slab drops two items, both carrying the tile's stored color as damage.
        drops.add(TileColor.stack(this, world, pos, state.func_177229_b(TYPE) == Type.DOUBLE ? 2 : 1));
    }

    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        // With a harvest to follow, only the pre-removal step runs and true is returned, leaving
        // block and tile in place so getDrops can read the color.
        if (willHarvest) {
            func_176208_a(world, pos, state, player);
            return true;
        }
        // Without harvest, the inherited removal runs immediately.
        return super.removedByPlayer(state, world, pos, player, false);
    }

    @Override
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        // The inherited harvest runs first while the tile still exists; only afterwards does
        // TileColor.harvested clear the position.
        super.func_180657_a(world, player, pos, state, te, stack);
        TileColor.harvested(world, pos);
    }

    @Override
    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        // Always one item in the stored color, even for a DOUBLE slab.
        return TileColor.stack(this, world, pos, 1);
    }

    @Override
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // One item per ColorStrings.ALL entry, damage equal to the color index.
        TileColor.getSubBlocks(this, items);
    }
}
