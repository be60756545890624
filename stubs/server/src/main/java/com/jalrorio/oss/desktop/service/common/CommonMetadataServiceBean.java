package com.jalrorio.oss.desktop.service.common;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import server.Network;
import server.NetworkObjects;

/**
 * The FM topology's common metadata service bean: the object class of the objects of the FM topology,
 * by distinguished name, from the objects of the stand-in network (server.Network); an object not
 * known gives none.
 */
public class CommonMetadataServiceBean implements CommonMetadataService {

    public ObjectClassDefKey getObjectClassDefKey(String dn) throws DesktopServiceException {
        Network.ManagedObject object = Network.get().object(dn);
        return object == null ? null : NetworkObjects.classKey(object);
    }

    public Map<String, ObjectClassDefKey> getObjectClassDefKey(Set<String> dns) throws DesktopServiceException {
        Map<String, ObjectClassDefKey> found = new LinkedHashMap<String, ObjectClassDefKey>();
        for (String dn : dns) {
            if (getObjectClassDefKey(dn) != null) {
                found.put(dn, getObjectClassDefKey(dn));
            }
        }
        return found;
    }
}
