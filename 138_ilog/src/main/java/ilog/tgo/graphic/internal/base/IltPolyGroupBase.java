/*
 * Draws a polygon-shaped group whose fill, outline, relief borders, alarm border and selection
 * border are all configured from the legend. initMiscResources reads the flags and widths, and
 * initPaletteResources then builds palettes from them, so it must run after it. The inner Graphic
 * transforms the shape and floors it to integer points. It then either paints directly or paints
 * into a soft-referenced off-screen image that is reused until the zoom, the scaled width or
 * _invalidateCache changes. boundingBox and contains repeat the drawing's offset and border-width
 * arithmetic, so bounds and hit-testing match what was painted. Both keep a cache of their last
 * result.
 */
package ilog.tgo.graphic.internal.base;

import ilog.cpl.graphic.views.IlpPolygon;
import ilog.cpl.graphic.views.internal.IlpPolyTwoPolylines;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.IltPolyPointsUtils;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.grprim.Ilt1DPalette;
import ilog.tgo.grprim.Ilt2DPalette;
import ilog.tgo.grprim.IltBoundingBox;
import ilog.tgo.grprim.IltContains;
import ilog.tgo.grprim.IltGraphicUtil;
import ilog.tgo.grprim.IltPolygon;
import ilog.tgo.grprim.internal.Ilt1DReliefPalette;
import ilog.tgo.grprim.internal.IltContainsUtilities;
import ilog.tgo.grprim.internal.IltGraphicUtilities;
import ilog.tgo.grprim.internal.IltStrip;
import ilog.tgo.model.IltPolyGroup;
import ilog.tgo.resource.IltrThickness;
import ilog.tgo.resource.IltrZoom;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.lang.ref.SoftReference;
import java.util.Arrays;

public class IltPolyGroupBase extends IltGroupBase {

	static {
		Trace.BeginInit( IltPolyGroupBase.class );
		// The default shape is a one-point polygon at the origin, so getShape has a polygon before
		// any real shape is set.
		Shape = new IltGraphicSetting( "IltPolyGroupBase.Shape", new IltGraphicSettingDefault() {
	            public Object computeDefault(IltCompositeGraphic graphic) {
	                return new IlpPolygon( new IlvPoint[] { new IlvPoint(0, 0) } );
                }
	    });
		// Minimum line width after rescaling
		PolyGroupMinimumLineWidth = 1;
		IltUncollectable.Register( IltPolyGroupBase.class );
		Trace.EndInit( IltPolyGroupBase.class );
	}

	public static IltGraphicSetting Shape;

	protected class Graphic extends IltBaseElement.Graphic {
		private SoftReference cachedImage = null;
		private double cachedZoomFactor = 1.0d;
		/**
		 * Line width after zoom scaling. draw sets it, and drawGhost, boundingBox and contains
		 * read it, so their results follow the last draw. It starts from the outer _width as it
		 * stood when this Graphic was created.
		 */
		private float scaledWidth = _width;
		private IlvRect cachedBounds = null;
		/**
		 * -1 means that no shape hash has been recorded yet.
		 */
		private int cachedShapeHash = -1;
		private IlvTransformer cachedTransformer = new IlvTransformer();
		private float cachedWidth = _width;
		protected Graphic() { super(); }
		
