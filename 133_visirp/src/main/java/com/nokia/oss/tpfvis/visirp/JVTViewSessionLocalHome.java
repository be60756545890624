/*
 * Local EJB home that creates JVTViewSessionLocal instances, bound under the name given below.
 */
package com.nokia.oss.tpfvis.visirp;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface JVTViewSessionLocalHome extends EJBLocalHome {

    public static final String JNDI_NAME = "System/Desktop/ApplicationType/NokiaView/Application/1-0;4-0;OSS-Topology/Comp/NokiaJVTHomeLocal";
	public JVTViewSessionLocal create() throws CreateException;  
}
