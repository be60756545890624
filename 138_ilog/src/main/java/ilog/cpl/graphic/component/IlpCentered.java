/*
 * Lays out one inner graphic, child 0, inside a back component with a margin on every side. Insets
 * come either from styles looked up through the view's style manager or straight from a
 * constructor argument. computeAttachmentBounds makes this graphic as large as the child plus the
 * insets. computeChildrenAttachmentCoordinates then offsets the child by the left and top insets.
 * createComponent wraps the graphic in an IlpComponentGraphic and attaches the back component
 * obtained from getBackComponent, which subclasses may override.
 */
package ilog.cpl.graphic.component;

import ilog.cpl.graphic.IlpCompositeGraphic;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.internal.IlpComponentGraphic;
import ilog.cpl.graphic.internal.IlpInnerComponentSpecifics;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;

import java.awt.Component;
import java.awt.Insets;
import java.awt.geom.Rectangle2D;

public class IlpCentered extends IlpCompositeGraphic {
	static {
		// Registers the style initializer for this class; initResourcesFromStyles falls back to
		// that style when no class style is found.
		IlpStyleManagerInitializer.GetInstance().registerStyle(IlpCentered.class, "InitIlpCenteredStyle");

		DefaultInsets = new Insets(5, 5, 5, 5);
	}

	protected static final Insets DefaultInsets;
	protected Insets insets;
	protected Component backComponent;

	public IlpCentered(IlpGraphicView view,
	                   IlpRepresentationObject object,
                       Component back,
	                   IlpGraphic inner) {
	    this(view, object, null, back, inner);
    }

	/**
	 * With a view, the resource style is keyed by object and attribute when an attribute is given
	 * and by object alone otherwise; with a null view both styles stay null and only the
	 * registered default style is used.
	 */
	public IlpCentered(IlpGraphicView view,
	                   IlpRepresentationObject object,
	                   IlpAttribute attr,
	                   Component back,
	                   IlpGraphic inner) {
		super(view, object, attr);
	    addChild(inner);
		backComponent = back;
		IlpStyle rosrcStyle = null;
		IlpStyle classStyle = null;
		if (view != null) {
			if (attr != null)
				rosrcStyle = view.getStyleManager().getStyle(object, attr);
			else
				rosrcStyle = view.getStyleManager().getStyle(object);
		    classStyle = view.getStyleManager().getStyle(getClass());
		}
		// This overridable call runs during construction, so a subclass override executes before
		// that subclass's own field assignments.
		initResourcesFromStyles(rosrcStyle, classStyle);
	}
	
	public IlpCentered(IlpGraphicView view,
            IlpRepresentationObject object,
            IlpAttribute attr,
            Component back,
            IlpGraphic inner,
            Insets ins) {
        // Insets are taken as given here, with no style lookup.
        super(view, object, attr);
        insets = ins;
        addChild(inner);
        backComponent = back;
    }

	protected void initResourcesFromStyles(IlpStyle rosrcStyle, IlpStyle styles) {
		IlpStyle defStyler = (styles != null) ?
		        styles : IlpStyleManagerInitializer.GetInstance().getStyle(IlpCentered.class);
		// With a resource style, the class style becomes the fallback for the lookup; without one,
		// the class or default style is read directly with no fallback.
		IlpStyle styler = (rosrcStyle != null) ? rosrcStyle : defStyler;
	    IlpStyle classStyle = (rosrcStyle != null) ? defStyler : null;
		// The style value must be an Integer; a value of 4 gives Insets(4, 4, 4, 4).
		int insetValue = ((Integer) styler.getValue(CenteredInsets, classStyle)).intValue();
		insets = new Insets(insetValue, insetValue, insetValue, insetValue);
	}

	protected Component getOuter() {
		return backComponent;
	}
	
	protected IlpGraphic getInner() {
	    return getChild(0);
	}
	
	public void computeFixedCoordinates() {
	    super.computeFixedCoordinates();
	    // The bounds are recomputed after the superclass pass so the size follows the inner
	    // graphic's current bounds.
	    computeAttachmentBounds();
    }
	
	protected void computeChildrenAttachmentCoordinates() {
	    super.computeChildrenAttachmentCoordinates();
	    Rectangle2D.Float bndss = getAttachmentBounds();
	    Rectangle2D.Float bndsi = getInner().getAttachmentBounds();
	    bndsi.x = bndss.x + insets.left;
	    bndsi.y = bndss.y + insets.top;
	}
	
	/**
	 * Reuses the existing rectangle when there is one. Example: an 80x20 child with insets of 5
	 * gives a 90x30 rectangle at (0, 0).
	 */
	public void computeAttachmentBounds() {
	    IlpRect bnds = getAttachmentRect();
	    if (bnds == null) {
            bnds = new IlpRect();
            setAttachmentRect(bnds);
        } else {
            bnds.width = 0;
	        bnds.height = 0;
        }
	    Rectangle2D.Float bndsc = getInner().getAttachmentBounds();
	    bnds.width = bndsc.width + insets.left + insets.right;
	    bnds.height = bndsc.height + insets.top + insets.bottom;
	    bnds.x = 0;
	    bnds.y = 0;
    }
	
	protected void createComponent() {
	    // The component is installed without invalidating, and then gets its back component from
	    // getBackComponent, which a subclass may create lazily.
	    IlpComponentGraphic comp = new IlpComponentGraphic(this);
        setComponentNoInvalidate(comp);
	    setBackComponent(comp);
	}
	
	protected void initSpecifics() {
	    setSpecifics(new IlpInnerComponentSpecifics());
	}

	protected void setBackComponent(IlpComponentGraphic comp) {
		comp.setBackComponent(getBackComponent());
	}

	protected Component getBackComponent() {
	    return backComponent;
	}

	public void setInsets(int inset) {
	    insets = new Insets(inset, inset, inset, inset);
	}

	/**
	 * Reports only the top inset, which matches the others when set through setInsets or styles; 3
	 * is returned while insets is still null.
	 */
	public int getInsets() {
		if (insets != null) {
			return insets.top;
		}
		return 3;
	}

}
