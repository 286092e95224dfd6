/*
 * Renders banners whose base cloth is tinted with a per-block color, while pattern layers keep
 * their own dye colors. extractRenderState stores the tint from Tints.blockTint in a State
 * subclass. submit hands untinted states to the vanilla path and sends the rest to submitBanner.
 * submitBanner is public because DyedBannerSpecialRenderer also calls it for items, passing its
 * own tint and no break progress. The four banner models are baked here so this class can draw
 * every part itself.
 */
package net.privirex.moredyes.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.object.banner.BannerFlagModel;
import net.minecraft.client.model.object.banner.BannerModel;
import net.minecraft.client.renderer.OrderedSubmitNodeCollector;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BannerRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BannerRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.util.Unit;
import net.minecraft.world.level.block.BannerBlock;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.entity.BannerPatternLayers;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Banner rendering with a tint applied to the base cloth layer; pattern layers
 * keep their own dye colors.
 */
public class DyedBannerRenderer extends BannerRenderer {
    /**
     * Kept locally because submitBanner draws pole, flag and layers directly rather than through
     * the parent's drawing code.
     */
    private final SpriteGetter sprites;
    private final BannerModel standingModel;
    private final BannerModel wallModel;
    private final BannerFlagModel standingFlagModel;
    private final BannerFlagModel wallFlagModel;

    public DyedBannerRenderer(BlockEntityRendererProvider.Context context) {
        this(context.entityModelSet(), context.sprites());
    }

    public DyedBannerRenderer(EntityModelSet models, SpriteGetter sprites) {
        super(models, sprites);
        this.sprites = sprites;
        this.standingModel = new BannerModel(models.bakeLayer(ModelLayers.STANDING_BANNER));
        this.wallModel = new BannerModel(models.bakeLayer(ModelLayers.WALL_BANNER));
        this.standingFlagModel = new BannerFlagModel(models.bakeLayer(ModelLayers.STANDING_BANNER_FLAG));
        this.wallFlagModel = new BannerFlagModel(models.bakeLayer(ModelLayers.WALL_BANNER_FLAG));
    }

    @Override
    public BannerRenderState createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(
        BannerBlockEntity blockEntity,
        BannerRenderState state,
        float partialTickProgress,
        Vec3 cameraPosition,
        ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress
    ) {
        // The parent fills transform, patterns, attachment and light first. The cast relies on the
        // state coming from createRenderState, which always builds a State.
        super.extractRenderState(blockEntity, state, partialTickProgress, cameraPosition, breakProgress);
        ((State) state).tint = Tints.blockTint(blockEntity.getBlockState().getBlock());
    }

    @Override
    public void submit(
        BannerRenderState state,
        PoseStack poseStack,
        SubmitNodeCollector collector,
        CameraRenderState camera
    ) {
        // A state that is not this subclass counts as untinted.
        int tint = state instanceof State dyed ? dyed.tint : -1;
        // No tint means not a dyed banner, so leave the render untouched.
        if (tint == -1) {
            super.submit(state, poseStack, collector, camera);
            return;
        }

        poseStack.pushPose();
        // Applies the banner's placement transform before drawing; the matching popPose leaves the
        // stack as the caller gave it.
        poseStack.mulPose(state.transformation);
        this.submitBanner(
            poseStack,
            collector,
            state.lightCoords,
            OverlayTexture.NO_OVERLAY,
            state.attachmentType,
            state.phase,
            tint,
            state.patterns,
            state.breakProgress,
            0
        );
        poseStack.popPose();
    }

    public void submitBanner(
        PoseStack poseStack,
        SubmitNodeCollector collector,
        int lightCoords,
        int overlayCoords,
        BannerBlock.AttachmentType attachmentType,
        float phase,
        int tint,
        BannerPatternLayers patterns,
        ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress,
        int outlineColor
    ) {
        // Wall banners use the wall models; every other attachment type uses the standing ones.
        BannerModel model = attachmentType == BannerBlock.AttachmentType.WALL ? this.wallModel : this.standingModel;
        BannerFlagModel flagModel = attachmentType == BannerBlock.AttachmentType.WALL ? this.wallFlagModel : this.standingFlagModel;
        SpriteId base = Sheets.BANNER_BASE;
        // Pole and flag are drawn first from the base sheet with color -1, so the tint reaches
        // only the cloth layer drawn below.
        collector.submitModel((Model) model, Unit.INSTANCE, poseStack, lightCoords, overlayCoords, -1, base, this.sprites, outlineColor);
        collector.submitModel((Model) flagModel, phase, poseStack, lightCoords, overlayCoords, -1, base, this.sprites, outlineColor);
        if (breakProgress != null) {
            // Patterns occupy orders 2 through size+1, so size+2 draws the crumbling overlay above
            // them all. Example: 3 patterns sit at orders 2, 3 and 4, and the overlay goes at 5.
            int overlayOrder = patterns.layers().size() + 2;
            collector.order(overlayOrder)
                .submitCrumblingOverlay((Model) model, Unit.INSTANCE, poseStack, base.renderType(model.renderType()), lightCoords, overlayCoords, -1, breakProgress);
            collector.order(overlayOrder)
                .submitCrumblingOverlay((Model) flagModel, phase, poseStack, base.renderType(flagModel.renderType()), lightCoords, overlayCoords, -1, breakProgress);
        }

        // The tint goes on the pattern-base sprite at order 1. This colors the cloth beneath every
        // pattern.
        this.submitLayer(poseStack, collector.order(1), lightCoords, overlayCoords, flagModel, phase, Sheets.BANNER_PATTERN_BASE, tint);
        // At most 16 layers are drawn and any beyond are ignored. Layer i uses order i+2, so
        // drawing order follows list order.
        for (int i = 0; i < 16 && i < patterns.layers().size(); i++) {
            BannerPatternLayers.Layer layer = patterns.layers().get(i);
            this.submitLayer(
                poseStack,
                collector.order(i + 2),
                lightCoords,
                overlayCoords,
                flagModel,
                phase,
                Sheets.getBannerSprite(layer.pattern()),
                layer.color().getTextureDiffuseColor()
            );
        }
    }

    private void submitLayer(
        PoseStack poseStack,
        OrderedSubmitNodeCollector collector,
        int lightCoords,
        int overlayCoords,
        BannerFlagModel flagModel,
        float phase,
        SpriteId sprite,
        int color
    ) {
        // Each layer uses the banner-pattern render type of its sprite, the given color and an
        // outline color of 0.
        collector.submitModel(
            (Model) flagModel,
            phase,
            poseStack,
            sprite.renderType(RenderTypes::bannerPattern),
            lightCoords,
            overlayCoords,
            color,
            this.sprites.get(sprite),
            0
        );
    }

    /**
     * Render state carrying the cloth tint. The default -1 marks a banner that is not dyed and
     * sends submit down the vanilla path.
     */
    public static class State extends BannerRenderState {
        public int tint = -1;
    }
}
