/*
 * Draws bed block entities in two steps. extractRenderState runs the vanilla extraction and then
 * stores a Look on its own State subclass when the block is a DyedBedBlock. submit falls back to
 * vanilla when no Look is set; otherwise it turns the pose to the bed's facing and calls
 * submitLook, which draws the bedding, an optional pillow and the frame with the head or foot
 * model. Look decides which sprites and tints those layers use, and the item renderer reuses
 * submitLook through the second constructor.
 */
package net.privirex.moredyes.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BedRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BedRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Unit;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BedBlockEntity;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.Vec3;
import net.privirex.moredyes.block.DyedBedBlock;
import net.privirex.moredyes.block.DyedBedBlockEntity;
import net.privirex.moredyes.block.Kind;
import net.privirex.moredyes.registry.ModBlocks;

import org.jspecify.annotations.Nullable;

/**
 * The vanilla {@link BedRenderer}, with the colours of a dyed bed.
 *
 * <p>A dyed bed is drawn in up to three layers: the bedding, an untinted pillow for mixed
 * colours, and a frame in the wood the bed was made with. Beds that are not dyed fall back to
 * the vanilla rendering.
 */
public class DyedBedRenderer extends BedRenderer {

	/**
	 * Each sprite id goes through the vanilla bed sheet mapper, so it lands on the bed atlas under
	 * the moredyes namespace.
	 */
	public static final SpriteId BEDDING = sprite("dyed");
	public static final SpriteId PILLOW = sprite("pillow");
	public static final SpriteId DYED_FRAME = sprite("frame/dyed");

	/** The frame and legs of each vanilla wood, keyed by the block names of vanilla planks. */
	private static final String[] WOODS = {
		"oak", "spruce", "birch", "jungle", "acacia", "dark_oak",
		"mangrove", "cherry", "pale_oak", "bamboo", "crimson", "warped",
	};
	/**
	 * Filled once by the static block below. Its keys are wood names without "_planks", matching
	 * the name withFrame strips from a planks id.
	 */
	private static final Map<String, SpriteId> FRAMES = new HashMap<>();

	static {
		for (String wood : WOODS) {
			FRAMES.put(wood, sprite("frame/" + wood));
		}
	}

	/**
	 * Kept here so submitLook can fetch the sprite for each layer it submits.
	 */
	private final SpriteGetter sprites;
	private final Model.Simple headModel;
	private final Model.Simple footModel;

	public DyedBedRenderer(BlockEntityRendererProvider.Context context) {
		this(context.sprites(), context.entityModelSet());
	}

	/** Reused by the bed item's special model renderer. */
	public DyedBedRenderer(SpriteGetter sprites, EntityModelSet models) {
		super(sprites, models);
		this.sprites = sprites;
		// entitySolid is only the model's default; every submitModel call in submitLook passes its
		// own cutout render type.
		this.headModel = new Model.Simple(models.bakeLayer(ModelLayers.BED_HEAD), RenderTypes::entitySolid);
		this.footModel = new Model.Simple(models.bakeLayer(ModelLayers.BED_FOOT), RenderTypes::entitySolid);
	}

	/**
	 * For example, sprite("frame/oak") maps the identifier moredyes:frame/oak through the bed
	 * mapper.
	 */
	private static SpriteId sprite(String path) {
		return Sheets.BED_MAPPER.apply(Identifier.fromNamespaceAndPath("moredyes", path));
	}

	@Override
	public BedRenderState createRenderState() {
		// The cast in extractRenderState and the instanceof check in submit depend on render
		// states coming from this method.
		return new State();
	}

	@Override
	public void extractRenderState(
		BedBlockEntity blockEntity,
		BedRenderState renderState,
		float partialTicks,
		Vec3 cameraPosition,
		ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress
	) {
		// The vanilla extraction runs first so that facing, part, light and break progress are
		// filled in for submit. The look stays null for any block that is not a DyedBedBlock, and
		// the wood is null when the block entity is not a DyedBedBlockEntity.
		super.extractRenderState(blockEntity, renderState, partialTicks, cameraPosition, breakProgress);
		((State) renderState).look = blockEntity.getBlockState().getBlock() instanceof DyedBedBlock bed
			? Look.of(bed, blockEntity instanceof DyedBedBlockEntity dyed ? dyed.getWood() : null)
			: null;
	}

