/*
 * Checks the rules around dyed iron shulker boxes with the ironchest compat loaded. A changer is
 * refused, and not consumed, while the box is open or when built for another tier. A changer of
 * the right tier upgrades a mod-dyed vanilla box in place, keeping color, contents and name.
 * Crafting a dyed iron box with another dye recolors it without changing tier.
 */
package net.privirex.moredyes.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cpw.mods.ironchest.common.items.ShulkerBoxChangerType;
import cpw.mods.ironchest.common.items.shulker.ItemShulkerBoxChanger;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityShulkerBox;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.compat.ironchest.IronShulkerBoxCompat.Tier;
import net.privirex.moredyes.compat.ironchest.TileEntityDyedIronShulkerBox;
import net.privirex.moredyes.item.MDItem;

/** Dyed Iron Chests shulker box rules: what the changer refuses, and recoloring a dyed box. */
class IronShulkerBoxRulesTest {

    @TempDir
    Path config;

    @Test
    void changerRefusesAnOpenBoxAndABoxOfAnotherTier() {
        CompatHost host = new CompatHost(config, "ironchest");
        host.place(host.craft(IronShulkerBoxTest.ironBox(EnumDyeColor.BLUE, Tier.IRON), MDItem.dyeStack(2, 1)));
        // Block event 1 with value 1 is what the first refusal treats as an open box;
        // runBlockEvents applies it before clicking.
        host.world.func_175641_c(CompatHost.ABOVE, Tier.IRON.block, 1, 1);
        host.world.runBlockEvents();

        ItemStack changer = new ItemStack(new ItemShulkerBoxChanger(ShulkerBoxChangerType.IRON_GOLD));
        assertFalse(host.click(CompatHost.ABOVE, changer), "an open box is left alone");
        // Value 0 closes the box again, so the next refusal can only come from the changer's tier.
        host.world.func_175641_c(CompatHost.ABOVE, Tier.IRON.block, 1, 0);
        host.world.runBlockEvents();
        ItemStack otherTier = new ItemStack(new ItemShulkerBoxChanger(ShulkerBoxChangerType.GOLD_DIAMOND));
        assertFalse(host.click(CompatHost.ABOVE, otherTier), "a changer for another tier is left alone");

        // The box must still be iron tier, color 2, with its 7 books and name, and both changers
        // keep their count of 1.
        IronShulkerBoxTest.box(host, Tier.IRON, 2, 7);
        assertEquals(1, changer.func_190916_E());
        assertEquals(1, otherTier.func_190916_E());
    }

    @Test
    void aDyedVanillaBoxUpgradesToTheDyedIronBoxOfItsColor() {
        CompatHost host = new CompatHost(config, "ironchest");
        host.place(new ItemStack(MDBlock.shulkerBox, 1, 2));
        TileEntityShulkerBox vanilla = (TileEntityShulkerBox) host.world.func_175625_s(CompatHost.ABOVE);
        // Slot 26 is the last of a vanilla box's 27 slots; its books and the "Loot" name must
        // survive the upgrade.
        vanilla.func_70299_a(26, new ItemStack(Items.field_151122_aG, 7));
        vanilla.func_190575_a("Loot");

        ItemStack changer = new ItemStack(new ItemShulkerBoxChanger(ShulkerBoxChangerType.VANILLA_IRON));
        assertTrue(host.click(CompatHost.ABOVE, changer));
        TileEntityDyedIronShulkerBox box = (TileEntityDyedIronShulkerBox) host.world.func_175625_s(CompatHost.ABOVE);
        assertEquals(2, box.getDyeIndex());
        assertEquals(7, box.func_70301_a(26).func_190916_E());
        assertEquals("Loot", box.func_70005_c_());
    }

    @Test
    void recoloringADyedBoxKeepsContentsAndName() {
        CompatHost host = new CompatHost(config, "ironchest");
        ItemStack dyed = host.craft(IronShulkerBoxTest.ironBox(EnumDyeColor.BLUE, Tier.DIAMOND), MDItem.dyeStack(2, 1));
        // Dye first, then box, in grid order; the result must stay the diamond item with metadata
        // 5.
        ItemStack recolored = host.craft(MDItem.dyeStack(5, 1), dyed);
        assertSame(Tier.DIAMOND.item, recolored.func_77973_b());
        assertEquals(5, recolored.func_77960_j());
        host.place(recolored);
        IronShulkerBoxTest.box(host, Tier.DIAMOND, 5, 7);
    }
}
