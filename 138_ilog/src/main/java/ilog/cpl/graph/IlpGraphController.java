package ilog.cpl.graph;

import ilog.cpl.css.IlpMutableStyleSheet;
import ilog.cpl.css.internal.IlpCSSUtilities;
import ilog.cpl.graph.action.IlpCollapseObjectAction;
import ilog.cpl.graph.action.IlpExpandObjectAction;
import ilog.cpl.graph.action.toolbar.IlpGraphInteractorButton;
import ilog.cpl.graphic.IlpAbstractGraphicController;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.interactor.IlpDefaultObjectInteractor;
import ilog.cpl.interactor.IlpGesture;
import ilog.cpl.interactor.IlpInteractionContext;
import ilog.cpl.interactor.IlpInteractionState;
import ilog.cpl.interactor.IlpObjectInteractionContext;
import ilog.cpl.interactor.IlpObjectInteractor;
import ilog.cpl.interactor.IlpPopupMenuFactory;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.container.IlpMutableRepresentationLink;
import ilog.cpl.model.container.IlpMutableRepresentationNode;
import ilog.cpl.model.container.IlpRepresentationLink;
import ilog.cpl.model.container.IlpRepresentationNode;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpTypeConverter;
import ilog.views.util.IlvBatchable;
import ilog.views.util.styling.IlvMutableStyleSheet;

import java.awt.AWTEvent;
import java.awt.Component;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * This class is the base class for the graph controllers. 
 * It contains all methods to operate the
 * different views and handle the interaction
 */
public abstract class IlpGraphController extends IlpAbstractGraphicController {
	
	protected abstract Logger getControllerLogger();

	private IlpNodeHandler nodeHandler;
	private IlpPositionHandler positionHandler;
	private IlpExpansionHandler expansionHandler;
	private IlpLoadHandler loadHandler;

	private IlpGraphHandler graphHandler;
	/**
	 * Becomes true once any handler is set to null or to a class other than
	 * getDefaultHandlerClass().
	 */
	private boolean customHandler = false;
	/**
	 * Keyed by representation object. Entries stay until removeObjectInteractors is called for
	 * that object.
	 */
	private Map/*IlpRepresentationObject,IlpObjectInteractor*/ objectInteractors;
	/**
	 * Expansion state of the last object whose interaction state was requested. Used together with
	 * the inherited last-object reference.
	 */
	boolean lastExpandedState;
	private IlpObjectInteractor collapsionIconInteractor;
	private IlpObjectInteractor collapsionBackgroundInteractor;
	private IlpObjectInteractor expansionIconInteractor;
	private IlpObjectInteractor expansionInteractor;

	/**
	 * Creates a new graph controller for the given context
	 * @param context the context of this controller.
	 */
	protected IlpGraphController(IlpContext context) {
		super(context);
		// Icon interactors react to a single click, while the background and expansion interactors
		// react to a double click.
		IlpDefaultObjectInteractor ob = new IlpDefaultObjectInteractor();
		ob.setGestureAction(IlpGesture.BUTTON1_CLICKED, new IlpCollapseObjectAction());
		collapsionIconInteractor = ob;
		ob = new IlpDefaultObjectInteractor();
		ob.setGestureAction(IlpGesture.BUTTON1_DOUBLE_CLICKED, new IlpCollapseObjectAction());
		collapsionBackgroundInteractor = ob;
		ob = new IlpDefaultObjectInteractor();
		ob.setGestureAction(IlpGesture.BUTTON1_CLICKED, new IlpExpandObjectAction());
		expansionIconInteractor = ob;
		ob = new IlpDefaultObjectInteractor();
		ob.setGestureAction(IlpGesture.BUTTON1_DOUBLE_CLICKED, new IlpExpandObjectAction());
		expansionInteractor = ob;
		// This runs inside the superclass part of construction. getDefaultHandler() and
		// getDefaultHandlerClass() are called before any subclass field initialisers or
		// constructor body, so they must not depend on subclass state. When the default handler's
		// class equals getDefaultHandlerClass(), customHandler stays false.
		setGraphHandler(getDefaultHandler());
		setDefaultViewInteractor(new IlpViewsViewInteractor());
	}
	
