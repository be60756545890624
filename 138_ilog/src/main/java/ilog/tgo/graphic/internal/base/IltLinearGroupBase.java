package ilog.tgo.graphic.internal.base;

import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.graphic.views.internal.IlpPolyTwoPolylines;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltPolyPointsUtils;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.grprim.Ilt1DPalette;
import ilog.tgo.grprim.IltBoundingBox;
import ilog.tgo.grprim.IltPolyline;
import ilog.tgo.grprim.internal.Ilt1DReliefPalette;
import ilog.tgo.grprim.internal.IltContainsUtilities;
import ilog.tgo.grprim.internal.IltGraphicUtilities;
import ilog.tgo.grprim.internal.IltStrip;
import ilog.tgo.model.IltLinearGroup;
import ilog.tgo.resource.IltrThickness;
import ilog.tgo.resource.IltrZoom;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.lang.ref.SoftReference;
import java.util.Arrays;

/**
 * Internal base class for linear group graphics.
 */
public class IltLinearGroupBase extends IltGroupBase {

  /** Ilt group line shape (IlpPolyline). */
  public static IltGraphicSetting Shape;
  
  /** The line width. */
  protected float _width;
  
  /** The link thickness used to compute relief shapes. */
  protected float _reliefThickness;

  /** The palette used to display link borders. */
  protected Ilt1DPalette _borderPalette;

  /** The relief thickness:
   * it is equal to _reliefThickness if relief option is set to true,
   * and it is equal to _borderWidth otherwise. */
  protected float _borderThickness;
  
  /**
   * Default constructor.
   * @param container object that contains the current graphic element
   *                     (a graphic view or a composite graphic aggregate).
   */
  public IltLinearGroupBase(IltcGraphicElementAggregate container) {
    super(container);
  }

  /**
   * Returns the linear group line width displayed on this manager.
   */
  public float getWidth() {
    return _width;
  }

  /**
   * Returns the linear group shape.
   */
  public IlpPolyline getShape() {
    return (IlpPolyline)_shape;
  }

  /** Initialize the misc style resources. */
  @Override
  public void initMiscResources() {
    super.initMiscResources();
    IlpAbstractStyle legend = getRoot().getLegend();
    _width               = legend.getFloat(IlpObjectKeys.LineWidth);
    _reliefThickness     = legend.getFloat(IltLinearGroup.ReliefThickness);
  }

  /** Tells if the given shape can be draw using a translation.
   * @param shape a shape that may be indentified by the underlying shape.
   * @return true if the given shape is the same as the underlying shape or
   *   if it is indetical to the underlying shape modulo an integer translation.
   */
  @Override
  protected boolean isTranslation(Shape shape) {
    // With the offscreen cache disabled no shape counts as a translation, so a cached image is
    // never reused for a moved shape.
    if (!IltGroupBase.IsOffscreenCacheEnabled()) {
      return false;
    }

    IlpPolyline shape1, shape2;
    shape1 = getShape();
    if (null == shape1) {
      return false;
    }
    if (shape1 == shape) {
      return true;
    }
    
    // The given shape must be an IlpPolyline; any other Shape fails this cast with a
    // ClassCastException.
    shape2 = (IlpPolyline)shape;
    int npoints = shape2.getNumberOfPoints();
    if (npoints != shape1.getNumberOfPoints()) {
      return false;
    }
    IlvPoint[] points2 = shape2.getPoints();
    IlvPoint[] points1 = shape1.getPoints();
    // The offset comes from the first point, rounded, and every other point must round to the same
    // offset. Example: a first-point shift of (3.4, -2.6) gives dx=3, dy=-3; a point shifted by
    // (3.6, -2.6) rounds to dx=4, so the result is false.
    int dx = StrictMath.round(points2[0].x - points1[0].x);
    int dy = StrictMath.round(points2[0].y - points1[0].y);
    for (int i = 1; i < npoints; i++) {
      if (dx != StrictMath.round(points2[i].x - points1[i].x) ||
          dy != StrictMath.round(points2[i].y - points1[i].y)) {
        return false;
      }
    }
    
    return true;
  }
  
