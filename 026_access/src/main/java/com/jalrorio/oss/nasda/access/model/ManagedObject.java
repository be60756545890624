package com.jalrorio.oss.nasda.access.model;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;

import java.util.Date;

/**
 * A managed object.
 * <p>
 * This interface represents the state that is common to all
 * managed objects. The actual classes representing the managed
 * objects must implement this interface.
 *
 */
public interface ManagedObject extends ParameterContainer
{
    /**
     * Marks an MO without an identifier. It uses the same -1 as MaintenanceRegion.UNDEFINED_ID,
     * but Site.UNDEFINED_ID is 0.
     */
    public static final long UNDEFINED_ID = -1L;
    /**
     * Same object as DN.GENERATE_INSTANCE, which is built with new String. An identity check
     * against either constant therefore agrees, while an equal "<INSTANCE>" literal does not match
     * by identity. It is typed Object because an object instance can be a String or an Integer, as
     * passed to setDN(String, Object).
     */
    public static final Object GENERATE_INSTANCE = DN.GENERATE_INSTANCE;
    
    /**
     * Returns the identifier of the associated manage object instance.
     *
     * @return the MO id.
     */
    long getId();
    
    /**
     * Returns the distinguished name of the associated manage object instance.
     *
     * @return the MO full distinguished name.
     */
    String getDN();

    /**
     * Returns the distinguished name of parent object of this object instance.
     *
     * @return parent object DN.
     */
    String getParentDN();

    /**
     * Returns the object instance name of this mo.
     *
     * @return the instance of this mo. For class database this is a Integer
     * for all other classes this is a String.
     * @exception IllegalStateException if this instance does not represents
     * a persistent entry
     */
    Object getObjectInstance();

    /**
     * Returns MO lite of the associated managed object.
     *
     * @return MO lite instance
     */
    MOLite getMOLite();    

    /**
     * Returns the name of the user / process which has last modified this object instance.
     *
     * @return String represenging the name of the user / process which has last modified this
     * object instance. Null if modifier is not set.
     */
    String getModifier();

    /**
     * Returns the time when this object instance was last modified.
     *
     * @return Time when this object instance was last modified. Null if the modification time is not set.
     */
    Date getModificationTime();

    /**
     * Sets the managed object identifier to the given value.
     *
     * @param id managed object identifier
     */

    void setId(long id);

    /**
     * Sets the managed object distinguuished name to the given value.
     *
     * @param dn managed object distinguuished name
     */
    void setDN(String dn);

    /**
     * Sets the managed object distinguuished name to the given value.
     *
     * @param dn managed object distinguuished name
     */
    void setDN(String dn, Object objectInstance);


    /**
     * Sets the modifier, so that modifier can reconize the object e.g.
     * principal name, fully qualifed address, etc.
     *
     * @param modifier Object instance that identifies this modifier.
     */
    void setModifier(String modifier);



    /**
     * Sets the modification time of this object instance to the given value.
     *
     * @param modificationTime Modification time of this object instance.
     */
    void setModificationTime(Date modificationTime);

    /**
     * Returns metadata for the structure of this mo instance.
     *
     * @return MOClassDef.
     */
    MOClassDef getMOClassDef();

    /**
     * Returns true if the MO belongs to the same MO class and has same MO id.
     *
     * @param object MO to be compared to
     * @return true is MOs has same MO class and MO id, otherwise false.
     */
    boolean equals(Object object);

}