	/**
	 * Returns the {@link ilog.cpl.graph.IlpGraphView}
	 * @return the {@link ilog.cpl.graph.IlpGraphView}
	 */
	protected IlpGraphView getGraphView() {
		// The view set on this controller must be an IlpGraphView, or this cast throws.
		return (IlpGraphView) getView();
	}
	
	/**
	 * Mouse, key and focus events are all taken from the graph view's manager view.
	 */
	public Component getMouseEventComponent() {
		return getGraphView().getManagerView();
	}

	public Component getKeyEventComponent() {
		return getGraphView().getManagerView();
	}

	public Component getFocusEventComponent() {
		return getGraphView().getManagerView();
	}
	
	/**
	 * Change the current active view interactor.
	 */
	public void setViewInteractor(IlpViewInteractor interactor)
	{
		// Re-selecting the current interactor while the view has a toolbar and a default
		// interactor name does not call the superclass. Instead it selects the toolbar button
		// named after the default interactor and returns. If no such button exists, the loop ends
		// and the normal path runs.
		if ((interactor == getViewInteractor()) &&
			(null != getGraphView().getToolBar()) &&
			(null != getGraphView().getDefaultViewInteractorName()))
		{
			int i=0;
			for (;;) {
				Component comp = getGraphView().getToolBar().getComponentAtIndex(i);
				// The toolbar returns null for an index past its last component, which is the only
				// way this loop ends.
				if (comp == null)
					break;
				else
				if ((comp instanceof IlpGraphInteractorButton) &&
				    (getGraphView().getDefaultViewInteractorName().equals(comp.getName()))) {
					AbstractButton btn = (AbstractButton)comp;
					btn.getModel().setSelected(true);
					return;
				}
				i++;
			}
		}
		super.setViewInteractor(interactor);
	}

	protected abstract Class getDefaultHandlerClass();
	protected abstract IlpGraphHandler getDefaultHandler();

	/**
	 * Returns the object handler
	 * @return the {@link ilog.cpl.graph.IlpNodeHandler}
	 */
	public IlpNodeHandler getNodeHandler() {
		return this.nodeHandler;
	}

	/**
	 * Sets the new node handler
	 *
	 * @param handler the new node handler
	 */
	public void setNodeHandler(IlpNodeHandler handler) {
		// Setting any single handler drops the combined graphHandler reference, because the four
		// handlers may no longer be one object. customHandler only ever becomes true here and is
		// never reset, so restoring the default handler later still reports a custom one.
		this.nodeHandler = handler;
		if (this.nodeHandler != null) {
			// A null handler counts as custom. A handler whose exact class equals
			// getDefaultHandlerClass() leaves the flag unchanged, but a subclass of it sets the
			// flag.
			if (handler.getClass() != getDefaultHandlerClass())
				customHandler = true;
		} else
			customHandler = true;
		if (this.graphHandler != null) {
			graphHandler = null;
		}
	}

	/**
	 * Returns the position handler
	 * @return the {@link ilog.cpl.graph.IlpPositionHandler}
	 */
	public IlpPositionHandler getPositionHandler() {
		return this.positionHandler;
	}

	/**
	 * Sets the new position handler
	 * @param handler the new position handler
	 */
	public void setPositionHandler(IlpPositionHandler handler) {
		this.positionHandler = handler;
		if (this.positionHandler != null) {
			if (handler.getClass() != getDefaultHandlerClass())
				customHandler = true;
		} else
			customHandler = true;
		if (this.graphHandler != null) {
			graphHandler = null;
		}
	}

	/**
	 * Returns the expansion handler
	 * @return the {@link ilog.cpl.graph.IlpExpansionHandler}
	 */
	public IlpExpansionHandler getExpansionHandler() {
		return this.expansionHandler;
	}

	/**
	 * Sets the new expansion handler
	 * @param handler the new {@link ilog.cpl.graph.IlpExpansionHandler}
	 */
	public void setExpansionHandler(IlpExpansionHandler handler) {
		this.expansionHandler = handler;
		if (this.expansionHandler != null) {
			if (handler.getClass() != getDefaultHandlerClass())
				customHandler = true;
		} else
			customHandler = true;
		if (this.graphHandler != null) {
			graphHandler = null;
		}
	}

