package com.jalrorio.oss.fm.ejb.interfaces;

import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.model.relationship.RelationshipData;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.ejb.Local;

/**
 * Local view of the relationship data service.
 */
@Local
public interface RelationshipDataAccessorLocal {

    /** The objects of the type that each alarming object is related to, by alarming object. */
    Map<String, List<RelationshipData>> getRelationshipData(Collection<String> alarmingDns, Type type)
            throws FMServiceException;

    /** The objects of the type by their own distinguished names; names not found are left out. */
    Map<String, RelationshipData> fetchRelationshipData(Type type, Collection<String> dns) throws FMServiceException;
}
