/*
 * Site filter variant whose MO path attribute name is "address".
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

/**
 * The Class SiteAddressFilter.
 */
public class SiteAddressFilter extends SiteFilter {

    @Override
    protected String getMoPathAttributeName() {
        return "address";
    }
}
