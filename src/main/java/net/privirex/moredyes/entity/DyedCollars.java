package net.privirex.moredyes.entity;

import com.mojang.serialization.Codec;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.privirex.moredyes.color.MixColor;
import net.privirex.moredyes.color.MixColors;
import net.privirex.moredyes.item.MixDyeItem;
import net.privirex.moredyes.mixin.CatAccessor;
import net.privirex.moredyes.mixin.WolfAccessor;

import org.jspecify.annotations.Nullable;

/**
 * Pet collars dyed to a mix color. A synced attachment on the pet
 * carries the color; the owner dyes it with a right-click.
 *
 * <ul>
 *   <li>A {@code MixDyeItem} paints its color; the same color again
 *       changes nothing.</li>
 *   <li>A vanilla dye on a pet with a mix color removes the mix color
 *       and sets the vanilla collar color.</li>
 * </ul>
 */
public final class DyedCollars {
    private static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "moredyes");

    /** The collar's hex color, or "" when not dyed (only non-empty values are saved). */
    private static final Supplier<AttachmentType<String>> COLLAR =
            ATTACHMENTS.register("collar", () -> AttachmentType
                    .builder(() -> "")
                    .serialize(Codec.STRING.fieldOf("hex"), hex -> !hex.isEmpty())
                    .sync(ByteBufCodecs.STRING_UTF8)
                    .build());

    private DyedCollars() {
    }

    public static void register(IEventBus modBus) {
        ATTACHMENTS.register(modBus);
        // Attachments register on the mod bus, but the interaction listener goes on the game bus.
        NeoForge.EVENT_BUS.addListener(DyedCollars::onInteract);
    }

    /** Wolves and cats. */
    public static boolean hasCollar(Entity entity) {
        return entity instanceof Wolf || entity instanceof Cat;
    }

    /** The dye collar, or empty for a bare vanilla-collared pet. */
    public static Optional<MixColor> getColor(TamableAnimal pet) {
        return MixColors.byHex(pet.getData(COLLAR));
    }

    public static void setColor(TamableAnimal pet, @Nullable MixColor color) {
        // Null clears the color by storing "", which the serialize predicate keeps out of saved
        // data.
        pet.setData(COLLAR, color == null ? "" : color.hex());
    }

    private static void onInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof TamableAnimal pet) || !hasCollar(pet)) {
            return;
        }
        ItemStack stack = event.getItemStack();
        Player player = event.getEntity();
        // The pet must be alive, tame and owned by the interacting player; anyone else gets
        // vanilla behaviour.
        if (!pet.isAlive() || !pet.isTame() || !pet.isOwnedBy(player)) {
            return; // owner only
        }
        // The handler runs on both sides. Only the server changes data, and the synced attachment
        // carries the change to clients.
        boolean server = !pet.level().isClientSide();
        DyeColor vanilla = stack.get(DataComponents.DYE);
        if (stack.getItem() instanceof MixDyeItem dye) {
            // Returns without cancelling, so the vanilla interaction still happens.
            if (getColor(pet).filter(dye.color()::equals).isPresent()) {
                return; // same color: no sound, no consume
            }
            if (server) {
                setColor(pet, dye.color());
            }
        } else if (stack.getItem() instanceof DyeItem && vanilla != null && getColor(pet).isPresent()) {
            if (server) {
                setColor(pet, null);
                setVanillaColor(pet, vanilla);
            }
        } else {
            return;
        }
        // Played on both sides, unlike the data changes.
        pet.level().playSound(player, pet, SoundEvents.DYE_USE, SoundSource.PLAYERS, 1.0F, 1.0F);
        if (server) {
            // Only one item is used, and only on the server.
            stack.consume(1, player);
        }
        // Cancelling with SUCCESS stops vanilla from also handling this click.
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }

    /** Sets the pet's vanilla collar color. */
    private static void setVanillaColor(TamableAnimal pet, DyeColor color) {
        // hasCollar admits only wolves and cats, so these two branches cover every pet that
        // reaches here.
        if (pet instanceof Wolf wolf) {
            ((WolfAccessor) wolf).moredyes$setCollarColor(color);
        } else if (pet instanceof Cat cat) {
            ((CatAccessor) cat).moredyes$setCollarColor(color);
        }
    }
}