	/**
	 * Returns the load handler
	 * @return the {@link ilog.cpl.graph.IlpLoadHandler}
	 */
	public IlpLoadHandler getLoadHandler() {
		return this.loadHandler;
	}

	/**
	 * Sets the new load handler
	 * @param handler the new {@link ilog.cpl.graph.IlpLoadHandler}
	 */
	public void setLoadHandler(IlpLoadHandler handler) {
		this.loadHandler = handler;
		if (this.loadHandler != null) {
			if (handler.getClass() != getDefaultHandlerClass())
				customHandler = true;
		} else
			customHandler = true;
		if (this.graphHandler != null) {
			graphHandler = null;
		}
	}

	/**
	 * Returns the graph handler
	 * @return the {@link ilog.cpl.graph.IlpGraphHandler}
	 */
	public IlpGraphHandler getGraphHandler() {
		return this.graphHandler;
	}

	/**
	 * Sets the new graph handler
	 * @param handler the new {@link ilog.cpl.graph.IlpGraphHandler}
	 */
	public void setGraphHandler(IlpGraphHandler handler) {
		// Each of the four setters below clears graphHandler, so it must be assigned last; moving
		// this assignment above them would leave getGraphHandler() returning null. Passing null
		// sets all four handlers to null and marks the controller as using a custom handler.
		setPositionHandler(handler);
		setNodeHandler(handler);
		setExpansionHandler(handler);
		setLoadHandler(handler);
		this.graphHandler = handler;
	}

	/**
	 * Returns <code>true</code> when one of the handlers has been set to a non default one, returns <code>false</code> otherwise
	 * @return a boolean indicating if the handler is a custom one or not
	 */
	public boolean isUsingCustomHandler() {
		return customHandler;
	}

	/**
	 * Calls {@link IlpNodeHandler#handleCreateObject(Class, IlpAttributeGroup, Map, IlpPosition)} of the current handler
	 *
	 * @param objectClass the class of the object to create.
	 * @param parent the parent of the node.
	 * @param attributes an arbitrary map of attributes belonging to <code>parent</code>.
	 * @param position the location of the object to create.
	 *
	 * @return the created object or <code>null</code>
	 * @see ilog.cpl.graph.IlpNodeHandler#handleCreateObject(Class, IlpAttributeGroup, Map, IlpPosition)
	 */
	public Object createObject(
		Class objectClass,
		IlpAttributeGroup parent,
		Map attributes,
		IlpPosition position) {
			Object obj = null;
		Logger l = getControllerLogger();
		// Both branches must call the handler in the same way; the FINE branch only adds entry,
		// skip and exit log records around the call. With no node handler, null is returned.
		if (l.isLoggable(Level.FINE)) {
			l.log(Level.FINE, ">> createObject {0} at {1}", new Object[] {objectClass, position});
			if (nodeHandler != null) {
				obj = nodeHandler.handleCreateObject(objectClass, parent, attributes, position);
			} else {
				l.log(
					Level.FINE,
					"== createObject {0} at {1} ignored. Object handler is not defined.", new Object[] {objectClass, position});
			}
			l.log(Level.FINE, "<< createObject {0} at {1}", new Object[]{objectClass, position});
		}
		else
		{
			if (nodeHandler != null) {
				obj = nodeHandler.handleCreateObject(objectClass, parent, attributes, position);
			}
		}
		return obj;
	}
	/**
	 * Calls {@link IlpNodeHandler#handleRemoveObject(Collection)} of the current handler
	 *
	 * @param container a collection of {@link ilog.cpl.model.IlpRepresentationObject}
	 * @see ilog.cpl.graph.IlpNodeHandler#handleRemoveObject(Collection)
	 */
	public void removeObject(Collection container) {
		Logger l = getControllerLogger();
		if (l.isLoggable(Level.FINE)) {
			l.log(Level.FINE, ">> removeObject {0}", new Object[] {container});
			if (nodeHandler != null) {
				// Style rules are removed only when a node handler exists, and always before the
				// handler sees the collection.
				cleanMutableStyleSheet(container);
				nodeHandler.handleRemoveObject(container);
			} else {
				l.log(Level.FINE, "== removeObject {0} ignored. Object handler is not defined.", new Object[] {container});
			}
			l.log(Level.FINE, "<< removeObject {0}", new Object[] {container});
		}
		else {
			if (nodeHandler != null) {
				cleanMutableStyleSheet(container);
				nodeHandler.handleRemoveObject(container);
			}
		}
	}

