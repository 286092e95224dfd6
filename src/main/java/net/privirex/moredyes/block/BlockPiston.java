/*
 * Colored piston that repeats the parent's extend and retract logic so that the head it places is
 * this color's BlockPistonHead. Placement, neighbour changes and being added all go through
 * checkIfExtend, which compares getNeighborSignal with the field_12191 property and queues a block
 * event: id 0 to extend, 1 or 2 to retract. method_9592 runs that event and calls moveBlocks to
 * shift blocks and create moving-block entities. The sticky flag decides whether retraction pulls
 * a block back.
 */
package net.privirex.moredyes.block;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2665;
import net.minecraft.class_2667;
import net.minecraft.class_2669;
import net.minecraft.class_2671;
import net.minecraft.class_2674;
import net.minecraft.class_2680;
import net.minecraft.class_2764;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3619;
import net.minecraft.class_4970;
import net.minecraft.class_5712;
import net.minecraft.class_8235;

public class BlockPiston extends class_2665 {
    /**
     * Fixed at construction; selects the copied properties, the class_2764 type written into head
     * and moving states, and whether retraction may pull.
     */
    private final boolean sticky;
    /**
     * Index into MDBlock.pistonHeadArray for getHead; an index outside that array throws once
     * moveBlocks runs.
     */
    private final int color;

    public BlockPiston(boolean sticky, int color) {
        super(sticky, properties(sticky));
        this.sticky = sticky;
        this.color = color;
    }

    /**
     * Static because it runs inside the super(...) call, before sticky is stored; it copies
     * field_10615 when sticky and field_10560 otherwise.
     */
    private static class_4970.class_2251 properties(boolean sticky) {
        return MDBlock.copy(sticky ? class_2246.field_10615 : class_2246.field_10560);
    }
    public BlockPistonHead getHead() {
        return MDBlock.pistonHeadArray[color];
    }

    public boolean isSticky() {
        return sticky;
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        // Power is checked only when level.field_9236 is false, so only that case queues a block
        // event.
        if (!level.field_9236) {
            checkIfExtend(level, pos, state);
        }
    }

