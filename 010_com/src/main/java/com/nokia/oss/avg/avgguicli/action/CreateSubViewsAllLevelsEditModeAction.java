/*
 * Edit-mode variant that runs CREATE_SUBVIEWS_ALL_LEVELS and attaches the generated subviews to
 * the selected items of the open network view.
 */
package com.nokia.oss.avg.avgguicli.action;

import com.jalrorio.oss.avg.avgservice.param.AvgOperations;

import org.openide.util.NbBundle;

public class CreateSubViewsAllLevelsEditModeAction extends CreateSubViewsEditModeAction {

    @Override
    protected AvgOperations getOperationId() {
        return AvgOperations.CREATE_SUBVIEWS_ALL_LEVELS;
    }

    @Override
    public String getName() {
        return NbBundle.getMessage(CreateSubViewsAllLevelsEditModeAction.class, "CreateSubViewsAllLevelsEditModeAction.ActionName");  
     }

    /**
     * Stored as the folder chooser's helpCtx property by the base action.
     */
    @Override
    public String getHelpCtxtID() {
        return "mofdesktop,Create Subviews in Edit Mode for All Levels";      
    }
  
}
