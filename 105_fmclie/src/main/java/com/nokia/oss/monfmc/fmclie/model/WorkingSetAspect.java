package com.nokia.oss.monfmc.fmclie.model;

/**
 * WorkingSetAspect is aspect of WS object.
 */
public interface WorkingSetAspect  {
    /** <p><code>String</code> used to represent the WS Attributes </p> */
    public static final String WORKINGSET_ASPECT = "MONFMC_WS_Aspect";

    /** <p><code>String</code> Declared in Aspect WORKINGSET_ASPECT</p>. */
    public static final String NAME = "workingSetName";
    /**
     * Working set DN attribute. Like FMTopologyAspect, this interface does not extend Aspect and
     * only holds names.
     */
    public static final String DN = "workingSetDn";
}
