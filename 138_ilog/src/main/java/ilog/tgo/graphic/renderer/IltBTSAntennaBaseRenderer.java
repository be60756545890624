/*
 * Draws a BTS antenna as an optional arrow line (the antenna) and an optional pie-shaped arc (the
 * beam), and draws the selection, alarm and dotted borders as filled ring shapes around them. The
 * abstract base class fixes the drawing order: draw paints the main shapes and then the extra
 * borders, whose order and widths depend on the zoom factor compared with DRAWING_THRESHOLD.
 * Offscreen keeps transform-keyed shape caches behind soft references, clears all of them whenever
 * an antenna attribute changes, and paints through a cached ARGB image unless a blinking color or
 * a too-large area forces direct drawing. Standard draws directly and keeps its paths in
 * Java2DCache objects, which getRect renews through updateCache, so getRect has to run before the
 * drawing and hit-test methods. Both subclasses rescale power and beam from powerMaxValue in
 * initResources and store half of the beam width there.
 */
package ilog.tgo.graphic.renderer;

import ilog.tgo.graphic.internal.base.IltBTSAntennaBase;
import ilog.tgo.graphic.renderer.internal.IltArrowLine;
import ilog.tgo.graphic.renderer.internal.IltBTSAntennaBaseRendererState;
import ilog.tgo.graphic.renderer.internal.IltBaseRendererState;
import ilog.tgo.graphic.renderer.internal.IltRendererUtilities;
import ilog.tgo.grprim.Ilt1DPalette;
import ilog.tgo.grprim.Ilt2DPalette;
import ilog.tgo.grprim.IltBlinkingColor;
import ilog.tgo.grprim.IltGraphicUtil;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.grprim.IltPalette;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.resource.IltrThickness;
import ilog.tgo.util.Trace;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.util.java2d.IlvShapeUtil;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.lang.ref.SoftReference;

/**
 * Renderer class to render an IltBTSAntenna.
 */
public abstract class IltBTSAntennaBaseRenderer extends IltBaseRenderer {

    /**
     * Opens a Trace initialization bracket around this class's static initializers; the matching
     * Trace.EndInit call sits in the static block after DRAWING_THRESHOLD is assigned.
     */
    static
    {
        Trace.BeginInit(IltBTSAntennaBaseRenderer.class);
    }
    
///////////////////////////////////////////////////////////////////////////////
//	ATTRIBUTES
///////////////////////////////////////////////////////////////////////////////

    /** Zoom factor at or below which the extra borders are drawn in a simplified form.
     */
    public static double DRAWING_THRESHOLD = 0.125;

    static
    {
        Trace.EndInit(IltBTSAntennaBaseRenderer.class);
    }


///////////////////////////////////////////////////////////////////////////////
//	CONSTRUCTORS
///////////////////////////////////////////////////////////////////////////////

    /**
     * Prevents instantiating IltBTSAntennaBaseRenderer
     */
    protected IltBTSAntennaBaseRenderer() {
    }


///////////////////////////////////////////////////////////////////////////////
//	ABSTRACT METHODS
///////////////////////////////////////////////////////////////////////////////
    /**
     * Gets the rectangle surrounding this object.
     * @param location antenna position (anchor point of the antenna)
     * @return the rectangle surrounding this object.
     */
    public abstract IlvRect getRect(IlvPoint location);
    
    /**
     * Returns a Java Shape object corresponding to the antenna shape.
     * @param transformer Transformation applied on this shape.
     * @return a Java Shape.
     */
    public abstract Shape getShape(IlvTransformer transformer);
    
    /**
     * Returning true tells the bounding-box code that borders lie outside the main shape.
     * Offscreen.boundingBox returns r unchanged when this is false, and with true it grows r by
     * the selection, alarm and dotted border bands.
     */
    @Override
	protected boolean isExtraBorderOutside() {
        return true;
    }
    
    /**
     * The main shapes are painted first and the borders second, so the border rings cover any part
     * of the main drawing they overlap.
     */
    @Override
	public void draw(Graphics g, IlvTransformer t, IlvRect r) {
        drawMain(g, t, r);
        // Border rendering is delegated to drawExtraBorders so that both subclasses share the same
        // order and width choices and only supply the shapes.
        drawExtraBorders(g, t, r);
    }
    /**
     * Draws the selection, alarm and dotted borders.
     * @see IltBaseRenderer#drawExtraBorders
     */
    @Override
	protected void drawExtraBorders(Graphics g, IlvTransformer t, IlvRect r) {
        // At or below the threshold the borders are drawn as scaled copies rather than stroked
        // bands. Offscreen.ringShape uses borderWidth as a selector there: 0 gives the alarm ring
        // between the 25% and 75% copies, 1 gives the dotted ring between 25% and 50%, and 2 or
        // more gives the selection ring between 75% and the full shape. The alarm and selection
        // rings therefore do not overlap at a zoom factor of 1/8 or 1/16.
        if(null != t && t.zoomFactor() <= DRAWING_THRESHOLD) {
            // In Offscreen, drawAlarmBorder returns true only when an alarm border was drawn with
            // a width above zero. A zero-width alarm still lets the dotted border appear.
            boolean alarm = drawAlarmBorder(g, t, r, 0);
	    // Dotted border only when no alarm border covers it
	    if (isDottedBorderVisible() && !alarm) {
		drawExtraBorder(g, t, r, getDottedBorderPalette(), 1, 1);
	    }
	    // The selection border is drawn last in this branch, so it stays visible over the other
	    // two rings.
	    drawSelectionBorder(g, t, r, 2);
        } else {
	    // Above the threshold the selection ring starts where the alarm ring ends, because the
	    // alarm width is passed as borderWidth. For an alarm width of 3 and a selection width of
	    // 2, the alarm ring uses strokes of 1 and 7 and covers 0.5 to 3.5 pixels outside the
	    // outline. The selection ring uses strokes of 7 and 11 and covers 3.5 to 5.5 pixels.
	    drawSelectionBorder(g, t, r, getAlarmBorderWidth());
	    boolean alarm = drawAlarmBorder(g, t, r, 0);
	    // Dotted border only when no alarm border covers it
	    if (isDottedBorderVisible() && !alarm) {
		// With borderWidth 0 and extraWidth 1 the dotted ring uses strokes of widths 1 and 3,
		// which is a band from 0.5 to 1.5 pixels outside the outline. It is drawn only when no
		// alarm border of non-zero width occupies that place.
		drawExtraBorder(g, t, r, getDottedBorderPalette(), 0, 1);
	    }
        }
    }
    
///////////////////////////////////////////////////////////////////////////////
//	ATTRIBUTE ACCESSORS
///////////////////////////////////////////////////////////////////////////////

    /**
     * Sets the rotation of the antenna in degrees
     * @param rotation the rotation.
     */
    public abstract void setRotation(int rotation);

    /**
     * Sets the max power of the antenna
     * @param powerMaxValue the max power.
     * @see #setAntennaRadius(int)
     */
    public abstract void setPowerMaxValue(int powerMaxValue);

    /**
     * Sets the radius of the antenna in the graphic object frame
     * @param antennaRadius the antenna radius.
     */
    public abstract void setAntennaRadius(int antennaRadius);

    /**
     * Sets the max of the beam width radius in the graphic object frame
     * @param beamWidthRadius the beam width radius.
     */
    public abstract void setBeamWidthRadius(int beamWidthRadius);

    /**
     * Sets the power of the antenna
     * @param power the power.
     * @see #setPowerMaxValue(int)
     */
    public abstract void setPower(float power);

    /**
     * Sets the beam of the antenna
     * @param beam the beam.
     * @see #setPowerMaxValue(int)
     */
    public abstract void setBeam(float beam);

    /**
     * Sets the beam direction of the antenna in degrees
     * @param beamDirection the beam direction.
     */
    public abstract void setBeamDirection(int beamDirection);

    /**
     * Sets the beam width of the antenna in degrees
     * @param beamWidth the beam width.
     */
    public abstract void setBeamWidth(int beamWidth);

    /**
     * Sets the visible state of the beam width
     * @param beamWidthVisible the beam width visible state.
     */
    public abstract void setBeamWidthVisible(boolean beamWidthVisible);

    /**
     * Sets the visible state of the beam width border
     * @param beamWidthBorderVisible the beam width border visible state.
     */
    public abstract void setBeamWidthBorderVisible(boolean beamWidthBorderVisible);

    /**
     * Sets the visible state of the antenna
     * @param antennaVisible the antenna visible state.
     */
    public abstract void setAntennaVisible(boolean antennaVisible);

    /**
     * Sets the alpha value for the beam width fill palette
     * @param alphaBeamWidth the alpha.
     */
    public abstract void setAlphaBeamWidth(float alphaBeamWidth);

    /**
     * Set the antialising flag
     * @param antialiasing antialising flag
     */
    public abstract void setAntialiasing(boolean antialiasing);

    
///////////////////////////////////////////////////////////////////////////////
//	OFFSCREEN RENDERING
///////////////////////////////////////////////////////////////////////////////
    public static class Offscreen extends IltBTSAntennaBaseRenderer {

	///////////////////////////////////////////////////////////////////////////////
	//	PRIVATE CACHES CLASSES
	///////////////////////////////////////////////////////////////////////////////

	/**
	 * Cache for shapes of all elements.
	 */
	static class ShapeCache {

	    /**
	     * Linear part of the transformer that the cached shape was built for. The translation is
	     * not stored because the shape is built at the origin and translated to the anchor on
	     * every use, so panning the view does not invalidate it.
	     */
	    double          matrix11;
	    double          matrix12;
	    double          matrix21;
	    double          matrix22;
	    /**
	     * Built lazily by the shape methods; null means nothing has been computed since this cache
	     * object was created.
	     */
	    Shape           shape = null;
	}

	/**
	 * Cache for shapes of extra borders only, parametrized by the thickness of the border.
	 */
	static class ExtraBorderShapeCache extends ShapeCache {

	    /**
	     * The ring shape also depends on these two widths, so they are part of the cache key
	     * together with the matrix. A call with different widths rebuilds the shape.
	     */
	    int             borderWidth;
	    int             extraWidth;
	}

    /**
     * Cache for the rect.
     */
    static class RectCache {

        /**
         * Cleared by every attribute setter; while it is true, getRect only translates the stored
         * rectangle when the anchor moves.
         */
        boolean valid = false;
        IlvRect rect = new IlvRect();
    }

	/**
	 * Bounding box cache keyed by the full transformer including translation. Offscreen holds one
	 * instance for the selected case and one for the unselected case, because the selected box
	 * also includes the selection band.
	 */
	static class BoundingBoxCache {

	    /**
	     * Stays false after construction and after any cache reset, until boundingBox stores a
	     * freshly computed box.
	     */
	    boolean valid = false;
	    IlvRect         bounds = new IlvRect();
	    double          matrix11;
	    double          matrix12;
	    double          matrix21;
	    double          matrix22;
	    double          translateX;
	    double          translateY;
	}

///////////////////////////////////////////////////////////////////////////////
//	ATTRIBUTES
///////////////////////////////////////////////////////////////////////////////
        
        private IlvPoint anchor = new IlvPoint();
        /**
         * Anchor that the drawing methods use. For direct drawing it equals anchor. For image
         * drawing it is moved so that drawing with the same transformer lands in image-local
         * coordinates with the bounding-box corner at the image origin.
         */
        private IlvPoint drawAnchor = new IlvPoint();
        /**
         * Fill palette of the arrow line, built in initResources from the foreground color.
         */
        private Ilt2DPalette antennaPalette;
        /**
         * Palette for the outline of the beam arc, chosen in initResources from the base
         * renderer's border settings.
         */
        private Ilt1DPalette borderPalette;
    
    /**
     * Each shape cache is held by a SoftReference, so the garbage collector may clear it under
     * memory pressure. Every getter checks for null from get() and creates a new empty cache in
     * that case.
     */
    private SoftReference mainShapeRef = null;
    private SoftReference beamShapeRef = null;
    private SoftReference selectionShapeRef = null;
    private SoftReference alarmShapeRef = null;
    private SoftReference dottedShapeRef = null;
    private SoftReference selectionBorderRef = null;
    private SoftReference alarmBorderRef = null;
    private SoftReference dottedBorderRef = null;
    private RectCache rectCache = null;
        private BoundingBoxCache unselectedBoxCache = null;
    private BoundingBoxCache selectedBoxCache = null;

