/*
 * Exercises the blocks that keep their shade in metadata under BlockColored.SHADE, each placed and
 * broken by the host's survival player. Small helpers place a block from a stack, assert a block
 * and its shade at a position, compare stacks, read pick-block, and fold drops into a sorted
 * "item@damage" count map. The tests combine these per family: the shade round trip, out-of-range
 * damage, special drops, redstone lamps and their delayed change, concrete powder, ice, pistons,
 * beacon tint, plant support and the mob-spawning config. Tests that place several blocks keep
 * them apart by offsetting from FLOOR, because the dirt layer is shared.
 */
package net.privirex.moredyes.block;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.reference.ColorStrings;

/** The blocks whose shade is their metadata, placed and broken by a survival player. */
class ShadedBlocksTest extends TileBlockHost {

    /**
     * AT is where a block placed on FLOOR's UP face lands, which is the default target of most
     * assertions.
     */
    static final BlockPos AT = FLOOR.func_177984_a();

    /** The player places block from an item of that damage on top of below; the placed position. */
    BlockPos place(Block block, int damage, BlockPos below) {
        // The click lands on below's UP face, so the new block appears at the returned position.
        // If placement fails, the position is still returned, and the assertion that follows
        // catches the failure.
        use(new ItemStack(block, 1, damage), below, EnumFacing.UP);
        return below.func_177984_a();
    }

    void assertState(Block block, int shade, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        // The position's text serves as the failure message, so a failing loop iteration shows
        // which cell it was.
        assertSame(block, state.func_177230_c(), pos.toString());
        assertEquals(shade, state.func_177229_b(BlockColored.SHADE));
    }

    void assertStack(Block block, int damage, ItemStack stack) {
        assertSame(Item.func_150898_a(block), stack.func_77973_b());
        assertEquals(damage, stack.func_77960_j());
    }

    ItemStack pick(BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        // No hit result is given; only the state, world, position and player are passed.
        return state.func_177230_c().getPickBlock(state, null, world, pos, player);
    }

    /** Drops of the block broken at pos, as "item@damage" -> total count. */
    Map<String, Integer> breakAndCount(BlockPos pos) {
        // Breaking happens before drops() is read, and drops() also removes the items, so each
        // call counts only what this break dropped.
        world.breakBlock(pos, player);
        Map<String, Integer> counts = new TreeMap<>();
        for (ItemStack drop : drops()) {
            // merge adds the counts of stacks with the same item and damage, so two stacks of 2
            // become 4. The TreeMap is compared with Map.of by content only.
            counts.merge(drop.func_77973_b().getRegistryName() + "@" + drop.func_77960_j(), drop.func_190916_E(), Integer::sum);
        }
        return counts;
    }

    // === Shades ===

    @Test
    void shadeGoesFromTheItemToTheBlockAndBack() {
        // The order matters: from index 10 on (stone through snow), the drop check is skipped,
        // because those types have their own drops.
        Block[][] types = {MDBlock.cobble, MDBlock.plank, MDBlock.concrete, MDBlock.concretePowder, MDBlock.sand,
                MDBlock.obsidian, MDBlock.carpet, MDBlock.lamp, MDBlock.tulip, MDBlock.sapling,
                MDBlock.stone, MDBlock.glass, MDBlock.pane, MDBlock.packedIce, MDBlock.glowstone, MDBlock.bookshelf, MDBlock.snow};
        // The display name is built from entry 5 of ColorStrings.GROUPS[1].
        assertEquals("Cobblestone #" + ColorStrings.GROUPS[1][5], new ItemStack(MDBlock.cobble[1], 1, 5).func_82833_r());
        for (int t = 0; t < types.length; t++) {
            // Only the group 1 block of each type is tested, always with damage 5.
            Block block = types[t][1];
            ItemStack stack = new ItemStack(block, 1, 5);
            // The name must end with the group's shade string and must not still begin with the
            // raw "tile." prefix. The full name doubles as the failure message.
            assertTrue(stack.func_82833_r().endsWith(" #" + ColorStrings.GROUPS[1][5]) && !stack.func_82833_r().startsWith("tile."), stack.func_82833_r());
            BlockPos pos = place(block, 5, FLOOR);
            assertState(block, 5, pos);
            assertStack(block, 5, pick(pos));
            world.breakBlock(pos, player);
            List<ItemStack> drops = drops();
            // The cell is cleared explicitly so that the next type again lands at AT, whatever the
            // break left there.
            world.func_175698_g(pos);
            if (t >= 10) continue; // stone and the rest have their own drops (specialDrops)
            assertEquals(1, drops.size(), block.toString());
            assertStack(block, 5, drops.get(0));
        }
    }