		public void draw(Graphics g, IlvTransformer transformer) {
			IlpPolygon polygon = getShape();
			double zoomFactor = 1.0;
			float w = _width;
			if ( null != transformer ) {
				polygon = (IlpPolygon) polygon.clone();
				polygon.applyTransform( transformer );
				double determinant = Math.abs( transformer.getDeterminant() );
                // Thin scaling example: a uniform 0.5 zoom gives determinant 0.25 and sqrt 0.5, so
                // a width of 4 becomes 2. At or above the threshold the width stays unscaled.
                if ( determinant < IltrZoom.ThinGroupThreshold ) {
                    // Below the thin threshold the line width scales as sqrt( |determinant| ).
				    w *= (float) Math.sqrt( determinant );
                    // Check that cache is invalidated when thin threshold is crossed
				    if ( w != scaledWidth ) {
				        _invalidateCache = true;
				    }
                }
                // This assignment also runs above the threshold, which resets scaledWidth to
                // _width after zooming back in.
                scaledWidth = w;
				zoomFactor = transformer.zoomFactor();
			}
			if ( cachedZoomFactor != zoomFactor ) {
			    cachedZoomFactor = zoomFactor;
		        // Invalidate cache
			    _invalidateCache = true;
			}
			// The floored integer polygon gives the pixel bounding box that decides whether the
			// off-screen buffer is used.
			final IltPolygon polyPath = IltPolyPointsUtils.Floor( polygon );
			// The bbox using the getBounds2D() API isn't necessarily integral
			Rectangle bb = polyPath.getBounds();
			// Perform off-screen buffering if necessary.
			long offscreenArea = (long) bb.height * bb.width;
			// Blinking colors and boxes larger than OffscreenMaxArea skip the buffer and are drawn
			// fresh every time.
			if ( IsOffscreenCacheEnabled() && ! _hasBlinkingColor && offscreenArea <= IltGroupBase.OffscreenMaxArea ) {
				// Performance issue: draw flattened polyline in offscreen buffer and copy it.
				IlvRect bbox = boundingBox( transformer, isSelected );
				// The image's top-left is the floored bbox corner. Drawing into it is shifted by
				// -x,-y so the polygon lands inside the image.
				int x = bbox.xFloor();
				int y = bbox.yFloor();
				BufferedImage image = ( null == cachedImage ) ? null : (BufferedImage) cachedImage.get();
				// A cached image is reused until it is invalidated or until the garbage collector
				// clears the soft reference under memory pressure; in either case it is
				// re-rendered.
				if ( null == image || _invalidateCache ) {
				    _invalidateCache = false;
					image = new BufferedImage( bbox.widthFloor(), bbox.heightFloor(), BufferedImage.TYPE_INT_ARGB );
					cachedImage = new SoftReference( image );
					int dx = -x;
					int dy = -y;
					Graphics offscreen = image.getGraphics();
					drawPolygon( offscreen, transformer, polygon, polyPath, dx, dy );
					offscreen.dispose();
				}
				g.drawImage( image, x, y, null );
			} else {
			    // The cached image is dropped while direct drawing is in effect, so a stale image
			    // is never shown when the cache path is taken again.
			    cachedImage = null;
				drawPolygon( g, transformer, polygon, polyPath, 0, 0 );
			}
		}
		
		private void drawPolygon(Graphics g,  IlvTransformer transformer,
				IlpPolygon polygon, final IltPolygon polyPath,
				int tx, int ty) {
			// The OR is zero only when both offsets are zero. Note that the translate moves the
			// caller's polyPath in place.
			if ( (tx | ty) != 0 ) {
				polyPath.translate( tx, ty );
			}
			float area = 0;
			// The signed area is computed only where it is used. Its sign gives the winding, which
			// flips the inset offset and picks the relief side.
			if ( _outlineInside || null != _alarmBorderPalette || isSelected ) {
				area = polygon.getArea();
			}
			float off = 0f;
			// Inset example: width 4 and offset 1 give off = 3. A negative area turns this into
			// -3, so the parallel still moves inward.
			if ( _outlineDisplay && _outlineInside ) {
				// Offset is used for inside display
				off = scaledWidth*0.5f + _outlineOffset;
			}
			if ( area < 0 ) {
				off = -off;
			}
			float al = _alarmBorderThickness;
			float sl = _selectionBorderThickness;
			float epsilon = 1.e15f;
			
			///// Filling ///////////////////////////////////////////////////
			if ( _fillInterior ) {
				// Use flattened polygon
				if ( off < 0.5d * scaledWidth && off > - 0.5d * scaledWidth ) {
					IltGraphicUtil.FillPolygon( g, transformer, polyPath, _filling );
				} else {
					IltPolygon path = IltPolyPointsUtils.Floor( polygon.computeParallel( off, epsilon ) );
					if ( (tx | ty) != 0 ) { path.translate( tx, ty ); }
					IltGraphicUtil.FillPolygon( g, transformer, path, _filling );
				}
			}
			
			///// Polygon border ////////////////////////////////////////////
			if ( _outlineDisplay ) {
				// Lines no wider than the minimum are drawn as thin outlines without palette
				// contour or relief borders.
				if ( scaledWidth > PolyGroupMinimumLineWidth ) {
					drawOutline( g, transformer, polyPath, area, off, false );
				} else {
					drawOutline( g, transformer, polyPath, area, off, true );
				}
			} else if ( ! _fillInterior ) {
				drawOutline( g, transformer, polyPath, area, off, true );
			}
			
			///// Alarm border /////////////////////////////////////////////
			if ( null != _alarmBorderPalette && _alarmBorderVisible ) {
				// The alarm band spans the line plus al on each side. For example, scaledWidth 2
				// and al 3 give w = 8.
				float w = scaledWidth + 2f*al;
				IltGraphicUtilities.drawPolygonBorder( g, polyPath, 
						IltGraphicUtilities.polygonStrips( polyPath, off, w ),
						(Ilt1DPalette)_alarmBorderPalette, scaledWidth, w, al,
						(area < 0), 0 );
			}
			//////// Selection border ///////////////////////////////////////////
			if ( isSelected && _baseSelectionBorderVisible ) {
				// The selection band is wider than the alarm band by sl on each side, so it
				// encloses it.
				float w = scaledWidth + 2f*al + 2f*sl;
				IltGraphicUtilities.drawPolygonBorder( g, polyPath, 
						IltGraphicUtilities.polygonStrips( polyPath, off, w ),
						_selectionBorderPalette, scaledWidth, w, sl,
						(area < 0), 0 );
			}
		}
		
