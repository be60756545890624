/*
 * Defines the key for reading the working-set include-child-objects Boolean setting.
 */
package com.nokia.oss.monfmc.fmclie.util;

public interface ToolSettings {

  public final String WORKING_SET_INCLUDE_CHILD_OBJECTS_PROPERTY = 
        "com.nokia.oss.monfmt.fmtevl.wsIncludeChildObjects#java.lang.Boolean";

}