	@Override
	public void submit(BedRenderState renderState, PoseStack stack, SubmitNodeCollector collector, CameraRenderState cameraState) {
		// A state that is not a State, or that has a null look, gets the vanilla bed.
		Look look = renderState instanceof State state ? state.look : null;
		if (look == null) {
			super.submit(renderState, stack, collector, cameraState);
			return;
		}
		stack.pushPose();
		// The rotation is undone by popPose below so that later submissions keep the caller's
		// pose.
		stack.mulPose(modelTransform(renderState.facing));
		// World beds pass no overlay and an outline colour of 0; only the item renderer passes a
		// real outline colour.
		submitLook(
			renderState.part,
			look,
			stack,
			collector,
			renderState.lightCoords,
			OverlayTexture.NO_OVERLAY,
			renderState.breakProgress,
			0
		);
		stack.popPose();
	}

	/** Draws one end of a bed in the given look, with {@code stack} already facing it. */
	public void submitLook(
		BedPart part,
		Look look,
		PoseStack stack,
		SubmitNodeCollector collector,
		int lightCoords,
		int overlayCoords,
		ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress,
		int outlineColor
	) {
		Model.Simple model = part == BedPart.HEAD ? this.headModel : this.footModel;
		// Only the bedding layer receives the outline colour and the breaking overlay; the pillow
		// and frame pass 0 and null.
		collector.submitModel(
			model,
			Unit.INSTANCE,
			stack,
			look.bedding().renderType(RenderTypes::entityCutout),
			lightCoords,
			overlayCoords,
			look.beddingTint(),
			this.sprites.get(look.bedding()),
			outlineColor,
			breakProgress
		);
		// The pillow is submitted after the bedding so that it sits over it, and only dyed looks
		// ask for one.
		if (look.pillow()) {
			// Untinted white: use the shared pillow image as-is.
			collector.submitModel(
				model,
				Unit.INSTANCE,
				stack,
				PILLOW.renderType(RenderTypes::entityCutout),
				lightCoords,
				overlayCoords,
				-1,
				this.sprites.get(PILLOW),
				0,
				null
			);
		}
		// The frame is submitted last, with white (-1) for vanilla wood textures or the wood
		// block's tint over the shared dyed frame.
		collector.submitModel(
			model,
			Unit.INSTANCE,
			stack,
			look.frame().renderType(RenderTypes::entityCutout),
			lightCoords,
			overlayCoords,
			look.frameTint(),
			this.sprites.get(look.frame()),
			0,
			null
		);
	}

	/**
	 * Carries the look from extraction to submit; null means the bed is drawn as vanilla.
	 */
	public static class State extends BedRenderState {
		public @Nullable Look look;
	}

	/** The bedding, pillow and frame a dyed bed is drawn with. */
	public record Look(SpriteId bedding, int beddingTint, boolean pillow, SpriteId frame, int frameTint) {
		/**
		 * Kind.BED gives the shared bedding tinted with the block's colour plus a pillow. Any
		 * other dyed bed uses the vanilla sprite for its DyeColor, with no tint and no pillow.
		 */
		static Look of(DyedBedBlock bed, @Nullable Identifier wood) {
			return ModBlocks.kindOf(bed) == Kind.BED
				? dyed(Tints.blockTint(bed), wood)
				: vanilla(bed.getColor(), wood);
		}

		public static Look dyed(int argb, @Nullable Identifier wood) {
			return withFrame(BEDDING, argb, true, wood);
		}

		public static Look vanilla(DyeColor color, @Nullable Identifier wood) {
			return withFrame(Sheets.getBedSprite(color), -1, false, wood);
		}

		/**
		 * Example: minecraft:spruce_planks becomes "spruce", so the tint is -1 and the frame is
		 * FRAMES["spruce"]. A planks id in another namespace gets its block's tint, and a tint
		 * other than -1 selects DYED_FRAME. A null wood, a tint of -1, or a minecraft planks name
		 * missing from WOODS all end up with the oak frame.
		 */
		private static Look withFrame(SpriteId bedding, int beddingTint, boolean pillow, @Nullable Identifier wood) {
			// The texture for the wood only exists for vanilla planks.
			String vanilla = wood != null && "minecraft".equals(wood.getNamespace())
				&& wood.getPath().endsWith("_planks")
				? wood.getPath().substring(0, wood.getPath().length() - "_planks".length())
				: null;
			// The registry is only consulted when the wood is present and is not vanilla planks.
			int tint = wood == null || vanilla != null ? -1 : Tints.blockTint(BuiltInRegistries.BLOCK.getValue(wood));
			return tint != -1
				? new Look(bedding, beddingTint, pillow, DYED_FRAME, tint)
				: new Look(bedding, beddingTint, pillow, FRAMES.getOrDefault(vanilla, FRAMES.get("oak")), -1);
		}
	}
}
