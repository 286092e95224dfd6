/*
 * Block for one tier of dyed Iron Chests shulker box, whose contents, color, facing and name live
 * in a TileEntityDyedIronShulkerBox subclass made per tier. Placement takes two steps on the same
 * thread: getStateForPlacement stores the clicked face in a ThreadLocal, then func_180633_a copies
 * that face, the stack's color and any custom name onto the new tile. On removal, func_176208_a
 * records whether the player was in creative mode, and func_180663_b reads that flag to decide
 * whether to drop an item from stack() carrying the tile's NBT. getColor, the pick-block stack and
 * the creative tab list all use dye indexes from 0 to ColorStrings.ALL.length - 1.
 */
package net.privirex.moredyes.compat.ironchest;

import cpw.mods.ironchest.IronChest;
import cpw.mods.ironchest.common.tileentity.shulker.TileEntityIronShulkerBox;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.reference.ColorStrings;

public class BlockDyedIronShulkerBox extends Block {

    private final IronShulkerBoxCompat.Tier tier;
    /**
     * The clicked face, written when a placement is computed and read in func_180633_a. It is kept
     * per thread, so the client and the integrated server placing at once don't read each other's.
     */
    private final ThreadLocal<EnumFacing> placedFacing = ThreadLocal.withInitial(() -> EnumFacing.UP);

    /**
     * The name built here, such as "dyed_iron_shulker_box" for IRON, is the same string
     * IronShulkerBoxCompat uses to register the tile entity and as the recipe group.
     */
    public BlockDyedIronShulkerBox(IronShulkerBoxCompat.Tier tier) {
        super(Material.field_151573_f);
        this.tier = tier;
        String name = "dyed_" + tier.id() + "_shulker_box";
        setRegistryName("moredyes", name);
        func_149663_c("moredyes." + name);
        func_149711_c(3.0F);
        func_149672_a(SoundType.field_185852_e);
        func_149647_a(MoreDyes.tabBlocks);
    }

    public IronShulkerBoxCompat.Tier getTier() {
        return this.tier;
    }

