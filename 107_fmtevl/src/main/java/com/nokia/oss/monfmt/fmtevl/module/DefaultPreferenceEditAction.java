/*
 * Menu action that opens the preference dialog of the active desktop controller; any exception on
 * the way, including there being no active controller, goes to ToolLogger.notifyError instead of
 * propagating.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

/**
 *
 * Class is used for editing the default preference.
 */
public class DefaultPreferenceEditAction extends CallableSystemAction {

    public void performAction() {
        try {
            DesktopController.getActiveController().getPreferenceController()
                    .launchPreferenceDialog();
        } catch (Exception eXe) {
            ToolLogger.notifyError(eXe);
        }

    }

    @Override
    public String getName() {
        return PropertiesHandler.getMessage(DefaultPreferenceEditAction.class,
                "DefaultPreferenceEditActionTitle");
    }

    public HelpCtx getHelpCtx() {
        // No specific help topic, unlike the alarm actions with their own HelpCtx ids.
        return HelpCtx.DEFAULT_HELP;
    }

}
