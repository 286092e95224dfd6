/*
 * Builds sign block entities with type ModTileEntities.SIGN passed to the superclass constructor,
 * and returns the superclass's method_38249 result from method_38235.
 */
package net.privirex.moredyes.tileentity;

import net.minecraft.class_2338;
import net.minecraft.class_2596;
import net.minecraft.class_2625;
import net.minecraft.class_2680;

public class DyedSignBlockEntity extends class_2625 {
   public DyedSignBlockEntity(class_2338 pos, class_2680 state) {
      super(ModTileEntities.SIGN, pos, state);
   }

   public class_2596 method_38235() {
      return super.method_38249();
   }
}
