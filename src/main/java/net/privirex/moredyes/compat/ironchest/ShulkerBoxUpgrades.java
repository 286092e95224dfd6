/*
 * Handles right-clicks made with an Iron Chests shulker-box changer on a dyed shulker box and, on
 * the server, replaces the box with the dyed box of the changer's target tier. The event handler
 * first resolves the target tier. It then reads the box colour through colorOf, which also checks
 * that the changer accepts the box's current tier, and it refuses any box that is not fully
 * closed. upgrade moves the contents, facing, custom name and colour from the old tile to the
 * newly placed one, and uses up one changer unless the player is in creative mode.
 */
package net.privirex.moredyes.compat.ironchest;

import cpw.mods.ironchest.common.blocks.shulker.IronShulkerBoxType;
import cpw.mods.ironchest.common.items.ShulkerBoxChangerType;
import cpw.mods.ironchest.common.items.shulker.ItemShulkerBoxChanger;
import cpw.mods.ironchest.common.tileentity.shulker.TileEntityIronShulkerBox;

import net.minecraft.block.BlockShulkerBox;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityShulkerBox;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.privirex.moredyes.block.BlockDyedShulkerBox;
import net.privirex.moredyes.tileentity.TileEntityDyedShulkerBox;

/**
 * Lets the Iron Chests shulker-box changers upgrade a dyed shulker box (dyed vanilla or dyed iron
 * tier) into the dyed box of the changer's target tier, keeping its colour.
 */
public final class ShulkerBoxUpgrades {

    private ShulkerBoxUpgrades() {}

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        ItemStack stack = event.getItemStack();
        // Only changer items are handled; every other right-click returns here without being
        // touched.
        if (!(stack.func_77973_b() instanceof ItemShulkerBoxChanger)) return;
        ShulkerBoxChangerType upgrade = ((ItemShulkerBoxChanger) stack.func_77973_b()).type;
        IronShulkerBoxCompat.Tier target = IronShulkerBoxCompat.Tier.of(upgrade.target);
        World world = event.getWorld();
        BlockPos pos = event.getPos();
        IBlockState state = world.func_180495_p(pos);
        TileEntity te = world.func_175625_s(pos);
        int color = colorOf(state, te, upgrade);
        // If any of the three checks fails, the event is left uncancelled and nothing in the world
        // changes.
        if (target == null || color < 0 || isOpen(te)) return;

        // The event is cancelled with a success result on both client and server once the box
        // qualifies, so the click is consumed on each side, but only the server goes on to replace
        // the block.
        event.setCanceled(true);
        event.setCancellationResult(EnumActionResult.SUCCESS);
        if (world.field_72995_K) return;
        upgrade(world, pos, state, te, target, color, event.getEntityPlayer(), stack);
    }

    /** Colour of the box the upgrade acts on, or -1 if the box doesn't match or can't be upgraded. */
    private static int colorOf(IBlockState state, TileEntity te, ShulkerBoxChangerType upgrade) {
        // A dyed iron-tier box qualifies only if the changer accepts that box's tier, and a dyed
        // vanilla box only if the changer accepts VANILLA; a rejected tier gives -1 even though
        // the colour is known.
        if (state.func_177230_c() instanceof BlockDyedIronShulkerBox
                && te instanceof TileEntityDyedIronShulkerBox) {
            return upgrade.canUpgrade(((BlockDyedIronShulkerBox) state.func_177230_c()).getTier().type)
                    ? ((TileEntityDyedIronShulkerBox) te).getDyeIndex() : -1;
        }
        if (state.func_177230_c() instanceof BlockDyedShulkerBox
                && te instanceof TileEntityDyedShulkerBox
                && upgrade.canUpgrade(IronShulkerBoxType.VANILLA)) {
            return ((TileEntityDyedShulkerBox) te).getColorIndex();
        }
        return -1;
    }

    private static boolean isOpen(TileEntity te) {
        // Any animation state other than CLOSED counts as open, including a box partway through
        // opening or closing; a tile of neither type counts as closed.
        if (te instanceof TileEntityIronShulkerBox) {
            return ((TileEntityIronShulkerBox) te).getAnimationStatus()
                    != TileEntityIronShulkerBox.AnimationStatus.CLOSED;
        }
        return te instanceof TileEntityShulkerBox
                && ((TileEntityShulkerBox) te).func_190591_p()
                        != TileEntityShulkerBox.AnimationStatus.CLOSED;
    }

    /** Replaces the box with a dyed box of {@code target}, keeping contents, facing, name and colour. */
    private static void upgrade(World world, BlockPos pos, IBlockState state, TileEntity te,
            IronShulkerBoxCompat.Tier target, int color, EntityPlayer player, ItemStack upgrade) {
        NonNullList<ItemStack> items;
        EnumFacing facing;
        String name;
        // The contents are copied before the old box is emptied, so the copy is what reaches the
        // new box and nothing remains in the tile that is about to be removed.
        if (te instanceof TileEntityDyedIronShulkerBox) {
            TileEntityDyedIronShulkerBox box = (TileEntityDyedIronShulkerBox) te;
            items = copy(box.func_190576_q());
            facing = box.getFacing();
            name = box.func_145818_k_() ? box.func_70005_c_() : null;
            box.setHasBeenUpgraded();
            box.func_174888_l();
        } else {
            // Reached only for a dyed vanilla box, because colorOf returned -1 for everything
            // else; the facing comes from the block state rather than from the tile.
            TileEntityShulkerBox box = (TileEntityShulkerBox) te;
            items = NonNullList.func_191197_a(box.func_70302_i_(), ItemStack.field_190927_a);
            for (int slot = 0; slot < items.size(); slot++) items.set(slot, box.func_70301_a(slot));
            facing = state.func_177229_b(BlockShulkerBox.field_190957_a);
            name = box.func_145818_k_() ? box.func_70005_c_() : null;
            box.func_174888_l();
        }
        // The old tile is removed before the block is set to air, and the new block is then placed
        // with flag 3 so that neighbours and clients are notified.
        te.func_145836_u();
        world.func_175713_t(pos);
        world.func_175698_g(pos);

        IBlockState boxState = target.block.func_176223_P();
        world.func_180501_a(pos, boxState, 3);
        TileEntity placed = world.func_175625_s(pos);
        // Contents, facing, colour and name are applied only if the placed tile is a dyed iron
        // box; a block update then sends the new tile data, colour included, to clients.
        if (placed instanceof TileEntityDyedIronShulkerBox) {
            TileEntityDyedIronShulkerBox box = (TileEntityDyedIronShulkerBox) placed;
            box.setContents(items);
            box.setFacing(facing);
            box.setColor(color);
            if (name != null) box.func_190575_a(name);
            box.func_70296_d();
            world.func_184138_a(pos, boxState, boxState, 3);
        }

        // Creative-mode players keep the changer; every other player loses one from the held
        // stack.
        if (!player.field_71075_bZ.field_75098_d) upgrade.func_190918_g(1);
    }

    /**
     * Builds a new list of the same size holding the same stack objects, so emptying the source
     * list afterwards leaves the copy intact; the stacks themselves are not cloned.
     */
    private static NonNullList<ItemStack> copy(NonNullList<ItemStack> items) {
        NonNullList<ItemStack> copy = NonNullList.func_191197_a(items.size(), ItemStack.field_190927_a);
        for (int slot = 0; slot < items.size(); slot++) copy.set(slot, items.get(slot));
        return copy;
    }
}
