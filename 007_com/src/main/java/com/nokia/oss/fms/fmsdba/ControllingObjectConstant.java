package com.nokia.oss.fms.fmsdba;

/**
 * Interface fields are implicitly public, static and final.
 */
public interface ControllingObjectConstant {

    /** This is a constant for when the controlling object is not set */
    static final String CONTROLLING_OBJECT_NOT_SET = "0";

}
