/*
 * Holds the contents of one filter in a local attribute map behind the Aspect accessors: its id,
 * name, filter type, filter tree and update timestamp. An instance is built either as a default
 * empty filter or from a FilterDataContainer loaded by FilterAspectAgent. Edits go through a
 * modifiable clone, whose attributes FilterAspectAgent reads when saving. The aspect version
 * follows the update timestamp in milliseconds.
 */
package com.nokia.oss.desfil.flclie.agents;

import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.session.FilterDataContainer;
import com.nokia.oss.desfil.flclie.visitors.CloneFilterVisitor;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AbstractAspect;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The filter data aspect will represent a filter in the OSS domain model.
 */
public class FilterDataAspect extends AbstractAspect implements Aspect {

    /**
     * A disjunction holding one empty conjunction. It is shared by all instances, so the default
     * constructor stores a clone instead of this object.
     */
    static public final Filter DEFAULT_FILTER = new DisjointFilter(new Filter[]{new ConjointFilter()});
    /**
     * Key -1 with the MONFMC_Alarm type, the only filter type that FilterAspectAgent.updateAspect
     * saves.
     */
    static public final FilterEntityKey DEFAULT_TYPE_KEY =
            new FilterEntityKey(-1L, "MONFMC_Alarm"); // NOI18N
    static public final String ASPECT_NAME =
            "DESFIL_FilterDataAspect"; // NOI18N

    // filter attribute definitions

    static public final String KEY_ATTRIBUTE = "filterId"; // NOI18N
    static public final String NAME_ATTRIBUTE = "filterName"; // NOI18N
    static public final String FILTER_TYPE_ATTRIBUTE = "filterType"; // NOI18N
    static public final String FILTER_ATTRIBUTE = "filter"; // NOI18N
    static public final String TIME_STAMP_ATTRIBUTE =
            "updateTimestamp"; // NOI18N
    private GregorianCalendar cal = new GregorianCalendar();

    // local attribute storage
    private Map myAttributes = null;

    // creates an aspect holding the default filter

    FilterDataAspect(DomainEntityBody entity) throws ModelException {
        // A default aspect gets the current time as its version and timestamp, id -1, this type
        // key and its own copy of the default filter.
        super(ASPECT_NAME, entity, Calendar.getInstance().
                getTime().getTime());

        myAttributes = new HashMap();
        myAttributes.put(KEY_ATTRIBUTE, -1L);
        myAttributes.put(NAME_ATTRIBUTE, "DESFIL_FilterEntityAgent"); // NOI18N
        myAttributes.put(FILTER_TYPE_ATTRIBUTE, DomainEntity.instance("DESFIL_Filter", DEFAULT_TYPE_KEY));
        myAttributes.put(FILTER_ATTRIBUTE, new CloneFilterVisitor().cloneFilter(DEFAULT_FILTER));
        myAttributes.put(TIME_STAMP_ATTRIBUTE,
                Calendar.getInstance().getTime());
    }

    public FilterDataAspect(DomainEntityBody entity, FilterDataContainer filterData) throws ModelException {
        // The version is the container's timestamp in milliseconds, so a null timestamp fails
        // here.
        super(ASPECT_NAME, entity, filterData.getTimeStamp().getTime());
        myAttributes = new HashMap();
        myAttributes.put(KEY_ATTRIBUTE, filterData.getKey());
        myAttributes.put(NAME_ATTRIBUTE, filterData.getName()); // NOI18N
        // The type string is wrapped in a DomainEntity with key -1, the form updateAspect reads
        // back through FILTER_TYPE_ATTRIBUTE.
        myAttributes.put(FILTER_TYPE_ATTRIBUTE, DomainEntity.instance("DESFIL_Filter", new FilterEntityKey(-1L, filterData.getFilterType())));
        // The container's filter is stored as is, not cloned.
        myAttributes.put(FILTER_ATTRIBUTE, filterData.getFilter());
        myAttributes.put(TIME_STAMP_ATTRIBUTE, filterData.getTimeStamp());
    }

