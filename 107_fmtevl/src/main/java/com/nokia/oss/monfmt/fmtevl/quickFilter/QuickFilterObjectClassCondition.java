/*
 * Builds a filter condition on the sender class attribute of the sender extension aspect. It
 * always uses the in operator with the anchored attribute's single value, and appends an asterisk
 * when that value ends in a colon.
 */
package com.nokia.oss.monfmt.fmtevl.quickFilter;

import com.nokia.oss.defra.common.evaluator.OperatorMetaData;
import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.Operator;
import com.nokia.oss.monfmt.fmtevl.model.AnchoredAttribute;

/**
 * Maps operator and filterAttributeName for ObjectClass to be saved in filter
 * 
 */
public class QuickFilterObjectClassCondition extends QuickFilterCondition {

    @Override
    public ConditionFilter createConditionFilter(AnchoredAttribute attribute) {
        AttributeType attributeType = getAttributeType("MONFMC_SenderExt_Aspect",
            "senderClass");
        // The in operator is resolved against the attribute type, so the value is passed as a
        // list.
        Operator operator = getOperator(attributeType, OperatorMetaData.in.value());
        String senderClass = getValue(attribute);
        String[] values = new String[] { senderClass };
        // The value array is wrapped in an Object array, so the condition gets one argument that
        // is itself the value list.
        return new ConditionFilter(attributeType, operator, new Object[] { values });
    }

    private String getValue(AnchoredAttribute attribute) {
        String senderClass = (String) getAttributeValue(attribute, "MONFMC_SenderExt_Aspect",
            "senderClass");
        // The value must be non-null, since trim is called on it. Trimming only affects the check:
        // "NE:" becomes "NE:*", and "NE: " becomes "NE: *".
        if (senderClass.trim().endsWith(":")) { // NOI18N
            senderClass = senderClass.concat("*");
        }
        return senderClass;
    }

}
