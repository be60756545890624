package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

import com.nokia.oss.defra.common.evaluator.OperatorMetaData;
import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.conditions.ConditionUtility;
import com.nokia.oss.monfmc.fmclie.util.FMClieUtilities;
import com.jalrorio.oss.fm.ejb.ws.data.Associations;
import com.jalrorio.oss.fm.ejb.ws.data.OperatorRepository;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Class NonAlarmAttributeFilter.
 */
public abstract class NonAlarmAttributeFilter implements CustomFilter {
    /** The Constant CLASS_NAME. */
    private static final String CLASS_NAME = NonAlarmAttributeFilter.class
            .getSimpleName();

    /** The Constant logger. */
    private static final Logger LOGGER = Logger
            .getLogger(NonAlarmAttributeFilter.class.getName());

    /** The Constant DEFAULT_QUERY_ASSOCIATION_LIMIT. */
    public static final int DEFAULT_QUERY_ASSOCIATION_LIMIT = 1000;

    /** The Constant DN_ATTRIBUTE. */
    public static final String DN_ATTRIBUTE = String
            .valueOf("distinguishedName");

    /**
     * Gets the dns.
     *
     * @param condition the condition
     * @return the dns
     * @throws AgentException the agent exception
     */
    protected abstract Collection<String> getDns(final Condition condition)
            throws AgentException;

    /**
     * Gets the association limit.
     *
     * @return the association limit
     */
    protected abstract int getAssociationLimit();

    /**
     * Include null values.
     *
     * @return true, if successful
     */
    protected abstract boolean includeNullValues();

    /**
     * Include null values.
     *
     * @param propertyName the property name
     * @param defaultValue the default value
     * @return true, if successful
     */
    static boolean includeNullValues(final String propertyName,
                                     final boolean defaultValue) {
        // Boolean.parseBoolean gives true only for "true" in any letter case. A property value of
        // "yes" or "1" gives false.
        final String includeNull = System.getProperty(propertyName,
                String.valueOf(defaultValue));
        return Boolean.parseBoolean(includeNull);
    }

    /**
     * Gets the association limit.
     *
     * @param propertyName the property name
     * @param defaultlimit the defaultlimit
     * @return the association limit
     */
    public static int getAssociationLimit(final String propertyName,
                                          final int defaultlimit) {
        // An unset property gives the default. An unparsable value such as "abc" is logged and
        // also gives the default, e.g. 1000 with DEFAULT_QUERY_ASSOCIATION_LIMIT. Zero and
        // negative numbers are returned as they are.
        final String limit = System.getProperty(propertyName,
                String.valueOf(defaultlimit));
        try {
            return Integer.parseInt(limit);
        } catch (final NumberFormatException e) {
            LOGGER.log(Level.SEVERE,
                    "Invalid value: {0} mentioned for property: {1}",
                    new Object[] { limit, propertyName });
        }
        return defaultlimit;
    }

    /**
     * Creates the dns sfv.
     *
     * @param dns the dns
     * @return the simple filter value
     * @throws AgentException the agent exception
     */
    public SimpleFilterValue createDnsSFV(final Collection<String> dns)
            throws AgentException {
        // Builds an IN_IGNORE_CASE list condition on the alarm's liftedDN, so the SQL query
        // matches alarms by the looked-up DNs.
        return ConditionUtility
                .createListConditionSFV(
                        "MONFMC_Alarm",
                        "MONFMC_SenderAspect",
                        "liftedDN",
                        OperatorRepository.IN_IGNORE_CASE.getValue(),
                        dns.toArray());
    }

    /**
     * Process condition.
     *
     * @param condition the condition
     * @return the condition processor result
     * @throws AgentException the agent exception
     */
    @Override
    public ConditionProcessorResult processCondition(final Condition condition)
            throws AgentException {
        LOGGER.entering(CLASS_NAME, "processCondition", condition);
        // When null values are included, negated and less-than operators skip the DN lookup. dns
        // then stays null and the original condition goes to SQL unchanged.
        final boolean nullValuesShouldBeConsidered = isNullValuesShouldBeConsidered(FMClieUtilities
                .getOperatorByName(condition));
        Collection<String> dns = null;
        if (!nullValuesShouldBeConsidered) {
            dns = getDns(condition);
        }
        final ConditionProcessorResult cpr = createConditionProcessorResult(
                condition, dns);
        LOGGER.exiting(CLASS_NAME, "processCondition", cpr);
        return cpr;
    }

