/*
 * Carries a Unix command string as a rule action. Unlike the other actions here, its display,
 * parsing and getValues methods return null or do nothing.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleUnixCommand;

public class RuleUnixCommandImpl extends RuleActionImpl implements RuleUnixCommand {
    private String myUnixCommand = null;
    private static final long serialVersionUID = 1L;
    
    public RuleUnixCommandImpl() {
        // Uses the fully qualified class name as the action name instead of a short literal.
        super(RuleUnixCommandImpl.class.getName());
    }
    

    public String getUnixCommand() {
        return myUnixCommand;
    }
    
    public void setUnixCommand(String unixCommand) {
        myUnixCommand = unixCommand;
    }

    public String getDisplayAttributes() {
        return null;
    }

    public void setAttributesFromString(String parameterString) {
    }


	@Override
	public String[] getValues() {
		return null;
	}


}
