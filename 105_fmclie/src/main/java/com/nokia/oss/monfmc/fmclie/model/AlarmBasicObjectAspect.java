package com.nokia.oss.monfmc.fmclie.model;

import com.nokia.oss.desmdl.mdlcor.model.Aspect;

/**
 * AlarmBasicObjectAspect contains alarm specific attributes of basic objects.
 */
public interface AlarmBasicObjectAspect extends Aspect {

    /**
     * <p>{@code String} representing the ALARM_BASIC_OBJECT Aspect.
     */
    public static final String ALARM_BASIC_OBJECT_ASPECT = "MONFMC_BasicObjectAspect";

    /**
     *  Attribute - distinguishedName
     */
    public static final String ALARM_DN = "distinguishedName";

    /**
     *  Attribute - globalId
     */
    public static final String ALARM_GID = "globalId";

    /**
     * Provide the value of distinguishedName attribute of alarm specific base object.
     *
     * @return The alarm distinguished name.
     */
    public String getAlarmDistinguishedName();

    /**
     * Provide the value of globalId attribute of alarm specific base object.
     *
     * @return The alarm global id.
     */
    public Long getAlarmGid();

}
