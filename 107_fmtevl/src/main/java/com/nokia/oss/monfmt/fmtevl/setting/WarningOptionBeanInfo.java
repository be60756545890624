package com.nokia.oss.monfmt.fmtevl.setting;

import com.nokia.oss.monfmc.fmclie.util.AbstractOptionBeanInfo;

/**
 * Part of FM Event List Tool.
 * Provide BeanInfo for WarningOption
 */
public class WarningOptionBeanInfo extends AbstractOptionBeanInfo {

    /** Constructor. */
    public WarningOptionBeanInfo() {
        // Describes the one-entry PROPERTIES under the "WarningOption" prefix, with no editor
        // override.
        super(WarningOption.class, WarningOption.PREFIX , WarningOption.PROPERTIES);
    }
}
