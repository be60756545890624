package com.nokia.oss.monfmc.fmclie.model;

/**
 * Unlike most aspects here, this does not extend Aspect. It only holds names.
 */
public interface FMTopologyAspect {

    /**
     * <p>{@code String} representing the FM Topology Attributes</p>
     */
    public static final String ASPECT_NAME = "MONFMC_FMTopology_Aspect";

    /** <p>{@code String} Declared in Aspect ASPECT_NAME</p> */
    public static final String LAST_VISIBLE_ALARM_TIME = "lastVisibleAlarmTime";
}
