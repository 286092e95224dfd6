/*
 * Implemented by the dyed slab, stairs, tall flower and trapdoor.
 */
package net.privirex.moredyes.block;

public interface ITileColoredBlock {
    String getTypeName();
}
