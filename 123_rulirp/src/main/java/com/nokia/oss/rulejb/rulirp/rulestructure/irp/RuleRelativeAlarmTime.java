/*
 * Serializable pair of value and operator strings, which RuleAlarmProperties uses for relative
 * alarm time.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.io.Serializable;

public interface RuleRelativeAlarmTime
        extends Serializable {
    public String getValue();

    public void setValue(String s);

    public String getOperator();

    public void setOperator(String s);
}
