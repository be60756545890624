package org.netbeans.modules.conmgr;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Hands out a shared naming context over IIOP. A caller that hits a NamingException can call
 * resetContext so that the next request builds a fresh one.
 */
public interface IIOPConnectionService {

   /**
     * Gets a InitialContext for the required protocol
     * @return The InitialContext
     * @exception NamingException Unable to connect
     */
    public InitialContext getInitialContext()
                                   throws NamingException;

   /**
     * Clears a reference to the InitialContext - thus causing
     * a new InitialContext to be generated.
     * @exception NamingException Unable to connect
     */
    public void resetContext()
                                     throws NamingException;
}
