/*
 * Builds every block during preInit and collects it in BLOCKS; onBlockRegister later registers
 * that list with the tile entity classes, so init has to run before the block registry event. Most
 * types are created per color group through group, one block per ColorStrings.GROUPS entry, while
 * leaves get one block per ColorStrings.ALL entry. Each type is gated by Toggles.typeEnabled, and
 * a type that is off records its would-be names through Toggles.leftOut. Types that depend on
 * another type check only that type's first element, because group fills an array either
 * completely or not at all.
 */
package net.privirex.moredyes.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntFunction;

import net.minecraft.block.Block;
import net.minecraft.block.BlockShulkerBox;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.privirex.moredyes.MoreDyes;
import net.privirex.moredyes.reference.ColorStrings;
import net.privirex.moredyes.tileentity.TileEntityColor;
import net.privirex.moredyes.tileentity.TileEntityDyedBanner;
import net.privirex.moredyes.tileentity.TileEntityDyedBed;
import net.privirex.moredyes.tileentity.TileEntityDyedPiston;
import net.privirex.moredyes.tileentity.TileEntityDyedShulkerBox;
import net.privirex.moredyes.tileentity.TileEntityDyedSign;
import net.privirex.moredyes.toggle.Toggles;
import net.privirex.moredyes.utility.BlockInfo;

/**
 * Creates and registers the mod's blocks. Shaded types hold one block per color group (by
 * group index), leaves one block per color; a type turned off in the config stays null.
 */
@Mod.EventBusSubscriber(modid = "moredyes")
public final class MDBlock {

    /** Every block made, in creation order. */
    public static final List<Block> BLOCKS = new ArrayList<>();
    /** Block -> the stack it washes to in a cauldron; callers copy the template. */
    public static final Map<Block, ItemStack> WASHED = new HashMap<>();
    /** Washable blocks whose stack keeps its NBT (contents) when washed. */
    public static final Set<Block> WASH_KEEPS_NBT = new HashSet<>();

    /**
     * Arrays are indexed by group, except leaves, which is indexed by ColorStrings.ALL; a
     * turned-off type keeps an array of nulls, so callers test element 0 for null. pane is
     * assigned only while Toggles.panes is on.
     */
    public static Block[] stone, cobble, plank, concrete, concretePowder, sand, glass, pane, ice, packedIce,
            glowstone, bookshelf, snow, obsidian, carpet, lamp, invertedLamp, sapling, leaves,
            tulip, cornflower, allium, azureBluet, blueOrchid, dandelion, lilyOfTheValley, oxeyeDaisy, poppy;
    /**
     * Single blocks that take their color from a tile or state rather than from one block per
     * color; the toggled ones stay null when off.
     */
    public static Block fence, stairs, slab, trapdoor, tallFlower, piston, stickyPiston, pistonHead, bed,
            flowerPot, shulkerBox, standingBanner, wallBanner, standingSign, wallSign;

    private MDBlock() {}

