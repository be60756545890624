/*
 * A graphic update that attaches every decoration at one decoration position to a reference
 * decoration through a single offset attachment. The attachment is described by an
 * IltAttachmentToElement, which is either fixed at construction or computed for each graphic by a
 * value getter. It supplies the reference decoration, both locations and an offset that may be
 * scaled by the zoom.
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.graphic.attachment.IlpAttachmentLocation;
import ilog.cpl.graphic.attachment.IlpOffsetAttachment;
import ilog.tgo.attacher.IltAttacher;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.model.IltObject;
import ilog.views.IlvPoint;

import java.util.Collection;
import java.util.Iterator;

public class IltAttachmentSetter implements IltGraphicUpdate
{
	private IltDecorationPosition decorationPosition;
	private IltAttachmentToElement attachmentToElement;
	private IltAttachmentToElementValueGetter attachmentGetter;

	public IltAttachmentSetter(IltDecorationPosition decorationPosition, IltAttachmentToElement attachmentDecoToEle)
	{
		this.decorationPosition = decorationPosition;
		attachmentToElement = attachmentDecoToEle;
	}
	
	public IltAttachmentSetter(IltDecorationPosition decorationPosition, IltAttachmentToElementValueGetter attachmentGetter)
	{
		this.decorationPosition = decorationPosition;
		this.attachmentGetter = attachmentGetter;
	}
	
	protected IltAttachmentToElement getAttachmentToElement(IltObject obj, IltGraphic gr)
	{
		// A non-null getter takes precedence. With the first constructor the getter is null, so
		// the fixed description is used.
		return (attachmentGetter == null) ? 	attachmentToElement :
												attachmentGetter.get(obj, gr);
	}

	public void apply(IltGraphic gr)
	{
		IltAttachmentToElement attachmentDecoToEle = getAttachmentToElement(IltObject.FromGraphic(gr), gr);
		// A null description leaves the decorations untouched.
		if (attachmentDecoToEle != null) 
		{
			IltDecorationContainer container = gr.getCompositeGraphic().getDecorationContainer();
			// The decoration container is expected to also be the attacher; its root receives the
			// decorations.
			IltAttacher attacher = (IltAttacher) container;
			IltcGraphicElementAggregate root = attacher.getRoot();
			Collection decorations = container.getDecorationsAt(decorationPosition);
			if (!decorations.isEmpty())
			{
				// The offset is computed now, so a zoomable offset reflects the zoom at the moment
				// of this call.
				IlvPoint ofs = attachmentDecoToEle.getZoomableOffset(gr);
				IltcGraphicChild reference = attachmentDecoToEle.getReferenceDecoration(gr);

				IlpAttachmentLocation locationDeco = attachmentDecoToEle.getLocalLocation();
				IlpAttachmentLocation locationEle = attachmentDecoToEle.getReferenceLocation();
				
				// One attachment instance is shared by every decoration at this position.
				IlpOffsetAttachment attach =
					new IlpOffsetAttachment(
							locationDeco, locationEle,
							reference, ofs.x, ofs.y);
				for (Iterator ite=decorations.iterator(); ite.hasNext();)
				{
						IltcGraphicChild child = (IltcGraphicChild)ite.next();
						// Each decoration is added under the root before its attachment is set.
						root.addChild(child);
						child.getAttachmentManager().setAttachment(child, attach);
				}
			}
		}
	}
}
