package com.jalrorio.oss.nasda.access.domain;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;

/**
 * Maintenance Region.
 * <p>
 * A MaintenanceRegion represents a domain object.
 * 
 */
public class MaintenanceRegion implements Serializable
{
    /** Undefined id */
    public static final long UNDEFINED_ID = -1L;

    /** Maximum length of the name attribute */
    public static final int MAX_NAME_LENGTH = 80;

    /** Maximum length of the instanceId attribute */
    public static final int MAX_INSTANCE_LENGTH = 10;

    /** Identifier of this domain object */
    private long myId;

    /** String representing this domian object */
    private String myInstanceId;

    /** Name of this instance */
    private String myName;

    private static final long serialVersionUID = 1L;

    /**
     * Creates a domain object with explicit attribute values
     * 
     * @param id Identifier of this object
     * @param instanceId String representing the region
     * @param name Name of this region
     */
    public MaintenanceRegion(long id, String instanceId, String name)
    {
        // Goes through the setters so construction applies the same checks: instanceId must not be
        // null, and name is null or at most 80 characters.
        setId(id);
        setInstanceId(instanceId);
        setName(name);
    }

    public void setId(long id)
    {
        myId = id;
    }

    public final long getId()
    {
        return myId;
    }

    public final String getInstanceId()
    {
        return myInstanceId;
    }

    public void setInstanceId(String instanceId)
    {
        ValidateArgument.notNull(instanceId);
        myInstanceId = instanceId;
    }

    public final String getName()
    {
        return myName;
    }

    public void setName(String name)
    {
        // A null name is accepted and skips the length check.
        if(name != null) {
            ValidateArgument.lengthLessOrEqual(name, MAX_NAME_LENGTH);
        }
        myName = name;
    }

    public boolean equals(Object o)
    {
        // Identity is the id alone, and instanceId and name are ignored. Two regions both holding
        // UNDEFINED_ID compare equal.
        return o == this || (o instanceof MaintenanceRegion) &&
            myId == ((MaintenanceRegion) o).myId;
    }

    public int hashCode()
    {
        // Folds the high and low 32 bits of the id, matching equals on id.
        return (int) (myId ^ (myId >> 32));
    }

    public String toString()
    {
        Stringifier s = new Stringifier(MaintenanceRegion.class);
        s.add(myId);
        s.add(myInstanceId);
        s.add(myName);
        return s.toString();
    }

}
