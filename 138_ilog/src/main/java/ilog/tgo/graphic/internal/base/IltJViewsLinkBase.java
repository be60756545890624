/*
 * Adapts a JViews IlvGeneralLink to serve as the drawn shape of a composite link element, with
 * this object acting as the link's graphic bag. initMiscResources creates the link between handles
 * on the end nodes' layout proxies, and must run before initPaletteResources, which copies legend
 * style values onto it. setSkeleton stores the route, and the inner Graphic moves the stored end
 * points again under the current transformer before each draw, bounding box or hit test. Redraws
 * go through reDrawObj to the composite manager on the Swing event thread, and once dropResources
 * marks the object disposed, reDrawObj ignores them.
 */
package ilog.tgo.graphic.internal.base;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.service.IlpImageRepository;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.IltLineSpec;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.tgo.grprim.Ilt1DPalette;
import ilog.tgo.grprim.IltPolyline;
import ilog.tgo.resource.IltrZoom;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.views.IlvApplyObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicBag;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvRegion;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvGraphicHandle;
import ilog.views.internal.impl.IlvEmptyGraphicEnumeration;
import ilog.views.linkconnector.IlvFreeLinkConnector;
import ilog.views.sdm.graphic.IlvGeneralLink;
import ilog.views.util.java2d.IlvTexture;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.net.URL;

import javax.swing.SwingUtilities;

public class IltJViewsLinkBase extends IltLinkBase implements IlvGraphicBag {

	static {
		Trace.BeginInit(IltLinkBase.class);
		IltUncollectable.Register(IltLinkBase.class);
		Trace.EndInit(IltLinkBase.class);
	}

	/**
	 * First and last skeleton points, kept so the Graphic can move the link's end points again
	 * under each transformer.
	 */
	private IlvPoint startPoint;
	private IlvPoint endPoint;
	private IlvGeneralLink linkGraphic;
	/**
	 * Set by dropResources and cleared by initMiscResources; while true, reDrawObj does nothing.
	 */
	private boolean disposed;
	/**
	 * Built from the link's foreground color and used for the selection border of uncurved links.
	 */
	private Ilt1DPalette palette;
	/**
	 * Quality level from the legend; draw passes it, or 1 when zoomed out, to the static
	 * IlvGeneralLink.setQualityLevel before each paint, because that method is not called on this
	 * link.
	 */
	private int qualityLevel;

