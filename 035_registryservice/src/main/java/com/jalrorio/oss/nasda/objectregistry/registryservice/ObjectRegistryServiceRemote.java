package com.jalrorio.oss.nasda.objectregistry.registryservice;

/**
 * Public remote interface for accessing ObjectRegistryService session bean.
 *
 * This interface defines the methods to access ObjectRegistryService session
 * bean.
 */

public interface ObjectRegistryServiceRemote extends javax.ejb.EJBObject {

    /**
     * This API is used for registering multiple objects. Object records
     * containing information about the objects to be registered are sent
     * by caller as a list of entowner records. Successfully registered entries
     * are supposed to return List of entowner records with additional
     * ORCli and ORSeq field. Failed entries are expected to be returned 
     * with orcli and orseq field as 0(zero). Caller needs to emit
     * appropriate SNMP trap for it.
     *
     * @param objectList List of entowner records.
     *
     * @param clientID RegistryClient object obainted as by lookupClient.
     *
     */
    public java.util.List register(java.util.List  objectList, RegistryClient clientID)
                    throws java.rmi.RemoteException;

    /**
     * This API is used for finding a list of objects by their 'Distinguished
     * Name'. List of entowner records containing the 'Distinguished Name'
     * of the objects are sent by caller. These returned records contains
     * entowner records with additional ORCli and ORSeq field. Failed entires
     * shall contain 0 as ORCli and ORSeq field values.
     *
     * @param findObjectList List of entowner records.
     *
     * @param clientID RegistryClient object as obtained by lookupClient.
     *
     */
    public java.util.List findByDn(java.util.List findObjectList, RegistryClient clientID)
                    throws java.rmi.RemoteException;

    /**
     * This API is used for finding a list of objects by their 'Global Object
     * Identifier'. List of entowner records containing the respective orcli 
     * and orseq values are sent by caller. These returned records contains
     * entowner records with additional matched ORCli and ORSeq field. 
     * Failed entires shall contain 0 as ORCli and ORSeq field values.
     *
     * 
     * @param globalIDList List of entowner records.
     *
     * @param clientID RegistryClient object as obtained by lookupClient.
     *
     */
    public java.util.List findByGid(java.util.List globalIDList, RegistryClient clientID)
                    throws java.rmi.RemoteException;

    /**
     * This API is used for deregistering multiple objects. Object records
     * containing information about the objects to be deregistered are sent
     * by caller. Successfully deregistered entries are supposed to return
     *  List of entowner records with same ORCli and ORSeq field value. 
     * Failed entries are expected to be returned with ORCli and ORSeq
     * field values unchanged. Caller needs to emit appropriate SNMP trap
     * for it.
     *
     * @param deregObjectList List of deregistered object information.
     *
     * @param clientID RegistryClient object as obtained by lookupClient.
     *
     */
    public java.util.List deregister(java.util.List  deregObjectList, RegistryClient clientID)
                    throws java.rmi.RemoteException;

    /**
     * This API is used for registering multiple objects. Object records
     * containing information about the objects to be registered are sent
     * by caller as a list of entowner records. Successfully registered entries
     * are returned as List of entowner records. Failed entries are expected 
     * to be returned with orcli and orseq field as 0(zero). Caller needs to 
     * emit appropriate SNMP trap for it.
     *
     * @param objectList List of entowner records.
     *
     * @param clientName Client name representing the caller.
     *
     */
    public java.util.List register(java.util.List  objectList, String clientName)
                    throws java.rmi.RemoteException;

    /**
     * This API is used for finding a list of objects by their 'Distinguished
     * Name'. List of entowner records containing the 'Distinguished Name'
     * of the objects are sent by caller. These returned records contains
     * entowner records with additional ORCli and ORSeq field. Failed entires
     * shall contain 0 as ORCli and ORSeq field values.
     *
     * @param findObjectList List of entowner records.
     *
     * @param clientName Client name as obtained by lookupClient.
     *
     */
    public java.util.List findByDistinguishedName(java.util.List findObjectList, String clientName)
                    throws java.rmi.RemoteException;

    /**
     * This API is used for finding a list of objects by their 'Global Object
     * Identifier'. List of entowner records containing the respective orcli 
     * and orseq values are sent by caller. These returned records contains
     * entowner records with additional matched ORCli and ORSeq field. 
     * Failed entires shall contain 0 as ORCli and ORSeq field values.
     *
     * 
     * @param globalIDList List of entowner records.
     *
     * @param clientName Client name as obtained by lookupClient.
     *
     */
    public java.util.List findByGlobalId(java.util.List globalIDList, String clientName)
                    throws java.rmi.RemoteException;

    /**
     * This API is used for deregistering multiple objects. Object records
     * containing information about the objects to be deregistered are sent
     * by caller. Successfully deregistered entries are supposed to return
     *  List of entowner records with same ORCli and ORSeq field value. 
     * Failed entries are expected to be returned with ORCli and ORSeq
     * field values unchanged. Caller needs to emit appropriate SNMP trap
     * for it.
     *
     * @param deregObjectList List of deregistered object information.
     *
     * @param clientName Client name as obtained by lookupClient.
     *
     */
    public java.util.List deregister(java.util.List  deregObjectList, String clientName)
                    throws java.rmi.RemoteException;

    /**
     * This API is used for looking up the hendle to work with ORF.
     *
     * @param clientName Client name representing the caller of this API.
     *
     */
    public com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient getClient(String clientName)
                    throws java.rmi.RemoteException;
}
