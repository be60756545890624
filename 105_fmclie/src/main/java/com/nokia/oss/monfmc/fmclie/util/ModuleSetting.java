package com.nokia.oss.monfmc.fmclie.util;

import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import java.beans.PropertyChangeSupport;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.netbeans.api.registry.AttributeEvent;
import org.netbeans.api.registry.BindingEvent;
import org.netbeans.api.registry.Context;
import org.netbeans.api.registry.ContextException;
import org.netbeans.api.registry.ContextListener;
import org.netbeans.api.registry.SubcontextEvent;

/**
 * Utility class for getting and setting properties.
 *
 * @see org.netbeans.api.registry.Context
 *
 */
public class ModuleSetting implements ContextListener {

    /**
     * Flags are stored as sibling bindings named key plus one of these suffixes, e.g.
     * "a.b.Port#java.lang.Long#Visible". reset() and isVisible() skip names with these endings.
     */
    private final String RESETABLE = "#Resetable";
    private final String VISIBLE   = "#Visible";

    /** The name of the folder used to store properties */
    private final String CONFIG_PATH = "Nokia/MONFMC_ModuleSetting";

    /** The instance of the <code>ModuleSetting</code>. */
    private static ModuleSetting theDefaultToolSetting = null;

    /** <code>Map</code> containing the display texts of the properties.
     *  Key is the property name.
     *  Value is the property name resolved in the user locale.
     */
    private Map myBundles = new HashMap();

    /** The <code>Context</code> used for storing properties */
    private Context myContext;

    /** Utility field used by bound properties. */
    private PropertyChangeSupport myPropertyChangeSupport = new PropertyChangeSupport(this);

    /**
     *  Method to get the default ModuleSetting.
     *
     *  @throws IllegalStateException
     */
    public synchronized static ModuleSetting getDefault() throws IllegalStateException{
        // Created lazily. If the constructor throws IllegalStateException because the context
        // cannot be created, the field stays null and the next call tries again.
        if (theDefaultToolSetting ==null) {
            theDefaultToolSetting = new ModuleSetting();
        }
        return theDefaultToolSetting;
    }

    /**
     *  Method to get the display name from a property name
     *
     *  @param key - The property name.
     */
    public static String getDisplayName(String key) {
    	// Property names have the form "pkg.Class.attribute#java.lang.Long". The display name is
    	// the part before the first '#', e.g. "a.b.Port". A name without '#' is returned whole.
    	String []tokens = key.split("#");
    	return tokens[0];
    }

    /**
     *  Method to get the attribute name from a property name;
     *  done to remove all the package information and only keep
     *  the "attribute name"
     *
     *  @param key - The property name.
     */

    public static String getAttributeName(String key) {
    	String displayName = getDisplayName(key);
    	// With no '.' lastIndexOf gives -1, so the substring starts at 0 and the whole name is
    	// kept. For example, "a.b.Port" gives "Port".
    	return displayName.substring(displayName.lastIndexOf('.') + 1);
    }

    /**
     *  Method to get the type from a property name
     *
     *  @param key - The property name.
     */
    public static String getType(String key) {
    	String []tokens = key.split("#");
    	// Needs a '#' in the key, otherwise this throws ArrayIndexOutOfBoundsException. The type
    	// is a fully qualified class name such as "java.lang.Long".
    	return tokens[1];
    }

    /**
     *  Method to get the <code>String</code> representation of an <code>Object</code>.
     */
    public static String valueToString(Object propVal) {
        String result;

        // Only Long, String and Boolean are supported. A null argument reaches the last branch,
        // where getClass() throws NullPointerException.
        if (propVal instanceof Long) {
            result = propVal.toString();
        } else if (propVal instanceof String) {
            result = (String) propVal;
        } else if (propVal instanceof Boolean) {
            result = (propVal).toString();
        } else {
            throw new IllegalArgumentException("Illegal type " + propVal.getClass());
        }

        return result;
    }

    /**
     * Inverse of valueToString. The type must be the fully qualified name returned by getType.
     * Long.valueOf throws NumberFormatException on non-numeric text. Boolean.valueOf gives false
     * for anything other than "true", ignoring case.
     */
    public static Object toValue(String aStrVal, String type) {
        Object value = null;

        if (Long.class.getName().equals(type)) {
            value = Long.valueOf(aStrVal);
        } else if (String.class.getName().equals(type)) {
            value = aStrVal;
        } else if (Boolean.class.getName().equals(type)) {
            value = Boolean.valueOf(aStrVal);
        } else {
            throw new IllegalArgumentException("Unsupported property type:" + type);
        }

        return value;
    }


