/*
 * Subview-generation action that runs the CREATE_SUBVIEWS_ALL_LEVELS operation, with its display
 * name taken from the bundle.
 */
package com.nokia.oss.avg.avgguicli.action;

import com.jalrorio.oss.avg.avgservice.param.AvgOperations;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class CreateSubViewsAllLevelsAction extends CreateSubViewsAction {

    @Override
    public String getName() {
        return NbBundle.getMessage(CreateSubViewsAllLevelsAction.class, "CreateSubViewsAllLevelsAction.ActionName");
    }

    @Override
    protected AvgOperations getOperationId() {
        return AvgOperations.CREATE_SUBVIEWS_ALL_LEVELS;
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mofdesktop,Creating Subviews for All Levels");
    }

    /**
     * Same id as getHelpCtx; the base action also stores it as the chooser dialog's helpCtx
     * property.
     */
    @Override
    public String getHelpCtxtID() {
       return "mofdesktop,Creating Subviews for All Levels";
    } 
}
