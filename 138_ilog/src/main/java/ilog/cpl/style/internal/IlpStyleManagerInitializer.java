package ilog.cpl.style.internal;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleContext;
import ilog.cpl.style.key.IlpKey;
import ilog.views.util.IlvClassLoaderUtil;

import java.awt.Image;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The <code>IlpStyleManagerInitializer</code> class encapsulates style
 * initialization methods.
 * 
 */
public class IlpStyleManagerInitializer {
    /**
     * Singleton, created lazily by GetInstance.
     */
    static IlpStyleManagerInitializer instance;

    /**
     * The registered styles, keyed by context; a context stands as its own
     * value until its style is initialized.
     */
    protected Map initialStyles;

    /**
     * The style initialization methods.
     */
    protected Map initStyleMethods;

    /**
     * The set of mandatory notification keys
     */
    protected Set mandatoryKeys;

    /**
     * Signature of style initialization methods.
     */
    private static Class[] initMethodParameterTypes = { IlpStyle.class };

    /**
     * The class in which style initialization methods are dynamically searched.
     */
    private Class staticInitializationClass;
    /**
     * Optional second lookup class; when it is present, its methods win over the default class.
     */
    private Class tgoStaticInitializationClass;

    /**
     * Both classes are looked up only once, even when loading fails.
     */
    private boolean classesLoaded = false;

    /**
     * Returns the style initialization manager singleton.
     */
    public static IlpStyleManagerInitializer GetInstance() {
        if (instance == null) {
            instance = new IlpStyleManagerInitializer();
        }
        return instance;
    }

    /**
     * Initializes a <code>IlpStyleManagerInitializer</code>.
     */
    protected IlpStyleManagerInitializer() {
        // Each built-in registration below must resolve to a public static method taking an
        // IlpStyle. Otherwise the constructor throws IllegalArgumentException and no instance is
        // created.
        mandatoryKeys = new HashSet();

        // registers style initialization methods

        // registers IlpObject initialization method
        registerStyle(IlpObject.class, "InitIlpObjectStyle");

        // registers IlpAttribute initialization method
        registerStyle(IlpAttribute.class, "InitIlpAttributeStyle");

        // registers Integer initialization method
        registerStyle(Integer.class, "InitIntegerStyle");

        // registers Long initialization method
        registerStyle(Long.class, "InitLongStyle");

        // registers Float initialization method
        registerStyle(Float.class, "InitFloatStyle");

        // registers Double initialization method
        registerStyle(Double.class, "InitDoubleStyle");

        // registers String initialization method
        registerStyle(String.class, "InitStringStyle");

        // registers Image initialization method
        registerStyle(Image.class, "InitImageStyle");
    }

    /**
     * Returns the style associated to the given IlpClass or Class object.
     * 
     * @param pClass
     *            the IlpClass or Class object for which returns the style.
     */
    public final IlpStyle getStyle(final Class pClass) {
        // Only shared contexts are served by getStyle(IlpStyleContext); unshared ones always get
        // null.
        IlpStyleContext context = new IlpStyleContext(pClass, true, null);
        context.setShared(true);
        return getStyle(context);
    }

    /**
     * Returns the style associated to the given IlpClass or Class object.
     * 
     * @param ilpClass
     *            the IlpClass or Class object for which returns the style.
     */
    public final IlpStyle getStyle(final IlpClass ilpClass) {
        IlpStyleContext context = new IlpStyleContext(ilpClass, null);
        context.setShared(true);
        return getStyle(context);
    }

    /**
     * Returns the style associated to the given IlpAttribute.
     * 
     * @param attribute
     *            the IlpAttribute for which returns the style.
     */
    public final IlpStyle getStyle(final IlpAttribute attribute) {
        IlpStyleContext context = new IlpStyleContext(attribute, null);
        context.setShared(true);
        return getStyle(context);
    }

    /**
     * Registers a style initialization method for a IlpClass or Class object.
     * 
     * @param pClass
     *            the IlpClass or Class object for which the style must be
     *            initialized by the method.
     * @param initializationMethod
     *            the name of the initialization method for the context
     */
    public final synchronized void registerStyle(
            final Class pClass, final String initializationMethod) {
	// Built with the same arguments as in getStyle(Class), so that call looks up this
	// registration.
	IlpStyleContext context = new IlpStyleContext(pClass, true, null);
        registerInitializer(context, initializationMethod);
    }

    /**
     * Registers a style initialization method for a IlpClass.
     * 
     * @param clazz
     *            the IlpClass for which the style must be initialized by the
     *            method.
     * @param initializationMethod
     *            the name of the initialization method for the class.
     */
    public final synchronized void registerStyle(
            final IlpClass clazz, final String initializationMethod) {
        IlpStyleContext context = new IlpStyleContext(clazz, null);
        registerInitializer(context, initializationMethod);
    }

    /**
     * Registers a style initialization method for a IlpAttribute.
     * 
     * @param pAttribute
     *            the IlpAttribute for which the style must be initialized by
     *            the method.
     * @param initializationMethod
     *            the name of the initialization method for the context
     */
    public final synchronized void registerStyle(
            final IlpAttribute pAttribute, final String initializationMethod) {
        IlpStyleContext context = new IlpStyleContext(pAttribute, null);
        registerInitializer(context, initializationMethod);
    }

