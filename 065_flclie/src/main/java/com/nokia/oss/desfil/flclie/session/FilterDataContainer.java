/*
 * Holds one filter's key, name, result type, client-side filter tree and timestamp, and builds
 * that tree from a server FilterValue. The FilterValue constructor converts recursively: a
 * composite value becomes a DisjointFilter of its converted children. A simple value becomes a
 * ConjointFilter of its converted conditions. Each condition becomes a ConditionFilter, or a
 * RelationshipFilter for a join, whose partner value is converted again through
 * convertFilterValue. Attribute paths are resolved against the default DomainModel. equals and
 * hashCode use all five fields, and clone copies the filter tree through CloneFilterVisitor and
 * the timestamp with Date.clone.
 */
package com.nokia.oss.desfil.flclie.session;

import com.nokia.oss.desfil.flclie.agents.FilterDataAspect;
import com.nokia.oss.desfil.flclie.agents.FilterEntityKey;
import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.filter.RelationshipFilter;
import com.nokia.oss.desfil.flclie.visitors.CloneFilterVisitor;
import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.Condition;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.JoinCondition;
import com.nokia.oss.desfis.filtif.ListCondition;
import com.nokia.oss.desfis.filtif.RangeCondition;
import com.nokia.oss.desfis.filtif.RelationalCondition;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.Operator;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipType;
import com.nokia.oss.ods.odsmet.DbAttributeKey;

import java.lang.reflect.Array;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * Container to CRUD the java objects of the Filter entity.
 *
 */
public class FilterDataContainer implements Cloneable {

    /**
     * Default filter: a disjoint filter holding one empty conjoint filter.
     */
    private static final Filter DEFAULT_FILTER = new DisjointFilter(
            new Filter[]{new ConjointFilter()});
    /**
     * The no-argument constructor sets -1 here.
     */
    private long myKey;
    private String myName;
    private String myFilterType;
    /**
     * After the FilterValue constructor this is always a DisjointFilter, because a ConjointFilter
     * result is wrapped in one.
     */
    private Filter myFilter;
    private Date myTimeStamp;

    /**
     * Constructor.
     *
     * @param key
     * @param name
     * @param filterType
     * @param filter
     * @param timeStamp
     */
    public FilterDataContainer(long key, String name, String filterType, Filter filter, Date timeStamp) {
        myKey = key;
        myName = name;
        myFilterType = filterType;
        myFilter = filter;
        myTimeStamp = timeStamp;
    }

    /**
     * Create from the Filter Value.
     *
     * @param filterValue
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException
     */
    public FilterDataContainer(FilterValue filterValue) throws AgentException {
        myKey = filterValue.getFilterId();
        myName = filterValue.getName();
        myFilterType = filterValue.getResultClassKey().toString();
        // The last update version number becomes the Date's millisecond value, so the timestamp is
        // exactly that number and not a separately read clock time.
        this.myTimeStamp = new Date(filterValue.getLastUpdateVersionNumber());

        myFilter = convertFilterValue(filterValue);
        // convertFilterValue returns either a DisjointFilter (composite) or a ConjointFilter
        // (simple), or throws. Wrapping the simple case makes both shapes start with a
        // DisjointFilter at the top.
        if (myFilter instanceof ConjointFilter) {
            myFilter = new DisjointFilter(new Filter[]{myFilter});
        }
    }

    /**
     * Constructor.
     */
    public FilterDataContainer() {
        // Every container built this way holds the same static DEFAULT_FILTER instance; clone
        // gives a separate copy of it.
        this(-1L, "", "DESFIL_Filter", DEFAULT_FILTER, Calendar.getInstance().getTime());
    }

    /**
     * Constructor.
     *
     * @param filterData
     */
    public FilterDataContainer(FilterDataAspect filterData) {
        // The filter type key must be a FilterEntityKey; any other key type fails here with
        // ClassCastException.
        this(filterData.getFilterId(),
                filterData.getFilterName(),
                ((FilterEntityKey) filterData.getFilterType().getKey()).getFilterType(),
                filterData.getFilter(),
                filterData.getUpdateTimestamp());
    }

    public long getKey() {
        return myKey;
    }

    public void setKey(long key) {
        myKey = key;
    }

    public String getName() {
        return myName;
    }

    public void setName(String name) {
        myName = name;
    }

    public String getFilterType() {
        return myFilterType;
    }

    public void setFilterType(String filterType) {
        myFilterType = filterType;
    }

    public Filter getFilter() {
        return myFilter;
    }

    public void setFilter(Filter filter) {
        myFilter = filter;
    }

    public Date getTimeStamp() {
        return myTimeStamp;
    }

    public void setTimeStamp(Date time) {
        myTimeStamp = time;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is checked first. Otherwise all five fields must match, and a null name, type,
        // filter or timestamp in this object throws NullPointerException.
        boolean result = (this == obj);
        if (!result && (obj instanceof FilterDataContainer)) {
            FilterDataContainer data = (FilterDataContainer) obj;
            result = (getKey() == data.getKey())
                    && getName().equals(data.getName())
                    && getFilterType().equals(data.getFilterType())
                    && getFilter().equals(data.getFilter())
                    && getTimeStamp().equals(data.getTimeStamp());
        }

        return result;
    }

