/*
 * Turns a quick-filter severity attribute into a condition filter that lists explicit severities.
 * The attribute's comparator operation code selects a SeverityEvaluator. Each severity from
 * AlarmSeverity.getAllSupportedSeverities is tested against the chosen severity, and the accepted
 * ones become the value of an "in" condition on the severity attribute. Operation codes without an
 * evaluator go to the superclass unchanged.
 */
package com.nokia.oss.monfmt.fmtevl.quickFilter;

import com.nokia.oss.defra.common.evaluator.OperatorMetaData;
import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.Operator;
import com.nokia.oss.monfmc.fmclie.types.AlarmSeverity;
import com.nokia.oss.monfmt.fmtevl.model.AnchoredAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickFilterSeverityCondition extends QuickFilterCondition {

    /**
     * Keyed by comparator operation code and filled once per instance by the constructor, so only
     * codes 3, 4, 5 and 6 take the custom path.
     */
    private Map<Integer, SeverityEvaluator> evaluators;

    public QuickFilterSeverityCondition() {
        initialize();
    }

    private void initialize() {
        evaluators = new HashMap<Integer, SeverityEvaluator>();
        evaluators.put(5, new LessThanEqualToEvaluator());
        evaluators.put(3, new LessThanEvaluator());
        evaluators.put(6, new GreaterThanEqualToEvaluator());
        evaluators.put(4, new GreaterThanEvaluator());
    }

    @Override
    public ConditionFilter createConditionFilter(AnchoredAttribute attribute) {

        SeverityEvaluator severityEvaluator = evaluators.get(Integer.valueOf(attribute
                .getComparatorOperation()));

        if (severityEvaluator == null) {
            return super.createConditionFilter(attribute);
        }

        AttributeType attributeType = getAttributeType("MONFMC_MonitoringAspect",
                "severity");

        Operator operator = getOperator(attributeType, OperatorMetaData.in.value());

        // The value is unboxed to short on each evaluator call, so it must be non-null whenever at
        // least one supported severity exists.
        Short quickFilterSeverity = (Short) getAttributeValue(attribute,
                "MONFMC_MonitoringAspect", "severity");

        List<Short> supportedSeverities = getSupportedSeverities(severityEvaluator,
                quickFilterSeverity);

        Short[] severityArray = new Short[supportedSeverities.size()];
        supportedSeverities.toArray(severityArray);

        // The whole array is passed as one value of the "in" operator; if no severity passes, the
        // array is empty.
        return new ConditionFilter(attributeType, operator, new Object[] { severityArray });

    }

    private List<Short> getSupportedSeverities(SeverityEvaluator evaluator,
            Short quickFilterSeverity) {

        List<Short> supportedSeverities = new ArrayList<Short>();

        // Result order follows getAllSupportedSeverities.
        for (short alarmSeverity : AlarmSeverity.getAllSupportedSeverities()) {

            if (evaluator.isSupportedSeverity(alarmSeverity, quickFilterSeverity)) {
                supportedSeverities.add(alarmSeverity);
            }
        }

        return supportedSeverities;
    }

}