    @Override
    public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 block, class_2338 fromPos, boolean isMoving) {
        if (!level.field_9236) {
            checkIfExtend(level, pos, state);
        }
    }

    @Override
    public void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean isMoving) {
        // Runs only when the old state was another block, so property changes of this piston do
        // not retrigger it, and only while pos has no block entity.
        if (!oldState.method_27852(state.method_26204())) {
            if (!level.field_9236 && level.method_8321(pos) == null) {
                checkIfExtend(level, pos, state);
            }
        }
    }

    /**
     * Queues at most one block event: 0 when powered but not extended, 1 or 2 when unpowered but
     * extended, and none when power and field_12191 agree. The param is direction.method_10146(),
     * which method_9592 decodes again.
     */
    private void checkIfExtend(class_1937 level, class_2338 pos, class_2680 state) {
        class_2350 direction = state.method_11654(field_10927);
        boolean powered = getNeighborSignal(level, pos, direction);
        if (powered && !state.method_11654(field_12191)) {
            if (new class_2674(level, pos, direction, true).method_11537()) {
                level.method_8427(pos, this, 0, direction.method_10146());
            }
        } else if (!powered && state.method_11654(field_12191)) {
            class_2338 armPos = pos.method_10079(direction, 2);
            class_2680 armState = level.method_8320(armPos);
            int event = 1;
            if (armState.method_27852(class_2246.field_10008) && armState.method_11654(class_2665.field_10927) == direction) {
                class_2586 blockEntity = level.method_8321(armPos);
                if (blockEntity instanceof class_2669 moving) {
                    // Event 2 needs the cell two ahead to hold a same-facing
                    // class_2246.field_10008 whose entity reports method_11501 and also one of:
                    // method_11499(0.0F) below 0.5, method_11508() equal to the level time, or
                    // method_14177(). Any other case sends 1.
                    if (moving.method_11501() && (moving.method_11499(0.0F) < 0.5F || level.method_8510() == moving.method_11508() || ((class_3218)level).method_14177())) {
                        event = 2;
                    }
                }
            }

            level.method_8427(pos, this, event, direction.method_10146());
        }
    }

    /**
     * Returns on the first hit over three groups: the neighbours on every side but the front, pos
     * itself with field_11033, then the cells around the block above except pos. Facing north,
     * that makes at most 5 + 1 + 5 = 11 method_49807 calls.
     */
    private boolean getNeighborSignal(class_8235 level, class_2338 pos, class_2350 facing) {
        for(class_2350 side : class_2350.values()) {
            if (side != facing && level.method_49807(pos.method_10093(side), side)) {
                return true;
            }
        }

        if (level.method_49807(pos, class_2350.field_11033)) {
            return true;
        } else {
            class_2338 above = pos.method_10084();

            for(class_2350 side : class_2350.values()) {
                if (side != class_2350.field_11033 && level.method_49807(above.method_10093(side), side)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * When level.field_9236 is false, power is re-read first. A retract event that meets renewed
     * power only stores extendedState and returns false, and an extend event that meets lost power
     * returns false with nothing changed.
     */
    @Override
    public boolean method_9592(class_2680 state, class_1937 level, class_2338 pos, int id, int param) {
        class_2350 direction = state.method_11654(field_10927);
        class_2680 extendedState = state.method_11657(field_12191, true);
        if (!level.field_9236) {
            boolean powered = getNeighborSignal(level, pos, direction);
            if (powered && (id == 1 || id == 2)) {
                level.method_8652(pos, extendedState, 2);
                return false;
            }

            if (!powered && id == 0) {
                return false;
            }
        }

        if (id == 0) {
            // If the blocks cannot move, no state change, sound or game event follows.
            if (!moveBlocks(level, pos, direction, true)) {
                return false;
            }
            level.method_8652(pos, extendedState, 67);
            level.method_8396(null, pos, class_3417.field_15134, class_3419.field_15245, 0.5F, level.field_9229.method_43057() * 0.25F + 0.6F);
            level.method_43276(class_5712.field_28174, pos, class_5712.class_7397.method_43287(extendedState));
        } else if (id == 1 || id == 2) {
            class_2586 headEntity = level.method_8321(pos.method_10093(direction));
            if (headEntity instanceof class_2669) {
                ((class_2669)headEntity).method_11513();
            }

            class_2680 movingState = class_2246.field_10008.method_9564().method_11657(class_2667.field_12196, direction).method_11657(class_2667.field_12197, sticky ? class_2764.field_12634 : class_2764.field_12637);
            level.method_8652(pos, movingState, 20);
            // The entity keeps this class's default state with its facing restored from param & 7,
            // the low three bits of the direction id that checkIfExtend sent (5 & 7 = 5), so the
            // piston that reappears is this colored one.
            level.method_8438(class_2667.method_11489(pos, movingState, method_9564().method_11657(field_10927, class_2350.method_10143(param & 7)), direction, false, true));
            level.method_8408(pos, movingState.method_26204());
            movingState.method_30101(level, pos, 2);
            if (sticky) {
                class_2338 attachPos = pos.method_10079(direction, 2);
                class_2680 attachState = level.method_8320(attachPos);
                boolean stopped = false;
                // When the cell two ahead is a same-facing class_2246.field_10008 whose entity
                // reports method_11501, that entity gets method_11513 and stopped then blocks any
                // pull.
                if (attachState.method_27852(class_2246.field_10008)) {
                    class_2586 attachEntity = level.method_8321(attachPos);
                    if (attachEntity instanceof class_2669) {
                        class_2669 piston = (class_2669)attachEntity;
                        if (piston.method_11498() == direction && piston.method_11501()) {
                            piston.method_11513();
                            stopped = true;
                        }
                    }
                }

                if (!stopped) {
                    // The head cell is only cleared unless all of these hold: the id is 1, the
                    // cell two ahead is not air, method_11484 accepts it, and its method_26223 is
                    // class_3619.field_15974 or it is class_2246.field_10560 or field_10615. So id
                    // 2 never pulls.
                    if (id != 1 || attachState.method_26215() || !method_11484(attachState, level, attachPos, direction.method_10153(), false, direction) || attachState.method_26223() != class_3619.field_15974 && !attachState.method_27852(class_2246.field_10560) && !attachState.method_27852(class_2246.field_10615)) {
                        level.method_8650(pos.method_10093(direction), false);
                    } else {
                        moveBlocks(level, pos, direction, false);
                    }
                }
            } else {
                level.method_8650(pos.method_10093(direction), false);
            }

            level.method_8396(null, pos, class_3417.field_15228, class_3419.field_15245, 0.5F, level.field_9229.method_43057() * 0.15F + 0.6F);
            level.method_43276(class_5712.field_28175, pos, class_5712.class_7397.method_43287(movingState));
        }

        return true;
    }

    /**
     * Moves the blocks that a class_2674 resolves by one cell, along facing when extending and
     * toward the piston otherwise. It returns false if method_11537 fails; otherwise it destroys,
     * moves, clears and updates in fixed phases and returns true.
     */
    private boolean moveBlocks(class_1937 level, class_2338 pos, class_2350 facing, boolean extending) {
        class_2338 headPos = pos.method_10093(facing);
        BlockPistonHead head = getHead();
        // When pulling, a matching head in front becomes class_2246.field_10124 before resolving,
        // and it stays that way even if resolving then fails.
        if (!extending && level.method_8320(headPos).method_27852(head)) {
            level.method_8652(headPos, class_2246.field_10124.method_9564(), 20);
        }

        class_2674 resolver = new class_2674(level, pos, facing, extending);
        if (!resolver.method_11537()) {
            return false;
        } else {
            // Starts as every pushed cell with its original state; cells that receive a moving
            // block are removed, which leaves only the vacated ones.
            Map<class_2338, class_2680> leftBehind = Maps.newHashMap();
            List<class_2338> toPush = resolver.method_11541();
            List<class_2680> pushedStates = Lists.newArrayList();

            class_2338 bPos;
            class_2680 bState;
            for (class_2338 pushPos : toPush) {
                bState = level.method_8320(pushPos);
                pushedStates.add(bState);
                leftBehind.put(pushPos, bState);
            }

            List<class_2338> toDestroy = resolver.method_11536();
            // Destroyed states fill the front slots and pushed states the rest, each in reverse
            // list order, and j reads them back the same way. With 2 destroyed and 3 pushed, slots
            // 0-1 hold toDestroy[1] and toDestroy[0], and slots 2-4 hold toPush[2], toPush[1] and
            // toPush[0].
            class_2680[] affectedStates = new class_2680[toPush.size() + toDestroy.size()];
            class_2350 direction = extending ? facing : facing.method_10153();
            int j = 0;

            // Drops go through method_9610, with the block entity when the state has one;
            // method_31595 is skipped for class_3481.field_21952 states.
            for(int i = toDestroy.size() - 1; i >= 0; --i) {
                bPos = toDestroy.get(i);
                bState = level.method_8320(bPos);
                class_2586 blockEntity = bState.method_31709() ? level.method_8321(bPos) : null;
                method_9610(bState, level, bPos, blockEntity);
                level.method_8652(bPos, class_2246.field_10124.method_9564(), 18);
                level.method_43276(class_5712.field_28165, bPos, class_5712.class_7397.method_43287(bState));
                if (!bState.method_26164(class_3481.field_21952)) {
                    level.method_31595(bPos, bState);
                }

                affectedStates[j++] = bState;
            }

            // Each pushed block's target, one step along direction, gets a moving block whose
            // entity holds the state that pushedStates saved at the same index before any writes.
            for(int i = toPush.size() - 1; i >= 0; --i) {
                bPos = toPush.get(i);
                bState = level.method_8320(bPos);
                class_2338 expected = bPos.method_10093(direction);
                leftBehind.remove(expected);
                class_2680 state = class_2246.field_10008.method_9564().method_11657(class_2665.field_10927, facing);
                level.method_8652(expected, state, 68);
                level.method_8438(class_2667.method_11489(expected, state, pushedStates.get(i), facing, extending, false));
                affectedStates[j++] = bState;
            }

            if (extending) {
                class_2764 pistonType = sticky ? class_2764.field_12634 : class_2764.field_12637;
                class_2680 headState = head.method_9564().method_11657(class_2671.field_10927, facing).method_11657(class_2671.field_12224, pistonType);
                class_2680 movingState = class_2246.field_10008.method_9564().method_11657(class_2667.field_12196, facing).method_11657(class_2667.field_12197, pistonType);
                // Removed from leftBehind so the head's cell is not cleared by the air pass below.
                leftBehind.remove(headPos);
                level.method_8652(headPos, movingState, 68);
                level.method_8438(class_2667.method_11489(headPos, movingState, headState, facing, true, true));
            }

            class_2680 airState = class_2246.field_10124.method_9564();

            // Every vacated cell becomes air before any of them runs the updates in the next loop.
            for(class_2338 rpos : leftBehind.keySet()) {
                level.method_8652(rpos, airState, 82);
            }

            for(Map.Entry<class_2338, class_2680> entry : leftBehind.entrySet()) {
                class_2338 rpos  = entry.getKey();
                class_2680 rstate  = entry.getValue();
                rstate.method_30102(level, rpos, 2);
                airState.method_30101(level, rpos, 2);
                airState.method_30102(level, rpos, 2);
            }

            j = 0;

            for(int i = toDestroy.size() - 1; i >= 0; --i) {
                bState = affectedStates[j++];
                bPos = toDestroy.get(i);
                bState.method_30102(level, bPos, 2);
                level.method_8452(bPos, bState.method_26204());
            }

            for(int i = toPush.size() - 1; i >= 0; --i) {
                level.method_8452(toPush.get(i), affectedStates[j++].method_26204());
            }

            if (extending) {
                level.method_8452(headPos, head);
            }

            return true;
        }
    }
}
