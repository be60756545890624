package ilog.cpl.graphic.internal;

import ilog.cpl.graphic.IlpGraphic;

/**
 * This interface must be implemented to apply custom functions to modify each
 * graphic that is accessed.
 * <p>
 * @see IlpGraphicModifier
 */
public interface IlpCallOnGraphic {

	
	/**
	 * Applies the function described in the implementation of this method to
	 * the specified graphic.
	 * @param graphic the graphic to which the function is applied.
	 * @return an aggregation of the result of the call on the graphic objects
	 */
	Object call(IlpGraphic graphic);
}
