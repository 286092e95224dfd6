/*
 * Interface for a render state that carries an optional mixed sheep wool color.
 */
package net.privirex.moredyes.client;

import net.privirex.moredyes.color.MixColor;

public interface DyedSheepRenderState {
    MixColor moredyes$getColor();

    void moredyes$setColor(MixColor color);
}