	/**
	 * Clean style sheet from objects styling
	 * @param container contains the objects to clean the style
	 */
	protected void cleanMutableStyleSheet(Collection container) {
		IlpGraphView gv = getGraphView();
		IlpTypeConverter tc = gv.getContext().getTypeConverter();
		IlpMutableStyleSheet stylesheet = gv.getMutableStyleSheet();
		// Updates are switched off and the sheet is put in adjusting mode while rules are removed,
		// then the previous mask is restored. Every removal is made under the same suspended
		// state.
		int mask = stylesheet.getUpdateMask();
		stylesheet.setUpdateMask(0);
		((IlvMutableStyleSheet)stylesheet).setAdjusting(true);
		for (Iterator it = container.iterator(); it.hasNext(); ) {
			// Every element must be an IlpRepresentationNode, or this cast throws. Objects with no
			// underlying ILP object have no rules and are skipped.
			IlpRepresentationNode object = (IlpRepresentationNode)it.next();
			if (object.getIlpObject() != null) {
				// Two rules are removed per object: its plain object selector and the one for the
				// "linkLayoutRenderer" variant.
				Object ident = object.getIlpObject().getIdentifier();
				((IlvMutableStyleSheet)stylesheet).removeRule(IlpCSSUtilities.getObjectSelector(tc, ident, null));
				((IlvMutableStyleSheet)stylesheet).removeRule(IlpCSSUtilities.getObjectSelector(tc, ident, "linkLayoutRenderer")); // NOI18N
			}
		}
		((IlvMutableStyleSheet)stylesheet).setAdjusting(false);
		stylesheet.setUpdateMask(mask);
    }

	/**
	 * Calls {@link IlpNodeHandler#handleUpdateObject(IlpRepresentationNode, Map)} of the current handler
	 *
	 * @param container the container to update
	 * @param attributes an arbitrary map of new attributes.
	 * @see ilog.cpl.graph.IlpNodeHandler#handleUpdateObject(IlpRepresentationNode, Map)
	 */
	public void updateObject(IlpRepresentationNode container, Map attributes) {
		Logger l = getControllerLogger();
		if (l.isLoggable(Level.FINE)) {
			l.log(Level.FINE, ">> updateObject {0} with {1}", new Object[] {container, attributes});
			if (nodeHandler != null) {
				nodeHandler.handleUpdateObject(container, attributes);
			} else {
				l.log(
					Level.FINE,
					"== updateObject {0} with {1} ignored. Object handler is not defined.", new Object[] {container, attributes});
			}
			l.log(Level.FINE, "<< updateObject {0} with {1}", new Object[]{container, attributes});
		}
		else {
			if (nodeHandler != null) {
				nodeHandler.handleUpdateObject(container, attributes);
			}
		}
	}

	/**
	 * Calls {@link IlpNodeHandler#handleCloneObject(Collection)} of the current handler
	 *
	 * @param container a collection of {@link ilog.cpl.model.IlpRepresentationObject}
	 * @see ilog.cpl.graph.IlpNodeHandler#handleCloneObject(Collection)
	 */
	public void cloneObject(Collection container) {
		Logger l = getControllerLogger();
		if (l.isLoggable(Level.FINE)) {
			l.log(Level.FINE, ">> cloneObject {0}", new Object[] {container});
			if (nodeHandler != null) {
				nodeHandler.handleCloneObject(container);
			} else {
				l.log(Level.FINE, "== cloneObject {0} ignored. Object handler is not defined.", new Object[] {container});
			}
			l.log(Level.FINE, "<< cloneObject {0}", new Object[] {container});
		}
		else {
			if (nodeHandler != null) {
				nodeHandler.handleCloneObject(container);
			}
		}
	}

