package ilog.cpl.datasource;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpObject;

/**
 * <p>
 * This interface describes a handler used by the CPL adapter to know when a
 * reference (built from a m2m relation) is removed, added or modified.
 * </p>
 *
 * <p>
 * These operations can be treated by implementations to update an extra layer
 * of views (such as a datasource). For instance, it can be usefull to compute
 * aggregated values, or to avoid model inconsistencies like duplicate elements.
 * </p>
 *
 * <p>
 * The reference can be defined between the "source" and the "target" objects,
 * and sometimes by an "attribute".
 * </p>
 */
public interface IlpReferenceHandler {
    /**
     * <p>
     * Managed object has been added to data-source through a reference. Implementations
     * can use this callback to synchronize their data-source by adding the given object.
     * This method will be called each time an object is added to a managed attribute.
     * </p>
     *
     * @param source the source object which references the "added" one.
     * @param target the object just added to the data-source.
     */
    void referenceAdded(IlpObject source, IlpObject target);

    /**
     * <p>
     * Managed object has been removed from data-source through a reference. Implementations
     * can use this callback to synchronize their data-source by removing the given object.
     * This method will be called each time an object is removed from a managed attribute.
     * </p>
     *
     * @param source the source object which references the "removed" one.
     * @param target the object just removed from the data-source.
     */
    void referenceRemoved(IlpObject source, IlpObject target);

    /**
     * This method will be called each time the object of a managed attribute is modified.
     * The modification may come from a single modification, or from multiple references
     * changes which can not be treated separately.
     * Implementations can used it to notify their data-source of an attribute modification.
     * a same object can be treated by this method, while an other one is treated by 
     * {@link IlpReferenceHandler#referenceAdded(IlpObject, IlpObject)} or
     * {@link IlpReferenceHandler#referenceRemoved(IlpObject, IlpObject)}.
     *
     * @param source the source object which references the "changed" one.
     * @param target the referenced object.
     * @param attribute the attribute which has been modified.
     * @param oldValue old value before the modification.
     */
    void referenceChanged(IlpObject source, final IlpObject target, final IlpAttribute attribute, final Object oldValue);
}
