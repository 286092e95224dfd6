/*
 * Gives every block test a fresh world before each test. The mod is loaded against that test's own
 * temporary config directory, then a new world gets one player at (20, 64, 20) and a 9 by 9 dirt
 * layer at y 63, spanning -4 to 4 in both x and z. use sends a right-click on a block face through
 * the held item's use. drops collects the item entities and removes them, so each call returns
 * only what fell since the previous call.
 */
package net.privirex.moredyes.block;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.privirex.moredyes.MoreDyes;

/** Shared set-up of the block tests: the mod started, a dirt floor at y 63, a survival player. */
abstract class TileBlockHost {

    /**
     * FLOOR is the center cell of the dirt layer.
     */
    static final BlockPos FLOOR = new BlockPos(0, 63, 0);

    /**
     * JUnit makes a new directory for each test, so a config written by one test never reaches the
     * next.
     */
    @TempDir
    Path config;
    World world;
    EntityPlayer player;

    @BeforeEach
    void start() {
        // The mod is loaded again for every test, with that test's config directory.
        StandInLoader.load(MoreDyes.class.getName(), Side.SERVER, config.toFile());
        world = new World(false);
        player = new EntityPlayer(world, "steve");
        world.func_72838_d(player);
        // This puts the player outside the dirt area, away from where blocks are placed. The
        // piston test in ShadedBlocksTest counts on this position for the facing of its pistons.
        player.func_70107_b(20, 64, 20);
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150346_d.func_176223_P());
        }
    }

    /** The player right-clicks face of pos holding stack (hit height hitY). */
    EnumActionResult use(ItemStack stack, BlockPos pos, EnumFacing face, float hitY) {
        // The caller's own stack object goes into the hand, so the count that the item's use takes
        // off shows in the caller's stack.
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        // The hit point is always centered on the face in x and z, and only its height can vary.
        return stack.func_77973_b().func_180614_a(player, world, pos, EnumHand.MAIN_HAND, face, 0.5F, hitY, 0.5F);
    }

    EnumActionResult use(ItemStack stack, BlockPos pos, EnumFacing face) {
        return use(stack, pos, face, 0.5F);
    }

    /** The item entities dropped so far, taken out of the world. */
    List<ItemStack> drops() {
        List<ItemStack> stacks = new ArrayList<>();
        // A copy of the world's entity list is iterated, because the loop removes item entities
        // from that same list.
        for (Entity entity : new ArrayList<>(world.field_72996_f)) {
            if (entity instanceof EntityItem) {
                stacks.add(((EntityItem) entity).func_92059_d());
                world.field_72996_f.remove(entity);
            }
        }
        return stacks;
    }
}
