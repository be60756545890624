package com.nokia.oss.desfil.flclie.visitors;

import com.nokia.oss.desfil.flclie.agents.FilterDataAspect;
import com.nokia.oss.desfil.flclie.agents.FilterGeneralAspect;
import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.filter.RelationshipFilter;
import com.nokia.oss.desfil.flclie.model.OperatorTypeRepository;
import com.nokia.oss.desfil.flclie.session.FilterDataContainer;
import com.nokia.oss.desfil.flclie.session.FilterSession;
import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.JoinCondition;
import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.desfis.filtif.RangeCondition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;

import java.lang.reflect.Array;
import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * This is a parser which parses an alarm filter from the DesFil API format
 * (Filter classes) to the T2FilIf API structures (FilterValue classes). If
 * the conversion fails an AgentException is thrown.
 */

public class FilterExportVisitor extends AbstractFilterVisitor {

    /**
     * Parser states. A conjunction is accepted at the start, inside a disjunction or as a relation
     * target. A disjunction is accepted only at the start. Conditions and relations are accepted
     * only inside a conjunction. Any other nesting records a parser error.
     */
    private static final int START_STATE = 0;

    private static final int CONJUNCTION_STATE = 1;

    private static final int DISJUNCTION_STATE = 2;

    private static final int RELATION_STATE = 3;

    private static final int CONDITION_STATE = 4;

    /**
     * This is the current parser context
     */
    private int myParserState;

    /**
     * this is the filter value currently being built
     */
    private FilterValue myFilterValue;

    /**
     * this is the condition created by the last visited condition or
     * relationship filter
     */
    private Condition myConditionValue;

    /**
     * the exception to be thrown if a parser error occurs
     */
    private AgentException myException;

    /**
     * the name of the domain type the current filter value conditions refer to
     */
    private String myEntityMetadataKey;

    /**
     * Constructor.
     */
    public FilterExportVisitor() {
        // The first conversion must start in START_STATE with no leftover exception.
        reset();
    }

    /**
     * Resets the internal state of this visitor.
     */
    private void reset() {
        myFilterValue = null;
        myConditionValue = null;
        myParserState = START_STATE;
        myException = null;
    }

    /**
     * Lets set an exception with the given message.
     */
    private void parserError(final String message) {
        // The message is a bundle key. The exception carries the raw key, and the annotation adds
        // the localized text looked up under that key.
        myException = new AgentException(message);
        ErrorManager.getDefault().annotate(myException,
                NbBundle.getBundle(FilterExportVisitor.class).getString(message));
    }

    /**
     * Tries to convert the given Filter from alarm database API format to T2FilIf
     * API format if it fails a AgentException is thrown.
     */
    public FilterValue convertFilter(final DomainEntity filterEntity) throws AgentException, EntityDeletedException {
        FilterValue filterValue = null;

        // One pin covers both aspect reads. It is released in the finally block even when
        // conversion throws.
        final Pin pin = filterEntity.pin();
        try {
            FilterDataAspect aspect = null;
            aspect = (FilterDataAspect) filterEntity.getAspect("DESFIL_FilterDataAspect", pin);
            filterValue = convertFilter(new FilterDataContainer(aspect));

            final FilterGeneralAspect genAspect = (FilterGeneralAspect) filterEntity.getAspect("DESFIL_FilterGeneralAspect", pin);

            // This overwrites the name the container-based conversion already set, so the general
            // aspect's name wins.
            filterValue.setName(genAspect.getName());
        } finally {
            if (pin != null) {
                filterEntity.unpin(pin);
            }
            // reset() leaves myEntityMetadataKey alone, which is why each conversion sets it
            // before visiting.
            reset();
        }

        return filterValue;
    }

    /**
     * Tries to convert the given Filter from alarm database API format to T2FilIf
     * API format if it fails a AgentException is thrown.
     */
    public FilterValue convertFilter(final FilterDataContainer filterContainer) throws AgentException {
        FilterValue filterValue = null;
        try {
            final DomainModel dm = getDomainModel();
            final DomainEntityType type = dm.lookupDomainType(filterContainer.getFilterType());
            // The root type name becomes the result class of every filter value built, until a
            // relationship temporarily switches it.
            myEntityMetadataKey = type.getName();
            filterContainer.getFilter().accept(this);

            // Visitor methods record context errors in myException instead of throwing, so it must
            // be checked after the visit.
            if (myException != null) {
                throw myException;
            } else {
                filterValue = myFilterValue;
            }

            filterValue.setName(filterContainer.getName());
            filterValue.setFilterId(filterContainer.getKey());
            filterValue.setResultClassByName(myEntityMetadataKey);
        } finally {
            // A failed conversion can leave the state at CONJUNCTION_STATE or CONDITION_STATE.
            // Without this reset, the next call would reject a valid root.
            reset();
        }
        return filterValue;
    }

    /**
     * returns the datamodel to convert the root filter type for
     *
     * @return the default domain model
     */
    DomainModel getDomainModel() {
        return DomainModel.getDefault();
    }

