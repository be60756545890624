package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.SystemException;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.db.NoFreeDbConnectionException;
import com.jalrorio.oss.nasda.common.ejb.interfaceid.EjbInterfaceId;
import com.jalrorio.oss.nasda.common.ejb.interfaceid.FixedEjbHomeInterfaceId;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBObject;
import javax.naming.NamingException;

/**
 * This is client side implementation class for {@link EJBObjectFactory}.
 * Its main responsibility is to keep or create a reachable and up-to-date
 * EJBObject reference for an EJB. Proxies implementing the interface specified
 * by the consumer of this class is returned. When they are called, the proxy
 * object called the EJBObject stub methods and handles exceptions due to the
 * access of the stub object.
 */
public class EJBObjectFactoryImpl implements EJBObjectFactory {

    /**
     * Read once at class load; when true, getEJBObject(home, localHome) never tries the local
     * home.
     */
    public static final boolean useRemoteEJB = Boolean.getBoolean("com.jalrorio.oss.nasda.ejb.useRemoteEjb");
    
	/**
	 * Every non-communication SystemException reaches the caller on the first attempt.
	 */
	private static final SystemExceptionHandler RETHROW_HANDLER = new SystemExceptionHandler() {

        public void 
        	handle(SystemException e, int attempt) throws SystemException
        {
        	throw e;
        }
        
    };
    
	/**
	 * Returning lets the interceptor repeat the call. That happens only after attempts 1 and 2 and
	 * only for the two "no free" exceptions, so a call runs at most 3 times, with no pause between
	 * runs.
	 */
	private static final SystemExceptionHandler RETRY_HANDLER = new SystemExceptionHandler() {

        public void 
		handle(SystemException e, int attempt) throws SystemException
        {
        	if (attempt < 3) {
        		if (isRetriable(e)) {
        			return;
        		}
        	}
        	
        	throw e;
        }

        private boolean
        isRetriable(SystemException e) 
        {
        	return e instanceof NoFreeDbConnectionException || e instanceof NoFreeEJBObjectException;
        }
        
    };
    
    /**
     * Creates a reference (stub) of an EJBObject for the EJB specified by the passed in argument.
     * 
     * @param ejbInterfaceId the EjbInterfaceId of the EJB
     * @return A reference (stub) of the EJBObject 
     */
    @SuppressWarnings("unchecked")
    public <T> T getEJBObject(EjbInterfaceId<T> ejbInterfaceId) {
    		return this.getEJBObject(ejbInterfaceId.getInterfaceClass(), ejbInterfaceId.getJndi());
    }
    
    /**
     * Creates a reference (stub) of an EJBObject for the EJB specified by the passed in argument.
     * 
     * @param ejbHomeClass the class of the EJBHome associated with the EJB whose reference is to be obtained
     * @return A reference (stub) of the EJBObject 
     */
    public Object getEJBObject(Class<?> ejbHomeClass) {
    	// The cast selects the (Class, String) overload; a bare null would be ambiguous with
    	// (Class, Class).
    	return this.getEJBObject(ejbHomeClass, (String)null);
    }
    
    /**
     * Creates a reference (stub) of an EJBObject for the EJB specified by the passed in argument.
     * 
     * @param ejbInterfaceId the interface id of the EJB whose reference is to be obtained
     * @return A reference (stub) of the EJBObject 
     */
    @SuppressWarnings("unchecked")
    public <T extends EJBObject> T getEJBObject(FixedEjbHomeInterfaceId<T> ejbInterfaceId) {
		Class<? extends EJBHome> homeClass = ejbInterfaceId.getHomeClass();
		// Resolved eagerly, so a home without create() fails here with IllegalArgumentException
		// instead of on the first call.
		Method createMethod = getCreateMethod(homeClass);
		Class<T> ejbObjectClass = ejbInterfaceId.getObjectClass();
		return (T) getEjbObject(homeClass, ejbInterfaceId.getJndi(), createMethod, ejbObjectClass);
    }
    
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T> T getEJBObject(Class<T> ejbClass, String jndiName) {
		ValidateArgument.notNull(ejbClass);
	    // Proxy requires an interface. EJBHome subtypes are proxied here; any other interface goes
	    // to the EJB3 provider, which must then be non-null.
	    if(!ejbClass.isInterface()) {
    		throw new IllegalArgumentException("the specified class is not an EJBHome class: " + ejbClass);
    	}
	
    	if(EJBHome.class.isAssignableFrom(ejbClass)) { 
    		Method createMethod = getCreateMethod((Class<?>)ejbClass);
    		// The proxy implements whatever create() returns.
    		Class<?> ejbObjectClass = createMethod.getReturnType();
    		return (T) getEjbObject((Class)ejbClass, jndiName, createMethod, ejbObjectClass);
    	}
    	else {
    		return ejb3ObjectProvider.getObject(ejbClass, jndiName);
    	}
	}
    
