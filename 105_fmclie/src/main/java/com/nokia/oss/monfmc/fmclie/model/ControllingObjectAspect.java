package com.nokia.oss.monfmc.fmclie.model;

import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

/**
 * Names the attributes of CONTROLLING_OBJECT_ASPECT and gives access to the controlling object
 * they describe.
 */
public interface ControllingObjectAspect extends Aspect {
    /** 
     * <p>{@code String} used to represent the CONTROLLING Attributes 
     */
    public static final String CONTROLLING_OBJECT_ASPECT   = "MONFMC_Controlling_Aspect";
    /**
     * "controllingObjectGID" is the same string as SenderAspect.CONTROLLER, so both constants
     * address one attribute name.
     */
    public static final String CONTROLLING_OBJECT_GID      = "controllingObjectGID";
    public static final String CONTROLLING_OBJECT_NAME     = "controllingObjectName";
    public static final String CONTROLLING_OBJECT_CLASS    = "controllingObjectClass";
    public static final String CONTROLLING_OBJECT_DN       = "controllingObjectDN";

    /**
    Access to name of an CONTROLLING object.

    @return name of an controlling object.
     */
    public String getName();

    /**
    Access to getClassName of an CONTROLLING object.

    @return class name of an controlling object.
     */
    public String getClassName();


    /**
    Access to DN of an CONTROLLING object.

    @return dn of an controlling object.
     */
    public String getDN();

    /**
    get the Controlling object

    @return  CONTROLLING object.
     */
    public DomainEntity getController();
}
