package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.model.IltObject;

/**
 * Interface for getting the position of a decoration
 * @see IltDecorationPosition
 */
public interface IltDecorationPositionValueGetter extends
		IltValueGetter {
	/**
	 * Returns the position at which the decoration for obj is placed on host.
	 */
	IltDecorationPosition get(IltObject obj, IltGraphic host);
}
