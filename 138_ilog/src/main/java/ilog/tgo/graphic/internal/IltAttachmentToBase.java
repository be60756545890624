/*
 * An attachment description whose reference is always the last decoration at the Base position,
 * whatever reference position it stores (null here).
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.graphic.attachment.IlpAttachmentLocation;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphic;
import ilog.views.IlvPoint;

public class IltAttachmentToBase
		extends IltAttachmentToElement
{
	public IltAttachmentToBase(
					IlpAttachmentLocation localLocation,
					IlpAttachmentLocation referenceLocation,
					IlvPoint offset)
	{
		super ((IltDecorationPosition)null, localLocation, referenceLocation, offset);
	}

	public Object clone()
	{
		return (IltAttachmentToBase)super.clone();
	}
	
	/**
	 * Ignores the stored reference position and always looks up Base.
	 */
	public IltcGraphicChild getReferenceDecoration(IltGraphic gr)
	{
		return gr.getCompositeGraphic().getDecorationContainer().getLastDecorationAt(IltDecorationPosition.Base);
	}
}
