/*
 * Holds the flags and three sets of distinguished names that describe a resolved working-set:
 * whether it had static or dynamic parts, whether children are included, and which names feed SQL
 * queries, object polling and static-set SQL queries. Every collection setter and getter copies
 * into a new HashSet, so no caller shares the stored set, while null is kept as null.
 * WorkingSetDnFetcher passes null for the static-set SQL names when the association count exceeded
 * its limit.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

import java.util.Collection;
import java.util.HashSet;

/**
 * @exclude A value object which can be used to cache working-set details
 */
public class WorkingSetResult {

    private boolean isStaticWorkingSet;
    private boolean isDynamicWorkingSet;
    private boolean isIncludeChildren;

    private Collection<String> sqlQueryDns;
    private Collection<String> pollingQueryDns;
    /**
     * Null means the static associations exceeded the fetch limit; an empty set means there were
     * none, so callers must check for null before iterating.
     */
    private Collection<String> staticWSSqlQueryDns;

    /**
     * Default constructor
     */
    public WorkingSetResult() {
        // Starting with empty sets makes the getters return empty collections, not null, until a
        // setter is given null.
        sqlQueryDns = new HashSet<String>(0);
        pollingQueryDns = new HashSet<String>(0);
        staticWSSqlQueryDns = new HashSet<String>(0);
    }

    public boolean isStaticWorkingSet() {
        return isStaticWorkingSet;
    }

    public void setStaticWorkingSet(boolean isStaticWorkingSet) {
        this.isStaticWorkingSet = isStaticWorkingSet;
    }

    public boolean isDynamicWorkingSet() {
        return isDynamicWorkingSet;
    }

    public void setDynamicWorkingSet(boolean isDynamicWorkingSet) {
        this.isDynamicWorkingSet = isDynamicWorkingSet;
    }

    public boolean isIncludeChildren() {
        return isIncludeChildren;
    }

    public void setIncludeChildren(boolean isIncludeChildren) {
        this.isIncludeChildren = isIncludeChildren;
    }

    public Collection<String> getSqlQueryDns() {
        return copyOf(sqlQueryDns);
    }

    public void setSqlQueryDns(Collection<String> sqlQueryDns) {
        this.sqlQueryDns = sqlQueryDns == null ? null : new HashSet<String>(sqlQueryDns);
    }

    public Collection<String> getPollingQueryDns() {
        return copyOf(pollingQueryDns);
    }

    public void setPollingQueryDns(Collection<String> pollingQueryDns) {
        this.pollingQueryDns = pollingQueryDns == null ? null : new HashSet<String>(pollingQueryDns);
    }

    public Collection<String> getStaticWSSqlQueryDns() {
        return copyOf(staticWSSqlQueryDns);
    }

    public void setStaticWSSqlQueryDns(Collection<String> staticWSSqlQueryDns) {
        this.staticWSSqlQueryDns = staticWSSqlQueryDns == null ? null : new HashSet<String>(staticWSSqlQueryDns);
    }

    /**
     * The HashSet copy drops duplicates and does not keep the caller's order; null passes through
     * so an over-limit result stays distinguishable from an empty one.
     */
    private Collection<String> copyOf(Collection<String> dns) {
        return dns == null ? null : new HashSet<String>(dns);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Appends the stored sets directly rather than copies, since toString only reads their
        // contents.
        builder.append("WorkingSetResult [isStaticWorkingSet=").append(isStaticWorkingSet)
            .append(", isDynamicWorkingSet=").append(isDynamicWorkingSet)
            .append(", isIncludeChildren=").append(isIncludeChildren)
            .append(", sqlQueryDns=").append(sqlQueryDns).append(", pollingQueryDns=").append(pollingQueryDns)
            .append(", staticWSSqlQueryDns=").append(staticWSSqlQueryDns)
            .append("]");
        return builder.toString();
    }
}
