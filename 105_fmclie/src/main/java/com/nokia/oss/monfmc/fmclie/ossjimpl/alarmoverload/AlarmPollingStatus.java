/*
 * Adds and removes the alarm overload icon in the shared status icon panel, relying on
 * PollingStatus for lookup, layout, index and repaint helpers. notifyOverload adds the icon only
 * when no panel is stored under the OVERLOAD key, and removeOverloadIcon removes it only when one
 * is, so a repeated call in either direction just logs at FINE. Adding is deferred to the Swing
 * event thread, while removal runs on the caller's thread.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.alarmoverload;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFStatusIcon;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.util.NbBundle;

public class AlarmPollingStatus extends PollingStatus {
    private static final Logger LOGGER = Logger.getLogger(AlarmPollingStatus.class.getName());
    private static final String CLASS_NAME = AlarmPollingStatus.class.getSimpleName();

    public void removeOverloadIcon() {
        LOGGER.entering(CLASS_NAME, "removeOverloadIcon");
        if (isAlarmOverloadPanelPresent()) {
            getStatusIconPanel().removeStatusPanel(AlarmOverloadStatus.OVERLOAD.getValue());
            // Revalidates and repaints so the layout no longer reserves space for the removed
            // panel.
            repaintStatusPanel();
        } else {
            LOGGER.log(Level.FINE, "The alarm overload icon status panel is not present.");
        }
        LOGGER.exiting(CLASS_NAME, "removeOverloadIcon");
    }

    public void notifyOverload() {
        LOGGER.entering(CLASS_NAME, "notifyOverload");
        if (!isAlarmOverloadPanelPresent()) {
            addToStatusPanel();
        } else {
            LOGGER.log(Level.FINE, "The alarm overload icon status panel is already present.");
        }
        LOGGER.exiting(CLASS_NAME, "notifyOverload");
    }

    /**
     * Queued with invokeLater so the panel is built and inserted on the event dispatch thread;
     * notifyOverload returns before the icon appears.
     */
    private void addToStatusPanel() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                updateAndRepaint();
            }
        });
    }

    AlarmPollingOverloadAction getAlarmPollingOverloadAction() {
        return new AlarmPollingOverloadAction();
    }
    
    void updateAndRepaint(){
        String status = AlarmOverloadStatus.OVERLOAD.getValue();
        String toolTipMessage = NbBundle.getMessage(AlarmPollingStatus.class, "alarmOverloadTooltip");
        DFStatusIcon alarmPollingOverloadIcon = getDFStatusIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/tools/a_ot1b_alarm-overload_16.png");
        // Each new icon gets its own fresh AlarmPollingOverloadAction instance.
        alarmPollingOverloadIcon.setAction(getAlarmPollingOverloadAction());
        alarmPollingOverloadIcon.setToolTipText(getToolTipWithShortCutKey(toolTipMessage));
        // Stored under the OVERLOAD key, the same key that the presence check and
        // removeOverloadIcon use; getIndex chooses the insertion position.
        getStatusIconPanel().addStatusPanel(status, getAlarmOverloadPanel(alarmPollingOverloadIcon), getIndex());
        repaintStatusPanel();        
    }
    
}
