/*
 * Places and breaks the mod's dyed beds, banners, signs and shulker boxes in the world
 * TileBlockHost supplies. Each test places an item through use, reads back the block state and
 * tile entity to check color and extra data, then breaks the block. Through onlyDrop it checks
 * that exactly one stack comes back, carrying the same color, wood or NBT. The shulker test also
 * checks that contents survive a round trip and how creative mode changes drops.
 */
package net.privirex.moredyes.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockBanner;
import net.minecraft.block.BlockBed;
import net.minecraft.block.BlockStandingSign;
import net.minecraft.block.BlockWallSign;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntityShulkerBox;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.privirex.moredyes.item.MDItem;
import net.privirex.moredyes.tileentity.TileEntityDyedBanner;
import net.privirex.moredyes.tileentity.TileEntityDyedBed;
import net.privirex.moredyes.tileentity.TileEntityDyedSign;

/** Beds, banners, signs and shulker boxes. */
class DyedFurnishingsTest extends TileBlockHost {

    /**
     * Placements click FLOOR's top face, so blocks land at AT. WALL_FRONT is the cell north of AT,
     * where wall banners and signs go once AT is filled and clicked on its north face.
     */
    static final BlockPos AT = FLOOR.func_177984_a();
    static final BlockPos WALL_FRONT = AT.func_177972_a(EnumFacing.NORTH);

    /**
     * Fails the test unless the last break produced exactly one stack.
     */
    ItemStack onlyDrop() {
        List<ItemStack> drops = drops();
        assertEquals(1, drops.size());
        return drops.get(0);
    }

    @Test
    void bedFillsFootAndHeadAndDropsOnceWithColorAndWood() {
        // With this yaw the head is expected one block east of the foot at AT.
        player.field_70177_z = 270.0F;
        ItemStack stack = new ItemStack(MDItem.bed, 1, 4);
        TileEntityDyedBed.setWood(stack, "moredyes:planks_brown");
        // Success uses up the single bed, leaving the stack empty.
        assertEquals(EnumActionResult.SUCCESS, use(stack, FLOOR, EnumFacing.UP));
        assertTrue(stack.func_190926_b());
        BlockPos head = AT.func_177972_a(EnumFacing.EAST);
        assertEquals(BlockBed.EnumPartType.FOOT, world.func_180495_p(AT).func_177229_b(BlockBed.field_176472_a));
        assertEquals(BlockBed.EnumPartType.HEAD, world.func_180495_p(head).func_177229_b(BlockBed.field_176472_a));
        for (BlockPos pos : new BlockPos[] {AT, head}) {
            TileEntityDyedBed bed = (TileEntityDyedBed) world.func_175625_s(pos);
            assertEquals(4, bed.getColorIndex());
            assertEquals("moredyes:planks_brown", bed.getWood());
            assertTrue(MDBlock.bed.isBed(world.func_180495_p(pos), world, pos, player));
        }
        // Breaking the foot removes the head too, and only one bed drops.
        world.breakBlock(AT, player);
        assertTrue(world.func_175623_d(AT) && world.func_175623_d(head));
        ItemStack drop = onlyDrop();
        assertSame(MDItem.bed, drop.func_77973_b());
        assertEquals(4, drop.func_77960_j());
        assertEquals("moredyes:planks_brown", TileEntityDyedBed.woodOf(drop));
    }

    @Test
    void bedRulesTopFaceOnlyAndVanillaColorBeds() {
        // Clicking a side face fails, since the bed is placed only from a top face.
        assertEquals(EnumActionResult.FAIL, use(new ItemStack(MDItem.bed, 1, 4), FLOOR, EnumFacing.NORTH));
        ItemStack lime = TileEntityDyedBed.vanillaColorBed(EnumDyeColor.LIME);
        assertEquals("item.bed.lime.name", lime.func_82833_r());
        use(lime, FLOOR, EnumFacing.UP);
        // Here the head is expected south of AT; breaking that half still drops one bed that keeps
        // lime and records no wood.
        world.breakBlock(AT.func_177972_a(EnumFacing.SOUTH), player);
        ItemStack drop = onlyDrop();
        assertEquals(EnumDyeColor.LIME.func_176765_a(), TileEntityDyedBed.vanillaColorOf(drop));
        assertNull(TileEntityDyedBed.woodOf(drop));
    }

    /**
     * A count of 2 lets the standing placement leave one banner for the wall placement.
     */
    static ItemStack patterned(int color) {
        ItemStack stack = new ItemStack(MDItem.banner, 2, color);
        NBTTagCompound pattern = new NBTTagCompound();
        pattern.func_74778_a("Pattern", "bs");
        pattern.func_74768_a("Color", 1);
        NBTTagList list = new NBTTagList();
        list.func_74742_a(pattern);
        stack.func_190925_c("BlockEntityTag").func_74782_a("Patterns", list);
        return stack;
    }

