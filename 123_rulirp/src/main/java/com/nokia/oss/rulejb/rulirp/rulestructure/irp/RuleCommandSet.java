/*
 * Raw ordered List of commands plus a correlate flag.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleCommandSet
{
    List getCommands();

    void setCommands(List list);

    boolean isCorrelate();

    void setCorrelate(boolean correlate);

}
