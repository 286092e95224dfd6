/*
 * Contract for metadata-colored blocks; getColor feeds getColorName's result to ColorUtil.fromHex.
 */
package net.privirex.moredyes.block;

import net.privirex.moredyes.utility.ColorUtil;

public interface IColoredBlock {
    String getTypeName();

    int getShadeCount();

    int getColorIndex(int meta);

    String getColorName(int meta);

    default int getColor(int meta) {
        return ColorUtil.fromHex(getColorName(meta));
    }
}
