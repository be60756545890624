/*
 * Finds the model graphic under a point in the manager's container by walking the Swing component
 * tree. get converts the point to pixels, and findComponentAt descends through nested
 * IltComponentGraphic containers, shifting the point into each child's coordinates. findGraphicAt
 * then maps a wrapper hit to its parent graphic. getElement converts the point into the found
 * graphic's own coordinates and asks its composite graphic for the element, and getContext
 * combines both results through IltCompositeInteractions.
 */
package ilog.tgo.swing;

import ilog.cpl.graphic.views.internal.IlpComponentGraphicWrapper;
import ilog.tgo.graphic.IltCompositeInteractions;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltObjectInteractorContext;
import ilog.tgo.graphic.internal.IltGraphicElement;
import ilog.tgo.graphic.internal.IltObjectLocator;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;
import ilog.views.util.swing.IlvSwingUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;

/**
 * An IltGraphicObjectLocator implementation for Swing graphics.
 */
class IltComponentObjectLocator implements IltObjectLocator {

	// specified manager
	private IltComponentManager manager;

	/**
	 * Creates a new component object locator that finds components in a
	 * container.
	 */
	public IltComponentObjectLocator(IltComponentManager manager) {
		this.manager = manager;
	}

	/**
	 * Gets the IltGraphic located at the specified view point.
	 */
	public IltGraphic get(IlvPoint point) {
		Container container = manager.getContainer();
		IltGraphic graphic = null;
		// Points outside the container return null without searching its children.
		if (container.contains(point.xFloor(), point.yFloor())) {
			graphic = findGraphicAt(point.xFloor(), point.yFloor(), container);
		}
		return graphic;
	}

	/**
	 * Gets the IltGraphicElementName of the element located at the specified
	 * point.
	 */
	public IltGraphicElementName getElementName(IlvPoint point) {
		IltGraphicElement element = getElement(point);
		if (element != null) {
			return element.getElementName();
		}
		return null;
	}

	/**
	 * Gets the IltGraphicElement located at the specified point.
	 */
	public IltGraphicElement getElement(IlvPoint point) {
		IltGraphic g = get(point);
		// Only a component graphic has the transformer and local coordinates needed for an element
		// lookup, so any other hit yields no element.
		if (g == null || !(g instanceof IltComponentGraphic)) {
			return null;
		}
		IltComponentGraphic component = (IltComponentGraphic) g;
		IlvTransformer transformer = ((IltComponentGraphic) g).getTransformer();
		// The point is moved from container coordinates into the component's own coordinates
		// before it is passed, with the component's transformer, to getGraphicElement.
		Point componentPoint = IlvSwingUtil.convertPoint(manager.getContainer(),
				new Point(point.xFloor(), point.yFloor()), component);
		IlvPoint p = new IlvPoint(componentPoint.x, componentPoint.y);
		return g.getCompositeGraphic().getGraphicElement(p, transformer);
	}

	public IltObjectInteractorContext getContext(IlvPoint point) {
		return IltCompositeInteractions.GetObjectContext(get(point),
				getElement(point), manager);
	}

	/**
	 * Children are tested in index order and the first hit wins; a nested IltComponentGraphic is
	 * searched recursively with the point made relative to its location, e.g. x 50 in a child at x
	 * 30 is tested as 20.
	 */
	private Component findComponentAt(int x, int y, Container container) {
		Component[] components = container.getComponents();
		Component result = null;
		for (int i = 0; i < components.length; i++) {
			Component component = components[i];
			Point location = component.getLocation();
			if (component instanceof IltComponentGraphic) {
				result = findComponentAt(x - location.x, y - location.y,
						(Container) component);
			} else {
				if (component.contains(x - location.x, y - location.y)) {
					result = component;
				}
			}
			if (result != null) {
				break;
			}
		}
		// When no child matches, the container itself is the result if it contains the point,
		// otherwise null.
		if (result == null) {
			if (container.contains(x, y)) {
				result = container;
			} else {
				result = null;
			}
		}
		return result;
	}

	private IltGraphic findGraphicAt(int x, int y, Container container) {
		Component result = findComponentAt(x, y, container);
		if (result != null) {
			// A wrapper hit resolves to its parent container when that is an IltGraphic; any other
			// component type gives null.
			if (result instanceof IlpComponentGraphicWrapper) {
				Container parent = result.getParent();
				if (parent instanceof IltGraphic) {
					return (IltGraphic) parent;
				}
			} else if (result instanceof IltComponentGraphic) {
				return (IltGraphic) result;
			}
		}
		return null;
	}
}
