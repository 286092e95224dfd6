/*
 * Draws dyed shulker box items with a fixed tint and lid openness through DyedShulkerBoxRenderer,
 * taking no data from the stack. Unbaked is decoded from a color hex string and an optional
 * openness that defaults to 0. bake turns the hex into an ARGB tint and creates a renderer from
 * the baking context's models and sprites.
 */
package net.privirex.moredyes.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Consumer;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.special.NoDataSpecialModelRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.privirex.moredyes.color.MixColors;

import org.joml.Vector3fc;

/**
 * Every stack of a given model draws identically, since tint and openness are both fixed at bake
 * time.
 */
public class DyedShulkerBoxSpecialRenderer implements NoDataSpecialModelRenderer {
    private final DyedShulkerBoxRenderer renderer;
    private final float openness;
    private final int tint;

    public DyedShulkerBoxSpecialRenderer(DyedShulkerBoxRenderer renderer, float openness, int tint) {
        this.renderer = renderer;
        this.openness = openness;
        this.tint = tint;
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, int overlayCoords, boolean hasFoil, int outlineColor) {
        // Items pass no break progress; the baked openness and tint go straight to submitDyed.
        this.renderer.submitDyed(poseStack, collector, lightCoords, overlayCoords, this.openness, null, this.tint, outlineColor);
    }

    @Override
    public void getExtents(Consumer<Vector3fc> output) {
        // Uses the same openness as submit, so the reported bounds match the lid as drawn.
        this.renderer.extents(this.openness, output);
    }

    /**
     * The color string stays unresolved until bake.
     */
    public record Unbaked(String color, float openness) implements NoDataSpecialModelRenderer.Unbaked {
        public static final MapCodec<DyedShulkerBoxSpecialRenderer.Unbaked> MAP_CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                Codec.STRING.fieldOf("color").forGetter(DyedShulkerBoxSpecialRenderer.Unbaked::color),
                Codec.FLOAT.optionalFieldOf("openness", 0.0F).forGetter(DyedShulkerBoxSpecialRenderer.Unbaked::openness)
            ).apply(instance, DyedShulkerBoxSpecialRenderer.Unbaked::new)
        );

        @Override
        public MapCodec<DyedShulkerBoxSpecialRenderer.Unbaked> type() {
            return MAP_CODEC;
        }

        @Override
        public DyedShulkerBoxSpecialRenderer bake(SpecialModelRenderer.BakingContext context) {
            // A hex that MixColors.byHex does not recognize gives -1, which is passed unchanged to
            // submitDyed.
            int tint = MixColors.byHex(this.color).map(Tints::argb).orElse(-1);
            return new DyedShulkerBoxSpecialRenderer(
                new DyedShulkerBoxRenderer(context.entityModelSet(), context.sprites()),
                this.openness,
                tint
            );
        }
    }
}