  /**
   * Initializes the shape style resources. Must be done each time
   * the shape is set.
   */
  @Override
  public void initShapeResources() {
    super.initShapeResources();
    if(_rect == null) {
      _rect = new IlvRect();
    }
    // The bounds are copied field by field, so _rect stays the same object.
    IlvRect shapeBounds = (IlvRect)getShape().getBounds2D();
    if(shapeBounds != null) {
      _rect.x = shapeBounds.x;
      _rect.y = shapeBounds.y;
      _rect.width  = shapeBounds.width;
      _rect.height = shapeBounds.height;
     }
  }

  /** Initializes the _borderPalette and _borderThickness resources.
   *  Must be done when the _background, _borderWidth,
   *  _reliefBorders and _darkBorder style attributes change.
   */
  @Override
  public void initPaletteResources() {
    super.initPaletteResources();
    // _borderThickness reads _reliefThickness, which initMiscResources sets from the legend.
    // Relief borders use a dark and a bright palette; plain borders use one palette holding both
    // colors.
    if (_reliefBorders) {
      _borderPalette = new Ilt1DReliefPalette(new Ilt1DPalette(_borderLineStyle,_darkborder,null),
                                                   new Ilt1DPalette(_borderLineStyle,_brightborder,null));
      _borderThickness = _reliefThickness;
    } else {
      _borderPalette = new Ilt1DPalette(_borderLineStyle,_brightborder,_darkborder);
      _borderThickness = _borderWidth;
    }
  }
  
  /** Creates the graphic object. */
  @Override
  public IlvGraphic createGraphic() {
    return new IltLinearGroupBase.Graphic();
  }    

  /**
   * Forces the static initialization of the class.
   */
  public static void ForceInit(IltForceClassInit forceInit) {
  }

  static {
    // Initialize the class. Starts tracing if on in the properties.
    Trace.BeginInit(IltLinearGroupBase.class);
 
    // Init the static settings.
    Shape = new IltGraphicSetting("IltLinearGroupBase.Shape", new IltGraphicSettingDefault(){
      @Override
      public Object computeDefault(IltCompositeGraphic compositeGraphic) {
        // The default shape is a single point at the origin, not an empty polyline.
        return new IlpPolyline(new IlvPoint[] {new IlvPoint(0.0F, 0.0F)}); 
      }});

    // Register uncollectable objects.
    IltUncollectable.Register(IltLinearGroupBase.class);

    // Terminate tracing, if started.
    Trace.EndInit(IltLinearGroupBase.class);
  }

  /** Integrate the style in the polyline. */
  protected class Graphic extends IltBaseElement.Graphic{

    /** Soft reference of the (@link BufferedImage)
     * that is the offscreen image used to draw the element.
     */
    private SoftReference imageCache = null;
    
    /** The last zoom factor we were drawn with */
    private double lastZoom = 1.0;
    
    /** The last line width we were drawn with */
    private float lineWidth = _width;
    
    /**
     * These fields cache boundingBox results. They are reused only while the shape hash, line
     * width, selection flag and transformer match and _invalidateBBox is false.
     */
    private IlvRect cachedBounds = null;
    private int shapeHash = -1;
    private IlvTransformer cachedTransformer = new IlvTransformer();
    private float cachedLineWidth = _width;
    private boolean cachedForSelection = false;
    /**
     * The contour cache used by contains; it is read and written under synchronized(this).
     */
    private int cachedPointCount;
    private int[] cachedXPoints;
    private int[] cachedYPoints;
    private float cachedScale;
    private Object cachedContourData;
    private boolean cacheValid = false;
    
    /** Default constructor. */
    protected Graphic() {
      super();
    }

