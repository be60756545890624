package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.SystemException;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.jdbc.ConnectionPool;
import com.jalrorio.oss.nasda.common.jdbc.DbDataSource;
import com.jalrorio.oss.nasda.common.jdbc.DbDataSourceImpl;
import com.jalrorio.oss.nasda.common.tracing.TraceProxy;
import com.jalrorio.oss.nasda.common.tracing.Tracer;
import com.jalrorio.oss.nasda.common.util.PerformanceProxyFactory;
import com.jalrorio.oss.nasda.common.util.PerformanceReport;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Level;

import javax.naming.NamingException;

/**
 * Component provider gives access to low level common components,
 * like {@link EJBHomeFactory} or {@link EnvironmentAccessor}.
 * Components can be optionally traced and wrapped to allow performance
 * measuring.
 * 
 * Components are created on demand and cached per component factory.
 * A cached component is recreated when the trace settings have been replaced
 * since it was created.
 * 
 * <h2>Tracing In Detail</h2>
 * <p>
 * Component creation, method invocation and performance measurements can be
 * traced by defining system properties or calling certain API methods.
 * Performance measurement wraps the returned component instances in
 * measuring proxies. Method tracing wraps the returned component instances in
 * tracing proxies. Proxies are only created for components whose component
 * class is an interface.
 * </p>
 *
 * <p>
 * Tracing can be controlled by 3 system properties:
 * <dl>
 * <dt>com.jalrorio.oss.nasda.component.trace</dt>
 * <dd>Property can be defined as 'true' to enable method tracing.</dd>
 * <dt>com.jalrorio.oss.nasda.component.names</dt>
 * <dd>Specifies which components are traced, if not all. Property can be set
 *     to any combination of space, comma or colon separated names of the
 *     components, for example: <code>FooComp BarComp,GooComp</code></dd>
 * <dt>com.jalrorio.oss.nasda.component.performance</dt>
 * <dd>Causes timing of component creation and method invocations to be
 *     recorded.</dd>
 * </dl>
 * Tracing is disabled by default.
 * </p>
 * 
 * <h2>Tracing with API</h2>
 * <p>
 * Tracing can also be defined with both API calls, or a mix of properties
 * and API calls. Trace settings can be changed with
 * {@link #setTraceSettings(com.jalrorio.oss.nasda.common.ejb.ComponentProvider.TraceSettings)}
 * The trace settings can be obtained by
 * {@link #getTraceSettings()} and saved and restored,
 * or they can created new.
 * </p>
 * 
 * <h2>Extending</h2>
 * <p>
 * Container support is provided through the RTEComponentProvider interface,
 * whose methods create the run-time environment dependent components.
 * </p>
 */
public class ComponentProvider {
    
    /**
     * Creates a new component provider instance.
     *
     * @param rteProvider run-time environment component provider to be used to
     *        create RTE-dependent component instances in getter methods of this
     *        class. If {@code null}, then calls to these methods will
     *        result in UnsupportedOperationException.
     */
    public ComponentProvider(RTEComponentProvider rteProvider) {
        myRTEProvider = rteProvider;
        // ComponentFactory does not override equals, so entries are keyed by factory identity.
        // Each factory must be one shared instance, as the static constants are; a second factory
        // object gets its own cached component.
        myComponentMap = Collections.synchronizedMap(
            new HashMap<ComponentFactory<?>, ComponentHolder<?>>(50));
        myTrace = new TraceSettings();
    }

