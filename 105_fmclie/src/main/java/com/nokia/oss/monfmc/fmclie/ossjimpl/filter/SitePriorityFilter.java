/*
 * Site filter variant whose MO path attribute name is "priority".
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

/**
 * The Class SitePriorityFilter.
 */
public class SitePriorityFilter extends SiteFilter {

  @Override
  protected String getMoPathAttributeName() {
    return "priority";
  }
}