    /**
     * {@inheritDoc}
     * The line width is reduced when the transformer determinant is
     * below the thin group threshold.
     */
    @Override
    public void draw(Graphics g, IlvTransformer t) {
      IlpPolyline shape = getShape();
      // lineWidth is reset on every draw and then scaled. boundingBox, contains and drawGhost read
      // the value left by the last draw.
      lineWidth = _width;
      double thisZoom = 1.0;
      if (null != t) {
        // Clone before transforming so the stored shape keeps its manager coordinates.
        shape = (IlpPolyline)shape.clone();
        shape.applyTransform(t);
        double thickOverDeterminantThreshold = IltrZoom.ThinGroupThreshold;
        double determinant = Math.abs(t.getDeterminant());
        if (determinant < thickOverDeterminantThreshold) {
          // sqrt of the determinant is the linear scale of the transformer. Example: determinant
          // 0.25 makes a width of 4 become 2. The cached image was drawn with the old width, so it
          // is invalidated.
          lineWidth *= (float) Math.sqrt(determinant);
          _invalidateCache = true;
        }
        thisZoom = t.zoomFactor();
      }
      if (lastZoom != thisZoom) {
        lastZoom = thisZoom;
        // Zoom factor has changed: the cached image cannot be reused.
        _invalidateCache = true;
      }
      
      IltPolyline pl = IltPolyPointsUtils.Floor(shape);
      Rectangle bb = shape.getBounds2D().getBounds();
      // The area is computed in long so large bounds cannot overflow int. Example: 50000 x 50000
      // is 2.5e9, which is above Integer.MAX_VALUE.
      long area = (long)bb.height * (long)bb.width;
      
      // Elements with blinking colors, or with an area above OffscreenMaxArea, are always drawn
      // directly.
      if (IltGroupBase.IsOffscreenCacheEnabled() &&
          _hasBlinkingColor == false &&
          area <= IltGroupBase.OffscreenMaxArea) {

        // draw into a separate image and then draw this into the target
        IlvRect bb3 = boundingBox(t, isSelected);
        // The image covers the bounding box, including the selection border when selected. The
        // polyline is shifted by the floored box origin into image coordinates.
        int dx = bb3.xFloor(), dy = bb3.yFloor();
        BufferedImage image = 
            null == imageCache ? null : (BufferedImage)imageCache.get();
        // The image is rebuilt when the soft reference was cleared by the collector or when the
        // cache was invalidated.
        if ((null == image) || _invalidateCache) {
          _invalidateCache = false;
          image = new BufferedImage(bb3.widthFloor(), bb3.heightFloor(),
                                    BufferedImage.TYPE_INT_ARGB);
          imageCache = new SoftReference(image);
          Graphics imageGraphics = image.getGraphics();
          // Draw the polyline in offscreen image
          drawPolyline(imageGraphics, t, pl, -dx, -dy);
          imageGraphics.dispose();
        }
        g.drawImage(image, dx, dy, null);
      } else {
        // Drop the image; the next cached draw rebuilds it because the reference is null.
        imageCache = null;
        drawPolyline(g, t, pl, 0, 0);
      }
      

    }

