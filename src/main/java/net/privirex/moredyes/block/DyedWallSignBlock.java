/*
 * Wall-mounted version of DyedStandingSignBlock, with the same class_4719.field_21676 argument,
 * the same DyedSignBlockEntity and the same ticker lambda.
 */
package net.privirex.moredyes.block;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2551;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2625;
import net.minecraft.class_2680;
import net.minecraft.class_4719;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.privirex.moredyes.tileentity.DyedSignBlockEntity;
import net.privirex.moredyes.tileentity.ModTileEntities;

public class DyedWallSignBlock extends class_2551 {
    public DyedWallSignBlock(class_4970.class_2251 properties) {
        super(properties, class_4719.field_21676);
    }

    /**
     * A new DyedSignBlockEntity per position; its type must match ModTileEntities.SIGN, which the
     * ticker below is keyed on.
     */
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new DyedSignBlockEntity(pos, state);
    }

    /**
     * The ticker delegates to the static class_2625.method_49837, so ticking logic is shared with
     * class_2625.
     */
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> blockEntityType) {
        return method_31618(blockEntityType, ModTileEntities.SIGN, (lvl, pos, blockState, entity) -> class_2625.method_49837(lvl, pos, blockState, entity));
    }
}