    @Test
    void outOfRangeDamageFallsBackToShadeZero() {
        // Group 0 has four shades, so damage 9 is out of range. The display name, the placed state
        // and the pick-block all fall back to shade 0.
        Block stone = MDBlock.stone[0];
        assertEquals(4, ColorStrings.GROUPS[0].length);
        ItemStack stack = new ItemStack(stone, 1, 9);
        assertTrue(stack.func_82833_r().endsWith(" #" + ColorStrings.GROUPS[0][0]));
        assertState(stone, 0, place(stone, 9, FLOOR));
        assertStack(stone, 0, pick(AT));
    }

    // === Special drops ===

    @Test
    void specialDrops() {
        // Stone drops the cobblestone of its shade. A bookshelf drops 3 books and snow drops 4
        // snowballs.
        assertEquals(Map.of("moredyes:cobblestone_brown@3", 1), breakAndCount(place(MDBlock.stone[1], 3, FLOOR)));
        assertEquals(Map.of("minecraft:book@0", 3), breakAndCount(place(MDBlock.bookshelf[1], 3, FLOOR)));
        assertEquals(Map.of("minecraft:snowball@0", 4), breakAndCount(place(MDBlock.snow[1], 3, FLOOR)));
        // Glass, pane, ice and packed ice drop nothing when broken without enchantment.
        for (Block[] none : new Block[][] {MDBlock.glass, MDBlock.pane, MDBlock.ice, MDBlock.packedIce}) {
            assertEquals(Map.of(), breakAndCount(place(none[1], 3, FLOOR)), none[1].toString());
        }
        // Glowstone drops only glowstone dust, and with the world's own random the count must fall
        // between 2 and 4 inclusive.
        Map<String, Integer> dust = breakAndCount(place(MDBlock.glowstone[1], 3, FLOOR));
        assertEquals(1, dust.size());
        int count = dust.get("minecraft:glowstone_dust@0");
        assertTrue(count >= 2 && count <= 4, "glowstone dropped " + count);
    }

    @Test
    void glowstoneFortuneIsCappedAtFour() {
        // This Random always returns bound - 1, the top of every roll. With the argument 3 passed
        // below, the result would be as large as it can get, and the cap must still hold it at 4.
        Random highest = new Random() {
            @Override
            public int nextInt(int bound) {
                return bound - 1;
            }
        };
        assertEquals(4, MDBlock.glowstone[0].func_149679_a(3, highest));
    }

    // === Lamps ===

    @Test
    void lampLightsAtOnceAndGoesDarkAfterItsTick() {
        // The unlit lamp is the listed block. At shade 6 it emits light level 0.
        Block dark = MDBlock.lamp[1];
        place(dark, 6, FLOOR);
        assertEquals(0, world.func_180495_p(AT).func_185906_d());
        BlockPos source = AT.func_177972_a(EnumFacing.EAST);
        // Powering a neighbor swaps the lamp at once, with no tick, for a different lamp block.
        // That block keeps shade 6 and emits 15, yet pick-block still gives the unlit item.
        world.setRedstonePower(source, 15);
        Block lit = world.func_180495_p(AT).func_177230_c();
        assertTrue(lit instanceof BlockColoredLamp && lit != dark);
        assertState(lit, 6, AT);
        assertEquals(15, world.func_180495_p(AT).func_185906_d());
        assertStack(dark, 6, pick(AT));

        // Once power is cut, the lamp stays lit through 3 ticks and goes dark on the fourth.
        world.setRedstonePower(source, 0);
        world.tick(3);
        assertState(lit, 6, AT);
        world.tick();
        assertState(dark, 6, AT);
    }

    @Test
    void lampRepoweredDuringTheDelayStaysLitAndDropsItsListedItem() {
        Block dark = MDBlock.lamp[0];
        BlockPos source = AT.func_177972_a(EnumFacing.SOUTH);
        // The power is on before placement, so the lamp lights the moment it is placed.
        world.setRedstonePower(source, 15);
        place(dark, 2, FLOOR);
        Block lit = world.func_180495_p(AT).func_177230_c();
        assertTrue(lit != dark, "placed beside power it lights at once");
        // Power is off for 2 ticks, which is shorter than the 4-tick delay. Restoring it and
        // waiting 5 more ticks must leave the lamp lit.
        world.setRedstonePower(source, 0);
        world.tick(2);
        world.setRedstonePower(source, 15);
        world.tick(5);
        assertState(lit, 2, AT);
        // Breaking the lit lamp drops the unlit lamp's registry item with damage 2, not the lit
        // block.
        assertEquals(Map.of("moredyes:lamp_gray@2", 1), breakAndCount(AT));
    }