		private void drawOutline(Graphics g,  IlvTransformer transformer,
				final IltPolygon polyPath, float area, float off, 
				boolean noborders ) {
			IltStrip strips[];
			strips = IltGraphicUtilities.polygonStrips( polyPath, off, scaledWidth );
			// Null strips mean there is no geometry to stroke, so nothing is drawn.
			if ( strips == null ) return;
			if ( noborders ) {
				// The relief palette is picked from the winding sign, so light and dark stay on
				// the same visual side whichever way the points run.
				if ( _borderThickness != 0 ) {
					if ( area >= 0 ) {
						IltGraphicUtilities.drawPolygonStrips( g, polyPath, strips, 
								_leftRelief, _borderThickness, 0 );
					} else {
						IltGraphicUtilities.drawPolygonStrips( g, polyPath, strips, 
								_rightRelief, _borderThickness, 0 );
					}
				} else {
					IltGraphicUtilities.drawPolygonStrips( g, polyPath, strips, 
							_leftRelief, 0, 0 );
				}
			} else {
				// Contour
				IltGraphicUtilities.drawPolygonStrips( g, polyPath, strips,
						(Ilt1DPalette) _palette, scaledWidth, 0 );
				// Borders
				if ( _borderThickness != 0 ) {
					IltGraphicUtilities.drawPolygonBorder( g, polyPath, strips, 
							_leftRelief, scaledWidth, scaledWidth, _borderThickness, false, 0 );
					IltGraphicUtilities.drawPolygonBorder( g, polyPath, strips, 
							_rightRelief, scaledWidth, scaledWidth, _borderThickness, true, 0 );
				}
			}
		}
		
		public void drawGhost(Graphics graphics, IlvTransformer transformer) {
			IlpPolygon polygon = getShape();
			if ( transformer != null ) {
				polygon = (IlpPolygon)polygon.clone();
				polygon.applyTransform( transformer );
			}
			// With exactly two points only the first parallel is drawn.
			boolean flattenedPolyLine = (polygon.getNumberOfPoints() != 2);
			float off = 0;
			float epsilon = 1.e15f;
			if ( _outlineDisplay && _outlineInside ) {
				// Offset is used for inside display
				off = scaledWidth*0.5f + _outlineOffset;
			}
			IlpPolygon bpoly, apoly;
			// With no inset, the thick-link shape of width scaledWidth-1 supplies both parallels
			// in one call.
			if ( off == 0 ) {
				IlpPolyTwoPolylines shape = polygon.computeThickLinkShape( scaledWidth - 1, epsilon );
				bpoly = (IlpPolygon) shape.leftparallel;
				apoly = (IlpPolygon) shape.rightparallel;
			} else {
				float o = off;
				if ( off == 0 ) {
					o = 0;
				} else if ( polygon.getArea() < 0 ) o = -o;

				// Compute the shape of the left parallel
				bpoly = polygon.computeParallel( o - 0.5f * (scaledWidth-1), epsilon );
				// Compute the shape of the right parallel
				apoly = polygon.computeParallel( o + 0.5f * (scaledWidth-1), epsilon );
			}
			graphics.drawPolygon( IltPolyPointsUtils.Floor( bpoly ) );
			if ( flattenedPolyLine ) {
				graphics.drawPolygon( IltPolyPointsUtils.Floor( apoly ) );
			}
		}
		
