package com.nokia.oss.mofmet.metaif.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A class that provides the MetadataBuilder for a given source metadata
 * object depending on the type used in current Java application VM system.
 * <br>
 * The selection of the factory to be used is made by retrieving the value
 * of <code>com.nokia.oss.mofmet.metaif.util.MetadataBuilderFactory</code>
 * system property. If no system property is set, then the default implementation
 * {@link DefaultMetadataBuilderFactory} is being used.
 *
 */
public abstract class MetadataBuilderFactory {
    /**
     * Name of the system property read by getInstance(). It equals this class's name.
     */
    public static final String METADATA_BUILDER_FACTORY = "com.nokia.oss.mofmet.metaif.util.MetadataBuilderFactory";
    public static final String DEFAULT_METADATA_BUILDER_FACTORY = DefaultMetadataBuilderFactory.class.getName();

    /**
     * One builder per builder class, created lazily by getMetadataBuilderInstance.
     */
    private Map<Class, MetadataBuilder> builders;

    /**
     * Creates a new instance of the MetadataBuilderFactory class.
     */
    protected MetadataBuilderFactory() {
        builders = new HashMap<Class, MetadataBuilder>();
    }

    /**
     * Creates a new instance of the MetadataBuilderFactory configured by the
     * system property.
     * 
     * @return the builder factory instance.
     */
    public static final synchronized MetadataBuilderFactory getInstance() {
        // The property is read on every call and a new factory is returned each time, so later
        // changes to it take effect.
        String className = System.getProperty(METADATA_BUILDER_FACTORY, DEFAULT_METADATA_BUILDER_FACTORY);
        return getInstance(className);
    }

    /**
     * Creates a new instance of the MetadataBuilderFactory class.
     * 
     * @param className class name of the builder factory implementation.
     * 
     * @return a new instance of metadata builder factory.
     * 
     * @throws java.lang.IllegalArgumentException if can not load the builder factory
     * implementation class.
     */
    public static final synchronized MetadataBuilderFactory getInstance(String className) {
        try {
            // The class needs an accessible no-arg constructor and must extend
            // MetadataBuilderFactory. A ClassCastException is also caught below.
            Class clazz = Class.forName(className);
            return (MetadataBuilderFactory) clazz.newInstance();
        } catch (Exception e) {
            // The message may be null. initCause keeps the original exception reachable.
            IllegalArgumentException ie = new IllegalArgumentException(e.getMessage());
            ie.initCause(e);
            throw ie;
        }
    }

    /**
     * This method is used to retrieve a metadata builder for a given metadata
     * object type.
     * 
     * @param object the object the service to be obtained for.
     * 
     * @return a metadata builder for the given object type.
     */
    public abstract MetadataBuilder getBuilder(Object object);

    /**
     * Generic method to create specific builder instance. One instance of
     * each builder class is cached per factory.
     * 
     * @param clazz the class of builder.
     * 
     * @return The builder instance of the corresponding builder class.
     */
    protected MetadataBuilder getMetadataBuilderInstance(final Class clazz) {
        // A later request for the same class returns this cached instance.
        MetadataBuilder mdBuilder = builders.get(clazz);

        if (mdBuilder == null) {
            try {
                // On failure, including a class that is not a MetadataBuilder, nothing is cached,
                // so the next request tries again.
                mdBuilder = (MetadataBuilder) clazz.newInstance();
                builders.put(clazz, mdBuilder);
            } catch(Exception e) {
                IllegalArgumentException ie = new IllegalArgumentException(e.getMessage());
                ie.initCause(e);
                throw ie;
            }
        }

        return mdBuilder;
    }
}
