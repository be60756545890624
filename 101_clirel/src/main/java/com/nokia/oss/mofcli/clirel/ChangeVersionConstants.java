/*
 * Shared constants for the change-version panel and dialog: the empty string, the localized
 * "Other" combo entry, the resize property name, and the five dialog size states.
 */
package com.nokia.oss.mofcli.clirel;

import com.nokia.oss.mofcli.clirel.view.ChangeVersionPanel;

import org.openide.util.NbBundle;

public interface ChangeVersionConstants {

    static final String EMPTY = "";
    static final String OTHER = NbBundle.getMessage(ChangeVersionPanel.class, "ChangeVersionPanel.VersionCombo.Other");
    
    final static String DIALOG_SIZE_PROPERTY = "dialogSize";
    
    static enum SIZEPROPERTY {
        NORMAL,
        OTHER,
        NORMAL_VERSION_NOT_LICENSED,
        OTHER_VERSION_NOT_LICENSED,
        OTHER_VERSION_NOT_ENTERED
    }

}