    @Test
    void invertedLampIsLitWhileUnpowered() {
        // For the inverted lamp, the listed block is the lit one: unpowered it shows light 15.
        Block listed = MDBlock.invertedLamp[1];
        place(listed, 7, FLOOR);
        assertState(listed, 7, AT);
        assertEquals(15, world.func_180495_p(AT).func_185906_d());
        BlockPos source = AT.func_177972_a(EnumFacing.WEST);
        // Power does not change the lamp at once. After 4 ticks it becomes a different, dark lamp
        // block with light 0, whose pick-block and drop are still the listed item.
        world.setRedstonePower(source, 15);
        assertState(listed, 7, AT);
        world.tick(4);
        Block dark = world.func_180495_p(AT).func_177230_c();
        assertTrue(dark != listed && dark instanceof BlockColoredLamp);
        assertEquals(0, world.func_180495_p(AT).func_185906_d());
        assertStack(listed, 7, pick(AT));
        assertEquals(Map.of(listed.getRegistryName() + "@7", 1), breakAndCount(AT));
        // Placed while the neighbor is powered, the lamp goes dark at once. Cutting power then
        // relights it at once, with no tick.
        place(listed, 7, FLOOR);
        assertSame(dark, world.func_180495_p(AT).func_177230_c(), "placed while powered it goes dark at once");
        world.setRedstonePower(source, 0);
        assertState(listed, 7, AT);
    }

    // === Concrete powder ===

    @Test
    void powderBesideWaterBecomesConcrete() {
        // Water already beside the landing cell turns the powder into concrete of the same shade,
        // 4, as soon as it is placed.
        world.func_175656_a(AT.func_177972_a(EnumFacing.EAST), Blocks.field_150355_j.func_176223_P());
        assertState(MDBlock.concrete[1], 4, place(MDBlock.concretePowder[1], 4, FLOOR));
    }

    @Test
    void powderTurnsWhenWaterComesBesideOrAboveButNotBelow() {
        place(MDBlock.concretePowder[0], 1, FLOOR);
        assertState(MDBlock.concretePowder[0], 1, AT);
        // Water placed on top of the powder turns it at once.
        world.func_175656_a(AT.func_177984_a(), Blocks.field_150355_j.func_176223_P());
        assertState(MDBlock.concrete[0], 1, AT);

        // Powder put over water stays powder until it falls into the water.
        BlockPos water = AT.func_177967_a(EnumFacing.EAST, 2);
        world.func_175656_a(water, Blocks.field_150355_j.func_176223_P());
        BlockPos support = water.func_177984_a().func_177972_a(EnumFacing.EAST);
        world.func_175656_a(support, Blocks.field_150346_d.func_176223_P());
        use(new ItemStack(MDBlock.concretePowder[1], 1, 9), support, EnumFacing.WEST);
        // Right after placement the powder is still powder, so water below does not turn it.
        assertState(MDBlock.concretePowder[1], 9, water.func_177984_a());
        // After two ticks the powder has fallen. The cell above the water is air, and the water
        // cell holds concrete with shade 9.
        world.tick(2);
        assertSame(Blocks.field_150350_a, world.func_180495_p(water.func_177984_a()).func_177230_c());
        assertState(MDBlock.concrete[1], 9, water);
    }

    // === Ice ===

    @Test
    void iceMeltsUnderBlockLightAboveElevenMinusItsOpacity() {
        place(MDBlock.ice[1], 3, FLOOR);
        // One random tick at block light 8 leaves the ice as it is, while at 9 it melts into
        // water.
        world.setLight(EnumSkyBlock.BLOCK, AT, 8);
        world.randomTick(AT);
        assertState(MDBlock.ice[1], 3, AT);
        world.setLight(EnumSkyBlock.BLOCK, AT, 9);
        world.randomTick(AT);
        assertSame(Blocks.field_150355_j, world.func_180495_p(AT).func_177230_c());
    }