    /**
     * Order matters: cobble before stone, concrete before concrete powder, plank before stairs and
     * slabs, and sapling before leaves, because each later type reads the earlier type's array.
     */
    public static void init() {
        // Clearing first means a repeated call starts from empty instead of adding every block to
        // BLOCKS a second time, which would register the same blocks twice.
        BLOCKS.clear();
        WASHED.clear();
        WASH_KEEPS_NBT.clear();
        CreativeTabs tab = MoreDyes.tabBlocks;
        // Hardness 1.5, mined with a pickaxe of harvest level 0 or better.
        BlockInfo rock = new BlockInfo("stone", Material.field_151576_e, SoundType.field_185851_d, 1.5F, tab).harvest("pickaxe", 0);
        BlockInfo cobbleInfo = new BlockInfo("cobblestone", Material.field_151576_e, SoundType.field_185851_d, 2.0F, tab).harvest("pickaxe", 0);
        cobble = group(cobbleInfo, g -> new BlockColored(cobbleInfo, g));
        // Stone drops its group's cobble, powder turns into its concrete, leaves drop their sapling.
        stone = group(rock, g -> new BlockColoredStone(rock, g), cobble);
        BlockInfo wood = new BlockInfo("planks", Material.field_151575_d, SoundType.field_185848_a, 2.0F, tab).harvest("axe", 0);
        plank = group(wood, g -> new BlockColored(wood, g));
        BlockInfo concreteInfo = new BlockInfo("concrete", Material.field_151576_e, SoundType.field_185851_d, 1.8F, tab).harvest("pickaxe", 0);
        concrete = group(concreteInfo, g -> new BlockColored(concreteInfo, g));
        BlockInfo powder = new BlockInfo("concrete_powder", Material.field_151595_p, SoundType.field_185855_h, 0.5F, tab).harvest("shovel", 0);
        // Concrete powder likewise needs concrete; with concrete off, every powder slot stays null
        // and each powder name is recorded as left out.
        concretePowder = group(powder, g -> new BlockColoredConcretePowder(powder, g), concrete);
        BlockInfo sandInfo = new BlockInfo("sand", Material.field_151595_p, SoundType.field_185855_h, 0.5F, tab).harvest("shovel", 0);
        sand = group(sandInfo, g -> new BlockColoredSand(sandInfo, g));
        BlockInfo glassInfo = new BlockInfo("glass", Material.field_151592_s, SoundType.field_185853_f, 0.3F, tab);
        glass = group(glassInfo, g -> new BlockColoredGlass(glassInfo, g, true));
        if (Toggles.panes) {
            BlockInfo paneInfo = new BlockInfo("glass_pane", Material.field_151592_s, SoundType.field_185853_f, 0.3F, tab);
            pane = group(paneInfo, g -> new BlockColoredPane(paneInfo, g, true));
        }
        BlockInfo iceInfo = new BlockInfo("ice", Material.field_151588_w, SoundType.field_185853_f, 0.5F, tab);
        ice = group(iceInfo, g -> new BlockColoredIce(iceInfo, g, false));
        BlockInfo packedInfo = new BlockInfo("packed_ice", Material.field_151598_x, SoundType.field_185853_f, 0.5F, tab);
        packedIce = group(packedInfo, g -> new BlockColoredIce(packedInfo, g, true));
        BlockInfo glow = new BlockInfo("glowstone", Material.field_151592_s, SoundType.field_185853_f, 0.3F, tab);
        glowstone = group(glow, g -> new BlockColoredGlowstone(glow, g));
        BlockInfo shelf = new BlockInfo("bookshelf", Material.field_151575_d, SoundType.field_185848_a, 1.5F, tab).harvest("axe", 0);
        bookshelf = group(shelf, g -> new BlockColoredBookshelf(shelf, g));
        BlockInfo snowInfo = new BlockInfo("snow", Material.field_151596_z, SoundType.field_185856_i, 0.2F, tab).harvest("shovel", 0);
        snow = group(snowInfo, g -> new BlockColoredSnow(snowInfo, g));
        // Hardness 50 with harvest level 3 and resistance 2000 sets obsidian apart from the other
        // rock types above.
        BlockInfo obsidianInfo = new BlockInfo("obsidian", Material.field_151576_e, SoundType.field_185851_d, 50.0F, tab)
                .harvest("pickaxe", 3).resistance(2000.0F);
        obsidian = group(obsidianInfo, g -> new BlockColoredObsidian(obsidianInfo, g));
        BlockInfo carpetInfo = new BlockInfo("carpet", Material.field_151593_r, SoundType.field_185854_g, 0.1F, tab);
        carpet = group(carpetInfo, g -> new BlockColored(carpetInfo, g));
        lamp = lamps("lamp", false);
        invertedLamp = lamps("inverted_lamp", true);

        // Each flower kind is turned on or off by its own name, independently of the others.
        tulip = flower("tulip");
        cornflower = flower("cornflower");
        allium = flower("allium");
        azureBluet = flower("azure_bluet");
        blueOrchid = flower("blue_orchid");
        dandelion = flower("dandelion");
        lilyOfTheValley = flower("lily_of_the_valley");
        oxeyeDaisy = flower("oxeye_daisy");
        poppy = flower("poppy");
        sapling = flower("sapling");
        BlockInfo leafInfo = new BlockInfo("leaves", Material.field_151584_j, SoundType.field_185850_c, 0.2F, tab);
        // Sized by ColorStrings.ALL, not GROUPS, since leaves get one block per color.
        leaves = new Block[ColorStrings.ALL.length];
        // Leaves need both their own type and the saplings; when the leaves type is off, each
        // leaves_<color> name is recorded as left out.
        if (enabled(leafInfo.blockName, ColorStrings.ALL) && sapling[0] != null) {
            for (int c = 0; c < leaves.length; c++) leaves[c] = add(new BlockDyedLeaves(leafInfo, c));
        }

        // The shaped wood blocks list in tabShapes, while the colored blocks above use tabBlocks.
        BlockInfo shapeWood = new BlockInfo("planks", Material.field_151575_d, SoundType.field_185848_a, 2.0F, MoreDyes.tabShapes)
                .harvest("axe", 0);
        // Fences need both the Toggles.fences flag and the fence type; stairs and slabs also need
        // plank[0], which they are built from.
        if (Toggles.fences && enabled("fence")) fence = add(new BlockDyedFence(shapeWood, "fence"));
        if (Toggles.stairs && enabled("stairs") && plank[0] != null) stairs = add(new BlockDyedStairs(plank[0], shapeWood, "stairs"));
        if (Toggles.slabs && enabled("slab") && plank[0] != null) slab = add(new BlockDyedSlab(plank[0], shapeWood, "slab"));
        BlockInfo trapdoorInfo = new BlockInfo("trapdoor", Material.field_151575_d, SoundType.field_185848_a, 3.0F, MoreDyes.tabShapes)
                .harvest("axe", 0);
        if (enabled("trapdoor")) trapdoor = add(new BlockDyedTrapdoor(trapdoorInfo));
        BlockInfo tall = new BlockInfo("tall_flower", Material.field_151585_k, SoundType.field_185850_c, 0.0F, tab);
        if (enabled("tall_flower")) tallFlower = add(new BlockDyedTallFlower(tall));
        // With no suffixes, a turned-off type records its bare name, for example just "piston".
        if (enabled("piston")) piston = add(new BlockDyedPiston(false, "piston"));
        if (enabled("sticky_piston")) stickyPiston = add(new BlockDyedPiston(true, "sticky_piston"));
        // The piston head, bed, flower pot, banners and signs are created whatever the config
        // says.
        pistonHead = add(new BlockDyedPistonHead());
        bed = add(new BlockDyedBed());
        flowerPot = add(new BlockDyedFlowerPot());
        if (enabled("shulker_box")) {
            shulkerBox = add(new BlockDyedShulkerBox());
            // A dyed shulker box washed in a cauldron becomes the purple vanilla shulker box;
            // func_190952_a maps the dye color to that vanilla block.
            WASHED.put(shulkerBox, new ItemStack(BlockShulkerBox.func_190952_a(EnumDyeColor.PURPLE)));
        }
        standingBanner = add(new BlockDyedBanner.Standing());
        wallBanner = add(new BlockDyedBanner.Wall());
        BlockInfo signInfo = new BlockInfo("sign", Material.field_151575_d, SoundType.field_185848_a, 1.0F, tab).harvest("axe", 0);
        standingSign = add(new BlockDyedSign.Standing(signInfo));
        wallSign = add(new BlockDyedSign.Wall(signInfo));
    }

