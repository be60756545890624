package ilog.tgo.resource;

import ilog.cpl.IlpSystem;
import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.css.internal.IlpCSSContext;
import ilog.cpl.service.IlpContext;
import ilog.tgo.resource.css.internal.IltSettingsCSSContext;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.views.util.styling.IlvStylable;
import ilog.views.util.styling.IlvStylingException;

import java.awt.Image;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;

/**
 * The IltSettings class.
 * <p>
 * This class gives access to the TGO settings managed by the current look and feel. You can
 * change a default for your own application by using the static SetValue method.
 * </p><p>
 * The <tt>styleSheets</tt> property managed by this class is used for passing CSS documents
 * to be used to style your application.
 * </p>
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class IltSettings implements IlvStylable {

    private IlpContext context;
    private IlpCSSContext cssContext;
    private PropertyChangeSupport propertyChangeSupport;

    /**
     * Returns the current look and feel.
     * @return The current look and feel or <i>null</i> if none exists.
     * @see #setLookAndFeel(IltLookAndFeel)
     */
    public static IltLookAndFeel getLookAndFeel() {
        return lookAndFeel;
    }

    /**
     * Sets the current look and feel.
     * @param lookAndFeel The look and feel.
     * @see #getLookAndFeel()
     */
    public static void setLookAndFeel(IltLookAndFeel lookAndFeel) {
        // The old look and feel is uninitialized before it is replaced, so it can release its
        // images and fonts while it is still reachable.
        if (IltSettings.lookAndFeel != null)
            IltSettings.lookAndFeel.uninitialize();

        IltSettings.lookAndFeel = lookAndFeel;
        if (IltSettings.lookAndFeel != null) {
            // The new look and feel is initialized before its defaults are read, so getDefaults()
            // returns the prepared table.
            IltSettings.lookAndFeel.initialize();
            defaults = IltSettings.lookAndFeel.getDefaults();
        } else {
            // After setLookAndFeel(null), both statics are null, so GetValue and SetValue need a
            // non-null look and feel to be set first.
            defaults = null;
        }
        // This runs after every change, including a change to null, so it always sees the new
        // defaults.
        IltSettingsUtil.resetDefaultSettings();        
    }

    // These fields have no initializers and are declared before the static block, so the values
    // set by setLookAndFeel there are not overwritten.
    static IltLookAndFeel lookAndFeel;
    static Hashtable defaults;

    static {
        // The class always starts with a default look and feel, so GetValue works on first use.
        setLookAndFeel(new IltDefaultLookAndFeel("JTGO"));
    }

    /**
     * Returns the default value associated with the provided key.
     * <p>
     * The value may be not present in memory and will be loaded if necessary.
     * </p>
     * @param key A key used to access the value.
     * @return The default value, or <i>null</i> if none is associated with the key.
     */
    public static synchronized Object GetValue(Object key) {
        // The key is lazily loaded before the lookup, so a value not yet in memory is found. A
        // null key throws NullPointerException from Hashtable.
        lookAndFeel.lazyInitialize(key);
        return defaults.get(key);
    }

    /**
     * Sets the default value associated with the provided key.
     * @param key The key that will be lazily loaded.
     * @param value The new value for this key.
     * @return The former value for this key.
     */
    public static synchronized Object SetValue(Object key, Object value) {
        // The default is loaded first, so put returns it as the former value. Hashtable rejects a
        // null key or value.
        lookAndFeel.lazyInitialize(key);
        return defaults.put(key, value);
    }

    // Returns null when no value exists. A value that is not an Image throws ClassCastException.
    public static Image GetImage(Object key) {
        return (Image) GetValue(key);
    }

    /**
     * Pass a CSS document style to customize TGO.
     * 
     * @param styles a list of Urls or CSS documents. 
     * @throws IlvStylingException
     * @see #getStyleSheets()
     * @see #setStyleSheetDebugMask(int)
     */
    public void setStyleSheets(String styles[]) throws IlvStylingException {
        // The old array is copied so the event's old value is a snapshot. Arrays compare by
        // identity, so the event always fires unless both values are null.
        String[] oldValue = cssContext.getStyleSheets();
        if (oldValue != null) {
            int length = oldValue.length;
            String[] temp = new String[length];
            System.arraycopy(oldValue, 0, temp, 0, length);
            oldValue = temp;
        }
        cssContext.setStyleSheets(styles);
        // if no style sheet is provided regenerate the default look and feel
        if (styles != null ? styles.length <= 0 : true) 
            setLookAndFeel(new IltDefaultLookAndFeel("JTGO"));
        // This runs after the possible reset, so null or empty styles are applied to a fresh
        // default look and feel.
        customizeStyles();
        if (propertyChangeSupport != null) {
            propertyChangeSupport.firePropertyChange("styleSheets", oldValue, cssContext.getStyleSheets());
        }
    }

    /**
     * Set one style context and parse it.
     *
     * @param index declare the style contect index.
     * @param style set the style contect.
     * @see #getStyleSheets(int)
     * @see #getStyleSheets()
     */
    public void setStyleSheets(int index, String style) throws IlvStylingException {
        // Unlike the array form, this never resets the look and feel.
        IlpCSSContext context = cssContext;
        String[] oldValue = context.getStyleSheets();
        if (oldValue != null) {
            int length = oldValue.length;
            String[] temp = new String[length];
            System.arraycopy(oldValue, 0, temp, 0, length);
            oldValue = temp;
        }
        context.setStyleSheets(index, style);
        customizeStyles();
        if (propertyChangeSupport != null) {
            propertyChangeSupport.firePropertyChange("styleSheets", oldValue, cssContext.getStyleSheets());
        }
    }

    /**
     * Get all style sheets.
     *
     * @return All style sheets
     * @see #setStyleSheets(java.lang.String[])
     */
    public String[] getStyleSheets() {
        return cssContext != null ? cssContext.getStyleSheets() : IlpCSSConstants.EMPTY_STRING_ARRAY;
    }

    /**
     * Retrieve the style sheet with the given index.
     *
     * @param index
     * @see #setStyleSheets(int, java.lang.String)
     */
    public String getStyleSheets(int index) {
        return cssContext != null ? cssContext.getStyleSheets(index) : null;
    }

    /**
     * Set the CSS debugging mode.
     *
     * @param mask
     * @see #getStyleSheetDebugMask()
     */
    public void setStyleSheetDebugMask(int mask) {
        int oldValue = cssContext.getStyleSheetDebugMask();
        cssContext.setStyleSheetDebugMask(mask);
        if (propertyChangeSupport != null) {
            // The int overload fires nothing when oldValue equals mask.
            propertyChangeSupport.firePropertyChange("styleSheetDebugMask", oldValue, mask);
        }
    }

    /**
     * Get the CSS debugging mode.
     *
     * @return The CSS debugging mask, or 0 if there is no style context.
     * @see #setStyleSheetDebugMask(int)
     */
    public int getStyleSheetDebugMask() {
        return cssContext != null ? cssContext.getStyleSheetDebugMask() : 0;
    }

    /**
     * Applies the current style sheets.
     */
    private void customizeStyles() {
        cssContext.customize();
    }

    /**
     * Adds a PropertyChangeListener to the listener list.
     * @param l The PropertyChangeListener to be added.
     * @see #removePropertyChangeListener(PropertyChangeListener)
     */
    public void addPropertyChangeListener(PropertyChangeListener l) {
        // Null listeners are ignored, and the support object is created only on the first add.
        if (l != null) {
            if (propertyChangeSupport == null) {
                propertyChangeSupport = new PropertyChangeSupport(this);
            }
            propertyChangeSupport.addPropertyChangeListener(l);
        }
    }

    /**
     * Removes a PropertyChangeListener from the listener list.
     * <p>
     * This removes a PropertyChangeListener that was previously registered
     * with the addPropertyChangeListener method.
     * </p>
     * @param l The PropertyChangeListener to be removed.
     * @see #addPropertyChangeListener(PropertyChangeListener)
     */
    public void removePropertyChangeListener(PropertyChangeListener l) {
        if (l != null) {
            if (propertyChangeSupport != null) {
                propertyChangeSupport.removePropertyChangeListener(l);
            }
        }
    }

    /**
     * Retrieves the IlpContext associated with this object.
     * @return The IlpContext.
     */
    public IlpContext getContext() {
        return context;
    }

    /**
     * Creates a new IltSettings object.
     * <p>
     * Creates a new IltSettings on the default TGO context.
     * </p>
     */
    public IltSettings() {
        this(IlpSystem.GetDefaultContext());
    }

    /**
     * Creates a new IltSettings object.
     * <p>
     * Creates a new IltSettings on the provided context.
     * </p>
     * @param context A valid IlpContext.
     */
    public IltSettings(IlpContext context) {
        this.context = context;
        // This is always set here, which the setters rely on; the getters still check for null.
        cssContext = new IltSettingsCSSContext(this, context);
        // This stays null until a listener is added, and the setters fire events only after that.
        propertyChangeSupport = null;
    }
}