	@SuppressWarnings("unchecked")
	private EJBObject getEjbObject(Class<?> ejbClass, String jndiName, Method createMethod, Class<?> ejbObjectClass) {
		// No server contact happens here. The home lookup and create() are deferred to the first
		// method call, because a new interceptor's version never matches the provider's.
		return (EJBObject) Proxy.newProxyInstance(
				ejbObjectClass.getClassLoader(),
				new Class[] { ejbObjectClass },
				new BeanInterceptor((Class<? extends EJBHome>) ejbClass, jndiName, createMethod, myExceptionHandler));
	}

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
     * @return A reference (stub) of the EJBObject 
     */
    public Object getEJBObject(Class<? extends EJBHome> ejbHomeClass,
    		Class<? extends EJBLocalHome> ejbLocalHomeClass)
    {
    	// The local path calls create() immediately and returns the bean unproxied, with no retry.
    	// Without a local home the result is a lazy remote proxy.
    	EJBLocalHome ejbLocalHome = null;
    	if(!useRemoteEJB)
    		ejbLocalHome = myEJBHomeProvider.getEJBLocalHome(ejbHomeClass, ejbLocalHomeClass);
    	
		if (ejbLocalHome != null) {
			Method createMethod = getCreateMethod(ejbLocalHomeClass);
			return createEJB(ejbLocalHome, createMethod);
		} else {
			return getEJBObject(ejbHomeClass);
		}
    }
    
    /**
     * Constructs a new {@link EJBObjectFactoryImpl}.
     * 
     * @param  ejbHomeFactory
     *         The {@link EJBHomeFactory} implementation which is
     *         responsible for creating EJBHome proxies.
     * @param  exceptionHandler
     *         The exception handler that is applied upon communication
     *         failures between the application and EJB container.
     */
    public EJBObjectFactoryImpl(EJBHomeFactory ejbHomeFactory, EJB3ObjectProvider ejb3ObjectProvider, SystemExceptionHandler exceptionHandler) {
    	// ejbHomeFactory is checked by EJBHomeProvider. ejb3ObjectProvider is not checked and is
    	// only used for non-EJBHome interfaces.
    	ValidateArgument.notNull(exceptionHandler);
    	
    	this.myEJBHomeProvider = new EJBHomeProvider(ejbHomeFactory);
    	this.myCommStatus = new CommunicationStatus();
    	this.myExceptionHandler = exceptionHandler;
    	this.ejb3ObjectProvider = ejb3ObjectProvider;
    }
    
    public EJBObjectFactoryImpl(EJBHomeFactory ejbHomeFactory, EJB3ObjectProvider ejb3ObjectProvider, boolean retry)
    {
    	this(ejbHomeFactory, ejb3ObjectProvider, retry ? RETRY_HANDLER : RETHROW_HANDLER);
    }
    
    public EJBObjectFactoryImpl(EJBHomeFactory ejbHomeFactory, EJB3ObjectProvider ejb3ObjectProvider)
    {
    	// Defaults to retrying on exhausted pools.
    	this(ejbHomeFactory, ejb3ObjectProvider, RETRY_HANDLER);
    }
    
    private final EJBHomeProvider myEJBHomeProvider;
    private final CommunicationStatus myCommStatus;
    private final SystemExceptionHandler myExceptionHandler;
    private final EJB3ObjectProvider ejb3ObjectProvider;
    
    //
    // Inner classes
    //

    /**
     * Wrapper around {@link EJBHomeFactory}.
     * All {@link NamingException}s from this class are wrapped into
     * SystemExceptions.
     */
    private static final class EJBHomeProvider
    {
    	/**
    	 * The version counter rises on each reset. Interceptors holding an EJBObject built under
    	 * an older version recreate it before their next call.
    	 */
    	EJBHomeProvider(final EJBHomeFactory ejbHomeFactory)
    	{
    		ValidateArgument.notNull(ejbHomeFactory);
    		this.myEJBHomeFactory = ejbHomeFactory;
    	}
    	