		/** Overriden to improve performance of bbox computations for standard operations (drag, rotate, resize, etc.)
		 */
		public IlvRect boundingBox(IlvTransformer t, IlvRect rect, boolean computingSelectionBBox) {
		    IlpPolygon polygon = getShape();
		    
		    // The cache key is the shape hash, the scaled width, the transformer values and the
		    // outer _invalidateBBox flag.
		    int hash = polygon.hashCode();
		    boolean cacheOk = cachedShapeHash == hash && null != cachedBounds && cachedWidth == scaledWidth
		    	&& false == _invalidateBBox;
		    // An identity cached transformer matches both a null t and an identity t.
		    if ( cachedTransformer.isIdentity() ) {
			    cacheOk &= null == t || t.isIdentity();
		    } else {
		    	cacheOk &= cachedTransformer.equals( t );
		    }
		    if ( cacheOk ) {
		    	// A clone is returned so callers cannot change the cached rectangle.
		    	return (IlvRect) cachedBounds.clone();
		    }
		    cachedShapeHash = hash;
		    if ( null != t ) {
		    	polygon = (IlpPolygon) polygon.clone();
		    	polygon.applyTransform( t );
		    	// The transformer's values are copied, so later changes to the caller's t do not
		    	// silently validate the cache.
		    	cachedTransformer.setValues( t.getx11(), t.getx12(), t.getx21(), t.getx22(), t.getx0(), t.gety0() );
		    } else {
		    	cachedTransformer.setValues( 1, 0, 0, 1, 0, 0 );
		    }
		    if ( null == cachedBounds ) {
		        cachedBounds = new IlvRect();
		    }
		    IlvRect bbox = computeBoundingRect( polygon, computingSelectionBBox );
		    cachedBounds.reshape( bbox.x, bbox.y, bbox.width, bbox.height );
	        // The outer flag is cleared only after cachedBounds has been refreshed.
	        IltPolyGroupBase.this._invalidateBBox = false;
		    cachedWidth = scaledWidth;
		    return bbox;
		}

		private IlvRect computeBoundingRect(IlpPolygon polygon, boolean computingSelectionBBox) {
			IltPolygon polyPath = IltPolyPointsUtils.Floor( polygon );
			float off = 0.0f;
			if ( _outlineDisplay && _outlineInside ) {
				// Offset is used for inside display
				off = scaledWidth * 0.5f + _outlineOffset;
			}
			if ( off != 0 && polygon.getArea() < 0 ) {
				off = -off;
			}
			// Borders
			float al = _alarmBorderThickness;
			float sl = _selectionBorderThickness;
			float borderThickness = 0.0f;
			// The selection band is included only when the caller asks for it and the graphic is
			// selected; otherwise only the alarm band is included when an alarm palette exists.
			if ( isSelected && computingSelectionBBox ) {
			    borderThickness = al + sl;
			} else if ( null != _alarmBorderPalette ) {
				borderThickness = al;
			}
			// The inner width is the line, and the outer width adds borderThickness on both sides.
			IlvRect rect = IltBoundingBox.DrawPolygon( polyPath, off, scaledWidth, scaledWidth + 2*borderThickness, 0 );
			if ( null == rect ) {
				// Should never occur
				rect = new IlvRect( 0, 0, 1e-20f, 1e-20f );
			}
			return rect;
		}

	    // Cache of the last contains computation
	    private int cachedNumPoints;
	    private int[] cachedXPoints, cachedYPoints;
	    private float cachedParamK, cachedParamL;
	    private Object cachedResult;
	    private boolean cachedValid = false;

		/**
		 * Memoizes drawPolygonCache for the last point arrays and k/l values. Arrays are compared
		 * by content. The lock covers only reads and writes of the cache, so two threads may
		 * compute at once and the last writer wins.
		 */
		private Object getPolygonCache( IltPolygon polyPath, float k, float l ) {
			synchronized( this ) {
				if ( cachedValid
						&& cachedNumPoints == polyPath.npoints
						&& Arrays.equals( cachedXPoints, polyPath.xpoints )
						&& Arrays.equals( cachedYPoints, polyPath.ypoints )
						&& cachedParamK == k
						&& cachedParamL == l ) {
					return cachedResult;
				}
			}
			Object result = IltContainsUtilities.drawPolygonCache( polyPath, k, l );
			synchronized( this ) {
				cachedNumPoints = polyPath.npoints;
				cachedXPoints = polyPath.xpoints;
				cachedYPoints = polyPath.ypoints;
				cachedParamK = k;
				cachedParamL = l;
				cachedResult = result;
				cachedValid = true;
			}
			return result;
		}
		
