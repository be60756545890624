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
import java.util.List;
import java.util.Set;

import javax.naming.NamingException;

/**
 * Several methods list ClassCastException, which is unchecked, so these throws clauses document it
 * but force no catch. getAssociatedObjects returns ArrayList rather than List, which ties every
 * implementation to that class. getAssociatedObjects and getAssociatedObjectsOf are both
 * documented to return null rather than an empty list when nothing matches, so callers must check
 * for null before iterating. updateRelationship takes a single MOKey despite its parameter name
 * associatedObjectKeys. associateWorkingSet is documented to leave keys already referenced by the
 * working set as they are, so repeating a call with the same keys changes nothing. The abstract
 * modifiers below are implicit in an interface. The final on the parameters of associateWorkingSet
 * and disassociateWorkingSet binds no implementation.
 */
public interface MofdRelationshipService {
    /**
     * Lookups through this constant use this exact string, so changing it changes which bound bean
     * they reach.
     */
    public static final String FIXED_NAME_JNDI = "cell/persistent/FM.MofdRelationshipService";

    /**
     * Gets all this type of objects associated with the source object
     * 
     * @param sourceObjectKey
     *            The source object of this relationship
     * @param relationshipDef
     *            The relationship type between the sourceMo and the destinations
     * @return list of related object. Returns null if no matches found
     * @throws NamingException
     * @throws InvalidArgumentException
     */
    public ArrayList<ManagedObject> getAssociatedObjects(MOKey sourceObjectKey, RelationshipDef relationshipDef) throws ClassCastException,
            NamingException, InvalidArgumentException;

    /**
     * Gets managed objects based on list of mo lite objects
     * 
     * @param moLiteList
     * @throws NamingException
     * @throws InvalidArgumentException
     */
    public List<ManagedObject> queryByMOLites(List<MOLite> moLiteList) throws NamingException, InvalidArgumentException;

    /**
     * Gets all this type of objects associated with the source object
     * 
     * @param sourceObjectKey
     *            The source object of this relationship
     * @param relationshipDef
     *            The relationship type between the sourceMo and the destinations
     * @return list of related object. Returns null if no matches found
     * @throws NamingException
     * @throws InvalidArgumentException
     */
    public List<MOLite> getAssociatedObjectsOf(MOKey sourceObjectKey, RelationshipDef relationshipDef) throws ClassCastException,
            NamingException, InvalidArgumentException;

    /**
     * Gets list of all alarming objects of the given relationship, for this source object
     * 
     * @param sourceObjectKey
     * @param relationshipDef
     * @return list of all alarmingObjectLite associated with this object,including agent
     * @throws NamingException
     * @throws ClassCastException
     * @throws DesktopServiceException
     */
    public Set<AlarmingObjectLite> getAssociatedObjectsFM(MOKey sourceObjectKey, RelationshipDef relationshipDef)
            throws ClassCastException, NamingException, DesktopServiceException;

    /**
     * Updates the Association of the source object key.
     * 
     * @param relationdef
     * @param sourceObjectKey
     * @param associatedObjectKeys
     * @throws ClassCastException
     * @throws NamingException
     */
    public void updateRelationship(RelationshipDef relationdef, MOKey sourceObjectKey, MOKey associatedObjectKeys)
            throws ClassCastException, NamingException;

    /**
     * Query the target objects associated for a given object
     * 
     * @param srcMoKey
     * @param relType
     * @throws ClassCastException
     * @throws NamingException
     * @throws InvalidArgumentException
     */
    public ManagedObject queryNasdaRelatedMOLite(RelationshipDef relType, MOKey srcMoKey) throws ClassCastException, NamingException,
            InvalidArgumentException;

    /**
     * Queries the MO Lite object with the given DN
     * 
     * @param objDN
     * @throws NamingException
     * @throws InvalidArgumentException
     */
    public MOLite queryNasdaMOLiteObject(String objDN) throws NamingException, InvalidArgumentException;

    /**
     * Delete the relationship from FM before deleting objects in FM or in NASDA
     * 
     * @param moKeyList
     * @param type
     * @throws NamingException
     * @throws ClassCastException
     */
    public void deleteRelationshipIfAnyBeforeObjectDeletion(List<MOKey> moKeyList, RelationshipDef type) throws ClassCastException,
            NamingException;

    /**
     * Queries MO Lite objects objects with given DNs
     * 
     * @param objDNs
     * @throws NamingException
     * @throws InvalidArgumentException
     */
    public Collection<MOLite> queryNasdaMOLiteObjects(List<String> objDNs) throws NamingException, InvalidArgumentException;

    /**
     * Gets the DNs of the objects related to the given object by the given relationship
     * 
     * @param moKey
     * @param type
     * @throws ClassCastException
     * @throws NamingException
     * @throws InvalidArgumentException
     */
    public abstract List<String> getRelatedDns(MOKey moKey, RelationshipDef type) throws ClassCastException, NamingException,
            InvalidArgumentException;

    /**
     * @param neToBeAssignedKeys
     *            , The given alarming objects are referenced by the given wset. If they are already referenced by the given
     *            working set then nothing will change, else they will be assigned to the given wset
     * 
     * @param wsetKey
     *            , working set's md
     * @throws DesktopServiceException
     */
    public abstract void associateWorkingSet(final Collection<MOKey> neToBeAssignedKeys, final MOKey wsetKey)
            throws DesktopServiceException;

    /**
     * @param neToBeDisassignedKeys
     * @param wsetKey
     *            , working set's id
     * @throws DesktopServiceException
     */
    public abstract void disassociateWorkingSet(final Collection<MOKey> neToBeDisassignedKeys, final MOKey wsetKey)
            throws DesktopServiceException;


    /**
     * It will delete all the relationships of the given mokeys
     * It deletes both from FM and NAsda
     *  
     * @param srcmoKeys
     * @throws DesktopServiceException 
     */
    public abstract void removeRelationshipAssociation(Set<ObjectKey> srcmoKeys) throws DesktopServiceException;
}
