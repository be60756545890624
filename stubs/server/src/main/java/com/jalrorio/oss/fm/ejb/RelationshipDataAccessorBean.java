package com.jalrorio.oss.fm.ejb;

import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.ejb.interfaces.RelationshipDataAccessorLocal;
import com.jalrorio.oss.fm.model.relationship.RelationshipData;
import com.jalrorio.oss.fm.model.relationship.Type;
import com.jalrorio.oss.mofd.relationshipservice.RelationshipServiceBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Network;

/**
 * The FM services' relationship data accessor bean: the related objects of a type (site,
 * maintenance region, working set) of the stand-in network's objects (server.Network), by
 * distinguished name; names without such a relationship are left out.
 */
public class RelationshipDataAccessorBean implements RelationshipDataAccessorLocal {

    public Map<String, List<RelationshipData>> getRelationshipData(Collection<String> alarmingDns, Type type)
            throws FMServiceException {
        Map<String, List<RelationshipData>> found = new LinkedHashMap<String, List<RelationshipData>>();
        for (String dn : alarmingDns) {
            List<RelationshipData> related = new ArrayList<RelationshipData>();
            for (String target : Network.get().related(RelationshipServiceBean.name(type), dn)) {
                related.add(data(type, target));
            }
            if (!related.isEmpty()) {
                found.put(dn, related);
            }
        }
        return found;
    }

    /** The related objects of the type among the DNs: those that an object relates to by it. */
    public Map<String, RelationshipData> fetchRelationshipData(Type type, Collection<String> dns) throws FMServiceException {
        Map<String, RelationshipData> found = new LinkedHashMap<String, RelationshipData>();
        for (String dn : dns) {
            if (!Network.get().relating(RelationshipServiceBean.name(type), dn).isEmpty()) {
                found.put(dn, data(type, dn));
            }
        }
        return found;
    }

    private static RelationshipData data(Type type, String dn) {
        Network.ManagedObject object = Network.get().object(dn);
        return new RelationshipData(type, dn, object == null ? dn : object.name);
    }
}
