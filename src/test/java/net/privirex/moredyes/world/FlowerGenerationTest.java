/*
 * Tests the mod's flower world generation by loading the mod as a server through StandInLoader,
 * with a fresh temporary config directory for each test. Each test builds a world whose decoration
 * area of chunk (0, 0) is a single block at y 63. It then runs GameRegistry.generateWorld over
 * that chunk with 20 seeds and collects every non-air state left at y 64. The tests vary the
 * ground block, the dimension id, the flat-world preset and the worldGenFlower config switch, then
 * check how many flowers appear, their kinds and their colors.
 */
package net.privirex.moredyes.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.gen.ChunkGeneratorFlat;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.block.BlockColored;
import net.privirex.moredyes.block.IColoredBlock;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.reference.ColorStrings;

/** New chunks get the mod's flowers on valid ground, but not everywhere. */
class FlowerGenerationTest {

    /**
     * All runs write into the same world, so flowers from every seed add up. Twenty runs make an
     * absence of flowers meaningful and a presence likely.
     */
    private static final int SEEDS = 20;

    /**
     * JUnit gives each test a new empty directory, so no config file exists unless a test writes
     * one.
     */
    @TempDir
    Path config;

    @BeforeEach
    void start() {
        // Loads the mod again for each test so that config read from this test's directory takes
        // effect.
        StandInLoader.load(MoreDyes.class.getName(), Side.SERVER, config.toFile());
    }

    /** A world whose chunk (0, 0) decoration area (x, z 8..23) is one block at y 63. */
    private static World ground(int dimension, Block block) {
        World world = new World(false, new WorldProvider(dimension));
        for (int x = 8; x < 24; x++) {
            for (int z = 8; z < 24; z++) world.func_175656_a(new BlockPos(x, 63, z), block.func_176223_P());
        }
        return world;
    }

    /** Runs the world generators over chunk (0, 0) with several seeds; the flowers found at y 64. */
    private static List<IBlockState> generate(World world, IChunkGenerator generator) {
        // A null generator is used for ordinary worlds; only the flat-world test passes a
        // ChunkGeneratorFlat.
        for (long seed = 0; seed < SEEDS; seed++) GameRegistry.generateWorld(seed, 0, 0, world, generator, null);
        List<IBlockState> flowers = new ArrayList<>();
        for (int x = 8; x < 24; x++) {
            for (int z = 8; z < 24; z++) {
                IBlockState state = world.func_180495_p(new BlockPos(x, 64, z));
                // Anything other than Blocks.field_150350_a counts, so any block generation places
                // at y 64 is checked, not only flowers.
                if (state.func_177230_c() != Blocks.field_150350_a) flowers.add(state);
            }
        }
        return flowers;
    }

    @Test
    void newChunksGetColoredFlowersOfAllThreeKinds() {
        List<IBlockState> flowers = generate(ground(0, Blocks.field_150349_c), null);
        Set<Block> kinds = new HashSet<>();
        Set<Integer> colors = new HashSet<>();
        List<Block> all = new ArrayList<>();
        // Each field is an array of blocks, flattened here into one list of allowed flower blocks.
        for (Block[] type : List.of(MDBlock.tulip, MDBlock.cornflower, MDBlock.lilyOfTheValley)) all.addAll(Arrays.asList(type));
        for (IBlockState flower : flowers) {
            Block block = flower.func_177230_c();
            // The message is the registry name, so a failure shows which unexpected block was
            // placed.
            assertTrue(all.contains(block), block.getRegistryName().toString());
            kinds.add(block);
            colors.add(((IColoredBlock) block).getColorIndex(flower.func_177229_b(BlockColored.SHADE)));
        }
        for (Block[] type : List.of(MDBlock.tulip, MDBlock.cornflower, MDBlock.lilyOfTheValley)) {
            // At least one block from each of the three arrays must have appeared.
            assertTrue(Arrays.stream(type).anyMatch(kinds::contains));
        }
        // The number of distinct color indices must exceed the group count; with five groups, for
        // example, at least six colors are needed.
        assertTrue(colors.size() > ColorStrings.GROUPS.length, "several colors: " + colors);
    }

    @Test
    void flowersOnlyOnValidGround() {
        // Only the ground block changes between these three calls. Zero means no flower over all
        // 20 seeds.
        assertTrue(generate(ground(0, Blocks.field_150354_m), null).size() > 0, "colored flowers stand on sand");
        assertEquals(0, generate(ground(0, Blocks.field_150344_f), null).size(), "none on planks");
        assertEquals(0, generate(ground(0, Blocks.field_150355_j), null).size(), "none on water");
    }

    @Test
    void noFlowersInNetherEndOrOtherNonSurfaceWorlds() {
        // The ground stays the same as in the positive case, so only the dimension id passed to
        // WorldProvider can suppress the flowers.
        for (int dimension : new int[] {-1, 1, 7}) {
            assertEquals(0, generate(ground(dimension, Blocks.field_150349_c), null).size(), "dimension " + dimension);
        }
    }

    @Test
    void flatWorldsGetFlowersOnlyWithDecoration() {
        World plain = ground(0, Blocks.field_150349_c);
        // The two presets differ in their last part: this one lists only "village", and the next
        // adds "decoration". Only the decorated one must give flowers.
        assertEquals(0, generate(plain, new ChunkGeneratorFlat(plain, 0, false, "3;minecraft:bedrock,2*minecraft:dirt,minecraft:grass;1;village")).size());
        World decorated = ground(0, Blocks.field_150349_c);
        assertTrue(generate(decorated, new ChunkGeneratorFlat(decorated, 0, false, "3;minecraft:bedrock,minecraft:grass;1;village,decoration")).size() > 0);
    }

    @Test
    void worldGenFlowerOffGivesNone() throws Exception {
        // The load in start ran before this file existed, so the mod is loaded again to read
        // worldGenFlower=false.
        Files.writeString(config.resolve("moredyes.cfg"), "general {\n    B:worldGenFlower=false\n}\n");
        StandInLoader.load(MoreDyes.class.getName(), Side.SERVER, config.toFile());
        assertEquals(0, generate(ground(0, Blocks.field_150349_c), null).size());
    }
}
