package ilog.cpl.datasource;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;

/**
 * <p>
 * This class aims to register reference descriptors, describing how to manage
 * references between attribute and target classes. The aim of reference
 * descripors is to allow adapters to manage references defined between CPL
 * classes (through attributes). Descriptors are basically defined by handler.
 * </p>
 *
 */
public interface IlpReferenceManager {
    /**
     * <p>
     * Add a reference descriptor.
     * </p>
     *
     * @param sourceClass    source class for this reference
     * @param sourceAttribute source attribute holding the reference
     * @param targetClass target class of the reference
     * @param handler handler to manage changes for this reference
     * @return created reference descriptor.
     */
    IlpReferenceDescriptor addReferenceDescriptor(IlpClass sourceClass,
                                                  IlpAttribute sourceAttribute,
                                                  IlpClass targetClass,
                                                  IlpReferenceHandler handler);

    /**
     * <p>
     * Remove a reference descriptor.
     * </p>
     * @param descriptor the reference descriptor to remove
     */
    void removeReferenceDescriptor(IlpReferenceDescriptor descriptor);
}
