package ilog.cpl.graphic.internal;

import ilog.cpl.graphic.IlpGraphic;

/**
 * This interface must be implemented to apply custom functions to modify each
 * graphic that is accessed.
 * <p>
 * @see IlpGraphicModifier
 */
public interface IlpApplyToGraphic
{

	/**
	 * Applies the function described in the implementation of this method to
	 * the specified graphic.
	 * @param graphic the graphic to which the function is applied.
	 */
	void apply(IlpGraphic graphic);
}