    /**
     *  Method to get a <code>Long</code> property.
     *
     *  @param propertyName - The name of the property e.g pkg.Class.attribute
     *  @param defaultValue - The default vallue to be returned if null
     *  @param displayText -  The localized name of the property
     */
    public Long getLongProperty(
                                String propertyName,
                                Long defaultValue,
                                String displayText) {

        // The value is read, and possibly stored, before the display text is recorded. A null
        // displayText then fails in setDisplayText.
        Long result = getLongProperty(propertyName, defaultValue);
        setDisplayText(propertyName, displayText);

        return result;
    }

    /**
     *  Method to get a <code>Long</code> property.
     *
     *  @param propertyName - The name of the property e.g pkg.Class.attribute
     *  @param defaultValue - The default vallue to be returned if null
     */
     public Long getLongProperty(String propertyName, Long defaultValue) {

        Object result = getObjectProperty(propertyName, defaultValue);
        Long longVal = null;

        if (result != null) {
            // Throws ClassCastException if the name's type suffix is not java.lang.Long.
            longVal = (Long) result;
        }

        return longVal;
    }

    /**
     *  Method to get a <code>Object</code> property.
     *  The priority of the property from the highest to the lowest are :
     *  <ul>
     *     <li>Property passed as command line switch using the part of the property name
     *         before the '#' as key :
     *         e.g java.exe  -DpackageName.attributeName=<value> ModuleClassName
     *     <li>Property set by the user,
     *     <li>The default passed value
     *  </ul>
     *
     *  The resulting value is stored in the module setting if it differs from the stored one.
     *
     *  @param propertyName The name of the property e.g pkg.Class.attribute#java.lang.Long
     *  @param defaultVal   The default value
     */
    public Object getObjectProperty(String propertyName, Object defaultVal) {

        // Resolution order: a -D system property with the name before '#', then the stored value,
        // then defaultVal. Whatever wins is written back when it differs from the store.
        synchronized(this) {
            final String []tokens = propertyName.split("#");
            Object value = null;
            Object defaultValue = defaultVal;

            final Context context = getContext();

            value = context.getObject(propertyName, defaultValue);

            // Get name and type of property from property name;

            final String envVar = tokens[0];
            final String type = tokens[1];
            Object propValue = null;


            // It means that VM has been started with -Dxxx... option.
            // in this case -Dxxx... has the highest priority
            if (Long.class.getName().equals(type)) {
                // Long.getLong returns null when the property is absent or cannot be parsed, so an
                // unparsable -D value is ignored here.
                propValue = Long.getLong(envVar);
            }
            else if (String.class.getName().equals(type)) {
                propValue = System.getProperty(envVar);
            }
            else if  (Boolean.class.getName().equals(type)) {
                // Kept null when absent, so a missing switch does not override the stored value
                // with false.
                final String strValue = System.getProperty(envVar);
                if (strValue != null) {
                    propValue = Boolean.valueOf(strValue);
                }
            } else {
                // Every supported type has a branch above, so a name with any other suffix fails
                // here even though its stored value was already read.
                throw new IllegalArgumentException("Unsupported property type:" + type);
            }

            if ((propValue != null) && (!propValue.equals(value))) {
                value = propValue;
            }

             //Need to save the value if it does not exist or if it is not the same.
            final Object currentValue = context.getObject(propertyName,null);

            // Compares by identity, then equals in both directions, so null on either side counts
            // as a change. As a result, defaults and -D values are also persisted, and a -D value
            // stays in the store after the switch is removed.
            if ((currentValue != value) &&
                    ((currentValue != null && !currentValue.equals(value)) ||
                    (value != null && !value.equals(currentValue)))) {
                putValue(propertyName, value);
            }

            return value;
        }
    }

    /**
     *  Method to get a <code>String</code> property.
     *
     *  @param propertyName - The name of the property e.g pkg.Class.attribute
     *  @param defaultValue - The default vallue to be returned if null
     *  @param displayText -  The localized name of the property
     */
    public String getStringProperty(
                                    String propertyName,
                                    String defaultValue,
                                    String displayText) {

        String result = getStringProperty(propertyName, defaultValue);
        setDisplayText(propertyName, displayText);

        return result;
    }

