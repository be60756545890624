/*
 * Declares an attribute condition checked against an array of values through an operator, read as
 * a key and set or read by name.
 */
package com.nokia.oss.desfis.filtif;

import com.nokia.oss.ods.odsmet.OperatorKey;

public interface ListCondition extends BasicCondition
{
    public OperatorKey getOperatorKey();
    public void setOperatorByName(java.lang.String operatorName);
    public String getOperatorByName();
    public void setValues(Object[] values);
    public Object[] getValues();
    public Object clone();
}
