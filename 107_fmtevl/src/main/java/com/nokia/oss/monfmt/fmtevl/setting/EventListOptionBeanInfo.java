package com.nokia.oss.monfmt.fmtevl.setting;

import com.nokia.oss.monfmc.fmclie.util.AbstractOptionBeanInfo;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria.SoundControlPanel;

/**
 * Part of FM Event List Tool.
 * Provide BeanInfo for EventListOption
 */
public class EventListOptionBeanInfo extends AbstractOptionBeanInfo {

    /** Constructor. */
    public EventListOptionBeanInfo() {
        super(EventListOption.class, EventListOption.PREFIX , EventListOption.PROPERTIES);
    }

    /** Get the property editor class for a given property.
     */
    @Override
    public Class getPropertyEditorClass(int index) {
        // Index 2 is the audible alarm criteria entry of PROPERTIES, so reordering that array
        // moves SoundControlPanel to another property. Indexes 0 and 1 use DefaultModelEditor.
        return index == 2 ? SoundControlPanel.class:
                            DefaultModelEditor.class;
    }
}
