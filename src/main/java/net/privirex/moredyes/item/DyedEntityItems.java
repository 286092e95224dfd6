package net.privirex.moredyes.item;

import net.minecraft.class_1746;
import net.minecraft.class_1747;
import net.minecraft.class_1748;
import net.minecraft.class_1792;
import net.minecraft.class_2248;

/**
 * Item classes for the dyed beds, banners and shulker boxes.
 */
public final class DyedEntityItems {

    private DyedEntityItems() {
    }

    /** A bed item that stacks to one. */
    public static class Bed extends class_1748 {
        public Bed(class_2248 block, class_1792.class_1793 settings) {
            // The stack size is set on the settings before the parent constructor receives them.
            super(block, settings.method_7889(1));
        }
    }

    /** A banner item stacking to 16; places the floor or the wall form. */
    public static class Banner extends class_1746 {
        /**
         * The floor block comes first and the wall block second.
         */
        public Banner(class_2248 block, class_2248 wall, class_1792.class_1793 settings) {
            super(block, wall, settings.method_7889(16));
        }
    }

    /** A shulker box item that stacks to one. */
    public static class ShulkerBox extends class_1747 {
        public ShulkerBox(class_2248 block, class_1792.class_1793 settings) {
            super(block, settings.method_7889(1));
        }
    }
}
