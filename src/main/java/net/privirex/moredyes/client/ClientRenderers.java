/*
 * Sets up client-side rendering on the mod event bus: it binds block-entity types to custom
 * renderers, adds extra sprites to texture atlases before they are stitched, and adds a decoration
 * layer to the renderers of two llama entity types.
 */
package net.privirex.moredyes.client;

import java.util.List;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.LlamaRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.privirex.moredyes.tileentity.ModTileEntities;

@Mod.EventBusSubscriber(modid = "moredyes", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientRenderers {
    /**
     * All members are static, so a private constructor blocks instances.
     */
    private ClientRenderers() {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {

        event.registerBlockEntityRenderer(ModTileEntities.CHEST.get(), ChestRenderer::new);

        event.registerBlockEntityRenderer(ModTileEntities.SIGN.get(), DyedSignRenderer::new);

        event.registerBlockEntityRenderer(BlockEntityType.f_58926_, DyedPistonRenderer::new);

        // DyedBedRenderer is bound to both this game-defined type and the mod's BED type on the
        // next line, so both are drawn by the same renderer class.
        event.registerBlockEntityRenderer(BlockEntityType.f_58940_, DyedBedRenderer::new);

        event.registerBlockEntityRenderer(ModTileEntities.BED.get(), DyedBedRenderer::new);

        event.registerBlockEntityRenderer(BlockEntityType.f_58935_, DyedBannerRenderer::new);

        event.registerBlockEntityRenderer(BlockEntityType.f_58939_, DyedShulkerBoxRenderer::new);
    }

    @SubscribeEvent
    public static void stitch(TextureStitchEvent.Pre event) {

        // Add the dyed bed and shulker box textures to their atlases
        if (event.getAtlas()
                .m_118330_()
                .equals(Sheets.f_110736_)) {
            // Only sprites added while this atlas is being built get stitched into it, so every
            // material the bed renderer uses is registered here.
            DyedBedRenderer.materials()
                    .forEach(material -> event.addSprite(material.m_119203_()));

        } else if (event.getAtlas()
                .m_118330_()
                .equals(Sheets.f_110735_)) {
            event.addSprite(DyedShulkerBoxRenderer.MATERIAL.m_119203_());

        }
    }

    @SubscribeEvent
    public static void layers(EntityRenderersEvent.AddLayers event) {
        for (EntityType<? extends Llama> type : List.of(EntityType.f_20466_, EntityType.f_20488_)) {
            // The pattern match skips any type whose renderer is not a LlamaRenderer, which avoids
            // a bad cast.
            if (event.getRenderer(type) instanceof LlamaRenderer renderer) {
                renderer.m_115326_(
                        new DyedLlamaDecorLayer(renderer, event.getEntityModels()));
            }
        }
    }
}
