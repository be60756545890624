package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

import com.nokia.oss.desfis.filtif.SimpleFilterValue;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Represents the holder for memory based Simple filter value i.e source of individual condition
 * filter and polling filter.
 */
public class ConditionProcessorResult {

    /**
     * Both getters hand out the live lists, and callers such as DynamicWSHelper add to them
     * directly.
     */
    private Collection<SimpleFilterValue> sqlQuerySFVs = new ArrayList<SimpleFilterValue>(1);
    private Collection<SimpleFilterValue> pollingQuerySFVs = new ArrayList<SimpleFilterValue>();

    /**
     * Accessor method for sql query sfvs
     * @return sql query sfvs (which can be used outside)
     */
    public Collection<SimpleFilterValue> getSqlQuerySFVs() {
        return sqlQuerySFVs;
    }

    /**
     * Accessor method for cloned sql query sfvs
     * @return cloned sql query sfvs
     */
    public Collection<SimpleFilterValue> getSqlQuerySFVsCloned() {
        // A new list is returned each call, holding the result of clone() for every element.
        // Adding to or removing from it leaves the held list untouched.
        Collection<SimpleFilterValue> cloned = new ArrayList<SimpleFilterValue>();
        for(SimpleFilterValue sfv : sqlQuerySFVs) {
            cloned.add((SimpleFilterValue) sfv.clone());
        }
        return cloned;
    }

    /**
     * Accessor method for polling query sfvs.
     * @return polling query sfvs
     */
    public Collection<SimpleFilterValue> getPollingQuerySFVs() {
        return pollingQuerySFVs;
    }
}
