package ilog.cpl.model;

import java.util.Collection;

/**
 * An <CODE>IlpClassManager</CODE> represents a read-only collection of classes
 * for a CPL &ldquo;storage context&rdquo;. It can be considered to
 * be an N-ary tree of classes. The implementation is responsible for
 * maintaining a consistent collection of classes, and this one is a subpart of
 * storage context that provides read-only access to this collection.
 * <p>
 * Before an {@link ilog.cpl.model.IlpClass} can be used, it must be registered
 * with an {@link ilog.cpl.model.IlpMutableClassManager}.
 * 
 * 
 * @see ilog.cpl.model.IlpDataModel
 * @see ilog.cpl.model.IlpMutableClassManager
 */

public interface IlpClassManager {

    /**
     * Returns all root classes.
     * 
     * @return A collection of
     *         {@link ilog.cpl.model.IlpClass} instances.
     * 
     * @see ilog.cpl.model.IlpAttributeGroup
     */
    Collection<IlpClass> getRootClasses();

    /**
     * Returns the {@link ilog.cpl.model.IlpClass} instance
     * with the specified name.
     * <p>
     * For a class to be included in the class manager, first map it to the CPL
     * model by initializing the <CODE>IlpClass</CODE> instance and then add it
     * to an {@link IlpMutableClassManager}.
     * <p>
     * The class manager can contain classes that do not correspond to any CPL
     * object yet.
     * 
     * @param name The name of the class.
     * @return The class or <code>null</code> if there is no class with the
     *         given name.
     */
    IlpClass getClass(String name);

    /**
     * Returns an immutable collection of all classes that are defined in the
     * storage context.
     * 
     * @return An immutable collection of
     *         {@link ilog.cpl.model.IlpClass} instances with no guarantee
     *         on the order.
     */
    Collection<IlpClass> getClasses();

    /**
     * Tests if the specified class is known to the storage context.
     * 
     * @param cls A class in the data model.
     * @return <code>true</code> if the class is known; <code>false</code>
     *         otherwise.
     */
    boolean hasClass(IlpClass cls);

    /**
     * Tests whether the storage context has a class with the name specified as
     * the parameter.
     * 
     * @param name A name.
     * @return <code>true</code> if the class is known; <code>false</code>
     *         otherwise.
     */
    boolean hasClass(String name);
}