	    /**
	     * Set when the offscreen image cannot be used: blinking colors or too large area.
	     */
	    private boolean offscreenUnsafe = false;

	    /**
	     * One bit per color setter, set while the color last passed to that setter is blinking.
	     */
	    private int blinkingColors = 0;

	    /**
	     * Sets or clears this setter's bit and then recomputes the flag from all the bits. For
	     * example, a blinking foreground sets bit 1, and a plain background clears only bit 2, so
	     * the flag stays on until bit 1 is cleared too. Because the flag is reassigned here, a
	     * large-area flag that boundingBox set earlier is turned off again by any color setter
	     * call while no recorded color blinks.
	     */
	    private void updateBlinking(int bit, Color color) {
	        if (color instanceof IltBlinkingColor) {
	            blinkingColors |= bit;
	        } else {
	            blinkingColors &= ~bit;
	        }
	        offscreenUnsafe = (blinkingColors != 0);
	    }
        
    /**
     * The image is held by a SoftReference, so it may disappear at any time. draw treats a cleared
     * reference like a missing image and repaints.
     */
    private SoftReference imageRef = null;
    /**
     * Zoom factor that the cached image was painted at. A different zoom forces a new image even
     * when the pixel size is unchanged.
     */
    private double imageZoom = 1.0;

///////////////////////////////////////////////////////////////////////////////
//	CONSTRUCTORS
///////////////////////////////////////////////////////////////////////////////

    public Offscreen() {
    }

///////////////////////////////////////////////////////////////////////////////
//	LIFECYCLE
///////////////////////////////////////////////////////////////////////////////
	
    @Override
	protected void initBaseRenderer() {
        // All caches are reset, and the rectangle and box caches are created before
        // super.initBaseRenderer() runs. createBaseRendererState writes the valid flags of these
        // caches and would fail if they were still null.
        mainShapeRef = null;
        beamShapeRef = null;
        selectionShapeRef = null;
        alarmShapeRef = null;
        dottedShapeRef = null;
        selectionBorderRef = null;
        alarmBorderRef = null;
        dottedBorderRef = null;
        // Unlike the shape caches, these three caches are plain fields that are reset through
        // their valid flags and not through null.
        rectCache = new RectCache();
        unselectedBoxCache = new BoundingBoxCache();
        selectedBoxCache = new BoundingBoxCache();
        imageRef = null;
        super.initBaseRenderer();
    }
    
    @Override
	protected IltBaseRendererState createBaseRendererState() {
        // A new state object carries new attribute values, so every cached shape, rectangle, box
        // and the offscreen image become stale together.
        mainShapeRef = null;
        beamShapeRef = null;
        selectionShapeRef = null;
        alarmShapeRef = null;
        dottedShapeRef = null;
        selectionBorderRef = null;
        alarmBorderRef = null;
        dottedBorderRef = null;
        rectCache.valid = false;
        unselectedBoxCache.valid = false;
        selectedBoxCache.valid = false;
        imageRef = null;
        return new IltBTSAntennaBaseRendererState();
    }

    /**
     * The state is always created by createBaseRendererState as an IltBTSAntennaBaseRendererState,
     * which is why this cast holds.
     */
    private final IltBTSAntennaBaseRendererState getAntennaState() {
        return (IltBTSAntennaBaseRendererState) getBaseRendererState();
    }

///////////////////////////////////////////////////////////////////////////////
//	COLOR ACCESSORS
///////////////////////////////////////////////////////////////////////////////

    @Override
        public void setForeground(Color color) {
                super.setForeground(color);          
                // Each color setter records whether its color blinks, and the flag is set while
                // any recorded color blinks. A blinking color has to be redrawn as it changes, and
                // a cached image would not follow it.
                updateBlinking(1, color);
    }
			
    /**
     * The nine color setters use the bits 1 through 256, one distinct power of two each, so one
     * setter never clears another setter's blinking mark.
     */
    @Override
        public void setBackground(Color color) {
        super.setBackground(color);  
                updateBlinking(2, color);
    }
			
    @Override
        public void setBorderColor(Color color) {
        super.setBorderColor(color);
                updateBlinking(4, color);
    }
    
    @Override
        public void setBorderColor2(Color color) {
        super.setBorderColor2(color);
                updateBlinking(8, color);
    }
        
    @Override
        public void setAlarmBorderColor(Color color) {
        super.setAlarmBorderColor(color);
                updateBlinking(16, color);
    }

    @Override
        public void setSelectionBorderForeground(Color color) {
        super.setSelectionBorderForeground(color);   
                updateBlinking(32, color);
    }
        
    @Override
        public void setSelectionBorderBackground(Color color) {
        super.setSelectionBorderBackground(color);   
                updateBlinking(64, color);
    }
        
    @Override
        public void setDottedBorderForeground(Color color) {
        super.setDottedBorderForeground(color);
                updateBlinking(128, color);
    }
        
    @Override
        public void setDottedBorderBackground(Color color) {
        super.setDottedBorderBackground(color);
                updateBlinking(256, color);
    }
	
///////////////////////////////////////////////////////////////////////////////
//	ATTRIBUTE ACCESSORS
///////////////////////////////////////////////////////////////////////////////
    
    @Override
        public void setRotation(int rotation) {
        // Rotation turns both the arrow and the arc, so every cached shape, the rectangle, both
        // bounding boxes and the image are dropped. The other attribute setters below reset the
        // same full set of caches after storing their value.
        getAntennaState().setRotation(rotation);
        mainShapeRef = null;
        beamShapeRef = null;
        selectionShapeRef = null;
        alarmShapeRef = null;
        dottedShapeRef = null;
        selectionBorderRef = null;
        alarmBorderRef = null;
        dottedBorderRef = null;
        rectCache.valid = false;
        unselectedBoxCache.valid = false;
        selectedBoxCache.valid = false;
        imageRef = null;	
    }

    /**
     * Gets the rotation of the antenna in degrees
     *
     * @return the rotation.
     */
    public int getRotation() {
        return getAntennaState().getRotation();
    }
        
    @Override
        public void setPowerMaxValue(int powerMaxValue) {
        // The maximum power only matters once initResources rescales power and beam, but the full
        // reset keeps every cache consistent with the state anyway.
        getAntennaState().setPowerMaxValue(powerMaxValue);
        mainShapeRef = null;
        beamShapeRef = null;
        selectionShapeRef = null;
        alarmShapeRef = null;
        dottedShapeRef = null;
        selectionBorderRef = null;
        alarmBorderRef = null;
        dottedBorderRef = null;
        rectCache.valid = false;
        unselectedBoxCache.valid = false;
        selectedBoxCache.valid = false;
        imageRef = null;	
    }

    /**
     * Gets the max power of the antenna
     *
     * @return the max power.
     */
    public int getPowerMaxValue() {
        return getAntennaState().getPowerMaxValue();
    }
        
    @Override
        public void setAntennaRadius(int antennaRadius) {
        // The radius is the display length that initResources maps the power onto, so the same
        // full cache reset follows.
        getAntennaState().setRadius(antennaRadius);
        mainShapeRef = null;
        beamShapeRef = null;
        selectionShapeRef = null;
        alarmShapeRef = null;
        dottedShapeRef = null;
        selectionBorderRef = null;
        alarmBorderRef = null;
        dottedBorderRef = null;
        rectCache.valid = false;
        unselectedBoxCache.valid = false;
        selectedBoxCache.valid = false;
        imageRef = null;	
    }

    /**
     * Gets the radius of the antenna in the graphic object frame
     *
     * @return the antenna radius.
     */
    public int getAntennaRadius() {
        return getAntennaState().getRadius();
    }
        
    @Override
        public void setBeamWidthRadius(int beamWidthRadius) {
        // The beam width radius is the display radius that initResources maps the beam onto, so
        // the same full cache reset follows.
        getAntennaState().setBeamWidthRadius(beamWidthRadius);
        mainShapeRef = null;
        beamShapeRef = null;
        selectionShapeRef = null;
        alarmShapeRef = null;
        dottedShapeRef = null;
        selectionBorderRef = null;
        alarmBorderRef = null;
        dottedBorderRef = null;
        rectCache.valid = false;
        unselectedBoxCache.valid = false;
        selectedBoxCache.valid = false;
        imageRef = null;	
    }

    /**
     * Gets the max of the beam width radius in the graphic object frame
     *
     * @return the beam width radius.
     */
    public int getBeamWidthRadius() {
        return getAntennaState().getBeamWidthRadius();
    }
        
    @Override
        public void setPower(float power) {
        // Power is the length of the arrow line, and it also decides whether the arrow enters the
        // main path in buildAntennaPath, so every shape built from that path is dropped.
        getAntennaState().setPower(power);
        mainShapeRef = null;
        beamShapeRef = null;
        selectionShapeRef = null;
        alarmShapeRef = null;
        dottedShapeRef = null;
        selectionBorderRef = null;
        alarmBorderRef = null;
        dottedBorderRef = null;
        rectCache.valid = false;
        unselectedBoxCache.valid = false;
        selectedBoxCache.valid = false;
        imageRef = null;	
    }

    /**
     * Gets the power of the antenna
     *
     * @return the power.
     */
    public float getPower() {
        return getAntennaState().getPower();
    }
        
    @Override
        public void setBeam(float beam) {
        // Beam is the arc radius, and it is also compared with power in buildAntennaPath, so the
        // main path and every shape derived from it are rebuilt.
        getAntennaState().setBeam(beam);
        mainShapeRef = null;
        beamShapeRef = null;
        selectionShapeRef = null;
        alarmShapeRef = null;
        dottedShapeRef = null;
        selectionBorderRef = null;
        alarmBorderRef = null;
        dottedBorderRef = null;
        rectCache.valid = false;
        unselectedBoxCache.valid = false;
        selectedBoxCache.valid = false;
        imageRef = null;	
    }

    /**
     * Gets the beam of the antenna
     *
     * @return the beam.
     */
    public float getBeam() {
        return getAntennaState().getBeam();
    }
        
    @Override
        public void setBeamDirection(int beamDirection) {
        // The beam direction turns both the arrow and the arc, so every cache is dropped as for
        // rotation.
        getAntennaState().setBeamDirection(beamDirection);
        mainShapeRef = null;
        beamShapeRef = null;
        selectionShapeRef = null;
        alarmShapeRef = null;
        dottedShapeRef = null;
        selectionBorderRef = null;
        alarmBorderRef = null;
        dottedBorderRef = null;
        rectCache.valid = false;
        unselectedBoxCache.valid = false;
        selectedBoxCache.valid = false;
        imageRef = null;	
    }

    /**
     * Gets the beam direction of the antenna in degrees
     *
     * @return the beam direction.
     */
    public int getBeamDirection() {
        return getAntennaState().getBeamDirection();
    }
        
    @Override
        public void setBeamWidth(int beamWidth) {
        // The stored beam width is used as the half-angle on each side of the beam direction, so
        // changing it reshapes the arc and every shape derived from it.
        getAntennaState().setBeamWidth(beamWidth);
        mainShapeRef = null;
        beamShapeRef = null;
        selectionShapeRef = null;
        alarmShapeRef = null;
        dottedShapeRef = null;
        selectionBorderRef = null;
        alarmBorderRef = null;
        dottedBorderRef = null;
        rectCache.valid = false;
        unselectedBoxCache.valid = false;
        selectedBoxCache.valid = false;
        imageRef = null;
    }

    /*
     * Gets the beam width of the antenna in degrees
     *
     * @return the beam width (in degrees).
     */
    public int getBeamWidth() {
        return getAntennaState().getBeamWidth();
    }
        
    @Override
        public void setBeamWidthVisible(boolean beamWidthVisible) {
        // Hiding or showing the beam adds or removes the arc from the main path, and getRect only
        // adds the arc bounds while it is visible.
        getAntennaState().setBeamWidthVisible(beamWidthVisible);
        mainShapeRef = null;
        beamShapeRef = null;
        selectionShapeRef = null;
        alarmShapeRef = null;
        dottedShapeRef = null;
        selectionBorderRef = null;
        alarmBorderRef = null;
        dottedBorderRef = null;
        rectCache.valid = false;
        unselectedBoxCache.valid = false;
        selectedBoxCache.valid = false;
        imageRef = null;
    }

    /**
     * Gets the visible state of the beam width
     *
     * @return the beam width visible state.
     */
    public boolean isBeamWidthVisible() {
        return getAntennaState().isBeamWidthVisible();
    }
        
