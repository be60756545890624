/*
 * Subview-generation action that runs the CREATE_SUBVIEWS_ONE_LEVEL operation, with its display
 * name taken from the bundle.
 */
package com.nokia.oss.avg.avgguicli.action;

import com.jalrorio.oss.avg.avgservice.param.AvgOperations;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class CreateSubViewsOneLevelAction extends CreateSubViewsAction {

    @Override
    public String getName() {
        return NbBundle.getMessage(CreateSubViewsOneLevelAction.class, "CreateSubViewsOneLevelAction.ActionName");
    }

    @Override
    protected AvgOperations getOperationId() {
        return AvgOperations.CREATE_SUBVIEWS_ONE_LEVEL;  
  }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mofdesktop,Creating Subviews for One Level");
    }
    
    /**
     * Matches getHelpCtx and becomes the chooser's helpCtx property in the base action.
     */
    @Override
    public String getHelpCtxtID() {
       return  "mofdesktop,Creating Subviews for One Level";
    }
}
