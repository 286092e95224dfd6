/*
 * Sets up client rendering for dyed iron shulker boxes: a tile entity renderer for the placed
 * block, one item renderer shared by every tier's item, a reload listener that rebuilds the split
 * shell and trim textures, and inventory models for every color. preInit does the first three and
 * then registers the class on the Forge event bus, so onModelRegister only receives
 * ModelRegistryEvent if preInit runs before that event fires.
 */
package net.privirex.moredyes.compat.ironchest.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.privirex.moredyes.compat.ironchest.IronShulkerBoxCompat;
import net.privirex.moredyes.compat.ironchest.TileEntityDyedIronShulkerBox;
import net.privirex.moredyes.reference.ColorStrings;

/**
 * Client setup of the dyed iron shulker boxes.
 */
@SideOnly(Side.CLIENT)
public final class IronShulkerBoxClient
{
    private IronShulkerBoxClient()
    {
    }

    public static void preInit()
    {
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityDyedIronShulkerBox.class,
                new DyedIronShulkerBoxRenderer());

        // One instance serves every tier, since it keeps its own dummy tile entity per tier.
        DyedIronShulkerBoxItemRenderer itemRenderer = new DyedIronShulkerBoxItemRenderer();
        for (IronShulkerBoxCompat.Tier tier : IronShulkerBoxCompat.Tier.values())
        {
            tier.item.setTileEntityItemStackRenderer(itemRenderer);
        }

        // Rebuild the split textures whenever the resources are reloaded.
        IResourceManager resources =
                Minecraft.func_71410_x().func_110442_L();
        // Without a reloadable manager the textures are still built on first request but are never
        // rebuilt after a resource reload.
        if (resources instanceof IReloadableResourceManager)
        {
            ((IReloadableResourceManager) resources)
                    .func_110542_a(DyedIronShulkerBoxTextures.INSTANCE);
        }

        // Registering the class rather than an instance means only static handlers such as
        // onModelRegister are called.
        MinecraftForge.EVENT_BUS.register(IronShulkerBoxClient.class);
    }

    @SubscribeEvent
    public static void onModelRegister(ModelRegistryEvent event)
    {
        for (IronShulkerBoxCompat.Tier tier : IronShulkerBoxCompat.Tier.values())
        {
            ModelResourceLocation model = new ModelResourceLocation(tier.item.getRegistryName(),
                    "inventory");
            // Each metadata from 0 to ColorStrings.ALL.length - 1 points at the same model; the
            // color is applied by the item renderer from the stack's metadata, not by the model.
            for (int color = 0; color < ColorStrings.ALL.length; color++)
            {
                ModelLoader.setCustomModelResourceLocation(tier.item, color, model);
            }
        }
    }
}