    /*
     * Visit the given conjunction filter. A conjunction filter reflects a
     * T2SimpleFilter. At start, at disjunction and at relation a new
     * T2SimpleFilter will be created and the conditions of all children are
     * collected to the new T2SimpleFilter. If this fails the internal exception
     * is set to the according AgentException; in any other context a parser
     * error is set.
     */
    @Override
    public void visitConjointFilter(final ConjointFilter filter) {
        switch (myParserState) {
        case START_STATE:
        case DISJUNCTION_STATE:
        case RELATION_STATE:
            try {
                final SimpleFilterValue simpleFilterValue = (SimpleFilterValue) makeFilterValue(SimpleFilterValue.class.getName());
                simpleFilterValue.setResultClassByName(myEntityMetadataKey);
                final List conditions = new LinkedList();
                final Filter[] children = filter.getFilters();
                // The loop stops after the first child that records an error, so later children
                // are never visited.
                for (int i = 0; i < children.length && myException == null; i++) {
                    // State and current value are restored before every child. Each child is
                    // visited inside this conjunction, and the condition factories cast
                    // myFilterValue to the simple filter.
                    myParserState = CONJUNCTION_STATE;
                    myFilterValue = simpleFilterValue;
                    children[i].accept(this);
                    // Each child adds exactly one condition. Clearing it afterwards keeps a child
                    // that produces nothing from repeating its sibling's condition. No children
                    // gives an empty condition list.
                    conditions.add(myConditionValue);
                    myConditionValue = null;
                }
                simpleFilterValue.setConditions(conditions);
                // The result is left in myFilterValue for the caller: convertFilter, a disjunction
                // or a relationship.
                myFilterValue = simpleFilterValue;
            } catch (AgentException e) {
                myException = e;
            }
            break;
        default:
            parserError("T2FilterExportVisitor.wrongConjunctionContext");
        }
    }

    /*
     * Visit the given disjunction filter. At start a new T2CompositeFilter will
     * be created and the children will be converted to its sub filters. If this
     * fails the internal exception is set to the according AgentException; in
     * any other context a parser error is set.
     */
    @Override
    public void visitDisjointFilter(final DisjointFilter filter) {
        switch (myParserState) {
        case START_STATE:
            try {
                final CompositeFilterValue compositeFilterValue =
                        (CompositeFilterValue) makeFilterValue(CompositeFilterValue.class.getName());
                compositeFilterValue.setResultClassByName(myEntityMetadataKey);
                final List childrenValueList = new LinkedList();
                final Filter[] children = filter.getFilters();
                // Each child is converted in DISJUNCTION_STATE, so only conjunctions are valid
                // here. A nested disjunction records a wrongDisjunctionContext error.
                for (int i = 0; i < children.length && myException == null; i++) {
                    myParserState = DISJUNCTION_STATE;
                    children[i].accept(this);
                    // The child's result is taken from myFilterValue and then cleared. A child
                    // that records an error adds null rather than its sibling's value.
                    childrenValueList.add(myFilterValue);
                    myFilterValue = null;
                }
                compositeFilterValue.setChildren(
                        (FilterValue[]) childrenValueList.toArray(new FilterValue[childrenValueList.size()]));
                myFilterValue = compositeFilterValue;
            } catch (AgentException e) {
                myException = e;
            }
            break;
        default:
            parserError("T2FilterExportVisitor.wrongDisjunctionContext");
        }
    }

    /**
     * gets a filter value of the given type.
     * @param filterValueName the name of the filter value to be requested
     * @return  a filter value of the specified type
     * @throws  AgentException if the filter value cannot be requested
     * @see {@link FilterSession#makeFilterValue(String)}
     */
    FilterValue makeFilterValue(final String filterValueName) throws AgentException {
        return FilterSession.getDefault().makeFilterValue(filterValueName);
    }

    /*
     * Visit the given relationship filter. At conjunction a join condition is
     * created for the relation. The sub filter of this relationship filter is
     * converted in relation context for the target type of the relation and
     * becomes the partner of the join condition. In any other context a parser
     * error is set.
     */
    @Override
    public void visitRelationshipFilter(final RelationshipFilter filter) {
        switch (myParserState) {
        case CONJUNCTION_STATE:
            // RELATION_STATE forces the sub filter to be a conjunction, which yields a new simple
            // filter as the join partner.
            myParserState = RELATION_STATE;
            final SimpleFilterValue simpleFilter = (SimpleFilterValue) myFilterValue;
            final JoinCondition condition = simpleFilter.makeJoinCondition();
            condition.setRecursive(false);
            condition.setRelationshipByName(filter.getRelation().getName());
            // Simple filters built for the sub filter use the relation's target type as result
            // class. Afterwards the key is set to the relation's source type.
            myEntityMetadataKey = filter.getRelation().getTargetType().getName();
            condition.setSource(simpleFilter);
            // Only the first sub filter is converted.
            filter.getFilters(0).accept(this);
            myEntityMetadataKey = filter.getRelation().getSourceType().getName();
            condition.setPartner(myFilterValue);
            // The enclosing simple filter is restored, because the sub filter visit replaced
            // myFilterValue with the partner.
            myFilterValue = simpleFilter;
            myConditionValue = condition;
            myParserState = CONJUNCTION_STATE;
            break;
        default:
            parserError("T2FilterExportVisitor.wrongRelationContext");
        }
    }