    @Override
    public void initPaletteResources() {
        super.initPaletteResources();

        IltCompositeGraphic graphic = getRoot();
        IltLegend legend = graphic.getLegend();
        IlpGraphicView view = graphic.getView();
        // Uses the view's context when the root is shown in a view and the default system context
        // otherwise; the repository turns the fill texture image back into a URL.
        IlpImageRepository imgRepository = ((view != null) ? view.getContext() : IlpSystem.GetDefaultContext())
                .getImageRepository();
        

        // Relies on initMiscResources having created linkGraphic, otherwise these setters throw a
        // NullPointerException.
        this.qualityLevel = legend.getInteger(IlpObjectKeys.QualityLevel); 
        IlvGeneralLink.setQualityLevel(this.qualityLevel);
        this.linkGraphic.setAlternateColor(legend.getColor(IlpObjectKeys.AlternateColor));
        this.linkGraphic.setAnimateSpeed(legend.getFloat(IlpObjectKeys.AnimateSpeed));
        this.linkGraphic.setArrowColor(legend.getColor(IlpObjectKeys.ArrowColor));
        this.linkGraphic.setArrowMode(legend.getInteger(IlpObjectKeys.ArrowMode));
        this.linkGraphic.setArrowPosition(legend.getFloat(IlpObjectKeys.ArrowPosition));
        this.linkGraphic.setArrowRatio(legend.getFloat(IlpObjectKeys.ArrowRatio));
        this.linkGraphic.setOriented(legend.getBoolean(IlpObjectKeys.Oriented));
        // Colors are applied only when the legend defines them, so a null color leaves the link's
        // current one.
        if ( legend.getColor(IlpObjectKeys.BackgroundColor) != null){
            linkGraphic.setBackground(legend.getColor(IlpObjectKeys.BackgroundColor));
        }
        if(legend.getColor(IlpObjectKeys.ForegroundColor) != null){
            linkGraphic.setForeground(legend.getColor(IlpObjectKeys.ForegroundColor));
        }
        if(legend.getColor(IlpObjectKeys.BorderDownColor) != null){
            linkGraphic.setBorderDownColor(legend.getColor(IlpObjectKeys.BorderDownColor));
        }
        if(legend.getColor(IlpObjectKeys.BorderUpColor) != null){
            linkGraphic.setBorderUpColor(legend.getColor(IlpObjectKeys.BorderUpColor));
        }
        
        this.linkGraphic.setCurved(legend.getFloat(IlpObjectKeys.Curved));
        this.linkGraphic.setEndCap(legend.getInteger(IlpObjectKeys.EndCap));
        this.linkGraphic.setInternalZoom(legend.getFloat(IlpObjectKeys.InternalZoom));
        this.linkGraphic.setLineJoin(legend.getInteger(IlpObjectKeys.LineJoin));
        // The legend stores the dash pattern as boxed Float values, which are copied into a float
        // array; a null pattern leaves the current line style.
        Float[] floats = (Float[]) legend.getValue(IlpObjectKeys.LineStyle);
        if ( floats != null) {
            float[] dashs=new float[floats.length];
            for (int i = 0; i < floats.length; i++) {
                dashs[i]=floats[i];
            }
            this.linkGraphic.setLineStyle(dashs);
        }
        this.linkGraphic.setLineStylePhase(legend.getFloat(IlpObjectKeys.LineStylePhase));

		Image fillTexture = legend.getImage(IlpObjectKeys.FillTexture);
		// The texture is set only when the image has a URL in the repository; any exception while
		// building it is ignored and the link keeps its previous texture.
		if( fillTexture != null){
			URL textureURL = imgRepository.getImageURL(fillTexture);
			if( textureURL != null){
				try {
					IlvTexture texture = new IlvTexture(textureURL);
					this.linkGraphic.setTexture(texture);
				} catch (Exception e) {
				}
			}
		}

        this.linkGraphic.setWave(legend.getString(IlpObjectKeys.Wave));
        this.linkGraphic.setMinimumLineWidth(legend.getFloat(IlpObjectKeys.MinimumLineWidth));
        this.linkGraphic.setMaximumLineWidth(legend.getFloat(IlpObjectKeys.MaximumLineWidth));
        this.linkGraphic.setMode(legend.getInteger(IlpObjectKeys.Mode));
        this.linkGraphic.setLineWidth(legend.getFloat(IlpObjectKeys.LineWidth));

        floats  =(Float[])  legend.getValue(IlpObjectKeys.BorderStyle);
        if (floats != null) {
            float[] dashs=new float[floats.length];
            for (int i = 0; i < floats.length; i++) {
                dashs[i]=floats[i];
            }
            linkGraphic.setBorderStyle(dashs);
        }
        
        linkGraphic.setBorderStylePhase(legend.getFloat(IlpObjectKeys.BorderStylePhase));
        float bwidth = legend.getFloat(IlpObjectKeys.BorderWidth);
        // A width of zero or below leaves the link's existing border width.
        if(bwidth > 0){
        	linkGraphic.setBorderWidth(legend.getFloat(IlpObjectKeys.BorderWidth));
        }

        // Built after the foreground is set, so the palette takes the legend's foreground color.
        this.palette = new Ilt1DPalette(this.linkGraphic.getForeground());

        this.linkGraphic.setLabel(null);
	}

	
	@Override
	public void initMiscResources() {
		super.initMiscResources();
		this.disposed = false;
		// A fresh link replaces any earlier one, so styles applied before must be applied again by
		// initPaletteResources.
		this.linkGraphic = new IlvGeneralLink();
		
		// The ends are handles on the end nodes' layout proxies, so the link follows those
		// proxies.
		IlvGraphicHandle from = new IlvGraphicHandle(getFrom().getLayoutProxy(),false);
		IlvGraphicHandle to = new IlvGraphicHandle(getTo().getLayoutProxy(),false);
		this.linkGraphic.setFrom(from);
		this.linkGraphic.setTo(to);
		// Makes this object the link's bag so the link's redraw requests reach reDrawObj and
		// reDrawRegion.
		this.linkGraphic.setGraphicBag( this);
		
		IlvGraphic fromGraphic = this.linkGraphic.getVisibleFrom();
		IlvGraphic toGraphic = this.linkGraphic.getVisibleTo();
		// Free link connectors let the link attach at any point of each end graphic; the instances
		// are not stored because construction attaches them to the graphic.
		new IlvFreeLinkConnector(fromGraphic);
		new IlvFreeLinkConnector(toGraphic);
	}
	
