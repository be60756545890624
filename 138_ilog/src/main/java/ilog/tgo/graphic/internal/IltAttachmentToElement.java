package ilog.tgo.graphic.internal;

import ilog.cpl.graphic.attachment.IlpAttachmentLocation;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.model.IltObject;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;

/**
 * Describes how a decoration attaches to a reference decoration: both locations, an offset, and
 * whether the offset follows the zoom.
 */
public class IltAttachmentToElement implements Cloneable
{
	private IltDecorationPosition referencePosition;
	private IlpAttachmentLocation localLocation;
	private IlpAttachmentLocation referenceLocation;
	private IlvPoint offset;
	private boolean zoomable;

	private static final IlvPoint defaultOffset = new IlvPoint();
	
	public IltAttachmentToElement(IltDecorationPosition referencePosition,
					IlpAttachmentLocation localLocation,
					IlpAttachmentLocation referenceLocation,
					IlvPoint offset)
	{
		this.referencePosition = referencePosition;
		this.zoomable = false;
		this.localLocation = localLocation;
		this.referenceLocation = referenceLocation;
		// A null offset becomes a clone of the shared default point. A non-null offset is stored
		// without copying, so setOffsetX and setOffsetY write into the caller's point.
		this.offset = offset == null ? (IlvPoint)defaultOffset.clone() : offset;
	}
	
	/**
	 * Constructs a new IltAttachmentToElement.<br>
	 * The 5 fields are referencePosition, localLocation, referenceLocation, offset, and zoomable.
	 * <ul><li>ReferenceDecoration : Reference decoration on the reference element actually used in the attachment.</li>
	 *     <li>LocalLocation : Attachment location on the local element.</li>
	 *     <li>ReferenceLocation : Attachment location on the reference element.</li>
	 *     <li>The values for the offset</li>
	 *     <li>Defines if the offset should be scaled according to the zoom</li>
	 *</ul>
	 */
	public IltAttachmentToElement(IltDecorationPosition referencePosition,
					IlpAttachmentLocation localLocation,
					IlpAttachmentLocation referenceLocation,
					IlvPoint offset,
					boolean zoomable)
	{
		this(referencePosition, localLocation, referenceLocation, offset);
		this.zoomable = zoomable;
	}
		
   public Object clone()
   {
      try
      {
      	// Locations and the reference position are shared with the copy. Only the offset is
      	// cloned, because the setters mutate it in place.
      	IltAttachmentToElement result = (IltAttachmentToElement)super.clone();

      	result.referencePosition = referencePosition;
      	result.localLocation = localLocation;
     	result.referenceLocation = referenceLocation;
      	result.offset = (IlvPoint)offset.clone();
      	result.zoomable = zoomable;
         	
      	return result;
      }
      catch (CloneNotSupportedException e)
      {
      	// this shouldn't happen, since we are Cloneable
      	throw new InternalError();
      }
   }
   
	/**
	 * Sets the attachment location on local element
	 */
	
	public void setLocalLocation(IlpAttachmentLocation loc)
	{
		localLocation = loc;
	}
	
	/**
	 * Sets the attachment location on reference element
	 */
	public void setReferenceLocation(IlpAttachmentLocation loc)
	{
		referenceLocation = loc;
	}
	
	/**
	 * Sets offset x
	 */
	public void setOffsetX(float x)
	{
		offset.x = x;
	}
		
	/**
	 * Sets offset y
	 */
	public void setOffsetY(float y)
	{
		offset.y = y;
	}

	/**
	 * Defines if the offset is transformed by the zoom
	 */
	public void setZoomable(boolean z)
	{
		zoomable = z;
	}
	
	/**
	 * Return the offset, transformed by the zoom if zoomable indicates so
	 */
	public IlvPoint getZoomableOffset(IltGraphic gr)
	{
		// Scaling is applied to a clone, not to the stored offset.
		IlvPoint result = (IlvPoint)offset.clone();

		if (zoomable)
		{
			IltObject obj = IltObject.FromGraphic(gr);
			IltGraphicManager manager = gr.getCompositeGraphic().getManagerNotNull();
			// The zoom is applied only when the object is visible in the manager and a zoom
			// transformer exists; otherwise the offset is returned unscaled.
			if (obj.isVisible(manager))
			{
				IlvTransformer transformer = manager.getZoomTransformer();
				if (transformer != null)
					transformer.apply(result);
			}
		}
		return result;
	}
	
	public String toString()
	{
		return  "## IltAttachmentToElement ##\n" + 
				"Reference decoration : " +  referencePosition  + "\n" +
				"Local location : " +  localLocation 			+ "\n" +
				"Reference location: " +  referenceLocation 	+ " \n" +
				"Offset : " +  offset 							+ "\n" +
				"Zoomable : " +  zoomable ;
	}
	
	// Read methods
	
	public IltcGraphicChild getReferenceDecoration(IltGraphic gr)
	{
		// With several decorations at referencePosition, the last one is the reference.
		return gr.getCompositeGraphic().getDecorationContainer().getLastDecorationAt(referencePosition);
	}

	public IlpAttachmentLocation getLocalLocation()
	{
		return localLocation;
	}

	public IlpAttachmentLocation getReferenceLocation()
	{
		return referenceLocation;
	}

	public IlvPoint getOffset()
	{
		return offset;
	}

	public boolean getZoomable()
	{
		return zoomable;
	}
}
