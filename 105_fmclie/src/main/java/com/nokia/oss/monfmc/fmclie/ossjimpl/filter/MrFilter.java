/*
 * Pins the inherited DN lookup to maintenance regions and supplies their own association limit and
 * null-value setting, leaving the filtered attribute name to subclasses.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

import com.jalrorio.oss.fm.model.relationship.Type;

/**
 * A base class for implementing <code>MrDnFilter</code> and <code>MrNameFilter</code>.
 */
public abstract class MrFilter extends AbstractMrSiteFilter {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Type getType() {
        return Type.MAINTENANCE_REGION;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected int getAssociationLimit() {

        // getDns passes this limit to both the remote fetch and extractDns; 1000 is the default
        // given with the property key.
        return getAssociationLimit("monitor.mr.alarm.filter.query.association.limit", 1000);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean includeNullValues() {

        // True is the default given with this property key.
        return includeNullValues("monitor.mr.alarm.filter.query.association.include.null.values", true);
    }
}