    @Override
        public void setBeamWidthBorderVisible(boolean beamWidthBorderVisible) {
        // The beam border visibility only changes what drawMain strokes, but the image caches that
        // drawing, so the full reset drops the image with everything else.
        getAntennaState().setBeamWidthBorderVisible(beamWidthBorderVisible);
        mainShapeRef = null;
        beamShapeRef = null;
        selectionShapeRef = null;
        alarmShapeRef = null;
        dottedShapeRef = null;
        selectionBorderRef = null;
        alarmBorderRef = null;
        dottedBorderRef = null;
        rectCache.valid = false;
        unselectedBoxCache.valid = false;
        selectedBoxCache.valid = false;
        imageRef = null;
    }

    /**
     * Gets the visible state of the beam width border
     *
     * @return the beam width border visible state.
     */
    public boolean isBeamWidthBorderVisible() {
        return getAntennaState().isBeamWidthBorderVisible();
    }
        
    @Override
        public void setAntennaVisible(boolean antennaVisible) {
        // Hiding or showing the arrow changes buildAntennaPath and the rectangle, so every cache
        // is reset.
        getAntennaState().setVisible(antennaVisible);
        mainShapeRef = null;
        beamShapeRef = null;
        selectionShapeRef = null;
        alarmShapeRef = null;
        dottedShapeRef = null;
        selectionBorderRef = null;
        alarmBorderRef = null;
        dottedBorderRef = null;
        rectCache.valid = false;
        unselectedBoxCache.valid = false;
        selectedBoxCache.valid = false;
        imageRef = null;	
    }

    /**
     * Gets the visible state of the antenna
     *
     * @return the antenna visible state.
     */
    public boolean isAntennaVisible() {
        return getAntennaState().isVisible();
    }

    @Override
        public void setAlphaBeamWidth(float alphaBeamWidth) {
        // Alpha only changes the composite used by drawMain. The cached image holds pixels painted
        // with the old alpha, so it has to be dropped as well.
        getAntennaState().setAlphaBeamWidth(alphaBeamWidth);
        mainShapeRef = null;
        beamShapeRef = null;
        selectionShapeRef = null;
        alarmShapeRef = null;
        dottedShapeRef = null;
        selectionBorderRef = null;
        alarmBorderRef = null;
        dottedBorderRef = null;
        rectCache.valid = false;
        unselectedBoxCache.valid = false;
        selectedBoxCache.valid = false;
        imageRef = null;
    }
    
    /**
     * Gets the alpha value for the beam width fill palette
     *
     * @return alphaBeamWidth the alpha.
     */
    public float getAlphaBeamWidth() {
        return getAntennaState().getAlphaBeamWidth();
    }

    @Override
    public void setAntialiasing(boolean antialiasing) {
        // Antialiasing affects the pixels stored in the offscreen image and the hint used when
        // border rings are filled, so every cache is cleared.
        getAntennaState().setAntialiasing(antialiasing);
        mainShapeRef = null;
        beamShapeRef = null;
        selectionShapeRef = null;
        alarmShapeRef = null;
        dottedShapeRef = null;
        selectionBorderRef = null;
        alarmBorderRef = null;
        dottedBorderRef = null;
        rectCache.valid = false;
        unselectedBoxCache.valid = false;
        selectedBoxCache.valid = false;
        imageRef = null;
    }
        
    /**
     * Check if the antialising is on
     *
     * @return <code>true</code> if the antialising is on.
     */
    public boolean isAntialiasing() {
        return getAntennaState().isAntialiasing();
    }

///////////////////////////////////////////////////////////////////////////////
//	RECTANGLE AND TRANSFORMER METHODS
///////////////////////////////////////////////////////////////////////////////
	
    @Override
        public IlvRect getRect(IlvPoint location) {
        // The rectangle is built once and afterwards only translated while the attributes are
        // unchanged. It starts as an empty rectangle at location, so the anchor always lies inside
        // it. When the beam is visible the arc bounds, with the border margin, are used, and the
        // antenna line bounds are added as well when the antenna is visible.
        if(!rectCache.valid) {
            // Starts as an empty rectangle at the location, so the location is inside the result
            // even when neither the beam nor the antenna is visible.
            rectCache.rect.reshape(location.x, location.y, 0, 0);
            if(isBeamWidthVisible())
            {
                // The arc is built without a transformer, in object coordinates. The stroke of
                // width 1 + 2 × alarm + 2 × selection makes room for the widest border band; an
                // alarm width of 3 and a selection width of 2 give a stroke of 11, which adds 5.5
                // units on every side.
                Shape s = beamArc(null, location.x, location.y);
                Rectangle2D r = (new BasicStroke(
                    1 + 2 * getAlarmBorderWidth() + 2 * getSelectionBorderWidth(), 0, 0)).createStrokedShape(s).getBounds();
                rectCache.rect.add((float)r.getX(), (float)r.getY());                    
                rectCache.rect.add((float)(r.getX()+r.getWidth()), (float)(r.getY()+r.getHeight()));
            }
            if(isAntennaVisible())
            {
                // The arrow line bounds are added without a border margin; only the arc carries
                // the margin here.
                Rectangle2D r = antennaLine(null, location.x, location.y).getBounds();
                rectCache.rect.add((float)r.getX(), (float)r.getY());                    
                rectCache.rect.add((float)(r.getX()+r.getWidth()), (float)(r.getY()+r.getHeight()));
            }
            // The anchor stored here is the point the cached rectangle belongs to; the else branch
            // uses it to compute the offset when the location moves.
            rectCache.valid = true;
            anchor.x = location.x;
            anchor.y = location.y;
        }
        else {
            // On a cache hit only the offset is applied. With a cached anchor of (10, 10), a
            // rectangle x of 0 and a new location of (15, 10), x becomes 5 and the size is
            // unchanged.
            if(!anchor.equals(location)) {
                rectCache.rect.x += location.x - anchor.x;
                rectCache.rect.y += location.y - anchor.y;
                anchor.x = location.x;
                anchor.y = location.y;
            }
        }
        // A clone is returned so that callers cannot modify the cached rectangle through the
        // result.
        return (IlvRect)rectCache.rect.clone();
    }

    @Override
        public void initResources() {
        super.initResources();
	    // Maps the power onto the display sizes. With an antenna radius of 40, a beam width radius
	    // of 60, a powerMaxValue of 100 and a power of 50, the power becomes 40 × 50 / 100 = 20
	    // and the beam becomes 60 × 50 / 100 = 30. With a powerMaxValue of 0 the power stays as it
	    // is and the beam takes the same value. setPower and setBeam reset all caches as they
	    // store.
	    float power = getPower();
	    int powerMaxValue = getPowerMaxValue();
	    if (powerMaxValue != 0) {
                    // Interpolate values in the display area
                    setPower(getAntennaRadius() * power / powerMaxValue);
                    setBeam(getBeamWidthRadius() * power / powerMaxValue);
                } else {
                    // No interpolation
                    setBeam(power);
	    }
            // Each call stores half of the current beam width. beamArc uses the stored value as a
            // half-angle: starting at direction + rotation − width and sweeping 2 × width. A width
            // of 60 becomes 30, and with a direction of 90 and rotation 0 the arc covers 60° to
            // 120°.
            setBeamWidth(getBeamWidth()/2);
            
        Color foreground = getForeground();
            // The arrow fill is derived from the foreground through
            // IltRendererUtilities.modifyColor with factor 0.7. When no foreground is set, the
            // constant IltrColor.BaseElementActiveDark is used.
            Color fillColor = null != foreground
                ? new Color(IltRendererUtilities.modifyColor(foreground.getRGB(), 0.7f))
                : IltrColor.BaseElementActiveDark;
	    antennaPalette = new Ilt2DPalette(fillColor);

        // A 2D base palette is replaced by a 1D palette built from the border line style with the
        // border color first and the second border color after it. With relief borders the two
        // colors swap places. Otherwise the base palette is used as a 1D palette directly.
        if(getBorderPalette() instanceof Ilt2DPalette) {
            borderPalette = new Ilt1DPalette(getBorderLineStyle(), getBorderColor(), getBorderColor2());                        
        } else {
            if(isReliefBorders()) {
                borderPalette = new Ilt1DPalette(getBorderLineStyle(), getBorderColor2(), getBorderColor());
            } else {
                borderPalette = (Ilt1DPalette) getBorderPalette();
            }
        }
        
        // The palettes just built change what is painted, so the cached image and all shapes are
        // cleared again after the rescaling.
        mainShapeRef = null;
        beamShapeRef = null;
        selectionShapeRef = null;
        alarmShapeRef = null;
        dottedShapeRef = null;
        selectionBorderRef = null;
        alarmBorderRef = null;
        dottedBorderRef = null;
        rectCache.valid = false;
        unselectedBoxCache.valid = false;
        selectedBoxCache.valid = false;
        imageRef = null;
    }

///////////////////////////////////////////////////////////////////////////////
//	TESTS AND DRAWING METHODS
///////////////////////////////////////////////////////////////////////////////
        
    @Override
        protected boolean containsMain(IlvPoint p, IlvPoint q, IlvTransformer t, IlvRect r) {

                // The shapes are placed at the transformed anchor, so q is tested in the
                // coordinates t maps to. beamShape is the main outline stroked with a width of 1,
                // so a point within half a unit of the outline also counts as a hit.
                if(mainShape(t, anchor).contains(q.x, q.y)) return true;
                if(beamShape(t, anchor).contains(q.x, q.y)) return true;

          return false;
        }
        
    /**
     * Tests whether a point is inside border shapes.
     */
    @Override
        protected boolean containsExtraBorders(IlvPoint p,IlvPoint q, IlvTransformer t, IlvRect r) {

		    // The border hits are combined with OR, so a point inside any enabled border band is
		    // reported.
		    boolean result = false;

        // The selection band counts only when the global flag
        // IltrThickness.SelectionBorderMattersForSelection is on and a selection foreground or
        // line style is set. selectionShape is a full stroked band of width 1 + 2 × alarm + 2 ×
        // selection, centred on the outline.
        if (IltrThickness.SelectionBorderMattersForSelection &&
            (null != getSelectionBorderForeground() || null != getSelectionBorderLineStyle()))
		    result |= selectionShape(t, anchor).contains(q.x, q.y);

      		boolean alarm = false;
            if(isAlarmBorderVisible() && null != getAlarmBorderColor()) {
      			    result |= alarmShape(t, anchor).contains(q.x, q.y);
      			    // Mirrors drawing: an alarm border of non-zero width suppresses the dotted
      			    // border, so the dotted band is not hit-tested then.
      			    alarm = getAlarmBorderWidth() > 0;
            }

      		if (isDottedBorderVisible() && !alarm &&
			    (null != getDottedBorderForeground() || null != getDottedBorderLineStyle())) {
      			    result |= dottedShape(t, anchor).contains(q.x, q.y);
            }

      		return result;
        }