    /** The colored plants of one pottable kind, by group. */
    public static Block[] pottable(BlockDyedFlowerPot.Plant plant) {
        // Any Plant not named in a case gets the saplings.
        switch (plant) {
            case TULIP: return tulip;
            case CORNFLOWER: return cornflower;
            case ALLIUM: return allium;
            case AZURE_BLUET: return azureBluet;
            case BLUE_ORCHID: return blueOrchid;
            case DANDELION: return dandelion;
            case LILY_OF_THE_VALLEY: return lilyOfTheValley;
            case OXEYE_DAISY: return oxeyeDaisy;
            case POPPY: return poppy;
            default: return sapling;
        }
    }

    private static Block[] flower(String name) {
        // All flower kinds share the plant material, the grass sound, zero hardness and the blocks
        // tab.
        BlockInfo info = new BlockInfo(name, Material.field_151585_k, SoundType.field_185850_c, 0.0F, MoreDyes.tabBlocks);
        return group(info, g -> new BlockColoredFlower(info, g));
    }

    /** A dark and a lit lamp per group, paired; the array holds the one that lists in the tab. */
    private static Block[] lamps(String name, boolean inverted) {
        // Both variants of every pair go into BLOCKS, dark first; the array keeps the dark block
        // for a normal lamp and the lit block for an inverted one.
        BlockInfo dark = new BlockInfo(name, Material.field_151591_t, SoundType.field_185853_f, 0.3F, MoreDyes.tabBlocks);
        BlockInfo lit = new BlockInfo("lit_" + name, Material.field_151591_t, SoundType.field_185853_f, 0.3F, MoreDyes.tabBlocks);
        Block[] blocks = new Block[ColorStrings.GROUPS.length];
        // Only the base name is checked, so the lit_ name has no toggle of its own and both
        // variants of a group come or go together.
        if (enabled(name, ColorStrings.GROUP_NAMES)) {
            for (int g = 0; g < blocks.length; g++) {
                BlockColoredLamp off = add(new BlockColoredLamp(dark, g, inverted, false));
                BlockColoredLamp on = add(new BlockColoredLamp(lit, g, inverted, true));
                BlockColoredLamp.pair(off, on);
                // For group 2 of "inverted_lamp", the dark and the lit block are both added, and
                // blocks[2] holds the lit one.
                blocks[g] = inverted ? on : off;
            }
        }
        return blocks;
    }

