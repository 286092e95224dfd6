package net.privirex.moredyes.handler;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCauldron;
import net.minecraft.block.BlockShulkerBox;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityBanner;
import net.minecraft.util.EnumActionResult;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.item.MDItem;
import net.privirex.moredyes.tileentity.TileEntityDyedBed;

/**
 * Washes this mod's dyed items in a water-filled cauldron, using up one water level per wash.
 */
public class CauldronWashHandler
{
    /** Which item results from washing the given one, or null when it cannot be washed. */
    private static ItemStack washed(ItemStack held)
    {
        // A dyed bed washes to a white bed of the same wood.
        if (held.func_77973_b() == MDItem.bed)
        {
            // This is null when the bed carries no wood.
            String wood = TileEntityDyedBed.woodOf(held);

            if (wood == null)
            {
                // Without a wood it washes to the plain white bed.
                return new ItemStack(Items.field_151104_aV, 1, 0);
            }

            // The result is the mod's bed in vanilla white, with the wood recorded on it.
            ItemStack white = TileEntityDyedBed.vanillaColorBed(EnumDyeColor.WHITE);
            TileEntityDyedBed.setWood(white, wood);
            return white;
        }

        if (held.func_77973_b() == MDItem.banner)
        {
            // A dyed banner washes to the white (metadata 15) vanilla banner.
            return new ItemStack(Items.field_179564_cE, 1, 15);
        }

        // Blocks without a WASHED entry yield null, and the click is then left to vanilla.
        Block block = Block.func_149634_a(held.func_77973_b());
        ItemStack washed = MDBlock.WASHED.get(block);

        // Shulker boxes and the listed blocks keep the item's tag, and with it their contents.
        boolean carry = block instanceof BlockShulkerBox || MDBlock.WASH_KEEPS_NBT.contains(block);
        if (washed != null && carry && held.func_77942_o())
        {
            // The template is copied before the tag is set, so the shared WASHED entry stays
            // unchanged.
            washed = washed.func_77946_l();
            washed.func_77982_d(held.func_77978_p().func_74737_b());
        }
        return washed;
    }

    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event)
    {
        World world = event.getWorld();
        IBlockState state = world.func_180495_p(event.getPos());

        if (state.func_177230_c() != Blocks.field_150383_bp) return;

        int water = state.func_177229_b(BlockCauldron.field_176591_a);
        ItemStack held = event.getItemStack();

        // An empty cauldron or an empty hand leaves the click to vanilla.
        if (water > 0 && !held.func_190926_b())
        {
            ItemStack washed = washed(held);

            if (washed == null) return;

            // The event is cancelled on both sides so vanilla's cauldron handling does not run.
            // Only the server changes items and water.
            event.setCanceled(true);
            event.setCancellationResult(EnumActionResult.SUCCESS);

            if (world.field_72995_K) return;

            EntityPlayer player = event.getEntityPlayer();

            // A banner without patterns takes the other branch, where the whole stack becomes
            // white banners.
            if (held.func_77973_b() == MDItem.banner
                    && TileEntityBanner.func_175113_c(held) > 0)
            {
                // A banner with patterns loses its last pattern; one banner of the stack is
                // washed at a time.
                ItemStack banner = held.func_77946_l();
                banner.func_190920_e(1);
                TileEntityBanner.func_175117_e(banner);

                // Creative players keep the original stack and also receive the washed copy.
                if (!player.field_71075_bZ.field_75098_d) held.func_190918_g(1);
                // If that was the last banner, the washed one takes its slot. Otherwise it goes
                // into the inventory, or is dropped when the inventory is full.
                if (held.func_190926_b())
                {
                    player.func_184611_a(event.getHand(), banner);
                }
                else if (!player.field_71071_by.func_70441_a(banner))
                {
                    player.func_71019_a(banner, false);
                }
            }
            else
            {
                // The whole stack is washed at once and keeps its size.
                ItemStack result = washed.func_77946_l();
                result.func_190920_e(held.func_190916_E());
                player.func_184611_a(event.getHand(), result);
            }
            // One water level is used per wash, whatever the stack size, so a level of 3 becomes
            // 2.
            Blocks.field_150383_bp.func_176590_a(world, event.getPos(), state, water - 1);

            // Pushes the changed inventory to the client.
            player.field_71069_bz.func_75142_b();
        }
    }
}