    @Test
    void brokenIceLeavesWaterOnlyOverSolidOrLiquidAndWithoutSilkTouch() {
        // Ice broken on the dirt floor leaves a water block in its cell.
        breakAndCount(place(MDBlock.ice[0], 2, FLOOR));
        assertSame(Blocks.field_150358_i, world.func_180495_p(AT).func_177230_c());

        // Ice three cells above AT has only air below it, so breaking it leaves air.
        BlockPos floating = AT.func_177967_a(EnumFacing.UP, 3);
        world.func_175656_a(floating, MDBlock.ice[0].func_176203_a(2));
        breakAndCount(floating);
        assertSame(Blocks.field_150350_a, world.func_180495_p(floating).func_177230_c());

        // This ice sits on dirt two cells east. The tool carries the enchantment the test's name
        // calls silk touch, so the ice drops itself with damage 2 and leaves air, not water.
        BlockPos onDirt = FLOOR.func_177967_a(EnumFacing.EAST, 2).func_177984_a();
        world.func_175656_a(onDirt, MDBlock.ice[0].func_176203_a(2));
        ItemStack pick = new ItemStack(Items.field_151122_aG);
        pick.func_77966_a(Enchantments.field_185306_r, 1);
        player.func_184611_a(EnumHand.MAIN_HAND, pick);
        assertEquals(Map.of("moredyes:ice_gray@2", 1), breakAndCount(onDirt));
        assertSame(Blocks.field_150350_a, world.func_180495_p(onDirt).func_177230_c());
    }

    @Test
    void iceVanishesWhereWaterVaporizes() {
        // A second world whose provider is built with -1. The visitor gets its own dirt floor,
        // with two ice blocks side by side.
        World nether = new World(false, new WorldProvider(-1));
        EntityPlayer visitor = new EntityPlayer(nether, "alex");
        nether.func_72838_d(visitor);
        nether.func_175656_a(FLOOR, Blocks.field_150346_d.func_176223_P());
        for (BlockPos pos : new BlockPos[] {AT, AT.func_177972_a(EnumFacing.EAST)}) {
            nether.func_175656_a(pos.func_177977_b(), Blocks.field_150346_d.func_176223_P());
            nether.func_175656_a(pos, MDBlock.ice[1].func_176223_P());
        }
        // At full block light, a random tick on one block and a break of the other both leave air,
        // not water.
        nether.setLight(EnumSkyBlock.BLOCK, AT, 15);
        nether.randomTick(AT);
        nether.breakBlock(AT.func_177972_a(EnumFacing.EAST), visitor);
        assertSame(Blocks.field_150350_a, nether.func_180495_p(AT).func_177230_c());
        assertSame(Blocks.field_150350_a, nether.func_180495_p(AT.func_177972_a(EnumFacing.EAST)).func_177230_c());
    }

    @Test
    void packedIceNeverMeltsNorLeavesWater() {
        place(MDBlock.packedIce[1], 3, FLOOR);
        // Packed ice stays put at full block light, and breaking it leaves air.
        world.setLight(EnumSkyBlock.BLOCK, AT, 15);
        world.randomTick(AT);
        assertState(MDBlock.packedIce[1], 3, AT);
        breakAndCount(AT);
        assertSame(Blocks.field_150350_a, world.func_180495_p(AT).func_177230_c());
    }

    @Test
    void pistonsPushColoredStoneButNotColoredObsidian() {
        // The player stands far to the south, so both pistons face north.
        BlockPos obsidianPiston = AT.func_177967_a(EnumFacing.EAST, 2);
        // The stone lands one cell north of AT, and the obsidian lands one cell north of the cell
        // two east of AT. Each piston is placed so that it faces north into its block, and each is
        // powered from the cell south of its base.
        place(MDBlock.stone[1], 0, FLOOR.func_177972_a(EnumFacing.NORTH));
        place(MDBlock.obsidian[1], 0, FLOOR.func_177967_a(EnumFacing.EAST, 2).func_177972_a(EnumFacing.NORTH));
        place(MDBlock.piston, 0, FLOOR);
        place(MDBlock.piston, 0, FLOOR.func_177967_a(EnumFacing.EAST, 2));
        world.setRedstonePower(AT.func_177972_a(EnumFacing.SOUTH), 15);
        world.setRedstonePower(obsidianPiston.func_177972_a(EnumFacing.SOUTH), 15);
        // After 4 ticks the stone has moved one cell further north, while the obsidian stays where
        // it was and its piston never extended.
        world.tick(4);
        assertState(MDBlock.stone[1], 0, AT.func_177967_a(EnumFacing.NORTH, 2));
        assertState(MDBlock.obsidian[1], 0, obsidianPiston.func_177972_a(EnumFacing.NORTH));
        assertFalse(world.func_180495_p(obsidianPiston).func_177229_b(BlockPistonBase.field_176320_b));
    }

    // === Beacon ===