    /**
     * Returns the cached instance of the component. If the component does
     * not exist, or the trace settings have changed, it is created using the
     * factory method in ComponentFactory.
     * 
     * @param <T> component class
     * @param cf component factory
     * @return instance of the component, possibly wrapped in proxies
     */
    public final <T> T getComponent(ComponentFactory<T> cf) {
        // Locks the factory, not the provider, so different components can be created
        // concurrently. Factories are static, so the lock is shared by every ComponentProvider. A
        // factory that requests another component nests that factory's lock inside this one, so
        // factories must not request each other in a cycle.
        synchronized (cf) {
            // Get the current trace settings
            ComponentHolder<T> h =
                (ComponentHolder<T>) myComponentMap.get(cf);
            // Read once, so the cache check, the proxies and the new holder all use the same
            // settings even if setTraceSettings runs meanwhile.
            TraceSettings trace = getTraceSettings();
            
            // Check if component has already been initialized
            if (h != null && h.trace == trace) {
                return h.comp;
            }
            
            // Check if component traces should be enabled
            boolean isPerformanceTraceEnabled = false;
            boolean isMethodTraceEnabled = false;
            // A component that is not selected gets neither proxy, even when both traces are
            // enabled.
            if (trace.isComponentSelected(cf)) {
                isPerformanceTraceEnabled = trace.isPerformanceTraceEnabled();
                isMethodTraceEnabled = trace.isMethodTraceEnabled();
            }
            
            // Create new component
            Class<T> compClass = cf.getComponentClass();
            // Proxies need an interface. A class-typed component is returned unwrapped, but its
            // creation time is still recorded.
            boolean hasInterface = compClass.isInterface();
            long startTime = 0;
            if (isPerformanceTraceEnabled) {
                startTime = System.currentTimeMillis();
            }
            T comp = doGetComponent(cf);
            // A null component gets no proxies, but it is still cached and returned until the
            // trace settings change.
            if (comp != null) {
                if (isPerformanceTraceEnabled) { 
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    PerformanceReport perfReport = cf.newPerformanceReport();
                    perfReport.record("creation", elapsedTime);
                    // The measuring proxy is applied first, so the tracing proxy is outermost and
                    // sees each call before it is measured.
                    if (hasInterface) {
                        comp = PerformanceProxyFactory.getProxy(comp, 
                            compClass, perfReport, cf);
                    }
                }
                if (isMethodTraceEnabled && hasInterface) {
                    comp = TraceProxy.getProxy(trace.getTracer(),
                        comp, compClass, cf.getLogLevel());
                }
            }
            
            h = new ComponentHolder<T>(cf, comp, trace);
            // Replaces any holder built under older trace settings.
            myComponentMap.put(cf, h);
            return h.comp;
        }
    }

    /**
     * Returns an instance of EJBHomeFactory. Uses the RTEComponentProvider
     * to create the factory instance.
     */
    public EJBHomeFactory getEJBHomeFactory() {
        return getComponent(EJB_HOME_FACTORY_CF);
    }

    /**
     * Returns an instance of EJBObjectFactory.
     */
    public EJBObjectFactory getEJBObjectFactory() {
        return getComponent(EJB_OBJECT_FACTORY_CF);
    }

    /**
     * Returns an instance of InitialContextProvider.
     */
    public InitialContextProvider getInitialContextProvider() {
        return getComponent(INITIAL_CONTEXT_PROVIDER_CF);
    }

    /**
     * Returns an instance of JMSHelper.
     */
    public JMSHelper getJMSHelper() {
        return getComponent(JMS_HELPER_CF);
    }

    /**
     * Returns an instance of JMSNotificationSender.
     */
    public JMSNotificationSender getJMSNotificationSender() {
        return getComponent(JMS_NOTIFICATION_SENDER_CF);
    }

    /**
     * Returns a new instance of EnvironmentAccessor.
     */
    public synchronized EnvironmentAccessor getEnvironmentAccessor() {
        // Not cached: every call returns a new instance.
        return new EnvironmentAccessor();
    }

    /**
     * Returns an instance of ConnectionPool.
     */
    public ConnectionPool getConnPool() {
        return getComponent(CONNECTION_POOL_CF);
    }

    /**
     * Returns an instance of DbDataSource.
     */
    public DbDataSource getDbDataSource() {
        return getComponent(DB_DATA_SOURCE_CF);
    }
    
    /**
     * Controls component creation tracing and tracing of calls to component
     * methods.
     * 
     * @param trace trace settings
     * @return previous trace settings
     */
    public synchronized TraceSettings setTraceSettings(TraceSettings trace) {
        // The settings object is kept by reference. A later add() on it affects only components
        // created afterwards.
        ValidateArgument.notNull(trace);
        TraceSettings currentTrace = myTrace;
        myTrace = trace;
        return currentTrace;
    }
    
    /**
     * Returns the current tracing settings.
     */
    public synchronized TraceSettings getTraceSettings() {
        return myTrace;
    }

    private static final ComponentFactory<EJBHomeFactory>
    EJB_HOME_FACTORY_CF = new ComponentFactory<EJBHomeFactory>(
        EJBHomeFactory.class) {
            @Override
            protected EJBHomeFactory getComponent(ComponentProvider cp) {
                try {
                    return cp.getRTEComponentProvider().getEJBHomeFactory();
                } catch (NamingException e) {
                    // The checked NamingException is wrapped unchecked. doGetComponent then wraps
                    // it again, adding the component's trace name.
                    throw new SystemException(e);
                }
            }
        };
        
