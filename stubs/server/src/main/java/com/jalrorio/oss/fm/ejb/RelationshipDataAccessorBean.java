package com.jalrorio.oss.fm.ejb;

import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperServiceBean;
import com.jalrorio.oss.fm.ejb.interfaces.RelationshipDataAccessorLocal;
import com.jalrorio.oss.fm.ejb.interfaces.RelationshipDataAccessorRemote;
import com.jalrorio.oss.fm.ejb.ws.data.AssociatedObjects;
import com.jalrorio.oss.fm.ejb.ws.data.Associations;
import com.jalrorio.oss.fm.ejb.ws.data.Condition;
import com.jalrorio.oss.fm.ejb.ws.data.WSetType;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSetAssociation;
import com.jalrorio.oss.fm.model.relationship.RelationshipData;
import com.jalrorio.oss.fm.model.relationship.Type;
import com.jalrorio.oss.mofd.relationshipservice.RelationshipServiceBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Network;
import server.NetworkObjects;

/**
 * The FM services' relationship data accessor bean: the related objects of a type (site,
 * maintenance region, working set) of the stand-in network's objects (server.Network), by
 * distinguished name, with their attributes; names without such a relationship are left out. The
 * objects of the regions, sites and working sets that meet a search condition.
 */
public class RelationshipDataAccessorBean implements RelationshipDataAccessorLocal, RelationshipDataAccessorRemote {

    /** The objects of each working set (of the working set wrapper's stand-in); all of them are FM's. */
    public Map<String, WorkingSetAssociation> getWSetAssociatedDNs(Collection<String> workingSetDNs) throws FMServiceException {
        Map<String, WorkingSetAssociation> found = new LinkedHashMap<String, WorkingSetAssociation>();
        for (Map.Entry<String, Collection<String>> objects : new WorkingSetManagerBean().getAssociatedObjects(workingSetDNs).entrySet()) {
            found.put(objects.getKey(), new WorkingSetAssociation(objects.getValue(), objects.getValue()));
        }
        return found;
    }

    /** The objects of each working set and all the objects under them. */
    public Map<String, AssociatedObjects> getWSetAssociatedDNsIncludingChildren(Collection<String> workingSetDNs)
            throws FMServiceException {
        Map<String, AssociatedObjects> found = new LinkedHashMap<String, AssociatedObjects>();
        for (Map.Entry<String, Collection<String>> objects : new WorkingSetManagerBean().getAssociatedObjects(workingSetDNs).entrySet()) {
            List<String> descendants = new ArrayList<String>();
            for (Network.ManagedObject object : Network.get().objects()) {
                for (String dn : objects.getValue()) {
                    if (object.dn.startsWith(dn + "/") && !descendants.contains(object.dn)) {
                        descendants.add(object.dn);
                    }
                }
            }
            found.put(objects.getKey(), new AssociatedObjects(objects.getValue(), descendants));
        }
        return found;
    }

    /** The working sets that meet the condition (on their name or DN), static (without search criteria) or dynamic. */
    public Map<WSetType, Collection<String>> getStaticAndDynamiWSetDNS(Condition searchCondition) throws FMServiceException {
        Map<WSetType, Collection<String>> found = new LinkedHashMap<WSetType, Collection<String>>();
        found.put(WSetType.STATIC, new ArrayList<String>());
        found.put(WSetType.DYNAMIC, new ArrayList<String>());
        for (String dn : workingSets(searchCondition)) {
            found.get(new WorkingSetManagerBean().isStaticWorkingSet(dn) ? WSetType.STATIC : WSetType.DYNAMIC).add(dn);
        }
        return found;
    }

    /**
     * The objects that relate to the maintenance regions or sites, or belong to the static working sets, that
     * meet the condition (on their DN, name or attribute, e.g. a site's address or priority), at most the limit.
     */
    public Associations fetchMrSiteStaticWSAssociations(Type type, Condition condition, int limit) throws FMServiceException {
        Set<String> found = new LinkedHashSet<String>();
        if (type == Type.WORKING_SET) {
            Collection<String> staticSets = getStaticAndDynamiWSetDNS(condition).get(WSetType.STATIC);
            for (Collection<String> objects : new WorkingSetManagerBean().getAssociatedObjects(staticSets).values()) {
                found.addAll(objects);
            }
        } else {
            for (Network.ManagedObject target : Network.get().objects()) {
                List<String> relating = Network.get().relating(RelationshipServiceBean.name(type), target.dn);
                if (!relating.isEmpty() && (condition == null || NetworkObjects.meets(target, condition))) {
                    found.addAll(relating);
                }
            }
        }
        List<String> dns = new ArrayList<String>(found);
        return new Associations(dns.size() > limit ? dns.subList(0, limit) : dns, dns.size() > limit);
    }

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

    /** The working sets (of the working set wrapper's stand-in) that meet the condition; all for none. */
    private static List<String> workingSets(Condition condition) {
        List<String> found = new ArrayList<String>();
        List<String> workingSets;
        synchronized (WorkingSetWrapperServiceBean.WORKING_SETS) {
            workingSets = new ArrayList<String>(WorkingSetWrapperServiceBean.WORKING_SETS.keySet());
        }
        for (Network.ManagedObject workingSet : Network.get().objects(workingSets)) {
            if (condition == null || NetworkObjects.meets(workingSet, condition)) {
                found.add(workingSet.dn);
            }
        }
        return found;
    }

    /** The related object's DN, name and attributes (a site's address and priority). */
    private static RelationshipData data(Type type, String dn) {
        Network.ManagedObject object = Network.get().object(dn);
        RelationshipData data = new RelationshipData(type, dn, object == null ? dn : object.name);
        if (object != null) {
            synchronized (object.attributes) {
                for (Map.Entry<String, String> attribute : object.attributes.entrySet()) {
                    data.setAttributeValue(attribute.getKey(), attribute.getValue());
                }
            }
        }
        return data;
    }
}
