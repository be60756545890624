package com.jalrorio.oss.nasda.access.irp.impl;

import com.jalrorio.oss.nasda.access.irp.TopologyReader;
import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.relationship.Relationship;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Network;
import server.NetworkObjects;

/**
 * NASDA's topology reader bean (the create wizard's parent lookup): the lite objects of the stand-in
 * network (server.Network) by global id, DN, class and containment. Relationships and attribute
 * queries are not asked for by the client.
 */
public class TopologyReaderBean implements TopologyReader {

    public Collection<MOLite> getMOLites(long[] ids) {
        List<Network.ManagedObject> found = new ArrayList<Network.ManagedObject>();
        for (long id : ids) {
            if (Network.get().object(id) != null) {
                found.add(Network.get().object(id));
            }
        }
        return lites(found);
    }

    /** The lite object of the DN; null where the network has none. */
    public MOLite getMOLite(String moID) {
        Network.ManagedObject object = Network.get().object(moID);
        return object == null ? null : NetworkObjects.managedObject(object).getMOLite();
    }

    public Collection<MOLite> getMOLites(Collection<String> moIDs) {
        List<MOLite> found = new ArrayList<MOLite>();
        for (String dn : moIDs) {
            if (getMOLite(dn) != null) {
                found.add(getMOLite(dn));
            }
        }
        return found;
    }

    public Collection<MOLite> getDescendantMOLites(MOLite from, Collection<MOClassKey> oc) {
        List<Network.ManagedObject> found = new ArrayList<Network.ManagedObject>();
        for (Network.ManagedObject object : Network.get().objects()) {
            if (object.dn.startsWith(from.getDN() + "/") && ofClass(object, oc)) {
                found.add(object);
            }
        }
        return lites(found);
    }

    public Map<MOLite, Collection<MOLite>> getDescendantMOLites(Collection<MOLite> from, Collection<MOClassKey> oc) {
        Map<MOLite, Collection<MOLite>> found = new LinkedHashMap<MOLite, Collection<MOLite>>();
        for (MOLite each : from) {
            found.put(each, getDescendantMOLites(each, oc));
        }
        return found;
    }

    public Collection<MOLite> getRelatedMOLites(Relationship relationship, MOLite from) {
        throw new UnsupportedOperationException("getRelatedMOLites");
    }

    public Map<MOLite, Collection<MOLite>> getRelatedMOLites(Relationship relationship, Collection<MOLite> from) {
        throw new UnsupportedOperationException("getRelatedMOLites");
    }

    public Collection<MOLite> getMOLites(MOClassKey objectClass) {
        return lites(Network.get().ofClass(objectClass.getClassAbbreviation()));
    }

    public Map<String, Collection<MOLite>> getMOLites(MOLite mo, MOClassKey objectClass, Collection<String> attributes) {
        throw new UnsupportedOperationException("getMOLites by attributes");
    }

    private static boolean ofClass(Network.ManagedObject object, Collection<MOClassKey> classes) {
        if (classes == null || classes.isEmpty()) {
            return true;
        }
        for (MOClassKey key : classes) {
            if (key.getClassAbbreviation().equals(object.objectClass)) {
                return true;
            }
        }
        return false;
    }

    private static Collection<MOLite> lites(List<Network.ManagedObject> objects) {
        List<MOLite> lites = new ArrayList<MOLite>();
        for (Network.ManagedObject object : objects) {
            lites.add(NetworkObjects.managedObject(object).getMOLite());
        }
        return lites;
    }
}
