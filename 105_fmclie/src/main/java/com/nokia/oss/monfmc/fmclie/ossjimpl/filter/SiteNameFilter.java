/*
 * Site filter variant that takes its MO path attribute name from the common NAME attribute
 * constant.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

import com.nokia.oss.monfmc.fmclie.util.CommonAttributeConstants;

/**
 * The Class SiteNameFilter.
 */
public class SiteNameFilter extends SiteFilter {

  @Override
  protected String getMoPathAttributeName() {
    return CommonAttributeConstants.NAME.getName();
  }
}
