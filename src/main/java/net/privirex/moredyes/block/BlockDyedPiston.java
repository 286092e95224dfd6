/*
 * Runs a dyed piston base that does its own power checks and block moves, so that moving blocks
 * and the head keep the base's color. On the server, checkForMove runs on placement, neighbor
 * changes and when the block is added. It compares the power test with the extended property and
 * queues event 0 to extend or event 1 to retract, with the facing index as the parameter.
 * func_189539_a tests power again, then calls doMove or rebuilds the base as a moving block. The
 * color sits in the TileEntityColor at the base, read through TileColor for new moving tiles,
 * drops and pick stacks. Harvesting is split so the color is read before the block goes.
 */
package net.privirex.moredyes.block;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.BlockPistonExtension;
import net.minecraft.block.BlockPistonMoving;
import net.minecraft.block.BlockSnow;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.state.BlockPistonStructureHelper;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityPiston;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.tileentity.TileEntityColor;
import net.privirex.moredyes.tileentity.TileEntityDyedPiston;

public class BlockDyedPiston extends BlockPistonBase implements ITileColoredBlock {

    /**
     * Picks the head type (headType) and decides whether retracting pulls the block in front.
     */
    private final boolean sticky;
    private final String typeName;

    /**
     * The flag goes to both the superclass and this field. The registry name is "moredyes" plus
     * the given name.
     */
    public BlockDyedPiston(boolean sticky, String name) {
        super(sticky);
        this.sticky = sticky;
        this.typeName = name;
        this.setRegistryName("moredyes", name);
        this.func_149663_c("moredyes." + name);
        this.func_149647_a(MoreDyes.tabShapes);
    }

    public boolean isSticky() { return this.sticky; }

    public String getTypeName() { return this.typeName; }