		public boolean contains( IlvPoint tester, IlvPoint p0, IlvTransformer t ) {
		    // The point p0 is floored to match the integer polygon used for drawing.
		    int testerX = (int) Math.floor( p0.x );
		    int testerY = (int) Math.floor( p0.y );

		    IlpPolygon polygon = getShape();
		    if ( null != t ) {
			    polygon = (IlpPolygon) polygon.clone();
		        polygon.applyTransform( t );
		    }
            IltPolygon polyPath = IltPolyPointsUtils.Floor( polygon );

            // Filling
	        float off = 0.0f;
			if ( _outlineDisplay && _outlineInside ) {
				// Offset is used for inside display
				off = scaledWidth * 0.5f + _outlineOffset;
			}
			if ( off != 0 && polygon.getArea() < 0 ) {
				off = -off;
			}
            // This is the same fill-region choice as drawPolygon, so clicks inside the painted
            // fill hit.
            if ( off < 0.5d * scaledWidth && off > - 0.5d * scaledWidth ) {
                if ( IltContains.FillPolygon( testerX, testerY, polyPath ) ) {
                    return true;
                }
            } else {
                IlpPolygon fill = polygon.computeParallel( off, 1.e15f );
                if ( IltContains.FillPolygon( testerX, testerY, IltPolyPointsUtils.Floor( fill ) ) ) {
                    return true;
                }
            }
            
            // Borders
			float al = _alarmBorderThickness;
			float sl = _selectionBorderThickness;
			float borderThickness = 0.0f;
			// The selection band counts here when the global IltrThickness flag is set, unlike
			// boundingBox, which uses its parameter.
			if ( isSelected && IltrThickness.SelectionBorderMattersForSelection ) {
			    borderThickness = al + sl;
			} else if ( null != _alarmBorderPalette ) {
				borderThickness = al;
			}
			float width = scaledWidth + 2f*borderThickness;
            
            // Use cache
            Object polyCache = getPolygonCache( polyPath, off, width );
            
            return
                IltContainsUtilities.drawPolygonWithCache( testerX, testerY, polyPath, off, width, 0, polyCache );
		}
	}
	
	/**
	 * Unscaled outline width read from the legend. initMiscResources updates it only when the
	 * outline is displayed.
	 */
	protected float _width;

	public IlpPolygon getShape() { return (IlpPolygon) _shape; }
	
	///// Cached miscellaneous resources /////////////////////////////////////////
	protected static int PolyGroupMinimumLineWidth;
	// Outline
	protected boolean _outlineInside;
	protected float _outlineOffset;
	protected boolean _outlineDisplay;
	protected float _reliefThickness;
	// Colors
	protected boolean _outlineHasColor;
	protected Color _outlineColor;
	// Filling
	protected boolean _fillInterior;
	protected Ilt2DPalette _filling;
	
	///////////// Cached palette resources /////////////////////////////////////
	protected Ilt1DPalette _leftRelief, _rightRelief;
	protected float _borderThickness;

	public void initMiscResources() {
		super.initMiscResources();
		IlpAbstractStyle legend = getRoot().getLegend(); 
		// Outline display
		_outlineDisplay = legend.getBoolean( IltPolyGroup.OutlineDisplay );
		// The flag is set again by initPaletteResources once an explicit outline color is found.
		_outlineHasColor = false;
		if ( _outlineDisplay ) {
			// The inside flag, the offset, the width and the relief thickness are read only when
			// the outline is displayed; otherwise they keep their previous values.
			_outlineInside = legend.getBoolean( IltPolyGroup.OutlineInside );
			// Offset is use for inside display only
			if ( _outlineInside ) {
				_outlineOffset = legend.getFloat( IltPolyGroup.OutlineOffset );
			}
			_width = legend.getFloat( IltPolyGroup.OutlineWidth );
			_reliefThickness = legend.getFloat( IltPolyGroup.ReliefThickness );
		}
		// Filling
		_fillInterior = legend.getBoolean( IltPolyGroup.FillInterior );
	}

