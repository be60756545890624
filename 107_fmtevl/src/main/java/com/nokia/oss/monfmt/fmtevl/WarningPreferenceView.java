/*
 * Preference view for the warning tool; both property methods only delegate, so it reads and
 * writes exactly what PreferenceView does.
 */
package com.nokia.oss.monfmt.fmtevl;

import java.util.Properties;

public class WarningPreferenceView extends PreferenceView {
    @Override
    public void readProperties(Properties props) {
        super.readProperties(props);
    }
    
    @Override
    public void writeProperties(Properties props) {
        super.writeProperties(props);
    }
}
