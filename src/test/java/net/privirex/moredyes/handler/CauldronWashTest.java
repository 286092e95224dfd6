/*
 * Posts right-click-block events for a player holding dyed items against a cauldron at a fixed
 * position. It checks what replaces the held stack and how far the water level drops. start()
 * loads the mod for the server side, creates a server world with one player and fills the cauldron
 * to level 3, so each test begins with enough water for three washes. The wash helper returns the
 * result of the post, and the tests then read the player's held slot, the main inventory and the
 * level.
 */
package net.privirex.moredyes.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.block.BlockCauldron;
import net.minecraft.block.BlockShulkerBox;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntityBanner;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.item.MDItem;
import net.privirex.moredyes.tileentity.TileEntityDyedBed;

/** Washing dyed items in a water-filled cauldron. */
class CauldronWashTest {

    static final BlockPos CAULDRON = new BlockPos(0, 64, 0);

    @TempDir
    Path config;
    World world;
    EntityPlayer player;

    @BeforeEach
    void start() {
        StandInLoader.load(MoreDyes.class.getName(), Side.SERVER, config.toFile());
        world = new World(false);
        player = new EntityPlayer(world, "steve");
        world.func_72838_d(player);
        fill(3);
    }

    void fill(int level) {
        // Sets the cauldron block with its level property at the given value. Level 0 is empty,
        // and 3 is the fill used here.
        world.func_175656_a(CAULDRON, Blocks.field_150383_bp.func_176223_P().func_177226_a(BlockCauldron.field_176591_a, level));
    }

    int water() {
        // Reads that level back from the block state; each accepted wash on the server lowers it
        // by one.
        return world.func_180495_p(CAULDRON).func_177229_b(BlockCauldron.field_176591_a);
    }

