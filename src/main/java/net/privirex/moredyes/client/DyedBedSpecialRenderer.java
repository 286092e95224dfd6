/*
 * Draws bed items. Unbaked is decoded from a "color" string and a "part"; bake turns the colour
 * into either a vanilla DyeColor or a mix-colour tint and builds its own DyedBedRenderer. For each
 * stack, extractArgument reads the bed's wood, and submit builds a vanilla or dyed Look from it
 * and hands that to the renderer's submitLook.
 */
package net.privirex.moredyes.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Consumer;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.privirex.moredyes.block.DyedBedBlockEntity;
import net.privirex.moredyes.color.MixColors;

import org.joml.Vector3fc;
import org.jspecify.annotations.Nullable;

/**
 * The vanilla {@link net.minecraft.client.renderer.special.BedSpecialRenderer}, with the colours
 * of a dyed bed.
 *
 * <p>Its argument is the wood of the bed, read from the stack.
 */
public class DyedBedSpecialRenderer implements SpecialModelRenderer<Identifier> {

	private final DyedBedRenderer renderer;
	private final BedPart part;
	/**
	 * When this is non-null, submit ignores the tint.
	 */
	private final @Nullable DyeColor vanilla;
	/**
	 * Holds -1 when the colour string was neither a dye name nor a parsable hex.
	 */
	private final int tint;

	public DyedBedSpecialRenderer(DyedBedRenderer renderer, BedPart part, @Nullable DyeColor vanilla, int tint) {
		this.renderer = renderer;
		this.part = part;
		this.vanilla = vanilla;
		this.tint = tint;
	}

	@Override
	public @Nullable Identifier extractArgument(ItemStack stack) {
		return DyedBedBlockEntity.woodOf(stack);
	}

	@Override
	public void submit(
		@Nullable Identifier wood,
		PoseStack stack,
		SubmitNodeCollector collector,
		int lightCoords,
		int overlayCoords,
		boolean hasFoil,
		int outlineColor
	) {
		DyedBedRenderer.Look look = this.vanilla != null
			? DyedBedRenderer.Look.vanilla(this.vanilla, wood)
			: DyedBedRenderer.Look.dyed(this.tint, wood);
		// Items pass no breaking overlay, so break progress is null.
		this.renderer.submitLook(this.part, look, stack, collector, lightCoords, overlayCoords, null, outlineColor);
	}

	public void getExtents(Consumer<Vector3fc> output) {
		// The extents are those of the chosen head or foot part.
		this.renderer.getExtents(this.part, output);
	}

	public record Unbaked(String color, BedPart part) implements SpecialModelRenderer.Unbaked<Identifier> {
		public static final MapCodec<Unbaked> MAP_CODEC = RecordCodecBuilder.mapCodec(
			i -> i.group(
				Codec.STRING.fieldOf("color").forGetter(Unbaked::color),
				BedPart.CODEC.fieldOf("part").forGetter(Unbaked::part)
			).apply(i, Unbaked::new)
		);

		public MapCodec<Unbaked> type() {
			return MAP_CODEC;
		}

		@Override
		public DyedBedSpecialRenderer bake(SpecialModelRenderer.BakingContext context) {
			// For example, "red" gives DyeColor.RED; any string that is not a dye name gives null,
			// and the tint path is used instead.
			DyeColor vanilla = DyeColor.byName(this.color, null);
			// An empty result from byHex leaves the tint at -1.
			int tint = MixColors.byHex(this.color).map(Tints::argb).orElse(-1);
			return new DyedBedSpecialRenderer(
				new DyedBedRenderer(context.sprites(), context.entityModelSet()),
				this.part,
				vanilla,
				tint
			);
		}
	}
}
