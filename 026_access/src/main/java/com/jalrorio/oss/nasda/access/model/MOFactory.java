package com.jalrorio.oss.nasda.access.model;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;

/**
 * Managed Object factory.
 * <p>
 * Provides a factory method for different instantiation scenarios.
 *
 */
public interface MOFactory
{
    /**
     * Creates a new managed object for the provided MO lite object. 
     * Id value, DN and user defined attributes of the new MO are retrieved from the MO lite object.
     * 
     * @param moLite the MO lite object. 
     * @return newly created managed object object
     * @throws CommonModelException and NoSuchMetadataException category exception.
     */
    ManagedObject newManagedObject(MOLite moLite);
    
    /**
     * Creates a new managed object for the provided MOClassKey.
     *
     * @param mocKey the class of the MO.
     * @param adaptationVersion adaptation version to use
     * @param id the identifier of the MO.
     * @param parentDN the distinguished name of the parent object.
     * @return newly created managed object object
     * @throws com.jalrorio.oss.nasda.access.model.NoSuchMOClassException if this network element does not support <code>mocKey</code>.
     */
    ManagedObject newManagedObject(MOClassKey mocKey, String adaptationVersion, long id, String parentDN);

    /**
     * Creates a new managed object for the provided MOClassDef.
     *
     * @param mocDef MOClassDef
     * @param id
     * @param objectInstance
     * @return newly created managed object object
     */
    ManagedObject newManagedObject(MOClassDef mocDef, long id, String objectInstance);


}
