/*
 * Getter contract that maps a model object and its graphic to any value.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.model.IltObject;

public interface IltGraphicValueGetter extends IltValueGetter 
{
	public Object get(IltObject obj, IltGraphic gr);
}
