package com.jalrorio.oss.desktop.service.wset;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.ejb.ws.data.AttributeCriteria;
import com.jalrorio.oss.fm.ejb.ws.data.SearchCriteria;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSet;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSetSearchCriteria;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Network;
import server.NetworkObjects;

/**
 * The working set wrapper service bean: working sets (the network's WSET objects and those created,
 * WSET-n, made WSET objects of the network under its working sets' container, WSETC, while the
 * program runs, so that the Objects explorer lists them) of the stand-in network's objects (server.Network),
 * each its static list of objects and its search criteria (object classes, relationships, conditions
 * on the name, the DN or an attribute), and the search of objects by such criteria that Object Search
 * and the lists of a maintenance region's or site's objects run.
 */
public class WorkingSetWrapperServiceBean implements WorkingSetWrapperService {

    /** The working sets by DN: first the network's WSET objects, each listing the objects that relate to it by WORKING_SET. */
    public static final Map<String, WorkingSet> WORKING_SETS = new LinkedHashMap<String, WorkingSet>();

    /** The network's relationships that the search criteria's relationship types name. */
    private static final Map<Type, String> RELATIONSHIPS = new EnumMap<Type, String>(Type.class);

    static {
        for (Network.ManagedObject object : Network.get().ofClass("WSET")) {
            List<ObjectKey> listed = new ArrayList<ObjectKey>();
            for (String dn : Network.get().relating("WORKING_SET", object.dn)) {
                listed.add(new ObjectKey(Network.get().object(dn).id, dn));
            }
            WorkingSetSearchCriteria criteria = new WorkingSetSearchCriteria();
            criteria.addAssociatedObjects(listed);
            WorkingSet workingSet = new WorkingSet(object.dn, object.id, criteria);
            workingSet.setName(object.name);
            WORKING_SETS.put(object.dn, workingSet);
        }
        RELATIONSHIPS.put(Type.AGENT, "AGENT");
        RELATIONSHIPS.put(Type.MAINTENANCE_REGION, "MR");
        RELATIONSHIPS.put(Type.SITE, "SITE");
        RELATIONSHIPS.put(Type.WORKING_SET, "WORKING_SET");
    }

    public Map<String, AlarmingObject> queryAlarmingObjects(WorkingSetSearchCriteria workingSetSearchCriteria)
            throws DesktopServiceException {
        return NetworkObjects.alarmingObjects(Network.get().objects(queryDNs(workingSetSearchCriteria)));
    }

    public WorkingSet create(WorkingSet newWorkingSet) throws DesktopServiceException {
        synchronized (WORKING_SETS) {
            long id = Network.get().nextId();
            Network.ManagedObject object = Network.get().create(Network.get().ofClass("WSETC").get(0).dn + "/WSET-" + id,
                    newWorkingSet.getName(), new LinkedHashMap<String, String>());
            WorkingSet created = copy(object.dn, object.id, newWorkingSet);
            WORKING_SETS.put(created.getDN(), created);
            return created;
        }
    }

    public void update(WorkingSet wset) throws DesktopServiceException {
        synchronized (WORKING_SETS) {
            if (!WORKING_SETS.containsKey(wset.getDN())) {
                throw new DesktopServiceException("No working set " + wset.getDN());
            }
            WORKING_SETS.put(wset.getDN(), copy(wset.getDN(), wset.getId(), wset));
            Network.get().update(wset.getDN(), wset.getName(), new LinkedHashMap<String, String>());
        }
    }

    public void delete(Set<String> names) throws DesktopServiceException {
        synchronized (WORKING_SETS) {
            WORKING_SETS.keySet().removeAll(names);
            for (String dn : names) {
                Network.get().delete(dn);
            }
        }
    }

    public Map<String, WorkingSet> getWorkingSets(Set<String> workingSetNames) throws DesktopServiceException {
        Map<String, WorkingSet> found = new LinkedHashMap<String, WorkingSet>();
        synchronized (WORKING_SETS) {
            for (String dn : workingSetNames) {
                if (WORKING_SETS.containsKey(dn)) {
                    found.put(dn, WORKING_SETS.get(dn));
                }
            }
        }
        return found;
    }