	/**
	 * Tells whether the given shape is an integral translation of the current shape.
	 */
	protected boolean isTranslation( Shape shape ) {
        // This always returns false when the off-screen cache is disabled.
        if ( ! IsOffscreenCacheEnabled() ) {
            return false;
        }
	    IlpPolygon ref = getShape();
	    if ( null == ref ) {
			return false;
	    }
		if ( ref == shape ) {
			return true;
		}
		IlpPolygon poly = (IlpPolygon) shape;
		int n = poly.getNumberOfPoints();
		if ( n == ref.getNumberOfPoints() ) {
			IlvPoint pts[] = poly.getPoints();
			IlvPoint rpts[] = ref.getPoints();
			// Example: ref (0,0),(10,0) and shape (3.4,5),(13.4,5) give tx 3 and ty 5 for every
			// point, so the result is true. Any point with a different rounded delta returns
			// false.
			int tx = StrictMath.round( pts[0].x - rpts[0].x );
			int ty = StrictMath.round( pts[0].y - rpts[0].y );
			for ( int i=1; i<n; ++i ) {
				if ( tx != StrictMath.round( pts[i].x - rpts[i].x ) ) return false;
				if ( ty != StrictMath.round( pts[i].y - rpts[i].y ) ) return false;
			}
			return true;
		}
		return false;
	}
	
	public void initShapeResources() {
		super.initShapeResources();
		// _rect is allocated lazily and then overwritten field by field from the shape's bounds.
		if ( _rect == null ) {
			_rect = new IlvRect();
		}
		IlpPolygon shape = getShape();
		IlvRect r = (IlvRect) shape.getBounds2D();
		if ( r != null ) {
			_rect.x = r.x;
			_rect.y = r.y;
			_rect.width = r.width;
			_rect.height = r.height;
		}
	}
  
	public void initPaletteResources() {
		super.initPaletteResources();
		IltLegend legend = getRoot().getLegend();
		// Foreground is handled by base initPaletteResources()
		_palette = new Ilt1DPalette( _foreground );
		// Outline
		_outlineColor = null;
		// Properly handle explicit unset OutlineColor
		if ( _outlineDisplay && legend.hasValue( IltPolyGroup.OutlineColor ) ) {
			_outlineColor = getColor( legend, IltPolyGroup.OutlineColor );
			_darkborder = _outlineColor;
			_brightborder = _outlineColor.brighter();
			_outlineHasColor = true;
		}
		// Filling
		if ( _fillInterior ) {
			_filling = createFillPalette(
					legend, IlpObjectKeys.FillStyle,
					IltPolyGroup.FillForegroundColor, IltPolyGroup.FillBackgroundColor,
					IltPolyGroup.FillPattern, IlpObjectKeys.FillTexture,
					IlpObjectKeys.FillStart, IlpObjectKeys.FillEnd, IlpObjectKeys.FillAngle );
		}
		// Relief borders : keep underlying color (_foreground)
		if ( _reliefBorders ) {
			_borderThickness = _reliefThickness;
			// A nonzero relief thickness builds mirrored two-tone palettes for the left and right
			// sides. A zero thickness shares one palette.
			if ( _borderThickness != 0 ) {
				_leftRelief = new Ilt1DReliefPalette(
						new Ilt1DPalette( _borderLineStyle, _darkborder, null ),
						new Ilt1DPalette( _borderLineStyle, _brightborder, null ) );
				_rightRelief = new Ilt1DReliefPalette(
						new Ilt1DPalette( _borderLineStyle, _brightborder, null ),
						new Ilt1DPalette( _borderLineStyle, _darkborder, null ) );
			} else {
				_leftRelief = _rightRelief =
					new Ilt1DPalette( _borderLineStyle, _brightborder, _darkborder );
			}
		} else {
			// Without relief borders the plain border width is used, with one shared palette.
			_borderThickness = _borderWidth;
			_leftRelief = _rightRelief = new Ilt1DPalette( _borderLineStyle, _brightborder, _darkborder );
		}
	}

	public void dropResources() {
		super.dropResources();
		getRoot();
		// Releases the outline color acquired in initPaletteResources.
		dropColor( _outlineColor );
	}

	/**
	 * Each call returns a fresh Graphic, so every drawn graphic has its own image and bounds
	 * caches.
	 */
	public IlvGraphic createGraphic() { return new Graphic(); }
	
	public IltPolyGroupBase( IltcGraphicElementAggregate dataObject ) { super( dataObject ); }

	/** Force static initializations */
	@SuppressWarnings("unused")
    public static void ForceInit( IltForceClassInit instance ) {}
}
