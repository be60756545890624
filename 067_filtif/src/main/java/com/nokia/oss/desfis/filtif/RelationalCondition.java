/*
 * Declares an attribute condition that compares one untyped value through an operator, set by key
 * or name and read back as either.
 */
package com.nokia.oss.desfis.filtif;

import com.nokia.oss.ods.odsmet.OperatorKey;

public interface RelationalCondition extends BasicCondition
{
    public OperatorKey getOperatorKey();

    public void setOperatorKey(OperatorKey operatorKey);

    public void setOperatorByName(java.lang.String operatorName);

    public String getOperatorByName();

    public Object getValue();

    public void setValue(Object object);
    
    public Object clone();
}
