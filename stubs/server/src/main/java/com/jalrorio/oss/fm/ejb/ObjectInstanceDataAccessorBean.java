package com.jalrorio.oss.fm.ejb;

import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.ejb.interfaces.ObjectInstanceDataAccessorLocal;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.ConnectivityAttribute;
import com.jalrorio.oss.fm.model.MOAttributes;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import server.Network;

/**
 * The FM services' object instance data accessor bean: the alarming objects of the FM topology and
 * the connectivity attributes of their agents, by distinguished name; names not found are left out.
 * The object store starts empty: no FM topology is uploaded in this process.
 */
public class ObjectInstanceDataAccessorBean implements ObjectInstanceDataAccessorLocal {

    private final Map<String, AlarmingObjectLite> objects = new HashMap<String, AlarmingObjectLite>();

    private final Map<String, MOAttributes> agents = new HashMap<String, MOAttributes>();

    public Map<String, AlarmingObjectLite> getAlarmingObjectLites(Set<String> dns) throws FMServiceException {
        Map<String, AlarmingObjectLite> found = new LinkedHashMap<String, AlarmingObjectLite>();
        for (String dn : dns) {
            if (objects.containsKey(dn)) {
                found.put(dn, objects.get(dn));
            }
        }
        return found;
    }

    public Map<String, MOAttributes> getConnectivityInfo(Collection<String> agentDns,
            Collection<ConnectivityAttribute> attributes) throws FMServiceException {
        Map<String, MOAttributes> found = new LinkedHashMap<String, MOAttributes>();
        for (String dn : agentDns) {
            if (agents.containsKey(dn)) {
                found.put(dn, agents.get(dn));
            }
        }
        return found;
    }

    /** The agent of each object of the network: the object itself or the closest object above it that has an address. */
    public Map<String, String> getAgentDNs(Set<String> alarmingObjectDNs) throws FMServiceException {
        Map<String, String> agents = new LinkedHashMap<String, String>();
        for (String dn : alarmingObjectDNs) {
            for (Network.ManagedObject object = Network.get().object(dn); object != null;
                    object = object.parent == null ? null : Network.get().object(object.parent)) {
                if (object.attributes.containsKey("address")) {
                    agents.put(dn, object.dn);
                    break;
                }
            }
        }
        return agents;
    }
}