    /**
     *  Method to get a <code>String</code> property.
     *
     *  @param propertyName - The name of the property e.g pkg.Class.attribute
     *  @param defaultValue - The default vallue to be returned if null
     */
    public String getStringProperty(
                                    String propertyName,
                                    String defaultValue) {
        // Reentrant with the lock taken in getObjectProperty.
        synchronized(this) {
            Object result = getObjectProperty(propertyName, defaultValue);
            String strVal = null;

            if (result != null) {
                strVal = (String) result;
            }

            return strVal;
        }
    }

    /**
     *  Method to get a <code>Boolean</code> property.
     *
     *  @param propertyName - The name of the property e.g pkg.Class.attribute
     *  @param defaultValue - The default vallue to be returned if null
     *  @param displayText -  The localized name of the property
     */
    public Boolean getBooleanProperty(
                                      String propertyName,
                                      Boolean defaultValue,
                                      String displayText) {
        Boolean result = getBooleanProperty(propertyName, defaultValue);
        setDisplayText(propertyName, displayText);

        return result;
    }

    /**
     *  Method to get a <code>Boolean</code> property.
     *
     *  @param propertyName - The name of the property e.g pkg.Class.attribute
     *  @param defaultValue - The default vallue to be returned if null
     */
     public Boolean getBooleanProperty(
                                       String propertyName,
                                       Boolean defaultValue) {
        synchronized(this) {
            Object result = getObjectProperty(propertyName, defaultValue);
            Boolean boolValue = null;

            if (result != null) {
                boolValue = (Boolean) result;
            }

            return boolValue;
        }
    }

    /**
     *  Method to reset a property.
     *
     *  @param propertyName - The name of the property e.g pkg.Class.attribute
     */
    public void unsetToolProperty(String propertyName) {
        synchronized(this) {
            // Writes null for the name. reset() relies on this to drop the user value, so the next
            // read falls back to the -D value or the caller's default.
            putValue(propertyName,null);
        }
    }

    /**
     *  Method to set a property.
     *
     *  @param propertyName - The name of the property e.g pkg.Class.attribute
     *  @param value   -  The new value of the property.
     *  @return <code>false</code> if the property is passed on the command line switch
     *
     *  @throw IllegalArgumentException if value type is not supported
     *  @throw IllegalStateException    if the property cannot be set
     */
    public boolean setToolProperty(String propertyName, Object value) {

        synchronized(this) {

            // Both checks run before any store access, so invalid arguments never reach the
            // wrapping catch below.
            if (propertyName == null)
                throw new IllegalArgumentException("Null property name");

            if (value == null) {
                throw new IllegalArgumentException("Null value for " + propertyName);
            }

            final String type = getType(propertyName);

            // Needs an exact class-name match with the '#' suffix, e.g. a Long value for
            // "a.b.Port#java.lang.Long".
            if (!value.getClass().getName().equals(type)) {
                throw new IllegalArgumentException("Illegal value type:" + value.getClass());
            }

            try {
                // Cannot set the value if the property is passed on the command line switch
                final String []tokens = propertyName.split("#");

                // Only presence is checked. A -D value that getObjectProperty ignores as
                // unparsable still blocks the write here.
                if ( System.getProperty(tokens[0]) != null) {
                    return false;
                }
                // Compared against the stored value, not the default, so writing a value equal to
                // the default still stores it when nothing was stored.
                final Object oldValue = getContext().getObject(propertyName, null);
                // Need to save the value if it does not exist.
                if (!value.equals(oldValue)) {
                    putValue(propertyName, value);
                }
            } catch (Exception e) {
                // Any failure from the store is wrapped. The message gets {0} the property name
                // and {1} the cause's message, and the original is kept as cause.
                String message = PropertiesHandler.getMessage(ModuleSetting.class,"ModuleSetting.SetPropertyFailed");
                Object[] objects = {propertyName,e.getMessage()};
                Exception excep = new IllegalStateException(MessageFormat.format(message,objects));
                excep.initCause(e);
                // The cast is needed because excep is declared as Exception.
                throw (IllegalStateException) excep;
            }
        return true;
        }
    }

    /**
     *  Set the display text attached to the property
     *
     */

    public void setDisplayText(String propertyName, String displayText) {

        synchronized(this) {

            // Store the mapping between the property name and the localized display name

            String currentDisplay = (String) myBundles.get(propertyName);

            // displayText must not be null. currentDisplay is null on first registration, which
            // counts as a change.
            if (!displayText.equals(currentDisplay)) {
                myBundles.put(propertyName, displayText);
            }
        }
    }

