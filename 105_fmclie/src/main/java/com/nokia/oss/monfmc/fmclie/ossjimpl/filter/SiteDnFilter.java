/*
 * Site filter variant using the shared distinguishedName constant as its MO path attribute.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

/**
 * The Class SiteDnFilter.
 */
public class SiteDnFilter extends SiteFilter {

  @Override
  protected String getMoPathAttributeName() {
    return NonAlarmAttributeFilter.DN_ATTRIBUTE;
  }
}
