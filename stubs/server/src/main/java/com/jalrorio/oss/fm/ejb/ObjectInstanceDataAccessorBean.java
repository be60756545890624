package com.jalrorio.oss.fm.ejb;

import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.desktop.service.wset.WorkingSetWrapperServiceBean;
import com.jalrorio.oss.fm.ejb.interfaces.ObjectInstanceDataAccessorLocal;
import com.jalrorio.oss.fm.ejb.interfaces.ObjectInstanceDataAccessorRemote;
import com.jalrorio.oss.fm.ejb.ws.data.Associations;
import com.jalrorio.oss.fm.ejb.ws.data.SearchCriteria;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.ConnectivityAttribute;
import com.jalrorio.oss.fm.model.MOAttributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Network;
import server.NetworkObjects;

/**
 * The FM services' object instance data accessor bean: the alarming objects of the FM topology and
 * the connectivity attributes of their agents, by distinguished name, from the objects of the
 * stand-in network (server.Network); names not found are left out.
 */
public class ObjectInstanceDataAccessorBean implements ObjectInstanceDataAccessorLocal, ObjectInstanceDataAccessorRemote {

    /** The agent of each object: the nearest of it and its ancestors that is an agent (NetworkObjects.isAgent). */
    public Map<String, String> getAgentDNs(Set<String> alarmingObjectDNs) throws FMServiceException {
        Map<String, String> found = new LinkedHashMap<String, String>();
        for (String dn : alarmingObjectDNs) {
            for (Network.ManagedObject object = Network.get().object(dn); object != null;
                    object = object.parent == null ? null : Network.get().object(object.parent)) {
                if (NetworkObjects.isAgent(object)) {
                    found.put(dn, object.dn);
                    break;
                }
            }
        }
        return found;
    }

    public Map<String, AlarmingObject> getAlarmingObjects(Set<String> dns) throws FMServiceException {
        return NetworkObjects.alarmingObjects(Network.get().objects(dns));
    }

    /** The DNs of the objects that the criteria match, at most the limit of them. */
    public Associations getAlarmingDns(SearchCriteria searchCriteria, int associationLimit) throws FMServiceException {
        List<String> dns = new ArrayList<String>();
        for (Network.ManagedObject object : Network.get().objects()) {
            if (WorkingSetWrapperServiceBean.matches(object, searchCriteria)) {
                dns.add(object.dn);
            }
        }
        return new Associations(dns.size() > associationLimit ? dns.subList(0, associationLimit) : dns,
                dns.size() > associationLimit);
    }

    public Map<String, AlarmingObjectLite> getAlarmingObjectLites(Set<String> dns) throws FMServiceException {
        return NetworkObjects.alarmingObjectLitesByDn(dns);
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
