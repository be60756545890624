package com.nokia.oss.monfmc.fmclie.util;

import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.desfis.filtif.RangeCondition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesList;

import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;

import org.openide.util.NbBundle;

/**
 * FMClieUtilities class provides the Utility methods which can be re-used.
 * 
 * 
 */

public final class FMClieUtilities {
    private static final String NULL_INPUT_PARAMETERS = "NullInputParameters"; //$NON-NLS-1$

    /**
     * Private constructor
     */
    private FMClieUtilities() {
    }

    /**
     * Method to verify null object
     * 
     * @param inValues
     *            List of objects or an object which needs to be validated for null
     * @return boolean value true for null objects and false if non null object
     */
    public static boolean isNull(final Object... inValues) {
        // A null array, as in isNull((Object[]) null), counts as null. A call with no arguments
        // returns false.
        if (inValues == null) {
            return true;
        }
        for (final Object object : inValues) {
            if (object == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Method to verify Null or empty string.
     * 
     * @param inValues
     *            List of string or a string which needs to be validated for empty
     * @return boolean value false for null or empty strings and true for non empty string objects
     */
    public static boolean isValidString(final String... inValues) {
        // A call with no arguments returns true. Whitespace-only strings count as empty.
        if (inValues == null) {
            return false;
        }
        for (final String string : inValues) {
            if (string == null || string.trim().length() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Method to get the operator by name.
     * 
     * @param inCondition
     *            , condition of type RelationalCondition or ListCondition or RangeCondition
     * @return the operator name
     * @throws AgentException
     */
    public static String getOperatorByName(final Condition inCondition) throws AgentException {
        // Stays empty for Condition types other than the three handled below.
        String operatorByName = FMClientConstants.EMPTY_STRING;

        // The message argument is always null at this point.
        if (isNull(inCondition)) {
            throw new AgentException(NbBundle.getMessage(FMClieUtilities.class, NULL_INPUT_PARAMETERS, new Object[] { inCondition }));
        }

        // Types are tested in this order, so an object that is more than one kind gets the first
        // match.
        if (inCondition instanceof RelationalCondition) {
            RelationalCondition relationalCondition = (RelationalCondition) inCondition;
            operatorByName = relationalCondition.getOperatorByName();
        } else if (inCondition instanceof ListCondition) {
            operatorByName = ((ListCondition) inCondition).getOperatorByName();
        } else if (inCondition instanceof RangeCondition) {
            // Range conditions have no operator of their own and always report "between".
            operatorByName = FMClientConstants.BETWEEN;
        }
        return operatorByName;
    }

    /**
     * Method to check the condition is an instance of RelationalCondition.
     * 
     * @param condition
     *            class object
     * @return boolean value true for relational condition otherwise false
     */
    public static boolean isRelationalCondition(final Condition condition) {
        if (condition instanceof RelationalCondition) {
            return true;
        }
        return false;
    }

    /**
     * Method to check the condition is an instance of ListCondition.
     * 
     * @param condition
     *            class object
     * @return boolean, true for list condition otherwise false
     */
    public static boolean isListCondition(final Condition condition) {
        if (condition instanceof ListCondition) {
            return true;
        }
        return false;
    }

    /**
     * Method to get the list of string values from the condition.
     * 
     * @param condition
     *            class object
     * @return List of strings
     * @throws AgentException
     * @throws MissingResourceException
     */
    public static List<String> getStringValueListFromCondition(final Condition condition) throws MissingResourceException, AgentException {
        if (isNull(condition)) {
            throw new AgentException(NbBundle.getMessage(FMClieUtilities.class, NULL_INPUT_PARAMETERS, new Object[] { condition }));
        }
        final List<String> conditionValueList = new ArrayList<String>();
        Object object;

        if (isRelationalCondition(condition)) {
            RelationalCondition relationalCondition = (RelationalCondition) condition;
            object = relationalCondition.getValue();
            // Values that are not Strings are skipped silently. Range and other condition types
            // give an empty list.
            if (object instanceof String) {
                conditionValueList.add((String) object);
            }
        } else if (isListCondition(condition)) {
            ListCondition listCondition = (ListCondition) condition;
            Object[] values = listCondition.getValues();
            for (Object listValue : values) {
                if (listValue instanceof String) {
                    conditionValueList.add((String) listValue);
                }
            }
        }
        return conditionValueList;
    }

    /**
     * For the given two inputs , compares the List of {@link FilterableEntitiesList} to determine if they are the same
     * or not.
     * 
     * @param filterableEntitiesList1
     * @param filterableEntitiesList2
     * @return true if {@link FilterableEntitiesList} is same otherwise false.
     */
    public static boolean isEqual(List<FilterableEntitiesList> filterableEntitiesList1,
            List<FilterableEntitiesList> filterableEntitiesList2) {
        // Two null lists are not considered equal.
        if (filterableEntitiesList1 == null || filterableEntitiesList2 == null) {
            return false;
        }

        if (filterableEntitiesList1.size() != filterableEntitiesList2.size()) {
            return false;
        }

        // The comparison is order-sensitive: the same elements in a different order give false.
        for (int i = 0; i < filterableEntitiesList1.size(); i++) {
            if (!isEqual(filterableEntitiesList1.get(i), filterableEntitiesList2.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares two {@link FilterableEntitiesList} to determine if they are same or not.
     * 
     * @param filterableEntitiesList1
     * @param filterableEntitiesList2
     * @return true if both lists have the same entity type and entities, otherwise false
     */
    private static boolean isEqual(FilterableEntitiesList filterableEntitiesList1, FilterableEntitiesList filterableEntitiesList2) {
        // The entity type id of the first list must be non-null. Entities are compared position by
        // position with equals.
        if (filterableEntitiesList1.size() != filterableEntitiesList2.size()) {
            return false;
        }
        if (filterableEntitiesList1.getEntityTypeId().equals(filterableEntitiesList2.getEntityTypeId())) {
            for (int j = 0; j < filterableEntitiesList1.size(); j++) {
                DomainEntity filterEntity1 = filterableEntitiesList1.get(j);
                DomainEntity filterEntity2 = filterableEntitiesList2.get(j);
                if (!filterEntity1.equals(filterEntity2)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
