/*
 * Adds nothing to its superclass; the constructor passes the block and settings through unchanged.
 */
package net.privirex.moredyes.item;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;

public class ChestItem extends class_1747 {
    public ChestItem (class_2248 block, class_1792.class_1793 settings)
    {
        super(block, settings);
    }
}
