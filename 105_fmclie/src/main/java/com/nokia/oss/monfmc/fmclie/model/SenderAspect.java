package com.nokia.oss.monfmc.fmclie.model;

import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

/**
 * Names the attributes of SENDER_ASPECT and gives access to the sender, its MR, controller and
 * site entities.
 */
public interface SenderAspect extends Aspect {
    /** <b>String</b> used to represent the SENDER Attributes */
    public static final String SENDER_CLASS_NAME = "senderClassName";
    public static final String SENDER_DN = "senderDN";
    /**
     * LIFTED_DN is read by getLiftedDn(). It is an attribute separate from SENDER_DN.
     */
    public static final String LIFTED_DN = "liftedDN";

    /**
     * These name GID attributes, not entities. SENDER_MR, CONTROLLER and SITE share their strings
     * with MRAspect.MR_GID, ControllingObjectAspect.CONTROLLING_OBJECT_GID and SiteAspect.SITE_ID.
     */
    public static final String SENDER = "senderGID";
    public static final String SITE = "siteGID";
    public static final String SENDER_MR = "senderMrGID";
    public static final String CONTROLLER = "controllingObjectGID";

    public static final String IS_ORPHANED_ALARM = "isOrphanedAlarm";
    public static final String SENDER_ASPECT = "MONFMC_SenderAspect";

    /** <b>String</b> represents SENDER_CLASS_NAME for a sender */
    public String getClassName();

    /** <b>String</b> represents SENDER_DN for a sender */
    public String getDN();

    /** Entity (representing a sender) */
    public DomainEntity getSender();

    /** Entity (representing a senderMR) */
    public DomainEntity getSenderMR();

    /** Entity (representing a controller) */
    public DomainEntity getController();
    
    /**
     * The site entity, whose GID attribute is SITE.
     */
    public DomainEntity getSite();

    /** <b> GID (Global ID) </b> of a (controlling CE object) */
    public String getControllingObjectGID();

    /** <b> GID (Global ID) </b> of a (Alarming CE object) */
    public String getAlarmingObjectGID();
    
    public String getLiftedDn();
}
