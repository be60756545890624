package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.NotSelectedException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

/**
 * Represents the Refresh action. Selecting this action will refresh the data
 * in the active desktop view.
 */
public class RefreshAction extends CallableSystemAction {

    /** The default icon */
    protected String iconResource() {
        return PropertiesHandler.getMessage(
            RefreshAction.class, "EventRefreshIcon");    
    }
    
    /**
     * Retrieves the name of this action.
     * @return An action name; never <code>null</code>
     */
    public String getName() {
        return PropertiesHandler.getMessage(
                RefreshAction.class,
                "RefreshAction.EventsRefreshActionTitle");
    }

    /**
     * Perform the action, its refresh the selected object events. 
     * @see org.openide.util.actions.CallableSystemAction#performAction()
     */
    public void performAction() {
        try {
            
            getDesktopActiveController().reloadBusinessObjects(
                        1);
        } catch (Exception e) {
            ToolLogger.notifyError(e);
        }
    }
    
    /**
     * Returns the active desktop controller.
     *
     * @return active DesktopController object
     *
     * @throws NotSelectedException - when there is no active controller
     *
     */
    protected DesktopController getDesktopActiveController()
        throws NotSelectedException {
        return DesktopController.getActiveController();
    }

    /**
     * Returns the context-sensitive help.
     * @return the context-sensitive help.
     */
    public HelpCtx getHelpCtx() {
        
       return null;
    }

}
