/*
 * Remote EJB home that creates JVTViewStateSession instances, reachable under its own name or
 * under a fixed alternative name.
 */
package com.nokia.oss.tpfvis.visirp;

import javax.ejb.EJBHome;

public interface JVTViewStateSessionHome extends EJBHome 
{
    public static final String JNDI_NAME = "System/Desktop/ApplicationType/NokiaViewState/Application/1-0;4-0;OSS-Topology/NokiaJVTHome";
    public static final String FIXED_NAME_JNDI = "cell/persistent/FM.JVTViewStateSession";

    public JVTViewStateSession create() throws javax.ejb.CreateException, java.rmi.RemoteException;
}
