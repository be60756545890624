/*
 * Wraps a child graphic in a centered decoration whose outer element is an alarm balloon, with 6
 * and 3 pixel margins. Once setPointerReferenceX has registered a reference point, each
 * recomputation of children coordinates turns that point into a pointer distance from the
 * balloon's left edge and hands it to the balloon.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.attachment.IlpAttachable;
import ilog.cpl.graphic.attachment.IlpAttachmentLocation;
import ilog.cpl.graphic.internal.IlpHotSpot;
import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphicElementName;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * IltAlarmBalloonDecoration is a IltCentered decoration with an IltAlarmBalloon
 * as the outer decoration.
 * This class is not intended to be used by applications
 */
public class IltAlarmBalloonDecoration extends IltCentered implements IlpHotSpot {
	public static int DefaultXMargin = 6;
	public static int DefaultYMargin = 3;

	private IlpAttachable attachable;
	private IlpAttachmentLocation attachmentLocation;
	private float pointerOffsetX;

	public IltAlarmBalloonDecoration(
	    IlpAttribute attribute, IltcGraphicChild child) {
	    // Orientation 4 matches none of the balloon's special codes, so it yields a bottom
	    // pointer.
	    this(attribute, child, 4);
	}

	public IltAlarmBalloonDecoration(
	    IlpAttribute attribute, IltcGraphicChild child, int orientation) {
	    super(attribute,
	    	new IltAlarmBalloon(attribute,
	    		IltGraphicElementName.AlarmBalloon, orientation),
	    		child, DefaultXMargin, DefaultYMargin);
	}

	/**
	 * 注册参考X坐标的位置
	 */
	public void setPointerReferenceX(IlpAttachable attachable, IlpAttachmentLocation attachmentLocation, float pointerOffsetX){
		this.attachable = attachable;
		this.attachmentLocation = attachmentLocation;
		this.pointerOffsetX = pointerOffsetX;
	}

	/**
	 * 计算位置
	 */
	protected void computeChildrenAttachmentCoordinates(){
		// Runs after the parent layout so the balloon's attachment bounds are current.
		super.computeChildrenAttachmentCoordinates();
		if(attachable != null){
			// Needs attachmentLocation to be non-null, its value to be a Point2D.Float, and the
			// balloon bounds to be a Rectangle2D.Float, or the casts fail.
			float referenceX = ((Point2D.Float)attachmentLocation.getValue(attachable)).x + pointerOffsetX;
			IltAlarmBalloon balloon = (IltAlarmBalloon)getOuter();
			int referenceInt = (int)Math.floor(referenceX);
			int original = (int)Math.floor(((Rectangle2D.Float)balloon.getAttachmentBounds()).x);
			// Example: reference x 120.7 and balloon left 100 give distance 20; a reference left
			// of the balloon, or within 3 pixels of its edge, gives 3.
			int distance = referenceInt - original;
			if(distance <= 3)
				distance = 3;
			balloon.setPointerDistance(distance);
		}
	}
	
	/**
	 * 返回热点
	 */
	public IlpPoint getHotSpot(){
	    return ((IlpHotSpot)getOuter()).getHotSpot();
	}
}
