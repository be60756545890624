package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

/**
 * Query implementation for <code>MrDnFilter</code> to filter alarms based on maintenance region DNs.
 */
public class MrDnFilter extends MrFilter {

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getMoPathAttributeName() {
        // Filters by the maintenance region DN rather than its name.
        return DN_ATTRIBUTE;
    }
}
