package com.nokia.oss.monfmc.fmclie.model;

/**
 * This is a constant holder for the relation name used to find correlated alarms.
 */
public interface AlarmCorrelationRelationship {

    /** <p>{@code String} Correlated alarms relationship name</p>. */
    public static final String CORRELATED_ALARMS_RELATION_NAME = "MONFMC_CorrelatedAlarmsRelationship";

}