    private static final ComponentFactory<InitialContextProvider>
    INITIAL_CONTEXT_PROVIDER_CF = new ComponentFactory<InitialContextProvider>(
        InitialContextProvider.class) {
            @Override
            protected InitialContextProvider getComponent(ComponentProvider cp) {
                try {
                    return cp.getRTEComponentProvider().getInitialContextProvider();
                } catch (NamingException e) {
                    throw new SystemException(e);
                }
        }
    };

    /**
     * Method calls on this component are traced at FINEST. It obtains the home factory and context
     * provider through cp, so it gets the cached and possibly proxied instances and nests their
     * locks.
     */
    private static final ComponentFactory<EJBObjectFactory>
    EJB_OBJECT_FACTORY_CF = new ComponentFactory<EJBObjectFactory>(
        EJBObjectFactory.class, Level.FINEST) {
            @Override
            protected EJBObjectFactory getComponent(ComponentProvider cp) {
                return new EJBObjectFactoryImpl(cp.getEJBHomeFactory(),
                                new EJB3ObjectProvider(
                                    cp.getInitialContextProvider()));
            }
        };

	    private static final ComponentFactory<JMSHelper>
	    JMS_HELPER_CF = new ComponentFactory<JMSHelper>(JMSHelper.class) {
	        @Override
	        protected JMSHelper getComponent(ComponentProvider cp) {
	            return new JMSHelperImpl();
	        }
	    };
	    
	    private static final ComponentFactory<JMSNotificationSender>
	    JMS_NOTIFICATION_SENDER_CF = new ComponentFactory<JMSNotificationSender>(
	        JMSNotificationSender.class) {
	            @Override
	            protected JMSNotificationSender getComponent(ComponentProvider cp) {
	                return new JMSNotificationSenderImpl(cp.getJMSHelper());
	            }
	        };

    private static final ComponentFactory<ConnectionPool>
    CONNECTION_POOL_CF = new ComponentFactory<ConnectionPool>(
        ConnectionPool.class) {
            @Override
            protected ConnectionPool getComponent(ComponentProvider cp) {
                return cp.getRTEComponentProvider().getConnectionPool();
            }
        };
        
    private static final ComponentFactory<DbDataSource>
    DB_DATA_SOURCE_CF = new ComponentFactory<DbDataSource>(
        DbDataSource.class) {
            @Override
            protected DbDataSource getComponent(ComponentProvider cp) {
                DbDataSourceImpl db = new DbDataSourceImpl(cp.getConnPool());
                // The SQL cache size is fixed at 1000 for the shared data source.
                db.setSqlCacheSize(1000);
                return db;
            }
        };

    /**
     * Every RuntimeException, including SystemException, is wrapped with the component's trace
     * name. Errors pass through unchanged.
     */
    private <T> T doGetComponent(ComponentFactory<T> cf) {
        try {
            return cf.getComponent(this);
        } catch (RuntimeException e) {
            throw new SystemException("component instantiation failed"
                + ", component: " + cf.getTraceName(), e);
        }
    }
    
    /**
     * A null RTE provider fails only when an RTE-dependent component is requested. The JMS
     * components and EnvironmentAccessor still work.
     */
    private synchronized RTEComponentProvider getRTEComponentProvider() {
        if (myRTEProvider == null) {
            throw new UnsupportedOperationException();
        }
        return myRTEProvider;
    }
    
    private final RTEComponentProvider myRTEProvider;
    private final Map<ComponentFactory<?>, ComponentHolder<?>> myComponentMap;
    /**
     * Guarded by this provider's monitor; replaced only through setTraceSettings.
     */
    private TraceSettings myTrace;

    /**
     * Controls component creation tracing and tracing of calls to component
     * methods.
     */
    public static final class TraceSettings implements Serializable {

        /**
         * Creates a new trace settings instance from the system properties.
         */
        public TraceSettings() {
            // Boolean.getBoolean is true only when the property equals "true", ignoring case; a
            // missing property gives false. A missing names property means all components are
            // selected.
            this(Boolean.getBoolean(METHOD_TRACE),
                 Boolean.getBoolean(PERFORMANCE_TRACE),
                 System.getProperty(COMPONENTS));
        }
        
