package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.model.FilterEntry;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

/**
 * Represents the remove filter action. Selecting this action will remove any previously set filter.
 */
public class RemoveFilterAction extends CallableSystemAction {

    /**
     * Performs this action. Resets default filtering where no domain entity is set.
     */
    public void performAction() {
        FilterEntry.resetDefaultFilterEntityStringified();
    }
    
    /**
     * Retrieves the name of this action. 
     * 
     * @return An action name; never <code>null</code>
     */
    public String getName() {
        return PropertiesHandler.getMessage(
            RemoveFilterAction.class,
            "RemoveFilterAction.RemoveFilterActionTitle");
    }

    /**
     * Returns the context-sensitive help.
     * 
     * @return the context-sensitive help.
     */
    public HelpCtx getHelpCtx() {
        return null;
    }
}
