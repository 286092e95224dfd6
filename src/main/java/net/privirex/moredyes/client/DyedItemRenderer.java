package net.privirex.moredyes.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1747;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_2215;
import net.minecraft.class_2244;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2480;
import net.minecraft.class_2573;
import net.minecraft.class_2586;
import net.minecraft.class_2587;
import net.minecraft.class_2627;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.privirex.moredyes.block.DyedBedBlock;
import net.privirex.moredyes.block.DyedBedBlockEntity;

/**
 * Item rendering for the tinted families that are also block entities:
 * beds, banners and shulker boxes.
 *
 * A block-entity instance matching the held block's family is built once and
 * cached, the stack-specific data is copied onto it, and it is handed to the
 * block-entity render dispatcher.
 */
public class DyedItemRenderer {
    /**
     * One entity per block, built on first use and reused for every later stack of that block, so
     * stack data must be copied onto it on each render.
     */
    private final Map<class_2248, class_2586> entities = new HashMap<>();

    public void render(class_1799 stack, class_4587 matrices, class_4597 buffers, int light, int overlay) {
        if (!(stack.method_7909() instanceof class_1747 item)) {
            return;
        }
        class_2248 block = item.method_7711();
        class_2586 entity = entities.computeIfAbsent(block, b -> {
            // Tested before the wider family checks. If a dyed bed also matched one of them, it
            // would otherwise get the plain entity.
            if (b instanceof DyedBedBlock) {
                return new DyedBedBlockEntity(class_2338.field_10980, b.method_9564());
            }
            if (b instanceof class_2244) {
                return new class_2587(class_2338.field_10980, b.method_9564());
            }
            if (b instanceof class_2215) {
                return new class_2573(class_2338.field_10980, b.method_9564());
            }
            if (b instanceof class_2480) {
                return new class_2627(class_2338.field_10980, b.method_9564());
            }
            // A null result stores no mapping, so blocks outside these families rerun this factory
            // on every render and draw nothing.
            return null;
        });
        if (entity instanceof DyedBedBlockEntity bed) {
            // Set on every call because the cached entity is shared. Otherwise the previous
            // stack's wood would show.
            bed.setWood(DyedBedBlockEntity.woodOf(stack));
        }
        if (entity instanceof class_2573 banner) {
            // Reapplied on every call for the same reason as the bed's wood.
            banner.method_10913(stack, class_1767.field_7952);  // bases and patterns
        }
        if (entity != null) {
            class_310.method_1551().method_31975().method_23077(entity, matrices, buffers, light, overlay);
        }
    }
}
