/*
 * Wires up the client side of the compat: a mod-bus setup step binds the dyed box renderer to each
 * tier's tile entity type, and the texture builder is added as a reload listener so its textures
 * are rebuilt on each resource reload.
 */
package net.privirex.moredyes.compat.ironshulkerbox.client;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.IReloadableResourceManager;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.privirex.moredyes.compat.ironshulkerbox.IronShulkerBoxCompat;

/**
 * Client-side wiring for the iron shulker box compat: tile entity renderers and the
 * dynamic texture reload listener.
 */
public final class IronShulkerBoxClient {

    private IronShulkerBoxClient() {}

    public static void register(IEventBus modBus) {
        modBus.addListener(IronShulkerBoxClient::setup);

        Minecraft minecraft = Minecraft.func_71410_x();
        // The listener is added only when a Minecraft instance exists; when it is null, no dynamic
        // textures are built.
        if (minecraft != null)
            ((IReloadableResourceManager) minecraft.func_195551_G()).func_219534_a(DyedIronShulkerBoxTextures.INSTANCE);
    }

    private static void setup(FMLClientSetupEvent event) {
        for (IronShulkerBoxCompat.Tier tier : IronShulkerBoxCompat.Tier.values())
            ClientRegistry.bindTileEntityRenderer((TileEntityType) tier.tileEntity.get(), DyedIronShulkerBoxRenderer::new);
    }
}
