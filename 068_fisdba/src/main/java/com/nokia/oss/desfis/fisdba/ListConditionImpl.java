/*
 * Holds a condition that tests a database attribute against a list of values under an operator
 * chosen by name; visitors receive it through visitListCondition.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.ods.odsmet.DbAttributeKey;
import com.nokia.oss.ods.odsmet.OperatorKey;
import com.nokia.oss.ods.odsrep.OperatorImpl;

public class ListConditionImpl extends BasicConditionImpl
    implements ListCondition {

    private static final long serialVersionUID = 1L;

    private Object[] values;

    /**
     * Null until setOperatorByName is called, and getOperatorByName returns null until then.
     */
    private OperatorKey operatorKey;

    protected ListConditionImpl() {
    }

    protected ListConditionImpl(DbAttributeKey key) {
        // Starts with an empty array rather than null.
        this(key, new Object[] {});
    }

    protected ListConditionImpl(DbAttributeKey key, Object[] values) {
        super(key);
        this.values = values;
    }

    public Object[] getValues() {
        return values;
    }

    public Object clone() {
        ListConditionImpl result = (ListConditionImpl) super.clone();
        if (this.values != null) {
            // The array is copied, so the clone can be refilled by index without affecting this
            // condition, while the elements themselves are shared.
            result.values = values.clone();
        }
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(super.toString());
        sb.append("ListCondition, ");
        sb.append("operator = " + operatorKey + ", ");
        sb.append("values = ");
        if (values == null) {
            sb.append("null");
        }
        else {
            sb.append("{");
            for (int i = 0; i < values.length; i++) {
                sb.append(values[i]);
                if (i < (values.length - 1)) {
                    sb.append(", ");
                }
                else {
                    sb.append("}");
                }
            }
        }
        return sb.toString();
    }

    public void setValues(Object[] objects) {
        // The array is stored as given, so later changes the caller makes to it show through.
        values = objects;
    }

    public void accept(Visitor visitor) {
        visitor.visitListCondition(this);
    }

    public OperatorKey getOperatorKey() {
        return operatorKey;
    }

    public void setOperatorByName(String operatorName) {
        // OperatorImpl resolves the name to a key, and only the key is kept; getOperatorByName
        // rebuilds a name from it with toString.
        this.operatorKey = OperatorImpl.makeKeyFromName(operatorName);

    }

    public String getOperatorByName() {
        return operatorKey == null ? null : this.operatorKey.toString();
    }
}
