/*
 * Colored piston head tied to the piston of its own color. base picks from
 * MDBlock.stickyPistonArray or MDBlock.pistonArray by the head's field_12224 value. isAttached
 * accepts the block behind only if it is that piston, extended and facing the same way. Breaking,
 * replacement, the survival check and the picked item all rely on these two helpers.
 */
package net.privirex.moredyes.block;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2665;
import net.minecraft.class_2671;
import net.minecraft.class_2680;
import net.minecraft.class_2764;
import net.minecraft.class_4538;

public class BlockPistonHead extends class_2671 {
    private final int color;

    public BlockPistonHead(int color) {
        super(MDBlock.copy(class_2246.field_10379));
        this.color = color;
    }

    private BlockPiston base(class_2680 head) {
        return head.method_11654(field_12224) == class_2764.field_12634 ? MDBlock.stickyPistonArray[color] : MDBlock.pistonArray[color];
    }

    /**
     * All three tests must pass, so a piston of another color or type behind the head does not
     * count.
     */
    private boolean isAttached(class_2680 head, class_2680 behind) {
        return behind.method_27852(base(head)) && behind.method_11654(class_2665.field_12191) && behind.method_11654(field_10927) == head.method_11654(field_10927);
    }

    @Override
    public void method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        class_2338 behind = pos.method_10093(state.method_11654(field_10927).method_10153());
        // Applies only for a player whose method_31549().field_7477 is set; the base is broken
        // with false here, while method_9536 below passes true.
        if (!level.field_9236 && player.method_31549().field_7477 && isAttached(state, level.method_8320(behind))) {
            level.method_22352(behind, false);
        }
        super.method_9576(level, pos, state, player);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        super.method_9536(state, level, pos, newState, isMoving);
        class_2338 behind = pos.method_10093(state.method_11654(field_10927).method_10153());
        // Skipped when the new state is still this block, so property changes of the head leave
        // the base in place.
        if (!state.method_27852(newState.method_26204()) && isAttached(state, level.method_8320(behind))) {
            level.method_22352(behind, true);
        }
    }

    public boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
        class_2680 behind = level.method_8320(pos.method_10093(state.method_11654(field_10927).method_10153()));
        // Also true in front of a class_2246.field_10008 whose field_10927 matches the head's.
        return isAttached(state, behind) || behind.method_27852(class_2246.field_10008) && behind.method_11654(class_2665.field_10927) == state.method_11654(field_10927);
    }

    public class_1799 method_9574(class_1922 worldView, class_2338 pos, class_2680 state) {
        return new class_1799(base(state));
    }
}
