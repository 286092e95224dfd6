/*
 * Drives a dyed piston and a dyed sticky piston through one full push and retract in the host
 * world and checks that color 9 survives every stage: the item, the placed base, the moving head
 * and base, the pick result and the drop. placeAndExtend and unpowerAndSettle must run in that
 * order, because the second assumes the powered, extended piston that the first leaves at BASE,
 * with wool pushed to FAR. Each test starts with placeAndExtend and then checks the end state for
 * its own block.
 */
package net.privirex.moredyes.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

/** Dyed pistons. */
class DyedPistonTest extends TileBlockHost {

    /**
     * BASE is where a piston placed on FLOOR's UP face lands. HEAD and FAR are the next two cells
     * along EAST, the way the piston pushes. POWER is the cell behind it on the WEST side, so the
     * power source never sits in the push path.
     */
    static final BlockPos BASE = FLOOR.func_177984_a();
    static final BlockPos HEAD = BASE.func_177972_a(EnumFacing.EAST);
    static final BlockPos FAR = HEAD.func_177972_a(EnumFacing.EAST);
    static final BlockPos POWER = BASE.func_177972_a(EnumFacing.WEST);

    /** Places a piston of color 9 facing east with wool in front, powers it and lets it settle. */
    void placeAndExtend(Block piston) {
        // This is set on the player before use so that the placed piston comes out facing EAST,
        // which the assertion after placement pins down.
        player.field_70177_z = 90.0F;
        use(new ItemStack(piston, 1, 9), FLOOR, EnumFacing.UP);
        assertEquals(EnumFacing.EAST, world.func_180495_p(BASE).func_177229_b(BlockPistonBase.field_176387_N));
        world.func_175656_a(HEAD, Blocks.field_150325_L.func_176223_P());
        // One tick after power arrives, the base must already report extended while HEAD still
        // holds the moving head, and that head must carry color 9.
        world.setRedstonePower(POWER, 15);
        world.tick();
        assertTrue(world.func_180495_p(BASE).func_177229_b(BlockPistonBase.field_176320_b));
        assertEquals(9, TileColor.get(world, HEAD), "the extending head keeps its color");
        // Two more ticks finish the move: the dyed head stands at HEAD and the wool has reached
        // FAR.
        world.tick(2);
        assertSame(MDBlock.pistonHead, world.func_180495_p(HEAD).func_177230_c());
        assertSame(Blocks.field_150325_L, world.func_180495_p(FAR).func_177230_c());
        assertEquals(9, TileColor.get(world, BASE));
    }

    void unpowerAndSettle() {
        // Cutting power lets the base cell turn into the moving block for one tick, and its color
        // must survive that change, as the next assertions check.
        world.setRedstonePower(POWER, 0);
        world.tick();
        assertSame(Blocks.field_180384_M, world.func_180495_p(BASE).func_177230_c());
        assertEquals(9, TileColor.get(world, BASE), "the moving base keeps its color");
        // After two more ticks the retraction is done and the base reports not extended, still
        // with color 9.
        world.tick(2);
        assertFalse(world.func_180495_p(BASE).func_177229_b(BlockPistonBase.field_176320_b));
        assertEquals(9, TileColor.get(world, BASE));
    }

    @Test
    void pistonPushesAndRetractsKeepingItsColor() {
        placeAndExtend(MDBlock.piston);
        // Pick-block on the extended head must give the base's piston item with color 9, not a
        // head item.
        ItemStack picked = MDBlock.pistonHead.func_185473_a(world, HEAD, world.func_180495_p(HEAD));
        assertSame(Item.func_150898_a(MDBlock.piston), picked.func_77973_b());
        assertEquals(9, picked.func_77960_j());
        // A plain piston retracts alone, so HEAD ends empty and the wool stays at FAR.
        unpowerAndSettle();
        assertSame(MDBlock.piston, world.func_180495_p(BASE).func_177230_c());
        assertTrue(world.func_175623_d(HEAD));
        assertSame(Blocks.field_150325_L, world.func_180495_p(FAR).func_177230_c());
    }

    @Test
    void stickyPistonPullsTheBlockBack() {
        // The sticky piston pulls the wool back from FAR into HEAD and leaves FAR empty.
        placeAndExtend(MDBlock.stickyPiston);
        unpowerAndSettle();
        assertSame(MDBlock.stickyPiston, world.func_180495_p(BASE).func_177230_c());
        assertSame(Blocks.field_150325_L, world.func_180495_p(HEAD).func_177230_c());
        assertTrue(world.func_175623_d(FAR));
    }

    @Test
    void breakingTheHeadBreaksTheBaseWhichDropsItsColor() {
        placeAndExtend(MDBlock.piston);
        // Breaking only the head must remove the base too, and exactly one stack drops: the piston
        // item with damage 9.
        world.breakBlock(HEAD, player);
        assertTrue(world.func_175623_d(HEAD) && world.func_175623_d(BASE));
        List<ItemStack> drops = drops();
        assertEquals(1, drops.size());
        assertSame(Item.func_150898_a(MDBlock.piston), drops.get(0).func_77973_b());
        assertEquals(9, drops.get(0).func_77960_j());
    }
}
