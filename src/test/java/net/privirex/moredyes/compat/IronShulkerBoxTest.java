/*
 * Tests dyed Iron Chests shulker boxes with the ironchest compat. ironBox builds an Iron Chests
 * box item of a tier holding books and a name, and box checks the tile placed at CompatHost.ABOVE.
 * The server test crafts a dyed box, places it, upgrades it with a changer, breaks and re-places
 * it, then washes it in a cauldron. The client test writes two art images, draws a box item, and
 * inspects the shell and trim textures that drawing leaves in the texture manager.
 */
package net.privirex.moredyes.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cpw.mods.ironchest.common.blocks.shulker.BlockIronShulkerBox;
import cpw.mods.ironchest.common.items.ShulkerBoxChangerType;
import cpw.mods.ironchest.common.items.shulker.ItemShulkerBoxChanger;
import net.minecraft.block.BlockCauldron;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.compat.ironchest.IronShulkerBoxCompat;
import net.privirex.moredyes.compat.ironchest.IronShulkerBoxCompat.Tier;
import net.privirex.moredyes.compat.ironchest.TileEntityDyedIronShulkerBox;
import net.privirex.moredyes.item.MDItem;

/** Dyed Iron Chests shulker boxes. */
class IronShulkerBoxTest {

    @TempDir
    Path config;

    /** An Iron Chests box of the tier holding 7 books in slot 40, named "Loot". */
    static ItemStack ironBox(EnumDyeColor color, Tier tier) {
        // Metadata is the tier type's ordinal; the inventory has the tier's full size, so slot 40
        // exists only for tiers larger than 40 slots.
        ItemStack box = new ItemStack(BlockIronShulkerBox.getBlockByColor(color), 1, tier.type.ordinal());
        NonNullList<ItemStack> items = NonNullList.func_191197_a(tier.type.size, ItemStack.field_190927_a);
        items.set(40, new ItemStack(Items.field_151122_aG, 7));
        NBTTagCompound tile = new NBTTagCompound();
        // The list is written into a compound stored as BlockEntityTag, which placing the box
        // reads back.
        ItemStackHelper.func_191282_a(tile, items);
        box.func_77983_a("BlockEntityTag", tile);
        return box.func_151001_c("Loot");
    }

    /**
     * Asserts the tile at ABOVE has the tier's block, the dye index, the given book count in slot
     * 40 and the name "Loot", then returns it.
     */
    static TileEntityDyedIronShulkerBox box(CompatHost host, Tier tier, int color, int books) {
        TileEntityDyedIronShulkerBox box = (TileEntityDyedIronShulkerBox) host.world.func_175625_s(CompatHost.ABOVE);
        assertSame(tier.block, host.world.func_180495_p(CompatHost.ABOVE).func_177230_c());
        assertEquals(color, box.getDyeIndex());
        assertEquals(books, box.func_70301_a(40).func_190916_E());
        assertEquals("Loot", box.func_70005_c_());
        return box;
    }

