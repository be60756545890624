package com.jalrorio.oss.fm.ejb.interfaces;

import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.ejb.ws.data.AssociatedObjects;
import com.jalrorio.oss.fm.ejb.ws.data.Associations;
import com.jalrorio.oss.fm.ejb.ws.data.Condition;
import com.jalrorio.oss.fm.ejb.ws.data.WSetType;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSetAssociation;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.Collection;
import java.util.Map;

import javax.ejb.Remote;

/**
 * Remote view of the relationship data service for working sets.
 */
@Remote
public interface RelationshipDataAccessorRemote {

    /** The objects associated with each working set, by working set distinguished name. */
    Map<String, WorkingSetAssociation> getWSetAssociatedDNs(Collection<String> workingSetDNs) throws FMServiceException;

    /** The objects associated with each working set and their descendants, by working set distinguished name. */
    Map<String, AssociatedObjects> getWSetAssociatedDNsIncludingChildren(Collection<String> workingSetDNs)
            throws FMServiceException;

    /** The distinguished names of the static and of the dynamic working sets that match the condition. */
    Map<WSetType, Collection<String>> getStaticAndDynamiWSetDNS(Condition searchCondition) throws FMServiceException;

    /** The static working sets of the type that hold objects matching the condition, at most limit of them. */
    Associations fetchMrSiteStaticWSAssociations(Type type, Condition condition, int limit) throws FMServiceException;
}