    @Override
        public Shape getShape(IlvTransformer t) {
            // Uses the anchor last recorded by getRect, so the shape follows the most recent
            // location passed there.
            return mainShape(t, anchor);
        }

        
    @Override
        public IlvRect boundingBox(IlvTransformer t, IlvRect r, boolean oneSelected) {

        // isExtraBorderOutside returns true in this class, so the code below always runs here.
        if(!isExtraBorderOutside())
            return r;
        
        // compute the bounding rectangle
        double matrix11 = 1;
        double matrix12 = 0;
        double matrix21 = 0;
        double matrix22 = 1;
        double translateX = 0;
        double translateY = 0;
        if(null != t) {
            matrix11 = t.getx11();
            matrix12 = t.getx12();
            matrix21 = t.getx21();
            matrix22 = t.getx22();
            translateX = t.getx0();
            translateY = t.gety0();
        }

                // The selected box includes the selection band and the unselected one does not, so
                // keeping them apart avoids rebuilding whenever selection toggles.
                BoundingBoxCache boundingBoxCache = oneSelected ? selectedBoxCache : unselectedBoxCache;

                // A hit needs the full transform including translation, because the cached bounds
                // are in the coordinates t maps to.
                if(boundingBoxCache.valid
                        && boundingBoxCache.matrix11 == matrix11
                        && boundingBoxCache.matrix12 == matrix12
                        && boundingBoxCache.matrix21 == matrix21
                        && boundingBoxCache.matrix22 == matrix22
                        && boundingBoxCache.translateX == translateX
                        && boundingBoxCache.translateY == translateY)
                {
                        // On a hit the cached box is moved so that its floored centre matches the
                        // floored centre of r. For cached bounds with x = 10 and width 20 the
                        // centre is 20; for r with x = 15 and width 20 it is 25, so the cached x
                        // moves by 5 to 15.
                        float oldPosX = (float)Math.floor(boundingBoxCache.bounds.x + boundingBoxCache.bounds.width/2.0F);
                        float oldPosY = (float)Math.floor(boundingBoxCache.bounds.y + boundingBoxCache.bounds.height/2.0F);
            float newPosX = (float)Math.floor(r.x+r.width/2.0F);
            float newPosY = (float)Math.floor(r.y+r.height/2.0F);
            if(oldPosX!=newPosX ||
               oldPosY!=newPosY)
                {
                    boundingBoxCache.bounds.x += (newPosX - oldPosX);
                            boundingBoxCache.bounds.y += (newPosY - oldPosY);
                }
                        // r is overwritten in place with the cached bounds and returned, so the
                        // caller's rectangle receives the result.
                        r.reshape(boundingBoxCache.bounds.x,boundingBoxCache.bounds.y, boundingBoxCache.bounds.width, boundingBoxCache.bounds.height);
                }
                else
                {
            // On a miss the transformer is recorded first, then r is grown by each enabled border
            // band and the grown r is stored as the new cached bounds.
            boundingBoxCache.matrix11 = matrix11;
                    boundingBoxCache.matrix12 = matrix12;
                    boundingBoxCache.matrix21 = matrix21;
                    boundingBoxCache.matrix22 = matrix22;
                    boundingBoxCache.translateX = translateX;
                    boundingBoxCache.translateY = translateY;
                    
            Shape main = mainShape(t, anchor);
            
            // The selection band is added only in the selected case and only when a selection
            // foreground or line style exists, matching the rules used for hit testing.
            if(oneSelected && isBaseSelectionBorderVisible() &&
                       (null != getSelectionBorderForeground() || null != getSelectionBorderLineStyle())) {
                r.add(
                          (new BasicStroke(
                    1 + 2 * getAlarmBorderWidth() + 2 * getSelectionBorderWidth(), 0, 0)).createStrokedShape(main).getBounds());
            }
			boolean alarmAdded = false;
			int alarmWidth = getAlarmBorderWidth();
            if(isAlarmBorderVisible() && null != getAlarmBorderColor()) {
      			    // An alarm width of 3 gives a stroke of 7, so the box grows by 3.5 units
      			    // around the main shape.
      			    r.add((new BasicStroke(1 + 2 * alarmWidth, 0, 0)).
                          createStrokedShape(main).getBounds());
                    // Only a non-zero alarm width suppresses the dotted border; with a width of 0
                    // the dotted test below still runs.
                    alarmAdded = (alarmWidth > 0);
            }
            if (isDottedBorderVisible() && !alarmAdded &&
                       (null != getDottedBorderForeground() || null != getDottedBorderLineStyle())) {
				// The dotted band is measured with the same 1 + 2 × alarm stroke. When the dotted
				// band is reached the alarm width is usually 0, so the stroke width is 1.
				r.add((new BasicStroke(1 + 2 * alarmWidth, 0, 0)).
					  createStrokedShape(main).getBounds());
            }

                    boundingBoxCache.bounds.reshape(r.x, r.y, r.width, r.height);
                    boundingBoxCache.valid = true;
                }
                 // The product is computed in long so that large boxes do not overflow int; 50000
                 // × 50000 is 2.5 billion, which is above the int range. A box above
                 // IltBTSAntennaBase.GetOffscreenMaxArea() switches drawing to the direct path.
                 if((((long)r.width) * ((long)r.height)) > IltBTSAntennaBase.GetOffscreenMaxArea())
                {
                        offscreenUnsafe = true;
                }
                return r;
        }

    /**
     * Draws the graphic object. The drawing goes through a cached offscreen
     * image unless blinking colors are used or the area exceeds the
     * offscreen maximum area.
     * @param g The Graphics object to draw into.
	 * @param t transformer transforming the graphic object coordinates into the view coordinates.
	 * @param bbox The bounding box of the graphic object.
     */
    @Override
        public void draw(Graphics g, IlvTransformer t, IlvRect bbox) {

                // With blinking colors or a too-large area, the image is dropped and the base draw
                // paints straight into g, with the drawing anchor equal to the real anchor.
                if(offscreenUnsafe) {     

            // Offscreen image disabled: draw directly
                       imageRef = null;
                       drawAnchor.x = anchor.x;
                       drawAnchor.y = anchor.y;
                       super.draw(g, t, bbox);
               }
                else {
                         // boundingBox grows and returns the caller's bbox itself, so the result
                         // is cloned before floor() is applied to it for the image placement.
                         IlvRect bbox2 = (IlvRect)boundingBox(t, bbox, isBaseSelectionBorderVisible()).clone();
                 bbox2.floor();
                 
                 int deviceWidth = (int)bbox2.width;
                 int deviceHeight = (int)bbox2.height;
                 // A zero or negative size means nothing is drawn and the image is dropped; a
                 // BufferedImage cannot be created with a zero dimension.
                 if(deviceHeight<=0 || deviceWidth<=0) {
                         imageRef = null;
                         return;
                 }
				 // Without a transformer the zoom is taken as 1, so a null transformer and a
				 // transformer with zoom 1 can share an image.
				 double ft = (null == t) ? 1.0 : t.zoomFactor();
         BufferedImage image = (null == imageRef) ? null : (BufferedImage) imageRef.get();
         // The image is repainted only when the zoom, the pixel size or the image itself changed,
         // or when the soft reference was cleared. The attribute setters drop imageRef, so a
         // change of state also reaches this branch.
         if(ft != imageZoom ||
                        null == image || deviceWidth != image.getWidth()
                        || deviceHeight != image.getHeight()) {
                                     image = new BufferedImage(deviceWidth, deviceHeight, BufferedImage.TYPE_INT_ARGB);
                                 
                                         imageRef = new SoftReference(image);
                                         imageZoom = ft;
                 
                                         
                                         // Maps the anchor into the view, subtracts the image
                                         // corner and maps the result back through the inverse.
                                         // With an identity transformer, an anchor of (100, 50)
                                         // and an image corner of (80, 30), the drawing anchor
                                         // becomes (20, 20), so the shapes land inside the image.
                                         drawAnchor.x = anchor.x;
                                         drawAnchor.y = anchor.y;
                                        
                                         if(null != t)
                                         {
                                                 t.apply(drawAnchor);
                                         }
                                         drawAnchor.x = drawAnchor.x - bbox2.x;
                                         drawAnchor.y = drawAnchor.y - bbox2.y;
                                        
                                         if(null != t)
                                         {
                                                 t.inverse(drawAnchor);
                                         }
                                        
                                         // The base draw receives a rectangle at the origin of the
                                         // image, of the image's size.
                                         IlvRect myRectangle = new IlvRect(0, 0, bbox2.width, bbox2.height);
                                         
                                    // The Graphics object created for the image is disposed after
                                    // painting, so nothing holds on to the image's drawing
                                    // context.
                                    Graphics gfx = image.getGraphics();
                         super.draw(gfx, t, myRectangle);
                         gfx.dispose();       
                 }  
                // The image is placed at the integer corner of the floored box; on cache hits this
                // blit is the only painting done.
                g.drawImage(image, (int)bbox2.x, (int)bbox2.y, null);
                }
        }
       
    @Override
        public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
        Graphics2D g2d = (Graphics2D)g;
            Ilt2DPalette fillPalette = getPalette();
            float lineWidth = getBorderWidth();
            boolean antialiasing = isAntialiasing();
        Composite oldComposite = g2d.getComposite();
        // A single SRC_OVER composite with the beam alpha applies to both the arc and the arrow.
        // The finally block puts the previous composite back even if painting throws.
        AlphaComposite newComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, getAlphaBeamWidth());

            try{
                    g2d.setComposite(newComposite);      

                              if(isBeamWidthVisible())
                              {
                    // The arc is built at the drawing anchor, so the same code serves direct
                    // drawing and drawing into the offscreen image.
                    Shape shape = beamArc(t, drawAnchor.x, drawAnchor.y);
                                    IltGraphicUtil.FillShape(g, t, shape, fillPalette, antialiasing);
                                      if(isBeamWidthBorderVisible())
                                      {
                                              // The arc outline uses the border palette and the
                                              // base border width chosen in initResources.
                                              IltGraphicUtil.drawShape(g, shape, this.borderPalette, lineWidth, 0, 0, antialiasing);              
                                      }
                              }
                              if(isAntennaVisible())
                              {
                    // The arrow is filled and then outlined with the same palette, so its border
                    // has the fill color.
                    Shape shape = antennaLine(t, drawAnchor.x, drawAnchor.y);

                                    // Fill
                                    IltGraphicUtil.FillShape(g, t, shape, antennaPalette, antialiasing);
                                // Draw border
                                      IltGraphicUtil.DrawShape(g, shape, antennaPalette, lineWidth, 0, 0, antialiasing);
                              }
            }
            finally
                {
                g2d.setComposite(oldComposite);
            }
        }

    /**
     * Draws the selection extra border.
     * @param g The Graphics object to draw into.
     * @param t transformer transforming the graphic object coordinates into the view coordinates.
     * @param bbox The bounding box of the graphic object.
         * @param borderWidth additional border width to add to the main border width.
         * @return true if something has been drawn.
     */
    @Override
        protected boolean drawSelectionBorder(Graphics g, IlvTransformer t, IlvRect bbox, int borderWidth) {
        // A selection line style takes precedence and builds a palette from the style with the
        // foreground and background colors. Without a style a plain foreground palette is used.
        // The ring comes from selectionBorderShape, with the selection width as the extra width.
        if (isBaseSelectionBorderVisible()) {
            Color foreground = getSelectionBorderForeground();
                    IltLineStyle brushstyle = getSelectionBorderLineStyle();
                    if(brushstyle != null) {
                            Shape shape = selectionBorderShape(t, drawAnchor, borderWidth, getSelectionBorderWidth());
                            Color bg = getSelectionBorderBackground();
                        drawExtraBorder(g, shape, new Ilt1DPalette(brushstyle, foreground, bg));
                    return true;
                }
            // Without a line style and without a foreground nothing is drawn and false is
            // returned.
            if (null != foreground) {
                    Shape shape = selectionBorderShape(t, drawAnchor, borderWidth, getSelectionBorderWidth());
                    drawExtraBorder(g, shape, new Ilt1DPalette(foreground));
                    return true;
                }
        }
        return false;
    }

    /**
     * Draws the alarm extra border.
     * @param g The Graphics object to draw into.
     * @param t transformer transforming the graphic object coordinates into the view coordinates.
     * @param bbox The bounding box of the graphic object.
         * @param borderWidth additional border width to add to the main border width.
         * @return true if the alarm border has a non zero width.
     */
    @Override
        protected boolean drawAlarmBorder(Graphics g, IlvTransformer t, IlvRect bbox, int borderWidth) {
            // The ring uses borderWidth as its inner offset and the alarm width as its thickness.
            // It returns true only for a positive width, which is how drawExtraBorders decides
            // whether the dotted ring may be drawn.
            if(isAlarmBorderVisible()) {
                    Color alarmBorderColor = getAlarmBorderColor();
            int alarmWidth = getAlarmBorderWidth();
            if(null != alarmBorderColor) {
                    Shape shape = alarmBorderShape(t, drawAnchor, borderWidth, alarmWidth);
                    drawExtraBorder(g, shape, new Ilt1DPalette(alarmBorderColor));
                return (alarmWidth > 0);
            }
        }
            return false;
    }

    @Override
        protected void drawExtraBorder(Graphics g, IlvTransformer t, IlvRect bbox,
                                       IltPalette pal, int borderWidth, int extraWidth) {

                // The only extra border that drawExtraBorders passes through this method is the
                // dotted one, so it reads its shape from the dotted ring cache.
                drawExtraBorder(g, dottedBorderShape(t, drawAnchor, borderWidth, extraWidth), pal);
        }

    /**
     * Renders the palette onto the shape.
         * @param g The Graphics object to draw into.
         * @param shape rendered shape
         * @param pal rendering palette
         */
        protected void drawExtraBorder(Graphics g, Shape shape, IltPalette pal)
        {
      		// Only the palette's foreground color is used, painted as a solid fill of the ring. A
      		// palette that is neither 1D nor 2D raises an Error before any graphics state is
      		// touched.
      		Graphics2D g2d = (Graphics2D)g;
      		Color currentColor = g2d.getColor();
      		Object currentHint = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
            Color color;
            if(pal instanceof Ilt1DPalette)
                    color = ((Ilt1DPalette)pal).getForeground();
            else
                if(pal instanceof Ilt2DPalette)
                    color = ((Ilt2DPalette)pal).getForeground();
                else
                    throw new Error("IltBTSAntenna.StandardBaseRenderer : unknown kind of IltPalette " + pal);
      		// The antialiasing hint follows the renderer setting during the fill; the previous
      		// color and hint are restored in finally.
      		try {
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                 isAntialiasing()
                                 ? RenderingHints.VALUE_ANTIALIAS_ON
                                 : RenderingHints.VALUE_ANTIALIAS_OFF);
            g2d.setColor(color);
            g2d.fill(shape);
      		} finally {
      			g2d.setColor(currentColor);
      			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, currentHint);
      		}
        }

