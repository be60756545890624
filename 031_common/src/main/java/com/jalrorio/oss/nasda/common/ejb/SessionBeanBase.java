package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.Failure;
import com.jalrorio.oss.nasda.common.PartialFailureException;
import com.jalrorio.oss.nasda.common.Result;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.logging.ErrorLogger;
import com.jalrorio.oss.nasda.common.logging.LogLevel;
import com.jalrorio.oss.nasda.common.logging.TraceLogger;
import com.jalrorio.oss.nasda.common.logging.TypeLoggerProvider;
import com.jalrorio.oss.nasda.common.tracing.TraceProxy;
import com.jalrorio.oss.nasda.common.tracing.Tracer;
import com.jalrorio.oss.nasda.common.util.CollectionUtils;
import com.jalrorio.oss.nasda.common.util.PerformanceProxyFactory;
import com.jalrorio.oss.nasda.common.util.PerformanceReport;
import com.jalrorio.oss.nasda.common.util.ResultUtils;

import java.security.Principal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * <code>SessionBeanBase</code> implements commonly needed
 * functionality for SessionBeans. Instead of extending this class,
 * the EJB's should implement the EJB functionality by using a
 * business methods implementation class, typically in a generic
 * fashion. For example:
 * <pre>
 * // generic implementation of EJB business methods
 * public class EjbXxxImpl
 *	implements BizMethods
 * {
 *	// constructor (protected, since will only be used via proxy
 *	protected EjbXxxImpl(SessionContext sessionContext)
 *	{
 *		mySessionContext = sessionContext;
 *	}
 *
 *	// implement method(s) ...
 *	public AType aBizMethod(AType a) {...}
 *	public void aBizMethodForLocal() {...}
 *	public BType anotherBizMethod(BType b) {...}
 *
 *	// data
 *	private final SessionContext mySessionContext;
 * }
 * 
 * // The EjbXxx SessionBean class, which uses the
 * // <code>EjbXxxImpl</code> implementation. Change code in
 * // this class only minimally, except the initialization of
 * // <code>EjbXxxImpl</code>.
 * public class EjbXxx
 *	extends SessionBeanBase<Bizmethods> // or SessionBeanBase<Localizedmethods>
 *	implements SessionBean // or some other EJB interface
 * {
 *	// Application implemented business methods
 *	public AType aBizMethod(AType a)
 *	{
 *		try {
 *			return getEJBImpl().aBizMethod(a);	// method wrapped in getEJBImpl()
 *		} catch (ApplicationException e) {
 *			logApplicationException(e);
 *			throw e;
 *		} catch (RuntimeException e) {
 *			logSystemException(e);
 *			throw e;
 *		}
 *	}
 *
 *	public void aBizMethodForLocal()
 *	{
 *		try {
 *			getEJBImpl().aBizMethodForLocal();	// method wrapped in getEJBImpl()
 *		} catch (ApplicationException e) {
 *			logApplicationException(e);
 *			throw e;
 *		} catch (RuntimeException e) {
 *			logSystemException(e);
 *			throw e;
 *		}
 *	}
 *
 *	public BType anotherBizMethod(BType b)
 *	{
 *		 try {
 *			return getEJBImpl().anotherBizMethod(b);
 *		} catch (ApplicationException e) {
 *			logApplicationException(e);
 *			throw e;
 *		} catch (RuntimeException e) {
 *			logSystemException(e);
 *			throw e;
 *		}
 *	}
 *
 *	// on-EJBImpl methods may obviously be called directly
 *	public void foo()
 *	{ ... }
 *
 *	// EJB methods: declare exceptions outside this scheme
 *	protected void doEJBCreate(ComponentProvider cp)
 *	{ ... }
 *
 *	// override doGetEJBImpl(), instantiating the generic implementation
 *	// Note: instantiate caching classes in doEJBCreate()
 *	protected Bizmethods doGetEJBImpl()
 *	{
 *		return new EjbXxxImpl1(mySessionContext);
 *		// or
 *		// return new EjbXxxImpl2(mySessionContext);
 *	}
 *
 *	static private final String INTERFACE_ID = "EjbXxx";
 *
 *	// implement standard EJB methods ...
 *
 *	private static final long serialVersionUID = 1L;
 * }
 * </pre>
 *
 */