    /** Reset the resetable module settings */
    public void reset() {
    	synchronized(this) {
            // Flag bindings are skipped, as are properties marked not resetable. Properties never
            // marked resetable default to resetable.
            Iterator iter = getBindingNames();
	        while (iter.hasNext()) {
	            String key   =  (String) iter.next();
				// Skip the visibility and resetability flags
	            if ((!key.endsWith(VISIBLE)) &&
	            	(!key.endsWith(RESETABLE) &&
					(isResetable(key)))) {
	                unsetToolProperty(key);
	            }
	        }
        }
    }

    /** Set if the property can be reset or not
     *  @param key key of the property
     */
    public void setResetable(String key, boolean isResetable) {
    	// Stored as a Boolean binding named key + "#Resetable".
    	getContext().putBoolean( key + RESETABLE, isResetable);
    }

    /** Get if the property can be reset or not
     *  @param key key of the property
     */
    public boolean isResetable(String key) {
    	// Defalt value is true
    	return getContext().getBoolean(key + RESETABLE,true);
    }

    /** Set if the property should be visible or not
     *  @param key key of the property
     */
    public void setVisible(String key, boolean visible) {
    	// Stored as a Boolean binding named key + "#Visible". isVisible treats a missing binding
    	// as visible.
    	getContext().putBoolean( key + VISIBLE, visible);
    }

    /** Get if the property should be visible or not
     *  @param key key of the property
     */
    public boolean isVisible(String key) {
    	// Default value is true
    	return (!(key.endsWith(RESETABLE) || key.endsWith(VISIBLE)) && getContext().getBoolean(key + VISIBLE,true));
    }

    /** Get all the property names used
     */
    public List getAllPropertyNames() {
        synchronized(this) {
            return getContext().getOrderedNames();
        }
    }
    //***************************************************************************

    /** Called whenever an attribute change its value.
     * @param evt event that describes which attribute has changed its value
     */
    public void attributeChanged (AttributeEvent evt) {
        // Fires with a null name and null values. PropertyChangeSupport delivers such events,
        // telling listeners that any setting may have changed.
        myPropertyChangeSupport.firePropertyChange(null, null,null);
    }

    /** Called it a binding has been added or removed from a context.
     * @param evt event that describes the context that fired, the binding name and also the event type (added/removed)
     */
    public void bindingChanged (BindingEvent evt) {
        myPropertyChangeSupport.firePropertyChange(null, null,null);
    }

    /** Called if a subcontext is added, overwritten or removed from a context.
     * @param evt event that describes the context that fired the event. It also describes the subcontext name and
     * the event type (added, overwritten, removed)
     */
    public void subcontextChanged (SubcontextEvent evt) {
        myPropertyChangeSupport.firePropertyChange(null, null,null);
    }

    /**
     * Method to get all the binding names..
     *
     */
    protected Iterator getBindingNames() {
        // Includes the #Visible and #Resetable flag bindings, so callers must filter them.
        return getContext().getBindingNames().iterator();
    }
    /**
     * Get bundles
     */
    protected  Map getBundles() {
        // Returns the live map, not a copy.
        return myBundles;
    }


    /**
     *  Constructor
     */
    public  ModuleSetting( ) throws IllegalStateException{
        // Creates or opens the context right away, so construction fails with
        // IllegalStateException when the subcontext cannot be created.
        getContext().addContextListener(this);
    }
    /**
     *
     *  Method used to set a given property
     *
     *  @param key        - The name of the property
     *  @param newValue   - The new value
     */
    private void  putValue (String key, Object newValue) {
        // Every write to the store goes through here.
        getContext().putObject(key, newValue);
    }

    /**
     *  Get the <code>Context</code> used to store the properties
     */
    private Context getContext() throws IllegalStateException {

        try {
            // On failure myContext stays null, so every later call tries to create the subcontext
            // again.
            if (myContext == null) {
                myContext = Context.getDefault().createSubcontext(CONFIG_PATH);
            }
            return myContext;
        } catch (ContextException exception) {
            ClientLogger.getTraceLog().log(Level.SEVERE,
                                           "Unable to create context",
                                           exception);
            throw new IllegalStateException("Unable to create context:" + exception.getMessage());
        }
    }
}
