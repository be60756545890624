/*
 * Parameters that RuleAction links to: a raw alarm list, a relation type and a relation variable.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleRelationParameters
{
    List getAlarms();

    String getRelationType();

    String getRelationVariable();

    void setAlarms(List alarms);

    void setRelationType(String relationType);

    void setRelationVariable(String relationVariable);

}
