package com.nokia.oss.monfmt.fmtevl;

import java.util.Properties;

/**
* The EventListPreferenceView is responsible for reading/writing configuration
* information specific to the EventList Desktop.
*
*/
public class EventListPreferenceView extends PreferenceView {
    @Override
    public void readProperties(Properties props) {
        // No settings of its own. Reading and writing are left entirely to PreferenceView.
        super.readProperties(props);
    }
                  
    @Override
    public void writeProperties(Properties props) {
        super.writeProperties(props);
    }
}