	@Override
	public void dropResources() {
		// Marked disposed first so redraws triggered during teardown are skipped; speed 0 stops
		// animation and a null bag detaches the link from this object.
		this.disposed = true;
		super.dropResources();
		this.linkGraphic.setAnimateSpeed(0);
		this.linkGraphic.setGraphicBag(null);
	}
	
    @Override
	public void setSkeleton(IlpPolyline skeleton) {
		super.setSkeleton(skeleton);

	      // Points come from a clone of the skeleton; it must hold at least one point or pts[0]
	      // throws.
	      IlvPoint[] pts = ((IlpPolyline)skeleton.clone()).getPoints();

            this.startPoint = pts[0];
            this.endPoint = pts[pts.length - 1];

            this.linkGraphic.movePoint( 0, this.startPoint.x, this.startPoint.y, null);
            // Intermediate points are indices 1 to length-2: four points give two intermediates,
            // two give none, and the guard keeps the count from going negative for one point.
            if(pts.length >= 2){
            	this.linkGraphic.setIntermediateLinkPoints(pts, 1, pts.length -2);
            }
            // The last index is read after the intermediates are set, because setting them changes
            // the point count.
            this.linkGraphic.movePoint( this.linkGraphic.getPointsCardinal()-1, 
                    this.endPoint.x, this.endPoint.y, null);

	}

    public  IlvGeneralLink getJViewsGraphic(){
    	return this.linkGraphic;
    }
    
	@Override
	public IlvGraphic createGraphic() {
		return new Graphic();
	}

	public IltJViewsLinkBase(IltcGraphicElementAggregate delegation) {
		super(delegation);
	}


	
	
	
	/**
	 * The bag holds no objects of its own, so adding or removing one throws an Error.
	 */
	public void addObject(IlvGraphic graphic, boolean redraw) {
		throw new Error("ilog.tgo.composite.IltcCompositePart.addObject called");
	}

	public void removeObject(IlvGraphic graphic, boolean redraw) {
		throw new Error("ilog.tgo.composite.IltcCompositePart.removeObject called");
	}

	public void reDrawObj(IlvGraphic graphic) {
        // Skipped once disposed, and also when the root is not in a composite manager.
        if ( this.disposed) {
			return;
		}
 
		IlvGraphicBag bag = getGraphicBag();
		if( bag != null){
			IltcCompositeManager manager = getRoot()._getManager();
			if( manager != null){
				// The box is taken without a transformer, then mapped through the manager's
				// inverse zoom transformer when there is one.
				final IlvRect dirtyBox = graphic.boundingBox((IlvTransformer)null);
				IlvTransformer transformer = manager._getInverseZoomTransformer();
				if (transformer != null) {
					transformer.apply(dirtyBox);
				}
				// Assumes the composite manager's bag is an IlvManager.
				final IlvManager ilvManager = (IlvManager)bag;
				// Invalidation runs later on the Swing event thread; the finally pairs initReDraws
				// with reDrawViews even if invalidating fails.
				SwingUtilities.invokeLater(new Runnable(){
					public void run(){
						ilvManager.initReDraws();
						try{
							ilvManager.invalidateRegion(dirtyBox);
						}finally{
							ilvManager.reDrawViews();
						}
					}
				});
			}
		}
	}

