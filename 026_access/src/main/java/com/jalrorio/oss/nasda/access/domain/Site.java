package com.jalrorio.oss.nasda.access.domain;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;

/**
 * Site.
 * <p>
 * A Site represents a domain object.
 * 
 */
public class Site implements Serializable
{
    /** Undefined id */
    public static final long UNDEFINED_ID = 0L;

    /** Identifier of this domain object */
    private long myId;

    /** String representing the Site */
    private String mySiteId;

    /** Name of this Site */
    private String myName;

    /** Address */
    private String myAddress;

    /** Latitude value */
    private LatitudeValue myLatitude;

    /** Longitude value. */
    private LongitudeValue myLongitude;

    /** Ground Height */
    private Long myGroundHeight;

    private static final long serialVersionUID = 1L;

    /**
     * Creates a domain object with explicit attribute values
     * 
     * @param id Identifier of this object
     * @param siteId String representing the Site
     * @param name Name of this Site
     * @param address Address of the site.
     * @param latitude Latitude of site
     * @param longitude Longitude of site
     * @param groundHeight Ground height of site.
     */
    public Site(long id,
                String siteId,
                String name,
                String address,
                LatitudeValue latitude,
                LongitudeValue longitude,
                Long groundHeight)
    {
        // Setters run so construction applies the same checks: siteId is required and at most 32
        // characters, and name and address are optional and at most 80. Coordinates and ground
        // height may be null.
        setId(id);
        setSiteId(siteId);
        setName(name);
        setAddress(address);
        setLatitudeValue(latitude);
        setLongitudeValue(longitude);
        setGroundHeight(groundHeight);
    }

    public long getId()
    {
        return myId;
    }

    public void setId(long id)
    {
        myId = id;
    }

    public void setSiteId(String siteId)
    {
        validate("siteId", siteId, 32);
        mySiteId = siteId;
    }

    public String getSiteId()
    {
        return mySiteId;
    }

    public void setName(String name)
    {
        if(name != null) {
            validate("name", name, 80);
        }
        myName = name;
    }

    public String getName()
    {
        return myName;
    }

    public void setAddress(String address)
    {
        if(address != null) {
            validate("address", address, 80);
        }
        myAddress = address;
    }

    public String getAddress()
    {
        return myAddress;
    }

    public void setLatitudeValue(LatitudeValue value)
    {
        myLatitude = value;
    }

    public LatitudeValue getLatitudeValue()
    {
        return myLatitude;
    }

    public void setLongitudeValue(LongitudeValue value)
    {
        myLongitude = value;
    }

    public LongitudeValue getLongitudeValue()
    {
        return myLongitude;
    }

    public void setGroundHeight(Long groundHeight)
    {
        myGroundHeight = groundHeight;
    }

    public Long getGroundHeight()
    {
        return myGroundHeight;
    }

    public final boolean equals(Object o)
    {
        if(o == this) {
            return true;
        }
        
        if(!(o instanceof Site)){
            return false;
        }
        
        Site b = (Site)o;      
        // Identity is the id alone. Sites holding UNDEFINED_ID, which is 0 here unlike the -1 of
        // MaintenanceRegion, are equal to each other.
        return this.getId() == b.getId();
    }

    public final int hashCode()
    {
        return (int)(this.myId ^ (this.myId >> 32));
    }

    public String toString()
    {
        // Only id and siteId are printed.
        Stringifier s = new Stringifier(Site.class);
        s.add(myId);
        s.add(mySiteId);
        return s.toString();
    }

    private static void validate(String attrName, String s, int maxLength)
    {
        try {
            ValidateArgument.notNull(s);
            ValidateArgument.lengthLessOrEqual(s, maxLength);
        }
        catch(IllegalArgumentException e) {
            // Rethrown with the attribute name and the rejected value in front, followed by the
            // original message. The original exception is not chained as the cause.
            throw new IllegalArgumentException(attrName + ": '" + s + "', " +
                e.getMessage());
        }
    }
}
