package ilog.cpl.datasource;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;

/**
 * <p>
 * This interface descibes the types of the reference to manage for a source
 * class and source attribute (built from the attribute return type).
 * </p>
 *
 * <p>
 * If the attribute is a direct reference, the target attribute instance is used
 * to construct a basic handler, otherwise the subclass must use a custom
 * handler.
 * </p>
 */
public interface IlpReferenceDescriptor {

    /**
     * <p>
     * Return the class of the objects associated to the attribute described by
     * this descriptor.
     * </p>
     */
    IlpClass getSourceIlpClass();

    /**
     * <p>
     * Return the attribute described by this descriptor.
     * </p>
     */
    IlpAttribute getSourceAttribute();

    /**
     * <p>
     * Return the class manager's class corresponding to the attribute return
     * type described by this descriptor.
     * </p>
     */
    IlpClass getIlpClass();

    /**
     * <p>
     * Return the reference handled by this descriptor.
     * </p>
     */
    IlpReferenceHandler getHandler();

}