    /**
     * Sets the facing from the position and the placer with flag 2, then runs the move check on
     * the server.
     */
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        world.func_180501_a(pos,
                state.func_177226_a(field_176387_N, EnumFacing.func_190914_a(pos, placer)), 2);
        // Reads the state back from the world rather than using the argument, because the facing
        // was just changed and checkForMove must see the new one.
        if (!world.field_72995_K) this.checkForMove(world, pos, world.func_180495_p(pos));
    }

    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        if (!world.field_72995_K) this.checkForMove(world, pos, state);
    }

    /**
     * Skips the check while a TileEntityPiston sits at this position.
     */
    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
        if (!world.field_72995_K && !(world.func_175625_s(pos) instanceof TileEntityPiston))
            this.checkForMove(world, pos, state);
    }

    /**
     * Extends only when powered, not yet extended, and the structure helper allows the push.
     * Retracts only when unpowered and extended. In every other case nothing is queued.
     */
    private void checkForMove(World world, BlockPos pos, IBlockState state) {
        EnumFacing facing = state.func_177229_b(field_176387_N);
        boolean powered = this.shouldBeExtended(world, pos, facing);
        if (powered && !state.func_177229_b(field_176320_b)) {
            if (new BlockPistonStructureHelper(world, pos, facing, true).func_177253_a())
                world.func_175641_c(pos, this, 0, facing.func_176745_a());
        } else if (!powered && state.func_177229_b(field_176320_b))
            world.func_175641_c(pos, this, 1, facing.func_176745_a());
    }

    /**
     * Counts power from every side except the one the piston faces, then the piston's own down
     * side, then every side of the block above except down. For example, a piston facing NORTH
     * ignores power at pos.north() but extends from power at pos.up().east().
     */
    private boolean shouldBeExtended(World world, BlockPos pos, EnumFacing facing) {
        for (EnumFacing side : EnumFacing.values()) {
            if (side != facing && world.func_175709_b(pos.func_177972_a(side), side))
                return true;
        }
        if (world.func_175709_b(pos, EnumFacing.DOWN)) return true;
        BlockPos above = pos.func_177984_a();
        for (EnumFacing side : EnumFacing.values()) {
            if (side != EnumFacing.DOWN && world.func_175709_b(above.func_177972_a(side), side))
                return true;
        }
        return false;
    }

    /**
     * The event is tested again against current power on the server, since power can change
     * between queueing and handling. Returning false cancels the event.
     */
    public boolean func_189539_a(IBlockState state, World world, BlockPos pos, int id, int param) {
        EnumFacing facing = state.func_177229_b(field_176387_N);
        if (!world.field_72995_K) {
            boolean powered = this.shouldBeExtended(world, pos, facing);
            // A retract event that arrives while powered only marks the base extended, with flag
            // 2, and cancels.
            if (powered && id == 1) {
                world.func_180501_a(pos, state.func_177226_a(field_176320_b, true), 2);
                return false;
            }
            if (!powered && id == 0) return false;
        }
        if (id == 0) {
            // A failed push leaves the base unextended and returns false before any sound plays.
            if (!this.doMove(world, pos, facing, true)) return false;
            world.func_180501_a(pos, state.func_177226_a(field_176320_b, true), 3);
            // The pitch falls between 0.6 and 0.85.
            world.func_184133_a(null, pos, SoundEvents.field_187715_dR,
                    SoundCategory.BLOCKS, 0.5F, world.field_73012_v.nextFloat() * 0.25F + 0.6F);
        } else if (id == 1) {
            // Finishes a head that is still moving in front of the base before the base is
            // replaced.
            TileEntity head = world.func_175625_s(pos.func_177972_a(facing));
            if (head instanceof TileEntityPiston) ((TileEntityPiston)head).func_145866_f();

            // The color is read before the set-block call below, since that call replaces the base
            // and its TileEntityColor.
            int color = TileColor.get(world, pos);
            world.func_180501_a(pos,
                    Blocks.field_180384_M.func_176223_P()
                            .func_177226_a(BlockPistonMoving.field_176426_a, facing)
                            .func_177226_a(BlockPistonMoving.field_176425_b, this.headType()),
                    3);
            // The stored state comes from the event parameter, which checkForMove set to the
            // facing index.
            world.func_175690_a(pos, new TileEntityDyedPiston(this.func_176203_a(param), facing, false, true, color));

            if (this.sticky) {
                // Targets the block two steps ahead, past the head. For a piston at (0,0,0) facing
                // EAST this is (2,0,0).
                BlockPos pulled = pos.func_177982_a(facing.func_82601_c() * 2, facing.func_96559_d() * 2, facing.func_82599_e() * 2);
                IBlockState pulledState = world.func_180495_p(pulled);
                Block pulledBlock = pulledState.func_177230_c();
                boolean stopped = false;

                // A moving block there that faces the same way and passes the flag check is
                // finished in place instead of being pulled.
                if (pulledBlock == Blocks.field_180384_M) {
                    TileEntity tile = world.func_175625_s(pulled);
                    if (tile instanceof TileEntityPiston) {
                        TileEntityPiston moving = (TileEntityPiston)tile;
                        if (moving.func_174930_e() == facing && moving.func_145868_b()) {
                            moving.func_145866_f();
                            stopped = true;
                        }
                    }
                }

                // Pulls only if nothing was stopped, the spot is not air, the push check with the
                // reversed facing passes, and the block's push reaction is NORMAL or it is one of
                // the two named blocks.
                if (!stopped && !pulledBlock.isAir(pulledState, world, pulled)
                        && func_185646_a(pulledState, world, pulled, facing.func_176734_d(), false, facing)
                        && (pulledState.func_185905_o() == EnumPushReaction.NORMAL
                        || pulledBlock == Blocks.field_150331_J || pulledBlock == Blocks.field_150320_F))
                    this.doMove(world, pos, facing, false);
            } else {
                // A plain piston only clears its head position.
                world.func_175698_g(pos.func_177972_a(facing));
            }

            // The pitch falls between 0.6 and 0.75.
            world.func_184133_a(null, pos, SoundEvents.field_187712_dQ,
                    SoundCategory.BLOCKS, 0.5F, world.field_73012_v.nextFloat() * 0.15F + 0.6F);
        }
        // Returns true even when a sticky pull is skipped.
        return true;
    }

    private BlockPistonExtension.EnumPistonType headType() {
        return this.sticky ? BlockPistonExtension.EnumPistonType.STICKY : BlockPistonExtension.EnumPistonType.DEFAULT;
    }

    /**
     * For a retract, the head position is cleared first so the structure helper sees past it.
     * Returns false without changing the world when the helper refuses.
     */
    private boolean doMove(World world, BlockPos pos, EnumFacing direction, boolean extending) {
        if (!extending) world.func_175698_g(pos.func_177972_a(direction));

        BlockPistonStructureHelper helper = new BlockPistonStructureHelper(world, pos, direction, extending);
        if (!helper.func_177253_a()) return false;

        List<BlockPos> toMove = helper.func_177254_c();
        List<IBlockState> moving = new ArrayList<>();
        // Captures the states of all blocks to move before any of them are cleared.
        for (BlockPos moved : toMove)
            moving.add(world.func_180495_p(moved).func_185899_b(world, moved));

        List<BlockPos> toDestroy = helper.func_177252_d();
        // slot counts down to 0 as the destroy and move loops fill changed from the top, then
        // counts back up in the notification loops.
        int slot = toMove.size() + toDestroy.size();
        IBlockState[] changed = new IBlockState[slot];
        // Extending moves blocks along the facing and retracting moves them opposite. A NORTH
        // piston pulls blocks south.
        EnumFacing towards = extending ? direction : direction.func_176734_d();

        for (int index = toDestroy.size() - 1; index >= 0; --index) {
            BlockPos destroyed = toDestroy.get(index);
            IBlockState destroyedState = world.func_180495_p(destroyed);
            // Snow layers get a chance of -1.0 and every other destroyed block gets 1.0.
            float chance = destroyedState.func_177230_c() instanceof BlockSnow ? -1.0F : 1.0F;
            destroyedState.func_177230_c().func_180653_a(world, destroyed, destroyedState, chance, 0);
            world.func_180501_a(destroyed, Blocks.field_150350_a.func_176223_P(), 4);
            changed[--slot] = destroyedState;
        }

        for (int index = toMove.size() - 1; index >= 0; --index) {
            BlockPos from = toMove.get(index);
            IBlockState fromState = world.func_180495_p(from);
            // The old spot is cleared with flag 2 and the new spot gets a moving block with flag
            // 4. Its tile is built from the state captured before the clearing.
            world.func_180501_a(from, Blocks.field_150350_a.func_176223_P(), 2);
            BlockPos to = from.func_177972_a(towards);
            world.func_180501_a(to,
                    Blocks.field_180384_M.func_176223_P()
                            .func_177226_a(field_176387_N, direction), 4);
            world.func_175690_a(to, BlockPistonMoving.func_185588_a(moving.get(index), direction, extending, false));
            changed[--slot] = fromState;
        }

        // On extend, the head appears as a moving block whose tile carries the color still held at
        // the base position.
        BlockPos headPos = pos.func_177972_a(direction);
        if (extending) {
            IBlockState head = MDBlock.pistonHead.func_176223_P()
                    .func_177226_a(BlockPistonExtension.field_176387_N, direction)
                    .func_177226_a(BlockPistonExtension.field_176325_b, this.headType());
            world.func_180501_a(headPos,
                    Blocks.field_180384_M.func_176223_P()
                            .func_177226_a(BlockPistonMoving.field_176426_a, direction)
                            .func_177226_a(BlockPistonMoving.field_176425_b, this.headType()),
                    4);
            world.func_175690_a(headPos, new TileEntityDyedPiston(head, direction, true, true, TileColor.get(world, pos)));
        }

        // Neighbor updates wait until every block is placed, so neighbors never react to a
        // half-moved structure.
        for (int index = toDestroy.size() - 1; index >= 0; --index)
            world.func_175685_c(toDestroy.get(index), changed[slot++].func_177230_c(), false);

        for (int index = toMove.size() - 1; index >= 0; --index)
            world.func_175685_c(toMove.get(index), changed[slot++].func_177230_c(), false);

        if (extending) world.func_175685_c(headPos, MDBlock.pistonHead, false);
        return true;
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    /**
     * Every state of this block has a TileEntityColor, and it is the only place the color is
     * stored.
     */
    public boolean hasTileEntity(IBlockState state) { return true; }

    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityColor();
    }

    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world,
            BlockPos pos, IBlockState state, int fortune) {
        // Always drops exactly one stack, colored from the tile entity.
        drops.add(TileColor.stack(this, world, pos, 1));
    }

    /**
     * When harvesting, runs the pre-removal hook and returns true with the block still in place,
     * so func_180657_a can still read the color. Otherwise it falls back to the superclass.
     */
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos,
            EntityPlayer player, boolean willHarvest) {
        if (willHarvest) {
            this.func_176208_a(world, pos, state, player);
            return true;
        }
        return super.removedByPlayer(state, world, pos, player, false);
    }

    public void func_180657_a(World world, EntityPlayer player, BlockPos pos,
            IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        super.func_180657_a(world, player, pos, state, te, stack);
        // Runs after the superclass harvest, so drops are built while the color is still readable.
        TileColor.harvested(world, pos);
    }

    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
        return TileColor.stack(this, world, pos, 1);
    }

    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        TileColor.getSubBlocks(this, items);
    }
}
