/*
 * Turns a filter condition on an object's name into a list of distinguished names by querying a
 * remote name connector, so that NonAlarmAttributeFilter.processCondition can replace the
 * condition with a DN list condition. getDns reads the operator and values from the condition.
 * createSearchCriteria maps ignore-case operators to their plain forms through the static
 * MO_OPERATORS map, converts the values to the shape that operator needs, and targets the CM and
 * NASDA MO types. The connector call is capped at the association limit. The static map is filled
 * lazily on first use and shared by all instances.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.ossjimpl.ConnectionFactory;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.NameConnectorImpl;
import com.nokia.oss.monfmc.fmclie.util.CommonAttributeConstants;
import com.nokia.oss.monfmc.fmclie.util.FMClieUtilities;
import com.nokia.oss.monfmc.fmclie.util.SymbolsConversion;
import com.jalrorio.oss.fm.ejb.ws.data.Associations;
import com.jalrorio.oss.fm.ejb.ws.data.AttributeCriteriaImpl;
import com.jalrorio.oss.fm.ejb.ws.data.MOType;
import com.jalrorio.oss.fm.ejb.ws.data.OperatorRepository;
import com.jalrorio.oss.fm.ejb.ws.data.SearchCriteria;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * The Class NameFilter.
 */
public class NameFilter extends NonAlarmAttributeFilter {
    /** The Constant CLASS_NAME. */
    private static final String CLASS_NAME = NameFilter.class.getSimpleName();
    
    /** The Constant logger. */
    private static final Logger LOGGER = Logger.getLogger(NameFilter.class
            .getName());
    
    /** The is populated. */
    private static boolean isPopulated;
    
    /** The Constant operators. */
    private static final Map<String, String> MO_OPERATORS = new HashMap<String, String>();

