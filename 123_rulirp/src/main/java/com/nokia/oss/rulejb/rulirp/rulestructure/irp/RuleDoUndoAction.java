/*
 * Action holding two RuleCommandSet values, one for the dos and one for the undos.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

public interface RuleDoUndoAction
 extends RuleAction
{
    RuleCommandSet getDos();

    RuleCommandSet getUndos();

    void setDos(RuleCommandSet dos);

    void setUndos(RuleCommandSet undos);

}
