/*
 * Remote EJB home that creates JVTViewSession instances; clients look it up under one of the two
 * names below.
 */
package com.nokia.oss.tpfvis.visirp;

import javax.ejb.EJBHome;

public interface JVTViewSessionHome extends EJBHome 
{
    public static final String JNDI_NAME = "System/Desktop/ApplicationType/NokiaView/Application/1-0;4-0;OSS-Topology/Comp/NokiaJVTHome";
    public static final String FIXED_NAME_JNDI = "cell/persistent/FM.JVTViewSession";

    public JVTViewSession create() throws javax.ejb.CreateException, java.rmi.RemoteException;
}
