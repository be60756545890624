package com.nokia.oss.fms.alairp;

import java.io.Serializable;

/**
 * Base holder for id, name and DN. It is Serializable so values can cross remote calls, and clone
 * is redeclared as public.
 */
public interface Named extends Cloneable, Serializable {

    /**
     * Attribute name keys for the accessors below. The id is a primitive long, so it is never
     * null.
     */
    String ID = "id";
    String NAME = "name";
    String DN = "dn";

    /**
     * Set id type long
     * @set
     * @attribute 0 public
     **/
    void setId(long id);

    /**
     * Get id type long
     * @get
     * @attribute 0 public
     **/
    long getId();

    /**
     * Set name type String
     * @set
     * @attribute 0 public
     **/
    void setName(String name);

    /**
     * Get name type String
     * @get
     * @attribute 0 public
     **/
    String getName();

    /**
     * Set dn type String
     * @set
     * @attribute 0 public
     **/
    void setDN(String dn);

    /**
     * Get dn type String
     * @get
     * @attribute 0 public
     **/
    String getDN();

    /**
     * Clones an existing instance
     * @clone
     * @attribute 0 public
     **/
    Object clone();
}
