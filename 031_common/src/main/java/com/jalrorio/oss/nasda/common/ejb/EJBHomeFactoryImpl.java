/*
 * Looks up EJB home objects through JNDI and caches them by JNDI name, with remote homes in one
 * map and local homes in another. Every constructor funnels into init, which may wrap the context
 * provider in a performance proxy and then opens the first naming context through getContext. On a
 * cache miss, getHome and getLocalHome look the home up and store it unwrapped. On every call they
 * then wrap the result in performance and trace proxies when those system properties are on. reset
 * empties the remote cache and opens a fresh context from the same provider.
 */
package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.SystemException;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.logging.LogLevel;
import com.jalrorio.oss.nasda.common.tracing.TraceProxy;
import com.jalrorio.oss.nasda.common.tracing.Tracer;
import com.jalrorio.oss.nasda.common.util.PerformanceProxyFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * This implementation of {@link EJBHomeFactory} maintains EJBHome stubs in an internal registry indexed by JNDI names.
 * Failures of the {@link javax.naming.InitialContext}, that is returned by the help of the
 * {@link InitialContextProvider},
 * are not intercepted.
 */
public class EJBHomeFactoryImpl implements EJBHomeFactory
{
    @SuppressWarnings("unchecked")
    public synchronized EJBHome getHome(Class<? extends EJBHome> ejbHomeClass, String jndiName)
            throws NamingException {
        // ejbId stays null when the name is derived from the class, so the proxy factories below
        // receive an id only for an explicit JNDI name.
        String ejbId = null;
        if(jndiName == null) {
            jndiName = getJNDIName(ejbHomeClass);
        } else {
            ejbId = jndiName;
        }
        // The map holds unwrapped homes, so the proxy layers below are rebuilt on each call and
        // reflect the current property values.
        EJBHome    ejbHome = myEJBHomeByJNDIName.get(jndiName);

        if (ejbHome == null) {
            try {
                Object ctxObject = myContext.lookup(jndiName);

                if (ctxObject == null) {
                    throw new SystemException("Context lookup returned null, JNDI name: " + jndiName);
                }

                // A null from narrow is treated as a failure, so nothing null ever enters the
                // cache.
                ejbHome = (EJBHome) PortableRemoteObject.narrow(ctxObject, ejbHomeClass);

                if (ejbHome == null) {
                    throw new SystemException("Narrowing returned null, from: " + ctxObject.getClass() + ", to: " + ejbHomeClass);
                }
                
                myEJBHomeByJNDIName.put(jndiName, ejbHome);
            } catch (NamingException e) {
                // NamingException passes through as declared, while every other failure, including
                // the SystemExceptions thrown above, goes through EJBHelper.getSystemException.
                throw e;
            } catch (Throwable e) {
                throw EJBHelper.getSystemException(e);
            }
        }

        // Performance wrapping comes first, so when both switches are on the trace proxy is the
        // outer layer the caller holds.
        if(EJBTraceHelper.isPerformanceProxyEnabled()) {
        	ejbHome = PerformanceEJBHomeProxyFactory.getInstance().getEJBHomeProxy(ejbHome,  ejbHomeClass, ejbId);
        }
        if(EJBTraceHelper.isTraceEnabled()) {
        	ejbHome = TraceEJBHomeProxyFactory.getInstance().getEJBHomeProxy(ejbHome, ejbHomeClass, ejbId);
        }

        return ejbHome;
    }
    
    public EJBHome getHome(Class<? extends EJBHome> ejbHomeClass) throws NamingException {
    		return getHome(ejbHomeClass, null);
    }

