/*
 * Sort delegator whose single key both selects the ascending handler in the target table's action
 * map and looks up its display name.
 */
package com.nokia.oss.desuic.uiclib.swing.delegator;

import org.openide.util.NbBundle;

public class AscendingSortAction extends SortActionDelegator{
    
    @Override
    public String getName ()
    {
        return NbBundle.getMessage(AscendingSortAction.class, ACTION_KEY);
    }

    public final static String ACTION_KEY = "AscendingAction";
    
    @Override
    protected String getActionKey()
    {       
        return ACTION_KEY;
    }

}
