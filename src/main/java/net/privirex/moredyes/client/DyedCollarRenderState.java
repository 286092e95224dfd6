/*
 * Interface for a render state that carries an optional mixed collar color.
 */
package net.privirex.moredyes.client;

import net.privirex.moredyes.color.MixColor;

public interface DyedCollarRenderState {
    MixColor moredyes$getCollarColor();

    void moredyes$setCollarColor(MixColor color);
}
