package ilog.tgo.resource;

import java.util.Hashtable;

/**
 * The IltLookAndFeel interface.
 * <p>
 * This class provides a general API for defining a look and feel for a JTGO window. It provides an interface for
 * customizing the default values for TGO settings.
 * </p><p>
 * There are two concepts associated to a look and feel: the name which describes the look and feel and the defaults
 * which are managed by a Hashtable. The method getName() returns a user friendly name for this look and feel.
 * </p>
 */
@SuppressWarnings("rawtypes")
public interface IltLookAndFeel {
    /**
     * Returns the name of this look and feel.
     * @return The name of this look and feel.
     */
    public String getName();
    
    /**
     * Returns the Hashtable containing the default TGO settings.
     * @return The Hashtable containing the default TGO settings.
     */
    public Hashtable getDefaults();
    
    /**
     * Initializes this look and feel.
     * <p>
     * You can use this method to prepare the default settings for this look and feel, for example,
     * load default images and fonts.
     * </p>
     */
    public void initialize();
    
    /**
     * Uninitializes this look and feel.
     * <p>
     * You can use this method to release the default settings for this look and feel, for example,
     * to release default images and fonts.
     * </p>
     */
    public void uninitialize();
    
    /**
     * Lazily initializes this look and feel.
     * <p>
     * Lazily loads the default value for the given key.
     * <p>
     * Note that this method may be called in any thread and should be protected from bad reentrancy
     * (most of the look and feel setters and getters are <i>synchronized</i>).
     * </p>
     * @param key The default value to lazily load.
     */
    public void lazyInitialize(Object key);
}
