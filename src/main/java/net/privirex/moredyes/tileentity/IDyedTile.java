package net.privirex.moredyes.tileentity;

/**
 * A tile entity that persists its dye shade.
 */
public interface IDyedTile {

	int getColorIndex();

	/**
	 * Implementations shown clamp the value before storing it.
	 */
	void setColorIndex(int color);
}
