/*
 * Edit-mode variant that runs CREATE_SUBVIEWS_ONE_LEVEL and attaches the generated subviews to the
 * selected items of the open network view.
 */
package com.nokia.oss.avg.avgguicli.action;

import com.jalrorio.oss.avg.avgservice.param.AvgOperations;

import org.openide.util.NbBundle;

public class CreateSubViewsOneLevelEditModeAction extends CreateSubViewsEditModeAction {

    @Override
    protected AvgOperations getOperationId() {
        return AvgOperations.CREATE_SUBVIEWS_ONE_LEVEL;
    }
       
  /**
   * Used by the base action as the folder chooser's helpCtx property.
   */
  @Override
    public String getHelpCtxtID() {
       return "mofdesktop,Create Subviews in Edit Mode for One Level";     
    }

    @Override
    public String getName() {
        return NbBundle.getMessage(CreateSubViewsOneLevelEditModeAction.class, "CreateSubViewsOneLevelEditModeAction.ActionName");
    }   
}
