/*
 * Keeps an optional wood identifier, both on a placed block entity and on item stacks, under the
 * "Wood" key, and treats oak_planks as the default that is never written. method_11014 and
 * method_11007 read and write the instance field. The static woodOf and setWood do the same on a
 * stack's "BlockEntityTag" compound. In both places a missing entry reads back as null.
 */
package net.privirex.moredyes.tileentity;

import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2587;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public class DyedBedBlockEntity extends class_2587 {
   public static final String WOOD = "Wood";
   private static final String BLOCK_ENTITY_TAG = "BlockEntityTag";
   public static final class_2960 OAK = new class_2960("oak_planks");
   /**
    * Null means the default oak wood.
    */
   @Nullable
   private class_2960 wood;

   public DyedBedBlockEntity(class_2338 pos, class_2680 state) {
      super(pos, state);
   }

   @Nullable
   public class_2960 getWood() {
      return this.wood;
   }

   public void setWood(@Nullable class_2960 wood) {
      // oak is the default and is not stored
      this.wood = OAK.equals(wood) ? null : wood;
      this.method_5431();
   }

   @Override
   public class_2591<?> method_11017() {
      return ModTileEntities.BED;
   }

   public void method_11014(class_2487 tag) {
      super.method_11014(tag);
      // The field is cleared when the tag has no Wood entry, so wood from an earlier load is not
      // kept.
      this.wood = tag.method_10545(WOOD) ? class_2960.method_12829(tag.method_10558(WOOD)) : null;
   }

   protected void method_11007(class_2487 tag) {
      super.method_11007(tag);
      // Null writes nothing, so oak beds carry no Wood key and load back as null.
      if (this.wood != null) {
         tag.method_10582(WOOD, this.wood.toString());
      }
   }

   public class_2487 method_16887() {
      return this.method_38244();
   }

   @Nullable
   public static class_2960 woodOf(class_1799 stack) {
      class_2487 tag = class_1747.method_38072(stack);
      // A stack with no block entity tag, or with no Wood entry in it, reads as null.
      return tag != null && tag.method_10545(WOOD) ? class_2960.method_12829(tag.method_10558(WOOD)) : null;
   }

   public static void setWood(class_1799 stack, @Nullable class_2960 wood) {
      if (wood != null && !OAK.equals(wood)) {
         stack.method_7911(BLOCK_ENTITY_TAG).method_10582(WOOD, wood.toString());
      } else {
         // drop the wood entry and remove the block entity tag if it is left empty
         class_2487 nbt = stack.method_7941(BLOCK_ENTITY_TAG);
         if (nbt != null) {
            nbt.method_10551(WOOD);
            if (nbt.method_33133()) {
               stack.method_7983(BLOCK_ENTITY_TAG);
            }
         }
      }
   }

   public class_2596 method_38235() {
      return super.method_38237();
   }
}