public abstract class SessionBeanBase<T> implements SessionBean, UserNameProvider
{
	//
	// EJB methods
	//

	/**
	 * EJB activate method
	 */
	public void ejbActivate()
	{
		// Note: no operations should be perfomed here, only restore
		// transient data (lazy initialization)
		myCP = Tier2ComponentProviderFactory.getComponentProvider();
	}

	/**
	 * EJB passivate method
	 */
	public void ejbPassivate()
	{
		// The provider is transient. It is dropped here and fetched again in ejbActivate, so
		// getComponent must not be called between the two.
		myCP = null;
	}

	/**
	 * EJB remove method
	 */
	public void ejbRemove()
	{
	}

	/**
	 * EJB setSessionContext method
	 */
	public void setSessionContext(SessionContext sessionContext)
	{
		mySessionContext = sessionContext;
	}
	
	public String getUserName() {
	    // Requires setSessionContext to have been called. The container's caller principal name is
	    // returned unchanged.
	    Principal principal = mySessionContext.getCallerPrincipal() ;
	    String username = principal.getName();
	    
	    return username ;
	}

	/**
	 * EJB create method
	 *
	 * @throws CreateException if the EJB cannot be
	 *			created for some reason
	 */
	public void ejbCreate() throws CreateException
	{
		// uses the tier 2 component provider
		ejbCreate(Tier2ComponentProviderFactory.getComponentProvider());
	}

	/**
	 * EJB create method
	 *
	 * This method typically performs only non-recoverable operations
	 * like getting references to component factories from
	 * <code>ComponentProvider</code>; most often opening external
	 * connections should be avoided, since failures for those cannot
	 * in general be recovered from.
	 *
	 * @param cp the component provider for this tier
	 * @throws CreateException if the EJB cannot be
	 *			created for some reason
	 */
	public final void ejbCreate(ComponentProvider cp) throws CreateException
	{
		// Stored before doEJBCreate so that subclasses can already use getComponent and
		// getComponentProvider inside it.
		myCP = cp;

		// Both create failures and runtime exceptions are logged and rethrown unchanged, so the
		// container still sees the original exception.
		try {
			doEJBCreate(cp);
		} catch (CreateException e) {
			logSystemException(e);
			throw e;
		} catch (RuntimeException e) {
			logSystemException(e);
			throw e;
		}

        // Only reached after a successful create.
        TraceLogger traceLogger = getTraceLogger();
        if (traceLogger.isLoggable(TRACE_EJB_CREATE)) {
        	traceLogger.debug("Created " + getClass().getName());
        }
	}

	//
	// getters and setters
	//

	/**
	 * Returns implementation class for business methods to be
	 * implemented by this SessionBean.
	 *
	 * @return implementation class for business methods
	 */
	public final Class<T> getBusinessMethodsClass()
	{
		return myBusinessMethodsClass;
	}

	/**
	 * Sets the <code>EJBImpl</code> to use instead of a call to
	 * {@link #doGetEJBImpl() }.
	 *
	 * @param ejbImpl <code>EJBImpl</code> object
	 */
	public final void setEJBImpl(T ejbImpl)
	{
		// While non-null, this object is used by getEJBImpl instead of calling doGetEJBImpl.
		// Passing null returns to doGetEJBImpl.
		myEJBImpl = ejbImpl;
	}

	//
	// Protected methods
	//

	/**
	 * Constructs a <code>SessionBeanBase</code> instance. Used in the case
	 * <code>SessionBeanBase</code> class is extended directly by
	 * EJB's.
	 *
	 * @param businessMethodsClass the class of the business methods
	 *	implementation class of the EJB
	 * @param loggerProvider the <code>TypeLoggerProvider</code> for
	 *	logger to use for this session bean
	 * @param traceLevel Level to trace EJB business methods at
	 * @throws NullPointerException if any of the arguments is
	 *	<code>null</code>
	 */
	protected SessionBeanBase(Class<T> businessMethodsClass,
								TypeLoggerProvider loggerProvider, Level traceLevel)
	{
		ValidateArgument.notNull(businessMethodsClass);
		ValidateArgument.notNull(loggerProvider);
		ValidateArgument.notNull(traceLevel);

		myBusinessMethodsClass = businessMethodsClass;
		myLoggerProvider = loggerProvider;
		myTraceLevel = traceLevel;
	}

