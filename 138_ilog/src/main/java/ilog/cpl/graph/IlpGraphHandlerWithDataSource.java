package ilog.cpl.graph;

import ilog.cpl.datasource.IlpDefaultDataSource;
import ilog.cpl.datasource.IlpMutableDataSource;
import ilog.cpl.datasource.structure.IlpChild;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpDefaultClass;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.container.IlpRepresentationNode;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.cpl.util.IlpDirection;
import ilog.cpl.util.IlpFilter;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltShelfItem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

/**
 * This class is an abstract implementation of the IlpGraphHandler interface.
 * 
 * It allows to implement handler immediately acting on business objects
 * though a data source, or handler acting both on nodes and
 * business objects depending on their representation.
 * 
 */
public abstract class IlpGraphHandlerWithDataSource
	extends IlpAbstractGraphHandler {
	
	private IlpMutableGraphModel graphModel;
	private IlpGraphView graphView;
    private IlpAbstractNodeAdapter adapter;
	private IlpMutableDataSource dataSource;
	private IlpGraphHandlerWithoutDataSource simpleHandler;
	private boolean propagatePosition;

	/**
	 * Creates the IlpGraphHandlerWithoutDataSource to which objects without
	 * business object are delegated.
	 */
	protected abstract IlpGraphHandlerWithoutDataSource createSimpleHandler();
	
	/**
	 * Builds a new IlpGraphHandlerWithDataSource on the given graph model,
	 * view, controller, adapter and data source, and creates the simple
	 * delegate handler.
	 * <p>The "model", "view" and "controller" property changes of the
	 * given component are tracked to keep this handler up to date.
	 */	
	protected IlpGraphHandlerWithDataSource(IlpMutableGraphModel model,
			                      IlpGraphView view,
			                      IlpGraphController controller, 
			                      IlpAbstractNodeAdapter adapter, 
			                      IlpMutableDataSource dataSource, 
			                      JComponent component) {
		// The listener is added only after initialize, so property events can never reach a
		// handler whose fields are still unset.
		super(controller);
		initialize(model, view, adapter, dataSource);
		component.addPropertyChangeListener(new MVCChangeListener(this));
	}

	/**  
	 * Builds a new IlpGraphHandlerWithDataSource on the given graph model,
	 * view, controller, adapter and data source, and creates the simple
	 * delegate handler.
	 */
	public IlpGraphHandlerWithDataSource(IlpMutableGraphModel model,
			                      IlpGraphView view,
			                      IlpGraphController controller, 
			                      IlpAbstractNodeAdapter adapter, 
			                      IlpMutableDataSource dataSource) {
		super(controller);
		initialize(model, view, adapter, dataSource);
	}

	void initialize(IlpMutableGraphModel graphModel,
			        IlpGraphView graphView,
			        IlpAbstractNodeAdapter adapter,
			        IlpMutableDataSource dataSource) {
		this.graphModel = graphModel;
		this.graphView = graphView;
		this.adapter = adapter;
		this.dataSource = dataSource;
		propagatePosition = true;
		// Called while the constructor is still running, so an override of createSimpleHandler
		// runs before the subclass's own field initializers and must not rely on them.
		simpleHandler = createSimpleHandler();

		// A mismatch between the adapter's data source and the handler's data source is only
		// logged at FINE; construction goes on with both.
		if(this.adapter.getDataSource() != this.dataSource) {
			getHandlerLogger().log(
					Level.FINE, 
					"adapter and handler are connected to different data sources: {0} and {1}", 
					new Object[] { this.adapter.getDataSource(), this.dataSource});
		}

		// Registers the handler's position attribute for the default class, as findIlpClass does
		// for each class it creates, so the adapter knows where positions are stored.
		this.adapter.setPositionAttribute(getDefaultClass(), positionAttribute);
	}
	
	/** 
	 * Returns the graph model of this handler.
	 */
	@Override
	public IlpMutableGraphModel getGraphModel()  { return graphModel;}
	
	/** 
	 * Sets the graph model for this handler. This is typically
	 * done internally by this class.
	 * @param graphModel The graph model.
	 * @see #getGraphModel()
	 */
	protected void setGraphModel(IlpMutableGraphModel graphModel) {
		this.graphModel = graphModel;
	}
	
	/**
	 * Returns the graph view for this handler.
	 */
	public IlpGraphView getGraphView() { return graphView;}

	/** 
	 * Sets the graph view for this handler. This is typically
	 * done internally by this class.
	 * @param graphView The graph view.
	 * @see #getGraphView()
	 */
	protected void setGraphView(IlpGraphView graphView) {
		this.graphView = graphView;
	}

	/**
	 * Sets the graph controller linked to this handler and to the
	 * simple delegate handler. This is typically done internally by
	 * this class.
	 * @param graphController The graph controller.
	 * @see IlpGraphController
	 */
	@Override
	protected void setGraphController(IlpGraphController graphController) {
		super.setGraphController(graphController);
		simpleHandler.setGraphController(graphController);
	}

	/**
     * Returns the data source.
     */
    public IlpMutableDataSource getDataSource() {
        return dataSource;
    }

    /**
     * Sets the data source.
     */
	public void setDataSource(IlpMutableDataSource dataSource) {
		this.dataSource = dataSource;
	}
	
    /**
     * Returns the adapter.
     */    
    public IlpAbstractNodeAdapter getAdapter() {
        return adapter;
    }
	
	/**
	 * Creates a business object, adds it to the data source and stores
	 * a temporary representation object for it in the adapter.
	 * 
	 * Returns the identifier of the created object, or null when the
	 * business object could not be created.
	 */
	public Object handleCreateObject(
		   Class representationObjectClass,
		   IlpAttributeGroup representationObjectClass1,           
		   Map additionalAttributeMap, 
		   IlpPosition position) {

        final Logger handlerLogger = getHandlerLogger();
        // The identifier is created before the object. The filter below matches on it with
        // id.equals, so it must not be null.
        final Object id = createObjectId(representationObjectClass, 
        		                         representationObjectClass1,           
        		                         additionalAttributeMap);
        final IlpObject ilpObject = 
        	createObject(representationObjectClass, 
        			     representationObjectClass1,           
        			     additionalAttributeMap, id);
        // When no business object can be made, nothing is added to the data source and no
        // temporary node is stored.
        if(ilpObject == null) {
            handlerLogger.log(Level.FINE, "Failed to create business object");
        	return null;
        }

        // The node gets a null position here; the position is applied further down, either to the
        // business object or to the view.
        final IlpRepresentationNode node=
        	simpleHandler.createNode(representationObjectClass,
        			                 representationObjectClass1,
        			                 additionalAttributeMap, null);
        // Registered before the object is added at line 245. The filter casts each candidate to
        // IlpObject and accepts it only when its identifier equals id.
        adapter.storeTemporaryRepresentationObject(node, null, new IlpFilter() {
			@Override
			public boolean accept(Object object) {
				return id.equals(((IlpObject)object).getIdentifier());
			}
        });
        
		if(position != null) {
			if(propagatePositionToDataSource(ilpObject, IlpPositionSource.USER)) {
				IlpAttribute so = adapter.getPositionAttribute(ilpObject);
				if(handlerLogger.isLoggable(Level.FINE))
					handlerLogger.log(Level.FINE, 
							"setting position on BO attribute: {0}, attribute {1}, value {2}", 
							new Object[] { ilpObject, so, position });
				// When the business object has no position attribute, the position is dropped and
				// the view is not used as a fallback.
				if(so != null)
					ilpObject.setAttributeValue(so, position);
			} else {
				if(handlerLogger.isLoggable(Level.FINE))
					handlerLogger.log(Level.FINE, 
							"setting position on BO style: {0}", 
							new Object[] { ilpObject });
				graphView.setPosition(node, position, IlpPositionSource.USER);
			}
		}

        // Port values under Link_fromPort and Link_toPort go to the style of the business object.
        // Absent or null entries are skipped.
        if(additionalAttributeMap != null) {
			Object fromPort = additionalAttributeMap.get("Link_fromPort");
			if(fromPort != null)
				graphView.getStyleManager().getStyle(ilpObject).setValue(IltAbstractLink.FromPort, fromPort);
			Object toPort = additionalAttributeMap.get("Link_toPort");
			if(toPort != null)
				graphView.getStyleManager().getStyle(ilpObject).setValue(IltAbstractLink.ToPort, toPort);
       	}
		
        // Added only after position and ports are set, so the object enters the data source with
        // them.
        dataSource.addObject(ilpObject);
        
        // register the link and attach it to the closest common ancestor of its end nodes
        if(dataSource instanceof IlpDefaultDataSource) {
        	if(additionalAttributeMap != null) {
		        // The Link_fromNode and Link_toNode values must be IlpRepresentationNode
		        // instances, or the cast fails.
		        IlpRepresentationObject nodeFrom = (IlpRepresentationNode) 
		            additionalAttributeMap.get("Link_fromNode");
		        if((nodeFrom != null) && (nodeFrom.getIlpObject() != null)) {
			        IlpRepresentationObject nodeTo = (IlpRepresentationNode) 
			            additionalAttributeMap.get("Link_toNode");
			        if((nodeTo != null) && (nodeTo.getIlpObject() != null)) {

			        	((IlpDefaultDataSource)dataSource).setLink(
			        			ilpObject.getIdentifier(), 
			        			nodeFrom.getIlpObject(), 
			        			nodeTo.getIlpObject());
			        	
			        	IlpObject fromParent = nodeFrom.getIlpObject();
			        	IlpObject toParent = nodeTo.getIlpObject();
			        	
			        	// Counts the data-source ancestors of the from end, stopping at the first
			        	// missing child interface, parent or object. Example: port under card
			        	// under shelf under root gives 3.
			        	int fromLength = 0;
			        	IlpObject temp = fromParent;
			        	while(true) {
				        	IlpChild child = dataSource.getChildInterface(temp);
				        	if(child == null)
				        		break;
				        	Object parent = child.getParent(temp);
				        	if(parent == null)
				        		break;
				        	IlpObject xp = dataSource.getObject(parent);
				        	if(xp == null)
				        		break;
				        	fromLength++;
				        	temp = xp;
			        	}
			        	
			        	int toLength = 0;
			        	temp = toParent;
			        	while(true) {
				        	IlpChild child = dataSource.getChildInterface(temp);
				        	if(child == null)
				        		break;
				        	Object parent = child.getParent(temp);
				        	if(parent == null)
				        		break;
				        	IlpObject xp = dataSource.getObject(parent);
				        	if(xp == null)
				        		break;
				        	toLength++;
				        	temp = xp;
			        	}
			        	
			        	// If either end has no ancestor, the link is registered but gets no
			        	// parent.
			        	if((fromLength > 0) && (toLength > 0)) {
			        		// l is the smaller depth. The deeper end climbs until both are l
			        		// levels above their roots. Example: depths 3 and 1 make the from side
			        		// climb 2 steps.
			        		int l = fromLength > toLength ? toLength : fromLength;
			        		for(int i = fromLength; i > l; i--)
			        			fromParent = dataSource.getObject(dataSource.getChildInterface(fromParent).getParent(fromParent));
			        		for(int i = toLength; i > l; i--)
			        			toParent = dataSource.getObject(dataSource.getChildInterface(toParent).getParent(toParent));
			        		// Both sides climb in lockstep until they reach the same instance
			        		// (compared with ==). The end objects themselves count, so a link to
			        		// an enclosing node is attached to that node. If the roots differ once
			        		// l reaches 0, the link gets no parent.
			        		while(true) {
			        			if(fromParent == toParent) {
			        				break;
			        			}
			        			if(l <= 0) {
			        				fromParent = null;
			        				toParent = null;
			        				break;
			        			}
			        			fromParent = dataSource.getObject(dataSource.getChildInterface(fromParent).getParent(fromParent));
			        			toParent = dataSource.getObject(dataSource.getChildInterface(toParent).getParent(toParent));
			        			l--;
			        		}
			        		if(fromParent != null) {
			                    ((IlpDefaultDataSource)dataSource).setParent(ilpObject, fromParent);
			        		}
			        	}
			        }
		        }
        	}
        }
        return id;
	}
	

	/**
	 * Removes RepresentationObject.
	 * Objects with a business object identifier are removed from the
	 * data source, the others through the simple handler.
	 */
	public void handleRemoveObject(Collection selection) {
		// Style updates, data-source removals and simple-handler removals share one batch, and
		// endBatch runs even if a removal throws.
		startBatch();
		try {
			List idsToDelete = new ArrayList();
			List objsToDelete = new ArrayList();
			Iterator it = selection.iterator();
			while(it.hasNext()) {
				// Every element of the selection must be an IlpRepresentationNode.
				IlpRepresentationNode node = (IlpRepresentationNode)it.next();
				if((node.getIlpObject() != null) &&
						node.getIlpObject().getIdentifier() != null) {
                    // Nodes with an identifier are marked as pending validation before the data
                    // source removes their business objects.
                    graphView.getStyleManager().getStyle(node).setBoolean(IlpObjectKeys.IsValidationPending, true);
					idsToDelete.add(node.getIlpObject().getIdentifier());
				}
				else
					objsToDelete.add(node);
			}
			
			// All identified objects are removed in a single data-source call; the others go to
			// the simple handler in one call.
			if(!idsToDelete.isEmpty())
				dataSource.removeObjects(idsToDelete, true);
			
			if(!objsToDelete.isEmpty())
				simpleHandler.handleRemoveObject(objsToDelete);
		} finally {
			endBatch();
		}
	}

	/**
	 * Sets the given attribute values on the business object of the
	 * representation object, or delegates to the simple handler when
	 * there is no business object.
	 */
	public void handleUpdateObject(
            IlpRepresentationObject ilpReprentationObject,
	        Map modificationsMap) {
        IlpObject ilpObject = ilpReprentationObject.getIlpObject();
        // With a business object but a null map, nothing is changed and nothing is delegated.
        if(ilpObject != null) {
        	IlpAttributeValueHolder abo = 
                ilpObject;
            if(modificationsMap != null) {
	            Iterator it = modificationsMap.entrySet().iterator();
	            while(it.hasNext()) {
	            	Map.Entry entry = (Map.Entry)it.next();
		            abo.setAttributeValue(
		            		(IlpAttribute)entry.getKey(), 
		            		entry.getValue());
	            }
	        }
        }
        else
        	simpleHandler.handleUpdateObject(ilpReprentationObject,
        			modificationsMap);
	}


	/**
	 * Does nothing.
	 */
	public void handleCloneObject(Collection selection) {
	}


	/**
	 * Changes the parent of the given RepresentationObject.
	 */
	public void handleChangeRelationship(
			IlpRepresentationObject object, 
			IlpRepresentationObject parent,
			IlpPosition bounds) {
        // Deselection happens before, and outside, the batch.
        getGraphView().removeSelectionRepresentationObject(object);
		startBatch();
		try {
			IlpObject obj = (object==null)?null:(object).getIlpObject();
			IlpObject parentObj = null;
			// With no new parent, the object goes to the data-source parent of the business object
			// of its topmost graph ancestor, one level above what the graph shows as root.
			if(parent == null) {
				IlpObject top = findRoot(object);
				IlpChild child = dataSource.getChildInterface(top);
				if(child != null)
					parentObj = dataSource.getObject(child.getParent(top));
			}
			else
				parentObj = (parent).getIlpObject();
			// When there is no business object or no position attribute, the simple handler
			// applies the change to the representation objects.
			if(!reparent(obj, parentObj, bounds))
				simpleHandler.handleChangeRelationship(object, parent, bounds);
		} finally {
			endBatch();
		}
	}

	/**
	 * Sets the parent of the business object in the data source and
	 * resets its position attribute to the given bounds. Returns false
	 * when the object is null or has no position attribute.
	 */
	private boolean reparent(IlpObject obj, IlpObject parent, IlpPosition bounds) {
		if(obj != null) {
			IlpAttribute positionAttribute = adapter.getPositionAttribute(obj);
			if(positionAttribute != null) {
	            // The attribute is cleared before the parent changes. For non-null bounds, this
	            // makes the assignment at line 447 always replace a null.
	            obj.setAttributeValue(positionAttribute, null);
				dataSource.setParent(obj.getIdentifier(), parent);
				
				// rotate the bounds of horizontally oriented shelf items
				if((obj instanceof IltShelfItem) && (bounds instanceof IlpRect)) {
					IlpDirection direction = (IlpDirection)obj.getAttributeValue(IltShelfItem.DirectionAttribute);
					if((direction == IlpDirection.Left) || (direction == IlpDirection.Right)) {
						IlpRect r = (IlpRect)bounds;
						// Swaps width and height around the same centre. The given rectangle is
						// changed in place. Example: x=0, y=0, w=40, h=10 becomes x=15, y=-15,
						// w=10, h=40, with the centre still at (20,5).
						r.x += (r.width/2 - r.height/2);
						r.y += (r.height/2 - r.width/2);
						float f = r.width;
						r.width = r.height;
						r.height = f;
					}
				}
				
				obj.setAttributeValue(positionAttribute, bounds);
				
	            IlpRepresentationObject ro = adapter.getRepresentationObject(obj);
				graphView.setPosition(ro, null, null);
				return true;
				
			}
		}
		return false;
	}
	
	/**
	 * Hook consulted for each object and position source. The default ignores both and returns the
	 * flag set by setPropagatePositionToDataSource.
	 */
	protected boolean propagatePositionToDataSource(IlpObject obj, IlpPositionSource source) {
		return propagatePosition;
	}
	
	/**
	 * Sets whether positions are stored in the data source.
	 * Override propagatePositionToDataSource for more control.
	 */
	public void setPropagatePositionToDataSource(boolean propagate) {
		propagatePosition = propagate;
	}
	
	/**
	 * Changes the position of selected nodes.
	 */
	public void handleMoveObject(Map nodes) {
		Logger handlerLogger = getHandlerLogger();

		startBatch();
		try {
			Map simpleHandlerNodes = new HashMap();
			Iterator it = nodes.entrySet().iterator();
			while(it.hasNext()) {
				Map.Entry entry = (Map.Entry)it.next();
				IlpRepresentationNode node = (IlpRepresentationNode)entry.getKey();
				IlpPositionChange change = (IlpPositionChange)entry.getValue();
				// The decision is made per entry. Entries that fail it are collected and sent to
				// the simple handler in one call.
				if((node.getIlpObject() != null) && propagatePositionToDataSource(node.getIlpObject(), change.getSource())) {
					IlpObject obj = node.getIlpObject();
					IlpAttribute so = adapter.getPositionAttribute(obj);
					IlpPosition bounds = change.getPosition();
					if(handlerLogger.isLoggable(Level.FINE))
						handlerLogger.log(Level.FINE, 
								"setting position on BO attribute: {0}, attribute {1}, value {2}", 
								new Object[] { obj, so, bounds });
					// With no position attribute, the move is neither stored nor delegated.
					if(so != null) {
						Object o = obj.getAttributeValue(so);
						// An equal value is skipped to avoid a redundant attribute change.
						// VALUE_NOT_SET is always overwritten, even when it equals bounds.
						if(o != IlpAttributeValueHolder.VALUE_NOT_SET &&
						   (o != null ? o.equals(bounds) : bounds == null)) continue;
						obj.setAttributeValue(so, bounds);
					}
				} else {
					if(handlerLogger.isLoggable(Level.FINE))
						handlerLogger.log(Level.FINE, 
								"setting position on RO: {0}", 
								new Object[] { node });
					simpleHandlerNodes.put(node, change);
				}
			}
			if(!simpleHandlerNodes.isEmpty())
				simpleHandler.handleMoveObject(simpleHandlerNodes);
		} finally {
			endBatch();
		}
	}

	/**
	 * Expands inner nodes.
	 */
	public void handleExpandObject(IlpRepresentationObject object) {
		simpleHandler.handleExpandObject(object);
	}
	
	/**
	 * Collapses the  inner nodes.
	 */
	public void handleCollapseObject(IlpRepresentationObject object) {
		simpleHandler.handleCollapseObject(object);
	}
	
	/**
	 * Delegates loading to the simple handler.
	 */
	public void handleLoad(URL url) {
		simpleHandler.handleLoad(url);
	}

	/**
	 * Returns the business object of the topmost ancestor of the given node.
	 */
	IlpObject findRoot(IlpRepresentationObject object) {
		// Only nodes are handled; any other object gives null. The node's own parent is read
		// first, so the node must have a parent.
		if (object instanceof IlpRepresentationNode) {
			IlpRepresentationNode parent = 	
				((IlpRepresentationNode)object).getParent();
			while (null != parent.getParent()) {
				parent = parent.getParent();
			}
			return parent.getIlpObject();
		}
		return null;
	}	

	@Override
	protected IlpClass findIlpClass(Class representationObjectClass, IlpAttributeGroup attributeGroup) {
		// An IlpClass is used as is, and a null group maps to the default class. Otherwise the
		// class is looked up by name, and the first class made for a name is reused for later
		// groups with that name.
		if(attributeGroup instanceof IlpClass)
			return (IlpClass)attributeGroup;
		if(attributeGroup == null)
			return getDefaultClass();
		
        String className = getClassName(attributeGroup);
		IlpClass iac = super.classManager.getClass(className);
		if (iac == null){
			// A new class gets the given group plus the handler's shared attribute group, and the
			// position attribute is registered before the class is published in the class manager.
			iac = new IlpDefaultClass(className);
			((IlpDefaultClass)iac).addAttributeGroup(attributeGroup);
			((IlpDefaultClass)iac).addAttributeGroup(IlpAbstractGraphHandler.attributeGroup);
			adapter.setPositionAttribute(iac, positionAttribute);
			super.classManager.addClass(iac);
		}
		return iac;
	}	


	/**
	 * Keeps the handler's model, view and controller in sync with the
	 * "model", "view" and "controller" properties of a component.
	 */
	private static class MVCChangeListener implements PropertyChangeListener {
		
	    /**
	     * The handler to reference.
	     * Use a WeakReference to avoid referral loop. 
	     */
	    protected WeakReference<IlpGraphHandlerWithDataSource> handlerRef;
	    
	    /**
	     * Constructs a listener holding a weak
	     * reference to the given handler.
	     */
	    public MVCChangeListener(IlpGraphHandlerWithDataSource handler) {
	    	// Once the handler is collected, events are ignored, but this listener stays
	    	// registered on the component.
	    	handlerRef = new WeakReference<>(handler);
	    }
	    
	    /**
	     * Implements PropertyChangeListener.propertyChange.
	     */
	    public void propertyChange(PropertyChangeEvent event) {
	    	// The three checks are independent, and the new value is cast to the type of each
	    	// property.
	    	if (event.getPropertyName().equals("model")) {
		    	IlpGraphHandlerWithDataSource handler =
		    		handlerRef.get();
		    	if (handler != null)
		    		handler.setGraphModel((IlpMutableGraphModel)event.getNewValue());
	    	}
	    	if (event.getPropertyName().equals("view")) {
		    	IlpGraphHandlerWithDataSource handler =
		    		handlerRef.get();
		    	if (handler != null)
		    		handler.setGraphView((IlpGraphView)event.getNewValue());
	    	}
	    	if (event.getPropertyName().equals("controller")) {
		    	IlpGraphHandlerWithDataSource handler =
		    		handlerRef.get();
		    	if (handler != null)
		    		handler.setGraphController((IlpGraphController)event.getNewValue());
	    	}
	    }
	}
}
