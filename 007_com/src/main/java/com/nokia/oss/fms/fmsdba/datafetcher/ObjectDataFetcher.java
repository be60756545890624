package com.nokia.oss.fms.fmsdba.datafetcher;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.model.ConnectivityAttribute;

import java.util.Collection;
import java.util.Map;

/**
 * Interface which the implementing classes need to implement, providing the functionality to get
 * object data using different filter parameters.
 * 
 */
public interface ObjectDataFetcher {

  /**
   * Implementations are looked up in DataFetcherFactory by a non-empty String key.
   */
  Map<String, EnrichmentNamed> fetchObjectData(Collection<String> alarmingDns)
		  throws AlarmEnrichmentCacheException;

  Map<String, EnrichmentNamed> fetchControllingObjectData(Collection<String> attributeDns,
		  Collection<ConnectivityAttribute> connAttributes)
				  throws AlarmEnrichmentCacheException;

}
