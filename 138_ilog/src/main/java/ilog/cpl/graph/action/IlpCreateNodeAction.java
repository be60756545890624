package ilog.cpl.graph.action;

import ilog.cpl.graph.IlpGraphController;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.views.action.IlpCreateNodeActionEvent;
import ilog.cpl.model.IlpAttributeGroup;

import java.awt.event.ActionEvent;

/**
 * Simple implementation of the creation of a new node. By default a new node is created for \"null\" type (no attribute
 * group). Subclasses may override <code>getNodeAttributeGroup</code> to define other behaviors.
 * 
 * @see #getNodeAttributeGroup(IlpCreateNodeActionEvent)
 */
public class IlpCreateNodeAction extends IlpCreateObjectAction {
	/**
	 * Creates a new action instance for the specified object class.
	 * 
	 * @param objectClass
	 *            object class
	 * @see IlpCreateObjectAction#IlpCreateObjectAction(Class)
	 * @see #OBJECT_ID_PROPERTY
	 * @see IlpGraphController#createObject(Class, IlpAttributeGroup, Map, IlpPosition)
	 */
	public IlpCreateNodeAction(Class objectClass) {
		super(objectClass);
	}

	/**
	 * Returns the type (attribute group) under which the new node will be created. In this implementation, this value
	 * is null. Subclasses may override this to define other behaviors.
	 */
	protected IlpAttributeGroup getNodeAttributeGroup(IlpCreateNodeActionEvent event) {
		// Returning null creates the node with no attribute group. The group actions override this
		// to name a group in the class manager.
		return null;
	}

	/**
	 * Performs the specified action. It creates the object under the attribute group returned by
	 * <code>getNodeAttributeGroup</code> at the target position of the event with the class returned by
	 * <code>getRepresentationObjectClass</code>, and stores it under <code>OBJECT_ID_PROPERTY</code>.
	 * 
	 * @see #getNodeAttributeGroup(IlpCreateNodeActionEvent)
	 * @see IlpCreateObjectAction#getRepresentationObjectClass()
	 */
	public void actionPerformed(ActionEvent evt) {
		if (evt instanceof IlpCreateNodeActionEvent) {
			IlpCreateNodeActionEvent event = (IlpCreateNodeActionEvent) evt;
			// The view must be an IlpGraphView with an IlpGraphController, or a ClassCastException
			// is thrown.
			IlpGraphController controller = (IlpGraphController) ((IlpGraphView) event.getView()).getController();
			IlpAttributeGroup attributeGroup = getNodeAttributeGroup(event);
			// Nodes start with no initial values: null is passed, not an empty map, so the
			// controller must accept a null values map.
			Object object = controller.createObject(getRepresentationObjectClass(), attributeGroup, null, event.getTargetPosition());
			// Overwrites any earlier result, and AbstractAction fires a property change for
			// OBJECT_ID.
			this.putValue(OBJECT_ID_PROPERTY, object);
		} else
			throw new IllegalArgumentException("wrong event type passed to IlpCreateNodeAction");
	}
}
