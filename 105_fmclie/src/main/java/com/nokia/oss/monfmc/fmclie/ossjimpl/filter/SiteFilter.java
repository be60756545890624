/*
 * Fixes the relationship type to SITE and reads its limits from site-specific system properties,
 * so subclasses only choose the MO path attribute.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.filter;

import com.jalrorio.oss.fm.model.relationship.Type;

/**
 * The Class SiteFilter.
 */
public abstract class SiteFilter extends AbstractMrSiteFilter {
  @Override
  protected Type getType() {
    return Type.SITE;
  }

  @Override
  protected int getAssociationLimit() {
    // Gives 1000 when the property is missing or is not an integer.
    return getAssociationLimit("monitor.site.alarm.filter.query.association.limit",
        NonAlarmAttributeFilter.DEFAULT_QUERY_ASSOCIATION_LIMIT);
  }

  @Override
  protected boolean includeNullValues() {
    return includeNullValues("monitor.site.alarm.filter.query.association.include.null.values",
        Boolean.TRUE);
  }
}
