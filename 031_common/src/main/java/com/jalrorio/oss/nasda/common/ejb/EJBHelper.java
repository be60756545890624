package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.SystemException;
import com.jalrorio.oss.nasda.common.util.ejb.EJBComponentId;
import com.jalrorio.oss.nasda.common.util.ejb.EJBInterfaceId;
import com.jalrorio.oss.nasda.common.util.ejb.EJBModuleId;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingException;

/**
 * Utility class for obtaining access to EJBs from different containers.
 */
public abstract class EJBHelper {
    /**
     * JNDI EJB naming context.
     */
    public static final String LOCAL_EJB_CTX = "local:ejb";

    /** JNDI resource naming context. */
    public static final String RESOURCE_CTX = "java:comp";

    /** JNDI environment naming context. */
    public static final String ENV_CTX = RESOURCE_CTX + "/env";

    /** JNDI <code>Orb</code> key. */
    public static final String ORB_JNDI_NAME = "java:comp/ORB";

    /** JNDI WebSphere cell context. */
    public static final String CELL_CTX = "cell";

    /** JNDI global namespace. */
    public static final String JAVA_GLOBAL_CTX = "java:global";

    /** JNDI application namespace. */
    public static final String JAVA_APP_CTX = "java:app";

    /**
     * Returns a <code>Context</code> for the
     * <code>"java:comp/env/"</code> subcontext of the specified root
     * <code>Context</code> <code>ctx</code>.
     * 
     * @param ctx the root <code>Context</code>
     * @return the <code>"java:comp/env/"</code> <code>Context</code>
     *         subcontext of <code>ctx</code>
     */
    public static Context getEnvironmentNamingContext(final Context ctx) {
        try {
            // The absolute name java:comp/env is looked up from ctx. Failure is reported
            // unchecked.
            return (Context) ctx.lookup(ENV_CTX);
        } catch (NamingException e) {
            throw new SystemException("Cannot obtain environment naming context", e);
        }
    }

    /**
     * Returns a <code>SystemException</code> corresponding to the
     * specified <code>RemoteException</code>.
     * <p>
     * If the specified <code>RemoteException</code> has a detail, then the
     * <code>SystemException</code> is derived from that detail.
     * 
     * @param cause the root <code>RemoteException</code>
     * 
     * @return <code>SystemException</code>
     */
    public static SystemException getSystemException(
            final RemoteException cause) {

        SystemException systemException;
        // Classifies the nested detail rather than the wrapper. E.g. a RemoteException carrying a
        // NamingException is mapped as that NamingException would be.
        if (cause.detail != null) {
            systemException = getSystemException(cause.detail);
        } else {
            systemException = new SystemException(cause);
        }
        return systemException;
    }

    /**
     * Extracts the <code>SystemException</code> corresponding to the
     * specified <code>NamingException</code>.
     * 
     * @param cause the root <code>NamingException</code>
     * 
     * @return the <code>SystemException</code>
     */
    public static SystemException getSystemException(final NamingException cause) {

        // Connection-level naming failures are reported as ApplicationServerNotAvailableException;
        // all other naming failures become a plain SystemException.
        if (cause instanceof CommunicationException
                || cause.getRootCause() instanceof org.omg.CORBA.SystemException) {
            return new ApplicationServerNotAvailableException(cause);
        }
        return new SystemException(cause);
    }

    /**
     * Extracts a <code>SystemException</code> corresponding to the
     * specified <code>Throwable</code>. Errors are rethrown.
     * 
     * @param cause the root <code>Throwable</code>
     * 
     * @return the <code>SystemException</code>
     */
    public static SystemException getSystemException(final Throwable cause) {
        SystemException systemException;
        // Wrappers are unwrapped before the type checks, so the innermost cause decides the
        // result. Recursion ends because each step descends into a cause.
        if (cause instanceof RemoteException) {
            systemException = getSystemException((RemoteException) cause);
        } else if (cause instanceof InvocationTargetException) {
            final Throwable targetException = 
                ((InvocationTargetException) cause).getCause();
            // An InvocationTargetException with no cause is wrapped itself.
            if (targetException != null) {
                systemException = getSystemException(targetException);
            } else {
                systemException = new SystemException(cause);
            }
        } else if (cause instanceof SystemException) {
            final SystemException e = (SystemException) cause;
            // A communication failure that is not local is rewrapped as a plain SystemException,
            // so only local failures keep the CommunicationFailureException type.
            if (e instanceof CommunicationFailureException && !e.isLocal()) {
                systemException = new SystemException(
                    "remote communication failure", e);
            } else {
                systemException = e;
            }
        } else if (cause instanceof NamingException) {
            systemException = getSystemException((NamingException) cause);
        } else if (cause instanceof org.omg.CORBA.SystemException) {
            // A bare CORBA system exception becomes CommunicationFailureException. A naming
            // exception with a CORBA root cause is mapped to
            // ApplicationServerNotAvailableException instead.
            systemException = new CommunicationFailureException(cause);
        } else if (cause instanceof Error) {
            // Errors are never converted, so callers that catch Throwable can pass it here without
            // swallowing Errors.
            throw (Error) cause;
        } else {
            systemException = new SystemException(cause);
        }
        return systemException;
    }

    /**
    * Returns the WebSphere long JNDI name for the specified EJB interface
    * identifier, in the form
    * <code>ejb/appname/modulename/ejbname#interfacename</code>.
    *
    * @param ejbInterfaceId the <code>EJBInterfaceId</code>
    * @return the long JNDI name
    */
   public static String getWebSphereLongJNDIName(
           final EJBInterfaceId<?> ejbInterfaceId) {

       // E.g. app "App", module "Mod", EJB "Bean" and interface com.x.Foo give
       // "ejb/App/Mod/Bean#com.x.Foo".
       return "ejb/" + getGlobalScopeComponentId(ejbInterfaceId.getEJBComponentId()) + '#' + ejbInterfaceId.geEJBInterface().getName();  //$NON-NLS-1$
   }
   /**
    * Returns the globally scoped component identifier in the form
    * <code>appname/modulename/ejbname</code>.
    *
    * @param ejbComponentId the EJB component identifier
    *
    * @return globally scoped component identifier
    */
   private static String getGlobalScopeComponentId(final EJBComponentId ejbComponentId) {
       
       final EJBModuleId ejbModuleId = ejbComponentId.getModuleId();

       return ejbModuleId.getAppName() + '/' + getAppScopeComponentId(ejbComponentId);
   }

   /**
    * Returns the application scoped component identifier in the form
    * <code>modulename/ejbname</code>.
    *
    * @param ejbComponentId the EJB component identifier
    *
    * @return the application scoped component identifier
    */
   private static String getAppScopeComponentId(final EJBComponentId ejbComponentId) {
       
       final EJBModuleId ejbModuleId = ejbComponentId.getModuleId();

       // Names are joined with '/' as they are, with no escaping.
       return ejbModuleId.getModuleName()+ '/' + ejbComponentId.getEJBName();
   }


}
