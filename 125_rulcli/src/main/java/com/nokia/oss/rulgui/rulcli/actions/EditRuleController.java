package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

/**
 * Gives access to saving an edited rule and to the state of its editor.
 */

public interface EditRuleController {
    
    /**
     * Saves the edited rule.
     * 
     * @throws AgentException if saving fails
     */
    
    public void saveCRule() throws AgentException;
    
    /**
     * 
     * @return true if the editor has been destroyed.
     */
    public boolean isDestroyed();

    /**
     * Destroys the editor.
     */
    public void destroy();
    
}
