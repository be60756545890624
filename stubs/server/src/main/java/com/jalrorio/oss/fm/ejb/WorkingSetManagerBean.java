package com.jalrorio.oss.fm.ejb;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperServiceBean;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.ejb.interfaces.WorkingSetManagerRemote;
import com.jalrorio.oss.fm.ejb.ws.data.SearchCriteria;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSet;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSetSearchCriteria;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.ObjectKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import server.Network;

/**
 * The FM services' working set manager bean: the static lists of the working sets that the working
 * set wrapper service's stand-in keeps in memory, and their objects.
 */
public class WorkingSetManagerBean implements WorkingSetManagerRemote {

    /** Adds and removes objects of the working set's static list; the number of objects it then lists. */
    public int saveStaticWorkingSet(String workingSetDN, Collection<String> addedDNs, Collection<String> removedDNs)
            throws FMServiceException {
        synchronized (WorkingSetWrapperServiceBean.WORKING_SETS) {
            WorkingSet workingSet = workingSet(workingSetDN);
            List<ObjectKey> listed = new ArrayList<ObjectKey>();
            for (ObjectKey key : workingSet.getAssociatedObjectList()) {
                if (!removedDNs.contains(key.getDN())) {
                    listed.add(key);
                }
            }
            for (String dn : addedDNs) {
                Network.ManagedObject object = Network.get().object(dn);
                if (object != null && !removedDNs.contains(dn)) {
                    listed.add(new ObjectKey(object.id, dn));
                }
            }
            WorkingSetSearchCriteria criteria = new WorkingSetSearchCriteria();
            criteria.addAssociatedObjects(listed);
            criteria.setSearchCriteria(workingSet.getSearchCriteria());
            WorkingSet saved = new WorkingSet(workingSetDN, workingSet.getId(), criteria);
            saved.setName(workingSet.getName());
            saved.setNotes(workingSet.getNotes());
            WorkingSetWrapperServiceBean.WORKING_SETS.put(workingSetDN, saved);
            return listed.size();
        }
    }

    /** A working set without search criteria lists its objects alone; a DN of no working set is no static one. */
    public boolean isStaticWorkingSet(String workingSetDN) throws FMServiceException {
        synchronized (WorkingSetWrapperServiceBean.WORKING_SETS) {
            if (!WorkingSetWrapperServiceBean.WORKING_SETS.containsKey(workingSetDN)) {
                return false;
            }
            SearchCriteria criteria = workingSet(workingSetDN).getSearchCriteria();
            return criteria == null || !criteria.isClassesSelected() && criteria.getAttributeCriteriaList().isEmpty();
        }
    }

    public Map<String, Collection<String>> getAssociatedObjects(Collection<String> workingSetDNs) throws FMServiceException {
        Map<String, Collection<String>> found = new LinkedHashMap<String, Collection<String>>();
        try {
            for (String dn : workingSetDNs) {
                found.put(dn, new WorkingSetWrapperServiceBean().queryDNs(dn));
            }
        } catch (DesktopServiceException e) {
            throw new FMServiceException(e.getMessage(), e);
        }
        return found;
    }

    public Map<String, Collection<AlarmingObject>> getAssociatedAlarmingObject(Collection<String> workingSetDNs)
            throws FMServiceException {
        Map<String, Collection<AlarmingObject>> found = new LinkedHashMap<String, Collection<AlarmingObject>>();
        try {
            for (String dn : workingSetDNs) {
                found.put(dn, new WorkingSetWrapperServiceBean().queryAlarmingObjects(
                        new LinkedHashSet<String>(new WorkingSetWrapperServiceBean().queryDNs(dn))).values());
            }
        } catch (DesktopServiceException e) {
            throw new FMServiceException(e.getMessage(), e);
        }
        return found;
    }

    private static WorkingSet workingSet(String workingSetDN) throws FMServiceException {
        WorkingSet workingSet = WorkingSetWrapperServiceBean.WORKING_SETS.get(workingSetDN);
        if (workingSet == null) {
            throw new FMServiceException("No working set " + workingSetDN);
        }
        return workingSet;
    }
}
