/*
 * Declares a value getter that returns the IltGaugeMapping for an object on a host graphic at a
 * given state path.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltGaugeMapping;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltStatePath;

public interface IltGaugeMappingValueGetter extends IltValueGetter {
	IltGaugeMapping get(IltObject obj, IltGraphic host, IltStatePath path);
}
