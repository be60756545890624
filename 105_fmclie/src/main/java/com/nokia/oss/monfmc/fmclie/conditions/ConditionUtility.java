package com.nokia.oss.monfmc.fmclie.conditions;

import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.util.FilterValueUtil;
import com.jalrorio.oss.fm.ejb.ws.data.OperatorRepository;

/**
 * Static factories for filter conditions. Methods taking a SimpleFilterValue return a condition
 * that is only linked to it, while the others return a new SimpleFilterValue that already holds
 * the condition.
 */
public class ConditionUtility {

    /**
     * Utility method to create a RelationalCondition Object
     * 
     * @param filterValue
     *            Parent FilterValue of the condition
     * @param entityName
     *            Name of the entity to which condition is to be applied
     * @param aspectName
     *            Name of the Aspect on which the condition had to be applied
     * @param attributeName
     *            Name of the attribute on which the condition shall be applied
     * @param operatorName
     *            String value of the operator which represents the Operator Value
     * @param value
     *            Actual value of the attribute on which the condition shall be applied
     * @return RelationalCondition Object
     * @throws AgentException
     *             if the condition cannot be created by the agent
     */
    public static RelationalCondition createRelationalConditionSFV(SimpleFilterValue filterValue, String entityName,
            final String aspectName, final String attributeName, final String operatorName, final Object value)
            throws AgentException {
        // The condition is created by the given filter value but is never added to it. The caller
        // has to add the returned condition itself.
        RelationalCondition cond = filterValue.makeRelationalCondition();
        cond.setAttributeByName(entityName, aspectName, attributeName);
        cond.setOperatorByName(operatorName);
        cond.setValue(value);
        // This links the condition back to its parent. Membership in the parent's conditions is
        // left to the caller.
        cond.setSource(filterValue);
        return cond;
    }

    /**
     * Utility method to create a RelationalCondition Object
     * 
     * @param entityName
     *            Name of the entity to which condition is to be applied
     * @param aspectName
     *            Name of the Aspect on which the condition had to be applied
     * @param attributeName
     *            Name of the attribute on which the condition shall be applied
     * @param operatorName
     *            String value of the operator which represents the Operator Value
     * @param value
     *            Actual value of the attribute on which the condition shall be applied
     * @return SimpleFilterValue Object parent to this condition
     * @throws AgentException
     *             if the condition cannot be created by the agent
     */
    public static SimpleFilterValue createRelationalConditionSFV(final String entityName, final String aspectName,
            final String attributeName, final String operatorName, final Object value) throws AgentException {
        // Each call builds its own filter value, so the result holds exactly this one condition.
        SimpleFilterValue sfv = FilterValueUtil.getFilterValueInstance(SimpleFilterValue.class);
        RelationalCondition cond = sfv.makeRelationalCondition();
        cond.setAttributeByName(entityName, aspectName, attributeName);
        cond.setOperatorByName(operatorName);
        cond.setValue(value);
        cond.setSource(sfv);
        // The condition is added only after the attribute, operator, value and source have all
        // been set on it.
        sfv.addOrReplaceBasicCondition(cond);
        return sfv;
    }

    /**
     * Utility method to create a ListCondition for an array of values
     * 
     * @param filterValue
     *            Parent filter value
     * @param entityName
     *            Name of the entity to which condition is to be applied
     * @param aspectName
     *            Name of the Aspect on which the condition had to be applied
     * @param attributeName
     *            Name of the attribute on which the condition shall be applied
     * @param operatorName
     *            String value of the operator which represents the Operator Value
     * @param values
     *            Actual value of the attribute on which the condition shall be applied
     * @return ListCondition Object
     * @throws AgentException
     *             if the condition cannot be created by the agent
     */
    public static ListCondition createListConditionSFV(SimpleFilterValue filterValue, String entityName,
            final String aspectName, final String attributeName, final String operatorName, final Object[] values)
            throws AgentException {
        // Same contract as the relational variant: the condition is linked to filterValue but not
        // added to it.
        ListCondition cond = filterValue.makeListCondition();
        cond.setAttributeByName(entityName, aspectName, attributeName);
        cond.setOperatorByName(operatorName);
        cond.setValues(values);
        cond.setSource(filterValue);
        return cond;
    }

    /**
     * Utility method to create a filter for an array of DNs
     * 
     * @param values
     *            array of DNs
     * @return SimpleFilterValue Object
     * @throws AgentException
     *             if the condition cannot be created by the agent
     */
    public static SimpleFilterValue createDNsListConditionSFV(final Object[] values) throws AgentException {
        // Entity, aspect and attribute are fixed, so the values are always matched against the
        // alarm's liftedDN. The IN_IGNORE_CASE operator means DNs that differ only in letter case
        // still match.
        return createListConditionSFV("MONFMC_Alarm", "MONFMC_SenderAspect", "liftedDN",
                OperatorRepository.IN_IGNORE_CASE.getValue(), values);
    }

    /**
     * Utility method to create a FilterValue for an array values
     * 
     * @param entityName
     *            Name of the entity to which condition is to be applied
     * @param aspectName
     *            Name of the Aspect on which the condition had to be applied
     * @param attributeName
     *            Name of the attribute on which the condition shall be applied
     * @param operatorName
     *            String value of the operator which represents the Operator Value
     * @param values
     *            Actual value of the attribute on which the condition shall be applied
     * @return SimpleFilterValue Object
     * @throws AgentException
     *             if the condition cannot be created by the agent
     */
    public static SimpleFilterValue createListConditionSFV(final String entityName, final String aspectName,
            final String attributeName, final String operatorName, final Object[] values) throws AgentException {
        // A fresh filter value is created per call and ends up holding only this list condition.
        SimpleFilterValue sfv = FilterValueUtil.getFilterValueInstance(SimpleFilterValue.class);
        ListCondition cond = sfv.makeListCondition();
        cond.setAttributeByName(entityName, aspectName, attributeName);
        cond.setOperatorByName(operatorName);
        cond.setValues(values);
        cond.setSource(sfv);
        sfv.addOrReplaceBasicCondition(cond);
        return sfv;
    }
}
