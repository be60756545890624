package ilog.tgo.grprim;

import ilog.cpl.graphic.IlpBlinkingColor;
import ilog.cpl.service.IlpBlinkingManager;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.composite.internal.IltcCompositePart;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvRect;

import java.awt.Color;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * A Color whose getRGB, getTransparency and painting follow onColor or offColor, depending on the
 * on flag. Palettes cache a paint per phase and pick one using this flag.
 */
public class IltBlinkingColor extends Color implements IlpBlinkingColor {
	Color onColor;
	Color offColor;
	long onPeriod;
	long offPeriod;
	IlpBlinkingManager manager;
	boolean on;
	/** A map of IltGraphicElement to the number of times it refers to this blinking color. */
	private HashMap graphicElementCounts;

	public IltBlinkingColor(Color onColor, Color offColor,
	                        IlpBlinkingManager manager) {
		// The blink periods are taken from the manager.
		this(onColor, offColor, manager.getOnPeriod(), manager
			.getOffPeriod(), manager);
	}

	public IltBlinkingColor(Color onColor, Color offColor,
	                        Long onPeriod, Long offPeriod,
	                        IlpBlinkingManager manager) {
		this(onColor, offColor, onPeriod.longValue(), offPeriod.longValue(),
		     manager);
	}


	public IltBlinkingColor(Color onColor, Color offColor,
	                            long onPeriod, long offPeriod,
	                            IlpBlinkingManager manager) {
		// super receives only the on colour's RGB. The overrides below read the current phase
		// colour on each call. A new instance starts in the on phase.
		super(onColor.getRed(), onColor.getGreen(), onColor.getBlue());
		this.onColor = onColor;
		this.offColor = offColor;
		this.onPeriod = onPeriod;
		this.offPeriod = offPeriod;
		this.manager = manager;
		on = true;
	}
	
	/**
	* Compares this blinking color to another object. 
	*
	* @param    o   the object to compare this 
	*              <code>BlinkingColor</code> against.
	* @return   <code>true</code> if the colors are equal; 
	*              <code>false</code> otherwise.
	*/
	public boolean equals(Object o) {
		// The manager, the on flag and element registrations are not compared. The same colour
		// pair and periods in a different phase are equal, and a plain Color is never equal.
		if (this == o)
			return true;
		
		if (o instanceof IltBlinkingColor) {
			IltBlinkingColor that = (IltBlinkingColor) o;
			return that.onColor.equals(this.onColor) &&
			       that.offColor.equals(this.offColor) &&
				   that.onPeriod == this.onPeriod && 
				   that.offPeriod == this.offPeriod;
		}
		return false;
  	}

  /**
   * Returns the hash code value for this blinking color.
   * @return    a hash code value for this object.
   */
  public int hashCode() {
		return onColor.getRGB() ^
			   offColor.getRGB() * 31; // avoid a commutative hashCode
  }

	public synchronized PaintContext createContext(ColorModel colorModel, Rectangle r, Rectangle2D r2d, AffineTransform xform, RenderingHints hints) {
		return getCurrentColor().createContext(colorModel, r, r2d, xform, hints);
	}

	public int getTransparency() {
		return getCurrentColor().getTransparency();
	}

	/**
	 * Returns the current phase colour, so code that reads RGB values sees the colour change with
	 * the blink.
	 */
	public int getRGB() {
		return getCurrentColor().getRGB();
	}

	public Color getCurrentColor() {
		return (on ? onColor : offColor);
	}

	public long getOnPeriod() {
		return this.onPeriod;
	}

	public long getOffPeriod() {
		return this.offPeriod;
	}

	public Color getOnColor() {
		return onColor;
	}

	public Color getOffColor() {
		return offColor;
	}

	/**
	 * Palettes pick their cached paint from this flag at draw time; repainting is left to the
	 * caller.
	 */
	public void setOn(boolean on) {
		this.on = on;
	}