	/**
	 * Constructs a <code>SessionBeanBase</code> instance. Used in the case
	 * <code>SessionBeanBase</code> class is extended directly by
	 * EJB's. Will trace EJB business methods at FINE level by
	 * default.
	 *
	 * @param businessMethodsClass the class of the business methods
	 *	implementation class of the EJB
	 * @param loggerProvider the <code>TypeLoggerProvider</code> for
	 *	logger to use for this session bean
	 * @throws NullPointerException if any of the arguments is
	 *	<code>null</code>
	 */
	protected SessionBeanBase(Class<T> businessMethodsClass, TypeLoggerProvider loggerProvider)
	{
		this(businessMethodsClass, loggerProvider, LogLevel.FINE);
	}

	/**
	 * Method to be overridden to perform additional EJB create
	 * operations in addition to
	 *	{@link #ejbCreate(ComponentProvider) }.
	 *
	 * @param cp the ComponentProvider object for the current process
	 * @throws CreateException if application-specific
	 *	instantiation failed
	 */
	protected void doEJBCreate(ComponentProvider cp) throws CreateException
	{
		// do nothing
	}

	/**
	 * Creates a new implementation object for the EJB. This method
	 * must be overridden to construct a business method
	 * implementation object for the EJB. Unless the object is
	 * stateless, the instance must be cached in
	 * {@link #doEJBCreate(ComponentProvider) }.
	 * Then
	 * implementation object must be obtained with method
	 *	{@link #getEJBImpl() }.
	 *
	 * @return an implementation object for the EJB
	 * @throws UnsupportedOperationException if the superclass was not
	 *	overridden
	 */
	protected T doGetEJBImpl()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Gets the implementation object of this EJB implementing
	 * generic business methods. This method is normally used by the EJB
	 * implementation methods to delegate the work to the EJBImpl.
	 * The object is wrapped in a performance measuring proxy if the
	 * {@link #PERFORMANCE_TRACE} system property is set, and in a
	 * tracing proxy if tracing is enabled at the trace level.
	 *
	 * @return implementation object for EJB
	 */
	@SuppressWarnings("unchecked")
	protected final T getEJBImpl()
	{
		// Without a set impl, doGetEJBImpl runs on every call, so a stateful impl must be kept
		// with setEJBImpl.
		T ejbImpl = myEJBImpl != null? myEJBImpl : doGetEJBImpl();

		// The property is read on every call. The proxies are rebuilt each time and never cached,
		// and each call creates a new performance report.
		if (Boolean.getBoolean(PERFORMANCE_TRACE)) {
			ejbImpl = PerformanceProxyFactory.getProxy(ejbImpl, myBusinessMethodsClass,
				PerformanceReport.newPerformanceReport("EJBImpl", getClass()));
		}

		// The trace proxy wraps the performance proxy, so traced calls pass through the timing
		// proxy before reaching the impl.
		TraceLogger traceLogger = getTraceLogger();
		if (traceLogger.isLoggable(myTraceLevel)) {
			ejbImpl = TraceProxy.getProxy(new Tracer(traceLogger.getLogger()), ejbImpl,
				myBusinessMethodsClass, getClass(), myTraceLevel);
		}

		return ejbImpl;
	}

	/**
	 * Gets the <code>ComponentProvider</code> object for the current
	 * process.
	 *
	 * @return the <code>ComponentProvider</code> for the current
	 *			process
	 */
	protected final ComponentProvider getComponentProvider()
	{
		return myCP;
	}

	/**
	 * Gets component by class from this process.
	 *
	 * @param cf component factory to use for getting the component
	 * @return component for the context component class, which is a
	 *			subclass of the argument component factory class
	 */
	protected final <X> X getComponent(ComponentFactory<X> cf)
	{
		// Uses the provider set at create or activation. It is null after ejbPassivate until
		// ejbActivate runs.
		return myCP.getComponent(cf);
	}

	/**
	 * Logs an application exception.
	 *
	 * @param cause cause for the error
	 */
	protected void logApplicationException(Exception cause)
	{
		// Frame 0 of this fresh trace is this method, so frame 1 is the business method that
		// called it. Calling through an extra helper would report the helper instead.
		SourceLocation caller = getCallerLocation(new Throwable().getStackTrace());

		// Partial failures are split so that no single log message carries more than
		// FAILURE_CHUNK_SIZE failures.
		if (cause instanceof PartialFailureException) {
			logPartialFailureException(caller, (PartialFailureException)cause);
		}
		else {
			logApplicationException(caller, cause);
		}
	}

	/**
	 * Logs a system exception.
	 *
	 * @param cause cause for the error
	 */
	protected void logSystemException(Throwable cause)
	{
		SourceLocation caller = getCallerLocation(new Throwable().getStackTrace());

		getErrorLogger().minor(caller.className, caller.methodName,
			"System exception", cause);
	}

	/**
	 * Logs a system exception with the custom message <code>message</code>.
	 *
	 * @param message message to log instead of the default system exception message; if <code>null</code>,
	 * no custom message is given, just the default one
	 * @param cause cause for the error
	 */
	protected void logSystemException(String message, Throwable cause)
	{
		SourceLocation caller = getCallerLocation(new Throwable().getStackTrace());

		getErrorLogger().minor(caller.className, caller.methodName,
			message == null ? "System exception" : message, cause);
	}

	/**
	 * Logs failures out of the <code>Collection</code> if there are any.
	 *
	 * @param objects collection of mixed objects including failures
	 *	objects; may be <code>null</code>.
	 */
	protected void logFailures(Collection<?> objects)
	{
		if (objects == null)
			return;

		// Allocated only on the first Failure, so a collection without failures creates nothing
		// and logs nothing.
		Collection<Failure> failures = null;

		for (Object o: objects) {
			if (o instanceof Failure) {
				if (failures == null) {
					failures = new ArrayList<Failure>();
				}

				failures.add((Failure)o);
			}
		}

		if (failures != null) {
			SourceLocation caller = getCallerLocation(new Throwable().getStackTrace());
			doLogFailures(failures, caller);
		}
	}

	/**
	 * Logs failure cases out of results if there are any.
	 *
	 * @param <S> source type
	 * @param <R> result type
	 * @param sourceObjects source objects of the results.
	 * @param results results for the source objects; must be equal of size to
	 *	<code>sourceObjects</code>.
	 * @throws NullPointerException if <code>sourceObjects</code> or <code>results</code> null.
	 * @throws IllegalArgumentException if <code>sourceObjects</code> are not equal of size to <code>results</code>.
	 */
	protected <S, R> void logResultErrors(List<S> sourceObjects, List<Result<R>> results)
	{
		// Checked before extraction because result i belongs to source object i.
		ValidateArgument.equalSize(sourceObjects, results);

		List<Failure> failureCases = ResultUtils.extractFailureCases(sourceObjects, results);

		if (!failureCases.isEmpty()) {
			SourceLocation caller = getCallerLocation(new Throwable().getStackTrace());
			doLogFailures(failureCases, caller);
		}
	}

	/**
	 * Logs failure cases out of the collection of result;
	 * if input is <code>null</code> or there are no failures
	 * out of the collection of result, nothing is logged.
	 *
	 *
	 * @param <X> result type
	 * @param results the collection of result
	 */
	protected <X> void logResultErrors(Collection<Result<X>> results)
	{
		if (results == null)
			return;

		List<Result<X>> failureCases = ResultUtils.getFailureCases(results);

		if (!failureCases.isEmpty()) {
			SourceLocation caller = getCallerLocation(new Throwable().getStackTrace());
			doLogResultErrors(failureCases, caller);
		}
	}

	//
	// Private methods
	//

	/**
	 * Logs Failures from the collection in chunks.
	 */
	final void doLogFailures(Collection<Failure> failures, SourceLocation caller)
	{
		// handles a max number of FAILURE_CHUNK_SIZE failures in one batch
		for (List<Failure> failureChunk : CollectionUtils.split(failures, FAILURE_CHUNK_SIZE)) {
			// Per the chunk size, 250 failures produce messages of 100, 100 and 50 entries.
			getErrorLogger().minor(caller.className, caller.methodName,
				"Failure(s): " + Stringifier.valueOf(failureChunk, true));
		}
	}

	// logs failed results from the collection in chunks
	final <X> void doLogResultErrors(Collection<Result<X>> failureCases, SourceLocation caller)
	{
		// handles a max number of FAILURE_CHUNK_SIZE failures in one batch
		for (List<Result<X>> failureChunk : CollectionUtils.split(failureCases, FAILURE_CHUNK_SIZE)) {
			getErrorLogger().minor(caller.className, caller.methodName,
				"Failure(s): " + Stringifier.valueOf(failureChunk, true));
		}
	}

	/**
	 * Logs an application exception.
	 *
	 * @param cause cause for the error
	 */
	private void logApplicationException(SourceLocation caller, Exception cause)
	{
		getErrorLogger().minor(caller.className, caller.methodName,
			"Application exception", cause);
	}

	private void logPartialFailureException(SourceLocation caller, PartialFailureException cause)
	{
		List<Failure> failures = cause.getFailureList();

		int failureCnt = failures.size();

		// Example: with 250 failures, the logged exception carries the first 100 and the remaining
		// 150 go to doLogFailures. With 100 or fewer, the original exception is logged as it is.
		if (failureCnt > FAILURE_CHUNK_SIZE) {
			StackTraceElement[] trace = cause.getStackTrace();
			// The original stack trace is copied so the log still points at the site where it was
			// thrown.
			cause = new PartialFailureException(failures.subList(0, FAILURE_CHUNK_SIZE));
			cause.setStackTrace(trace);
			failures = failures.subList(FAILURE_CHUNK_SIZE, failureCnt);
		}
		else
			failures = null;

		logApplicationException(caller, cause);

		if (failures != null) {
			doLogFailures(failures, caller);
		}
	}

	/**
	 * Holder for the reported source location; both fields stay null when no frame is available.
	 */
	private static final class SourceLocation
	{
		String className;
		String methodName;
	}

	private static SourceLocation getCallerLocation(StackTraceElement[] stack)
	{
		SourceLocation location = new SourceLocation();

		// A VM may return a short or empty stack trace; then both names are logged as null.
		if (stack.length > 1) {
			StackTraceElement frame = stack[1];

			location.className = frame.getClassName();
			location.methodName = frame.getMethodName();
		}

		return location;
	}

	//
	// Protected methods
	//

	/**
	 * Gets trace <code>Logger</code> object for this
	 * <code>SessionBeanBase</code> class.
	 *
	 * @return trace logger
	 */
	protected final TraceLogger getTraceLogger()
	{
		return myLoggerProvider.getTraceLogger();
	}

	/**
	 * Gets error logger for this
	 * <code>SessionBeanBase</code> class.
	 *
	 * @return error logger
	 */
	protected final ErrorLogger getErrorLogger()
	{
		return myLoggerProvider.getErrorLogger();
	}
	
	/**
	 * Gets session context for this bean.
	 * @return session context
	 */
	protected SessionContext getSessionContext(){
	    return mySessionContext;
	}	

	//
	// Private data
	//

	private static final Level TRACE_EJB_CREATE = LogLevel.DEBUG;

	/**
	 * Boolean.getBoolean treats only the value "true", ignoring case, as enabled.
	 */
	public static final String PERFORMANCE_TRACE = "com.jalrorio.oss.nasda.ejb.impl.performance";
	private final Class<T> myBusinessMethodsClass;
	private final TypeLoggerProvider myLoggerProvider;
	private final Level myTraceLevel;

	// total number of failures logged at a time is set to a maximum to avoid
	// very (extremely) long messages being logged; a larger number of Failures
	// is logged in several messages.
	private static final int FAILURE_CHUNK_SIZE = 100;

	/**
	 * Unlike the session context and provider below, this field is not transient.
	 */
	private T myEJBImpl;
    private transient SessionContext mySessionContext;
	private transient ComponentProvider myCP;

	private static final long serialVersionUID = 1L;

}