    @Test
    void coloredGlassAndPanesTintTheBeaconBeam() {
        // Glass sits on FLOOR and a pane sits on the glass. The expected multipliers are byte
        // values divided by 255, matched within 1e-6.
        BlockPos glass = place(MDBlock.glass[1], 3, FLOOR);
        BlockPos pane = place(MDBlock.pane[0], 2, glass);
        assertArrayEquals(new float[] {0xb2 / 255F, 0x92 / 255F, 0x72 / 255F}, beam(glass), 1e-6F);
        assertArrayEquals(new float[] {0x59 / 255F, 0x59 / 255F, 0x59 / 255F}, beam(pane), 1e-6F);
    }

    /** What a beacon at the floor reads from the block at pos for its beam. */
    float[] beam(BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        // FLOOR is passed as the beacon's position.
        return state.func_177230_c().getBeaconColorMultiplier(state, world, pos, FLOOR);
    }

    // === Ground and spawning ===

    @Test
    void flowersStandOnSandAndColoredSandKeepsDesertAndBeachPlants() {
        // Plain sand is set one cell east of AT, and colored sand is placed on the FLOOR cell to
        // the west. A tulip must take on dirt, on plain sand and on colored sand.
        BlockPos sand = AT.func_177972_a(EnumFacing.EAST), coloredSand = place(MDBlock.sand[1], 2, FLOOR.func_177972_a(EnumFacing.WEST));
        world.func_175656_a(sand, Blocks.field_150354_m.func_176223_P());
        for (BlockPos ground : new BlockPos[] {FLOOR, sand, coloredSand}) {
            assertState(MDBlock.tulip[0], 1, place(MDBlock.tulip[0], 1, ground));
        }
        // A tulip clicked onto colored stone is refused, so the cell above the stone stays air.
        BlockPos stone = place(MDBlock.stone[0], 0, FLOOR.func_177972_a(EnumFacing.NORTH));
        place(MDBlock.tulip[0], 1, stone);
        assertSame(Blocks.field_150350_a, world.func_180495_p(stone.func_177984_a()).func_177230_c());

        // The vanilla plant item used here is accepted on colored sand of shade 0 and stands in
        // the cell above it.
        BlockPos desert = place(MDBlock.sand[0], 0, FLOOR.func_177972_a(EnumFacing.SOUTH));
        use(new ItemStack(Blocks.field_150434_aF), desert, EnumFacing.UP);
        assertSame(Blocks.field_150434_aF, world.func_180495_p(desert.func_177984_a()).func_177230_c());

        // A plant whose type is always Beach, to test colored sand's support rule directly.
        IPlantable beachPlant = new IPlantable() {
            @Override
            public EnumPlantType getPlantType(IBlockAccess access, BlockPos pos) {
                return EnumPlantType.Beach;
            }

            @Override
            public IBlockState getPlant(IBlockAccess access, BlockPos pos) {
                return Blocks.field_150350_a.func_176223_P();
            }
        };
        IBlockState sandState = world.func_180495_p(coloredSand);
        // Colored sand refuses the Beach plant until water is placed on its NORTH side, after
        // which it accepts it.
        assertFalse(sandState.func_177230_c().canSustainPlant(sandState, world, coloredSand, EnumFacing.UP, beachPlant));
        world.func_175656_a(coloredSand.func_177972_a(EnumFacing.NORTH), Blocks.field_150355_j.func_176223_P());
        assertTrue(sandState.func_177230_c().canSustainPlant(sandState, world, coloredSand, EnumFacing.UP, beachPlant));
    }

    @Test
    void preventMobSpawningKeepsMobsOffColoredBlocks() throws Exception {
        // By default, creatures may spawn on colored stone and colored sand.
        assertTrue(spawnsOn(place(MDBlock.stone[1], 0, FLOOR)));
        assertTrue(spawnsOn(place(MDBlock.sand[1], 0, FLOOR.func_177972_a(EnumFacing.EAST))));
        // The config is written into this test's temporary directory, and the mod is loaded again
        // to read it. Fresh positions are used afterwards because the first two cells are already
        // taken.
        Files.writeString(config.resolve("moredyes.cfg"), "general {\n    B:preventMobSpawning=true\n}\n");
        StandInLoader.load(MoreDyes.class.getName(), Side.SERVER, config.toFile());
        assertFalse(spawnsOn(place(MDBlock.stone[1], 0, FLOOR.func_177972_a(EnumFacing.WEST))));
        assertFalse(spawnsOn(place(MDBlock.sand[1], 0, FLOOR.func_177972_a(EnumFacing.NORTH))));
    }

    boolean spawnsOn(BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        // Placement type ON_GROUND is the case being checked.
        return state.func_177230_c().canCreatureSpawn(state, world, pos, EntityLiving.SpawnPlacementType.ON_GROUND);
    }
}
