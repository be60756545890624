/*
 * Holds a condition that compares a database attribute with one value under an operator; visitors
 * receive it through visitRelationalCondition.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.ods.odsmet.DbAttributeKey;
import com.nokia.oss.ods.odsmet.OperatorKey;
import com.nokia.oss.ods.odsrep.OperatorImpl;

public class RelationalConditionImpl extends BasicConditionImpl implements
                                                               RelationalCondition {

    private static final long serialVersionUID = 1L;

    private OperatorKey operatorKey;

    private Object value;

    /**
     * Filled only by getOperatorByName, as the name derived from operatorKey.
     */
    private String operatorName;

    /**
     * default constructor.
     */
    protected RelationalConditionImpl() {
    }

    protected RelationalConditionImpl(DbAttributeKey key,
                                      String operator,
                                      Object value) {
        super(key);
        // OperatorImpl resolves the operator name to a key, and only the key is kept.
        setOperatorByName(operator);
        this.value = value;
    }

    public OperatorKey getOperatorKey() {
        return operatorKey;
    }

    public void setOperatorKey(OperatorKey key) {
        this.operatorKey = key;
    }

    public void setOperatorByName(String name) {
        operatorKey = OperatorImpl.makeKeyFromName(name);
    }

    public String getOperatorByName() {
        // The name is rebuilt from the key on every call, so it reflects a key set through
        // setOperatorKey; it is null when no operator is set.
        operatorName = operatorKey == null ? null : this.operatorKey.toString();
        return operatorName;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object object) {
        value = object;
    }

    public Object clone() {
        RelationalConditionImpl result = (RelationalConditionImpl) super.clone();
        // value is shared, not copied
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer(super.toString());
        sb.append(" ");
        // Appends the key and the value after the superclass text, each preceded by a space, and
        // ends with a newline.
        sb.append(operatorKey);
        sb.append(" ");
        sb.append(value);
        sb.append("\n");
        return sb.toString();
    }

    public void accept(Visitor visitor) {
        visitor.visitRelationalCondition(this);
    }
}
