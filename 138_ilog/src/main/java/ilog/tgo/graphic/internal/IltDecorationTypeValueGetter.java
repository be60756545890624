/*
 * Declares a value getter that returns the IltDecorationType for an object shown on a host graphic
 * at a given state path.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltDecorationType;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltStatePath;

/**
 * Interface for getting the decoration type.
 */
public interface IltDecorationTypeValueGetter extends
		IltValueGetter {
	IltDecorationType get(IltObject obj, IltGraphic host, IltStatePath path);
}
