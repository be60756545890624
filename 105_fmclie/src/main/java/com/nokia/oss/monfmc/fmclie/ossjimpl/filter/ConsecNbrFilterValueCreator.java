package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

import com.nokia.oss.defra.common.evaluator.OperatorMetaData;
import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.conditions.ConditionUtility;
import com.nokia.oss.monfmc.fmclie.util.FilterValueUtil;

import java.util.Collection;
import java.util.logging.Logger;

/**
 * Class encapsulates the consecutive number evaluator.
 *
 */
public class ConsecNbrFilterValueCreator {

    private static final String CLASS_NAME = ConsecNbrFilterValueCreator.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(ConsecNbrFilterValueCreator.class.getName());

    /**
     * Creates a composite filter tree for consecutive numbers.
     *
     * @param consecNbrs Consecutive numbers for supporting cases which cannot be supported in MONFMC_Alarm triplet condition.
     * @return Composite filter tree
     * @throws AgentException if encounters an error.
     */
    public FilterValue createConsecNbrFV(Collection<Long> consecNbrs)
            throws AgentException {

        LOGGER.entering(CLASS_NAME, "createConsecNbrFV", consecNbrs);
        CompositeFilterValue compositeFilterValue = null;
        // A null or empty collection always ends in an AgentException, so a return value is never
        // null.
        if (consecNbrs != null && !consecNbrs.isEmpty()) {
            compositeFilterValue = createCompositeFilterValue();
            SimpleFilterValue simpleFilterValue = createSimpleFilterValue(consecNbrs);
            // The tree has exactly one child: a single list condition over all the numbers.
            compositeFilterValue.setChildren(new FilterValue[]{simpleFilterValue});
            compositeFilterValue.setName("ConsecNumberFilter");
            // The id is the current millisecond time, so two calls in the same millisecond get
            // equal ids.
            compositeFilterValue.setFilterId(System.currentTimeMillis());
            compositeFilterValue.setResultClassByName("MONFMC_Alarm");
        } else {
            throw new AgentException("Invalid set of consecutive numbers, cannot proceed furthur");
        }
        LOGGER.exiting(CLASS_NAME, "createConsecNbrFV");
        return compositeFilterValue;
    }

    /**
     * Returns a CompositeFilterValue instance
     * @return a CompositeFilterValue instance
     * @throws AgentException if encounters an error.
     */
    CompositeFilterValue createCompositeFilterValue()
            throws AgentException {

        return FilterValueUtil.getFilterValueInstance(CompositeFilterValue.class);
    }

    SimpleFilterValue createSimpleFilterValue(Collection<Long> consecNbrs) throws AgentException {

        // The numbers go in using the collection's iteration order.
        return ConditionUtility.createListConditionSFV("MONFMC_Alarm", "MONFMC_AlarmBaseAspect","consecNumber",
                OperatorMetaData.in.value(), consecNbrs.toArray());
    }
}
