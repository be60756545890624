package ilog.cpl.graph.action;

import ilog.cpl.graph.IlpGraphController;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.IlpNodeHandler;
import ilog.cpl.graphic.views.action.IlpCreateLinkActionEvent;
import ilog.cpl.model.IlpAttributeGroup;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

/**
 * Action to create a new link. It initializes the originating and targetting
 * nodes and ports of the link.
 * 
 * @see IlpGraphController#createObject(Class, IlpAttributeGroup, Map, IlpPosition)
 */
public class IlpCreateLinkAction extends IlpCreateObjectAction {
	/**
	 * Creates a new action instance for the specified object class.
	 * 
	 * @param objectClass
	 *            object class
	 * @see IlpCreateObjectAction#IlpCreateObjectAction(Class)
	 * @see #OBJECT_ID_PROPERTY
	 * @see IlpGraphController#createObject(Class, IlpAttributeGroup, Map, IlpPosition)
	 */
	public IlpCreateLinkAction(Class objectClass) {
		super(objectClass);
	}

	/**
	 * Returns the type (attribute group) under which the new link will be created. In this implementation, this value
	 * is "ilog.tgo.model.IltLink". Subclasses may override this to define other behaviors.
	 */
	protected IlpAttributeGroup getLinkAttributeGroup(IlpCreateLinkActionEvent event) {
		// The group is looked up by name in the view's class manager. Subclasses override this to
		// create links under another group.
		return ((IlpGraphView) event.getView()).getContext().getClassManager().getClass("ilog.tgo.model.IltLink");
	}

	/**
	 * Performs the specified action. It creates the object under the attribute group returned by
	 * <code>getLinkAttributeGroup</code> with the class returned by <code>getRepresentationObjectClass</code>,
	 * and stores it under <code>OBJECT_ID_PROPERTY</code>.
	 * 
	 * @see #getLinkAttributeGroup(IlpCreateLinkActionEvent)
	 * @see IlpCreateObjectAction#getRepresentationObjectClass()
	 */
	public void actionPerformed(ActionEvent evt) {
		if (evt instanceof IlpCreateLinkActionEvent) {
			IlpCreateLinkActionEvent event = (IlpCreateLinkActionEvent) evt;
			IlpGraphController controller = (IlpGraphController) ((IlpGraphView) event.getView()).getController();
			IlpAttributeGroup attributeGroup = getLinkAttributeGroup(event);

			// All four endpoint keys are always put. HashMap accepts null values, so a null node
			// or port from the event is passed on as a null entry, not left out.
			Map values = new HashMap();
			values.put(IlpNodeHandler.LINK_FROM_NODE, event.getFromNode());
			values.put(IlpNodeHandler.LINK_TO_NODE, event.getToNode());
			values.put(IlpNodeHandler.LINK_FROM_PORT, event.getFromPort());
			values.put(IlpNodeHandler.LINK_TO_PORT, event.getToPort());

			// Links are placed at the event's new position, while nodes use the target position.
			Object object = controller.createObject(getRepresentationObjectClass(), attributeGroup, values, event.getNewPosition());
			// Stored after every call, so a result from an earlier run is replaced; AbstractAction
			// fires a property change for OBJECT_ID to its listeners.
			this.putValue(OBJECT_ID_PROPERTY, object);
		} else
			throw new IllegalArgumentException("wrong event type passed to IlpCreateLinkAction");
	}
}