    @Test
    void bannerStandsOrHangsKeepingColorAndPatterns() {
        ItemStack stack = patterned(11);
        player.field_70177_z = 90.0F;
        use(stack, FLOOR, EnumFacing.UP);
        assertSame(MDBlock.standingBanner, world.func_180495_p(AT).func_177230_c());
        // With yaw 90 the standing rotation is expected to be 12.
        assertEquals(12, world.func_180495_p(AT).func_177229_b(BlockBanner.field_176448_b));
        assertEquals(11, ((TileEntityDyedBanner) world.func_175625_s(AT)).getColorIndex());
        world.breakBlock(AT, player);
        ItemStack drop = onlyDrop();
        assertSame(MDItem.banner, drop.func_77973_b());
        assertEquals(11, drop.func_77960_j());
        assertEquals(stack.func_77978_p(), drop.func_77978_p());

        // Filling AT gives a block to hang on; clicking its north face puts the banner at
        // WALL_FRONT, facing north.
        world.func_175656_a(AT, Blocks.field_150346_d.func_176223_P());
        use(stack, AT, EnumFacing.NORTH);
        assertSame(MDBlock.wallBanner, world.func_180495_p(WALL_FRONT).func_177230_c());
        assertEquals(EnumFacing.NORTH, world.func_180495_p(WALL_FRONT).func_177229_b(BlockBanner.field_176449_a));
        assertTrue(stack.func_190926_b());
        world.breakBlock(WALL_FRONT, player);
        assertEquals(stack.func_77978_p(), onlyDrop().func_77978_p());
    }

    @Test
    void signStandsOrHangsKeepingItsColorAndOpensTheEditor() {
        player.field_70177_z = 0.0F;
        ItemStack stack = new ItemStack(MDItem.sign, 2, 13);
        use(stack, FLOOR, EnumFacing.UP);
        // With yaw 0 the sign rotation is expected to be 8.
        assertEquals(8, world.func_180495_p(AT).func_177229_b(BlockStandingSign.field_176413_a));
        TileEntityDyedSign sign = (TileEntityDyedSign) world.func_175625_s(AT);
        assertEquals(13, sign.getColorIndex());
        // Placing opens the editor for exactly that sign entity.
        assertSame(sign, player.editedSign);
        world.breakBlock(AT, player);
        ItemStack drop = onlyDrop();
        assertSame(MDItem.sign, drop.func_77973_b());
        assertEquals(13, drop.func_77960_j());

        world.func_175656_a(AT, Blocks.field_150346_d.func_176223_P());
        use(stack, AT, EnumFacing.NORTH);
        assertSame(MDBlock.wallSign, world.func_180495_p(WALL_FRONT).func_177230_c());
        assertEquals(EnumFacing.NORTH, world.func_180495_p(WALL_FRONT).func_177229_b(BlockWallSign.field_176412_a));
        assertSame(world.func_175625_s(WALL_FRONT), player.editedSign);
        world.breakBlock(WALL_FRONT, player);
        assertEquals(13, onlyDrop().func_77960_j());
    }

    @Test
    void shulkerBoxKeepsContentsAndColorWhenBrokenAndPlacedAgain() {
        // Color 6, with five dyes put in slot 3 so the drop has to carry contents.
        use(new ItemStack(MDBlock.shulkerBox, 1, 6), FLOOR, EnumFacing.UP);
        ((TileEntityShulkerBox) world.func_175625_s(AT)).func_70299_a(3, new ItemStack(MDItem.dye, 5, 2));
        world.breakBlock(AT, player);
        ItemStack drop = onlyDrop();
        assertSame(Item.func_150898_a(MDBlock.shulkerBox), drop.func_77973_b());
        assertEquals(6, drop.func_77960_j());

        // A copy is placed so that drop keeps its tag for the creative check below.
        use(drop.func_77946_l(), FLOOR, EnumFacing.UP);
        TileEntityShulkerBox box = (TileEntityShulkerBox) world.func_175625_s(AT);
        assertEquals(6, TileColor.get(world, AT));
        assertEquals(5, box.func_70301_a(3).func_190916_E());
        assertSame(MDItem.dye, box.func_70301_a(3).func_77973_b());
        box.func_70299_a(3, ItemStack.field_190927_a);
        world.breakBlock(AT, player);
        assertNull(onlyDrop().func_77978_p(), "an empty box drops a stack with no tag");

        // A creative player breaking an empty box gets nothing; a filled one still drops.
        player.field_71075_bZ.field_75098_d = true;
        use(new ItemStack(MDBlock.shulkerBox, 1, 6), FLOOR, EnumFacing.UP);
        world.breakBlock(AT, player);
        assertTrue(drops().isEmpty());
        // drop still holds the five dyes, so even in creative mode the box drops, with the same
        // tag.
        use(drop, FLOOR, EnumFacing.UP);
        world.breakBlock(AT, player);
        assertEquals(drop.func_77978_p(), onlyDrop().func_77978_p());
    }
}
