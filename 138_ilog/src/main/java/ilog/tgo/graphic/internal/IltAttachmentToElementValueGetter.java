/*
 * Computes the attachment description from a model object and its graphic.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.model.IltObject;

public interface IltAttachmentToElementValueGetter extends IltValueGetter
{
	public IltAttachmentToElement get(IltObject obj, IltGraphic gr);
}
