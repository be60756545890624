package com.jalrorio.oss.fm.objectstatus.interfaces;

import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusModel;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusSearchCriteria;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType;
import com.jalrorio.oss.fm.objectstatus.model.TopMostAssociated;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.Remote;

/**
 * Remote EJB business interface. Every argument and result crosses the remote boundary by
 * serialization, which is why ObjectStatusModel and TopMostAssociated implement Serializable. Any
 * new parameter or return type must be serializable too.
 */
@Remote
public interface ObjectStatusRemote {
    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant
     * shared by every client. Changing it changes the JNDI name that clients and the binding must
     * agree on.
     */
    public String FIXED_NAME_JNDI = "cell/persistent/FM.ObjectStatusRemote";

    /**
     * Get all the ROOT objects for give type and also caters filter affected alarms aggregation,filter affected object status aggregation
     * 
     * @param type
     * @param criteria
     * @throws FMServiceException
     */
    public Set<String> getAllRootDns(ObjectStatusType type, ObjectStatusSearchCriteria criteria) throws FMServiceException;

    /**
     * Get the ROOT objects for give type and dns. Top-most associated objects details cannot be return using this method.
     * 
     * @param type
     * @param dns
     * @param attributeNames
     * @throws FMServiceException
     */
    public List<ObjectStatusModel> getAllRootObjects(ObjectStatusType type, Set<String> dns, List<String> attributeNames) throws FMServiceException;

    /**
     * Fetches top-most associated objects information for the provided object key list. Returned objects includes additional attributes and alarms states information with criteria
     * filtering(topologies,status,severity,services). Empty collection will be returned if top-most associated objects are not found.
     * 
     * @param type
     * @param listOfObjectKeys
     * @param criteria
     * @param attributeNames
     * @throws FMServiceException
     */
    public Map<ObjectKey, List<ObjectStatusModel>> getTopMostAssociatedObjects(ObjectStatusType type, List<ObjectKey> listOfObjectKeys, ObjectStatusSearchCriteria criteria,
            List<String> attributeNames) throws FMServiceException;

    /**
     * Fetches immediate children's and their top-most associated objects information for the provided parent object key list.
     * 
     * @param type
     * @param listOfParentObjectDns
     * @param criteria
     * @param attributeNames
     * @return Returned objects includes additional attributes and alarms states information with criteria filtering(topologies,status,severity,services).
     * @throws FMServiceException
     */
    public Map<String, List<ObjectStatusModel>> getImmediateChildren(ObjectStatusType type, List<String> listOfParentObjectDns, ObjectStatusSearchCriteria criteria,
            List<String> attributeNames) throws FMServiceException;

    /**
     * fetch MO objects Defined type site, MR, MRSITE. Return empty if top-most object contain not dns are found in the input list
     * 
     * @param type
     * @param objectKeyList
     * @throws FMServiceException
     */
    public Map<ObjectKey, List<String>> getTopMostAssociatedObjectDns(ObjectStatusType type, List<ObjectKey> objectKeyList) throws FMServiceException;

    /**
     * fetch top-most associated objects DN's for given site, MR, MRSITE. Return empty if top-most object contain not dns are found in the input list.
     * 
     * @param type
     * @param listOfObjectKeys
     * @throws FMServiceException
     */
    public TopMostAssociated fetchTopMostAssociatedObjectDns(ObjectStatusType type, List<ObjectKey> listOfObjectKeys) throws FMServiceException;

    /**
     * This method will only return ObjectStatus for those requested dns which are currently available in model database.
     * 
     * @param type
     * @param objectKeyListAndDNsMap
     * @param attributeNames
     * @throws FMServiceException
     */
    public Map<ObjectKey, List<ObjectStatusModel>> getAssociatedObjectModels(ObjectStatusType type, Map<ObjectKey, Set<String>> objectKeyListAndDNsMap,
            List<String> attributeNames) throws FMServiceException;
}