    /**
     * Creates the condition processor result.
     *
     * @param condition the condition
     * @param dns the dns
     * @return the condition processor result
     * @throws AgentException the agent exception
     */
    protected ConditionProcessorResult createConditionProcessorResult(
                                                                      final Condition condition,
                                                                      final Collection<String> dns)
            throws AgentException {
        LOGGER.entering(CLASS_NAME, "createConditionProcessorResult");
        ConditionProcessorResult cpr;
        // Null means the lookup was skipped or exceeded the limit. A list longer than the limit is
        // also not turned into an IN list.
        if ((dns == null) || (dns.size() > getAssociationLimit())) {
            cpr = createSameConditionFilter(condition);
        } else {
            cpr = createDnsConditionFilter(condition, dns);
        }
        // Removal must follow the clone taken above, so the clone still holds this condition while
        // the source no longer does.
        condition.getSource().removeCondition(condition);
        LOGGER.exiting(CLASS_NAME, "createConditionProcessorResult", cpr);
        return cpr;
    }

    /**
     * Extract dns.
     *
     * @param associations the associations
     * @param associationLimit the association limit
     * @return the collection
     */
    protected Collection<String> extractDns(final Associations associations,
                                            final int associationLimit) {
        // Returns null when the limit was exceeded. An empty result gets one empty-string entry,
        // so the IN list built from it is never empty.
        Collection<String> dns = null;
        if (!associations.isLimitExceeded()) {
            dns = associations.getDns();
            if (dns.isEmpty()) {
                dns.add("");
            }
        } else {
            LOGGER.log(Level.INFO,
                    "Number of associations are more than: {0}", associationLimit);
        }
        return dns;
    }

    /**
     * Checks if is like operator.
     *
     * @param operator the operator
     * @return true, if is like operator
     */
    protected boolean isLikeOperator(final String operator) {
        // Accepts the case-sensitive and ignore-case forms, both plain and negated.
        return ((OperatorRepository.LIKE.getValue().equals(operator))
                || (OperatorRepository.NOT_LIKE.getValue().equals(operator))
                || (OperatorRepository.LIKE_IGNORE_CASE.getValue()
                        .equals(operator)) || (OperatorRepository.NOT_LIKE_IGNORE_CASE
                        .getValue().equals(operator)));
    }

    /**
     * Creates the same condition filter.
     *
     * @param condition the condition
     * @return the condition processor result
     */
    private ConditionProcessorResult createSameConditionFilter(final Condition condition) {
        // SQL gets a copy of the whole source filter, and no polling filter is added.
        final ConditionProcessorResult cpr = new ConditionProcessorResult();
        final SimpleFilterValue clone = (SimpleFilterValue) condition
                .getSource().clone();
        cpr.getSqlQuerySFVs().add(clone);
        return cpr;
    }

    /**
     * Creates the dns condition filter.
     *
     * @param condition the condition
     * @param dns the dns
     * @return the condition processor result
     * @throws AgentException the agent exception
     */
    private ConditionProcessorResult createDnsConditionFilter(
                                                              final Condition condition,
                                                              final Collection<String> dns)
            throws AgentException {
        final ConditionProcessorResult cpr = new ConditionProcessorResult();
        // SQL narrows the alarms by the DN list, while polling still evaluates the original
        // filter.
        final SimpleFilterValue sfv = createDnsSFV(dns);
        cpr.getSqlQuerySFVs().add(sfv);
        final SimpleFilterValue clone = (SimpleFilterValue) condition
                .getSource().clone();
        cpr.getPollingQuerySFVs().add(clone);
        return cpr;
    }

    /**
     * Checks if is null values should be considered.
     *
     * @param operator the operator
     * @return true, if is null values should be considered
     */
    private boolean isNullValuesShouldBeConsidered(final String operator) {
        if (includeNullValues()) {
            return (checkNegateOperators(operator) || checkLessOperators(operator));
        }
        return false;
    }

    /**
     * Check negate operators.
     *
     * @param operator the operator
     * @return true, if successful
     */
    private boolean checkNegateOperators(final String operator) {
        return isSame(operator, OperatorMetaData.notEqual,
                OperatorMetaData.notEqualIgnoreCase,
                OperatorMetaData.notIn, OperatorMetaData.notInIgnoreCase,
                OperatorMetaData.notLike,
                OperatorMetaData.notLikeIgnoreCase);
    }

    /**
     * Check less operators.
     *
     * @param operator the operator
     * @return true, if successful
     */
    private boolean checkLessOperators(final String operator) {
        return isSame(operator, OperatorMetaData.lessThan,
                OperatorMetaData.lessThanIgnoreCase,
                OperatorMetaData.lessThanOrEqual,
                OperatorMetaData.lessThanOrEqualIgnoreCase);
    }

    /**
     * Checks if is same.
     *
     * @param operator the operator
     * @param omds the omds
     * @return true, if is same
     */
    private boolean isSame(final String operator,
                           final OperatorMetaData... omds) {
        // Returns false when no operator metadata is passed or none matches.
        boolean equals = false;
        for (final OperatorMetaData omd : omds) {
            equals = omd.value().equals(operator);
            if (equals) {
                break;
            }
        }
        return equals;
    }
}
