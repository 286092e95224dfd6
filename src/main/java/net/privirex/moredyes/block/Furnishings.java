/*
 * setup adds the mod's dyed beds, banners, wall banners and shulker boxes to existing game tables.
 * These are the field_19315 sets of three class_2591 types, class_2315 via method_10009, the
 * class_5620.field_27776 map, and a class_7477 set of bed states built in addHomes. Null array
 * slots are skipped throughout.
 */
package net.privirex.moredyes.block;

import com.google.common.collect.ImmutableSet;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2215;
import net.minecraft.class_2244;
import net.minecraft.class_2248;
import net.minecraft.class_2315;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_2970;
import net.minecraft.class_5620;
import net.minecraft.class_7477;
import net.minecraft.class_7923;

public final class Furnishings {

    private Furnishings() {
    }

    public static void setup() {
        addValidBlocks(class_2591.field_11910, MDBlock.bedArray);
        addValidBlocks(class_2591.field_11905, MDBlock.bannerArray);
        addValidBlocks(class_2591.field_11905, MDBlock.wallBannerArray);
        addValidBlocks(class_2591.field_11896, MDBlock.shulkerBoxArray);
        for (DyedShulkerBoxBlock block : MDBlock.shulkerBoxArray) {
            if (block != null) {
                class_2315.method_10009(block, new class_2970());
                // Keyed by the block's item from method_8389; a repeated put replaces the earlier
                // value rather than adding a second one.
                class_5620.field_27776.put(block.method_8389(), class_5620.field_27780);
            }
        }
        for (class_2215 block : MDBlock.bannerArray) {
            if (block != null) {
                class_5620.field_27776.put(block.method_8389(), class_5620.field_27781);
            }
        }
        addHomes();
    }

    /**
     * Rebuilds the whole set and reassigns the field, with existing members first and then
     * non-null blocks; ImmutableSet ignores repeats, so running it twice adds nothing new.
     */
    private static void addValidBlocks(class_2591<?> type, class_2248[] blocks) {
        var builder = ImmutableSet.<class_2248>builder();
        builder.addAll(type.field_19315);
        for (class_2248 block : blocks) {
            if (block != null) {
                builder.add(block);
            }
        }
        type.field_19315 = builder.build();
    }

    private static void addHomes() {
        Set<class_2680> beds = new HashSet<>();
        for (class_2248 bedBlock : MDBlock.beds()) {
            if (bedBlock != null) {
                for (class_2680 state : bedBlock.method_9595().method_11662()) {
                    // Keeps only states whose field_9967 equals class_2742.field_12560, taken from
                    // every state method_11662 lists for each non-null bed.
                    if (state.method_11654(class_2244.field_9967) == class_2742.field_12560) {
                        beds.add(state);
                    }
                }
            }
        }
        class_7477.method_43990(class_7923.field_41128.method_40290(class_7477.field_39291), beds);
    }

}
