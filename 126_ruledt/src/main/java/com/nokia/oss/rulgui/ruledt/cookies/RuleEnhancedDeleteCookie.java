package com.nokia.oss.rulgui.ruledt.cookies;

import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.desser.serreg.cookies.EnhancedDeleteCookie;
import com.nokia.oss.rulgui.ruledt.actions.DeleteRuleAction;

import org.openide.nodes.Node;

/**
 * The <code>RuleEnhancedDeleteCookie</code> is responsible for handling delete operation on Rule objects.
 * 
 */
public class RuleEnhancedDeleteCookie implements EnhancedDeleteCookie, Node.Cookie {

    /** Topic id for the help. */
    private static final String HELP_ID = "X29N70001"; //NOI18N

    /**
     * Constructor.
     */
    public RuleEnhancedDeleteCookie() {
    }

    /**
     * Get the enhanced delete action.
     * @return the delete rule action
     */
    public O2MLNodeAction getEnhancedDeleteAction() {
        // Every call returns the shared DeleteRuleAction instance, so no new action is created per
        // cookie.
        return DeleteRuleAction.instance();
    }
    
    /**
     * Returns the help context id for this specialised cookie.
     * @return Help context id.
     */
    public String getHelpCtxID() {
        // This is the fixed help topic for rule deletion, the same for every cookie instance.
        return HELP_ID;
    }
    
}
