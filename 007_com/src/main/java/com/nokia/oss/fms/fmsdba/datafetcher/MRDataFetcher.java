/*
 * Registers a maintenance-region fetcher with DataFetcherFactory when the class is initialized,
 * which DataFetcherClassLoader forces. Each alarming DN is reduced to exactly one EnrichmentNamed.
 */
package com.nokia.oss.fms.fmsdba.datafetcher;

import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamedImpl;
import com.jalrorio.oss.fm.model.relationship.RelationshipData;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Registrar for Maintenance Region Data Fetcher.
 * 
 * 
 */
class MRDataFetcher extends AbstractRelationshipDataFetcher {

  static {
    // The one shared instance is registered under MAINTENANCE_REGION.
    DataFetcherFactory.register(Type.MAINTENANCE_REGION, new MRDataFetcher());
  }

  @Override
  protected Type getType() {
    return Type.MAINTENANCE_REGION;
  }

  @Override
  protected Collection<EnrichmentNamed> createEnrichmentNamed(
      List<RelationshipData> relationshipDatas) {
    Collection<EnrichmentNamed> result = new HashSet<EnrichmentNamed>(1);
    // Only the first relationship is used and any others are ignored. A null or empty list yields
    // a single default entry, so the result always holds one element.
    if (relationshipDatas != null && !relationshipDatas.isEmpty()) {
      result.add(createEnrichmentNamed(relationshipDatas.get(0)));
    } else {
      result.add(EnrichmentNamedImpl.getDefault());
    }
    return result;
  }

}
