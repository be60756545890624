/*
 * Holds schedule entries as a raw Set with no declared element type.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.Set;

public interface RuleSchedulings
{
    Set getSchedulingSet();

    void setSchedulingSet(Set set);

}
