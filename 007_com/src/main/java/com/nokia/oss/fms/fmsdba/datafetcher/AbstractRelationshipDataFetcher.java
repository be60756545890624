/*
 * Converts relationship records of one relationship type, chosen by each subclass through getType,
 * into EnrichmentNamed values. The data comes from the accessor inherited from
 * RelationshipDataSessionFetcher. fetchRelationshipData looks up by alarming DN and lets the
 * subclass decide how a DN's list becomes a collection. fetchRelationshipInfo looks up
 * relationship objects by their own DN. Both wrap FMServiceException in
 * AlarmEnrichmentCacheException after logging it.
 */
package com.nokia.oss.fms.fmsdba.datafetcher;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamed;
import com.jalrorio.oss.fm.alarmenrichment.model.EnrichmentNamedImpl;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.model.relationship.RelationshipData;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * {@link AbstractRelationshipDataFetcher} implements {@link RelationshipDataFetcher}.It makes use of
 * abstract methods to get the instance specific data.
 * 
 */
abstract class AbstractRelationshipDataFetcher extends RelationshipDataSessionFetcher
    implements RelationshipDataFetcher {

  private static final String CLASS_NAME = AbstractRelationshipDataFetcher.class.getSimpleName();

  private static final Logger LOGGER = Logger.getLogger(AbstractRelationshipDataFetcher.class
      .getName());

  @Override
  public Map<String, Collection<EnrichmentNamed>> fetchRelationshipData(Collection<String> alarmingDns)
      throws AlarmEnrichmentCacheException {
    LOGGER.entering(CLASS_NAME, "fetchRelationshipData");
    Map<String, Collection<EnrichmentNamed>> result = new HashMap<String, Collection<EnrichmentNamed>>(0);
    try {
      Map<String, List<RelationshipData>> relationshipInfo = getRelationshipDataAccessor()
          .getRelationshipData(alarmingDns, getType());
      LOGGER.log(Level.FINEST, "Relationship information: {0}", relationshipInfo);
      // The loop runs over the requested DNs, not the returned map, so every requested DN gets an
      // entry. When the accessor returned nothing for a DN, the subclass receives null.
      for (String alarmingDn : alarmingDns) {
        result.put(alarmingDn, createEnrichmentNamed(relationshipInfo.get(alarmingDn)));
      }
    } catch (FMServiceException e) {
      String message = "Exception occurred while fetching the associated relationship data for the given dns";
      // This helper always throws, so a failure never reaches the return with a partial map.
      logAndThrowException(e, message);
    }
    LOGGER.exiting(CLASS_NAME, "fetchRelationshipData", result);
    return result;
  }

  @Override
  public Map<String, EnrichmentNamed> fetchRelationshipInfo(Collection<String> relationshipDns)
      throws AlarmEnrichmentCacheException {
    LOGGER.entering(CLASS_NAME, "fetchRelationshipInfo");
    Map<String, EnrichmentNamed> result = new HashMap<String, EnrichmentNamed>(0);
    try {
      Map<String, RelationshipData> relationshipData = getRelationshipDataAccessor()
          .fetchRelationshipData(getType(), relationshipDns);

      LOGGER.log(Level.FINEST, "Relationship information: {0}", relationshipData);
      // A relationship DN with no returned record maps to the default EnrichmentNamedImpl, never
      // to null.
      for (String relationshipDn : relationshipDns) {
        result.put(relationshipDn, createEnrichmentNamed(relationshipData.get(relationshipDn)));
      }
    } catch (FMServiceException e) {
      String message = "Exception occurred while fetching the relationship data for the given dns";
      logAndThrowException(e, message);
    }
    LOGGER.exiting(CLASS_NAME, "fetchRelationshipInfo", result);
    return result;
  }

  /**
   * Copies only the DN and name. A null record yields EnrichmentNamedImpl.getDefault().
   */
  protected EnrichmentNamed createEnrichmentNamed(RelationshipData relationshipData) {
    EnrichmentNamedImpl enImpl = null;
    if (relationshipData != null) {
      enImpl = new EnrichmentNamedImpl();
      enImpl.setDn(relationshipData.getDn());
      enImpl.setName(relationshipData.getName());
    } else {
      enImpl = EnrichmentNamedImpl.getDefault();
    }
    return enImpl;
  }

  /**
   * Subclasses decide how many relationships one alarming DN keeps and what stands in when its
   * list is null or empty.
   */
  protected abstract Collection<EnrichmentNamed> createEnrichmentNamed(
      List<RelationshipData> relationshipDatas);

  protected abstract Type getType();

  private void logAndThrowException(FMServiceException e, String message)
      throws AlarmEnrichmentCacheException {
    LOGGER.log(Level.SEVERE, message, e);
    throw new AlarmEnrichmentCacheException(message, e);
  }

}
