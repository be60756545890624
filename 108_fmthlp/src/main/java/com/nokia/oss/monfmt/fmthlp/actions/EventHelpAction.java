package com.nokia.oss.monfmt.fmthlp.actions;

import com.nokia.oss.monfmt.fmthlp.tool.EventHelpTool;
import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.SwingUtilities;

import org.netbeans.spi.enode.NbIcon;
import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

/**
 * Shows and raises the Event Help tool when performed.
 *
 */
public class EventHelpAction extends CallableSystemAction implements HelpCtx.Provider {
    /**
     * Initialize to attempt to load icon.
     */
    public EventHelpAction() {
        // The icon is loaded once, when the action is built, from the path given by iconResource.
        Icon icon = NbIcon.loadIcon(iconResource(), 20, "EventHelp");
        putValue(Action.SMALL_ICON, icon);
        putValue(Action.NAME, PropertiesHandler.getMessage(getClass(), "EventHelpAction.Name"));
    }

    @Override
    public boolean isEnabled() {
        // Always enabled, whatever the current selection or context.
        return true;
    }

    /**
     * Get the help associated with this action.
     *
     * @return The help.
     */
    @Override
    public HelpCtx getHelpCtx() {
        // Same help id as FindInAlarmDetailsAction and HelpOnEventAction.
        return new HelpCtx("mondtools,Alarm Details Help");
    }

    /**
     * Perform this action.
     */
    @Override
    public void performAction() {
        // The tool is opened later on the Swing event thread, even when performAction runs on
        // another thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                EventHelpTool.find().open();
            }
        });
    }

    /**
     * This method returns the name of the action.
     *
     * @return Name of the action
     */
    @Override
    public String getName() {
        return PropertiesHandler.getMessage(getClass(), "EventHelpAction.Name");
    }

    /**
     * The icon resource to display.
     *
     * @return The resource.
     */
    @Override
    protected String iconResource() {
        return "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/help.gif";
    }
}
