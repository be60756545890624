package com.jalrorio.oss.fm.ejb;

import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.ejb.interfaces.ObjectInstanceDataAccessorLocal;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.ConnectivityAttribute;
import com.jalrorio.oss.fm.model.MOAttributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import server.Network;
import server.NetworkObjects;

/**
 * The FM services' object instance data accessor bean: the alarming objects of the FM topology and
 * the connectivity attributes of their agents, by distinguished name, from the objects of the
 * stand-in network (server.Network); names not found are left out.
 */
public class ObjectInstanceDataAccessorBean implements ObjectInstanceDataAccessorLocal {

    public Map<String, AlarmingObjectLite> getAlarmingObjectLites(Set<String> dns) throws FMServiceException {
        Map<String, AlarmingObjectLite> found = new LinkedHashMap<String, AlarmingObjectLite>();
        for (String dn : dns) {
            if (Network.get().object(dn) != null) {
                found.put(dn, NetworkObjects.alarmingObjectLite(Network.get().object(dn)));
            }
        }
        return found;
    }

    public Map<String, MOAttributes> getConnectivityInfo(Collection<String> agentDns,
            Collection<ConnectivityAttribute> attributes) throws FMServiceException {
        Map<String, MOAttributes> found = new LinkedHashMap<String, MOAttributes>();
        for (String dn : agentDns) {
            Network.ManagedObject agent = Network.get().object(dn);
            if (agent != null) {
                MOAttributes values = new MOAttributes();
                for (ConnectivityAttribute attribute : attributes) {
                    String name = attribute.getName();
                    values.setValue(name, name.equals("name") ? agent.name : agent.attributes.get(name));
                }
                found.put(dn, values);
            }
        }
        return found;
    }
}
