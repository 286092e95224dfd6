/*
 * Entry point of the mod: Forge calls preInit and then init on the one instance. preInit reads the
 * config file first, builds the blocks and items, sets up networking and the event handlers, adds
 * the flower world generator when the flowers it places exist, and builds the Iron Chests and
 * Storage Drawers blocks only when that mod is loaded and its toggle is on. Unknown config types
 * are reported only after every block type, including those from the other mods, has been made,
 * and the sided proxy runs last. The two creative tabs are shared by all the mod's blocks.
 */
package net.privirex.moredyes;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.privirex.moredyes.block.MDBlock;
import net.privirex.moredyes.compat.ironchest.IronChestCompat;
import net.privirex.moredyes.compat.ironchest.IronShulkerBoxCompat;
import net.privirex.moredyes.compat.storagedrawers.StorageDrawersCompat;
import net.privirex.moredyes.entity.LlamaCarpets;
import net.privirex.moredyes.handler.CauldronWashHandler;
import net.privirex.moredyes.handler.ConfigHandler;
import net.privirex.moredyes.handler.DyedCollarHandler;
import net.privirex.moredyes.handler.FlowerPotHandler;
import net.privirex.moredyes.item.MDItem;
import net.privirex.moredyes.network.ModNetwork;
import net.privirex.moredyes.proxy.CommonProxy;
import net.privirex.moredyes.toggle.Toggles;
import net.privirex.moredyes.world.gen.FlowerGenerator;

@Mod(modid = MoreDyes.MODID, name = "More Dyes", version = "1.12.2")
public class MoreDyes {

    public static final String MODID = "moredyes";

    /**
     * Forge fills this with the loaded mod object.
     */
    @Mod.Instance(MODID)
    public static MoreDyes instance;

    /**
     * Forge injects ClientProxy on the client and ServerProxy on a dedicated server, chosen by
     * these class name strings, so a renamed or moved proxy must be updated here.
     */
    @SidedProxy(clientSide = "net.privirex.moredyes.proxy.ClientProxy", serverSide = "net.privirex.moredyes.proxy.ServerProxy")
    public static CommonProxy proxy;

    /**
     * The icon is dye color index 0, count 1.
     */
    public static final CreativeTabs tabBlocks = new CreativeTabs("moredyes.blocks") {
        @Override
        public ItemStack func_78016_d() {
            return MDItem.dyeStack(0, 1);
        }
    };

    public static final CreativeTabs tabShapes = new CreativeTabs("moredyes.shapes") {
        @Override
        public ItemStack func_78016_d() {
            // The piston stays null when its type is turned off, so the icon falls back to the
            // same first dye stack as the blocks tab.
            return MDBlock.piston != null ? new ItemStack(MDBlock.piston) : MDItem.dyeStack(0, 1);
        }
    };

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Runs before block and item creation and before the compat checks below, which read
        // Toggles.
        ConfigHandler.init(event.getSuggestedConfigurationFile());
        MDBlock.init();
        MDItem.init();
        ModNetwork.init();
        MinecraftForge.EVENT_BUS.register(new CauldronWashHandler());
        MinecraftForge.EVENT_BUS.register(new DyedCollarHandler());
        MinecraftForge.EVENT_BUS.register(new FlowerPotHandler());
        // The class itself is registered, so Forge subscribes its static handler methods; the
        // three handlers above are instances, so their instance methods are the ones subscribed.
        MinecraftForge.EVENT_BUS.register(LlamaCarpets.class);
        // The generator places all three flower types, so it needs each of them.
        if (MDBlock.tulip[0] != null && MDBlock.cornflower[0] != null && MDBlock.lilyOfTheValley[0] != null) {
            GameRegistry.registerWorldGenerator(new FlowerGenerator(), 0);
        }
        // The compat classes are only touched inside these checks, so they are never loaded when
        // the other mod is absent or its toggle is off.
        if (Loader.isModLoaded("ironchest") && Toggles.ironChests) {
            IronShulkerBoxCompat.preInit();
            IronChestCompat.preInit();
        }
        if (Loader.isModLoaded("storagedrawers") && Toggles.storageDrawers) {
            StorageDrawersCompat.preInit();
        }
        // Placed after all block creation, so every type has already been checked against the
        // config.
        ConfigHandler.reportUnknownTypes();
        // The proxy runs after all blocks and items exist.
        proxy.preInit();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Everything done at init is left to the proxy.
        proxy.init();
    }
}