///////////////////////////////////////////////////////////////////////////////
//	SHAPE METHODS
///////////////////////////////////////////////////////////////////////////////
	
	private Shape mainShape(IlvTransformer t, IlvPoint point) {
                 
        // The cache key is only the linear part of the transformer. The shape is built with a
        // translation-free copy and then moved to the transformed anchor, so panning reuses the
        // cached path.
        double matrix11 = 1.0;
            double matrix12 = 0.0;
            double matrix21 = 0.0;
            double matrix22 = 1.0;
        if (null != t) {
            matrix11 = t.getx11();
                    matrix12 = t.getx12();
                    matrix21 = t.getx21();
                    matrix22 = t.getx22();
                    // The point is cloned before t.apply so that the caller's anchor or drawAnchor
                    // is not overwritten with view coordinates.
                    point = (IlvPoint) point.clone();
                    t.apply(point);
        }
        // A cleared soft reference and a first call are handled the same way: an empty cache is
        // created and filled below.
        ShapeCache cache = (null == mainShapeRef) ? null : (ShapeCache) mainShapeRef.get();
        if (null == cache) {
            cache = new ShapeCache();
            mainShapeRef = new SoftReference(cache);
        }
                if(null == cache.shape || 
                        cache.matrix11 != matrix11
                        || cache.matrix12 != matrix12
                        || cache.matrix21 != matrix21
                        || cache.matrix22 != matrix22) {
                        
                    cache.matrix11 = matrix11;
                    cache.matrix12 = matrix12;
                    cache.matrix21 = matrix21;
                    cache.matrix22 = matrix22;
                cache.shape = buildAntennaPath(
                        new IlvTransformer(matrix11, matrix12, matrix21, matrix22, 0.0, 0.0));
                }
        // The cached path is built around the origin, so translating it by the transformed anchor
        // places it in the view.
        return IlvShapeUtil.getTranslatedShape(cache.shape, point.x, point.y);
	}
	
	private Shape buildAntennaPath(IlvTransformer t)
	{
            GeneralPath path = new GeneralPath(GeneralPath.WIND_NON_ZERO);
        double zoom = 1.0;          
             if( null != t )
            {
                    zoom = t.zoomFactor();
            } 
            // The zoom appears on both sides, so for a positive zoom the arrow is included only
            // when power is greater than beam. With a power of 20 and a beam of 30 the main path
            // holds the arc only, although drawMain still paints the arrow.
            boolean beamWidthIsSmallerThanPower = !(zoom * getPower() <= zoom * getBeam());
               
              // The arrow is appended connected, and the arc is appended below as a separate
              // subpath.
              if(isAntennaVisible() && beamWidthIsSmallerThanPower)
          path.append(antennaLine(t, 0f, 0f), true);
              
              if(isBeamWidthVisible())
            path.append(beamArc(t, 0f, 0f), false);
              
              return path;
	}
		
	/**
	 * beamShape is the outline of the main path stroked with a default BasicStroke of width 1.
	 * containsMain uses it to catch points on or just beside the outline.
	 */
	private Shape beamShape(IlvTransformer t, IlvPoint point) {
              ShapeCache cache = 
        (null == beamShapeRef) ? null : (ShapeCache) beamShapeRef.get();
              if(null == cache)
        {
                      cache = new ShapeCache();
                      beamShapeRef = new SoftReference(cache);
              }
              
        double matrix11 = 1.0;
            double matrix12 = 0.0;
            double matrix21 = 0.0;
            double matrix22 = 1.0;
        if (null != t) {
                    matrix11 = t.getx11();
                    matrix12 = t.getx12();
                    matrix21 = t.getx21();
                    matrix22 = t.getx22();
                    point = (IlvPoint) point.clone();
                    t.apply(point);
                }
        
                if(null == cache.shape || 
                        cache.matrix11 != matrix11
                        || cache.matrix12 != matrix12
                        || cache.matrix21 != matrix21
                        || cache.matrix22 != matrix22)
                {                                     
                    cache.matrix11 = matrix11;
                    cache.matrix12 = matrix12;
                    cache.matrix21 = matrix21;
                    cache.matrix22 = matrix22;
                    // The stroked shape is built at the origin through strokeShape and translated
                    // on each use, like the main shape.
                    cache.shape = strokeShape(new IlvTransformer(matrix11, matrix12, matrix21, matrix22, 0.0, 0.0),
                        new BasicStroke());
                }       
        return IlvShapeUtil.getTranslatedShape(cache.shape, point.x, point.y);
    }

    /**
     * A full band, not a ring, of width 1 + 2 × alarm + 2 × selection centred on the outline; hit
     * testing uses it, while drawing uses the rings from selectionBorderShape.
     */
    private Shape selectionShape(IlvTransformer t, IlvPoint point) {
              ShapeCache cache = 
        (null == selectionShapeRef) ? null : (ShapeCache) selectionShapeRef.get();
              if(null == cache) {
                      cache = new ShapeCache();
                      selectionShapeRef = new SoftReference(cache);
              }
              
        double matrix11 = 1.0;
            double matrix12 = 0.0;
            double matrix21 = 0.0;
            double matrix22 = 1.0;
        if (null != t) {
                    matrix11 = t.getx11();
                    matrix12 = t.getx12();
                    matrix21 = t.getx21();
                    matrix22 = t.getx22();
                    point = (IlvPoint) point.clone();
                    t.apply(point);
                }
        
                if(null == cache.shape || 
                        cache.matrix11 != matrix11
                        || cache.matrix12 != matrix12
                        || cache.matrix21 != matrix21
                        || cache.matrix22 != matrix22)
                {
                    cache.matrix11 = matrix11;
                    cache.matrix12 = matrix12;
                    cache.matrix21 = matrix21;
                    cache.matrix22 = matrix22;
            // The border widths are not part of this cache key, so a width change that does not
            // reset the cache leaves the old band in place until a setter clears it.
            cache.shape = strokeShape(new IlvTransformer(matrix11, matrix12,
                matrix21, matrix22, 0.0, 0.0), 
                new BasicStroke(
                1 + 2 * getAlarmBorderWidth() + 2 * getSelectionBorderWidth(), 0, 0));
                }
        return IlvShapeUtil.getTranslatedShape(cache.shape, point.x, point.y);
    }

    /**
     * Band of width 1 + 2 × alarm centred on the outline; an alarm width of 3 gives 3.5 units on
     * each side.
     */
    private Shape alarmShape(IlvTransformer t, IlvPoint point) {
              ShapeCache cache = 
        (null == alarmShapeRef) ? null : (ShapeCache) alarmShapeRef.get();
              if(null == cache)
        {
                      cache = new ShapeCache();
                      alarmShapeRef = new SoftReference(cache);
              }
              
        double matrix11 = 1.0;
            double matrix12 = 0.0;
            double matrix21 = 0.0;
            double matrix22 = 1.0;
        if (null != t) {
                    matrix11 = t.getx11();
                    matrix12 = t.getx12();
                    matrix21 = t.getx21();
                    matrix22 = t.getx22();
                    point = (IlvPoint) point.clone();
                    t.apply(point);
                }
        
                if(null == cache.shape || 
                        cache.matrix11 != matrix11
                        || cache.matrix12 != matrix12
                        || cache.matrix21 != matrix21
                        || cache.matrix22 != matrix22)
                {
                    cache.matrix11 = matrix11;
                    cache.matrix12 = matrix12;
                    cache.matrix21 = matrix21;
                    cache.matrix22 = matrix22;
            cache.shape = strokeShape(new IlvTransformer(matrix11, matrix12,
                    matrix21, matrix22, 0.0, 0.0), 
                    new BasicStroke(1 + 2 * getAlarmBorderWidth(), 0, 0));
                }
        return IlvShapeUtil.getTranslatedShape(cache.shape, point.x, point.y);
    }

    /**
     * The dotted band has a fixed stroke of 3, that is 1.5 units on each side of the outline,
     * independent of any border width.
     */
    private Shape dottedShape(IlvTransformer t, IlvPoint point) {
              ShapeCache cache = 
        (null == dottedShapeRef) ? null : (ShapeCache) dottedShapeRef.get();
              if(null == cache) {
                      cache = new ShapeCache();
                      dottedShapeRef = new SoftReference(cache);
              }
              
        double matrix11 = 1.0;
            double matrix12 = 0.0;
            double matrix21 = 0.0;
            double matrix22 = 1.0;
        if (null != t) {
                    matrix11 = t.getx11();
                    matrix12 = t.getx12();
                    matrix21 = t.getx21();
                    matrix22 = t.getx22();
                    point = (IlvPoint) point.clone();
                    t.apply(point);
                }
        
                if(null == cache.shape || 
			   cache.matrix11 != matrix11
			   || cache.matrix12 != matrix12
			   || cache.matrix21 != matrix21
			   || cache.matrix22 != matrix22)
                {
                    cache.matrix11 = matrix11;
                    cache.matrix12 = matrix12;
                    cache.matrix21 = matrix21;
                    cache.matrix22 = matrix22;
            cache.shape = strokeShape(new IlvTransformer(matrix11, matrix12,
				matrix21, matrix22, 0.0, 0.0), 
				new BasicStroke(3.f, 0, 0));
                }
        return IlvShapeUtil.getTranslatedShape(cache.shape, point.x, point.y);
    }
		
	/**
     * Computes a stroked shape of the main shape of the graphic object.
     * @param t transformer to convert the node coordinates to view coordinates.
     * @param s the stroke to apply.
     * @return Shape the stroked shape.
     */
    private Shape strokeShape (IlvTransformer t, Stroke s) {
        // Calls mainShape at the origin with a translation-free transformer, so the transformed
        // point stays at (0, 0) and the stroked result is also centred on the origin.
        return s.createStrokedShape(mainShape(t, new IlvPoint(0.0f, 0.0f)));
    }
  		
    /**
     * Builds a shape with a fixed width, adding specified width.
     * @return the shape
     */
    private Shape extraBorderShape(
        ExtraBorderShapeCache eCache, IlvTransformer t, IlvPoint point, 
        int borderWidth, int extraWidth) {
        // Shared by the three border caches: the key is the linear matrix together with both
        // widths, and the ring is rebuilt at the origin on a miss and then moved to the
        // transformed anchor.
        double matrix11 = 1.0;
        double matrix12 = 0.0;
        double matrix21 = 0.0;
        double matrix22 = 1.0;
            if (null != t) {
                matrix11 = t.getx11();
                    matrix12 = t.getx12();
                    matrix21 = t.getx21();
                    matrix22 = t.getx22();
                    // The point is cloned before the transform is applied, so the drawing anchor
                    // passed in keeps its object coordinates.
                    point = (IlvPoint) point.clone();
                    t.apply(point);
                }
        if(null == eCache.shape || 
                eCache.matrix11 != matrix11
                || eCache.matrix12 != matrix12
                || eCache.matrix21 != matrix21
                || eCache.matrix22 != matrix22
                || eCache.borderWidth != borderWidth
                || eCache.extraWidth != extraWidth) {
            eCache.matrix11 = matrix11;
            eCache.matrix12 = matrix12;
            eCache.matrix21 = matrix21;
            eCache.matrix22 = matrix22;
                    
	        eCache.borderWidth = borderWidth;
	        eCache.extraWidth = extraWidth;

            eCache.shape = 
                ringShape(new IlvTransformer(matrix11, matrix12, matrix21, matrix22, 0.0, 0.0), borderWidth, extraWidth);
        }
        return IlvShapeUtil.getTranslatedShape(eCache.shape, point.x, point.y);
    }
    
    /**
     * Computes a shape with a fixed width for the selection extra border of the graphic object.
     * @param t transformer to convert the node coordinates to view coordinates.
     * @param point the point to use for the shape.
     * @param borderWidth additional border width to add to border with
     * @return Shape the stroked shape.
     */
    private Shape selectionBorderShape(
        IlvTransformer t, IlvPoint point, int borderWidth, int extraWidth) {
        // Each border kind has its own cache object, so drawing selection, alarm and dotted
        // borders in turn does not make them evict each other's rings.
        ExtraBorderShapeCache eCache = 
        (null == selectionBorderRef) ? null : (ExtraBorderShapeCache) selectionBorderRef.get();
            if(null == eCache) {
                    eCache = new ExtraBorderShapeCache();
                    selectionBorderRef = new SoftReference(eCache);
            }
            return extraBorderShape(eCache, t, point, borderWidth, extraWidth);
    }

    /**
     * Computes a shape with a fixed width for the alarm border of the graphic object.
     * @param t transformer to convert the node coordinates to view coordinates.
     * @param point the point to use for the shape.
     * @param borderWidth additional border width to add to border with
     * @return Shape the stroked shape.
     */
    private Shape alarmBorderShape(
        IlvTransformer t, IlvPoint point, int borderWidth, int extraWidth) {
        ExtraBorderShapeCache eCache = 
        (null == alarmBorderRef) ? null : (ExtraBorderShapeCache) alarmBorderRef.get();
            if(null == eCache) {
                    eCache = new ExtraBorderShapeCache();
                    alarmBorderRef = new SoftReference(eCache);
            }
            return extraBorderShape(eCache, t, point, borderWidth, extraWidth);
    }

    /**
     * Computes a shape with a fixed width for the dotted border of the graphic object.
     * @param t transformer to convert the node coordinates to view coordinates.
     * @param point the point to use for the shape.
     * @param borderWidth additional border width to add to border with
     * @return Shape the stroked shape.
     */
    private Shape dottedBorderShape(
        IlvTransformer t, IlvPoint point, int borderWidth, int extraWidth) {
        ExtraBorderShapeCache eCache = 
        (null == dottedBorderRef) ? null : (ExtraBorderShapeCache) dottedBorderRef.get();
            if(null == eCache) {
                    eCache = new ExtraBorderShapeCache();
                    dottedBorderRef = new SoftReference(eCache);
            }
            return extraBorderShape(eCache, t, point, borderWidth, extraWidth);
    }

    /**
     * Computes a ring with a constant width, including specified additional border
     * width and specified additional width.
     */
    private Shape ringShape(IlvTransformer t, int borderWidth, int extraWidth) {
        // The main path is rebuilt at the origin here, and the zoom is read from the
        // translation-free transformer, so it matches the zoom of the real one.
        Shape main = buildAntennaPath(t);
		double zoom = t.zoomFactor();
		// Below the threshold the ring is the difference of two copies of the main path scaled
		// about the origin, that is about the anchor, and extraWidth has no effect. For
		// borderWidth 0 the ring covers the points between 25% and 75% of the way from the anchor
		// to the outline, so this ring lies inside the shape and not around it.
		if(zoom <= DRAWING_THRESHOLD) {
		    AffineTransform tr;
		    Shape in, out;
		    if(borderWidth <= 0) {
				tr = new AffineTransform(.25, 0, 0, .25, 0, 0);
				in = tr.createTransformedShape(main);
				tr.setTransform(.75, 0, 0, .75, 0, 0);
				out = tr.createTransformedShape(main);
			} else  if(borderWidth >= 2) {
				tr = new AffineTransform(.75, 0, 0, .75, 0, 0);
				in = tr.createTransformedShape(main);
			    out = main;
			} else {
				tr = new AffineTransform(.25, 0, 0, .25, 0, 0);
				in = tr.createTransformedShape(main);
				tr.setTransform(.5, 0, 0, .5, 0, 0);
				out = tr.createTransformedShape(main);
			}
		    Area ring = new Area(out);
		    ring.subtract(new Area(in));
		    return ring;
		} else {
		    // Above the threshold the ring is the band between two strokes of the outline minus
		    // the shape's interior. With borderWidth 3 and extraWidth 2 the strokes are 11 and 7
		    // wide, leaving a ring from 3.5 to 5.5 units outside the outline. Subtracting the main
		    // area removes the matching part of the band that falls inside the shape.
		    Stroke outStroke =
	    		new BasicStroke(1 + 2*borderWidth + 2*extraWidth,
				    BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
		    Stroke inStroke =
	    		new BasicStroke(1 + 2*borderWidth,
				    BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
		    Area ring = new Area(outStroke.createStrokedShape(main));
		    ring.subtract(new Area(inStroke.createStrokedShape(main)));
		    ring.subtract(new Area(main));
		    return ring;
		}
        }

	private Shape antennaLine(IlvTransformer t, float x, float y)
	{
	    // The AffineTransform is built from the IlvTransformer coefficients, or is the identity
	    // without one, so the rotation added next is applied in object coordinates before the view
	    // transform.
	    AffineTransform af = null;
            if(null == t)
            {
                af = new AffineTransform();
            }
            else
            {
                af = new AffineTransform(t.getx11(), t.getx21(), 
                                         t.getx12(), t.getx22(), 
                                         t.getx0(), t.gety0());                                     
            }
                    
            // Java2D rotation with a positive angle turns clockwise on screen while Arc2D angles
            // run counter-clockwise, so the negated angle makes the arrow point at the arc's
            // centre angle. With rotation 0 and direction 90 both point straight up.
            af.rotate(Math.toRadians(-(getRotation() + getBeamDirection())), x, y);
	    // Before rotation the line runs from (x, y) for power − 1 units along the x axis.
	    IltArrowLine line = new IltArrowLine(x, y, x + getPower() - 1.f, y);
	    GeneralPath path = new GeneralPath(GeneralPath.WIND_NON_ZERO);
	    path.append(line.getPathIterator(af), true);
	    return path;
        }

    private Shape beamArc(IlvTransformer t, float x, float y)
	{
	    double rminus = 1.0f;
	    int beamWidth = getBeamWidth();
            // With a transformer only the centre is mapped and the radius is scaled by the zoom
            // factor; the angles are used as they are. A beam of 30 at zoom 2 gives a radius of
            // 60.
            if(null != t)
            {
          	IlvPoint p = new IlvPoint(x,y);
            	t.apply(p);
            	x = p.x;
            	y = p.y;
            	rminus = t.zoomFactor();
            }
	    Arc2D.Float arc = new Arc2D.Float(Arc2D.PIE);
	    // The start is direction + rotation − half-width and the extent is twice the half-width,
	    // so the pie is centred on direction + rotation.
	    arc.setArcByCenter(x, y, rminus * getBeam(), 
			       (float)(getBeamDirection() + getRotation() - beamWidth),
			       (float)(2*beamWidth), 
			       Arc2D.PIE);
	    return arc;
        }
	}
	
	/**
	 * Standard renderer for IltBTSAntenna.
	 */
	public static class Standard extends IltBTSAntennaBaseRenderer {

	///////////////////////////////////////////////////////////////////////////////
//	ATTRIBUTES
///////////////////////////////////////////////////////////////////////////////
        
    private IlvPoint          anchorPoint;

    /**
     * Arrow palette built in initResources from the foreground color and used for both the arrow's
     * fill and its outline.
     */
    private Ilt2DPalette        fillPalette;
    /**
     * Palette for the beam arc outline, chosen in initResources from the base border settings.
     */
    private Ilt1DPalette        borderPalette;

    /**
     * Both caches stay null until getRect calls updateCache. fillPath, borderPath and
     * cachedRingShape dereference them, so getRect has to run before hit tests, getShape or border
     * drawing.
     */
    private Java2DCache cache = null;
    private Java2DCache2 cache2 = null;

///////////////////////////////////////////////////////////////////////////////
//	PRIVATE CACHE CLASS
///////////////////////////////////////////////////////////////////////////////
    
    static class Java2DCache2 {

        /**
         * Ring cache keyed by the linear matrix and the two widths. The ring is built at the
         * origin, so it survives a move of the anchor.
         */
        double matrix11;
        double matrix12;
        double matrix21;
        double matrix22;
        int borderWidth;
        int extraWidth;

        Shape shape = null;
    }

    /**
     * Snapshot of the attributes and the anchor that the paths were built for. The fill and border
     * paths are built at the absolute anchor, so each keeps its own full transform, translation
     * included.
     */
    static class Java2DCache {

    	// ANTENNA PATH & BORDER
                int rotation;
        int beamWidth;
                int beamDirection;
            	float power;
            	float beam;
                float anchorX;
                float anchorY;
                boolean beamWidthVisible;
                boolean antennaVisible;
                
                double matrix11;
                double matrix12;
                double matrix21;
                double matrix22;
                double translateX;
                double translateY;
                
                Shape antennaPath = null;
                double borderMatrix11;
                double borderMatrix12;
                double borderMatrix21;
                double borderMatrix22;
                double borderTranslateX;
                double borderTranslateY;
                
                Shape borderPath = null;
	
    	/**
    	 * Carried over by updateCache when only the anchor moved, because the ring does not depend
    	 * on the anchor.
    	 */
    	Java2DCache2 ringCache;
    }

    ///////////////////////////////////////////////////////////////////////////////
//	LIFECYCLE
///////////////////////////////////////////////////////////////////////////////
    
    @Override
	protected IltBaseRendererState createBaseRendererState() {
        // Unlike Offscreen, nothing is cleared here; the caches are compared against the attribute
        // values the next time updateCache runs.
        return new IltBTSAntennaBaseRendererState();
    }

    protected final IltBTSAntennaBaseRendererState getBTSAntennaBaseRendererState()
    {
        return (IltBTSAntennaBaseRendererState)getBaseRendererState();
    }

///////////////////////////////////////////////////////////////////////////////
//	ATTRIBUTE ACCESSORS
///////////////////////////////////////////////////////////////////////////////

    @Override
	public void setRotation(int rotation) {
        // The Standard setters only write the state. The caches notice the change at the next
        // getRect, when updateCache compares the stored values.
        this.getBTSAntennaBaseRendererState().setRotation(rotation);
    }
    
            /**
         * Gets the rotation of the antenna in degrees
         * @return rotation the rotation.
         */
	public int getRotation() {
                return (getBTSAntennaBaseRendererState()).getRotation();
        }

    @Override
	public void setPowerMaxValue(int powerMaxValue) {
        this.getBTSAntennaBaseRendererState().setPowerMaxValue(powerMaxValue);
    }

        /**
         * Gets the max power of the antenna
         * @return powerMaxValue the max power.
         */
	public int getPowerMaxValue() {
                return (getBTSAntennaBaseRendererState()).getPowerMaxValue();
        }

    @Override
	public void setAntennaRadius(int antennaRadius) {
        this.getBTSAntennaBaseRendererState().setRadius(antennaRadius);
    }
        
        /**
         * Gets the radius of the antenna in the graphic object frame
         * @return antennaRadius the antenna radius.
         */
	public int getAntennaRadius() {
                return (getBTSAntennaBaseRendererState()).getRadius();
        }

    @Override
	public void setBeamWidthRadius(int beamWidthRadius) {
        this.getBTSAntennaBaseRendererState().setBeamWidthRadius(beamWidthRadius);
    }
    
        /**
         * Gets the max of the beam width radius in the graphic object frame
         * @return beamWidthRadius the beam width radius.
         */
	public int getBeamWidthRadius() {
                return (getBTSAntennaBaseRendererState()).getBeamWidthRadius();
        }

    @Override
	public void setPower(float power) {
        this.getBTSAntennaBaseRendererState().setPower(power);
    }
    
        /**
         * Gets the power of the antenna
         * @return power the power.
         */
	public float getPower() {
                return (getBTSAntennaBaseRendererState()).getPower();
        }

    @Override
	public void setBeam(float beam) {
        this.getBTSAntennaBaseRendererState().setBeam(beam);
    }
    
        /**
         * Gets the beam of the antenna
         * @return beam the beam.
         */
	public float getBeam() {
                return (getBTSAntennaBaseRendererState()).getBeam();
        }

    @Override
	public void setBeamDirection(int beamDirection) {
        this.getBTSAntennaBaseRendererState().setBeamDirection(beamDirection);
    }
    
        /**
         * Gets the beam direction of the antenna in degrees
         * @return beamDirection the beam direction.
         */
	public int getBeamDirection() {
                return (getBTSAntennaBaseRendererState()).getBeamDirection();
        }

    @Override
	public void setBeamWidth(int beamWidth) {
        this.getBTSAntennaBaseRendererState().setBeamWidth(beamWidth);
    }
    
            /*
         * Gets the beam width of the antenna in degrees
         *
         * @return beamWidth the beam width (in degrees).
         */
	public int getBeamWidth() {
                return (getBTSAntennaBaseRendererState()).getBeamWidth();

    }

    @Override
	public void setBeamWidthVisible(boolean beamWidthVisible) {
        this.getBTSAntennaBaseRendererState().setBeamWidthVisible(beamWidthVisible);
    }
    
            /**
         * Gets the visible state of the beam width
         * @return beamWidthVisible the beam width visible state.
         */
	public boolean isBeamWidthVisible() {
                return (getBTSAntennaBaseRendererState()).isBeamWidthVisible();
        }

    @Override
	public void setBeamWidthBorderVisible(boolean beamWidthBorderVisible) {
        this.getBTSAntennaBaseRendererState().setBeamWidthBorderVisible(beamWidthBorderVisible);
    }
    
        /**
         * Gets the visible state of the beam width border
         * @return beamWidthBorderVisible the beam width border visible state.
         */
	public boolean isBeamWidthBorderVisible() {
                return (getBTSAntennaBaseRendererState()).isBeamWidthBorderVisible();
        }

    @Override
	public void setAntennaVisible(boolean antennaVisible) {
        this.getBTSAntennaBaseRendererState().setVisible(antennaVisible);
    }

        /**
         * Gets the visible state of the antenna
         *
         * @return antennaVisible the antenna visible state.
         */
	public boolean isAntennaVisible() {
                return (getBTSAntennaBaseRendererState()).isVisible();
        }
    
    @Override
	public void setAlphaBeamWidth(float alphaBeamWidth) {
        this.getBTSAntennaBaseRendererState().setAlphaBeamWidth(alphaBeamWidth);
    }
    
            /**
         * Gets the alpha value for the beam width fill palette
         *
         * @return alphaBeamWidth the alpha.
         */
	public float getAlphaBeamWidth() {
                return (getBTSAntennaBaseRendererState()).getAlphaBeamWidth();
        }

    @Override
    public void setAntialiasing(boolean antialiasing) {
        this.getBTSAntennaBaseRendererState().setAntialiasing(antialiasing);
    }
        
        /**
         * Check if the antialising  is on
         * @return true if the antialising is on.
         */
        public boolean isAntialiasing() {
                return (getBTSAntennaBaseRendererState()).isAntialiasing();
        }
        
    // Renews the shape caches when the antenna attributes or the anchor point change
	    private void            updateCache() {
                    
        
        // The seven values read here form the cache key. Alpha, antialiasing and the border flags
        // are not part of it because they do not change the paths.
        int rotation = getRotation();
	        int beamWidth = getBeamWidth();
                int beamDirection = getBeamDirection();         
	        float power = getPower();
	        float beam = getBeam(); 
                boolean beamWidthVisible = isBeamWidthVisible(); 
                boolean antennaVisible = isAntennaVisible();       
                         
                
        // The cache is kept only when it exists and all seven attributes match. In that case the
        // ring cache is kept, and if only the anchor moved a fresh Java2DCache replaces the old
        // one, dropping the fill and border paths built at the old position. Moving from (10, 10)
        // to (12, 10) with unchanged attributes therefore reuses the ring but rebuilds the paths.
        if(cache != null && (cache==null || cache.rotation == rotation 
                        && cache.beamWidth == beamWidth
                        && cache.beamDirection == beamDirection
	                    && cache.power == power
	                    && cache.beam == beam
                                && cache.beamWidthVisible == beamWidthVisible
                                && cache.antennaVisible == antennaVisible))
        {
                    cache2 = cache.ringCache;
                    
                    if(cache.anchorX != anchorPoint.x || 
			       cache.anchorY != anchorPoint.y ) {
                        cache = new Java2DCache();
                        cache.ringCache = cache2;
                    }           
        }
        else {
                    // Any attribute change discards both the path cache and the ring cache.
                    cache = new Java2DCache();
            cache.ringCache = new Java2DCache2();
                cache2 = cache.ringCache;
        }
        
                // ANTENNA PATH & BORDER
                cache.rotation = rotation;      
                cache.beamWidth = beamWidth;
                cache.beamDirection = beamDirection;      
                cache.power = power;
                cache.beam = beam;
	            cache.anchorX = anchorPoint.x;
	            cache.anchorY = anchorPoint.y;
                cache.beamWidthVisible = beamWidthVisible;
                cache.antennaVisible = antennaVisible;
        }
    
///////////////////////////////////////////////////////////////////////////////
//	RECTANGLE METHODS
///////////////////////////////////////////////////////////////////////////////

    /**
     * Gets the rectangle surrounding this object.
     */
    @Override
	public IlvRect getRect(IlvPoint location) {
        // The given point object itself becomes the anchor, and updateCache runs before anything
        // reads the caches.
        this.anchorPoint = location;
        this.updateCache();
        // Starts as an empty rectangle at the anchor, so the anchor is always inside the result.
        IlvRect ret = new IlvRect(this.anchorPoint.x, this.anchorPoint.y, 0f, 0f);
                int rotation = getRotation();			
		int beamDirection = getBeamDirection();
		int beamWidth = getBeamWidth();
	        
                
                if(isAntennaVisible())
                {
		    // The two rotations about the anchor add up to −(rotation + beamDirection), the same
		    // turn that drawMain applies.
		    AffineTransform af = new AffineTransform();             
            af.rotate(Math.toRadians(-rotation), this.anchorPoint.x, this.anchorPoint.y);
            af.rotate(Math.toRadians(-beamDirection), this.anchorPoint.x, this.anchorPoint.y);
	            // Here the arrow is the full power long, and the bounds are taken in object
	            // coordinates without a border margin.
	            IltArrowLine line = 
                new IltArrowLine(
                    this.anchorPoint.x,
                    this.anchorPoint.y,
                    this.anchorPoint.x + getPower(),
                    this.anchorPoint.y);
	            GeneralPath path = new GeneralPath(GeneralPath.WIND_NON_ZERO);
	            path.append(line.getPathIterator(af), true);
	    Rectangle2D r = path.getBounds2D();
	    ret.add((float)r.getX(), (float)r.getY());                    
	    ret.add((float)(r.getX()+r.getWidth()), (float)(r.getY()+r.getHeight()));
                }
                
                if(isBeamWidthVisible())
                {
		    // The arc's bounds are rounded out to an integer Rectangle before being added, so the
		    // result can be slightly larger than the exact arc.
		    Arc2D.Double arc = new Arc2D.Double(Arc2D.PIE);
		    arc.setArcByCenter(this.anchorPoint.x, this.anchorPoint.y, 
				   getBeam(), 
				   (double)(beamDirection + rotation - beamWidth),
				   (double)(2*beamWidth), 
				   Arc2D.PIE);
		    Rectangle r = arc.getBounds2D().getBounds();
                    ret.add(r.x, r.y);                    
                    ret.add(r.x+r.width, r.y+r.height);
                }
        return ret;
    }

    @Override
	public void initResources() {
        // Same rescaling and halving as in Offscreen, but with no cache reset; the path caches are
        // renewed only by the comparisons in updateCache.
        super.initResources();

	    float power = getPower();
	    int powerMaxValue = getPowerMaxValue();
	    if (powerMaxValue != 0) {
                    // Interpolate values in the display area
                    setPower(getAntennaRadius() * power / powerMaxValue);
                    setBeam(getBeamWidthRadius() * power / powerMaxValue);
                } else {
                    // No interpolation
                    setBeam(power);
	    }
            // Each call stores half of the current width; the arc then uses it as the half-angle
            // on each side of the beam direction.
            setBeamWidth(getBeamWidth()/2);
            
        Color foreground = getForeground();
            Color fillColor = null != foreground
                ? new Color(IltRendererUtilities.modifyColor(foreground.getRGB(), 0.7f))
                : IltrColor.BaseElementActiveDark;
                
	        // Without a foreground, the constant IltrColor.BaseElementActiveDark is used as the
	        // arrow fill instead of the modified color.
	        this.fillPalette = new Ilt2DPalette(fillColor);

        if(getBorderPalette() instanceof Ilt2DPalette) {
                borderPalette = new Ilt1DPalette(getBorderLineStyle(), getBorderColor(), getBorderColor2());                        
        } else {
                if(isReliefBorders()) {
                        borderPalette = new Ilt1DPalette(getBorderLineStyle(), getBorderColor2(), getBorderColor());
                } else {
                    borderPalette = (Ilt1DPalette) getBorderPalette();
                }
        }
    }

///////////////////////////////////////////////////////////////////////////////
//	TESTS AND DRAWING METHODS
///////////////////////////////////////////////////////////////////////////////

    @Override
        public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
        Graphics2D g2d = (Graphics2D)g;
            Ilt2DPalette beamPalette = getPalette();
            float lineWidth = getBorderWidth();
        Composite oldComposite = g2d.getComposite();

            try{
                    int rotation = getRotation();
                    int beamWidth = getBeamWidth();
                    boolean antialiasing = isAntialiasing();
                    // The transformer is dereferenced directly in this method, so drawing through
                    // it needs a non-null transformer.
                    g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, getAlphaBeamWidth()));

                              if(isBeamWidthVisible())
                              {
                    Arc2D.Float arc = new Arc2D.Float(Arc2D.PIE);
                    // The anchor is copied before t.apply so that the stored anchor keeps its
                    // object coordinates.
                    IlvPoint p = new IlvPoint(anchorPoint);
                    t.apply(p);
                    // The arc centre is the transformed anchor and the radius is the beam scaled
                    // by the zoom; the angles come straight from the attributes.
                    arc.setArcByCenter(p.x, p.y, t.zoomFactor() * getBeam(),
                                   (float)(getBeamDirection() + rotation - beamWidth),
                                   (float)(2*beamWidth),
                                   Arc2D.PIE);
                                    IltGraphicUtil.FillShape(g, t, arc, beamPalette, antialiasing);
                                      if(isBeamWidthBorderVisible())
                                      {
                                              IltGraphicUtil.drawShape(g, arc, borderPalette, lineWidth, 0, 0, antialiasing);
                                      }
                              }
                              if(isAntennaVisible())
                              {
                    // The rotations are added after the view matrix, so they act on object
                    // coordinates about the untransformed anchor, before the view transform is
                    // applied.
                    AffineTransform af = new AffineTransform(t.getx11(), t.getx21(),
                                                             t.getx12(), t.getx22(),
                                                             t.getx0(), t.gety0());
                    af.rotate(Math.toRadians(-rotation), anchorPoint.x, anchorPoint.y);
                    af.rotate(Math.toRadians(-getBeamDirection()), anchorPoint.x, anchorPoint.y);
                    // Unlike Offscreen.antennaLine, the line here is the full power long.
                    IltArrowLine line = new IltArrowLine(anchorPoint.x, anchorPoint.y, anchorPoint.x + getPower(), anchorPoint.y);
                    GeneralPath path = new GeneralPath(GeneralPath.WIND_NON_ZERO);
                    path.append(line.getPathIterator(af), true);
                                    // Fill
                                    IltGraphicUtil.FillShape(g, t, path, fillPalette, antialiasing);
                                // Draw border
                                      IltGraphicUtil.DrawShape(g, path, fillPalette, lineWidth, 0, 0, antialiasing);
                              }
            }
            finally
                {
                g2d.setComposite(oldComposite);
            }
        }
        
        @Override
        protected boolean containsMain(IlvPoint p, IlvPoint q, IlvTransformer t, IlvRect r) {

                // fillPath and borderPath come from the Java2DCache that getRect prepared, in the
                // coordinates t maps to; q is tested against the filled path first and then
                // against its outline stroked with width 1.
                if(fillPath(t).contains(q.x, q.y)) return true;
                if(borderPath(t).contains(q.x, q.y)) return true;

          return false;
        }

	/**
         * Computes a ring with a constant width, including specified additional border
         * width and specified additional width.
         */
        private Shape ringShape(IlvTransformer t, int borderWidth, int extraWidth) {
            // The path is built at the origin with the translation-free transformer passed in by
            // cachedRingShape, so the ring can be reused after the anchor moves.
            Shape main = antennaPath(t, 0f, 0f);
            Stroke outStroke =
	    		new BasicStroke(1 + 2*borderWidth + 2*extraWidth,
				    BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
            Stroke inStroke =
	    		new BasicStroke(1 + 2*borderWidth,
				    BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
		    // With borderWidth 3 and extraWidth 2 the two strokes are 11 and 7 wide, and removing
		    // the main interior leaves the band from 3.5 to 5.5 units outside the outline. There
		    // is no low-zoom branch here, unlike Offscreen.ringShape.
		    Area ring = new Area(outStroke.createStrokedShape(main));
		    ring.subtract(new Area(inStroke.createStrokedShape(main)));
		    ring.subtract(new Area(main));
		    return ring;
	}  
        
	/**
     * Computes a ring with a constant width, including specified additional border
     * width and specified additional width.
     */
    private Shape cachedRingShape(IlvTransformer t, int borderWidth, int extraWidth) {
                // if t became null then the default matrixes
        if(this.cache2.shape == null || (t == null
                ? this.cache2.matrix11 != 1 || 
                  this.cache2.matrix12 != 0 || 
                  this.cache2.matrix21 != 0 || 
                  this.cache2.matrix22 != 1
                : this.cache2.matrix11 != t.getx11() || 
                  this.cache2.matrix12 != t.getx12() ||
                  this.cache2.matrix21 != t.getx21() ||
                  this.cache2.matrix22 != t.getx22())
                ||
                this.cache2.borderWidth != borderWidth ||
                this.cache2.extraWidth != extraWidth) {
                // recomputes the ring shape
            
            if(t == null) {
        	    // A null transformer is recorded as the identity so that the key comparison above
        	    // matches it on the next call.
        	    this.cache2.matrix11 = 1;
                this.cache2.matrix12 = 0;
                this.cache2.matrix21 = 0;
                this.cache2.matrix22 = 1;
            }
            else {
                this.cache2.matrix11 = t.getx11();
                this.cache2.matrix12 = t.getx12();
                this.cache2.matrix21 = t.getx21();
                this.cache2.matrix22 = t.getx22();          
            }
            
            this.cache2.borderWidth = borderWidth;
            this.cache2.extraWidth = extraWidth;
            
            // The ring is built with only the linear part of the transformer; the anchor
            // translation is applied below on each call.
            this.cache2.shape =
            ringShape(new IlvTransformer(this.cache2.matrix11,
                                         this.cache2.matrix12,
                                         this.cache2.matrix21,
                                         this.cache2.matrix22,
                                         0.0, 0.0),
                                         borderWidth, extraWidth);
            
        }
        
        // Without a transformer the anchor is used as it is; otherwise a transformed copy is used,
        // so the stored anchor is never changed.
        IlvPoint newPoint = anchorPoint;
        if (null != t) {
            newPoint = (IlvPoint) anchorPoint.clone();
            t.apply(newPoint);
        }
        
        return IlvShapeUtil.getTranslatedShape(
            this.cache2.shape, newPoint.x, newPoint.y);
    }

    /**
     * Renders the palette onto the ring shape.
         */
        @Override
        protected void drawExtraBorder(
                Graphics g, IlvTransformer t, IlvRect bbox,
                                       IltPalette pal,
                                       int borderWidth, int extraWidth) {
            // Only the palette's foreground color is used, as a solid fill of the cached ring. Any
            // other kind of palette raises an Error before the graphics state changes.
            Graphics2D g2d = (Graphics2D)g;
            Color color;
            if (pal instanceof Ilt1DPalette)
                    color = ((Ilt1DPalette)pal).getForeground();
            else
                if (pal instanceof Ilt2DPalette)
                color = ((Ilt2DPalette)pal).getForeground();
                else
                    throw new Error("IltBTSAntenna.StandardBaseRenderer : unknown kind of IltPalette " + pal);
            // The color and the antialiasing hint are saved here and restored in finally, so the
            // caller's Graphics keeps its settings even if the fill fails.
            Color oldColor = g2d.getColor();
            Object oldHint = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
            try {
               g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                              isAntialiasing()
                              ? RenderingHints.VALUE_ANTIALIAS_ON
                                : RenderingHints.VALUE_ANTIALIAS_OFF);
           g2d.setColor(color);
               g2d.fill(cachedRingShape(t, borderWidth, extraWidth));
        } finally {
                        g2d.setColor(oldColor);
                        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldHint);
              }
        }

    @Override
        public IlvRect boundingBox(IlvTransformer t, IlvRect r,
                                   boolean oneSelected)
        {
                // Unlike Offscreen, which keeps its own box caches, Standard delegates to
                // boundingBoxWithTransformer.
                return boundingBoxWithTransformer(t, r, oneSelected);
        }

    /**
     * Builds a path in which the location (anchorPoint) is the origin of the antenna.
     */
    private Shape antennaPath(IlvTransformer t, float x, float y) {
        GeneralPath path = new GeneralPath(GeneralPath.WIND_NON_ZERO);          
        int rotation = getRotation();
        int beamWidth =  getBeamWidth();
        int beamDirection = getBeamDirection(); 
        double zoom = 1.0;          
        if( t != null ) {
            zoom = t.zoomFactor();
        } 
    	// The arrow enters the path only when power is greater than beam, for a positive zoom;
    	// with equal values the path holds just the arc.
    	boolean beamWidthIsSmallerThanPower = !(zoom * getPower() <= zoom * getBeam());
           
    	if(isAntennaVisible() && beamWidthIsSmallerThanPower) {
    		AffineTransform af = null;
    	    if(null == t) {
    	    	af = new AffineTransform();
    		}
    	    else {
    	        af = new AffineTransform(t.getx11(), t.getx21(), 
    	                         		 t.getx12(), t.getx22(), 
    	                         		 t.getx0(), t.gety0());                                     
    	    }												
            // Both rotations are about (x, y) in object coordinates and add up to −(rotation +
            // beamDirection), pointing the arrow at the centre angle of the arc.
            af.rotate(Math.toRadians(-rotation), x, y);
            af.rotate(Math.toRadians(-beamDirection), x, y);
            IltArrowLine line = new IltArrowLine(x, y, x + getPower(), y);
            path.append(line.getPathIterator(af), true);
    	}
          
    	if(isBeamWidthVisible()) {
    	    Arc2D.Float arc = new Arc2D.Float(Arc2D.PIE);
    	    // The arc is built directly in the coordinates t maps to, so it is appended with a
    	    // null transform as a separate, unconnected subpath.
    	    IlvPoint p = new IlvPoint(x,y);
    	    if(t!=null)
    	    	t.apply(p);
    	    arc.setArcByCenter(p.x, p.y, zoom * getBeam(), 
    				   (float)(beamDirection + rotation - beamWidth),
    				   (float)(2*beamWidth), 
    				   Arc2D.PIE);
    	    path.append(arc.getPathIterator(null), false);
        }
        return path;
    }
    
    /**
     * The path to fill is given. It is a low level method for shape caching. 
     */
    private Shape fillPath(IlvTransformer t) {

        // if t became null then the default matrixes
        if(this.cache.antennaPath == null || (t == null
                ? this.cache.matrix11 != 1 || 
                  this.cache.matrix12 != 0 || 
                  this.cache.matrix21 != 0 || 
                  this.cache.matrix22 != 1 ||
                  this.cache.translateX != 0 || 
                  this.cache.translateY != 0
                : this.cache.matrix11 != t.getx11() || 
                  this.cache.matrix12 != t.getx12() ||
                  this.cache.matrix21 != t.getx21() ||
                  this.cache.matrix22 != t.getx22() ||
                  this.cache.translateX != t.getx0() ||
                  this.cache.translateY != t.gety0()))
        {
            // recomputes the fillShape
            if(t == null) {
            	this.cache.matrix11 = 1;
                this.cache.matrix12 = 0;
                this.cache.matrix21 = 0;
                this.cache.matrix22 = 1;
                this.cache.translateX = 0;
                this.cache.translateY = 0;
            }
            else {
                this.cache.matrix11 = t.getx11();
                this.cache.matrix12 = t.getx12();
                this.cache.matrix21 = t.getx21();
                this.cache.matrix22 = t.getx22();      
                this.cache.translateX = t.getx0();
                this.cache.translateY = t.gety0();      
            }
            
            // The path is rebuilt from the current attributes and anchor; updateCache has already
            // replaced the cache when either of them changed.
            this.cache.antennaPath = buildPath(t);
        }
        return cache.antennaPath;
	}
	
        /**
         * Builds the antenna path at the anchor point.
         */
	private Shape buildPath(IlvTransformer t) {
        // Unlike ringShape, which builds at the origin, this places the path at the stored anchor.
        return antennaPath(t, this.anchorPoint.x, this.anchorPoint.y);
        }
		
        /**
         * The path to stroke is given. It is a low level method for shape caching. 
         */
	private Shape strokedPath(IlvTransformer t) {
                // The outline of the cached fill path stroked with a default BasicStroke of width
                // 1; it is rebuilt on every call, and borderPath caches the result.
                Shape shape = fillPath(t);
            return (new BasicStroke()).createStrokedShape(shape);
    	}
		
	/**
     * The path of the border is same as the path of the stroked shape.
         * WARNING: this implementation does not take alarm and selection borders into account.
         */ 
        private Shape borderPath(IlvTransformer t) {
        // The border path has its own transform key, so it is rebuilt independently of the fill
        // path when only one of them has seen a new transformer.
        if(this.cache.borderPath == null || (t == null
                ? this.cache.borderMatrix11 != 1 || 
                  this.cache.borderMatrix12 != 0 || 
                  this.cache.borderMatrix21 != 0 || 
                  this.cache.borderMatrix22 != 1 ||
                  this.cache.borderTranslateX != 0 || 
                  this.cache.borderTranslateY != 0
                : this.cache.borderMatrix11 != t.getx11() || 
                  this.cache.borderMatrix12 != t.getx12() ||
                  this.cache.borderMatrix21 != t.getx21() ||
                  this.cache.borderMatrix22 != t.getx22() ||
                  this.cache.borderTranslateX != t.getx0() ||
                  this.cache.borderTranslateY != t.gety0())) {
            // recomputes the borderShape
            if(t == null) {
            	this.cache.borderMatrix11 = 1;
                this.cache.borderMatrix12 = 0;
                this.cache.borderMatrix21 = 0;
                this.cache.borderMatrix22 = 1;
                this.cache.borderTranslateX = 0;
                this.cache.borderTranslateY = 0;
            }
            else {
                this.cache.borderMatrix11 = t.getx11();
                this.cache.borderMatrix12 = t.getx12();
                this.cache.borderMatrix21 = t.getx21();
                this.cache.borderMatrix22 = t.getx22();
                this.cache.borderTranslateX = t.getx0();
                this.cache.borderTranslateY = t.gety0();      
            }
            this.cache.borderPath = strokedPath(t);
        }
        return this.cache.borderPath;
	}

    @Override
    IlvRect getBorderBoundingRect(
            IlvRect mainRect, int borderWidth, 
            int extraWidth, IlvTransformer t)
    {
        // The stroke adds borderWidth + extraWidth plus half a unit on each side of the path. The
        // expansion amounts are half the growth in width and height plus 1; for example, a main
        // rectangle 40 wide with a stroked path 52 wide gives a horizontal amount of 6 + 1 = 7.
        Rectangle2D r = (new BasicStroke(
                1 + 2 * borderWidth + 2 * extraWidth, 0, 0)).
            createStrokedShape(buildPath(t)).getBounds2D();
        IlvRect result = (IlvRect)mainRect.clone();
        result.expand(
            ((float)r.getWidth() - mainRect.width)/2 + 1,
            ((float)r.getHeight() - mainRect.height)/2 + 1);

        return result;
    }

    @Override
    boolean isPointInBorder(
                int x, int y, IlvRect r, 
                int borderWidth, int extraWidth, IlvTransformer t) {

        // A point inside the filled path counts as inside the border too, so hits on the shape
        // itself are accepted here.
        Shape fill = fillPath(t);
        if(fill.contains(x, y)) return true;
        
        // The band is centred on the outline; borderWidth 3 and extraWidth 2 give a stroke of 11,
        // that is 5.5 units on each side.
        Shape path = new BasicStroke(
                1 + 2 * borderWidth + 2 * extraWidth, 0, 0).createStrokedShape(fill);
	    if(path.contains(x, y)) return true;

        return false;
    }
    
    @Override
    public Shape getShape(IlvTransformer t) {
        // Returns the cached fill path in the coordinates t maps to; it needs the cache that
        // getRect prepares.
        return fillPath(t);
        }
		}
	}
