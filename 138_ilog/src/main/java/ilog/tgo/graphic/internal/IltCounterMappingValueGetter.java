/*
 * Declares a value getter that returns the IltCounterMapping to use for an object, its graphic and
 * a state path.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltCounterMapping;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltStatePath;

public interface IltCounterMappingValueGetter extends IltValueGetter {
	IltCounterMapping get(IltObject obj, IltGraphic graphic, IltStatePath path);
}
