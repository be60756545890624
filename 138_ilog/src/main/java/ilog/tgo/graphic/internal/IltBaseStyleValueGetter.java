/*
 * Computes the base style from a model object and its graphic.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltBaseStyle;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.model.IltObject;

public interface IltBaseStyleValueGetter extends IltValueGetter
{
	public IltBaseStyle get(IltObject obj, IltGraphic gr);
}
