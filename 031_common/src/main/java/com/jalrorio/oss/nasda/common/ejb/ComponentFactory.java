package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.util.PerformanceProxyFactory;
import com.jalrorio.oss.nasda.common.util.PerformanceReport;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.logging.Level;

/**
 * Represents a single low-level component such as an EJBHomeFactory. Component
 * factories are used by {@link ComponentProvider} to create a single instance
 * of a component.
 * 
 * @see ComponentProvider
 */
public abstract class ComponentFactory<T> implements
    PerformanceProxyFactory.MeasurementIdProvider {

    /**
     * Creates a component instance when component is requested from
     * {@link ComponentProvider}. Called while holding the lock of this
     * factory.
     * 
     * @param cp component provider which can be used to get other components
     * @return new component instance
     */
    protected abstract T getComponent(ComponentProvider cp);
    
    /**
     * One id per Method, ignoring the arguments, so measuring proxies group all calls to the same
     * method together.
     */
    public Object getMeasurementId(Method method, Object[] methodArguments) {
        return new PerformanceProxyFactory.MethodId(method);
    }

    /**
     * Returns the component class.
     * 
     * @return component class
     */
    public final Class<T> getComponentClass() {
        return myCompClass;
    }

    /**
     * Returns trace name of the component.
     * 
     * @return trace name of the component
     */
    public final String getTraceName() {
        return myTraceName;
    }
    
    /**
     * Returns log level to be used with this component, if method tracing is
     * enabled for this component. Log level is specific to a component.
     * 
     * @return log level to be used with this component
     */
    public final Level getLogLevel() {
        return myLogLevel;
    }

    /**
     * Creates a new component factory for a specific component and provides the
     * trace name of the component. Log level may be configured separately.
     * 
     * @param compClass class of the component, must be public
     * @param traceName trace name of the component
     * @param logLevel log level
     * @throws IllegalArgumentException if component class is not public
     */
    protected ComponentFactory(Class<T> compClass,
                               String traceName,
                               Level logLevel) {
        ValidateArgument.notNull(compClass);
        ValidateArgument.notNull(traceName);
        ValidateArgument.notNull(logLevel);
        
        // Checked at construction, so a non-public component class fails when the factory is built
        // rather than when a component is first requested.
        if (!Modifier.isPublic(compClass.getModifiers())) {
            throw new IllegalArgumentException(
                "component class is not public: " + compClass);
        }
        myCompClass = compClass;
        myTraceName = traceName;
        myLogLevel = logLevel;
    }
    
    /**
     * Creates a new component factory for a specific component, using
     * implementation class name as trace name of the component. For example,
     * <code>EJBHomeFactoryImpl</code> will be used if
     * <code>com.jalrorio.oss.nasda.common.ejb.EJBHomeFactoryImpl</code> is passed in
     * {@code implClass}. Log level may be configured separately.
     * 
     * @param compClass class of the component, must be public
     * @param implClass implementation class of the component
     * @param logLevel log level
     * @throws IllegalArgumentException if component class is not public
     */    
    protected ComponentFactory(Class<T> compClass,
                               Class<? extends T> implClass,
                               Level logLevel) {
        // Java requires this() to come first, so the trace name is derived by a static helper
        // inside the call.
        this(compClass, getTraceName(implClass), logLevel);
    }
    
    /**
     * Creates a new component factory for a specific component, using
     * implementation class name as trace name of the component. For example,
     * <code>EJBHomeFactoryImpl</code> will be used if
     * <code>com.jalrorio.oss.nasda.common.ejb.EJBHomeFactoryImpl</code> is passed in
     * {@code implClass}. Log level 'FINE'.
     * 
     * @param compClass class of the component, must be public
     * @param implClass implementation class of the component
     * @throws IllegalArgumentException if component class is not public
     */
    protected ComponentFactory(Class<T> compClass,
                               Class<? extends T> implClass) {
        this(compClass, getTraceName(implClass), Level.FINE);
    }
    
    /**
     * Creates a new component factory for a specific component and provides the
     * trace name of the component. Log level is 'FINE'.
     * 
     * @param compClass class of the component, must be public
     * @param traceName trace name of the component
     * @throws IllegalArgumentException if component class is not public
     */
    protected ComponentFactory(Class<T> compClass, String traceName) {
        this(compClass, traceName, Level.FINE);
    }
    
    /**
     * Creates a new component factory for a specific component, using component
     * class as trace name. Log level may be configured separately.
     * 
     * @param compClass class of the component, must be public
     * @param logLevel log level
     * @throws IllegalArgumentException if component class is not public
     */    
    protected ComponentFactory(Class<T> compClass,
                               Level logLevel) {
        // The trace name comes from the component class itself, e.g. "EJBHomeFactory" for
        // EJBHomeFactory.class.
        this(compClass, getTraceName(compClass), logLevel);
    }
    
    /**
     * Creates a new component factory for a specific component, using component
     * class as trace name. Log level is 'FINE'.
     * 
     * @param compClass class of the component, must be public
     * @throws IllegalArgumentException if component class is not public
     */
    protected ComponentFactory(Class<T> compClass) {
        this(compClass, Level.FINE);
    }
    
    /**
     * Creates a performance report instance for the component.
     * 
     * @return new performance report
     */
    protected PerformanceReport newPerformanceReport() {
        // ComponentProvider calls this each time it creates a measured component, so every
        // recreation gets a fresh report.
        return PerformanceReport.newPerformanceReport("COMPONENT", myTraceName);
    }
    
    private final Class<T> myCompClass;
    private final String myTraceName;
    private final Level myLogLevel;
    
    /** Retrieves the trace name (simple class name) from class */
    protected static String getTraceName(Class<?> cls) {
        // Keeps everything after the last '.', e.g. "com.x.Outer$Inner" gives "Outer$Inner". For a
        // class in the default package lastIndexOf returns -1, so the whole name is kept.
        ValidateArgument.notNull(cls);
        String name = cls.getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