        /**
         * Creates a new trace settings instance using values,
         * which typically would come from system properties.
         * 
         * @param isMethodTraceEnabled if <code>true</code>,
         *        method traces are enabled
         * @param isPerformanceTraceEnabled if <code>true</code>,
         *        performance traces are enabled
         * @param compNamesTxt names of the components to enable,
         *        or <code>null</code> if all components
         *        should be enabled
         */
        public TraceSettings(boolean isMethodTraceEnabled,
                             boolean isPerformanceTraceEnabled,
                             String compNamesTxt) {
            myIsMethodTraceEnabled = isMethodTraceEnabled;
            myIsPerformanceTraceEnabled = isPerformanceTraceEnabled;
            myCFNames = null;
            if (compNamesTxt != null) {
                // Space, comma and colon all separate names, e.g. "A, B:C" gives {A, B, C}. A
                // string of only separators yields no tokens, so the set stays null and every
                // component is selected.
                StringTokenizer st =
                    new StringTokenizer(compNamesTxt, " ,:");
                while (st.hasMoreTokens()) {
                    add(st.nextToken());
                }
            }
        }
        
        /**
         * Marks the specified component as to be traced. Once any component
         * has been added, only the added components are traced.
         * @param cf component factory
         */
        public synchronized void add(ComponentFactory<?> cf) {
            add(cf.getTraceName());
        }
        
        /**
         * Marks the specified component as to be traced. Once any component
         * has been added, only the added components are traced.
         * @param compName trace name of the component
         */
        public synchronized void add(String compName) {
            // The set is created on the first add. Until then null means every component is
            // selected; afterwards only the added names are.
            if (myCFNames == null) {
                myCFNames = new HashSet<String>();
            }
            myCFNames.add(compName);
        }
        
        /**
         * Returns <code>true</code> if method tracing is enabled,
         * otherwise <code>false</code> and no methods should be logged.
         */
        public synchronized boolean isMethodTraceEnabled() {
            return myIsMethodTraceEnabled;
        }

        /**
         * Returns <code>true</code> if performance tracing is enabled,
         * otherwise <code>false</code> and no timestamps should to be recorded.
         */
        public synchronized boolean isPerformanceTraceEnabled() {
            return myIsPerformanceTraceEnabled;
        }
        
        /**
         * Returns <code>true</code> if the specified component should be traced,
         * otherwise <code>false</code> if component should not be traced.
         *
         * @param cf component factory that represents the component to be traced
         */
        public synchronized boolean isComponentSelected(ComponentFactory<?> cf) {
            // Matched by trace name, so factories that share a trace name are selected together.
            return myCFNames == null ||
                   myCFNames.contains(cf.getTraceName());
        }
        
        /**
         * Returns the tracer that is used to log method calls, if method
         * tracing is enabled.
         */
        public synchronized Tracer getTracer() {
            // Created lazily and transient, so a deserialized instance obtains its tracer again on
            // first use. The tracer is named after the METHOD_TRACE property.
            if (myTracer == null) {
                myTracer = Tracer.getTracer(METHOD_TRACE);
            }
            return myTracer;
        }

        private static final long serialVersionUID = 1L;

        private boolean myIsMethodTraceEnabled;
        private boolean myIsPerformanceTraceEnabled;
        private Set<String> myCFNames;
        private transient Tracer myTracer;
    }    
    
    private static final class ComponentHolder<T> {
        /**
         * @param comp traced and measured component wrapper
         */
        ComponentHolder(ComponentFactory<T> cf, T comp, TraceSettings trace) {
            this.cf = cf;
            this.comp = comp;
            this.trace = trace;
        }
        ComponentFactory<T> cf;
        TraceSettings trace;
        T comp;
    }

    /**
     * System property for method tracing, possible values are 'true' and
     * 'false'.
     */
    public static final String METHOD_TRACE =
        "com.jalrorio.oss.nasda.component.trace";
    /**
     * System property for performance tracing, possible values are 'true' and
     * 'false'.
     */
    public static final String PERFORMANCE_TRACE =
        "com.jalrorio.oss.nasda.component.performance";

    /**
     * System property for names of traced components,
     * all components are traced if property is not set.
     */
    public static final String COMPONENTS =
        "com.jalrorio.oss.nasda.component.names";
        
    /**
     * Run-time environment specific component provider. These methods
     * are called when ComponentProvider calls its getter methods.
     * Provides the lowest level component instances.
     */
    public interface RTEComponentProvider {
        /**
         * Returns an instance of EJBHomeFactory for a certain container.
         */
        EJBHomeFactory getEJBHomeFactory() throws NamingException;
        
        /**
         * Returns an instance of ConnectionPool for a certain container.
         */
        ConnectionPool getConnectionPool();
        
        /**
         * Returns an InitialContextProvider for a certain container.
         */
        InitialContextProvider getInitialContextProvider() throws NamingException;
    }
}
