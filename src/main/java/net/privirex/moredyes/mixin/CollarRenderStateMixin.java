/*
 * Adds a collar-colour field to both the wolf and the cat render state through the
 * DyedCollarRenderState interface, so that code holding either state can set the colour and read
 * it back. The field is null until it is set.
 */
package net.privirex.moredyes.mixin;

import net.minecraft.client.renderer.entity.state.CatRenderState;
import net.minecraft.client.renderer.entity.state.WolfRenderState;
import net.privirex.moredyes.client.DyedCollarRenderState;
import net.privirex.moredyes.color.MixColor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Carries a dyed collar's colour through the wolf and cat render state.
 */
@Mixin({WolfRenderState.class, CatRenderState.class})
abstract class CollarRenderStateMixin implements DyedCollarRenderState {

	@Unique
	private MixColor moredyes$collarColor;

	@Override
	public MixColor moredyes$getCollarColor() {
		return this.moredyes$collarColor;
	}

	@Override
	public void moredyes$setCollarColor(MixColor color) {
		this.moredyes$collarColor = color;
	}
}