    // reads the dye index straight off the tile entity, 0 if there is none
    public static int getColor(IBlockAccess world, BlockPos pos) {
        TileEntity te = world.func_175625_s(pos);
        return te instanceof TileEntityDyedIronShulkerBox ? ((TileEntityDyedIronShulkerBox) te).getDyeIndex() : 0;
    }

    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_176214_u(IBlockState state) { return true; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @SideOnly(Side.CLIENT)
    @Override public boolean func_190946_v(IBlockState state) { return true; }
    @Override public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.ENTITYBLOCK_ANIMATED; }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        TileEntity te = source.func_175625_s(pos);
        // The box's shape comes from the Iron Chests tile entity, which the dyed tile extends, and
        // it can change with the tile's state; without such a tile the Block default
        // field_185505_j is used.
        return te instanceof TileEntityIronShulkerBox ? ((TileEntityIronShulkerBox) te).getBoundingBox() : field_185505_j;
    }

    @Override
    public EnumPushReaction func_149656_h(IBlockState state) { return EnumPushReaction.DESTROY; }

    @Override
    public boolean hasTileEntity(IBlockState state) { return true; }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        try {
            // newInstance needs each tier's tile class to have an accessible no-argument
            // constructor; any reflection failure is rethrown unchecked, so the failure can't go
            // unnoticed.
            return tier.tileClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // opens the Iron Chests GUI for this tier unless a closed lid is blocked
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        // When either flag tested here is set, the click is reported as handled without opening
        // anything.
        if (world.field_72995_K || player.func_175149_v()) return true;
        TileEntity te = world.func_175625_s(pos);
        // Returning false leaves the click unhandled when the tile is missing or is some other
        // kind.
        if (!(te instanceof TileEntityDyedIronShulkerBox)) return false;
        TileEntityDyedIronShulkerBox box = (TileEntityDyedIronShulkerBox) te;
        EnumFacing facing = box.getFacing();
        boolean open = true;
        if (box.getAnimationStatus() == TileEntityIronShulkerBox.AnimationStatus.CLOSED) {
            // A lid-sized box is derived from the full block and the facing's x, y and z steps,
            // then shifted to the neighbouring block the lid opens toward; if the world reports a
            // collision there, the GUI stays shut.
            AxisAlignedBB lid = field_185505_j.func_72321_a(0.5F * facing.func_82601_c(), 0.5F * facing.func_96559_d(), 0.5F * facing.func_82599_e()).func_191195_a(facing.func_82601_c(), facing.func_96559_d(), facing.func_82599_e());
            open = !world.func_184143_b(lid.func_186670_a(pos.func_177972_a(facing)));
        }
        if (open) {
            // The GUI id is the Iron Chests type's ordinal, so it follows the order of that enum
            // rather than this Tier enum.
            player.openGui(IronChest.instance, tier.type.ordinal(), world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }

    // remembers the clicked face so the tile entity can take it once placed
    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        placedFacing.set(facing);
        return this.func_176223_P();
    }

    @Override
    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
        super.func_176213_c(world, pos, state);
        world.func_184138_a(pos, state, state, 3);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityDyedIronShulkerBox) {
            TileEntityDyedIronShulkerBox box = (TileEntityDyedIronShulkerBox) te;
            box.setFacing(placedFacing.get());
            // The color is the stack's value read by func_77960_j, which
            // IronShulkerBoxCompat.stack sets from the color index.
            box.setColor(stack.func_77960_j());
            if (stack.func_82837_s()) box.func_190575_a(stack.func_82833_r());
            box.func_70296_d();
            // The same state is passed as old and new, since only the tile's data changed.
            world.func_184138_a(pos, state, state, 3);
        }
    }

    @Override
    public boolean func_189539_a(IBlockState state, World world, BlockPos pos, int id, int param) {
        super.func_189539_a(state, world, pos, id, param);
        TileEntity te = world.func_175625_s(pos);
        // Without a tile entity the event is refused; otherwise the tile's answer decides.
        return te != null && te.func_145842_c(id, param);
    }

    // build the box item copying the tile's data, so it keeps contents, name, and color
    public static ItemStack stack(IronShulkerBoxCompat.Tier tier, TileEntityDyedIronShulkerBox box) {
        ItemStack stack = IronShulkerBoxCompat.stack(tier, box.getDyeIndex());
        // The whole tile NBT goes under BlockEntityTag, the key ItemDyedIronShulkerBox reads its
        // tooltip item list from.
        stack.func_77983_a("BlockEntityTag", box.saveToNbt(new NBTTagCompound()));
        if (box.func_145818_k_()) stack.func_151001_c(box.func_70005_c_());
        return stack;
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityDyedIronShulkerBox) {
            ((TileEntityDyedIronShulkerBox) te).setDestroyedByCreativePlayer(player.field_71075_bZ.field_75098_d);
            ((TileEntityDyedIronShulkerBox) te).func_184281_d(player);
        }
    }

    // drop the box with contents and name kept; skip it for upgraded boxes, empty unnamed creative breaks, or cleared ones
    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityDyedIronShulkerBox) {
            TileEntityDyedIronShulkerBox box = (TileEntityDyedIronShulkerBox) te;
            // Example: a creative player breaking an empty, unnamed box gets no drop, but the same
            // break of a box holding one item or carrying a name drops it.
            if (!box.isCleared() && !box.beenUpgraded() && !(box.isDestroyedByCreativePlayer() && box.func_191420_l() && !box.func_145818_k_())) {
                func_180635_a(world, pos, stack(tier, box));
            }
            // Cleared whether or not an item was dropped, after stack() has copied the contents.
            box.func_174888_l();
            world.func_175666_e(pos, this);
        }
        super.func_180663_b(world, pos, state);
    }

    /**
     * Left empty so no second, plain box drops alongside the one func_180663_b makes.
     */
    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // handled by func_180663_b, which keeps the inventory
    }

    @Override
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        TileEntity te = world.func_175625_s(pos);
        // With no dyed tile, a color-0 stack with no NBT is returned.
        return te instanceof TileEntityDyedIronShulkerBox ? stack(tier, (TileEntityDyedIronShulkerBox) te) : IronShulkerBoxCompat.stack(tier, 0);
    }

    @Override
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // One creative entry per dye index, in ColorStrings.ALL order.
        for (int color = 0; color < ColorStrings.ALL.length; color++) {
            items.add(IronShulkerBoxCompat.stack(tier, color));
        }
    }

    // explosion-resistant tiers get a very high resistance
    @Override
    public float getExplosionResistance(World world, BlockPos pos, @Nullable Entity exploder, Explosion explosion) {
        // Other tiers fall back to the Block default.
        return tier.type.isExplosionResistant() ? 10000.0F : super.getExplosionResistance(world, pos, exploder, explosion);
    }

    @Override
    public boolean func_149740_M(IBlockState state) { return true; }

    // comparator output from how full the inventory is
    @Override
    public int func_180641_l(IBlockState state, World world, BlockPos pos) {
        return Container.func_178144_a(world.func_175625_s(pos));
    }
}
