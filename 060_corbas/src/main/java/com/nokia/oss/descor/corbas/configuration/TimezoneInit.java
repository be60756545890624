/*
 * Applies the client timezone from the configuration property at startup. The ID is read through
 * the PropertyReader and checked by the ValidityChecker. A valid ID is passed to the Settable. An
 * invalid one shows a warning dialog, and "GMT" is set instead. When the property is absent,
 * nothing is changed.
 */
package com.nokia.oss.descor.corbas.configuration;

import com.nokia.oss.defra.common.properties.PropertyReader;
import com.nokia.oss.defra.common.properties.SystemPropertyReader;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

public class TimezoneInit implements Initializable {

    private PropertyReader propertyReader;
    private Settable settable;
    private ValidityChecker validityChecker;

    /**
     * Collaborators come in through the constructor so each can be replaced; the no-argument
     * constructor below wires in the system property reader, DesktopTimezone and
     * TimezoneValidityChecker.
     */
    public TimezoneInit(PropertyReader propertyReader, Settable settable, 
            ValidityChecker validityChecker) {
        this.propertyReader = propertyReader;
        this.settable = settable;
        this.validityChecker = validityChecker;
    }
    
    public TimezoneInit() {
        this(new SystemPropertyReader(), new DesktopTimezone(),
                new TimezoneValidityChecker());
    }

    @Override
    public void init() {
        String timezoneID = 
            propertyReader.getProperty("com.nokia.oss.defra.client.timezone");
        // A missing property leaves the current timezone as it is; set is never called in that
        // case.
        if (timezoneID != null) {
            setTimezone(timezoneID);
        }
    }
    
    private void setTimezone(String timezoneID) {
        // For example, "Europe/Helsinki" passes and is set unchanged, while a misspelled ID
        // triggers the warning and the fallback.
        if (validityChecker.verify(timezoneID)) {
            settable.set(timezoneID);
        } else {
            showWarningDialog("Configuration Error", 
                "Invalid timezone '" + timezoneID + "' configured. Using 'GMT'.");
            settable.set("GMT");
        }
    }

    /**
     * Shows a warning through the NetBeans dialog service with a single OK button, which is also
     * the default choice.
     */
    void showWarningDialog(String title, String message) {
        DialogDisplayer.getDefault().notify(new NotifyDescriptor(
                message, title, NotifyDescriptor.DEFAULT_OPTION, 
                NotifyDescriptor.WARNING_MESSAGE, 
                new Object[] { NotifyDescriptor.OK_OPTION },
                NotifyDescriptor.OK_OPTION));
    }
}