    @Override
    public int hashCode() {
        int result = 19;

        // The 64-bit key is folded to an int by XOR-ing its high and low halves; for example key 1
        // contributes 1. Each later field is added after multiplying the running value, which
        // starts at 19, by 43.
        result = (43 * result + (int) (getKey() ^ (getKey() >>> 32)));
        result = (43 * result + getName().hashCode());
        result = (43 * result + getFilterType().hashCode());
        result = (43 * result + getFilter().hashCode());
        result = (43 * result + getTimeStamp().hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuffer display = new StringBuffer();

        display.append("primaryKey=").append(myKey).append("; ");
        display.append("name=").append(myName).append("; ");
        display.append("type=").append(myFilterType).append("; ");
        display.append("timeStamp=").append(myTimeStamp).append("; ");
        // A null filter makes toString throw, since toString is called on it directly.
        display.append("filter=").append(myFilter.toString());

        return display.toString();
    }

    @Override
    public Object clone() {
        try {
            // super.clone makes a shallow copy. The filter and the timestamp are then replaced
            // with copies, so changing the copy's Date or filter through later calls does not
            // touch this container.
            FilterDataContainer clone = (FilterDataContainer) super.clone();

            clone.myKey = getKey();
            clone.myName = getName();
            clone.myFilterType = getFilterType();
            clone.myFilter = new CloneFilterVisitor().cloneFilter(getFilter());
            clone.myTimeStamp = (Date) getTimeStamp().clone();

            return clone;
        } catch (CloneNotSupportedException ex) {
            // The class implements Cloneable, so this branch returns null only if Object.clone
            // still refuses.
            return null;
        }
    }

    /**
     * Convert the FilterValue.
     *
     * @param filter
     * @return com.nokia.oss.desfil.flclie.filter.Filter
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException
     */
    private Filter convertFilterValue(FilterValue filter) throws AgentException {
        // This local variable hides the field of the same name; only the returned value matters.
        Filter myFilter = null;

        if (filter instanceof CompositeFilterValue) {
            myFilter = this.convertCompositeFilterValue((CompositeFilterValue) filter);
        } else if (filter instanceof SimpleFilterValue) {
            myFilter = this.convertSimpleFilterValue((SimpleFilterValue) filter);
        } else {
            // Any FilterValue that is neither composite nor simple is rejected with its class name
            // in the message. A null value instead fails with NullPointerException on getClass.
            throw new AgentException(NbBundle.getMessage(FilterDataContainer.class,
                    "FilterDataContainer.wrongFilterType",
                    new Object[]{filter.getClass().getName()}));


        }

        return myFilter;
    }

    /**
     * Convert the CompositeFilterValue.
     *
     * @param filter
     * @return com.nokia.oss.desfil.flclie.filter.Filter
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException
     */
    private Filter convertCompositeFilterValue(CompositeFilterValue filter) throws AgentException {
        // Children are converted in order, and each may itself be composite, so nesting of any
        // depth is handled. No children gives a DisjointFilter with an empty array.
        FilterValue[] fva = filter.getChildren();
        Filter[] filters = new Filter[fva.length];
        for (int x = 0; x < filters.length; x++) {
            filters[x] = convertFilterValue(fva[x]);
        }

        return new DisjointFilter(filters);
    }

    /**
     * Convert the SimpleFilterValue.
     *
     * @param filter
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException
     * @return com.nokia.oss.desfil.flclie.filter.Filter
     */
    private Filter convertSimpleFilterValue(SimpleFilterValue filter) throws AgentException {
        // Null conditions are skipped. For example, three conditions with one null give a
        // ConjointFilter of two members.
        List filterlist = new LinkedList();
        Iterator it = filter.getConditions().iterator();
        while (it.hasNext()) {
            Condition condition = (Condition) it.next();
            if (condition != null) {
                filterlist.add(convertCondition(condition));
            }
        }
        return new ConjointFilter((Filter[]) filterlist.toArray(new Filter[filterlist.size()]));
    }

    /**
     * Convert the Condition.
     *
     * @param c
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException
     * @return com.nokia.oss.desfil.flclie.filter.Filter
     */
    private Filter convertCondition(Condition c) throws AgentException {
        Filter f = null;

        // Only these four condition kinds are accepted. Joins become RelationshipFilter, and the
        // other three become ConditionFilter on a resolved attribute type.
        if (c instanceof JoinCondition) {
            f = convertJoinCondition((JoinCondition) c);
        } else if (c instanceof ListCondition) {
            f = convertListCondition((ListCondition) c);
        } else if (c instanceof RelationalCondition) {
            f = convertRelationalCondition((RelationalCondition) c);
        } else if (c instanceof RangeCondition) {
            f = this.convertRangeCondition((RangeCondition) c);
        } else {

            throw new AgentException(NbBundle.getMessage(FilterDataContainer.class,
                    "FilterDataContainer.wrongConditionType",
                    new Object[]{c.getClass().getName()}));


        }

        return f;
    }

    /**
     * Convert the RangeCondition.
     *
     * @param condition
     * @return com.nokia.oss.desfil.flclie.filter.Filter
     */
    private Filter convertRangeCondition(RangeCondition condition) {
        // The attribute key is read as a three-part path: domain type name, aspect name, attribute
        // name.
        DbAttributeKey key = condition.getAttributeKey();
        DomainEntityType type = DomainModel.getDefault().lookupDomainType(
                key.getKey(0).toString());

        AttributeType atype = type.getAspect(key.getKey(1).toString()).
                getAttribute(key.getKey(2).toString());
        String checkUnique = "between";

        // The case-insensitive range operator is preferred whenever the attribute's type metadata
        // defines it. The low and high bounds become the filter's two values in that order.
        if (atype.getTypeMetadata().getOperator("betweenIgnoreCase") != null) {
            checkUnique = "betweenIgnoreCase";
        }

        return new ConditionFilter(atype,
                atype.getTypeMetadata().getOperator(checkUnique),
                new Object[]{condition.getLow(), condition.getHigh()});
    }

    /**
     * Convert the RelationalCondition.
     *
     * @param condition
     * @return com.nokia.oss.desfil.flclie.filter.Filter
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException
     */
    private Filter convertRelationalCondition(RelationalCondition condition) throws AgentException {
        Operator operator = null;
        DbAttributeKey key = condition.getAttributeKey();
        DomainEntityType type = DomainModel.getDefault().lookupDomainType(
                key.getKey(0).toString());

        AttributeType atype = type.getAspect(
                key.getKey(1).toString()).getAttribute(key.getKey(2).toString());

        operator = atype.getTypeMetadata().
                getOperator(condition.getOperatorKey().toString());

        // An operator key that the attribute's type metadata does not know is rejected here with
        // the key in the message.
        if (operator == null) {
            throw new AgentException(NbBundle.getMessage(FilterDataContainer.class,
                    "FilterDataContainer.unknownOperator",
                    new Object[]{condition.getOperatorKey().toString()}));
        }

        return new ConditionFilter(atype, operator, new Object[]{condition.getValue()});
    }

    /**
     * Convert the ListCondition.
     *
     * @param condition
     * @return com.nokia.oss.desfil.flclie.filter.Filter
     */
    private Filter convertListCondition(ListCondition condition) {
        Filter myFilter = null;
        Operator operator = null;
        DbAttributeKey key = condition.getAttributeKey();
        // The domain model comes from getDomainModel here, while the other conversions call
        // DomainModel.getDefault directly.
        DomainEntityType entityType = getDomainModel().
                lookupDomainType(key.getKey(0).toString());

        AttributeType atype = entityType.getAspect(key.getKey(1).toString()).
                getAttribute(key.getKey(2).toString());

        Object[] conditionValues = condition.getValues();
        Object newArray = null;

        // The values are copied into an array typed by the first element's class. For example,
        // {"a","b"} becomes a String[2]. A null or empty values array leaves newArray null.
        if (conditionValues != null && conditionValues.length > 0) {
            Class clazz = conditionValues[0].getClass();

            //Convert to a typed object array
            try {
                // If a later value is not an instance of that class, Array.set throws. The
                // exception is only reported, and the untyped values array is used instead.
                newArray = Array.newInstance(clazz, conditionValues.length);
                for (int i = 0; i < conditionValues.length; i++) {
                    Array.set(newArray, i, conditionValues[i]);
                }
            } catch (Exception ex) {
                ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, ex);
                newArray = conditionValues;
            }
        }

        // The operator is taken from the type metadata without a null check.
        operator = atype.getTypeMetadata().
                getOperator(condition.getOperatorKey().toString());
        // The whole array is passed as one single value, so the filter's value array always has
        // length one here.
        myFilter = new ConditionFilter(atype, operator, new Object[]{newArray});

        return myFilter;
    }

    public DomainModel getDomainModel() {
        return DomainModel.getDefault();
    }

    /**
     * Convert the JoinCondition.
     *
     * @param condition
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException
     * @return com.nokia.oss.desfil.flclie.filter.Filter
     */
    private Filter convertJoinCondition(JoinCondition condition) throws AgentException {
        DomainModel dm = DomainModel.getDefault();
        // The relationship is looked up on the source value's result class. The partner filter
        // value is converted recursively, so it follows the same composite and simple rules.
        RelationshipType rType =
                dm.lookupDomainType(condition.getSource().getResultClassKey().toString()).
                getRelationship(condition.getRelationshipKey().toString());
        return new RelationshipFilter(rType, convertFilterValue(condition.getPartner()));
    }
}
