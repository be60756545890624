/*
 * Menu action that synchronously opens the table preference dialog of the active desktop
 * controller, taking its label from the properties bundle. Any exception, including the case where
 * no controller is selected, is only logged through the tool logger.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.NotSelectedException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

public class ShowDefaultTablePreferenceAction extends CallableSystemAction {
    public String getName() {
        return PropertiesHandler
                .getMessage(
                        ShowDefaultTablePreferenceAction.class,
                        "ShowDefaultTablePreferenceAction.ShowDefaultTablePreferenceActionTitle");
    }

    public void performAction() {
        try {
            getActiveDesktopController().getPreferenceController()
                    .launchPreferenceDialog();
        } catch (Exception e) {
            ToolLogger.notifyError(e);
        }
    }

    /**
     * Protected hook so a subclass can supply another controller; a NotSelectedException thrown
     * from it lands in performAction's catch.
     */
    protected DesktopController getActiveDesktopController()
            throws NotSelectedException {
        return DesktopController.getActiveController();
    }

    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    /**
     * Returning false keeps performAction synchronous rather than running it on a background
     * thread.
     */
    protected boolean asynchronous() {
        return false;
    }
}
