package ilog.cpl.graphic.internal;

import ilog.cpl.graphic.GraphicChangeEvent;
import ilog.cpl.graphic.GraphicChangeListener;
import ilog.cpl.graphic.IlpCompositeGraphic;
import ilog.cpl.graphic.IlpGraphic;
import ilog.views.util.swing.IlvSwingUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JComponent;

/**
 * Swing container that holds the components of a composite graphic's children and re-syncs them on
 * graphic change events.
 */
public class IlpComponentGraphic extends JComponent implements GraphicChangeListener {

//	This panel is an AWT component container. It contains the components
//	of the children of the composite graphic.

	public static final boolean verboseComponent = false;
	private IlpCompositeGraphic compositeGraphic;
    protected Component backComponent;

	/**
	 * Constructor.
	 * @param compositeGraphic Specifics container.
	 */
	public IlpComponentGraphic(IlpCompositeGraphic compositeGraphic) {	
		super();
		this.compositeGraphic = compositeGraphic;
		// Order matters: the specifics install the layout before the children are added, and the
		// listener is registered last, so change events arrive only after the initial population.
		initializeGraphic();
		addAllObjects();
		compositeGraphic.addGraphicChangeListener(this);
	}

	/**
	 * @return Specifics container.
	 */
	public IlpCompositeGraphic getCompositeGraphic() {
		return compositeGraphic;
	}
	
	/**
	 * Gets the specifics that drives the behavior of this composite graphic.
	 * @return Component specifics.
	 */
	public IlpComponentSpecifics getSpecifics() {
		return compositeGraphic.getSpecifics();
	}
    
    /**
     * Sets the back component, painted behind the children and used for hit testing.
     * @param c The component to be set.
     */
    public void setBackComponent(Component c){ backComponent = c; }
	
	/**
	 * Initializes the graphic, by associating the component layout
	 * with the graphic.
	 * warning : do not override this method.
	 */
	public void initializeGraphic(){
		
		// Without specifics, no layout is installed here.
		if(getSpecifics()!=null) getSpecifics().initializeGraphic ( this );
		
	}

	public AffineTransform getTransformer(){
		// Null when there are no specifics; IlpComponentGraphicLayout then uses the attachment
		// bounds untransformed.
		return (getSpecifics() != null) ? getSpecifics().getTransformer(compositeGraphic)
		                                : null;
	}
    
    protected void paintComponent ( Graphics g ) {
        super.paintComponent(g);
        Graphics subG = null;
        if (backComponent != null) {
            try {
                // Paints the back component on a copy of the Graphics so that its state changes do
                // not leak into painting of the children.
                subG = g.create();
                backComponent.paint(subG);
            } finally {
                if (subG != null) subG.dispose();
            }
        }
    }
    
	/**
	 * Paints the visible children in reverse order, each one clipped to its bounds.
	 */
	protected void paintChildren(final Graphics g) {
		synchronized ( getTreeLock() ) {
			
			// Nothing to paint when there are no children.
			if ( ( getComponentCount() - 1 ) < 0 ) return;
			
			Component [] tabComponents = getComponents ( );
						
			// Goes from last to first so index 0 is painted last and ends up on top, matching
			// Swing z-order.
			for ( int i = tabComponents.length - 1;  i >= 0; i-- ) {
				final Component component = tabComponents[ i ];
				
				if ( null == component ) continue;
				
				if ( component.isVisible ( ) ) {
					final Rectangle bounds = component.getBounds ( );
									
					// Clipped and translated to the child's bounds so the child paints in its own
					// coordinates.
					final Graphics g2 = g.create ( bounds.x, bounds.y, bounds.width, bounds.height );
										
					// A child with no foreground of its own inherits this container's foreground.
					g2.setColor ( null == component.getForeground ( ) ? getForeground ( )
                              : component.getForeground ( ) );
									
					try {
						component.paint ( g2 );
					} finally {
						g2.dispose ( );
					}
				}
			}
		}
	}
	
	protected void paintBorder(Graphics g) {
		super.paintBorder(g);
	}

	/**
	 * Global bounds of this component graphic.
	 * @param x X coordinate.
	 * @param y Y coordinate.
     * @param width the width of the rectangle
     * @param height the height of the rectangle
	 */
    public void setBounds(int x, int y, int width, int height) {
      super.setBounds(x, y, width, height);
      // Keeps the back component in step with this component so hit testing and painting match.
      if (backComponent != null) backComponent.setBounds(x, y, width, height);
  }

	public boolean contains(int x, int y) {
        // A back component takes over hit testing entirely. Otherwise a point hits when any child
        // graphic contains it.
        if (backComponent != null) return backComponent.contains(x, y);
        else {
            if (compositeGraphic != null) {
                for (IlpGraphic g : (Collection<IlpGraphic>) compositeGraphic.getChildren()) {
                    Rectangle r =  g.getComponent().getBounds();
                    // Converts the point to the child's component coordinates, e.g. (50,40)
                    // against a child at (30,10) is tested as (20,30).
                    if (g.contains(new Point(x - r.x, y - r.y))) return true;
                }                
            }
            else return super.contains(x, y);
        }
		return false;
    }
	
	public int getLayer(IlpGraphic component) { return 0; }

	public void startChangingGraphic(GraphicChangeEvent e) {   
		// Children are removed when a change starts and re-added when it ends, so the container
		// picks up the new child set.
		final List<Component> oldComponents = new ArrayList<Component>();
		if (compositeGraphic != null) {
			for (IlpGraphic g : (Collection<IlpGraphic>) compositeGraphic.getChildren())
				oldComponents.add(g.getComponent());
		}
		IlvSwingUtil.invokeNowOrLater(new Runnable() {
			public void run() {
				for (Component c : oldComponents)
					remove(c);
			}});
	}
   
	public void endChangingGraphic(GraphicChangeEvent e) {
		IlvSwingUtil.invokeNowOrLater(new Runnable() {
			public void run() {
				addAllObjects();
			}});
	}
   
	protected void addAllObjects() {
		if (compositeGraphic != null) {
			for (IlpGraphic g : (Collection<IlpGraphic>) compositeGraphic.getChildren())
				this.add(g.getComponent());
			
			// With no parent, revalidate has no validate root to reach, so layout is forced
			// directly instead.
			if (this.getParent() == null)
		   	ForceComponentValidation(this);
		  	else {
		   	revalidate();
		   	repaint();
			}
		}
	}
	
	/**
	 * Calls doLayout on the component and, recursively, on each of its descendants, without going
	 * through a validate root.
	 */
	public static void ForceComponentValidation(final Component component){
		IlvSwingUtil.invokeNowOrLater(new Runnable() { public void run() {
			if (component instanceof Container){
				Component components[] = ((Container)component).getComponents();
				for(int i = 0; i < components.length; i++)
					ForceComponentValidation(components[i]);
			}
			component.doLayout();
	}});
		
	}
}
