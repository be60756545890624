/*
 * Declares a holder for one command string, with getter and setter.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

public interface RuleUnixCommand {

    public String getUnixCommand();

    public void setUnixCommand(String command);

}