    /** One block per group, or all null when the type, or a type it needs, is turned off. */
    private static Block[] group(BlockInfo info, IntFunction<Block> factory, Block[]... needs) {
        // Always GROUPS.length long, so a turned-off type still returns a full array of nulls
        // rather than null.
        Block[] blocks = new Block[ColorStrings.GROUPS.length];
        boolean ready = Toggles.typeEnabled(info.blockName);
        // Each needed type counts as present when its element 0 exists; with no needs, the type
        // toggle alone decides.
        for (Block[] need : needs) ready &= need[0] != null;
        if (!ready) {
            // A turned-off type records one name per group, for example concrete_powder_<group
            // name> for every group.
            leftOut(info.blockName, ColorStrings.GROUP_NAMES);
            return blocks;
        }
        // The factory gets the group index, 0 up to GROUPS.length - 1, and each block it makes is
        // added to BLOCKS in that order.
        for (int g = 0; g < blocks.length; g++) blocks[g] = add(factory.apply(g));
        return blocks;
    }

    private static boolean enabled(String type, String... suffixes) {
        // The suffixes only shape the names recorded when the type is off; an enabled type ignores
        // them.
        if (Toggles.typeEnabled(type)) return true;
        leftOut(type, suffixes);
        return false;
    }

    private static void leftOut(String type, String... suffixes) {
        // With no suffixes one bare name is recorded; otherwise one name per suffix, joined by an
        // underscore.
        if (suffixes.length == 0) Toggles.leftOut(type);
        for (String suffix : suffixes) Toggles.leftOut(type + "_" + suffix);
    }

    /**
     * Returns the same block with its own type, so callers such as lamps can keep a
     * BlockColoredLamp for pairing.
     */
    private static <T extends Block> T add(T block) {
        BLOCKS.add(block);
        return block;
    }

    /**
     * The class is subscribed to Forge's bus, so this static handler runs on the block registry
     * event and registers whatever init put in BLOCKS, in creation order.
     */
    @SubscribeEvent
    public static void onBlockRegister(RegistryEvent.Register<Block> event) {
        for (Block block : BLOCKS) event.getRegistry().register(block);
        // The tile entity classes are registered even when the blocks that use them are turned
        // off.
        GameRegistry.registerTileEntity(TileEntityColor.class, new ResourceLocation("moredyes", "color"));
        GameRegistry.registerTileEntity(TileEntityDyedBed.class, new ResourceLocation("moredyes", "bed"));
        GameRegistry.registerTileEntity(TileEntityDyedBanner.class, new ResourceLocation("moredyes", "banner"));
        GameRegistry.registerTileEntity(TileEntityDyedSign.class, new ResourceLocation("moredyes", "sign"));
        GameRegistry.registerTileEntity(TileEntityDyedPiston.class, new ResourceLocation("moredyes", "piston"));
        GameRegistry.registerTileEntity(TileEntityDyedShulkerBox.class, new ResourceLocation("moredyes", "shulker_box"));
    }
}
