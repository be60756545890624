/*
 * Draws a balloon-shaped frame around a single inner graphic, extending IlpCentered with an
 * orientation code, a pointer depth, a shadow thickness and three colours. The layout runs in two
 * steps. computeAttachmentBounds sizes the balloon from child 0's bounds plus the insets, the
 * pointer depth and the shadow. computeChildrenAttachmentCoordinates then places the child inside
 * that box, shifted past the pointer for some orientations. Subclasses provide the actual back
 * component through createBackComponent, which getBackComponent calls lazily the first time it
 * finds none.
 */
package ilog.cpl.graphic.component;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.internal.IlpHotSpot;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpStyle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.geom.Rectangle2D;

public abstract class IlpBalloon extends IlpCentered implements IlpHotSpot {
	private int orientation,  pointerDepth,  shadowThickness;

	private Color background,  borderColor,  shadowColor;

	/**
	 * Goes through the style-reading IlpCentered constructor, so insets come from styles;
	 * orientation, pointer depth and shadow start at 0 and the colours at null until their setters
	 * are called.
	 */
	public IlpBalloon(IlpGraphicView view,
					  IlpRepresentationObject object,
					  IlpAttribute attribute,
					  IlpGraphic inner) {
		super(view, object, attribute, null, inner);
	}

	/**
	 * Uses the IlpCentered constructor that takes insets directly, so no style lookup happens and
	 * every balloon setting comes from the arguments.
	 */
	public IlpBalloon(IlpGraphicView view,
					  IlpRepresentationObject object,
					  IlpAttribute attribute,
					  IlpGraphic inner,
					  Insets insets,
					  int orientation,
					  int pointerDepth,
					  int shadowThickness,
					  Color background,
					  Color borderColor,
					  Color shadowColor) {
        super(view, object, attribute, null, inner, insets);
        this.orientation = orientation;
        this.pointerDepth = pointerDepth;
        this.shadowThickness = shadowThickness;
        this.background = background;
        this.borderColor = borderColor;
        this.shadowColor = shadowColor;
    }

	protected void initResources() {
		super.initResources();
	}

	protected void initResourcesFromStyles(IlpStyle rosrcStyle, IlpStyle styles) {
		super.initResourcesFromStyles(rosrcStyle, styles);
	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public int getPointerDepth() {
		return pointerDepth;
	}

	public void setPointerDepth(int pointerDepth) {
		this.pointerDepth = pointerDepth;
	}

	public int getShadowThickness() {
		return shadowThickness;
	}

	public void setShadowThickness(int shadowThickness) {
		this.shadowThickness = shadowThickness;
	}

	public Color getBackground() {
		return background;
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	public Color getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(Color borderColor) {
		this.borderColor = borderColor;
	}

	public Color getShadowColor() {
		return shadowColor;
	}

	public void setShadowColor(Color shadowColor) {
		this.shadowColor = shadowColor;
	}

    protected void computeChildrenAttachmentCoordinates() {
	    super.computeChildrenAttachmentCoordinates();
	    // The balloon's own bounds are the reference origin; child 0 is the inner graphic added by
	    // the IlpCentered constructor.
	    Rectangle2D.Float bndss = getAttachmentBounds();
	    Rectangle2D.Float bndsi = getChild(0).getAttachmentBounds();
	    // the pointer depth moves the child down for orientations 4 to 6, right for orientation 3
	    switch(getOrientation()) {
	        case 4 :
	        case 5 :
	        case 6 :
	            bndsi.x = bndss.x + insets.left;
                bndsi.y = bndss.y + insets.top + pointerDepth;
                break;
            case 3 :
                bndsi.x = pointerDepth + bndss.x + insets.left;
                bndsi.y = bndss.y + insets.top;
                break;
            // Orientations outside 3 to 6 leave the child at the plain inset offset, so any
            // pointer space added to the height lies below it.
            default:
                bndsi.x = bndss.x + insets.left;
                bndsi.y = bndss.y + insets.top;
	    }
    }

	/**
	 * Example for orientation 3 with a 100x40 child, insets of 5, pointer depth 10 and shadow 3:
	 * width = 100+5+5+10+3 = 123, height = 40+5+5+3 = 53; for a default orientation the same input
	 * gives 113x63.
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
	    Rectangle2D.Float bndsc = getChild(0).getAttachmentBounds();
	    // orientations 3 and 7 add the pointer depth to the width, all others to the height
	    switch (getOrientation()) {
	        case 3 :
	        case 7 :
	            bnds.width = bndsc.width + insets.left + insets.right;
	            bnds.width += pointerDepth;
	            bnds.width += shadowThickness;
	            bnds.height = bndsc.height + insets.top + insets.bottom;
	            bnds.height += shadowThickness;
	            break;
            default:
                bnds.width = bndsc.width + insets.left + insets.right;
	            bnds.width += shadowThickness;
                bnds.height = bndsc.height + insets.top + insets.bottom;
                bnds.height += pointerDepth;
                bnds.height += shadowThickness;
	    }
	    // The balloon's own rectangle always starts at the origin; the parent places it and the
	    // child offsets are taken relative to it.
	    bnds.x = 0;
	    bnds.y = 0;
    }

	/**
	 * Returns whatever createBackComponent left in backComponent; if that is still null, the next
	 * call tries again. IlpCentered.setBackComponent reaches this during createComponent.
	 */
	protected Component getBackComponent() {
	    if (backComponent == null) createBackComponent();
		return backComponent;
	}
	
	protected abstract void createBackComponent();
	
}
