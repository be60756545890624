/*
 * Display contract: one attribute string and an array of values.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

public interface RulePropertyDisplay
{
    String getDisplayAttributes();

    String[] getValues();

}