	/**
	 * Calls {@link IlpNodeHandler#handleChangeRelationship(IlpRepresentationNode, IlpRepresentationNode, IlpPosition)} of the current handler
	 *
	 * @param child the child of a node.
	 * @param parent the parent of a node.
	 * @param location the location of the change.
	 * @see ilog.cpl.graph.IlpNodeHandler#handleChangeRelationship(IlpRepresentationNode, IlpRepresentationNode, IlpPosition)
	 */
	public void handleChangeRelationship(
		IlpRepresentationNode child,
		IlpRepresentationNode parent,
		IlpPosition location) {
		Logger l = getControllerLogger();
		if (l.isLoggable(Level.FINE)) {
			l.log(Level.FINE, ">> changeRelationship of {0} as child of {1} at {2}", new Object[] {child, parent, location});
			if (nodeHandler != null) {
				nodeHandler.handleChangeRelationship(child, parent, location);
			} else {
				l.log(
					Level.FINE,
					"== changeRelationship of {0} as child of {1} at {2} ignored. Object handler is not defined.", new Object[] {child, parent, location});
			}
			l.log(Level.FINE, "<< changeRelationship of {0} as child of {1} at {2}", new Object[] {child, parent, location});
		}
		else {
			if (nodeHandler != null) {
				nodeHandler.handleChangeRelationship(child, parent, location);
			}
		}
	}

	/**
	 * Calls {@link IlpPositionHandler#handleMoveObject(Map)} of the current handler
	 *
	 * @param map the map of object to move using the system-specific coordinate system.
	 * @see ilog.cpl.graph.IlpPositionHandler#handleMoveObject(Map)
	 */
	public void moveObject(Map map) {
		// With no position handler the move is dropped silently unless FINE logging is on.
		Logger l = getControllerLogger();
		if (l.isLoggable(Level.FINE)) { 
			l.log(Level.FINE, ">> moveObject {0}", new Object[] {map});
			if (positionHandler != null) {
				positionHandler.handleMoveObject(map);
			} else {
				l.log(Level.FINE, "== moveObject {0} ignored. Position handler is not defined.", new Object[] {map});
			}
			l.log(Level.FINE, "<< moveObject {0}", new Object[] {map});

			
		}
		else {
			if (positionHandler != null) {
				positionHandler.handleMoveObject(map);
			}
		}
	}

	/**
	 * Calls {@link IlpExpansionHandler#handleExpandObject(IlpRepresentationObject)} of the current handler
	 *
	 * @param container the container to expand
	 * @see ilog.cpl.graph.IlpExpansionHandler#handleExpandObject(IlpRepresentationObject)
	 */
	public void expandObject(IlpRepresentationObject container) {
		Logger l = getControllerLogger();
		if (l.isLoggable(Level.FINE)) {
			l.log(Level.FINE, ">> expandObject {0}", new Object[] {container});
			if (expansionHandler != null) {
				expansionHandler.handleExpandObject(container);
			} else {
				l.log(Level.FINE, "== expandObject {0} ignored. Expansion handler is not defined.", new Object[] {container});
			}
		    l.log(Level.FINE, "<< expandObject {0}", new Object[] {container});
		}
		else {
			if (expansionHandler != null) {
				expansionHandler.handleExpandObject(container);
			}
		}
	}

	/**
	 * Calls {@link IlpExpansionHandler#handleCollapseObject(IlpRepresentationObject)} of the current handler
	 *
	 * @param container the container to collapse
	 * @see ilog.cpl.graph.IlpExpansionHandler#handleCollapseObject(IlpRepresentationObject)
	 */
	public void collapseObject(IlpRepresentationObject container) {
		Logger l = getControllerLogger();
		if (l.isLoggable(Level.FINE))
		{
			l.log(Level.FINE, ">> collapseObject {0}", new Object[] {container});
			if (expansionHandler != null) {
				expansionHandler.handleCollapseObject(container);
			} else {
				l.log(Level.FINE, "== collapseObject {0} ignored. Expansion handler is not defined.", new Object[] {container});
			}
			l.log(Level.FINE, "<< collapseObject {0}", new Object[] {container});
		}
		else {
			if (expansionHandler != null) {
				expansionHandler.handleCollapseObject(container);
			}
		}
	}

