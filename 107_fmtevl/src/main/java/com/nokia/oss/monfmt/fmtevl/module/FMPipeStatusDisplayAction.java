package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desmdl.mdlcor.NokiaLookup;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFStatusIcon;
import com.nokia.oss.interfaces.uimodule.uicomponents.StatusIconPanel;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;

import java.awt.event.ActionEvent;
import java.util.logging.Level;

import javax.swing.Action;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

/**
 * Display the status of the pipe.
 */
public class FMPipeStatusDisplayAction extends CallableSystemAction {

    /**
     * The sleep time used while polling whether the pipe status is enabled or
     * disabled.
     */
    private static final int SLEEP_TIME = 50;

    /*
     * (non-Javadoc)
     * 
     * @see org.openide.util.actions.CallableSystemAction#performAction()
     */
    public void performAction() {

        DFStatusIcon statusUpIcon = getStatusPanel().getStatusIcon("statusUp");
        DFStatusIcon statusDownIcon = getStatusPanel().getStatusIcon("statusDown");
        if (statusUpIcon != null) {
            fireStatusActionEvent(statusUpIcon.getAction(), getPipeUPIcon());
        }
        else if  (statusDownIcon != null) {
            fireStatusActionEvent(statusDownIcon.getAction(), getPipeDownIcon());
        }
        else {

            FMPipeStatusAction fmPipeStatusAction = getFMPipeStatusAction();

            setBooleanStateToTrue(fmPipeStatusAction);

            do {
                try {

                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException threadInterruptedExp) {
                    ToolLogger.getTraceLog().log(Level.SEVERE,
                            "RemoteException  occured while FM pipe status polling : "
                                    + threadInterruptedExp.getMessage(),
                            threadInterruptedExp);
                }

                if (isStatusUpVisible()) {

                    fireStatusActionEvent(getPipeUPAction(), getPipeUPIcon());

                    break;
                } else if (isStatusDownVisible()) {

                    fireStatusActionEvent(getPipeDownAction(), getPipeDownIcon());

                    break;
                }

            } while (true);

        }

    }

    /**
     * set the boolean state as true so that the thread polls for pipe status enabled or disabled.
     * 
     * @param fmPipeStatusAction the pipe status action to update
     */
    protected void setBooleanStateToTrue(FMPipeStatusAction fmPipeStatusAction) {
        fmPipeStatusAction.setBooleanState(true);
    }

    /**
     * Method to get the image icon for pipe down.
     * 
     */
    DFStatusIcon getPipeDownIcon() {
        return FMPipeStatus.STATUS_DOWN_ICON;
    }

    /**
     * Method to get the action for pipe down.
     * 
     */
    protected Action getPipeDownAction() {
        return getPipeDownIcon().getAction();
    }

    /**
     * Method to get the image icon for pipe up.
     * 
     */
    protected DFStatusIcon getPipeUPIcon() {
        return FMPipeStatus.STATUS_UP_ICON;
    }

    /**
     * Method to get the action for pipe associated with pipe up.
     * 
     */
    protected Action getPipeUPAction() {
        return getPipeUPIcon().getAction();
    }

    /**
     * Looks up the FM pipe status action.
     * 
     */
    protected FMPipeStatusAction getFMPipeStatusAction() {
        return (FMPipeStatusAction) NokiaLookup
        .lookup("Actions/Tools/Monitor/com-nokia-oss-monfmt-fmtevl-module-FMPipeStatusAction.instance");
    }

    /** Returns the context-sensitive help. */
    public HelpCtx getHelpCtx() {
        return new HelpCtx("FM Pipe Status Help");
    }

    /**
     * Provides the name of this action.
     * 
     * @return Action name
     */
    public String getName() {
        return PropertiesHandler.getMessage(FMPipeStatusDisplayAction.class,
                "FMPipeStatusDisplayAction.Name");
    }

    /**
     * This will fire actionEvent as per current visible status icon.
     * 
     * @param action instance of the super action
     * @param currentStatus current visible dfStatusIcon
     */
    void fireStatusActionEvent(Action action, DFStatusIcon currentStatus) {
        ActionEvent e = new ActionEvent(currentStatus, hashCode(),  
                "Ctrl+6");

        action.actionPerformed(e);

    }

    /**
     * @return true, if the status up icon is Visible.
     */
    boolean isStatusUpVisible() {
        return (getStatusPanel().getStatusIcon("statusUp") != null );
    }

    /**
     * @return true,if the status down icon is Visible.
     */
    boolean isStatusDownVisible() {
        return (getStatusPanel().getStatusIcon("statusDown") != null);
    }

    /**
     * Retrieves the FM status panel.
     * 
     * @return a status icon panel
     */
    protected StatusIconPanel getStatusPanel() {
        return FMPipeStatusAction.STATUS_PANEL;
    }

}