    	// must be called from synchronized contexts
		void reset()
    	{
    		this.myEJBHomeFactory.reset();
    		this.myInitialContextVersion++;
    	}
    	
    	// must be called from synchronized contexts
    	@SuppressWarnings("unchecked")
		EJBHome getEJBHome(final Class<? extends EJBHome> ejbHomeClass, String jndiName)
    	{
    		try {
    			return this.myEJBHomeFactory.getHome(ejbHomeClass, jndiName);
    		}
    		catch(NamingException ns) {
    			throw EJBHelper.getSystemException(ns);
    		}
    	}
    	
    	/**
    	 * Not synchronized here; it relies on the factory's own synchronized getLocalHome.
    	 */
    	EJBLocalHome getEJBLocalHome(final Class<? extends EJBHome> ejbHomeClass, final Class<? extends EJBLocalHome> ejbLocalHomeClass)
    	{
    		try {
    			return this.myEJBHomeFactory.getLocalHome(ejbHomeClass, ejbLocalHomeClass);
    		}
    		catch(NamingException ns) {
    			throw EJBHelper.getSystemException(ns);
    		}
    	}

    	// must be called from synchronized contexts
    	int getVersion()
    	{
    		return this.myInitialContextVersion;
    	}
    	
    	private final EJBHomeFactory myEJBHomeFactory;
    	private int myInitialContextVersion;
    }
    
    /**
     * Synchronized view of the transport status.
     */
    private static final class CommunicationStatus
    {
    	synchronized CommunicationFailureException getFailure()
    	{
    		return this.myFailure;
    	}
    	
    	synchronized void setFailure(CommunicationFailureException failure)
    	{
    		this.myFailure = failure;
    	}
    	
    	private CommunicationFailureException myFailure;
    }
    
    /**
     * Bean interceptor realises the following interactions:<ul>
     * <li>Detects EJB ruinations</li>
     * <li>Delegates exceptions which are
     * converted to {@link SystemException} to the passed
     * {@link SystemExceptionHandler}.</ul>
     */
    private final class BeanInterceptor implements InvocationHandler
    {
        /**
         * Constructs a new <code>BeanInterceptor</code> with the specified
         * <code>EJBHome</code> class.
         * 
         * @param ejbHomeClass the class of the EJBHome object to be intercepted
         * @param createMethod the <code>create()</code> method used to create the EJBObject
         * @param exceptionHandler the exception handler that is applied upon
         * communication failures between the application and the EJB container.
         */
        public BeanInterceptor(Class<? extends EJBHome> ejbHomeClass, String jndiName, Method createMethod, SystemExceptionHandler exceptionHandler)
        {
            this.myEJBHomeClass = ejbHomeClass;
            this.myJndiName = jndiName;
            this.myCreateMethod = createMethod;
            this.myExceptionHandler = exceptionHandler;
        }

        public Object		invoke(Object proxy, Method method, Object[] args) throws Throwable
        {
        	// Read before taking the lock so that the code inside can tell whether a failure
        	// appeared while this thread was waiting.
        	CommunicationFailureException commFailure = myCommStatus.getFailure();
    			int attempt;
    			
    			synchronized(myEJBHomeProvider) {
        			// A failure recorded while waiting means another thread just gave up
        			// recreating, so this call fails fast instead of repeating the wait. A failure
        			// seen beforehand is cleared, and this thread tries again.
        			if(commFailure == null) {
        				commFailure = myCommStatus.getFailure();
        				if(commFailure != null) {
        					throw commFailure;
        				}
        			}
        			else {
        				myCommStatus.setFailure(null);
        			}

        			// Builds the EJBObject on first use, or after another interceptor reset the
        			// shared provider.
        			if(!this.isCurrentEJBHomeProviderUsed()) {
        				try {
        					this.createEJBObject();
        				}
        				catch(CommunicationFailureException failure) {
        					this.recreateEJBObject(failure, true);
        				}
    	    			}
        			
    	    			attempt = 1;
    			}

		// The bean is invoked outside the lock, so slow remote calls do not serialize the proxies.
		while (true) {
			try {
				return method.invoke(myEJBObject, args);
			} catch(InvocationTargetException ie) {
        			Throwable cause = ie.getCause();
        			// Non-remote causes are application exceptions and are rethrown unchanged.
        			if(cause instanceof RemoteException) {
        				SystemException e = EJBHelper.getSystemException(cause);
        				if(e instanceof CommunicationFailureException) {
        					// Only one recreation per call; a second communication failure goes to
        					// the caller.
        					if(attempt > 1) {
        						throw e;
        					}
        					synchronized(myEJBHomeProvider) {
        						// The provider is reset only if this EJBObject was built under the
        						// current version. If another thread already reset it, a second
        						// reset would discard that thread's fresh stubs.
        						boolean reset = this.isCurrentEJBHomeProviderUsed();
								this.recreateEJBObject((CommunicationFailureException)e, reset);
        					}
        				}
				else {
					// The handler either throws, or returns to let the loop repeat the call with
					// the current EJBObject.
					myExceptionHandler.handle(e, attempt);
				}        				
			} else {
				throw cause;
			}
		} catch (IllegalAccessException e) {
			throw new SystemException(e);
		}

				attempt++;
		}
        }

