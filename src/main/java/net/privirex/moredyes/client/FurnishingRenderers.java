/*
 * Hooks client startup on the mod event bus. On client setup it binds tile entity renderer
 * factories, and in queued work it adds a dyed decor layer to the renderers found for two entity
 * types, but only to those that turn out to be llama renderers. Before each atlas is stitched, it
 * adds the dyed bed renderer's material textures to one atlas and the dyed shulker box material's
 * texture to another, so the renderers bound here find their sprites.
 */
package net.privirex.moredyes.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Atlases;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LlamaRenderer;
import net.minecraft.entity.EntityType;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.privirex.moredyes.tileentity.ModTileEntities;

/** Registers dye-aware tile entity renderers and entity render layers. */
@Mod.EventBusSubscriber(modid = "moredyes", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class FurnishingRenderers {
    private FurnishingRenderers() {
    }

    /** Replaces the vanilla bed, banner and shulker box renderers and binds the dyed bed renderer. */
    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        ClientRegistry.bindTileEntityRenderer(TileEntityType.field_200994_y, DyedBedRenderer::new);
        // The same renderer factory is bound to the mod's own bed tile entity type, so both kinds
        // of bed draw through one renderer.
        ClientRegistry.bindTileEntityRenderer(ModTileEntities.BED.get(), DyedBedRenderer::new);
        ClientRegistry.bindTileEntityRenderer(TileEntityType.field_200989_t, DyedBannerRenderer::new);
        ClientRegistry.bindTileEntityRenderer(TileEntityType.field_200993_x, DyedShulkerBoxRenderer::new);

        // Llamas and trader llamas carry the dyed decor layer.
        event.enqueueWork(() -> {
            // This runs as queued work rather than directly in the handler, so the existing
            // renderers are changed on the main thread and not during parallel setup.
            for (EntityType<?> type : new EntityType<?>[] { EntityType.field_200769_I, EntityType.field_220354_ax }) {
                // The renderer already built for the type is looked up, and a missing renderer or
                // one of another kind is skipped without change.
                EntityRenderer<?> renderer = Minecraft.func_71410_x().func_175598_ae().field_78729_o.get(type);
                if (renderer instanceof LlamaRenderer) {
                    LlamaRenderer llama = (LlamaRenderer) renderer;
                    llama.func_177094_a(new DyedLlamaDecorLayer(llama));
                }
            }
        });
    }

    /**
     * Runs once for each atlas being stitched: the atlas name decides which sprites are added, and
     * any other atlas gets none.
     */
    @SubscribeEvent
    public static void stitch(TextureStitchEvent.Pre event) {
        ResourceLocation map = event.getMap().func_229223_g_();
        if (map.equals(Atlases.field_228743_b_)) {
            DyedBedRenderer.materials().forEach(material -> event.addSprite(material.func_229313_b_()));
        } else if (map.equals(Atlases.field_228742_a_)) {
            event.addSprite(DyedShulkerBoxRenderer.MATERIAL.func_229313_b_());
        }
    }
}