    private void drawPolyline(Graphics g, IlvTransformer t, 
                                  IltPolyline p, int dx, int dy) {

      // The points of p are shifted in place. draw passes a floored copy, so the shape itself is
      // not moved. (dx | dy) is nonzero when either offset is nonzero.
      if ((dx | dy) != 0) {
        for (int i = 0; i < p.npoints; i++) {
          p.xpoints[i] += dx;
          p.ypoints[i] += dy;
        }
      }
      float borderX = _alarmBorderThickness;
      float borderY = _selectionBorderThickness;
      IltStrip[] strips = IltGraphicUtilities.polylineStrips(p, lineWidth);

      // Draw the polyline.
      IltGraphicUtilities.drawPolylineStrips(g, p, strips, (Ilt1DPalette) _palette, lineWidth, 0, 0);
      
      // Draw the border.
      if (_borderThickness > 0) {
        IltGraphicUtilities.drawPolylineBorder(g, p, strips, _borderPalette, lineWidth, lineWidth, _borderThickness,
            0.0f, 0,0);
      }
      
      // Draw the alarm border.
      if (_alarmBorderPalette != null && _alarmBorderVisible) {
        // The alarm border widens the line by borderX on each side. Example: lineWidth 4 and
        // borderX 2 give 8.
        float alarmBorderWidth = lineWidth + 2 * borderX;
        IltGraphicUtilities.drawPolylineBorder(g, p, IltGraphicUtilities.polylineStrips(p, alarmBorderWidth),
            (Ilt1DPalette) _alarmBorderPalette,
            lineWidth, alarmBorderWidth, borderX, borderX, 0, 0);
      }
      
      // Draw the selection Border.
      if (isSelected && _baseSelectionBorderVisible) {
        // The selection border lies outside the alarm border. Example: lineWidth 4, borderX 2,
        // borderY 1 give 10, drawn at offset 3.
        float selBorderWidth = lineWidth + 2 * borderX + 2 * borderY;
        IltGraphicUtilities.drawPolylineBorder(g, p, IltGraphicUtilities.polylineStrips(p, selBorderWidth),
            _selectionBorderPalette,
            lineWidth, selBorderWidth, borderY, borderX + borderY, 0, 0);
      }
    }

    /**
     * {@inheritDoc}
     * Uses drawPolygon instead of fillPolygon.
     */
    @Override
    public void drawGhost(Graphics g, IlvTransformer t) {
      IlpPolyline shape = getShape();
      if (t != null) {
        shape = (IlpPolyline)shape.clone();
        shape.applyTransform(t);
      }
      //use modified polyline's parallels
      IlpPolyTwoPolylines b = shape.computeThickLinkShape(lineWidth-1,1e15F);
      IlpPolyline p1 = (IlpPolyline) b.leftparallel;
      IlpPolyline p2 = (IlpPolyline) b.rightparallel;

      int n1 = p1.getNumberOfPoints();
      int n2 = p2.getNumberOfPoints();
      int n = n1+n2;
      int[] xs = new int[n];
      int[] ys = new int[n];
      for (int i=0;i<n1;i++) {
        IlvPoint p = p1.getPoint(i);
        xs[i] = (int) Math.floor(p.x);
        ys[i] = (int) Math.floor(p.y);
      }
      for (int i=0;i<n2;i++){
        IlvPoint p = p2.getPoint(i);
        // Example: with n1=3 and n2=3, right point 0 goes to index 5 and right point 2 to index 3,
        // which closes the polygon.
        xs[n-1-i] = (int) Math.floor(p.x);
        ys[n-1-i] = (int) Math.floor(p.y);
      }
      g.drawPolygon(xs,ys,n);
    }

    @Override
    public IlvRect boundingBox(IlvTransformer t, IlvRect f, boolean forSelection) {
      IlpPolyline psh = getShape();
      int shh = psh.hashCode();
      // The shape is compared only by hash code. The width is compared with the lineWidth set by
      // the last draw.
      boolean cvalid = shapeHash == shh &&
              null != cachedBounds &&
              cachedLineWidth == lineWidth &&
              cachedForSelection == forSelection &&
              _invalidateBBox == false ;
      // A null transformer is stored as identity, so a null t and an identity t match each other.
      cvalid &= cachedTransformer.isIdentity() ?
                 (null == t || t.isIdentity()) :
                 cachedTransformer.equals(t);
      if (cvalid) {
        // A clone is returned so callers cannot alter the cached bounds.
        return (IlvRect) cachedBounds.clone();
      } else {
        shapeHash = shh;
        if (null != t) {
          psh = (IlpPolyline)psh.clone();
          psh.applyTransform(t);
          cachedTransformer.setValues(t.getx11(), t.getx12(),
                                      t.getx21(), t.getx22(),
                                      t.getx0(),  t.gety0());
        } else {
          cachedTransformer.setValues(1, 0,
                                      0, 1,
                                      0, 0);
        }
      }
      if (null == cachedBounds) {
        cachedBounds = new IlvRect();
      }
      // The caller gets bb itself, while cachedBounds keeps its own copy of the values.
      IlvRect bb = computeBoundingBox(psh, forSelection);
      cachedBounds.reshape(bb.x, bb.y, bb.width, bb.height);
      _invalidateBBox = false;
      cachedLineWidth = lineWidth;
      cachedForSelection = forSelection;
      return bb;
    }

