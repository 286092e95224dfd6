/*
 * Builds a two-block plant whose halves are told apart by the LOWER/UPPER half property, stored as
 * metadata 0 and 1, with each half's color in its own TileEntityColor. Besides the inherited
 * check, a position is accepted only if the position above also passes a world check. Once placed,
 * the UPPER half is written above and given the lower half's color. Each half stays valid only
 * while its partner is the matching half of this block, and only the lower half drops an item.
 * Removal waits until after harvest so that drop can read the lower tile.
 */
package net.privirex.moredyes.block;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockDoublePlant;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.privirex.moredyes.tileentity.TileEntityColor;
import net.privirex.moredyes.utility.BlockInfo;

public class BlockDyedTallFlower extends BlockBush implements ITileColoredBlock {
    private final String typeName;

    public BlockDyedTallFlower(BlockInfo info) {
        super(info.blockMaterial);
        typeName = info.blockName;
        func_149711_c(info.hardness);
        func_149672_a(info.sound);
        setRegistryName("moredyes", info.blockName);
        func_149663_c("moredyes." + info.blockName);
        func_149647_a(info.tab);
        // LOWER is the default, matching the metadata fallback.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(BlockDoublePlant.field_176492_b, BlockDoublePlant.EnumBlockHalf.LOWER));
    }

    @Override
    public String getTypeName() {
        return typeName;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, BlockDoublePlant.field_176492_b);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Metadata 1 decodes to UPPER; every other value, including out-of-range ones, gives
        // LOWER.
        return func_176223_P().func_177226_a(BlockDoublePlant.field_176492_b, meta == 1 ? BlockDoublePlant.EnumBlockHalf.UPPER : BlockDoublePlant.EnumBlockHalf.LOWER);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Inverse of the decoding above: UPPER is 1, LOWER is 0.
        return isUpper(state) ? 1 : 0;
    }

    private static boolean isUpper(IBlockState state) {
        return state.func_177229_b(BlockDoublePlant.field_176492_b) == BlockDoublePlant.EnumBlockHalf.UPPER;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return field_185505_j.func_191194_a(state.func_191059_e(source, pos));
    }

    @Override
    public Block.EnumOffsetType func_176218_Q() {
        return Block.EnumOffsetType.XZ;
    }

    @Override
    protected boolean func_185514_i(IBlockState state) {
        // Also accepts ground states for which BlockColoredFlower.isSand returns true.
        return super.func_185514_i(state) || BlockColoredFlower.isSand(state);
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        return super.func_176196_c(world, pos) && world.func_175623_d(pos.func_177984_a());
    }

    @Override
    public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
        // Foreign states fall back to the inherited check; the pairing rules below apply only to
        // this block.
        if (state.func_177230_c() != this) return super.func_180671_f(world, pos, state);
        // An UPPER half needs a LOWER half of this block directly below and nothing else.
        if (isUpper(state)) {
            IBlockState below = world.func_180495_p(pos.func_177977_b());
            return below.func_177230_c() == this && !isUpper(below);
        }
        IBlockState above = world.func_180495_p(pos.func_177984_a());
        // A LOWER half needs an UPPER half of this block directly above and must also pass the
        // inherited ground check.
        return above.func_177230_c() == this && isUpper(above) && super.func_180671_f(world, pos, state);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        BlockPos up = pos.func_177984_a();
        // The UPPER half is written directly above the placed lower half.
        world.func_180501_a(up, func_176223_P().func_177226_a(BlockDoublePlant.field_176492_b, BlockDoublePlant.EnumBlockHalf.UPPER), 2);
        // TileColor.set writes only if the upper position holds an IDyedTile; otherwise the upper
        // half keeps the default color 0.
        TileColor.set(world, up, TileColor.get(world, pos));
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
        // When an UPPER half is broken with the player's field_75098_d flag set and this block
        // below, the lower half is cleared too, with the same world call TileColor.harvested uses.
        if (isUpper(state) && player.field_71075_bZ.field_75098_d && world.func_180495_p(pos.func_177977_b()).func_177230_c() == this) {
            world.func_175698_g(pos.func_177977_b());
        }
        super.func_176208_a(world, pos, state, player);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityColor();
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // UPPER halves drop nothing, so a full plant yields exactly one item, colored from the
        // lower tile.
        if (!isUpper(state)) drops.add(TileColor.stack(this, world, pos, 1));
    }

    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        // Returning true without removing keeps the tile until the harvest override has produced
        // the drop.
        if (willHarvest) {
            func_176208_a(world, pos, state, player);
            return true;
        }
        return super.removedByPlayer(state, world, pos, player, false);
    }

    @Override
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        super.func_180657_a(world, player, pos, state, te, stack);
        TileColor.harvested(world, pos);
    }

    @Override
    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        return TileColor.stack(this, world, pos, 1);
    }

    @Override
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        TileColor.getSubBlocks(this, items);
    }
}
