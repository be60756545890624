package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.desfis.filtif.RangeCondition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.ossjimpl.ConnectionFactory;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.RelationshipDataAccessorRemoteConnector;
import com.nokia.oss.monfmc.fmclie.util.FilterOpertorsAdapter;
import com.nokia.oss.monfmc.fmclie.util.SymbolsConversion;
import com.jalrorio.oss.fm.ejb.ws.data.Associations;
import com.jalrorio.oss.fm.ejb.ws.data.OperatorRepository;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A base class for implementing <code>MaintenanceRegion</code> and <code>SiteFilter</code>
 */
public abstract class AbstractMrSiteFilter extends NonAlarmAttributeFilter {

    private static final String CLASS_NAME = AbstractMrSiteFilter.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(AbstractMrSiteFilter.class.getName());

    /**
     * {@inheritDoc}
     */
    @Override
    protected Collection<String> getDns(Condition condition) throws AgentException {

        // The same association limit goes to both the remote fetch and extractDns, so the two
        // apply one cap to the association result.
        LOGGER.entering(CLASS_NAME, "getDns", condition);
        com.jalrorio.oss.fm.ejb.ws.data.Condition searchCondition = createSearchCondition(condition);
        RelationshipDataAccessorRemoteConnector rdarc = lookupRelationshipDataAccessor();
        int associationLimit = getAssociationLimit();
        Associations associations = rdarc.fetchMrSiteStaticWSAssociatedDns(searchCondition, getType(), associationLimit);
        Collection<String> dns = extractDns(associations, associationLimit);
        LOGGER.exiting(CLASS_NAME, "getDns", dns);
        return dns;
    }

    /**
     * Returns a proxy to the <code>RelationshipDataAccessor</code> EjB.
     *
     * @return a proxy to the <code>RelationshipDataAccessor</code> EjB
     */
    RelationshipDataAccessorRemoteConnector lookupRelationshipDataAccessor() throws AgentException {

        return ConnectionFactory.getConnector(RelationshipDataAccessorRemoteConnector.class);
    }

    /**
     * Returns the <code>MONFM</code> MO attribute name that is used for filtering.
     *
     * @return the <code>MONFM</code> MO attribute name that is used for filtering
     */
    protected abstract String getMoPathAttributeName();

    /**
     * Returns the <code>Type</code> of maintenance region of site.
     *
     * @return the <code>Type</code> of maintenance region of site
     */
    protected abstract Type getType();

    /**
     * Converts the <code>FiltifAPI</code> condition to <code>FmAPI</code> condition for searching the
     * maintenance region / Site.
     *
     * @return a <code>Condition</code> to search for the associated MNEs
     * @throws AgentException if creation of <code>Condition</code> fails
     */
    private com.jalrorio.oss.fm.ejb.ws.data.Condition createSearchCondition(Condition condition) throws AgentException {

        com.jalrorio.oss.fm.ejb.ws.data.Condition searchCondition;
        // Only relational, list and range conditions can be converted. Any other subtype, or null,
        // is logged at SEVERE and rejected with an AgentException.
        if (condition instanceof RelationalCondition) {
            searchCondition = createCondition((RelationalCondition) condition);
        } else if (condition instanceof ListCondition) {
            searchCondition = createCondition((ListCondition) condition);
        } else if (condition instanceof RangeCondition) {
            searchCondition = createCondition((RangeCondition) condition);
        } else {
            LOGGER.log(Level.SEVERE, "Unknown condition type: {0}", condition);
            throw new AgentException("Unknown condition type: {0}", new Object[]{condition});
        }

        return searchCondition;
    }

    /**
     * Creates a <code>FmAPI</code> condition from {@link RelationalCondition}.
     *
     * @param rc the relational condition
     * @return a <code>FmAPI</code> condition
     * @throws AgentException if creation of <code>Condition</code> fails
     */
    private com.jalrorio.oss.fm.ejb.ws.data.Condition createCondition(RelationalCondition rc) throws AgentException {

        // The condition value must be non-null, since toString is called on it unconditionally.
        String operatorName = rc.getOperatorByName();
        String value = rc.getValue().toString();
        // Only like operators get wildcard conversion from standard to SQL form. Every other
        // operator passes its value through unchanged.
        if (isLikeOperator(operatorName)) {
            value = SymbolsConversion.fromStandardToSqlWildcards(value);
        }
        return createCondition(operatorName, value);
    }

    /**
     * Creates a <code>FmAPI</code> condition from {@link ListCondition}.
     *
     * @param lc the list condition
     * @return a <code>FmAPI</code> condition
     * @throws AgentException if creation of <code>Condition</code> fails
     */
    private com.jalrorio.oss.fm.ejb.ws.data.Condition createCondition(ListCondition lc) throws AgentException {

        // The HashSet drops duplicate list values and does not keep their order. For example,
        // values a, b, a reach the condition as two entries.
        Collection<Object> listValues = new HashSet<Object>(0);
        listValues.addAll(Arrays.asList(lc.getValues()));
        return createCondition(lc.getOperatorByName(), listValues);
    }

    /**
     * Creates a <code>FmAPI</code> condition from {@link RangeCondition}.
     *
     * @param rc the range condition
     * @return a <code>FmAPI</code> condition
     * @throws AgentException if creation of <code>Condition</code> fails
     */
    private com.jalrorio.oss.fm.ejb.ws.data.Condition createCondition(RangeCondition rc) throws AgentException {

        // A range condition always becomes BETWEEN, whatever operator name it carries.
        return createCondition(OperatorRepository.BETWEEN.getValue(), getBetweenParamValue(rc));
    }

    /**
     * Creates a <code>FmAPI</code> condition.
     *
     * @param operatorName the operator name
     * @param value        the value of the operator
     * @return a <code>FmAPI</code> condition
     * @throws AgentException if creation of <code>Condition</code> fails
     */
    private com.jalrorio.oss.fm.ejb.ws.data.Condition createCondition(String operatorName, Object value)
            throws AgentException {

        // The attribute name comes from the subclass, so one conversion path serves both name- and
        // DN-based filters.
        return new com.jalrorio.oss.fm.ejb.ws.data.Condition(getMoPathAttributeName(),
                FilterOpertorsAdapter.getWsOperatorType(operatorName), value, true);
    }

    /**
     * Converts the low and high values of {@link RangeCondition} to the
     * model class <code>com.jalrorio.oss.fm.model.RangeCondition</code> that holds the low and high values as long values.
     *
     * @param condition the range condition
     * @return a <code>RangeCondition</code> that has the low and high values as long values
     */
    private com.jalrorio.oss.fm.model.RangeCondition getBetweenParamValue(RangeCondition condition) {

        // Low and high must be Number instances, or a ClassCastException follows. longValue
        // truncates fractions, so 3.9 becomes 3. The model constructor receives high first, then
        // low.
        return new com.jalrorio.oss.fm.model.RangeCondition(((Number) condition.getHigh()).longValue(),
                ((Number) condition.getLow()).longValue());
    }
}