    @Test
    void dyedBoxIsCraftedPlacedUpgradedBrokenAndWashed() {
        CompatHost host = new CompatHost(config, "ironchest");
        // A red iron box and dye 3 must craft the mod's iron item with metadata 3.
        ItemStack dyed = host.craft(ironBox(EnumDyeColor.RED, Tier.IRON), MDItem.dyeStack(3, 1));
        assertSame(Tier.IRON.item, dyed.func_77973_b());
        assertEquals(3, dyed.func_77960_j());

        host.place(dyed);
        box(host, Tier.IRON, 3, 7);

        ItemStack changer = new ItemStack(new ItemShulkerBoxChanger(ShulkerBoxChangerType.IRON_GOLD));
        // The IRON_GOLD changer must turn the placed iron box into gold, keeping color 3 and the
        // books, and use itself up.
        assertTrue(host.click(CompatHost.ABOVE, changer));
        box(host, Tier.GOLD, 3, 7);
        assertTrue(changer.func_190926_b(), "the changer is used up");

        // The first drop of the broken gold box is the item with color 3, which is placed again to
        // show it survives.
        ItemStack drop = host.breakBlock(CompatHost.ABOVE).get(0);
        assertSame(Tier.GOLD.item, drop.func_77973_b());
        assertEquals(3, drop.func_77960_j());
        host.place(drop);
        box(host, Tier.GOLD, 3, 7);

        BlockPos cauldron = new BlockPos(2, 64, 0);
        // A cauldron at (2, 64, 0) with level 3; clicking it with the box just broken leaves the
        // washed item in the player's hand.
        host.world.func_175656_a(cauldron, Blocks.field_150383_bp.func_176223_P().func_177226_a(BlockCauldron.field_176591_a, 3));
        host.click(cauldron, host.breakBlock(CompatHost.ABOVE).get(0));
        ItemStack washed = host.player.func_184614_ca();
        assertEquals(BlockIronShulkerBox.getBlockByColor(EnumDyeColor.PURPLE).getRegistryName(), washed.func_77973_b().getRegistryName());
        assertEquals(Tier.GOLD.type.ordinal(), washed.func_77960_j());
        // Washing keeps the gold tier as metadata and the 7 books as the first entry of the Items
        // list.
        assertEquals(7, washed.func_179543_a("BlockEntityTag").func_150295_c("Items", 10).func_150305_b(0).func_74771_c("Count"));
    }

    @Test
    void clientDrawsBoxesWithShellAndTrimSplitFromTheArt(@TempDir Path assets) throws Exception {
        // White and red art of the iron tier: pixel 0 is the same in both (trim), pixel 1 differs (shell).
        Path dir = Files.createDirectories(assets.resolve("assets/ironchest/textures/model/shulker"));
        // Pixel 0 is 0xFF102030 in both colors, marking trim; pixel 1 is 0xFFC86432 in white and
        // 0xFFFF0000 in red, marking shell.
        for (String color : new String[] {"white", "red"}) {
            BufferedImage art = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
            art.setRGB(0, 0, 0xFF102030);
            art.setRGB(1, 0, color.equals("white") ? 0xFFC86432 : 0xFFFF0000);
            File file = Files.createDirectories(dir.resolve(color)).resolve("shulker_" + color + "_iron.png").toFile();
            ImageIO.write(art, "png", file);
        }
        // The art is found only through the context class loader, so it stays swapped during both
        // loading and drawing and is restored in finally.
        ClassLoader old = Thread.currentThread().getContextClassLoader();
        try (URLClassLoader images = new URLClassLoader(new URL[] {assets.toUri().toURL()}, null)) {
            Thread.currentThread().setContextClassLoader(images);
            StandInLoader.load(MoreDyes.class.getName(), Side.CLIENT, config.toFile(), "ironchest");
            ItemStack stack = IronShulkerBoxCompat.stack(Tier.IRON, 5);
            // Drawing iron tier color 5 through the item's stack renderer must bind the trim
            // texture last.
            stack.func_77973_b().getTileEntityItemStackRenderer().func_192838_a(stack, 0.0F);
        } finally {
            Thread.currentThread().setContextClassLoader(old);
        }
        TextureManager textures = Minecraft.func_71410_x().func_110434_K();
        ResourceLocation trim = new ResourceLocation("moredyes", "dynamic/iron_shulker_box_trim");
        assertEquals(trim, textures.bound(), "the item drew through the box renderer, trim last");
        BufferedImage shell = ((DynamicTexture) textures.func_110581_b(new ResourceLocation("moredyes", "dynamic/iron_shulker_box_shell"))).image();
        // Trim pixels are transparent in the shell, and the white art's shell pixel becomes grey
        // 0xFF7C7C7C.
        assertEquals(0, shell.getRGB(0, 0));
        assertEquals(0xFF7C7C7C, shell.getRGB(1, 0), "the shell pixel is greyed");
        // The trim texture keeps pixel 0's original color.
        assertEquals(0xFF102030, ((DynamicTexture) textures.func_110581_b(trim)).image().getRGB(0, 0));
        // A tier without art has no layers and draws the original white art.
        assertNull(textures.func_110581_b(new ResourceLocation("moredyes", "dynamic/gold_shulker_box_shell")));
    }
}
