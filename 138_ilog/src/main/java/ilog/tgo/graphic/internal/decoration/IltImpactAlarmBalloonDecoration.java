/*
 * Wraps a child graphic in an impact alarm balloon, with the balloon as the outer element and the
 * child as the inner one. The balloon is sized to leave a margin around the child, with its width
 * following a fixed step, and the child is then centered inside it. Hot-spot requests go to the
 * balloon.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.internal.IlpHotSpot;
import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltGraphicElementName;

import java.awt.geom.Rectangle2D;

public class IltImpactAlarmBalloonDecoration extends IltCentered implements IlpHotSpot
{
    private static final float sqrt2 = (float) Math.sqrt(2.0);
        
    public IltImpactAlarmBalloonDecoration(IlpAttribute attribute, IltcGraphicChild child) {
	// Orientation 4 falls to the balloon's default case, a bottom pointer.
	this(attribute, child, 4);
    }
    public IltImpactAlarmBalloonDecoration(IlpAttribute attribute, IltcGraphicChild child, int orientation) {
	super(attribute, 
	new IltImpactAlarmBalloon(attribute, IltGraphicElementName.AlarmBalloon, orientation),
	child, 
	DefaultXMargin, DefaultYMargin);
    }
  

    public void computeAttachmentBounds() {

	if(_attachrect == null)
	    {
		_attachrect = new IlpRect();
	    }
	else
	    {
		_attachrect.width = 0;
		_attachrect.height = 0;
	    }
	
        Rectangle2D.Float innerBBox = getInner().getAttachmentBounds();
        Rectangle2D.Float outerBBox = getOuter().getAttachmentBounds();
	
        // Example: an inner box of 40 by 10 with margins of 6 gives height 22 and width 52; r2 is
        // 6, r3 is 4 and, r2 being even, a1 is 7, so minXsize is 32.
        int outerHeight = (int) (innerBBox.height+2*_yMargin);
        int outerWidth  = (int) (innerBBox.width+2*_xMargin);

	int r = 0;
	int r2 = (int)((outerHeight - 1) / (2 + sqrt2) + 0.5);
	int r3 = (int) (((r2 + 0.5) / sqrt2));
	int a1 = 2 * (r2 % 2 == 0 ? r3 - 1 : r3) + 1;
	int minXsize = 4 * r2 + a1 + 1;
	if (outerWidth <= minXsize) {
	    outerWidth = 4 * r2 + a1 + 1;
	} else {
	    // A wider box has its middle part rounded up to a whole count of a1 steps: for width 52,
	    // midpart is 27, giving 4 * 6 + 4 * 7 + 1 = 53; if midpart does not exceed a1, the width
	    // is kept.
	    int midpart = outerWidth-1 - r2 - r2 - r2 - (r + r2);
	    if (midpart > a1) {
		outerWidth = 4 * r2 + (midpart / a1 + 1) * a1 + 1;
	    }
	}       
	// The same size is also written into the rectangle returned for the outer balloon; the origin
	// stays at 0,0 until updateChildrenLocation moves the children.
	_attachrect.width  = outerBBox.width  = (float)outerWidth;
	_attachrect.height = outerBBox.height = (float)outerHeight;
	_attachrect.x = 0;
	_attachrect.y = 0;		
    }
    
    protected void updateChildrenLocation() {
	Rectangle2D.Float bbox = getAttachmentBounds();
	float nx = bbox.x;
	float ny = bbox.y;
	
	Rectangle2D.Float abbox = getOuter().getAttachmentBounds();
	abbox.x = nx;
	abbox.y = ny;	
	Rectangle2D.Float ibbox = getInner().getAttachmentBounds();
	// Centers the inner child: a 53 by 22 outer box and a 40 by 10 child give offsets of 6.5 and
	// 6.
	float x = (abbox.width - ibbox.width) / 2;
	float y = (abbox.height - ibbox.height) / 2;	
	ibbox.x = nx+x;
	ibbox.y = ny+y;	
    }
     // implements IlpHotSpot interface
    public IlpPoint getHotSpot() {
	return ((IlpHotSpot)getOuter()).getHotSpot();
    }     
    
    public static int DefaultXMargin = 6;
    public static int DefaultYMargin = 6;

}
