package com.jalrorio.oss.nasda.objectregistry.registryservice;

/**
 * Public home interface for managing ObjectRegistryService session bean.
 *
 * This interface defines the methods to manage ObjectRegistryService session
 * bean. Objects of this type are published to naming services from where they
 * can be used by the clients of this bean.
 */

public interface ObjectRegistryServiceHome extends javax.ejb.EJBHome {

    /**
     * This JNDI name is used when binding this bean in the naming service.
     */
    public static final String JNDI_NAME =
        "ejb/com/jalrorio/oss/nasda/objectregistry/serviceapi/ObjectRegistryService";

    /**
     * When looking up this bean from the componennt's environment using
     * lookupFactory() of the NasdaObjectRegistry, this is the JNDI name
     * which is used.
     */
    public static final String COMP_NAME =
        "java:comp/env/ejb/ObjectRegistryService";

    /**
     * Fixed JNDI name for ObjectRegistryService is provided here to be
     * used by those clients which can not be managed by JMX mechanism, 
     * i.e., proprietary clients and test clients.
     *
     * Real production clients must use String constants.
     *
     */
    public static final String FIXED_NAME_JNDI =
        "cell/persistent/NASDA.ObjectRegistryService";

    /**
     * This API is used for creating an instance of ObjectRegistryService.
     *
     */
    public ObjectRegistryServiceRemote create()
        throws javax.ejb.CreateException, java.rmi.RemoteException;
}
