/*
 * Groups a list of commands with a correlate flag, as a serializable bean. The list starts empty
 * and the flag false; owners such as the do/undo actions set the flag after construction.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCommandSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RuleCommandSetImpl implements RuleCommandSet, Serializable {
    
    private List myCommands = null;
    /**
     * Defaults to false; RuleCompressionImpl and RuleCreateNewAlarmImpl turn it on only for their
     * do sets.
     */
    private boolean myCorrelate = false;
    private static final long serialVersionUID = 1L;

    /**
     * The list is a raw ArrayList, so its element type is not checked.
     */
    public RuleCommandSetImpl() {
        myCommands = new ArrayList();
    }
    
    public List getCommands() {
        return this.myCommands;
    }
    
    public boolean isCorrelate() {
        return this.myCorrelate;
    }
    
    /**
     * Stores the given list reference, null included, without copying.
     */
    public void setCommands(List list) {
        this.myCommands = list;
    }
    
    public void setCorrelate(boolean b) {
        this.myCorrelate = b;
    }
}
