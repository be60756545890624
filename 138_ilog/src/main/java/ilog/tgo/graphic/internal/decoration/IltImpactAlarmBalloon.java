/*
 * Draws an alarm balloon: a cloud shape with a small trail of bubbles, the pointer, on one side,
 * filled and outlined over a shadow copy offset by the shadow thickness. The outer element holds
 * the colors, read from the legend in initPaletteResources, and the thickness. Its inner Graphic
 * does the drawing, bounding box and hit testing in coordinates relative to the element's floored
 * rectangle. The orientation selects one of four BalloonPointer subclasses, each of which builds
 * the bubble area and computes the hot spot returned through IlpHotSpot.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.internal.IlpHotSpot;
import ilog.cpl.model.IlpAttribute;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.util.Trace;
import ilog.util.IlGraphicPrim;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;

public class IltImpactAlarmBalloon extends IltGraphicElement implements IlpHotSpot
{
    static {
	// Fills the class-wide defaults; the static field declarations below carry no initializers, so
	// these values stand.
	Trace.BeginInit(IltImpactAlarmBalloon.class);
	DefaultPalette = IltrColor.AlarmBalloon;
	DefaultShadowPalette = IltrColor.AlarmBalloonShadow;
	DefaultBorderPalette = IltrColor.AlarmBalloonShadow;
	DefaultShadowThickness = 2;
	Trace.EndInit(IltImpactAlarmBalloon.class);

    }

    /**
     * The graphic is created after super returns because Graphic is an inner class and needs this
     * enclosing instance.
     */
    public IltImpactAlarmBalloon(IlpAttribute attribute, IltGraphicElementName name, int orientation) {
	super(attribute, name, (IlvGraphic)null);
	setGraphic(new Graphic(orientation));
    }

    /**
     * Leaves the graphic null for a subclass to supply; setOrientation and getHotSpot cast the
     * graphic to Graphic.
     */
    protected IltImpactAlarmBalloon(IlpAttribute attribute, IltGraphicElementName name) {
	super(attribute, name, (IlvGraphic)null);
    }

    public void setOrientation(int orientation) {
	((Graphic)getGraphic()).setOrientation(orientation);
    }

    public void initPaletteResources(){
	super.initPaletteResources();

	IltLegend legend = getRoot().getLegend();
	
	// Colors come from the root's legend, so the element must already have a root when this runs.
	fillColor = getColor(legend, IltObject.AlarmBalloonColor);
	shadowColor = getColor(legend, IltObject.AlarmBalloonShadowColor);
	// The border reuses the shadow color object, which is why dropResources releases only the fill
	// and shadow colors.
	borderColor = shadowColor;
    }

    public void dropResources(){
	super.dropResources();
	dropColor(fillColor);
	dropColor(shadowColor);
    }
    
    // implements IlpHotSpot interface
    public IlpPoint getHotSpot() {
	// The pointer reads at most the width or height of these bounds, so the hot spot is relative
	// to their top-left corner.
	IlpRect bounds = getAttachmentBounds();
	return ((Graphic) getGraphic()).getHotSpot(bounds);
    }    
    
    Color fillColor;
    Color shadowColor;
    Color borderColor;
    /**
     * Copied from the class default when each element is built; later changes to
     * DefaultShadowThickness reach only new elements.
     */
    int shadowThickness = DefaultShadowThickness;

    public static int DefaultShadowThickness;
    public static Color DefaultPalette;
    public static Color DefaultShadowPalette;
    public static Color DefaultBorderPalette;

    protected class Graphic extends IltcGraphicElement.Graphic {
	
	// attached to IltImpactAlarmBalloon
	public Graphic(int orientation) {
	    this.orientation = orientation;	  
	    pointer = createAlarmBalloonPointer(orientation);
	}

	int orientation;
 	BalloonPointer pointer;

	public void setOrientation(int orientation) {
	    if (orientation != this.orientation) {
		this.orientation = orientation;
		pointer = createAlarmBalloonPointer(this.orientation);
	    }
	}

        public void draw(Graphics g, IlvTransformer transformer) {
	    // The transform is moved to the rect origin, so the cloud starts at 0,0 and the pointer
	    // area, built relative to that same origin, lands beside it.
	    IlvRect rect = getRect(transformer);
	    Area pointerArea = pointer.getArea(transformer, rect);
	    int thickness = shadowThickness;
            // Works on a copy of the Graphics so the caller's context is untouched; the finally
            // block restores color and transform and then disposes of the copy.
            Graphics2D g2d = (Graphics2D)g.create();
	    synchronized (g2d) {
		Color color = g2d.getColor();
		AffineTransform at = g2d.getTransform();
		try {
		    // draw the shadow
		    g2d.setColor(shadowColor);
		    // The shadow pass is offset by the thickness on both axes; for a rect at (10,20) and
		    // thickness 2 it starts at (12,22).
		    g2d.transform(AffineTransform.getTranslateInstance(rect.x + thickness, rect.y + thickness));
		    
		    // draw the cloud
		    IlGraphicPrim.FillCloud(g2d, 0, 0, rect.widthFloor(), rect.heightFloor());
		    g2d.fill(pointerArea);
		    IlGraphicPrim.DrawCloud(g2d, 0, 0, rect.widthFloor(), rect.heightFloor());
		    g2d.draw(pointerArea);

		    // draw the shape
		    g2d.setColor(fillColor);
		    // Moving back by the thickness puts fill and border at the rect origin itself, (10,20)
		    // in that example, on top of the shadow.
		    g2d.transform(AffineTransform.getTranslateInstance(-thickness, -thickness));
		    IlGraphicPrim.FillCloud(g2d, 0, 0, rect.widthFloor(), rect.heightFloor());
		    g2d.fill(pointerArea);
		    
		    // draw the border
		    g2d.setColor(borderColor);
		    IlGraphicPrim.DrawCloud(g2d, 0, 0, rect.widthFloor(), rect.heightFloor());
		    g2d.draw(pointerArea);
		} finally {
		    g2d.setColor(color);
		    g2d.setTransform(at);
		    g2d.dispose();
		}
	    }
	}
  
	public IlvRect boundingBox(IlvTransformer transformer, IlvRect rect, boolean exact) {
	    IlvRect bbox = (IlvRect)rect.clone();

	    if (transformer != null)
		transformer.applyFloor(bbox);
	    else
		bbox.floor();
	    
	    // Grows the box by the shadow offset, then joins the pointer's own box, which can reach
	    // outside the cloud, above it or past its right or bottom edge.
	    bbox.width += (float) shadowThickness;
	    bbox.height += (float) shadowThickness;
	    bbox.add(pointer.getBoundingBox(transformer, bbox));
	    return bbox;
	}

	public boolean contains(IlvPoint point, IlvPoint position, IlvTransformer transformer)
	{
	    int thickness = shadowThickness;
	    IlvRect rect = getRect(transformer);
	    Area area = getArea(transformer);
	    Area pointerArea = pointer.getArea(transformer, rect);
	    // Converts the point to rect-relative integers: with rect.x 10 and position.x 15.7, x is
	    // 5.
	    int x = (int) Math.floor(position.x) - (int) rect.x;
	    int y = (int) Math.floor(position.y) - (int) rect.y;
	    if (area != null) {
		if (area.contains(x, y)) {
		    return true;
		} else if (area.contains(x - thickness, y - thickness)) {
		    return true;
		} 		
	    } 

	    if (pointerArea != null) {
		if (pointerArea.contains(x, y)) {
		    return true;
		} else if (pointerArea.contains(x - thickness, y - thickness)) {
		    return true;
		}	
	    }
	    return false;
	} 

	public IlpPoint getHotSpot(IlvRect rect) {
	    return pointer.getHotSpot(rect);
	}

	protected BalloonPointer createAlarmBalloonPointer(int orientation) {
 	    BalloonPointer pointer = null;

	    // Orientation 2 gives the left pointer, 8 the top one and 1 the right one; any other
	    // value, including the 4 the balloon decoration uses by default, gives the bottom pointer.
	    switch (orientation){
	    case 2:
		pointer = new LeftPointer();
		break;
	    case 8:
		pointer = new TopPointer();
		break;
	    case 1:
		pointer = new RightPointer();
		break;
	    default: 
		pointer = new BottomPointer();		
		break;	
	    }
	    return pointer;
	}

	Area cloudArea;
	IlvTransformer cachedTransformer;
	protected Area getArea(IlvTransformer transformer) {
	    // Rebuilds the cloud area when none is stored or when the given transformer does not match
	    // the stored one; a null transformer matches only a null stored one.
	    if ((cloudArea == null)
		|| (transformer != null && !transformer.equals(cachedTransformer))
		|| (transformer == null && cachedTransformer != null)) {		
		cloudArea = getAreaInstance(transformer);
	    }
	    return cloudArea;
	}
	
	protected Area getAreaInstance(IlvTransformer transformer) {
	    IlvRect rect = new IlvRect(getRect(transformer));	   
	    return IlGraphicPrim.getCloudArea(rect.widthFloor(), rect.heightFloor());
	}

	protected IlvRect getRect(IlvTransformer transformer) {
	    IlvRect rect = (IlvRect)IltImpactAlarmBalloon.this.getRect().clone();
	    if (transformer != null) {
		transformer.applyFloor(rect);
	    } else {
		rect.floor();
	    }
	    return rect;
	}    
    }

    /**
     * Scales a length by applying the transformer to a value-by-value square and taking its
     * floored width; a null transformer leaves the value as is. With a transformer that scales by
     * 2, 4 becomes 8.
     */
    protected int applyTransformerToParameter (IlvTransformer transformer, int value) { 
	int result = value;
	if (transformer != null){
	    IlvRect rect = new IlvRect(0, 0, value, value);
	    transformer.apply(rect);
	    result = rect.widthFloor();
	}
	return result;	
    }
    
    /**
     * Each pointer builds its bubble area relative to the balloon rect's top-left corner and
     * reports its hot spot in the same coordinates.
     */
    protected abstract class BalloonPointer {
	Area area;
	IlvTransformer transformer;	

	protected abstract Area createArea(IlvTransformer transformer, IlvRect rect);
	
	public abstract IlpPoint getHotSpot(IlvRect rect);

	/**
	 * Adds the shadow offset to the area's bounds, then moves them from rect-relative to absolute
	 * by adding the rect origin.
	 */
	protected IlvRect getBoundingBox(IlvTransformer transformer, IlvRect rect) {
	    IlvRect bbox = new IlvRect();
	    bbox.setRect(getArea(transformer, rect).getBounds2D());  
	    bbox.width += (float) shadowThickness;
	    bbox.height += (float) shadowThickness;
	    bbox.x += rect.x;
	    bbox.y += rect.y;
	    return bbox;
	}

	/**
	 * Same rebuild rule as the cloud area in Graphic.getArea.
	 */
	protected Area getArea(IlvTransformer transformer, IlvRect rect){
    	    if ((area == null)
		|| (transformer != null && !transformer.equals(this.transformer))
		|| (transformer == null && this.transformer != null)) {
	      	area = createArea(transformer, rect);	 
	    }
	    return area;
	}
    } 


    protected class  LeftPointer extends BalloonPointer {

       protected Area createArea(IlvTransformer transformer, IlvRect rect) {

	    int r2 = 0;
	    int r3 = 0; 
	    int r4 = 0;
	
	    float centerX1 = (float)r2 - 2.5f ; 
	    float centerX2 = (float)r2 + 0.5f ; 
	    float centerY1 = (float)r3 - 4.5f ; 
	    float centerY2 = (float)r4 + 2.5f ; 
	   
	    float cX1 = centerX1;  
	    float cX2 = centerX2;
	    float cY1 = centerY1;
	    float cY2 = centerY2;
	    // Neither the transformer nor the rect is used, so the bubbles keep a fixed size: cX1
	    // becomes -4.5, cY1 -3.5, cX2 -0.5 and cY2 3.5, which puts the small bubbles near
	    // (-4.5,-7.5) and the large ones at (-0.5,-3.5) and (-0.5,-4.5).
	    cX1 -=  2.0f;
	    cX2 -=  1.0f;
	    cY1 +=  1.0f;
	    cY2 +=  1.0f;
	   
	    Area pointerArea = new Area();
	    Ellipse2D.Float circle = null;
	    circle = new Ellipse2D.Float(cX1, cY1-4.0f, 3.0f, 3.0f);
	    pointerArea.add(new Area(circle));

	    circle = new Ellipse2D.Float(cX1+1.0f, cY1-4.0f-1.0f, 2.0f, 2.0f);
	    pointerArea.add(new Area(circle));

	    circle = new Ellipse2D.Float(cX1+2.0f, cY1-4.0f,2.0f, 2.0f);
	    pointerArea.add(new Area(circle));

	    circle = new Ellipse2D.Float(cX2, cY2-7.0f,6.0f, 6.0f);
	    pointerArea.add(new Area(circle));

	    circle = new Ellipse2D.Float(cX2, cY2-7.0f-1.0f,7.0f, 7.0f);
	    pointerArea.add(new Area(circle));
	    
	    return pointerArea;
	}

	protected LeftPointer() {
	}

	public IlpPoint getHotSpot(IlvRect rect) {
	    float newX = (float)0 ;
	    float newY = (float)0 ;
	  
	    newX = newX - 2.5f -2.0f;
	    newY = newY - 4.5f +1.0f -6;
	    // Gives (-5,-9): newX -4.5 and newY -9.5 truncate toward zero to -4 and -9, and x then
	    // loses 1.
	    return new IlpPoint( (int)newX-1 ,(int)newY);
	}
    }

    protected class  RightPointer extends BalloonPointer {

	protected RightPointer () {	    
	}

	protected Area createArea(IlvTransformer transformer, IlvRect rect) {
	    
	    int r2 = 0;	
	    // Anchored on the rect's last column, so this pointer follows the width; for width 40,
	    // midX is 39, the first small bubble starts at (37.5,-8.5) and the large ones at
	    // (31.5,-4.5) and (30.5,-5.5).
	    int midX = r2 + (int) rect.width - 1;

	    int r3 = 0; 
	    int midY = r3 + 0;
	
 	    float centerX1 = (float) midX + 2.5f  ; 
	    float centerX2 = (float) midX - 0.5f  ; 	    
	   
	    float centerY1 = (float) midY - 4.5f ; 
	    float centerY2 = (float) midY + 2.5f ; 
	 	   
	    float cX1 = centerX1;  
	    float cX2 = centerX2;
	    float cY1 = centerY1;
	    float cY2 = centerY2;   
	   
	    Area pointerArea = new Area();
	    Ellipse2D.Float circle = null;
	    circle = new Ellipse2D.Float(cX1-4.0f, cY1-4.0f,3.0f, 3.0f);
	    pointerArea.add(new Area(circle));

	    circle = new Ellipse2D.Float(cX1-4.0f, cY1-4.0f-1.0f,2.0f, 2.0f);
	    pointerArea.add(new Area(circle));

	    circle = new Ellipse2D.Float(cX1-4.0f-1.0f, cY1-4.0f,2.0f, 2.0f);
	    pointerArea.add(new Area(circle));

	    circle = new Ellipse2D.Float(cX2-7.0f, cY2-7.0f,6.0f, 6.0f);
	    pointerArea.add(new Area(circle));

	    circle = new Ellipse2D.Float(cX2-7.0f-1.0f, cY2-7.0f-1.0f,7.0f, 7.0f);
	    pointerArea.add(new Area(circle));
	    
	    return pointerArea;
	}

	public IlpPoint getHotSpot(IlvRect rect) {
	    int r2 = 0;
	    float newX =  r2 + (int) rect.width - 1 ;
	    float newY = (float)0 ;	   
	    newX += 2.5f;
	    newY = newY - 4.5f -6;
	    // For width 40, newX 41.5 and newY -10.5 truncate to 41 and -10, giving (42,-10).
	    return new IlpPoint((int)newX+1,(int)newY);
	}
    }

    
    protected class  TopPointer extends BalloonPointer {

	protected TopPointer() {	   
	}

	/**
	 * Same bubbles as the left pointer without its shifts: the small ones near (-2.5,-8.5) and the
	 * large ones from (0.5,-4.5), mostly above the rect's top-left corner.
	 */
	protected Area createArea(IlvTransformer transformer, IlvRect rect) {

	    int r2 = 0;
	    int r3 = 0; 
	    int r4 = 0;
	
            float centerX1 = (float)r2 - 2.5f ; 
	    float centerX2 = (float)r2  + 0.5f ; 
	    float centerY1 = (float)r3  - 4.5f ; 
	    float centerY2 = (float)r4 + 2.5f ; 
   
	    float cX1 = centerX1;  
	    float cX2 = centerX2;
	    float cY1 = centerY1;
	    float cY2 = centerY2;
	
	    
	    Area pointerArea = new Area();
	    Ellipse2D.Float circle = null;
	    circle = new Ellipse2D.Float(cX1, cY1-4.0f,3.0f, 3.0f);
	    pointerArea.add(new Area(circle));

	    circle = new Ellipse2D.Float(cX1+1.0f, cY1-4.0f-1.0f,2.0f, 2.0f);
	    pointerArea.add(new Area(circle));

	    circle = new Ellipse2D.Float(cX1+2.0f, cY1-4.0f,2.0f, 2.0f);
	    pointerArea.add(new Area(circle));

	    circle = new Ellipse2D.Float(cX2, cY2-7.0f,6.0f, 6.0f);
	    pointerArea.add(new Area(circle));

	    circle = new Ellipse2D.Float(cX2, cY2-7.0f-1.0f,7.0f, 7.0f);
	    pointerArea.add(new Area(circle));		    
	    return pointerArea;
	}

	public IlpPoint getHotSpot(IlvRect rect) {
	    float newX = (float)0 ;
	    float newY = (float)0 ;	   
	    newX -=  2.5f;
	    newY = newY - 4.5f -6;
	    // newX -2.5 truncates to -2 and loses 1, and newY -10.5 truncates to -10, giving (-3,-10).
	    return new IlpPoint( (int)newX-1 , (int)newY);
	}
    }

    
    protected class  BottomPointer extends BalloonPointer {

	protected BottomPointer() {	   
	}

       protected Area createArea(IlvTransformer transformer, IlvRect rect) {

	    int r2 = 0;
	    int r3 = 0; 
	    // Anchored on the rect's last row; for height 30, midY is 29, the small bubbles start at
	    // (-2.5,33.5) below the rect and the large ones at (0.5,26.5), across its bottom edge.
	    int midY = r3 + (int) rect.height - 1;
	
            float centerX1 = (float) r2  - 2.5f  ; 
	    float centerX2 = (float) r2  + 0.5f  ; 	    
	   
	    float centerY1 = (float) midY + 4.5f  ; 
	    float centerY2 = (float) midY - 2.5f  ; 
	
	   
	    float cX1 = centerX1;  
	    float cX2 = centerX2;
	    float cY1 = centerY1;
	    float cY2 = centerY2;

	    Area pointerArea = new Area();
	    Ellipse2D.Float circle = null;
	    circle = new Ellipse2D.Float(cX1, cY1,3.0f, 3.0f);
	    pointerArea.add(new Area(circle));

	    circle = new Ellipse2D.Float(cX1+1.0f, cY1+2.0f,2.0f, 2.0f);
	    pointerArea.add(new Area(circle));

	    circle = new Ellipse2D.Float(cX1+2.0f, cY1+1.0f,2.0f, 2.0f);
	    pointerArea.add(new Area(circle));

	    circle = new Ellipse2D.Float(cX2, cY2,6.0f, 6.0f);
	    pointerArea.add(new Area(circle));

	    circle = new Ellipse2D.Float(cX2, cY2,7.0f, 7.0f);
	    pointerArea.add(new Area(circle));
	    return pointerArea;
	}

       public IlpPoint getHotSpot(IlvRect rect) {

	    float newX = (float)0 ;
	    float newY =  0 + (int) rect.height - 1 ;	   
	    newX -= 2.5f;
	    newY += 4.5f;
	    // For height 30, newX -2.5 gives -3 and newY 33.5 gives 33 plus 6, so the hot spot is
	    // (-3,39).
	    return new IlpPoint( (int)newX-1, (int)newY + 6 );
	}
    }
   
}
