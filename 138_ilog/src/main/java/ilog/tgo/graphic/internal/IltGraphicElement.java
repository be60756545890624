/*
 * Wraps an IlvGraphic, a Swing component or an existing IlpGraphic as a named element of a
 * composite graphic, hides it below a zoom threshold, and registers it with the blinking colors it
 * draws with. initResources runs the misc, shape and palette steps in turn. The palette step walks
 * up the parent chain to the root composite and stores that root's threshold for this element's
 * name, which isVisible then reads. getColor and getAdjustedBlinkingColor add this element to a
 * blinking color, and dropColor removes it again.
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.attachment.internal.IlpDefaultAttachmentManager;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.service.IlpBlinkingManager;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpColorKey;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltDecorationSource;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.grprim.IltBlinkingColor;
import ilog.tgo.resource.IltrColor;
import ilog.views.IlvGraphic;
import ilog.views.IlvTransformer;

import java.awt.Color;

import javax.swing.JComponent;

public class IltGraphicElement extends IltcGraphicElement 
{
	private IltGraphicElementName elementName;
	private double [] visibilityThreshold;

	public IltGraphicElement(IlpAttribute attr, IltGraphicElementName name, IlvGraphic g) {
		super(attr, g, new IlpDefaultAttachmentManager());
		elementName = name;
	}

	public IltGraphicElement(IlpAttribute attr, IltGraphicElementName name, JComponent c) {
		super(attr, c, new IlpDefaultAttachmentManager());
		elementName = name;
	}

	/**
	 * Reuses the given graphic's attribute, component and attachment manager instead of creating a
	 * new attachment manager.
	 */
	public IltGraphicElement(IltGraphicElementName name, IlpGraphic g) {
		super(g.getAttribute(), g.getComponent(), g.getAttachmentManager());
		elementName = name;
	}

	public IltCompositeGraphic getRoot() {
		return GetRoot(this);
	}

	/**
	 * Follows getParent links until one returns null and casts the topmost graphic to
	 * IltCompositeGraphic. A graphic with no parent is cast itself, so it must then be a
	 * composite. Null input returns null.
	 */
	public static IltCompositeGraphic GetRoot(IlpGraphic g) {
		IlpGraphic root = g;
		if (root == null) {
			return null;
		}
		IlpGraphic p = g;
		while ((p = p.getParent()) != null) {
			root = p;
		}
		return (IltCompositeGraphic)root;
	}
	
	/**
	 * Gets the name of this element.
	 */
	public IltGraphicElementName getElementName()                { return elementName; }
	public void setElementName(IltGraphicElementName name)       { elementName = name; }

	public IltDecorationSource getDecorationSource()             { return null; }
	
	/**
	 * internal: manages graphic element visibility depending on zoom level.
	 * @param val thresholds where <code>val[0]</code> is the visibility ratio threshold.
	 */
	protected void setVisibilityThreshold(double[] val) { visibilityThreshold = val; }
	
	/**
	 * Returns true if the graphic element is visible.
	 * This method enables hiding graphic elements depending on zoom factor.
	 */
	@Override
	public boolean isVisible(IlvTransformer t) {
		// The absolute determinant is the area scale of the zoom, and a null transformer counts as
		// 1. For example, a uniform 0.5 zoom gives 0.25, which is below a threshold of 0.3, so the
		// element is hidden. visibilityThreshold must be set first, as initPaletteResources does.
		double m = t != null ? Math.abs(t.getDeterminant()) : 1.0;
		if (m < visibilityThreshold[0]) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Runs misc, then shape, then palette; subclasses fill in the empty hooks.
	 */
	public void initResources() {
		initMiscResources();
		initShapeResources();
		initPaletteResources();
	}

	public void initMiscResources() {}
	public void initShapeResources() {}
	public void initPaletteResources() {
		// The element must already sit under an IltCompositeGraphic root when this runs.
		setVisibilityThreshold(getRoot().getVisibilityThreshold(getElementName()));
	}
	
	/**
	 * Adds this element to a blinking color; call dropColor with the same color once it is no
	 * longer drawn.
	 */
	public final Color getColor(IlpStyle style, IlpColorKey colorKey) {
		Color color = style.getColor(colorKey);
		if (color instanceof IltBlinkingColor) {
			((IltBlinkingColor)color).addGraphicElement(this);
		}
		return color;
	}
	public final void dropColor(Color color) {
		if (color instanceof IltBlinkingColor) {
			((IltBlinkingColor)color).removeGraphicElement(this);
		}
	}
	
	public Color getAdjustedBlinkingColor(IlpBlinkingManager bm,
										  IlpStyle style,
										  IlpColorKey blinkingColorKey,
										  IlpColorKey settledColorKey) {
		Color blinkingColor = style.getColor(blinkingColorKey);					
		if (blinkingColor instanceof IltBlinkingColor) {
			IltBlinkingColor bc = (IltBlinkingColor)blinkingColor;
			Color blinkingOnColor = bc.getOnColor();
			Color blinkingOffColor = bc.getOffColor();
			// Only a blinking color whose off phase is transparent is rebuilt. The manager is
			// asked for a color alternating between the on color and the settled color with the
			// same periods, so the off phase shows the settled color.
			if (IltrColor.TransparentColor.equals(blinkingOffColor)) {
				Color settledColor = style.getColor(settledColorKey);
				// A missing settled color, or one equal to the blinking color, keeps the original
				// blinking color.
				if (settledColor != null && !settledColor.equals(blinkingColor)) {
					bc = (IltBlinkingColor)bm.getColor(blinkingOnColor,
													   settledColor,
										   			   bc.getOnPeriod(),
										   			   bc.getOffPeriod());
					bc.addGraphicElement(this);
					return bc;
				}
			}
			// Reached whenever the original blinking color is kept, so this element is registered
			// with it.
			bc.addGraphicElement(this);
		}
		return blinkingColor;
	}
	
}