    /** The player right-clicks the cauldron with the stack; true when the mod took the click. */
    boolean wash(ItemStack held) {
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        // The click targets the cauldron's top face. The post returns true when a handler canceled
        // the event.
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, CAULDRON, EnumFacing.UP));
    }

    ItemStack held() {
        return player.func_184614_ca();
    }

    /**
     * Builds a mod banner with metadata color. When patterns is above 0 it adds a BlockEntityTag
     * Patterns list of that length, with entries named p0, p1 and so on and each Color set to its
     * index.
     */
    static ItemStack banner(int color, int count, int patterns) {
        ItemStack stack = new ItemStack(MDItem.banner, count, color);
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < patterns; i++) {
            NBTTagCompound pattern = new NBTTagCompound();
            pattern.func_74778_a("Pattern", "p" + i);
            pattern.func_74768_a("Color", i);
            list.func_74742_a(pattern);
        }
        // The tag is written only for a non-empty list, so a zero-pattern banner has no
        // BlockEntityTag, which is the plain-banner case.
        if (patterns > 0) stack.func_190925_c("BlockEntityTag").func_74782_a("Patterns", list);
        return stack;
    }

    @Test
    void dyedBedWashesToWhiteBedKeepingItsWood() {
        ItemStack bed = new ItemStack(MDItem.bed, 1, 5);
        // The wood is recorded on the stack before washing. The wash keeps it and gives a mod bed
        // with the vanilla white color, using one level, from 3 to 2.
        TileEntityDyedBed.setWood(bed, "minecraft:birch_planks");
        assertTrue(wash(bed));
        assertSame(MDItem.bed, held().func_77973_b());
        assertEquals(EnumDyeColor.WHITE.func_176765_a(), TileEntityDyedBed.vanillaColorOf(held()));
        assertEquals("minecraft:birch_planks", TileEntityDyedBed.woodOf(held()));
        assertEquals(2, water());

        // A bed without a wood washes to the plain vanilla white bed.
        assertTrue(wash(new ItemStack(MDItem.bed, 1, 5)));
        // The second wash turns the held item into the vanilla bed with metadata 0, and the level
        // goes from 2 to 1.
        assertSame(Items.field_151104_aV, held().func_77973_b());
        assertEquals(0, held().func_77960_j());
        assertEquals(1, water());
    }

    @Test
    void bannerWithPatternsLosesOnlyItsLastPatternAndOneOfTheStack() {
        // Three banners with two patterns: the held stack drops to 2 and keeps both patterns. The
        // single washed banner lands in inventory slot 1 with only p0 left, so p1, the last entry,
        // was removed.
        assertTrue(wash(banner(7, 3, 2)));
        assertEquals(2, held().func_190916_E());
        assertEquals(2, TileEntityBanner.func_175113_c(held()), "the rest of the stack is untouched");
        ItemStack washed = player.field_71071_by.field_70462_a.get(1);
        assertSame(MDItem.banner, washed.func_77973_b());
        assertEquals(7, washed.func_77960_j());
        assertEquals(1, washed.func_190916_E());
        assertEquals(1, TileEntityBanner.func_175113_c(washed));
        assertEquals("p0", washed.func_179543_a("BlockEntityTag").func_150295_c("Patterns", 10).func_150305_b(0).func_74779_i("Pattern"));
        assertEquals(2, water());

        // The last banner of a stack takes the held slot; a creative player keeps the original.
        assertTrue(wash(banner(7, 1, 1)));
        assertSame(MDItem.banner, held().func_77973_b());
        assertFalse(held().func_77942_o());
        player.field_71075_bZ.field_75098_d = true;
        assertTrue(wash(banner(7, 1, 1)));
        assertEquals(1, TileEntityBanner.func_175113_c(held()));
        assertEquals(0, water());
    }

    @Test
    void plainBannersWashToWhiteBannersAndShulkerBoxesKeepTheirContents() {
        // Four plain banners of metadata 7 become vanilla banners of metadata 15 in one wash, and
        // the count of 4 is kept.
        assertTrue(wash(banner(7, 4, 0)));
        assertSame(Items.field_179564_cE, held().func_77973_b());
        assertEquals(15, held().func_77960_j());
        assertEquals(4, held().func_190916_E());

        // A mod shulker box of metadata 9 washes to the vanilla purple box. The Lock value in its
        // BlockEntityTag is carried over, and the level goes from 2 to 1.
        ItemStack box = new ItemStack(MDBlock.shulkerBox, 1, 9);
        box.func_190925_c("BlockEntityTag").func_74778_a("Lock", "kept");
        assertTrue(wash(box));
        assertFalse(held().func_190926_b());
        assertSame(Item.func_150898_a(BlockShulkerBox.func_190952_a(EnumDyeColor.PURPLE)), held().func_77973_b());
        assertEquals("kept", held().func_179543_a("BlockEntityTag").func_74779_i("Lock"));
        assertEquals(1, water());
        // MDBlock.WASHED maps the mod block to a template stack. The player's copy carries the tag
        // but the template must not, so writing the tag onto the result cannot touch the template.
        assertFalse(MDBlock.WASHED.get(MDBlock.shulkerBox).func_77942_o(), "the template stays unchanged");
    }

    @Test
    void emptyCauldronEmptyHandAndUnwashableItemsAreLeftToVanilla() {
        // An empty hand and a stone block are both refused with the level left at 3. Once the
        // cauldron is emptied, even a washable bed is refused and stays the same held object.
        assertFalse(wash(ItemStack.field_190927_a));
        ItemStack stone = new ItemStack(MDBlock.stone[0], 1, 2);
        assertFalse(wash(stone));
        assertSame(stone, held());
        assertEquals(3, water());
        fill(0);
        ItemStack bed = new ItemStack(MDItem.bed, 1, 5);
        assertFalse(wash(bed));
        assertSame(bed, held());
        assertEquals(0, water());
    }

    @Test
    void theClientTakesTheClickButChangesNothing() {
        // Replaces the server world from start() with a client world. The mod still takes the
        // click there, but the held bed and the level of 3 stay unchanged.
        world = new World(true);
        player = new EntityPlayer(world, "steve");
        world.func_72838_d(player);
        fill(3);
        ItemStack bed = new ItemStack(MDItem.bed, 1, 5);
        assertTrue(wash(bed));
        assertSame(bed, held());
        assertEquals(3, water());
    }
}