        /**
         * Must run under the provider lock; it records the version the new object belongs to.
         */
        private void	createEJBObject() {
			EJBHome ejbHome = myEJBHomeProvider.getEJBHome(myEJBHomeClass, myJndiName);
			if (!myEJBHomeClass.isAssignableFrom(ejbHome.getClass())) {
				throw new SystemException("invalid stub for " + myEJBHomeClass.getName() + ", stub class: "
						+ ejbHome.getClass());
			}
			this.myEJBObject = (EJBObject) createEJB(ejbHome, this.myCreateMethod);
			this.myEJBHomeProviderVersion = myEJBHomeProvider.getVersion();
        }

        /**
         * Retries at 1 s intervals and gives up only when both 10 s have passed and 3 attempts
         * were made. Fast failures give about 11 attempts; attempts taking 5 s give up after the
         * third, at about 18 s. Interrupts are swallowed. The provider lock is held throughout, so
         * other proxies of this factory block meanwhile.
         */
        private void	recreateEJBObject(CommunicationFailureException cause, boolean reset) {
        		if(reset) {
    				myEJBHomeProvider.reset();
        		}
        	
			try {
				long startTime = System.currentTimeMillis();
				long endTime = startTime + 10000L;
				long prevTime = startTime;
				long wait = 1000L;
				int attempt = 1;
    		    		 
				while(true) {
					try {
						this.createEJBObject();
						break;
					}
		    		 catch(CommunicationFailureException failure) {
		    			 try {
		    				 Thread.sleep(wait);
		    			 }
		    			 catch(InterruptedException ie) {
		    			 }
		    			 prevTime = System.currentTimeMillis();
		    			 if(prevTime > endTime && attempt >= 3) {
		    				 throw failure;
		    			 }
		    			 attempt++;
		    		 }
		    	 }
			}
			catch(CommunicationFailureException e) {
				// Recorded so that threads queued on the lock fail once, immediately, instead of
				// each waiting out the retry window.
				myCommStatus.setFailure(e);
				throw e;
			}
        }
        
        private boolean	isCurrentEJBHomeProviderUsed() {
        		return (this.myEJBHomeProviderVersion == myEJBHomeProvider.getVersion());
        }
        
        private final Class<? extends EJBHome> myEJBHomeClass;
        private final String myJndiName;
        private final Method myCreateMethod;
        private final SystemExceptionHandler myExceptionHandler;
        private EJBObject myEJBObject;
        /**
         * -1 never equals a provider version, which starts at 0 and only rises.
         */
        private int myEJBHomeProviderVersion = -1;
    }

    private static Object
    createEJB(Object ejbHome, Method createMethod) {
		try {
			return createMethod.invoke(ejbHome, (Object[]) null);
		}
		catch(InvocationTargetException ie) {
			throw EJBHelper.getSystemException(ie.getCause());
		}
		catch(IllegalAccessException e) {
			throw new SystemException(e);
		}
    }
    
	/**
	 * Only a public no-arg create() qualifies; an IllegalArgumentException without a message
	 * signals its absence.
	 */
	static Method 		getCreateMethod(Class<?> ejbHomeClass) {
        try {
            return ejbHomeClass.getMethod("create", (Class[]) null);
        }
        catch(NoSuchMethodException e) {
            throw new IllegalArgumentException();
        }
    }
}
