package ilog.cpl.sdm.internal;

import ilog.cpl.model.IlpObject;

import java.util.Collection;

/**
 * An interface that IlpSDMModelImpl dispatches its operations to.
 *
 * @see IlpSDMModelImpl
 */
public interface IlpSDMModelCallback {

		/**
		 * Returns all the top-level objects of the model.
		 * 
		 * @return all the objects of the model
		 */
		Collection<IlpObject> sdmGetObjects();

		/**
		 * Returns the children of a parent object. If the parent object is a
		 * link returns the labels associated with the link. Returns the items
		 * of a container if the parent object is a node.
		 * 
		 * @param parent the object for which the children are requested
		 * @return the children of the {@code parent} object
		 * @see IlvSDMModel#getChildren(Object)
		 */
		Collection<IlpObject> sdmGetChildren(IlpObject parent);

		/**
		 * Returns the parent object of an object added as a label to a link. If
		 * the object is not a label returns {@code null}.
		 * 
		 * @param object a label or some other object
		 * @return the parent object of a label or {@code null} if the object is
		 *         not a label
		 * @see IlvSDMModel#getParent(Object)
		 */
		Object sdmGetParent(IlpObject object);

		/**
		 * Returns whether an object is a link or not.
		 * 
		 * @param object the object to check
		 * @return {@code true} if the object is a link; {@code false} otherwise
		 * @see IlvSDMModel#isLink(Object)
		 */
		boolean sdmIsLink(IlpObject object);

		/**
		 * Returns the source of a link.
		 * 
		 * @param link a link
		 * @return the origin (from) of the link
		 * @see IlvSDMModel#getFrom(Object)
		 */
		Object sdmGetFrom(IlpObject link);

		/**
		 * Returns the destination of a link.
		 * 
		 * @param link a link
		 * @return the destination (to) of the link
		 * @see IlvSDMModel#getTo(Object)
		 */
		Object sdmGetTo(IlpObject link);

		/**
		 * Returns an existing object by its unique identifier if it exists.
		 * 
		 * @param id the unique string id of the desired object
		 * @return the object found or {@code null} if not found
		 * @see IlvSDMModel#getObject(String)
		 */
		Object sdmGetObject(String id);

		/**
		 * Returns the value of a property for an object.
		 * 
		 * @param object the object collected for which to retrieve a property
		 * @param property the name of the property to collect
		 * @return the value of the property or {@code null} if there is no such
		 *         property for the requested object
		 * @see IlvSDMModel#getObjectProperty(Object, String)
		 */
		Object sdmGetObjectProperty(IlpObject object, String property);

		/**
		 * Returns the names of the properties that exist for an object.
		 * 
		 * @param object the object collected for which to retrieve the property
		 *            names
		 * @return the list of property names or {@code null} if the object has
		 *         no property
		 * @see IlvSDMModel#getObjectPropertyNames(Object)
		 */
		String[] sdmGetObjectPropertyNames(IlpObject object);

		// IlvEditableSDMModel interface
		/**
		 * Adds a new object to the model.
		 * <p>
		 * If the object to add is a label, it must be added after the link has
		 * been added to the model. If it is a node, it can be added before its
		 * child objects are added. If it is a link, its origin and destination
		 * nodes must have been added first to the model.
		 * </p>
		 * 
		 * @param object the object to add to the model
		 * @param parent the parent object if the added object is a label on a link (can be {@code null})
		 * @param position specifies the desired position of the new object
		 *                         (either an {@code IlvRect} or {@code IlvGraphic} {@code Object} for nodes and labels, or an {@code IlvPoint}
		 *                         {@code Object} for nodes (can be {@code null})
		 * @see IlvEditableSDMModel#addObject(Object, Object, Object)
		 * @see #sdmRemoveObject(IlpObject)
		 */
		void sdmAddObject(IlpObject object, IlpObject parent, Object position);