    private IlvRect computeBoundingBox(IlpPolyline psh, boolean forSelection) {
      IlvRect bb;
      IltPolyline pl = IltPolyPointsUtils.Floor(psh);
      float borderX = _alarmBorderThickness;
      float borderY = _selectionBorderThickness;
      // The selection border counts only when selected and asked for selection. Otherwise the
      // alarm border counts only when its palette exists.
      float borderWidth = isSelected && forSelection ?
                          borderX + borderY :
                          (_alarmBorderPalette != null ? borderX : 0.0f);
      bb = IltBoundingBox.DrawPolyline(pl,
                                       lineWidth, 
                                       lineWidth + 2 * borderWidth,
                                       2,
                                       0);
      if (bb == null) {
        // When DrawPolyline gives null, a near-empty box at the origin is returned instead.
        bb = new IlvRect(0.0f, 0.0f, 1e-20F, 1e-20F);
      }
      return bb;
    }

    /**
     * The lookup and the store are separate locked blocks, so two threads may both compute; the
     * last store wins. The point arrays are kept by reference, not copied.
     */
    private Object getCachedContourData(IltPolyline pl, float contourWidth) {
      Object contourData;
      synchronized (this) {
        if (cacheValid &&
            cachedPointCount == pl.npoints &&
            Arrays.equals(cachedXPoints, pl.xpoints) &&
            Arrays.equals(cachedYPoints, pl.ypoints) &&
            cachedScale == contourWidth) {
          return cachedContourData;
        }
      }
      contourData = IltContainsUtilities.drawPolylineCache(pl, contourWidth);
      synchronized (this) {
        cachedPointCount = pl.npoints;
        cachedXPoints = pl.xpoints;
        cachedYPoints = pl.ypoints;
        cachedScale = contourWidth;
        cachedContourData = contourData;
        cacheValid = true;
      }
      return contourData;
    }

    /**
     * {@inheritDoc}
     * Uses a cached contour of the floored polyline.
     */
    @Override
    public boolean contains(IlvPoint orig, IlvPoint p, IlvTransformer t) {
      // The point is floored to pixels, the same way as the polyline.
      int px = (int) Math.floor(p.x);
      int py = (int) Math.floor(p.y);

      IlpPolyline psh = getShape();
      if (t != null) {
        psh = (IlpPolyline)psh.clone();
        psh.applyTransform(t);
      }
      IltPolyline pl = IltPolyPointsUtils.Floor(psh);

      float borderX = _alarmBorderThickness;
      float borderY = _selectionBorderThickness;
      // Whether the selection border counts here depends on a global setting, not on a caller
      // flag.
      float borderWidth = isSelected && IltrThickness.SelectionBorderMattersForSelection ?
                          borderX + borderY :
                          (_alarmBorderPalette != null ? borderX : 0.0f);
      float width = lineWidth + 2 * borderWidth;

      return IltContainsUtilities.drawPolylineWithCache(px, 
                                                        py,
                                                        pl,
                                                        width,
                                                        2,
                                                        0,
                                                        getCachedContourData(pl, width));
    }

  } // End of Graphic class.

}