    /**
     * Registers a style initialization method for the context. If a
     * initialization method for the context has already been registered, an
     * <code>IllegalArgumentException</code> is thrown.
     * @param context context of the style that must be initialized by the
     * corresponding
     * @param initializationMethod
     *            the name of the initialization method for the context
     */
    private void registerInitializer(final IlpStyleContext context,
            final String initializationMethod) {
        // The method is resolved at registration time, so an unknown name fails here rather than
        // on the first lookup.
        Method initializationMtd = findInitializerMethod(initializationMethod);
        if (initializationMtd == null)
            throw new IllegalArgumentException("[" + initializationMethod
                    + "] " + "Unknown static style initializer" + " for "
                    + context.getName());
        if (initialStyles == null) {
            initialStyles = new HashMap();
        }
        // A context registers at most once. It is stored as its own value as a placeholder until
        // the first getStyle call replaces it with the style.
        if (initialStyles.get(context) == null) {
            // Registered built-in styles are marked non-persistent before being stored.
            context.setPersistence(false);
            initialStyles.put(context, context);
            if (initStyleMethods == null) {
                initStyleMethods = new HashMap();
            }
            initStyleMethods.put(context, initializationMtd);
        } else {
            throw new IllegalArgumentException("Trying to create style "
                    + context.getName() + " more than once.");
        }
    }

    /**
     * Returns a style given its context.
     * 
     * @param pContext
     *            the context of the style to be returned.
     */
    public final synchronized IlpStyle getStyle(final IlpStyleContext pContext) {
        // Only shared contexts of style types 10, 15, 20 and 25 are served; any other type gets
        // null.
        int type = pContext.getStyleType();
        if (pContext.isShared()
                && (type == 10
                        || type == 15
                        || type == 20 || type == 25)) {
            if (initialStyles != null) {
                IlpStyle style = null;
                Object styleObj = initialStyles.get(pContext);

                // First request for a registered context: the placeholder is swapped for a new
                // style and the initializer runs. Later requests get the cached style directly. An
                // unregistered context maps to nothing, and null is returned.
                if (styleObj instanceof IlpStyleContext) {
                    IlpStyleContext context = (IlpStyleContext) styleObj;
                    Method styleMethod = (Method) initStyleMethods.get(context);
                    initStyleMethods.remove(pContext);
                    // The method map is dropped once every initializer has run;
                    // registerInitializer recreates it if more registrations arrive.
                    if (initStyleMethods.isEmpty()) {
                        initStyleMethods = null;
                    }
                    style = new IlpStyle(context);
                    // The style is cached before its initializer runs, so a nested getStyle for
                    // the same context during initialization gets this same style instead of
                    // running the initializer again.
                    initialStyles.put(context, style);

                    Object[] parameters = new Object[1];
                    parameters[0] = style;
                    try {
                        // Static method, hence the null target. A failing initializer is only
                        // printed, and the style stays cached in whatever state it reached.
                        styleMethod.invoke(null, parameters);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    style = (IlpStyle) styleObj;

                return style;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns a static method that is able to initialize a IlpIStyle, looked
     * up by name.
     * 
     * @param methodName
     *            the name of the initialization method.
     */
    private Method findInitializerMethod(final String methodName) {
        if (!classesLoaded) {
            // Set before loading, so a class that fails to load is not tried again.
            classesLoaded = true;
            try {
                staticInitializationClass = IlvClassLoaderUtil.forName(
                        this.getClass(),
                        "ilog.cpl.style.internal.IlpStaticStyleInitialization");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            try {
                tgoStaticInitializationClass = IlvClassLoaderUtil
                        .forName(this.getClass(),
                                "ilog.tgo.service.internal.IltStaticStyleInitialization");
            } catch (ClassNotFoundException e) {
            }
        }
        Method initStyleMethod = null;

        // getMethod finds public methods only and throws when none matches. A missing name here
        // falls through to the default class.
        if (tgoStaticInitializationClass != null) {
            try {
                initStyleMethod = tgoStaticInitializationClass.getMethod(
                        methodName, initMethodParameterTypes);
                if (initStyleMethod != null) {
                    return initStyleMethod;
                }
            } catch (NoSuchMethodException e) {
            }
        }

        if (staticInitializationClass != null) {
            try {
                initStyleMethod = staticInitializationClass.getMethod(
                        methodName, initMethodParameterTypes);
            } catch (NoSuchMethodException e) {
                // Null makes registerInitializer reject the name.
                return null;
            }

        }
        // Still null when neither class could be loaded.
        return initStyleMethod;
    }

    /**
     * Registers the given key as one for which change notification is mandatory.
     * @param key the key for which reset notification is mandatory
     */
    public void registerKeyNotificationAsMandatory(IlpKey key) {
        mandatoryKeys.add(key);
    }

    /**
     * Returns true if change notification is mandatory for the given key.
     * @param key the key for which reset notification is mandatory
     */
    public boolean isKeyNotificationMandatory(IlpKey key) {
        return mandatoryKeys.contains(key);
    }
}
