package com.jalrorio.oss.nasda.wrapperservice;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.access.model.Parameter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Network;
import server.NetworkObjects;

/**
 * The NASDA wrapper service bean: the managed objects of the stand-in network (server.Network) by
 * hierarchy, DN and class, and their creation, update and deletion through the network, which keeps
 * them while the program runs.
 */
public class NasdaWrapperServiceBean implements NasdaWrapperService {

    public void updateMO(List<ManagedObject> mos) throws InvalidArgumentException {
        for (ManagedObject mo : mos) {
            if (Network.get().object(mo.getDN()) == null) {
                throw new InvalidArgumentException("No managed object " + mo.getDN());
            }
            Map<String, String> attributes = attributes(mo);
            Network.get().update(mo.getDN(), attributes.remove("name"), attributes);
        }
    }

    /** A new object of the class under the superior DN, its instance the next free number. */
    public ManagedObject createMO(String class_type, String superior_dn, String creation_source) throws InvalidArgumentException {
        String objectClass = class_type.substring(class_type.indexOf(':') + 1);
        if (!Network.get().classes().contains(objectClass)) {
            throw new InvalidArgumentException("No class " + class_type);
        }
        String prefix = (superior_dn == null || superior_dn.isEmpty() ? "" : superior_dn + "/") + objectClass + "-";
        int instance = 1;
        while (Network.get().object(prefix + instance) != null) {
            instance++;
        }
        return NetworkObjects.managedObject(Network.get().create(prefix + instance, objectClass + "-" + instance,
                new LinkedHashMap<String, String>()));
    }

    public void deleteMO(ArrayList<String> dnListToDel) {
        for (String dn : dnListToDel) {
            Network.get().delete(dn);
        }
    }

    public List<ManagedObject> queryInstancesFromNasda(String fd_type) {
        return NetworkObjects.managedObjects(Network.get().ofClass(fd_type.substring(fd_type.indexOf(':') + 1)));
    }

    /** The children of the object of the global id; the roots for 0. */
    public List<ManagedObject> queryNasdaObjectsWithHierarchy(long depth) throws InvalidArgumentException {
        Network.ManagedObject parent = Network.get().object(depth);
        if (depth != 0 && parent == null) {
            throw new InvalidArgumentException("No managed object of id " + depth);
        }
        return NetworkObjects.managedObjects(Network.get().children(parent == null ? null : parent.dn));
    }

    /** The objects of the DNs; DNs not found are left out. */
    public List<ManagedObject> queryNasdaManagedObjects(List<String> moKeys) {
        return NetworkObjects.managedObjects(Network.get().objects(moKeys));
    }

    public Collection<MOLite> queryNasdaMOLiteObjects(List<String> moKeys) {
        return lites(queryNasdaManagedObjects(moKeys));
    }

    public Collection<MOLite> queryInstancesOf(String fd_type) {
        return lites(queryInstancesFromNasda(fd_type));
    }

    public Collection<MOLite> queryObjectsWithHierarchy(long depth) throws InvalidArgumentException {
        return lites(queryNasdaObjectsWithHierarchy(depth));
    }

    /** The agents (NetworkObjects.isAgent): the agents that the network's mediations reach. */
    public List<ManagedObject> queryAgentObjects() throws DesktopServiceException {
        List<Network.ManagedObject> agents = new ArrayList<Network.ManagedObject>();
        for (Network.ManagedObject object : Network.get().objects()) {
            if (NetworkObjects.isAgent(object)) {
                agents.add(object);
            }
        }
        return NetworkObjects.managedObjects(agents);
    }

    private static Collection<MOLite> lites(List<ManagedObject> mos) {
        Collection<MOLite> lites = new ArrayList<MOLite>();
        for (ManagedObject mo : mos) {
            lites.add(mo.getMOLite());
        }
        return lites;
    }

    /** The object's set parameters as text, with its class version as the version attribute. */
    private static Map<String, String> attributes(ManagedObject mo) {
        Map<String, String> attributes = new LinkedHashMap<String, String>();
        for (Parameter parameter : mo.getParameters()) {
            if (parameter.getValue() != null) {
                attributes.put(parameter.getName(), parameter.getValue().toString());
            }
        }
        attributes.put("version", mo.getMOClassDef().getAdaptationVersion());
        return attributes;
    }
}