	/**
	 * Forwards to the composite manager's bag and does nothing when there is none.
	 */
	public void reDrawRegion(IlvRegion region) {
		IlvGraphicBag bag = getGraphicBag();
		if( bag != null){
			bag.reDrawRegion( region);
		}
	}

	/**
	 * Reshape, move and apply requests are ignored; the link's geometry is set through setSkeleton
	 * instead.
	 */
	public void reshapeObject(IlvGraphic graphic, IlvRect rect, boolean redraw) {
		//do nothing
	}

    public void moveObject(IlvGraphic graphic, float x, float y, boolean redraw) {
		//do nothing
	}

	public void applyToObject(IlvGraphic graphic, IlvApplyObject applyObject, Object arg, boolean redraw) {
		//do nothing
	}

	/**
	 * Naming is unsupported: this returns false, and getObject and getObjects report no objects.
	 */
	public boolean setObjectName(IlvGraphic graphic, String name) {
		return false;
	}

	public IlvGraphic getObject(String name) {
		return null;
	}

	/**
	 * Null whenever the root has no composite manager, which turns reDrawObj and reDrawRegion into
	 * no-ops.
	 */
	public IlvGraphicBag getGraphicBag() {
		IltcCompositeManager manager = getRoot()._getManager( );
		if( manager != null){
			return manager.getManager();
		}
		return null;
	}

	public IlvGraphicEnumeration getObjects() {
		return IlvEmptyGraphicEnumeration.instance;
	}

	/**
	 * Calling it forces this class, and so its static block, to initialize.
	 */
	public static void ForceInit(IltForceClassInit token){}
	
	protected class Graphic extends IltLinkBase.Graphic {

		/**
		 * Background stroke for curved selection borders, rebuilt only when the needed width
		 * changes.
		 */
		private BasicStroke cachedStroke;

		protected Graphic() {
            super();
        }