	/**
	 * Calls {@link IlpLoadHandler#handleLoad(URL)} of the current handler
	 *
	 * @param url the <code>url</code> of the file to load
	 * @see ilog.cpl.graph.IlpLoadHandler#handleLoad(URL)
	 */
	public void load(URL url) {
		Logger l = getControllerLogger();
		if (l.isLoggable(Level.FINE)) {
			l.log(Level.FINE, ">> load {0}", new Object[] {url});
			if (loadHandler != null) {
				loadHandler.handleLoad(url);
			} else {
				l.log(Level.FINE, "== load {0} ignored. Load handler is not defined.", new Object[] {url});
			}
			l.log(Level.FINE, "<< load {0}", new Object[] {url});
		}
		else {
			if (loadHandler != null) {
				loadHandler.handleLoad(url);
			}
		}
	}

	/**
	 * Inserts duplicated objects
	 * @param map map of original objects to their duplicates
	 */
	 void insertObjects(Map map)
	{
		// Links are rewired in a first pass, before anything is added to the model, so each clone
		// already points at cloned endpoints when inserted. Every key must be an
		// IlpRepresentationNode.
		IlpMutableGraphModel m = (IlpMutableGraphModel)getGraphView().getModel();
		// set links
		Iterator it = map.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			IlpRepresentationNode original = (IlpRepresentationNode)entry.getKey(); 
			if (original instanceof IlpRepresentationLink) {
				IlpRepresentationLink clone = (IlpRepresentationLink)entry.getValue();
				IlpRepresentationObject from = m.getFrom(original);
				if (from != null) {
					// An endpoint that was not duplicated maps to null, so the clone's end is then
					// set to null rather than kept on the original node.
					from = (IlpRepresentationNode)map.get(from);
					((IlpMutableRepresentationLink)clone).setFromNode((IlpRepresentationNode)from);
				}
				IlpRepresentationObject to = m.getTo(original);
				if (to != null) {
					to = (IlpRepresentationNode)map.get(to);
					((IlpMutableRepresentationLink)clone).setToNode((IlpRepresentationNode)to);
				}
			}
		}
		// Only the insertion pass and the expansion-state copy are batched, and only when the
		// model supports batching.
		if (m instanceof IlvBatchable)
			((IlvBatchable)m).startBatch();
		it = map.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry)it.next();
			IlpRepresentationNode original = (IlpRepresentationNode)entry.getKey(); 
			IlpRepresentationNode clone = (IlpRepresentationNode)entry.getValue();
			IlpRepresentationNode parent = original.getParent();						
			if (parent != null) {
				// A parent that was not duplicated becomes null here, so that clone is added as a
				// root object. For example, copying a child without its parent places the copy at
				// the root.
				parent = (IlpRepresentationNode)map.get(parent);
			}
			if (parent == null) {
				m.addRootObject(clone);
			} else {
				((IlpMutableRepresentationNode)parent).addChildren(new IlpRepresentationNode[] {clone});
			}
		}
		getGraphView().setCloneExpansionState(map);
		if (m instanceof IlvBatchable)
			((IlvBatchable)m).endBatch();
	}

	/**
	 * Remove interactor link to object
	 * @param obj the object
	 */
	public void removeObjectInteractors(IlpRepresentationObject obj) {
		super.removeObjectInteractors(obj);
		// The map exists only after getCompleteObjectInteractor has run once, so it may still be
		// null here.
		if (objectInteractors != null) {
			objectInteractors.remove(obj);
		}
	}

	/**
	 * One interactor is cached per object in a HashMap that holds it strongly until
	 * removeObjectInteractors is called for that object. The map is created on first use.
	 */
	public IlpObjectInteractor getCompleteObjectInteractor(final IlpRepresentationObject obj) {
		IlpObjectInteractor ioi=null;
		if (objectInteractors == null) {
			objectInteractors = new HashMap();
		}else {
			ioi = (IlpObjectInteractor)objectInteractors.get(obj);
		}
		if (ioi == null) {
			// This interactor has no gestures, key strokes or popup menu, and its setters do
			// nothing. Every event is handed to the graph view for the object it was created for.
			ioi = new IlpObjectInteractor(){
	
				public Action getGestureAction(IlpGesture gesture, int priority) {
					return null;
				}
	
				public void setGestureAction(IlpGesture gesture, int priority, Action action) {
				}
	
				public int getGestureButton(IlpGesture gesture) {
					return 0;
				}
	
				public int getGestureModifiers(IlpGesture gesture) {
					return 0;
				}
	
				public Action getGestureAction(IlpGesture gesture) {
					return null;
				}
	
				public void setGestureAction(IlpGesture gesture, Action action) {
				}
	
				public Action getKeyStrokeAction(KeyStroke key) {
					return null;
				}
	
				public void setKeyStrokeAction(KeyStroke key, Action action) {
				}
	
				public IlpPopupMenuFactory getPopupMenuFactory() {
					return null;
				}
	
				public void setPopupMenuFactory(IlpPopupMenuFactory factory) {
				}
	
				public boolean processEvent(IlpInteractionContext icontext,	AWTEvent event) {
					return getGraphView().dispatchToViewObject(icontext, event, obj);
				}
			
			}; 
			objectInteractors.put(obj, ioi);
		}
		return ioi;
	}

	public IlpInteractionState getObjectInteractionState(IlpObjectInteractor ioi, IlpObjectInteractionContext icontext) {
		IlpRepresentationObject obj = icontext.getRepresentationObject(); 
		IlpInteractionState state = null;
		// States are cached only for the last object touched and its expansion state. Moving to
		// another object, expanding or collapsing it, or losing the weak reference discards all
		// cached states and starts a new map. The WeakHashMap also drops states whose interactor
		// is no longer referenced.
		if ((lastInteractionStates == null)||(lastInteractedObject == null)||(lastInteractedObject.get() != obj)||(lastExpandedState != getGraphView().isExpanded(obj))) {
			lastInteractionStates = new WeakHashMap<IlpObjectInteractor, IlpInteractionState>();
			lastInteractedObject = new WeakReference<IlpRepresentationObject>(obj);
			// The expansion state is recorded with the object so that a later expand or collapse
			// resets the cached states.
			lastExpandedState = getGraphView().isExpanded(obj);
		} else {
			state = (IlpInteractionState)lastInteractionStates.get(ioi);
		}
		if (state == null) {
			state = new IlpInteractionState();
			lastInteractionStates.put(ioi, state);
		}
		return state;
	}

	/**
	 * Returns the default collapsion icon interactor
	 * @return the collapsion icon interactor
	 */
	public IlpObjectInteractor getCollapsionIconInteractor() {
		return collapsionIconInteractor;
	}

	/**
	 * Sets the default collapsion icon interactor
	 * @param ioi the new default collapsion icon interactor
	 */
	public void setCollapsionIconInteractor(IlpObjectInteractor ioi) {
		this.collapsionIconInteractor = ioi;
	}

	/**
	 * Returns the default background collapsion interactor
	 * @return the background collapsion interactor
	 */
	public IlpObjectInteractor getCollapsionBackgroundInteractor() {
		return collapsionBackgroundInteractor;
	}

	/**
	 * Sets the default background collapsion interactor
	 * @param ioi the new default background collapsion interactor
	 */
	public void setCollapsionBackgroundInteractor(IlpObjectInteractor ioi) {
		this.collapsionBackgroundInteractor = ioi;
	}

	/**
	 * Returns the default expansion icon interactor
	 * @return the expansion icon interactor
	 */
	public IlpObjectInteractor getExpansionIconInteractor() {
		return expansionIconInteractor;
	}

	/**
	 * Sets the default expansion icon interactor
	 * @param ioi the new default expansion icon interactor
	 */
	public void setExpansionIconInteractor(IlpObjectInteractor ioi) {
		this.expansionIconInteractor = ioi;
	}

	/**
	 * Returns the default expansion interactor
	 * @return the expansion interactor
	 */
	public IlpObjectInteractor getExpansionInteractor() {
		return expansionInteractor;
	}

	/**
	 * Sets the default expansion interactor
	 * @param ioi the new default expansion interactor
	 */
	public void setExpansionInteractor(IlpObjectInteractor ioi) {
		this.expansionInteractor = ioi;
	}
}
