package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.util.PerformanceProxyFactory;
import com.jalrorio.oss.nasda.common.util.PerformanceReport;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;

/**
 * PerformanceEJBHomeProxyFactory creates performance measuring
 * dynamic proxies for EJBHome and EJBLocalHome interfaces. The proxies
 * contain an interceptor which measures performance of invocations on
 * the target EJBHome or EJBLocalHome object.
 */
public class PerformanceEJBHomeProxyFactory
{
	private final PerformanceReport myPerfReport;

	/** Gets default instance of PerformanceEJBHomeProxyFactory.
	 * 
	 * @return the default instance of PerformanceEJBHomeProxyFactory
	 */
	public synchronized static PerformanceEJBHomeProxyFactory getInstance()
	{
		// Created lazily under the class lock, so every caller shares one factory and therefore
		// one "EJB"/"EJBHome usage" report.
		if (theInstance == null) {
			theInstance = new PerformanceEJBHomeProxyFactory();
		}

		return theInstance;
	}

	/**
	 * Gets performance measuring dynamic proxy for specified EJBHome
	 * object using specified home interface class.
	 * 
	 * @param ejbHome  EJBHome object to get the proxy for
	 * @param ejbHomeClass class of the home interface being proxied
	 * @param ejbId name the EJB whose EJBHome is being proxied, or null
	 * @return performance measuring dynamic proxy for the specified EJBHome
	 * @throws NullPointerException if ejbHome or ejbHomeClass is null
	 */
	public EJBHome getEJBHomeProxy(EJBHome ejbHome,
		Class<? extends EJBHome> ejbHomeClass, String ejbId) {
		return (EJBHome)getProxy(ejbHome, ejbHomeClass, ejbId);
	}

	/**
	 * Gets performance measuring dynamic proxy for specified
	 * EJBLocalHome object using specified home interface class.
	 * 
	 * @param ejbHome EJBLocalHome object to get the proxy for
	 * @param ejbHomeClass class of the home interface being proxied
	 * @return performance measuring dynamic proxy for the specified
	 *         EJBLocalHome
	 * @throws NullPointerException if ejbHome or ejbHomeClass is null
	 */
	public EJBLocalHome getEJBHomeProxy(
		EJBLocalHome ejbHome, Class<? extends EJBLocalHome> ejbHomeClass) {
		return (EJBLocalHome)getProxy(ejbHome, ejbHomeClass, null);
	}

	//
	// Private methods
	//

	/**
	 * Construct this factory.
	 */
	private PerformanceEJBHomeProxyFactory()
	{
		myPerfReport = PerformanceReport.newPerformanceReport("EJB", "EJBHome usage");
	}

	/**
	 * Gets performance measuring dynamic proxy for specified home
	 * object using specified interface class.
	 * 
	 * @param ejbHome EJBHome/EJBLocalHome object to get the proxy for
	 * @param ejbHomeClass class of the home interface being proxied
	 * @return performance measuring dynamic proxy for the specified
	 *         home object
	 * @throws NullPointerException if ejbHome or ejbHomeClass is null
	 */
	private Object getProxy(Object ejbHome, Class<?> ejbHomeClass, String ejbId) {
		ValidateArgument.notNull(ejbHome);
		ValidateArgument.notNull(ejbHomeClass);

		// The proxy implements only ejbHomeClass and is defined in that interface's class loader,
		// so it can be cast to that interface but not to the target's other types.
		return Proxy.newProxyInstance(
			ejbHomeClass.getClassLoader(),
			new Class[] { ejbHomeClass },
			new PerformanceInvocationHandler(ejbHome, ejbHomeClass, myPerfReport, ejbId));
	}

	/**
	 * Class which implements <code>InvocationHandler</code>
	 * interface for proxying an EJBHome/EJBLocalHome object. This
	 * class implements the performance data gathering
	 * functionality. It also returns proxied business interface
	 * implementation objects returned by the <code>create</code>
	 * method.
	 */
	private static class PerformanceInvocationHandler implements InvocationHandler
	{
		private final Object myTarget;
		private final Class<?> myTargetClass;
		private final PerformanceReport myPerfReport;
		private final String myEjbId;

		PerformanceInvocationHandler(Object target, Class<?> targetClass,
			PerformanceReport perfReport, String ejbId)
		{
			myTarget = target;
			myTargetClass = targetClass;
			myPerfReport = perfReport;
			myEjbId = ejbId;
		}

		// implement InvocationHandler
		public Object invoke(Object target, Method method, Object[] args) throws Throwable
		{
			// Wall-clock milliseconds. The finally block records the elapsed time even when the
			// target throws, so failed calls are counted as well.
			long startTime = System.currentTimeMillis();
			Object ret = null;
			try {
				ret = method.invoke(myTarget, args);
			}
			catch (InvocationTargetException e) {
				// Unwrap so callers see the target's own exception rather than the reflection
				// wrapper.
				throw e.getTargetException();
			}
			finally {
				long elapsedTime = System.currentTimeMillis() - startTime;
				// Entries in the shared report are keyed by home interface and method, so homes of
				// different interfaces stay apart.
				Object id = new PerformanceProxyFactory.ClassMethodId((Class)myTargetClass, method);	// safe cast
				myPerfReport.record(id, elapsedTime);
			}

			// Any method named create is treated as returning a business object, whatever its
			// parameters. Its declared return type becomes the proxied interface.
			if ("create".equals(method.getName())) {	// check also parameters...?
				// it's a create method, so returned object
				// implements business interface -- make a proxy...
				Class ejbClass = method.getReturnType();
				String ejbName = ejbClass.getName();
				// Example: return type a.b.Foo with ejbId "bar" gives "a.b.Foo (bar)". Without an
				// id it is just "a.b.Foo".
				String reportId = myEjbId != null ? ejbName + " (" + myEjbId + ')' : ejbName;
				// Each create call gets a fresh report for the returned business object.
				PerformanceReport perfReport = PerformanceReport.newPerformanceReport("EJB", reportId);
				return PerformanceProxyFactory.getProxy(ret, ejbClass, perfReport);
			}
			else
				return ret;
		}
	}

	// singleton instance
	private static PerformanceEJBHomeProxyFactory theInstance = null;
};
