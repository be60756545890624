package com.nokia.oss.monfmc.fmclie.util;

import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;
import org.openide.windows.Mode;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Implements the Action of opening the ModuleSetting Tool.
 *
 *
 */
public class ModuleSettingViewLaunchAction extends CallableSystemAction {

    private static final String EDITOR_MODE = "editor";

    /**
     * Implements the adding of the given TopComponent to the active window.
     *
     * @param topComp  The TopComponent to be added.
     * @precondition <code>topComp != null</code>
     */
    private void addActiveComponent(TopComponent topComp) {
        WindowManager wm = WindowManager.getDefault();
        // findMode returns null when no "editor" mode exists. The resulting exception is reported
        // by performAction.
        Mode mode = wm.findMode(EDITOR_MODE);
        // Docked before opening so the tool appears in the editor area and then takes focus.
        mode.dockInto(topComp);
        topComp.open();
        topComp.requestActive();
    }

    /**
     * Return the title of the Action.
     *
     * @return the name string
     */
    public String getName() {
       return PropertiesHandler.getMessage(ModuleSettingViewLaunchAction.class,"ModuleSetting.ModuleSettingViewLaunchActionTitle");
    }

    /**
     * Opens the module setting tool in the editor mode.
     *
     * @precondition !this.asynchronous()
     */
    public void performAction() {
        try {
           // Any failure while docking or opening is reported instead of propagated.
           addActiveComponent(com.nokia.oss.monfmc.fmclie.util.ModuleSettingTool.getDefault());
        } catch (Exception e) {
            ClientLogger.notifyError(e);
        }
    }

    /**
     * The action is performed in the AWT thread.
     */
    protected boolean asynchronous() {
        // false runs performAction synchronously on the AWT thread, where Swing components must be
        // touched.
        return false;
    }

    /**
     * Returns a Helpcontext for this action.
     */
    public HelpCtx getHelpCtx () {
        return HelpCtx.DEFAULT_HELP;
    }
}
