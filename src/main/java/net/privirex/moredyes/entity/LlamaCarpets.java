package net.privirex.moredyes.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ContainerHorseChest;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraft.util.EnumActionResult;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.privirex.moredyes.block.BlockColored;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.network.LlamaCarpetMessage;
import net.privirex.moredyes.network.ModNetwork;
import net.privirex.moredyes.reference.ColorStrings;
import net.privirex.moredyes.utility.ColorUtil;

/**
 * Tracks the dye colour of the carpet a llama wears in its carpet slot (1 of its horse chest)
 * and syncs it to the players tracking the llama.
 */
public final class LlamaCarpets {

    /** Slot index of the llama's carpet. */
    private static final int CARPET_SLOT = 1;

    /** Key of the carpet colour in the llama's entity data: last sent on the server, last received on a client. */
    private static final String CARPET_TAG = "MoreDyesCarpet";

    private LlamaCarpets() {
    }

    /** The colour of the carpet worn, or {@code -1} when the slot holds anything else. */
    public static int carpetColor(EntityLlama llama) {
        // Colour is the index into ColorStrings.ALL; -1 when the slot is empty.
        return colorOf(chest(llama).func_70301_a(CARPET_SLOT));
    }

    private static ContainerHorseChest chest(EntityLlama llama) {
        return ObfuscationReflectionHelper.getPrivateValue(AbstractHorse.class, llama, "field_110296_bG");
    }

    /** The colour of one of the mod's carpets, or {@code -1} for any other stack. */
    private static int colorOf(ItemStack stack) {
        if (stack.func_190926_b()) {
            return -1;
        }
        // Null entries are skipped and the first matching group wins.
        for (int g = 0; g < MDBlock.carpet.length; g++) {
            if (MDBlock.carpet[g] != null && stack.func_77973_b() == Item.func_150898_a(MDBlock.carpet[g])) {
                return ((BlockColored) MDBlock.carpet[g]).getColorIndex(stack.func_77960_j());
            }
        }
        return -1;
    }

    /** The stored carpet colour, or {@code -1}. */
    private static int stored(EntityLlama llama) {
        return llama.getEntityData().func_74764_b(CARPET_TAG) ? llama.getEntityData().func_74762_e(CARPET_TAG) : -1;
    }

    /** Stores a carpet colour; on a client this is what the renderer draws. */
    public static void store(EntityLlama llama, int color) {
        llama.getEntityData().func_74768_a(CARPET_TAG, color);
    }

    /** The packed {@code 0xRRGGBB} of the carpet a client was told of, negative when there is none. */
    public static int clientColor(EntityLlama llama) {
        int color = stored(llama);
        return color >= 0 && color < ColorStrings.ALL.length ? ColorUtil.fromHex(ColorStrings.ALL[color]) : -1;
    }

    /**
     * Re-reads the carpet slot after its equipment changes and resyncs every
     * tracking client when the colour (or the absence of one) actually changed.
     */
    public static void changed(EntityLlama llama) {
        // Runs on the server only; clients learn the colour from the packet.
        if (llama.field_70170_p.field_72995_K) {
            return;
        }
        int color = carpetColor(llama);
        // An unchanged colour sends nothing, so repeated equipment updates cost no traffic.
        if (stored(llama) == color) {
            return;
        }
        // Stored before sending, so a later call with the same carpet returns early.
        store(llama, color);
        // -1 is sent too, so clients also hear when a carpet is removed.
        ModNetwork.CHANNEL.sendToAllTracking(new LlamaCarpetMessage(llama.func_145782_y(), color), llama);
    }

    /** Sends the current carpet colour when a player starts seeing the llama. */
    public static void startedSeeing(EntityLlama llama, EntityPlayerMP player) {
        int color = carpetColor(llama);
        // Nothing is sent for -1, so a newly tracking player only gets a packet for a recognised
        // carpet.
        if (color >= 0) {
            ModNetwork.CHANNEL.sendTo(new LlamaCarpetMessage(llama.func_145782_y(), color), player);
        }
    }

    /** Each server tick of a llama rechecks its carpet. */
    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        EntityLivingBase entity = event.getEntityLiving();
        if (entity instanceof EntityLlama) {
            changed((EntityLlama) entity);
        }
    }

    /**
     * A player right-clicking a tame llama with one of the mod's carpets puts one on, since the
     * llama's own decor slot takes only the vanilla carpet; a carpet it wore goes back to the player.
     */
    @SubscribeEvent
    public static void onInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof EntityLlama) || colorOf(event.getItemStack()) < 0) {
            return;
        }
        EntityLlama llama = (EntityLlama) event.getTarget();
        if (!llama.func_110248_bS()) {
            return;
        }
        // Only the server changes the slot and the held stack; both sides take the click.
        if (!event.getWorld().field_72995_K) {
            EntityPlayer player = event.getEntityPlayer();
            ItemStack held = event.getItemStack();
            ContainerHorseChest chest = chest(llama);
            ItemStack worn = chest.func_70301_a(CARPET_SLOT);
            ItemStack carpet = held.func_77946_l();
            carpet.func_190920_e(1);
            chest.func_70299_a(CARPET_SLOT, carpet);
            if (!player.field_71075_bZ.field_75098_d) {
                held.func_190918_g(1);
            }
            if (!worn.func_190926_b() && !player.func_191521_c(worn)) {
                player.func_71019_a(worn, false);
            }
        }
        event.setCanceled(true);
        event.setCancellationResult(EnumActionResult.SUCCESS);
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (event.getTarget() instanceof EntityLlama && event.getEntityPlayer() instanceof EntityPlayerMP) {
            startedSeeing((EntityLlama) event.getTarget(), (EntityPlayerMP) event.getEntityPlayer());
        }
    }
}
