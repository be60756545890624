/*
 * Getter contract returning an image for a model object and its graphic.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.model.IltObject;

import java.awt.Image;

public interface IltImageValueGetter extends IltValueGetter 
{
	public Image get(IltObject obj, IltGraphic gr);
}
