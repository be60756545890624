package ilog.cpl.graph.action;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Base class for <code>Action</code>s used to create objects.
 * <p>
 * The action object created by this implementation uses the property
 * <code>OBJECT_ID_PROPERTY</code> to give access to the representation object
 * created during the action processing.
 * 
 * @see #OBJECT_ID_PROPERTY
 */
public abstract class IlpCreateObjectAction extends AbstractAction implements Action {
	/** Returned object key to access the representation object */
	public static final String OBJECT_ID_PROPERTY = "OBJECT_ID";

	/** Class used for creating the representation object */
	private Class objectClass;

	/**
	 * Creates a new instance of this action instance for the specified object
	 * class.
	 * 
	 * @param objectClass
	 *            object class
	 */
	public IlpCreateObjectAction(Class objectClass) {
		// The class is stored as given and not checked for null. Subclasses pass it unchanged to
		// createObject.
		this.objectClass = objectClass;
	}

	/**
	 * Returns the class of the object that this creates.
	 */
	protected Class getRepresentationObjectClass() {
		// No setter exists, so the class stays fixed for the life of the action.
		return objectClass;
	}
}
