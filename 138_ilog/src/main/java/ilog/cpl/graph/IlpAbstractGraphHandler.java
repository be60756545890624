package ilog.cpl.graph;

import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpDefaultAttribute;
import ilog.cpl.model.IlpDefaultAttributeGroup;
import ilog.cpl.model.IlpDefaultClass;
import ilog.cpl.model.IlpDefaultClassManager;
import ilog.cpl.model.IlpObject;
import ilog.views.util.IlvBatchable;

import java.util.Map;
import java.util.logging.Logger;

/**
 * <p>
 * The <code>IlpAbstractGraphHandler</code> is an abstract class for graph
 * handlers that implements:
 * <ul>
 * <li>The creation of the default class used for graph objects;
 * <li>The management of the "Position" attribute; and
 * <li>The suspension of the notification process through the
 * <code>startBatch()</code> and <code>endBatch()</code> methods.
 * </ul>
 * </p>
 */
public abstract class IlpAbstractGraphHandler implements IlpGraphHandler {

    private IlpGraphController graphController;
    IlpDefaultClassManager classManager;
    IlpClass defaultClass;
    /**
     * This group is shared by every handler. It is added to the default class and to every class
     * built in findIlpClass, so all of them carry the "Position" attribute typed IlpPosition.
     */
    static IlpAttributeGroup attributeGroup;
    static IlpAttribute positionAttribute;
    static {
        IlpDefaultAttributeGroup group = new IlpDefaultAttributeGroup();
        positionAttribute = new IlpDefaultAttribute("Position",
                IlpPosition.class);
        group.addAttribute(positionAttribute);
        attributeGroup = group;
    }

    /**
     * Implement to return the logger of the extending graph handler.
     * 
     * @return the graph handler logger.
     */
    abstract protected Logger getHandlerLogger();

    /**
     * Creates an <code>IlpAbstractGraphHandler</code> for a graph controller.
     * 
     * @param graphController
     *            the graph controller holding the graph handler.
     */
    protected IlpAbstractGraphHandler(IlpGraphController graphController) {
        // createDefaultClass is abstract and runs inside this constructor. A subclass override
        // therefore runs before the subclass's own fields are initialized and must not depend on
        // them.
        this.graphController = graphController;
        classManager = new IlpDefaultClassManager();
        IlpDefaultClass clazz = createDefaultClass();
        // The shared Position group is attached after the subclass builds the class, so overrides
        // need not add it themselves.
        clazz.addAttributeGroup(attributeGroup);
        classManager.addClass(clazz);
        defaultClass = clazz;
    }

    /**
     * Returns the default class.
     * 
     * @return the default class.
     */
    protected IlpClass getDefaultClass() {
        return defaultClass;
    }

    /**
     * Returns the graph controller.
     * 
     * @return the graph controller.
     */
    protected IlpGraphController getGraphController() {
        return graphController;
    }

    /**
     * Sets the graph controller
     * 
     * @param controller
     */
    protected void setGraphController(IlpGraphController controller) {
        this.graphController = controller;
    }

    /**
     * Returns the graph model
     * 
     * @return the graph model
     */
    protected IlpMutableGraphModel getGraphModel() {
        // This assumes a controller is set and its view's model is an IlpMutableGraphModel.
        // Otherwise the cast throws ClassCastException.
        return (IlpMutableGraphModel) graphController.getGraphView().getModel();
    }

    /**
     * Starts a batch on the graph model if the model supports batching. No
     * graph model event is fired until the <code>endBatch()</code> method is
     * called.
     */
    protected void startBatch() {
        IlpMutableGraphModel model = getGraphModel();
        // For a model that is not batchable this does nothing, and events are delivered as they
        // happen.
        if (model instanceof IlvBatchable)
            ((IlvBatchable) model).startBatch();
    }

    /**
     * Ends the batch on the graph model that was started in the
     * <code>startBatch()</code> method, if the model supports batching.
     */
    protected void endBatch() {
        // This must pair with startBatch. A batchable model only delivers buffered events when the
        // outermost batch ends.
        IlpMutableGraphModel model = getGraphModel();
        if (model instanceof IlvBatchable)
            ((IlvBatchable) model).endBatch();
    }

    /**
     * Creates an object ID.
     * 
     * @param objectClass
     *            the class of the object.
     * @param clazz
     *            the underlying class used to create the object.
     * @param externalObject
     *            the data object.
     */
    protected abstract Object createObjectId(Class objectClass,
            IlpAttributeGroup clazz,
            Map externalObject);

    /**
     * Creates an object with the given object ID.
     * 
     * @param objectClass
     *            the class of the object.
     * @param clazz
     *            the underlying class used to create the object.
     * @param externalObject
     *            the data object.
     * @param objectId
     *            the ID of the object.
     * 
     * @return the newly created object.
     */
    protected IlpObject createObject(Class objectClass,
            IlpAttributeGroup clazz,
            Map externalObject,
            Object objectId) {
        IlpClass ilpClass = findIlpClass(objectClass, clazz);
        return ilpClass.newInstance(objectId, true);
    }

    /**
     * Finds the <code>IlpClass</code> that is used to create an object.
     * 
     * @param objectClass
     *            the class of the object.
     * @param clazz
     *            the underlying class used to create the object.
     * @return the <code>IlpClass</code> that is used to create an object.
     */
    protected IlpClass findIlpClass(Class objectClass, IlpAttributeGroup clazz) {
        // The lookup order matters. An IlpClass is used as is, without the Position group added.
        // Null maps to the default class. Any other group is looked up by name.
        if (clazz instanceof IlpClass)
            return (IlpClass) clazz;
        if (clazz == null) {
            return getDefaultClass();
        }
        // Classes are cached by the name from getClassName. Two groups that map to the same name
        // share the class built for the first one.
        String className = getClassName(clazz);
        IlpClass result = classManager.getClass(className);
        if (result == null) {
            IlpDefaultClass ilpClass = new IlpDefaultClass(className);
            ilpClass.addAttributeGroup(clazz);
            // The Position group is appended after the caller's group, so every generated class
            // also exposes "Position".
            ilpClass.addAttributeGroup(attributeGroup);
            classManager.addClass(ilpClass);
            result = ilpClass;
        }
        return result;
    }

    /**
     * Returns the class used as a default class to create graph objects.
     * <p>
     * Note that this method is called only once, in the constructor.
     * </p>
     * 
     * @return the class used as a default class to create graph objects.
     */
    protected abstract IlpDefaultClass createDefaultClass();

    /**
     * Gets the Class name to use for the specified attribute group.
     * 
     * @param attributeGroup
     *            an attribute group
     * @return the class name to use.
     */
    protected abstract String getClassName(IlpAttributeGroup attributeGroup);

}
