/*
 * Hosts an AudibleAlarmOptionsPanel inside an etched-border dialog panel and passes store and
 * revert through to it. getDefault keeps one shared instance, created on first call and returned
 * afterwards; the public constructor still builds separate instances that getDefault never
 * returns.
 */
package com.nokia.oss.monfmt.fmtevl.options.audiblealarm;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFDialogPanel;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;

public class AudibleAlarmOptionsCategoryPanel extends DFDialogPanel {

    private static final long serialVersionUID = 1L;

    private static AudibleAlarmOptionsCategoryPanel optionsCategoryPanel = null;

    private AudibleAlarmOptionsPanel audibleAlarmOptionsPanel;

    public AudibleAlarmOptionsCategoryPanel() {
        super(new BorderLayout());
        setBorder(BorderFactory.createEtchedBorder());
        audibleAlarmOptionsPanel = new AudibleAlarmOptionsPanel();
        add(audibleAlarmOptionsPanel);
    }

    public static AudibleAlarmOptionsCategoryPanel getDefault() {
        // Lazy creation with no locking, so it relies on callers reaching it from one thread.
        if (optionsCategoryPanel == null) {
            optionsCategoryPanel = new AudibleAlarmOptionsCategoryPanel();
        }
        return optionsCategoryPanel;
    }

    void store() {
        audibleAlarmOptionsPanel.store();
    }

    boolean valid() {
        // No check is made here; every state counts as valid.
        return true;
    }

    public void revert() {
        audibleAlarmOptionsPanel.revert();
    }

}
