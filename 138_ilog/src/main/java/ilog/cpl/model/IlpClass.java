package ilog.cpl.model;

import java.util.Collection;

/**
 * A class in the data model.
 * <p>
 * This interface is a general interface for a class in the CPL data model, not
 * necessarily bound to a Java class. Such a class will allow you to create
 * objects and get values from them. However, their attributes will be either
 * unbound or dynamically bound to the attributes of a Java class
 * (see {@link IlpBeansClass}.)
 * <p>
 * Before a <CODE>IlpClass</CODE> can be used, it must be registered with an
 * {@link ilog.cpl.model.IlpMutableClassManager}.
 * 
 * 
 * @see ilog.cpl.model.IlpMutableClassManager
 * @see ilog.cpl.model.IlpDataModel
 * @see ilog.cpl.model.IlpMutableClass
 */
public interface IlpClass extends IlpAttributeGroup {

    /**
     * Returns the superclass of this class, if any.
     * 
     * @return The superclass of this class, or <code>null</code> if this class has
     *         no superclass.
     */
    IlpClass getSuperClass();

    /**
     * Returns all classes for which this class is the superclass.
     * 
     * @return A collection of classes.
     */
    Collection<IlpClass> getSubClasses();

    /**
     * Tests whether this class is a subclass of the specified class, at any
     * level in the class hierarchy.
     * 
     * @param cls A class in the data model.
     * @return <code>true</code> if this class is a subclass of the specified
     *         class; <code>false</code> otherwise.
     */
    boolean isSubClassOf(IlpClass cls);

    /**
     * Tests if a class is a parent of the specified class or if they are the
     * same class.
     * 
     * @param cls A class in the data model.
     * @return <code>true</code> if they are the same class or if the specified
     *         class is a child of this class; otherwise, <code>false</code>.
     */
    boolean isAssignableFrom(IlpClass cls);

    /**
     * Creates a data model object, optionally registering it in the storage
     * context.
     * 
     * @param identifier The new object's identifier.
     * @param inContext <code>true</code> if the new object must be registered in
     *            the storage context associated with this class.
     * @return The newly created object.
     */
    IlpObject newInstance(Object identifier, boolean inContext);

    /**
     * Creates a data model object of the specified class, optionally
     * registering it in the storage context.
     * 
     * @param dataModelClass The class of the new data model object. The
     *            default implementation is:
     * 
     *            <pre>
     * {@code if (getSuperClass() != null)
     *               return getSuperClass().newInstance(
     *                    dataModelClass, identifier, inContext);
     *             else
     *               return new IlpDefaultObject(
     *                    dataModelClass, identifier, inContext);
     * }
     * </pre>
     * 
     * @param identifier The new object's identifier.
     * @param inContext <code>true</code> if the new object must be registered in
     *            the storage context associated with this class.
     * @return The newly created object.
     */
    IlpObject newInstance(IlpClass dataModelClass, Object identifier,
            boolean inContext);
}