    /*
     * Visit the given condition filter. At conjunction a list, range or
     * relational condition is created according to the operator of the filter.
     * In any other context a parser error is set.
     */
    @Override
    public void visitConditionFilter(final ConditionFilter filter) {
        switch (myParserState) {
        case CONJUNCTION_STATE:
            try {
                // CONDITION_STATE rejects any visit nested inside condition creation. The finally
                // block restores CONJUNCTION_STATE even if an IllegalArgumentException escapes,
                // and that exception is not turned into a parser error.
                myParserState = CONDITION_STATE;
                // The list check comes before the range check. Any other operator is treated as
                // relational.
                if (OperatorTypeRepository.isListOperator(filter.getOperator())) {
                    myConditionValue = createListCondition(filter);
                } else if (OperatorTypeRepository.isRangeOperator(filter.getOperator())) {
                    myConditionValue = createRangeCondition(filter);
                } else {
                    myConditionValue = createRelationalCondition(filter);
                }
            } finally {
                myParserState = CONJUNCTION_STATE;
            }
            break;
        default:
            parserError("T2FilterExportVisitor.wrongConditionContext");
        }
    }

    /**
     * creates a range condition from the given <code>filter</code> option.
     * @param filter a filter with a range operator assigned
     * @return a range condition from a filter with a range operator assigned
     */
    private RangeCondition createRangeCondition(final ConditionFilter filter) {
        final SimpleFilterValue simpleFilter = (SimpleFilterValue) myFilterValue;
        final RangeCondition condition = simpleFilter.makeRangeCondition();
        condition.setAttributeByName(filter.getAttribute().getAspectType().getDomainEntityType().getName(),
                                     filter.getAttribute().getAspectType().getName(),
                                     filter.getAttribute().getName());
        condition.setAbstractCondition(false);
        try {
            // Parameter 0 is the lower bound and parameter 1 the upper bound.
            condition.setLow(filter.getParameters(0));
            condition.setHigh(filter.getParameters(1));
        } catch (final IllegalArgumentException ie) {
            // The rejected value's message is used as a MessageFormat pattern, with the
            // attribute's display name as argument {0}.
            final String exceptionMessage = MessageFormat.format(ie.getMessage(),
                    filter.getAttribute().getDisplayName());
            throw new IllegalArgumentException(exceptionMessage, ie);
        }
        condition.setSource(simpleFilter);
        return condition;
    }

    /**
     * creates a relational condition from the given <code>filter</code> option.
     * @param filter a filter with a relational operator assigned
     * @return a relational condition from a filter with a relational operator assigned
     */
    private RelationalCondition createRelationalCondition(final ConditionFilter filter) {
        final SimpleFilterValue simpleFilter = (SimpleFilterValue) myFilterValue;
        final RelationalCondition condition = simpleFilter.makeRelationalCondition();
        condition.setAttributeByName(filter.getAttribute().getAspectType().getDomainEntityType().getName(),
                                     filter.getAttribute().getAspectType().getName(),
                                     filter.getAttribute().getName());
        condition.setAbstractCondition(false);
        condition.setOperatorByName(filter.getOperator().getName());
        condition.setValue(filter.getParameters(0));
        condition.setSource(simpleFilter);
        return condition;
    }

    /**
     * creates a list condition from the given <code>filter</code> option.
     * @param filter a filter with a list operator assigned
     * @return a list condition from a filter with a list operator assigned
     */
    private Condition createListCondition(final ConditionFilter filter) {
        final SimpleFilterValue simpleFilter = (SimpleFilterValue) myFilterValue;
        final ListCondition condition = simpleFilter.makeListCondition();
        condition.setAttributeByName(filter.getAttribute().getAspectType().getDomainEntityType().getName(),
                                     filter.getAttribute().getAspectType().getName(),
                                     filter.getAttribute().getName());
        condition.setAbstractCondition(false);
        condition.setOperatorByName(filter.getOperator().getName());
        // Parameter 0 may be any array type, primitive included. Reflection copies it into an
        // Object[], boxing elements, e.g. int[]{1, 2} becomes Integer 1 and Integer 2. A null
        // parameter passes null values.
        final Object array = filter.getParameters(0);
        Object[] values = null;
        if (array != null) {
            values = new Object[Array.getLength(array)];
            for (int i = 0; i < values.length; i++) {
                values[i] = Array.get(array, i);
            }
        }
        condition.setValues(values);
        condition.setSource(simpleFilter);
        return condition;
    }
}
