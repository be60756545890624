/*
 * Help-context ids and a localized action name shared by the subview actions; as interface fields
 * they are implicitly public, static and final.
 */
package com.nokia.oss.avg.avgguicli.action;

import org.openide.util.NbBundle;

public interface HelpIdConstants {    
    String ALL_LEVEL_HELP_CTX_IN_EDIT = "mofdesktop,Create Subviews in Edit Mode for All Levels";
    String ONE_LEVEL_HELP_CTX_IN_EDIT = "mofdesktop,Create Subviews in Edit Mode for One Level";
    /**
     * Resolved from the resource bundle when this interface is first initialized.
     */
    String ONE_LEVEL_ACTION_NAME = NbBundle.getMessage(CreateSubViewsOneLevelAction.class,
            "CreateSubViewsOneLevelAction.ActionName");
    String ONE_LEVEL_HELP_CTX = "mofdesktop,Creating Subviews for One Level";
    String ALL_LEVEL_HELP_CTX = "mofdesktop,Creating Subviews for All Levels";    
}
