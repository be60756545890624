package com.jalrorio.oss.desktop.service.fm;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Network;
import server.NetworkObjects;

/**
 * The FM topology provider bean: the alarming objects of the FM topology, which here are the objects
 * of the stand-in network (server.Network), by containment and by DN; DNs not found are left out.
 */
public class TopologyProviderBean implements TopologyProvider {

    public Set<AlarmingObjectLite> getRootAlarmingObjectLites() throws DesktopServiceException {
        return new LinkedHashSet<AlarmingObjectLite>(NetworkObjects.alarmingObjectLites(Network.get().children(null)));
    }

    public Set<AlarmingObjectLite> getChildAlarmingObjectLites(String parantDn) throws DesktopServiceException {
        return new LinkedHashSet<AlarmingObjectLite>(NetworkObjects.alarmingObjectLites(Network.get().children(parantDn)));
    }

    public Set<AlarmingObjectLite> getAllChildAlarmingObjectLites(String parentDN, boolean includeParent)
            throws DesktopServiceException {
        List<Network.ManagedObject> objects = new ArrayList<Network.ManagedObject>();
        for (Network.ManagedObject object : Network.get().objects()) {
            if (object.dn.startsWith(parentDN + "/") || includeParent && object.dn.equals(parentDN)) {
                objects.add(object);
            }
        }
        return new LinkedHashSet<AlarmingObjectLite>(NetworkObjects.alarmingObjectLites(objects));
    }

    public Set<AlarmingObject> getAlarmingObjects(List<String> dns) throws DesktopServiceException {
        return new LinkedHashSet<AlarmingObject>(NetworkObjects.alarmingObjects(Network.get().objects(dns)).values());
    }

    public Set<Long> getAllAlarmingObjectsGid(List<String> dns) throws DesktopServiceException {
        Set<Long> ids = new LinkedHashSet<Long>();
        for (AlarmingObjectLite lite : getAlarmingObjectLites(dns).values()) {
            ids.add(lite.getId());
        }
        return ids;
    }

    public Set<String> getAllDescendentDns(String rootNode) throws DesktopServiceException {
        Set<String> dns = new LinkedHashSet<String>();
        for (AlarmingObjectLite lite : getAllChildAlarmingObjectLites(rootNode, false)) {
            dns.add(lite.getDN());
        }
        return dns;
    }

    public Map<String, AlarmingObjectLite> getAlarmingObjectLites(List<String> dns) throws DesktopServiceException {
        return NetworkObjects.alarmingObjectLitesByDn(dns);
    }

    /** The objects that carry an address: the agents that the server reaches directly. */
    public Set<AlarmingObjectLite> getAllDirectlyIntegratedOperationalAgents() throws DesktopServiceException {
        return new LinkedHashSet<AlarmingObjectLite>(NetworkObjects.directlyIntegratedAgents());
    }
}
