/*
 * Serializable, cloneable item identifier made of a long primary key and a type string.
 */
package com.nokia.oss.rulejb.rulirp;

import java.io.Serializable;

public interface RuleTreeItemKey
        extends Serializable, Cloneable {

    public void setPrimaryRuleTreeItemKey(long dmigmtkey);

    public long getPrimaryRuleTreeItemKey();

    public Object clone();

    public void setType(String objectType);

    public String getType();
}