    /** The object of the DN (not a working set's); none where the network has none. */
    public Map<String, AlarmingObject> queryAlarmingObjects(String nesToQueryNotContainingWs) throws DesktopServiceException {
        return queryAlarmingObjects(new LinkedHashSet<String>(Arrays.asList(nesToQueryNotContainingWs)));
    }

    public Collection<String> queryDNs(String workingSetName) throws DesktopServiceException {
        WorkingSet workingSet;
        synchronized (WORKING_SETS) {
            workingSet = WORKING_SETS.get(workingSetName);
        }
        if (workingSet == null) {
            throw new DesktopServiceException("No working set " + workingSetName);
        }
        WorkingSetSearchCriteria criteria = new WorkingSetSearchCriteria();
        criteria.addAssociatedObjects(workingSet.getAssociatedObjectList());
        criteria.setSearchCriteria(workingSet.getSearchCriteria());
        return queryDNs(criteria);
    }

    /** The objects of the static list and those that the search criteria match, in the network's order. */
    public Collection<String> queryDNs(WorkingSetSearchCriteria searchCriteria) throws DesktopServiceException {
        Set<String> listed = new LinkedHashSet<String>();
        for (ObjectKey key : searchCriteria.getAssociatedObjects()) {
            listed.add(key.getDN());
        }
        List<String> dns = new ArrayList<String>();
        for (Network.ManagedObject object : Network.get().objects()) {
            if (listed.contains(object.dn) || matches(object, searchCriteria.getSearchCriteria())) {
                dns.add(object.dn);
            }
        }
        return dns;
    }

    /** The objects of the DNs (not working sets'); DNs not found are left out. */
    public Map<String, AlarmingObject> queryAlarmingObjects(Set<String> workingSetNamesToQueryNotContainingWs)
            throws DesktopServiceException {
        return NetworkObjects.alarmingObjects(Network.get().objects(workingSetNamesToQueryNotContainingWs));
    }

    private static WorkingSet copy(String dn, Long id, WorkingSet workingSet) {
        WorkingSetSearchCriteria criteria = new WorkingSetSearchCriteria();
        criteria.addAssociatedObjects(workingSet.getAssociatedObjectList());
        criteria.setSearchCriteria(workingSet.getSearchCriteria());
        WorkingSet copy = new WorkingSet(dn, id, criteria);
        copy.setName(workingSet.getName());
        copy.setNotes(workingSet.getNotes());
        return copy;
    }

    /**
     * No criteria match nothing; else the object is of a selected class, relates to one of the objects
     * of each relationship (maintenance region, site...) and meets every condition.
     */
    public static boolean matches(Network.ManagedObject object, SearchCriteria criteria) {
        if (criteria == null || !criteria.isClassesSelected() && criteria.getAttributeCriteriaList().isEmpty()
                && criteria.getRelationshipClasses().isEmpty()) {
            return false;
        }
        for (Map.Entry<Type, List<ObjectKey>> relationship : criteria.getRelationshipClasses().entrySet()) {
            boolean related = false;
            for (ObjectKey key : relationship.getValue()) {
                related |= Network.get().related(RELATIONSHIPS.get(relationship.getKey()), object.dn).contains(key.getDN());
            }
            if (!related) {
                return false;
            }
        }
        if (criteria.isClassesSelected()) {
            boolean ofClass = false;
            for (List<ObjectClassDefKey> keys : criteria.getClasses().values()) {
                for (ObjectClassDefKey key : keys) {
                    ofClass |= key.getClassAbbreviation().equals(object.objectClass);
                }
            }
            if (!ofClass) {
                return false;
            }
        }
        for (AttributeCriteria attributeCriteria : criteria.getAttributeCriteriaList()) {
            if (!NetworkObjects.meets(object, attributeCriteria.getCondition())) {
                return false;
            }
        }
        return true;
    }
}
