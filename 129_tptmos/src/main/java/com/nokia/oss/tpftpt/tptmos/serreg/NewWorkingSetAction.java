/*
 * Creates the "Create Working Set" action for the Service Registry view. Its behaviour is
 * inherited from MOSearchOpenAction. This class only sets a localized label from the
 * NewWorkingSetAction.Label bundle key and a fixed help context ID.
 */
package com.nokia.oss.tpftpt.tptmos.serreg;

import com.nokia.oss.tpftpt.tptmos.action.MOSearchOpenAction;

import javax.swing.Action;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * This class implements the "Create Working Set" action of the
 * Service Registry view.
 * 
 * 
 */
public class NewWorkingSetAction extends MOSearchOpenAction {
    private static final long serialVersionUID = -3704785577220774975L;
    private static final String HELP_CTX = "mofdesktop,Create Working Set Help";
    
    public NewWorkingSetAction() {
        // The label is stored once, as the Swing Action.NAME value, when the action is
        // constructed.
        putValue(Action.NAME, NbBundle.getMessage(NewWorkingSetAction.class, "NewWorkingSetAction.Label"));
    }
    
    public HelpCtx getHelpCtx()
    {
        return new HelpCtx(HELP_CTX);
    }
}
