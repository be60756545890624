package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.tracing.TraceInvocationHandler;
import com.jalrorio.oss.nasda.common.tracing.Tracer;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.logging.Level;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;

/**
 * TraceEJBHomeProxyFactory creates tracing dynamic proxies for EJBHome and
 * EJBLocalHome interfaces. The proxies contain an interceptor which traces
 * tracing messages to a {@link Tracer} when methods on the target EJB
 * objects are called.
 */
public final class TraceEJBHomeProxyFactory
{
	/**
	 * Gets default instance of TraceEJBHomeProxyFactory.
	 *
	 * @return the default instance of TraceEJBHomeProxyFactory
	 */
	public synchronized static TraceEJBHomeProxyFactory getInstance()
	{
		// Created lazily under the class lock and bound to the tracer named by TRACE_LOGGER.
		if (theInstance == null) {
			theInstance = new TraceEJBHomeProxyFactory(Tracer.getTracer(TRACE_LOGGER));
		}

		return theInstance;
	}

	/**
	 * Gets tracing dynamic proxy for specified EJBHome object using
	 * specified home interface class.
	 *
	 * @param ejbHome  EJBHome object to get the proxy for
	 * @param ejbHomeClass class of the home interface being proxied;
	 * @param ejbId name of the EJB whose EJBHome object is proxied,
	 *			or null if not applicable
	 * @return tracing dynamic proxy for the specified EJBHome object
	 * @throws NullPointerException if ejbHome or ejbHomeClass is null
	 */
	public EJBHome getEJBHomeProxy(EJBHome ejbHome, Class<? extends EJBHome> ejbHomeClass, String ejbId)
	{
		return (EJBHome)getProxy(ejbHome, ejbHomeClass, ejbId);
	}

	/**
	 * Gets tracing dynamic proxy for specified EJBLocalHome object
	 * using specified home interface class.
	 *
	 * @param ejbHome EJBLocalHome object to get the proxy for
	 * @param ejbHomeClass class of the home interface being proxied
	 * @return tracing dynamic proxy for the specified EJBLocalHome
	 * @throws NullPointerException if ejbHome or ejbHomeClass is null
	 */
	public EJBLocalHome getEJBHomeProxy(EJBLocalHome ejbHome, Class<? extends EJBLocalHome> ejbHomeClass)
	{
		return (EJBLocalHome)getProxy(ejbHome, ejbHomeClass, null);
	}

	//
	// Getters
	//

    /**
     * Returns tracer to which trace messages are traced.
     *
     * @return tracer to which trace messages are traced.
     */
	public Tracer getTracer()
	{
		return myTracer;
	}

	//
	// Private methods
	//

	/**
	 * Construct this factory with specific EJB tracer objects.
	 */
	private TraceEJBHomeProxyFactory(Tracer tracer)
	{
		myTracer = tracer;
	}

	/**
	 * Gets tracing dynamic proxy for specified home object using
	 * specified interface class.
	 *
	 * @param ejbHome EJBHome object to get the proxy for
	 * @param ejbHomeClass class of the home interface being proxied
	 * @return tracing dynamic proxy for the specified home object
	 * @throws NullPointerException if ejbHome or ejbHomeClass is null
	 */
	private Object getProxy(Object ejbHome, Class<?> ejbHomeClass, String ejbId)
	{
		ValidateArgument.notNull(ejbHome);
		ValidateArgument.notNull(ejbHomeClass);

		// The proxy implements only ejbHomeClass, defined in that interface's class loader.
		return Proxy.newProxyInstance(
			ejbHomeClass.getClassLoader(),
			new Class[] { ejbHomeClass },
			new EJBTraceInvocationHandler(myTracer, ejbHome, ejbHomeClass, ejbId));
	}

	/**
	 * Invocation handler class for tracing.
     */
	private static class EJBTraceInvocationHandler extends TraceInvocationHandler
	{
		public EJBTraceInvocationHandler(Tracer tracer,Object target, Class<?> targetClass,
										 String targetId)
        {
			// Home calls are always traced at FINE, independent of any bean's trace level.
			super(tracer, target, (Class)targetClass, targetId, Level.FINE);
		}

		public Object invoke(Object proxy, Method method, Object[] arguments) throws Throwable
		{
			// The superclass traces and forwards the call. If it throws, the create result below
			// is never wrapped.
			Object result = super.invoke(proxy, method, arguments);

			// Any method named create is treated as returning a business object, whatever its
			// parameters, and its declared return type is proxied.
			if ("create".equals(method.getName())) {	// check also parameters...?
				// it's a create method, so returned object
				// implements business interface -- make a proxy...

				Class<?> ejbClass = method.getReturnType();
				// The business object proxy reuses the home's tracer and target id, so traces of
				// both carry the same EJB id.
				result = Proxy.newProxyInstance(
					ejbClass.getClassLoader(),
					new Class[] { ejbClass },
					new TraceInvocationHandler(myTracer, result,
						(Class)ejbClass, myTargetId, Level.FINE));
			}

			return result;
		}
    }

	// singleton instance
	private static TraceEJBHomeProxyFactory theInstance = null;
	private final Tracer myTracer;

	/**
	 * Name of the tracer that getInstance binds the singleton to.
	 */
	private static final String TRACE_LOGGER = "com.jalrorio.oss.nasda.ejb.trace";
};
