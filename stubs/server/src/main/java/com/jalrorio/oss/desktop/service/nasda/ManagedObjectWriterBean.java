package com.jalrorio.oss.desktop.service.nasda;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.desktop.service.exception.DuplicateManagedObjectException;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.access.model.Parameter;
import com.jalrorio.oss.nasda.access.model.impl.MOFactoryImpl;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Network;
import server.NetworkObjects;

/**
 * The managed object writer bean: new objects of the stand-in network's classes (server.Network),
 * their addition under their DN and the deletion of objects, through the network, which keeps them
 * while the program runs.
 */
public class ManagedObjectWriterBean implements ManagedObjectWriter {

    /** A new object of the class in the release, with no DN or id yet. */
    public ManagedObject createManagedObject(String adaptationId, String adaptationVersion, String classAbbreviation)
            throws DesktopServiceException {
        String objectClass = classAbbreviation.substring(classAbbreviation.indexOf(':') + 1);
        if (!Network.get().adaptationId(objectClass).equals(adaptationId) || !Network.get().classes().contains(objectClass)) {
            throw new DesktopServiceException("No class " + adaptationId + ":" + objectClass);
        }
        return new MOFactoryImpl(NetworkObjects.adaptationFactory()).newManagedObject(
                MOClassKey.getKey(adaptationId, objectClass), adaptationVersion, ManagedObject.UNDEFINED_ID, null);
    }

    public ManagedObject addManagedObject(ManagedObject managedObject) throws DuplicateManagedObjectException,
            DesktopServiceException {
        if (Network.get().object(managedObject.getDN()) != null) {
            throw new DuplicateManagedObjectException("Object exists: " + managedObject.getDN());
        }
        Map<String, String> attributes = new LinkedHashMap<String, String>();
        for (Parameter parameter : managedObject.getParameters()) {
            if (parameter.getValue() != null) {
                attributes.put(parameter.getName(), parameter.getValue().toString());
            }
        }
        attributes.put("version", managedObject.getMOClassDef().getAdaptationVersion());
        String name = attributes.remove("name");
        return NetworkObjects.managedObject(Network.get().create(managedObject.getDN(),
                name == null ? managedObject.getDN() : name, attributes));
    }

    public void deleteManagedObjects(List<String> dns) throws DesktopServiceException {
        for (String dn : dns) {
            Network.get().delete(dn);
        }
    }

    public void deleteManagedObjects(Map<ObjectClassSource, Collection<String>> dnsBySource) throws DesktopServiceException {
        for (Collection<String> dns : dnsBySource.values()) {
            for (String dn : dns) {
                Network.get().delete(dn);
            }
        }
    }
}