    /**
     * private constructor to create a clone.
     *
     * @param entity the domain entity body.
     * @param aspect the original source aspect.
     */
    private FilterDataAspect(DomainEntityBody entity,
            FilterDataAspect aspect) {
        super(ASPECT_NAME, entity, aspect.getAspectVersion());
        myAttributes = new HashMap();
        // putAll copies references, so the clone shares the Filter object and the type entity with
        // its source until one side replaces them.
        myAttributes.putAll(aspect.myAttributes);
    }

    // implement Aspect interface
    @Override
    public Object getAttributeValue(String key) {
        return myAttributes.get(key);
    }

    @Override
    public String toString() {
        return (getEntityBody().getKey() + " FilterDataAspect");
    }

    @Override
    public void setAttributeValue(String name, Object value)
            throws UnsupportedOperationException {

        // Only modifiable aspects, such as those from getModifiableClone, accept changes. The
        // typed setters below go through here and share this rule.
        if (!isModifiable()) {
            throw new UnsupportedOperationException();
        }

        // Setting the timestamp also moves the aspect version to its milliseconds. The value must
        // be a non-null Date.
        if (TIME_STAMP_ATTRIBUTE.equals(name)) {
            Date date = (Date) value;
            setAspectVersion(date.getTime());
        }

        myAttributes.put(name, value);
    }

    public void reset() throws AgentException, ModelException,
            EntityDeletedException {

        // it is easiest to just reuse the source aspect.
        Pin pin = this.getEntity().pin();
        // The entity's current aspect is fetched while pinned, and the unpin in finally releases
        // the pin even if the fetch fails. Its attributes overwrite this one's, and keys absent
        // from the source keep their current values.
        try {
            FilterDataAspect aspect =
                    (FilterDataAspect) (getEntity()).getAspect(ASPECT_NAME, pin);
            myAttributes.putAll(aspect.myAttributes);
            setAspectVersion(aspect.getAspectVersion());
        } finally {
            getEntity().unpin(pin);
        }
    }

    public AspectBody getModifiableClone() {
        // The copy keeps this aspect's entity body and version, and only the copy is made
        // modifiable.
        FilterDataAspect aspect = new FilterDataAspect(getEntityBody(), this);
        aspect.setModifiable(true);
        return aspect;
    }

    // accessor methods for aspect attributes.
    public DomainEntity getFilterType() {
        return (DomainEntity) getAttributeValue(FILTER_TYPE_ATTRIBUTE);
    }

    public void setFilterType(DomainEntity filterType) {
        setAttributeValue(FILTER_TYPE_ATTRIBUTE, filterType);
    }

    public String getFilterName() {
        return (String) getAttributeValue(NAME_ATTRIBUTE);
    }

    public void setFilterName(String name) {
        setAttributeValue(NAME_ATTRIBUTE, name);
    }

    public Date getUpdateTimestamp() {
        return (Date) getAttributeValue(TIME_STAMP_ATTRIBUTE);
    }

    public void setUpdateTimestamp(Date time) {
        setAttributeValue(TIME_STAMP_ATTRIBUTE, time);
    }

    public long getFilterId() {
        Long key = (Long) getAttributeValue(KEY_ATTRIBUTE);
        // Unboxing fails if no id is stored.
        return key.longValue();
    }

    public void setFilterId(long key) {
        setAttributeValue(KEY_ATTRIBUTE, (Long) key);
    }

    public Filter getFilter() {
        // Reads and writes the map directly. Unlike the other setters, setFilter works on an
        // unmodifiable aspect and leaves the version unchanged.
        return (Filter) myAttributes.get(FILTER_ATTRIBUTE);
    }

    public void setFilter(Filter filter) {
        myAttributes.put(FILTER_ATTRIBUTE, filter);
    }
}
