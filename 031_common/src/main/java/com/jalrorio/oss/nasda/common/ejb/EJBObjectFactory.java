package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.ejb.interfaceid.EjbInterfaceId;
import com.jalrorio.oss.nasda.common.ejb.interfaceid.FixedEjbHomeInterfaceId;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBObject;

/**
 * An interface of a factory class whose implementations provide EJBHome stubs or objects
 * or references of EJBObjects.
 */
public interface EJBObjectFactory {

    /**
     * creates a reference (stub) of an EJBObject for the EJB specified by the passed in argument.
     * 
     * @param ejbHomeClass the class of the EJBHome object whose reference is to be obtained
     * @return a reference (stub) of the EJBObject 
     */
    public Object getEJBObject(Class<?> ejbHomeClass);

    /**
     * In EJBObjectFactoryImpl, an EJBHome interface gets a lazily created proxy and a null
     * jndiName means the name derived from the class. Any other interface goes to the EJB3
     * provider.
     */
    public <T> T getEJBObject(Class<T> ejbClass, String jndiName);
    
    /**
     * creates a reference (stub) of an EJBObject for the EJB specified by the passed in argument.
     * 
     * @param ejbInterfaceId the EjbInterfaceId of the EJB whose reference is to be obtained
     * @return a reference (stub) of the EJBObject 
     */
    public <T> T getEJBObject(EjbInterfaceId<T> ejbInterfaceId);
    
    /**
     * Both the home class and the EJBObject interface come from the id, so create() need not
     * declare the exact type.
     */
    public <T extends EJBObject> T getEJBObject(FixedEjbHomeInterfaceId<T> ejbInterfaceId);

    /**
     * Creates a reference (stub) of a local EJBObject for the local EJB specified by the
     * passed in argument. If the local EJBHome isn't available, it tries to obtain the remote
     * EJBHome and generate an EJBObject from that EJBHome.
     * </p>
     * It is strongly recommended that applications using <i>getEJBObject(local)</i> should be
     * designed to run well in environments with local EJBHome and without it too.
     * 
     * @param ejbHomeClass the class of the remote EJBHome
     * @param ejbLocalHomeClass the class of the local EJBHome
     * @return a reference (stub) of the EJBObject 
     */
    public Object getEJBObject(Class<? extends EJBHome> ejbHomeClass, Class<? extends EJBLocalHome> ejbLocalHomeClass);
}