        @Override
        public void draw( Graphics g, IlvTransformer tf){
			// End points are moved under the current transformer before drawing; setSkeleton must
			// have run or startPoint is null.
			IltJViewsLinkBase.this.linkGraphic.movePoint( 0, IltJViewsLinkBase.this.startPoint.x, IltJViewsLinkBase.this.startPoint.y, tf);
			IltJViewsLinkBase.this.linkGraphic.movePoint( IltJViewsLinkBase.this.linkGraphic.getPointsCardinal()-1, 
					IltJViewsLinkBase.this.endPoint.x, IltJViewsLinkBase.this.endPoint.y, tf);
			// The absolute determinant grows as the square of a uniform zoom: zoom 0.5 gives 0.25.
			// Below ThinLinkThreshold a quality level above 1 drops to 1 for this draw.
			double zoomFactor = ((tf != null) ? Math.abs(tf.getDeterminant()) : 1.0);
	        if ((zoomFactor < IltrZoom.ThinLinkThreshold)&&(IltJViewsLinkBase.this.qualityLevel>1)){
	        	IlvGeneralLink.setQualityLevel(1);
	        }else{
	            IlvGeneralLink.setQualityLevel(IltJViewsLinkBase.this.qualityLevel);
	        }
	                
			if (isSelected && (_selectionBorderThickness > 0)) {
				// Curved links are outlined by stroking the link shape wide enough to show around
				// the drawn link.
				if (IltJViewsLinkBase.this.linkGraphic.getCurved() > 0){
					Graphics2D g2d = (Graphics2D)g;
					Stroke oldStroke = g2d.getStroke();
					Paint oldPaint = g2d.getPaint();
					try{
						IlvPoint[] lpoints = IltJViewsLinkBase.this.linkGraphic.getLinkPoints(tf);
						Shape shape = IltJViewsLinkBase.this.linkGraphic.getShape(lpoints, tf);
						// For example a real width of 4, border width 1 and selection thickness 2
						// give 4 + 2 + 4 = 10.
						float lwidth = IltJViewsLinkBase.this.linkGraphic.getRealLinkWidth(tf)
								       + 2 * IltJViewsLinkBase.this.linkGraphic.getBorderWidth()
								       + 2 * _selectionBorderThickness;
						
						// The background pass runs only when a background color is set; the
						// foreground pass uses the selection palette's stroke.
						if( _selectionBorderBackgroundColor != null) {
							g2d.setPaint(_selectionBorderBackgroundColor);
							if( cachedStroke == null || cachedStroke != null && cachedStroke.getLineWidth() != lwidth){
								this.cachedStroke = new BasicStroke( lwidth, BasicStroke.CAP_BUTT, 
							        	BasicStroke.JOIN_MITER );
							}
							g2d.setStroke( this.cachedStroke);
							g2d.draw( shape);
						}

						g2d.setStroke( _selectionBorderPalette.getStroke( 0, 0, lwidth));
						g2d.setPaint(_selectionBorderForegroundColor);
						g2d.draw( shape);
					}finally{
						// Restored so later painting with this Graphics is unaffected.
						g2d.setStroke(oldStroke);
						g2d.setPaint(oldPaint);
					}
				}else{
					// Uncurved links floor their points to integers and use the inherited polyline
					// selection border, sized to the link width and colored from palette.
					float linkwidth = IltJViewsLinkBase.this.linkGraphic.getRealLinkWidth(tf);
					IlvPoint[] lpoints = IltJViewsLinkBase.this.linkGraphic.getLinkPoints(tf);
					if (lpoints != null) {
						int[] xs= new int[lpoints.length];
						int[] ys= new int[lpoints.length];
						for (int i = 0; i < lpoints.length; i++) {
							IlvPoint p = lpoints[i];
							xs[i]=p.xFloor();
							ys[i]=p.yFloor();
						}
						drawSelectionBorder( g, tf, new IltPolyline(xs, ys, lpoints.length), 
							IltLineSpec.NewSimpleLineSpec(linkwidth, IltJViewsLinkBase.this.palette));
					}
				}
	        }
			// Drawn last so the link sits over its selection border.
			IltJViewsLinkBase.this.linkGraphic.draw( g, tf);
		}

		@Override
		public IlvRect boundingBox(IlvTransformer tf, IlvRect rect, boolean reduceBounds) {
			IltJViewsLinkBase.this.linkGraphic.movePoint( 0, IltJViewsLinkBase.this.startPoint.x, IltJViewsLinkBase.this.startPoint.y, tf);
			IltJViewsLinkBase.this.linkGraphic.movePoint( IltJViewsLinkBase.this.linkGraphic.getPointsCardinal()-1, 
					IltJViewsLinkBase.this.endPoint.x, IltJViewsLinkBase.this.endPoint.y, tf);
			IlvRect bbox = IltJViewsLinkBase.this.linkGraphic.boundingBox(tf);
			// Grows the box by the selection thickness only when selected and reduceBounds is
			// true; otherwise expand(0) keeps the link's own box.
			float expand = _selectionBorderThickness;
			bbox.expand(isSelected&&reduceBounds?expand:0);
			return bbox;
		}

		@Override
		public boolean contains(IlvPoint pnt, IlvPoint epsilon, IlvTransformer tf) {
			// End points are moved under tf again so hit testing matches what draw paints.
			IltJViewsLinkBase.this.linkGraphic.movePoint( 0, IltJViewsLinkBase.this.startPoint.x, IltJViewsLinkBase.this.startPoint.y, tf);
			IltJViewsLinkBase.this.linkGraphic.movePoint( IltJViewsLinkBase.this.linkGraphic.getPointsCardinal()-1, 
					IltJViewsLinkBase.this.endPoint.x, IltJViewsLinkBase.this.endPoint.y, tf);
			return IltJViewsLinkBase.this.linkGraphic.contains(pnt, epsilon, tf);
		}

	}

}
