/*
 * Acts as a graphic manager that renders model objects as Swing components inside one container,
 * which it holds only through a weak reference. createGraphic builds an IltComponentGraphic for
 * each object and picks container specifics for shelf item containers and link sets. addGraphic,
 * removeGraphic and computeGraphic then place each graphic either inside its outermost parent's
 * component graphic or, for top-level objects, directly in the container through the position
 * setter. A vector of kept objects backs getObjects, and the object locator hit-tests by walking
 * the container's components. The manager also serves as the interaction context, forwarding
 * cursor, graphics and repaint calls to the container, while its zoom and view transformers are
 * null.
 */
package ilog.tgo.swing;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltContainerToolTipSupport;
import ilog.tgo.graphic.internal.IltObjectLocator;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltLinkSet;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelfItem;
import ilog.tgo.model.IltShelfItemContainer;
import ilog.util.internal.IlEmptyEnumerator;
import ilog.views.IlvGrid;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Graphics;
import java.lang.ref.WeakReference;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Base class for component orientated manager.
 */
public class IltComponentManager implements IltGraphicManager,
		IlvObjectInteractorContext, IltContainerToolTipSupport {

	/**
	 * Shared by every manager that has no position setter of its own; see getPositionSetter.
	 */
	private static IltDefaultPositionSetter defaultPositionSetter = new IltDefaultPositionSetter();

	/**
	 * Weak, so the manager does not keep the container alive; getContainer substitutes an empty
	 * Container once it has been collected.
	 */
	private WeakReference containerReference;
	private IltObjectLocator objectLocator;
	private IltContainerPositionSetter positionSetter;
	/**
	 * When false, addGraphic and removeGraphic do nothing and getObjects returns null.
	 */
	private boolean keepGraphicObjects = true;
	/**
	 * Created by the first accepted addGraphic; it holds model objects, not graphics.
	 */
	private Vector objects;
	private Container defaultContainer = new Container();

	public IltComponentManager(Container container) {
		containerReference = new WeakReference(container);
	}

	/**
	 * The new Container is referenced only weakly, so it can be collected soon, and getContainer
	 * then returns a fresh empty Container on each call.
	 */
	public IltComponentManager() {
		this(new Container());
	}

	public void setKeepGraphicObjects(boolean keepGraphicObjects) {
		this.keepGraphicObjects = keepGraphicObjects;
	}

	/** Return true if all the children of a container must be computed
	 * automatically by the graphic manager.
	 */
	public boolean areChildrenComputedAutomatically() {
		return true;
	}

	/**
	 * Returns null for objects other than shelf items and links, and when the outermost parent
	 * graphic is not a component graphic; callers treat null as top level.
	 */
	IltComponentGraphic getComponentGraphic(IltObject object) {
		IltGraphic parent = null;
		if (object instanceof IltShelfItem) {
			parent = ((IltShelfItem) object)
					.getOutermostParentGraphic((IltGraphicManager) this);
		} else if (object instanceof IltAbstractLink) {
			parent = ((IltAbstractLink) object)
					.getOutermostParentGraphic((IltGraphicManager) this);
		}
		if (parent instanceof IltComponentGraphic) {
			return (IltComponentGraphic) parent;
		}
		return null;
	}

	public void addGraphic(IltGraphic graphic) {
		// Graphics that are not Swing components cannot be placed in the container, so they are
		// ignored.
		if (!keepGraphicObjects || !(graphic instanceof IltComponentGraphic)) {
			return;
		}
		if (objects == null) {
			objects = new Vector();
		} else {
			// Duplicates are detected by the graphic's model object, so adding the same graphic
			// twice has no effect; the first add skips this check because the vector is still
			// empty.
			if (objects.indexOf(IltObject.FromGraphic(graphic)) != -1) {
				return;
			}
		}
		IltObject newObject = IltObject.FromGraphic(graphic);
		objects.addElement(newObject);
		// Nested objects go into their outermost parent's component graphic, while top-level ones
		// are handed to the position setter with a null position, which the default setter treats
		// as an append.
		IltComponentGraphic parentGraphic = getComponentGraphic(newObject);
		if (parentGraphic != null) {
			parentGraphic.addGraphic(graphic);
		} else {
			getPositionSetter().add(this, newObject,
					(IltComponentGraphic) graphic, null);
		}
	}

	public void removeGraphic(IltGraphic graphic) {
		if (!keepGraphicObjects || !(graphic instanceof IltComponentGraphic)) {
			return;
		}
		if (objects == null) {
			return; // stop here
		}
		IltObject object = IltObject.FromGraphic(graphic);
		// removeElement matches by equals and removes only the first match, but the graphic is
		// detached below even if the object was not listed.
		objects.removeElement(object);
		IltComponentGraphic parentGraphic = getComponentGraphic(object);
		if (parentGraphic != null) {
			parentGraphic.removeGraphic(graphic);
		} else {
			getPositionSetter().remove(this, object,
					(IltComponentGraphic) graphic, null);
		}
	}

	public void computeGraphic(IltObject object, Object position,
			IltComputeAmount amount) {
		IltContainerPositionSetter positionSetter = getPositionSetter();
		// For a valid position, the object recomputes its graphic in place, with the position
		// passed as both arguments.
		if (object.isValidPosition(position)) {
			IltComponentGraphic oldGraphic = (IltComponentGraphic) object
					.getGraphic(this);
			object.computeGraphicAtPosition(this, position, position, amount);
		} else {
			// Otherwise the graphic is recomputed and placed again: a top-level graphic is removed
			// and re-added at the requested position, which the default setter reads as null, an
			// Integer index or a layout constraint.
			object.computeGraphic(this);
			IltComponentGraphic cg = getComponentGraphic(object);
			if (cg == null) {
				IltComponentGraphic myGraphic = (IltComponentGraphic) object
						.getGraphic(this);
				positionSetter.remove(this, object, myGraphic, null);
				positionSetter.add(this, object, myGraphic, position);
			} else {
				cg.addGraphic(object.getGraphic(this));
			}
		}
	}

	void setPositionSetter(IltContainerPositionSetter positionSetter) {
		this.positionSetter = positionSetter;
	}

	IltContainerPositionSetter getPositionSetter() {
		return (positionSetter != null) ? positionSetter : defaultPositionSetter;
	}

	public Enumeration getObjects() {
		Enumeration result = null;
		// Returns null rather than an empty enumeration when objects are not kept.
		if (keepGraphicObjects) {
			if (objects != null) {
				result = objects.elements();
			} else {
				result = IlEmptyEnumerator.Empty;
			}
		}
		return result;
	}

	public IltObjectLocator getObjectLocator() {
		if (objectLocator == null) {
			objectLocator = new IltComponentObjectLocator(this);
		}
		return objectLocator;
	}

	public Container getContainer() {
		Container result = null;
		// This returns null only if no reference exists; a cleared reference yields a new detached
		// Container, so setCursor and repaint then act on that throwaway container.
		if (containerReference == null) {
			return null;
		} else {
			result = (Container) containerReference.get();
		}
		if (result == null) {
			result = new Container();
		}
		return result;
	}

	void setObjectLocator(IltObjectLocator objectLocator) {
		this.objectLocator = objectLocator;
	}

	// -----------------------------------------------------------------------
	// interface IltGraphicManager

	public void startDelayingUpdates() {
		// nothing to do
	}

	public void endDelayingUpdates() {
		// nothing to do
	}

	public IlvTransformer getZoomTransformer() {
		return null;
	}

	public IltGraphic createGraphic(IltObject obj) {
		IltComponentGraphic container = new IltComponentGraphic(obj, this);
		if (obj instanceof IltShelfItemContainer || obj instanceof IltLinkSet) {
			// Container objects get specifics that lay out and size their nested child graphics.
			container.setSpecifics(new IltComponentGraphicContainerSpecifics());
		} else {
			container.setSpecifics(new IltDefaultComponentSpecifics());
		}
		// The specifics are set first so that initializeSpecifics works with the kind chosen
		// above.
		container.initializeSpecifics(this);
		Container parentContainer = getContainer();
		if (parentContainer != null) {
			container.setContainer(parentContainer);
		}
		return container;
	}

	// -----------------------------------------------------------------------
	// interface IlvObjectInteractorContext

	public void ensureVisible(IlvPoint point) {
	}

	public Color getDefaultGhostColor() {
		return Color.black;
	}

	public Color getDefaultXORColor() {
		return Color.white;
	}

	public Graphics getGraphics() {
		Container container = getContainer();
		if (container != null) {
			return container.getGraphics();
		}
		// Reached only when no container reference exists; an AWT Container that is not
		// displayable returns null here.
		return defaultContainer.getGraphics();
	}

	public IlvTransformer getTransformer() {
		return null;
	}

	public void setCursor(Cursor cursor) {
		Container container = getContainer();
		if (container != null) {
			container.setCursor(cursor);
		}
	}

	public Cursor getCursor() {
		Container container = getContainer();
		if (container != null) {
			return container.getCursor();
		}
		return null;
	}

	public boolean isCursorSet() {
		Container container = getContainer();
		if (container != null) {
			return container.isCursorSet();
		}
		return false;
	}

	public void snapToGrid(IlvPoint point) {
	}

	public IlvGrid getGrid() {
		return null;
	}

	public void repaint(IlvRect rect) {
		Container container = getContainer();
		if (container != null) {
			// Coordinates are floored to whole pixels, e.g. x 3.6 and width 10.7 repaint from 3
			// with width 10.
			container.repaint(rect.xFloor(), rect.yFloor(), rect.widthFloor(),
					rect.heightFloor());
		}
	}
}
