package ilog.cpl.graph;

import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.container.IlpMutableRepresentationLink;
import ilog.cpl.model.container.IlpMutableRepresentationNode;
import ilog.cpl.model.container.IlpRepresentationNode;
import ilog.tgo.model.IltAbstractLink;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;

import javax.swing.JComponent;

/**
 * This class is an abstract implementation of the IlpGraphHandler interface.
 *
 * It allows to implement handlers directly acting on the graph.
 */
public abstract class IlpGraphHandlerWithoutDataSource extends
		IlpAbstractGraphHandler {

	/**
	 * Builds a new IlpGraphHandlerWithoutDataSource on the given controller.
	 * When a component is given, its "controller" property changes are
	 * tracked to keep this handler up to date.
	 */
	protected IlpGraphHandlerWithoutDataSource(
		IlpGraphController controller,
		JComponent component)
	{
		super(controller);
		// The component is optional; without one, controller changes are not tracked.
		if(null != component)
			component.addPropertyChangeListener(new MVCChangeListener(this));
	}

	/**
	 * Creates a RepresentationObject with given RepresentationObject class, 
	 * given attribute, and location in the GraphView, and adds it as a
	 * root object of the graph model.
	 * 
	 * @param representationObjectClass Gives the class of the
	 * RepresentationObject.
	 * @param attributeGroup The attribute group.
	 * @param additionalAttributes Dictionary of additional attributes. 
	 * It may be null.
	 * @param position The geometrical position. It may be null.
	 * @return the identifier of the business object of the created
	 * RepresentationObject, or null.
	 */
	public Object handleCreateObject(Class representationObjectClass,
			IlpAttributeGroup attributeGroup,
			Map additionalAttributes,
			IlpPosition position)
	{
		IlpRepresentationObject node =
			createNode(representationObjectClass, 
					   attributeGroup, 
					   additionalAttributes,
					   position);
		if(node != null) {
			getGraphModel().addRootObject(node);
			// The identifier is returned only when the node carries a business object. The node is
			// added as a root in both cases.
			return node.getIlpObject() != null ?
					node.getIlpObject().getIdentifier() :
					null;
		}
		else
			return null;
	}
	 
	IlpRepresentationNode createNode(Class representationObjectClass,
            IlpAttributeGroup attributeGroup, 
            Map additionalAttributeMap,
            IlpPosition position) {
		IlpRepresentationNode node = null;
		// When a business object is created, the node class needs a public constructor taking
		// IlpObject; otherwise it needs one taking IlpAttributeGroup.
		IlpObject obj =
			createObject(representationObjectClass,
					     attributeGroup,
					     additionalAttributeMap,
					     createObjectId(representationObjectClass,
					    		 		attributeGroup,           
					    		 		additionalAttributeMap));
		if(obj != null) {
			try {
				// getConstructor finds only public constructors whose parameter type is exactly
				// the one given.
				Constructor c = representationObjectClass.getConstructor(
						new Class[] {IlpObject.class});
				node = (IlpRepresentationNode)c.newInstance(new Object[] {obj});
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				return null;
			} catch (InstantiationException e) {
				e.printStackTrace();
				return null;
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				return null;
			} catch (InvocationTargetException e) {
				// Prints the exception thrown by the constructor itself rather than the reflection
				// wrapper.
				e.getTargetException().printStackTrace();
				return null;
			}
		} else {
			try {
				Constructor c = representationObjectClass.getConstructor(
						new Class[] {IlpAttributeGroup.class});
				node = (IlpRepresentationNode)c.newInstance(new Object[] {attributeGroup});
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				return null;
			} catch (InstantiationException e) {
				e.printStackTrace();
				return null;
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				return null;
			} catch (InvocationTargetException e) {
				e.getTargetException().printStackTrace();
				return null;
			}
		}
		if(node != null) {
	        IlpGraphController c = getGraphController();
	        IlpGraphView gv = c.getGraphView();
			// Link ends are set from Link_fromNode and Link_toNode, and become null when those
			// keys are absent. Ports are set only when present.
			if((additionalAttributeMap != null) && (node instanceof IlpMutableRepresentationLink)) {
	            ((IlpMutableRepresentationLink)node).setFromNode(
	                (IlpRepresentationNode)additionalAttributeMap.get("Link_fromNode"));
	            ((IlpMutableRepresentationLink)node).setToNode(
	                (IlpRepresentationNode)additionalAttributeMap.get("Link_toNode"));
				Object fromPort = additionalAttributeMap.get("Link_fromPort");
				if(fromPort != null)
					gv.getStyle(node).setValue(IltAbstractLink.FromPort, fromPort);
				Object toPort = additionalAttributeMap.get("Link_toPort");
				if(toPort != null)
					gv.getStyle(node).setValue(IltAbstractLink.ToPort, toPort);
	       	}
			// With a null position, the view's own placement is left in effect.
			if(null != position) {
				gv.setPosition(node, position, IlpPositionSource.USER);
			}
        }
		else {
			getHandlerLogger().log(Level.WARNING, "handleCreateObject: unknown representation object class: {0}." +
					" Create object aborted.", new Object[] { representationObjectClass });
		}
		return node;
	}

	/**
	 * Removes RepresentationObject.
	 * 
	 * @param node The collection of the objects to remove.
	 */
	public void handleRemoveObject(Collection node) {
		IlpMutableGraphModel model = getGraphModel();
		startBatch();
        for (Iterator iterator = node.iterator(); iterator.hasNext();) {
            IlpRepresentationNode ro = (IlpRepresentationNode) iterator.next();
			IlpRepresentationNode parent = ro.getParent();
			// A root is removed through the model. A child is removed from its parent, which must
			// be an IlpMutableRepresentationNode.
			if(parent == null) {
				model.removeRootObject(ro);
			}
			else {
				// A negative index means the parent's children list does not contain the object;
				// it is logged and left in place.
				int index = parent.getChildren().indexOf(ro);
				if(index >= 0) {
					((IlpMutableRepresentationNode)parent).removeChildren(new int[] {index}, new IlpRepresentationNode[] {ro});
				}
				else {
					getHandlerLogger().log(Level.WARNING, "handleRemoveObject: object''s parent doesn't recognize its child: {0}", new Object[] { ro });
				}
			}
        }
		endBatch();
	}

	/**
	 * Sets the given attribute values on the RepresentationObject.
	 * 
	 * @param ilpReprentationObject The RepresentationObject to update.
	 * @param additionalAttributes Dictionary of attribute/value pairs.
	 * It may be null.
	 */
	public void handleUpdateObject(
            IlpRepresentationObject ilpReprentationObject,
	        Map additionalAttributes) {
        if (null != additionalAttributes) {
            for (Iterator it = additionalAttributes.entrySet().iterator();
                 it.hasNext(); ) {
                Map.Entry entry = (Map.Entry) it.next();
                ilpReprentationObject.setAttributeValue
                    ((IlpAttribute) entry.getKey(),
                     entry.getValue());
            }
        }
    }


	/**
	 * Clones RepresentationObject and their children, and inserts the
	 * clones through the graph controller.
	 * 
	 * @param selectedStructuredObjectView The collection of 
	 * RepresentationObject to clone
	 */
	public void handleCloneObject(Collection selectedStructuredObjectView) {
        // Maps each original node to its clone, and the whole map goes to the controller in one
        // insertObjects call.
        HashMap clones = new HashMap();
        cloneNodes(selectedStructuredObjectView, clones);
        getGraphController().insertObjects(clones);
	}
    
    void cloneNodes(Collection nodes, Map clones) {
        IlpGraphController controller = getGraphController();
        IlpGraphView gv = controller.getGraphView();
        for(Iterator it = nodes.iterator(); it.hasNext(); ) {
            IlpRepresentationNode ro = (IlpRepresentationNode)it.next();
            // Nodes already cloned are skipped, so a node selected together with its ancestor is
            // cloned once.
            if(clones.get(ro) == null) {
                // Clones keep the original class, attribute group and current view position. No
                // additional attributes are passed, so link ends and ports are not copied.
                clones.put(ro, createNode(ro.getClass(), ro.getAttributeGroup(), null, gv.getPosition(ro)));
                if(!ro.isLeaf())
                    cloneNodes(ro.getChildren(), clones);
            }
        }
    }


	/**
	 * Moves the selection of RepresentationObject.
	 * 
	 * @param selectedRepresentationObject The object to move.
	 * @param newParent The parent of the new object.
	 * @param newBounds The new rectangle the object is to be bound to.
	 */
	public void handleChangeRelationship(
			IlpRepresentationObject selectedRepresentationObject, 
			IlpRepresentationObject newParent,
			IlpPosition newBounds) {
		// newBounds is not used. A null parent makes the object a root of the model.
		if(null == newParent)
			getGraphModel().addRootObject(selectedRepresentationObject);
		else
			((IlpMutableRepresentationNode)newParent).addChild(
					(IlpRepresentationNode)selectedRepresentationObject);
	}

	/**
	 * Changes the position of selected nodes.
	 * @param nodes The map of (node, position) pair
	 */
	public void handleMoveObject(Map nodes) {
        IlpGraphController controller = getGraphController();
        IlpGraphView gv = controller.getGraphView();
        startBatch();
        for (Iterator it = nodes.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			IlpRepresentationNode node = (IlpRepresentationNode) entry.getKey();
			IlpPositionChange change = (IlpPositionChange) entry.getValue();
			// The position source of each change is passed through to the view.
			gv.setPosition(node, change.getPosition(), change.getSource());
		}
		endBatch();
	}
	
	/**
	 * Expands inner nodes.
	 */
	public void handleExpandObject(IlpRepresentationObject object) {
        IlpGraphController controller = getGraphController();
        IlpGraphView gv = controller.getGraphView();
        gv.expandObject(object);
	}
	
	/**
	 * Collapses the inner nodes.
	 */
	public void handleCollapseObject(IlpRepresentationObject object) {
        IlpGraphController controller = getGraphController();
        IlpGraphView gv = controller.getGraphView();
        gv.collapseObject(object);
	}

	/**
	 * Does nothing.
	 */
    public void handleLoad(URL location) {
    }

    
	/**
	 * Keeps the handler's controller in sync with the "controller"
	 * property of a component.
	 */
	private static class MVCChangeListener implements PropertyChangeListener {
		
	    /**
	     * The handler to reference.
	     * Use a WeakReference to avoid referral loop. 
	     */
	    protected WeakReference handlerRef;
	    
	    /**
	     * Constructs a listener holding a weak
	     * reference to the given handler.
	     */
	    public MVCChangeListener(IlpGraphHandlerWithoutDataSource handler) {
	    	handlerRef = new WeakReference(handler);
	    }
	    
	    /**
	     * Implements PropertyChangeListener.propertyChange.
	     */
	    public void propertyChange(PropertyChangeEvent event) {
	    	// Only controller changes are tracked here; model and view come from the controller.
	    	if (event.getPropertyName().equals("controller")) {
	    		IlpAbstractGraphHandler handler =
		    		(IlpGraphHandlerWithoutDataSource) handlerRef.get();
		    	if (handler != null)
		    		handler.setGraphController((IlpGraphController)event.getNewValue());
	    	}
	    }
	}
}