		/**
		 * Removes an object from the model.
		 *
		 * If the object supports children, these children are removed first. If
		 * the object to remove is a label, it is removed before the label to
		 * which it is attached. If a node is removed, all its children are
		 * removed as well. Et last, if the object to remove is a node, all its
		 * connected links and their children are removed.
		 * 
		 * @param object the object to remove from the model
		 * @see IlvEditableSDMModel#removeObject(Object)
		 * @see #sdmAddObject(IlpObject, IlpObject, Object)
		 */
		void sdmRemoveObject(IlpObject object);

		/**
		 * Sets the value of the specified property for an object.
		 * 
		 * @param object the object for which to set the property value
		 * @param property the name of the property
		 * @param value the new value of the property
		 * @see IlvEditableSDMModel#setObjectProperty(Object, String, Object)
		 */
		void sdmSetObjectProperty(IlpObject object, String property,
															Object value);

		/**
		 * Creates and returns a node instance. This method just creates the
		 * object and does not register it with the model. The object to return
		 * is of a type fully recognized by SDM (as registered using
		 * {@code IlvSDMEngine.register()}) and has to be a type making sense
		 * for a node and will be recognized using the Reflection API during
		 * serialization.
		 * 
		 * @param tag the tag that identifies the type of node to create
		 * @return an {@code Object} instance corresponding to the requested
		 *         tag or {@code null}
		 * @see IlvEditableSDMModel#createNode(String)
		 * @see IlvSimpleSDMModel#createNode(String)
		 */
		Object sdmCreateNode(String tag);

		/**
		 * Creates and returns a link instance. This method just creates the
		 * object and does not register it with the model. The object to return
		 * is of a type fully recognized by SDM (as registered using
		 * {@code IlvSDMEngine.register()}) and has to be a type making sense
		 * for a link and will be recognized using the Reflection API during
		 * serialization.
		 * 
		 * @param tag the tag that identifies the type of link to create
		 * @return an {@code Object} instance corresponding to the requested
		 *         tag or {@code null}
		 * @see IlvEditableSDMModel#createLink(String)
		 * @see IlvSimpleSDMModel#createLink(String)
		 */
		Object sdmCreateLink(String tag);

		/**
		 * Sets the origin (from node) of the link after it has been added to the
		 * model.
		 * <p>
		 * This method is useful when several links can have the same origin node
		 * in order to avoid overlapping connectors from the origin node.
		 * </p>
		 * 
		 * @param link the link to set the origin node for
		 * @param node the origin (from) node to set for the link
		 * @see IlvEditableSDMModel#setFrom(Object, Object)
		 * @see #sdmSetTo(IlpObject, IlpObject)
		 */
		void sdmSetFrom(IlpObject link, IlpObject node);

		/**
		 * Sets the destination (to node) of the link after it has been added to
		 * the model.
		 * <p>
		 * This method is useful when several links can have the same
		 * destination node in order to avoid overlapping connectors from the
		 * destination node.
		 * </p>
		 * 
		 * @param link the link to set the destination node for
		 * @param node the destination (to) node to set for the link
		 * @see IlvEditableSDMModel#setTo(Object, Object)
		 * @see #sdmSetFrom(IlpObject, IlpObject)
		 */
		void sdmSetTo(IlpObject link, IlpObject node);

		// Informative messages
		/**
		 * Sets the state of the model.
		 * <p>
		 * This method is called to indicate that at least one property of one
		 * of the objects in the model can be changed. The property changed
		 * events received to notify a {@link ilog.views.sdm.model.IlvSDMModelChangeListener change listener}, therefore, mean
		 * that the object properties could have changed.
		 * </p>
		 * <p>
		 * It always have to be called with a {@code false} parameter when the
		 * change/adjustment to the model is complete in the client code. This way, all deferred
		 * property change events can be sent to the listeners and the change
		 * counter can be reset to zero.
		 * </p>
		 * 
		 * @param adjusting {@code true} if the model is currently being adjusted; {@code false} otherwise
		 * @see IlvSDMModel#setAdjusting(boolean)
		 * @see IlvSDMModel#isAdjusting()
		 */
		void sdmSetAdjusting(boolean adjusting);

		/**
		 * Clears the model and removes all objects.
		 * 
		 * @see IlvSDMModel#clear()
		 */
		void sdmClear();
	}