	/**
	 * Reference-counts each element. The colour registers with the manager only when the first
	 * element arrives, so the manager holds it once however many elements use it.
	 */
	public void addGraphicElement(IltGraphicElement graphicElement) {
		if (graphicElementCounts == null) {
			graphicElementCounts = new HashMap();
		}
		if (graphicElementCounts.isEmpty()) {
			manager.addColor(this);
		}
		Integer occ = (Integer)graphicElementCounts.get(graphicElement);
		if (occ == null) {
			graphicElementCounts.put(graphicElement, new Integer(1));
		} else {
			graphicElementCounts.put(graphicElement, new Integer(occ.intValue()+1));
		}
	}

	/**
	 * An unknown element, or one whose count is 1, is removed outright. When no element is left,
	 * the colour is unregistered from the manager.
	 */
	public void removeGraphicElement(IltGraphicElement graphicElement) {
		if (graphicElementCounts == null) {
			return;
		}
		Integer occ = (Integer)graphicElementCounts.get(graphicElement);
		if (occ == null || occ.intValue() <= 1) {
			graphicElementCounts.remove(graphicElement);
		} else {
			graphicElementCounts.put(graphicElement, new Integer(occ.intValue() - 1));
		}
		if (graphicElementCounts.isEmpty()) {
			manager.removeColor(this);
		}
	}

	/**
	 * Returns an HashMap which can be used by projector to update only the
	 * needed part of a view when this blinking color changes its color.
	 * <p>
	 * The map returned by this method maps each IltcCompositeManager to the bounding rectangle
	 * of the visible graphic elements in this manager that use this blinking color.
	 * @return A map that can be used to repaint the associated IlvManagers of this blinking color.
	 */
	public HashMap getRegions() {
		// A colour that never had an element registered yields an empty map.
		HashMap result = new HashMap();
		if (graphicElementCounts == null)
			return result;
		HashMap ne = groupElementsByManager();
		Iterator iter = ne.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry nextKeyValue = (Map.Entry)iter.next();
			IltcCompositeManager compositeManager = (IltcCompositeManager)nextKeyValue.getKey();
			IlvManager manager = compositeManager.getManager();
			Vector graphicElements = (Vector)nextKeyValue.getValue();
			IlvRect clip = null;
			// Bounding boxes are read while holding the manager's tree lock.
			synchronized (manager.getTreeLock()) {
				Iterator elements = graphicElements.iterator();
				while (elements.hasNext()) {
					IltGraphicElement element = (IltGraphicElement)elements.next();
					IlvRect r = element.getBoundingBox();
					if (clip == null) {
						// The first box is cloned so that add does not change the element's own
						// rectangle.
						clip = (IlvRect)r.clone();
					} else {
						clip.add(r);
					}
				}
			}
			if (clip != null) {
				result.put(compositeManager, clip);
			}
		}
		return result;
	}

	private HashMap groupElementsByManager() {
		HashMap result = new HashMap();
		Iterator it = graphicElementCounts.keySet().iterator();
		while (it.hasNext()) {
			// Keeps only visible elements whose graphic sits in an IltcCompositePart that is
			// itself inside a manager and has a composite manager. Every other element is skipped.
			IltcGraphicElement ge = (IltGraphicElement)it.next();
			if (ge.getGraphic().isVisible()) {
				if (ge.getGraphic().getGraphicBag() instanceof IltcCompositePart) {
					IltcCompositePart part = (IltcCompositePart)ge.getGraphic().getGraphicBag();
					IlvManager m = (IlvManager)((IlvGraphic)part).getGraphicBag();
					if (m == null) { // the part is not contained in a manager
						continue;
					}
					IltcCompositeManager cm = part.getGraphic()._getManager();
					if (cm == null) {
						continue;
					}
					Vector elements;
					if (result.containsKey(cm)) {
						elements = (Vector)result.get(cm);
					} else {
						elements = new Vector();
						result.put(cm, elements); 
					}
					elements.add(ge);
				}
			}
		}
		return result;
	}

}
