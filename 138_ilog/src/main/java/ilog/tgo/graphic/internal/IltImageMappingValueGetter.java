/*
 * Getter contract returning an image for a model object, its graphic and a state path, as icon
 * mappings use.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltStatePath;

import java.awt.Image;

public interface IltImageMappingValueGetter extends IltValueGetter 
{
	public Image get(IltObject obj, IltGraphic gr, IltStatePath statePath);
}
