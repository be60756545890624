/*
 * Holds relation groups as a raw Set, so its elements must be cast.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.Set;

public interface RuleRelations
{
    Set getRelationsGroupSet();

    void setRelationsGroupSet(Set set);

}