    /* (non-Javadoc)
     * @see com.nokia.oss.monfmc.fmclie.ossjimpl.filter.NonAlarmAttributeFilter#getDns(com.nokia.oss.desfis.filtif.Condition)
     */
    @Override
    protected Collection<String> getDns(final Condition condition)
            throws AgentException {
        LOGGER.entering(CLASS_NAME, "getDns", condition);
        final String operator = FMClieUtilities.getOperatorByName(condition);
        final List<String> values = FMClieUtilities
                .getStringValueListFromCondition(condition);
        
        // Builds a NAME-attribute criteria; the operator from the condition is translated inside
        // createSearchCriteria, not here.
        final SearchCriteria criteria = createSearchCriteria(operator, values);
        // The same limit goes to the connector and to extractDns, which returns null when the
        // result exceeded it, so the base class then keeps the original condition instead of a DN
        // list.
        final int associationLimit = getAssociationLimit();
        final Associations associations = getNameConnector()
                .fetchDNsOfName(criteria, associationLimit);
        // An empty lookup result becomes a single empty-string DN, so the DN list condition built
        // later still carries a value.
        final Collection<String> dns = extractDns(associations, associationLimit);
        
        LOGGER.exiting(CLASS_NAME, "getDns", dns);
        return dns;
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.monfmc.fmclie.ossjimpl.filter.NonAlarmAttributeFilter#getAssociationLimit()
     */
    @Override
    protected int getAssociationLimit() {
        // Reads the system property; a missing value gives 1000, and a non-integer value is logged
        // as severe and also gives 1000.
        return getAssociationLimit(
                "monitor.name.alarm.filter.query.association.limit",
                DEFAULT_QUERY_ASSOCIATION_LIMIT);
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.monfmc.fmclie.ossjimpl.filter.NonAlarmAttributeFilter#includeNullValues()
     */
    @Override
    protected boolean includeNullValues() {
        // Defaults to true, in which case processCondition skips the DN lookup for negated and
        // less-than operators and keeps the condition as it is.
        return includeNullValues(
                "monitor.name.alarm.filter.query.association.include.null.values",
                Boolean.TRUE);
    }

    /**
     * Gets the name connector.
     *
     * @return the name connector
     * @throws AgentException the agent exception
     */
    NameConnectorImpl getNameConnector() throws AgentException {
        return ConnectionFactory.getConnector(NameConnectorImpl.class);
    }

    /**
     * Creates the search criteria.
     *
     * @param operator the operator
     * @param values the values
     * @return the search criteria
     */
    private SearchCriteria createSearchCriteria(final String operator,
                                                final List<String> values) {
        // Must run before getOperatorValue, since MO_OPERATORS stays empty until the first call.
        populateOperatorMap();
        final SearchCriteria criteria = new SearchCriteria();
        // Keys are the six ignore-case operators, so EQUAL_IGNORE_CASE yields EQUAL and
        // LIKE_IGNORE_CASE yields LIKE.
        final String operatorValue = getOperatorValue(operator);
        final com.jalrorio.oss.fm.ejb.ws.data.Condition condition = new com.jalrorio.oss.fm.ejb.ws.data.Condition(
                CommonAttributeConstants.NAME.getName(), operatorValue, convertValuesToRequiredType(
                        operatorValue, values), true);
        final AttributeCriteriaImpl attributeCriteria = new AttributeCriteriaImpl(
                getMOTypes(), condition);
        criteria.addAttributeCriteria(attributeCriteria);
        return criteria;
    }

    /**
     * Convert values to required type.
     *
     * @param operator the operator
     * @param values the values
     * @return the object
     */
    private Object convertValuesToRequiredType(final String operator,
                                               final List<String> values) {
        // Reads the first value unconditionally, so values must hold at least one element.
        final String value = values.toArray()[0].toString();
        // This list is kept for IN and NOT_IN. For example, IN with [a, b] sends a list of two
        // strings, while EQUAL with [a, b] sends only "a".
        Object result = new ArrayList<String>(values);
        if (isLikeOperator(operator)) {
            // Only the first value is used for LIKE and NOT_LIKE, with its standard wildcards
            // converted to SQL wildcards.
            result = SymbolsConversion.fromStandardToSqlWildcards(value);
        } else if (isEqualOperator(operator)) {
            result = value;
        }
        return result;
    }

    /**
     * Checks if is equal operator.
     *
     * @param operator the operator
     * @return true, if is equal operator
     */
    private boolean isEqualOperator(final String operator) {
        // Receives the already-mapped operator, so only the case-sensitive forms need checking
        // here.
        return (OperatorRepository.EQUAL.getValue().equals(operator) || OperatorRepository.NOT_EQUAL
                .getValue().equals(operator));
    }

    /**
     * Gets the operator value.
     *
     * @param operator the operator
     * @return the operator value
     */
    private String getOperatorValue(final String operator) {
        return MO_OPERATORS.get(operator);
    }

    /**
     * Gets the mO types.
     *
     * @return the mO types
     */
    private List<MOType> getMOTypes() {
        final List<MOType> motypes = new ArrayList<MOType>();
        motypes.add(MOType.CM);
        motypes.add(MOType.NASDA);
        return motypes;
    }

    /**
     * Populate operator map.
     */
    private static void populateOperatorMap() {
        // The flag makes later calls skip the puts; every call would store the same six entries
        // anyway.
        if (!isPopulated) {
            MO_OPERATORS.put(OperatorRepository.EQUAL_IGNORE_CASE.getValue(),
                    OperatorRepository.EQUAL.getValue());
            MO_OPERATORS.put(
                    OperatorRepository.NOT_EQUAL_IGNORE_CASE.getValue(),
                    OperatorRepository.NOT_EQUAL.getValue());
            MO_OPERATORS.put(OperatorRepository.IN_IGNORE_CASE.getValue(),
                    OperatorRepository.IN.getValue());
            MO_OPERATORS.put(OperatorRepository.NOT_IN_IGNORE_CASE.getValue(),
                    OperatorRepository.NOT_IN.getValue());
            MO_OPERATORS.put(OperatorRepository.LIKE_IGNORE_CASE.getValue(),
                    OperatorRepository.LIKE.getValue());
            MO_OPERATORS.put(
                    OperatorRepository.NOT_LIKE_IGNORE_CASE.getValue(),
                    OperatorRepository.NOT_LIKE.getValue());
            isPopulated = true;
        }
    }
}
