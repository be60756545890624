package com.jalrorio.oss.mofd.relationshipservice;

import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.relationshipservice.irp.MOKey;
import com.jalrorio.oss.nasda.relationshipservice.irp.RelationshipDef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import server.Network;
import server.NetworkObjects;

/**
 * The MOFD relationship service bean: the relationships (site, maintenance region, working set,
 * agent) between the objects of the stand-in network (server.Network), which keeps them while the
 * program runs, and the NASDA lite objects by DN. A reverse relationship gives the objects that
 * relate to the source.
 */
public class MofdRelationshipServiceBean implements MofdRelationshipService {

    public ArrayList<ManagedObject> getAssociatedObjects(MOKey sourceObjectKey, RelationshipDef relationshipDef) {
        return new ArrayList<ManagedObject>(NetworkObjects.managedObjects(Network.get().objects(getRelatedDns(sourceObjectKey, relationshipDef))));
    }

    public List<ManagedObject> queryByMOLites(List<MOLite> moLiteList) {
        List<String> dns = new ArrayList<String>();
        for (MOLite moLite : moLiteList) {
            dns.add(moLite.getDN());
        }
        return NetworkObjects.managedObjects(Network.get().objects(dns));
    }

    public List<MOLite> getAssociatedObjectsOf(MOKey sourceObjectKey, RelationshipDef relationshipDef) {
        List<MOLite> lites = new ArrayList<MOLite>();
        for (ManagedObject mo : getAssociatedObjects(sourceObjectKey, relationshipDef)) {
            lites.add(mo.getMOLite());
        }
        return lites;
    }

    public Set<AlarmingObjectLite> getAssociatedObjectsFM(MOKey sourceObjectKey, RelationshipDef relationshipDef) {
        return new LinkedHashSet<AlarmingObjectLite>(
                NetworkObjects.alarmingObjectLites(Network.get().objects(getRelatedDns(sourceObjectKey, relationshipDef))));
    }

    /** Relates the source to the associated object alone by the relationship. */
    public void updateRelationship(RelationshipDef relationdef, MOKey sourceObjectKey, MOKey associatedObjectKeys) {
        for (String target : Network.get().related(relationdef.getName(), sourceObjectKey.getDN())) {
            Network.get().relate(relationdef.getName(), sourceObjectKey.getDN(), target, false);
        }
        if (associatedObjectKeys != null) {
            Network.get().relate(relationdef.getName(), sourceObjectKey.getDN(), associatedObjectKeys.getDN(), true);
        }
    }

    /** The first object that the source relates to; null where none. */
    public ManagedObject queryNasdaRelatedMOLite(RelationshipDef relType, MOKey srcMoKey) {
        List<ManagedObject> related = getAssociatedObjects(srcMoKey, relType);
        return related.isEmpty() ? null : related.get(0);
    }

    public MOLite queryNasdaMOLiteObject(String objDN) throws InvalidArgumentException {
        Network.ManagedObject object = Network.get().object(objDN);
        if (object == null) {
            throw new InvalidArgumentException("No managed object " + objDN);
        }
        return NetworkObjects.managedObject(object).getMOLite();
    }

    public void deleteRelationshipIfAnyBeforeObjectDeletion(List<MOKey> moKeyList, RelationshipDef type) {
        for (MOKey key : moKeyList) {
            updateRelationship(type, key, null);
        }
    }

    public Collection<MOLite> queryNasdaMOLiteObjects(List<String> objDNs) {
        List<MOLite> lites = new ArrayList<MOLite>();
        for (ManagedObject mo : NetworkObjects.managedObjects(Network.get().objects(objDNs))) {
            lites.add(mo.getMOLite());
        }
        return lites;
    }

    public List<String> getRelatedDns(MOKey moKey, RelationshipDef type) {
        return type.isReverseRelationship() ? Network.get().relating(type.getName(), moKey.getDN())
                : Network.get().related(type.getName(), moKey.getDN());
    }

    public void associateWorkingSet(Collection<MOKey> neToBeAssignedKeys, MOKey wsetKey) throws DesktopServiceException {
        for (MOKey key : neToBeAssignedKeys) {
            Network.get().relate(RelationshipDef.REF_WORKING_SET.getName(), key.getDN(), wsetKey.getDN(), true);
        }
    }

    public void disassociateWorkingSet(Collection<MOKey> neToBeDisassignedKeys, MOKey wsetKey) throws DesktopServiceException {
        for (MOKey key : neToBeDisassignedKeys) {
            Network.get().relate(RelationshipDef.REF_WORKING_SET.getName(), key.getDN(), wsetKey.getDN(), false);
        }
    }

    /** The sources' relationships of every kind are dropped. */
    public void removeRelationshipAssociation(Set<ObjectKey> srcmoKeys) throws DesktopServiceException {
        for (ObjectKey key : srcmoKeys) {
            for (RelationshipDef type : new RelationshipDef[] {RelationshipDef.REF_MR, RelationshipDef.REF_SITE,
                    RelationshipDef.REF_WORKING_SET, RelationshipDef.REF_AGENT}) {
                updateRelationship(type, new MOKey(key.getId(), key.getDN()), null);
            }
        }
    }
}
