package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

import com.nokia.oss.monfmc.fmclie.util.CommonAttributeConstants;

/**
 * Query implementation for <code>MrNameFilter</code> to filter alarms based on maintenance region names.
 */
public class MrNameFilter extends MrFilter {

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getMoPathAttributeName() {
        // Filters by the maintenance region name attribute rather than by DN.
        return CommonAttributeConstants.NAME.getName();
    }
}
