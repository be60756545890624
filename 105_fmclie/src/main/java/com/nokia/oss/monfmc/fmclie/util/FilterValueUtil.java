/*
 * Helpers for working with filter-library conditions and filter values. getFilterValueInstance
 * asks the default FilterSession for a new filter value by class name. removeEscapes rewrites the
 * values of a list condition in place. createSimpleFilterValue turns one condition into a
 * standalone filter value that holds just that condition.
 */
package com.nokia.oss.monfmc.fmclie.util;

import com.nokia.oss.desfil.flclie.session.FilterSession;
import com.nokia.oss.desfis.filtif.BasicCondition;
import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.desfis.filtif.RangeCondition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.MissingResourceException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class FilterValueUtil {
    private static final Logger LOGGER = Logger.getLogger(FilterValueUtil.class.getName());

    private FilterValueUtil() {
    }

    public static <E> E getFilterValueInstance(Class<E> classType) throws AgentException {
        // The unchecked cast assumes the session returns an instance of the requested class.
        return (E) FilterSession.getDefault().makeFilterValue(classType.getName());
    }

    public static <E> boolean isNullOrEmpty(Collection<E> collection) {
        return collection == null || collection.isEmpty();
    }

    public static void removeEscapes(Condition condition) throws AgentException {
        if (condition instanceof ListCondition) {
            List<String> inputValues = null;
            try {
                inputValues = formatEscapes(FMClieUtilities.getStringValueListFromCondition(condition));
                // An empty result leaves the condition's values as they were rather than setting
                // an empty array.
                if (!inputValues.isEmpty()) {
                    ((ListCondition) condition).setValues(inputValues.toArray());
                }
            } catch (MissingResourceException e) {
                // Only the message of the resource error is carried into the AgentException.
                throw new AgentException(e.getMessage());
            }
        }
    }

    public static SimpleFilterValue createSimpleFilterValue(Condition condition) throws AgentException {
        BasicCondition basicCondition = null;

        if (condition instanceof RelationalCondition) {
            basicCondition = (BasicCondition) ((RelationalCondition) condition).clone();
        } else if (condition instanceof ListCondition) {
            basicCondition = (BasicCondition) ((ListCondition) condition).clone();
        } else if (condition instanceof RangeCondition) {
            basicCondition = (BasicCondition) ((RangeCondition) condition).clone();
        } else {
            LOGGER.log(Level.SEVERE, "Unknown input condition {0}", condition);
            throw new AgentException("Unknown input condition {0}", new Object[] { condition });
        }

        // Both the condition and its source are cloned, and the cloned condition points at the
        // cloned source, which then lists it as its only condition. A source with three conditions
        // yields a copy holding only the one passed in.
        SimpleFilterValue cloneSF = (SimpleFilterValue) condition.getSource().clone();
        basicCondition.setSource(cloneSF);
        cloneSF.setConditions(Arrays.asList(new BasicCondition[] { basicCondition }));
        return cloneSF;
    }

    private static List<String> formatEscapes(List<String> incomingValues) {
        List<String> values = new ArrayList<String>();
        for (Object incomingValue : incomingValues) {
            // Only the escaped comma is unescaped: a\,b becomes a,b, while other backslash
            // sequences stay as they are.
            String formatedVal = incomingValue.toString().replace("\\,", ",");
            values.add(formatedVal);
        }
        return values;
    }

}
