package com.jalrorio.oss.mofd.wrapper.service.common;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;
import com.jalrorio.oss.nasda.access.model.ManagedObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Network;
import server.NetworkObjects;

/**
 * The managed object fetcher bean: the objects of the stand-in network (server.Network) by DN, both
 * as FM alarming objects and as NASDA managed objects; DNs not found are left out.
 */
public class ManagedObjectFetcherBean implements ManagedObjectFetcher {

    public List<List<? extends Object>> getManagedObjects(List<String> fdnList) throws DesktopServiceException {
        List<Network.ManagedObject> objects = Network.get().objects(fdnList);
        List<List<? extends Object>> found = new ArrayList<List<? extends Object>>();
        found.add(new ArrayList<AlarmingObject>(NetworkObjects.alarmingObjects(objects).values()));
        found.add(NetworkObjects.managedObjects(objects));
        return found;
    }

    /** The objects of the DNs: NASDA's managed objects and the FM topology's alarming objects. */
    public Map<ObjectClassSource, List<?>> getAllManagedObjects(List<String> syntheticObjClass) throws DesktopServiceException {
        List<Network.ManagedObject> objects = Network.get().objects(syntheticObjClass);
        Map<ObjectClassSource, List<?>> found = new HashMap<ObjectClassSource, List<?>>();
        found.put(ObjectClassSource.NASDA, NetworkObjects.managedObjects(objects));
        found.put(ObjectClassSource.COMMON, NetworkObjects.alarmingObjectLites(objects));
        return found;
    }

    /** The objects that carry an address: the agents that the server reaches directly. */
    public List<AlarmingObjectLite> getAllDirectlyIntegratedOperationalAgents() throws DesktopServiceException {
        return NetworkObjects.directlyIntegratedAgents();
    }
}