    public synchronized EJBLocalHome getLocalHome(Class<?> ejbHomeClass, Class<? extends EJBLocalHome> ejbLocalHomeClass)
            throws NamingException {
        // A null local map marks the first call, so local:ejb is looked up only once. If that
        // lookup fails, myLocalContext stays null and this and every later call returns null.
        if (myEJBLocalHomeByJNDIName == null) {
            myEJBLocalHomeByJNDIName = new HashMap<>();

            try {
                myLocalContext = (Context) myContext.lookup("local:ejb");
            } catch (NamingException e) {
            }
        }

        if (myLocalContext == null) {
            return null;
        }

        // The name is built from ejbHomeClass, not ejbLocalHomeClass; the one-argument overload
        // passes the local class for both.
        String jndiName     = getJNDIName(ejbHomeClass);
        EJBLocalHome ejbHome   = myEJBLocalHomeByJNDIName.get(jndiName);

        if (ejbHome == null) {
            try {
                ejbHome = (EJBLocalHome) myLocalContext.lookup(jndiName);

                if (ejbHome == null) {
                    throw new SystemException("Context lookup returned null, JNDI name: " + jndiName);
                }
                
                myEJBLocalHomeByJNDIName.put(jndiName, ejbHome);
            } catch (NamingException e) {
                throw e;
            } catch (Throwable e) {
                throw EJBHelper.getSystemException(e);
            }
        }

        // A home that is not of the requested local type yields null instead of a
        // ClassCastException at the caller.
        if(!ejbLocalHomeClass.isAssignableFrom(ejbHome.getClass())) {
        	return null;
        }

        if(EJBTraceHelper.isPerformanceProxyEnabled()) {
            ejbHome = PerformanceEJBHomeProxyFactory.getInstance().getEJBHomeProxy(ejbHome,  ejbLocalHomeClass);
        }
        if(EJBTraceHelper.isTraceEnabled()) {
        	ejbHome = TraceEJBHomeProxyFactory.getInstance().getEJBHomeProxy(ejbHome, ejbLocalHomeClass);
        }

        return ejbHome;
    }

    public EJBLocalHome getLocalHome(Class<? extends EJBLocalHome> ejbLocalHomeClass) throws NamingException {
    		return getLocalHome(ejbLocalHomeClass, ejbLocalHomeClass);
    }

    //
    // Constructors
    //
    public EJBHomeFactoryImpl(String providerUrl, String contextFactory) throws NamingException {
        init(new InitialContextProviderImpl(providerUrl, contextFactory));
    }

    public EJBHomeFactoryImpl(Properties env) throws NamingException {
        init(new InitialContextProviderImpl(env));
    }
    
    public EJBHomeFactoryImpl(InitialContextProvider initialContextProvider) throws NamingException {
    		init(initialContextProvider);
    }

    public EJBHomeFactoryImpl() throws NamingException {
        init(new InitialContextProviderImpl());
    }

    /**
     * Return the JNDI name for a given EJBHome class.
     *
     * @param ejbHomeClassName  the classname of the EJBHome class
     *
     * @return  JNDI name for the specified class
     */
    public static String getJNDIName(String ejbHomeClassName) {
        // For example, "com.x.FooHome" maps to "ejb/com/x/FooHome".
        return "ejb/" + ejbHomeClassName.replace('.', '/');
    }

    public static String getJNDIName(Class<?> ejbHomeClass) {
        return getJNDIName(ejbHomeClass.getName());
    }

    public synchronized void reset() {
        myEJBHomeByJNDIName.clear();
        try {
            // A failure while closing is ignored so that the old context can still be replaced.
            myContext.close();
        } catch (NamingException e) {
        }
        // getContext reads the switches again, so property changes made since construction take
        // effect here.
        myContext = getContext();
    }

    //
    // Private methods
    //
    private void init(InitialContextProvider icp) throws NamingException {
    		ValidateArgument.notNull(icp);
    		if(EJBTraceHelper.isPerformanceProxyEnabled()) {
    			icp = PerformanceProxyFactory.getProxy(icp, InitialContextProvider.class);
    		}
    		// The provider must be stored before getContext runs, because getContext reads it.
    		this.myInitialContextProvider = icp;
        myEJBHomeByJNDIName = new HashMap<>();
        myContext = getContext();
    }

    private Context getContext() {
    		try {
    			Context ctx = this.myInitialContextProvider.getInitialContext();
    			// Boolean.getBoolean reads a system property, true only for the text "true"
    			// ignoring case; a missing property counts as false.
    			if(Boolean.getBoolean(EJBTraceHelper.USE_ENC)) {
    				ctx = EJBHelper.getEnvironmentNamingContext(ctx);
    			}
    			if(Boolean.getBoolean(EJBTraceHelper.CTX_METHOD_TRACE)) {
    				ctx = TraceProxy.getProxy(Tracer.getTracer(EJBTraceHelper.CTX_METHOD_TRACE), ctx, Context.class, LogLevel.FINE);
				}
    			return ctx;
    		}
    		catch(Throwable ns) {
    			// Any failure here, checked or not, is turned into an unchecked exception by
    			// EJBHelper.getSystemException.
    			throw EJBHelper.getSystemException(ns);
    		}
    }

    //
    // Private data
    //
    private Map<String, EJBHome>      myEJBHomeByJNDIName;
    private Map<String, EJBLocalHome> myEJBLocalHomeByJNDIName;
    private InitialContextProvider myInitialContextProvider;
    private Context myContext;
    private Context myLocalContext;
}
