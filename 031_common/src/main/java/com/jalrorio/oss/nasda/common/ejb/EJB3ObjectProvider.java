package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.SystemException;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.logging.LogLevel;
import com.jalrorio.oss.nasda.common.tracing.TraceProxy;
import com.jalrorio.oss.nasda.common.tracing.Tracer;
import com.jalrorio.oss.nasda.common.util.PerformanceProxyFactory;

import java.util.Properties;

import javax.ejb.Local;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * An <code>EJB3ObjectProvider</code> provides access to EJB 3.0 objects in
 * JNDI.
 */
public class EJB3ObjectProvider {

    /**
     * The JNDI context base.
     */
    private Context ctx;
    
    /**
     * Constructor. Creates an <code>EJB3ObjectProvider</code> with the
     * specified provider properties.
     * 
     * @param providerUrl the provider URL
     * @param contextFactory the <code>InitialContext</code> factory
     * 
     * @throws NamingException if an error occurs when obtaining the JNDI
     *             <code>InitialContext</code>
     */
    public EJB3ObjectProvider(final String providerUrl,
            final String contextFactory) throws NamingException {
        this(new InitialContextProviderImpl(providerUrl, contextFactory));
    }
    
    /**
     * Constructor. Creates an <code>EJB3ObjectProvider</code> with the
     * specified JNDI environment.
     * 
     * @param env the JNDI <code>InitialContext</code> environment
     * 
     * @throws NamingException if an error occurs when obtaining JNDI
     *             <code>InitialContext</code>
     */
    public EJB3ObjectProvider(final Properties env) throws NamingException {
        this(new InitialContextProviderImpl(env));
    }
    
    /**
     * Constructor. Uses the given <code>InitialContextProvider</code> to
     * obtain an <code>InitialContext</code> for JNDI lookups.
     * 
     * @param initialContextProvider the <code>InitialContextProvider</code>
     * 
     * @throws SystemException if the <code>InitialContext</code> cannot be
     *             obtained
     */
    public EJB3ObjectProvider(
            InitialContextProvider initialContextProvider) {
        ValidateArgument.notNull(initialContextProvider);

        // Only the getInitialContext call below goes through this proxy; the context it returns is
        // not measured.
        if (EJBTraceHelper.isPerformanceProxyEnabled()) {
            initialContextProvider = PerformanceProxyFactory.getProxy(
                initialContextProvider, InitialContextProvider.class);
        }

        // Any failure, Errors included, goes through getSystemException. It rethrows Errors and
        // wraps everything else, so this constructor declares no checked exception.
        try {
            ctx = initialContextProvider.getInitialContext();
            
            // When this property is "true", all later lookups resolve relative to java:comp/env,
            // so JNDI names must be given relative to it.
            if (Boolean.getBoolean("com.jalrorio.oss.nasda.ejb.enc")) {
                // Use "java:comp/env" subcontext.
                ctx = EJBHelper.getEnvironmentNamingContext(ctx);
            }
            
            // Applied after the env switch, so the proxy wraps the context that lookups actually
            // use.
            if (Boolean.getBoolean("com.jalrorio.oss.nasda.ctx.trace")) {
                // Use tracing proxy.
                ctx = TraceProxy.getProxy(
                    Tracer.getTracer("com.jalrorio.oss.nasda.ctx.trace"),
                    ctx, Context.class, LogLevel.FINE);
            }
        } catch (final Throwable e) {
            throw EJBHelper.getSystemException(e);
        }
    }

    
    /**
     * Constructor. Uses a default <code>InitialContextProviderImpl</code>.
     * 
     * @throws NamingException if an error occurs when obtaining JNDI
     *             <code>InitialContext</code>
     */
    public EJB3ObjectProvider() throws NamingException {
        this(new InitialContextProviderImpl());
    }

    /**
     * Gets an EJB 3.0 object of type <code>T</code> for the specified
     * <code>objectClass</code>. If <code>jndiName</code> is <code>null</code>,
     * the JNDI name is derived from <code>objectClass</code>: local interfaces
     * are looked up with the <code>ejblocal:</code> prefix, others by their
     * class name.
     * 
     * @param objectClass the EJB 3.0 class
     * @param jndiName the JNDI name, or <code>null</code> to derive it
     * @param <T> type of EJB 3.0 bean
     * @return the EJB 3.0 object in <code>T</code> of type <code>objectClass</code>
     * @throws SystemException if an error occurs while looking up the EJB 3.0
     *             object
     */
    @SuppressWarnings("unchecked")
    public <T> T getObject(final Class<T> objectClass, String jndiName) {
        // Compute JNDI name for the specified objectClass;
        if(jndiName == null){
	        // E.g. a @Local interface com.a.Foo gives "ejblocal:com.a.Foo"; otherwise the name is
	        // "com.a.Foo". A name passed in explicitly is used as is, relative to ctx.
	        jndiName = getJNDIName(objectClass);
        }
        T result = null;
        try {
            final Object ctxObject = ctx.lookup(jndiName);
            if (ctxObject == null) {
                throw new SystemException(
                    "Context lookup returned null, JNDI name: " + jndiName);
            }
            // narrow checks that the object can be used as objectClass, converting RMI-IIOP stubs.
            // It throws ClassCastException otherwise, which is wrapped by the Throwable catch
            // below.
            final Object narrowObject =
                PortableRemoteObject.narrow(ctxObject, objectClass);
            if (narrowObject == null) {
                throw new SystemException(
                    "Narrowing returned null, from: " + ctxObject.getClass() +
                    ", to: " + objectClass);
            }
            // The unchecked cast relies on narrow having already checked the type.
            result = (T) narrowObject;
        } catch (final NamingException e) {
            throw EJBHelper.getSystemException(e);
        } catch (final Throwable e) {
            // This also catches the SystemExceptions thrown above. They come back unchanged unless
            // they are non-local communication failures.
            throw EJBHelper.getSystemException(e);
        }
        return result;
    }

    /**
     * Gets an EJB 3.0 object for the specified <code>objectClass</code>,
     * deriving the JNDI name from <code>objectClass</code>.
     * 
     * @param objectClass the EJB 3.0 class
     * @return the EJB 3.0 object of type <code>objectClass</code>
     * @throws SystemException if an error occurs while looking up the EJB 3.0
     *             object
     */
    public Object getObject(final Class<?> objectClass) {
        return getObject(objectClass, null);
    }
    
    /**
     * Gets the JNDI name for a local interface, remote interface or home
     * interface of an EJB 3.0 bean.
     * 
     * @param ejbClass the interface class
     * 
     * @return the JNDI name
     */
    private static String getJNDIName(final Class<?> ejbClass) {
        String ejbJNDIName;
        // Only the annotation on the given class itself is checked.
        if (ejbClass.isAnnotationPresent(Local.class)) {
            ejbJNDIName = "ejblocal:" + ejbClass.getName();
        } else {
            ejbJNDIName = ejbClass.getName(); // Default remote interface JNDI name
        }
        return ejbJNDIName;
    }
}
