package com.nokia.oss.mofcli.client.settings;

import com.nokia.oss.desexp.explor.AttributeAccessSettings;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Set;

import org.netbeans.api.registry.Context;
import org.openide.ErrorManager;

/**
   AbstractSettings provides a support class for presistence of settings which
   is typically represented as some sort of PropertyEditors with ExplorerNodes.

   It contains default method for wrapping the underlying binding storage of
   settings with basic accessors for reading and writing property values.

   See example subclass AlarmDisplaySettings.
 */
public abstract class AbstractSettings implements AttributeAccessSettings {
    
    /**
       Construct with the default settings and read.
     */
    protected AbstractSettings() {
        
        // The defaults go into a fresh ConvertibleProperties before read(), so read() can pass
        // them to the Context as the fallback value.
        myProperties = new ConvertibleProperties();
        // This must be false while initDefaults() runs. Every put made there reaches write(),
        // which then does nothing, so setting a default never persists it.
        myInitialized = false;

        // initDefaults() runs inside this constructor, before any subclass field initializer or
        // constructor body. It may rely only on state of this class. Change events it fires reach
        // no listener, because none can be registered yet.
        initDefaults();
        read();
    }

    
    /**
       Forward method call to the property support component.
       
       @param theListener the new property changed listener to be added.
     */
    public void addPropertyChangeListener(PropertyChangeListener theListener) {
        myPropertySupport.addPropertyChangeListener(theListener);
    }

    
    /**
       Get the boolean value for the specified property key.
       
       @param theProperty the property key.
       
       @return the boolean value for the specified property key.
     */
    public final boolean getBoolean(String theProperty) {
        final String pValue = myProperties.getProperty(theProperty);
        // A missing key, or any text other than "true" (case ignored), reads as false.
        return Boolean.valueOf(pValue).booleanValue();        
    }

    
    /**
       Get the double value for the specified property key.
       
       @param theProperty the property key.
       
       @return the double value for the specified property key.
     */    
    public final double getDouble(String theProperty) {
        // A missing key gives 0.0. An unparsable value is logged at INFORMATIONAL level and also
        // gives 0.0, so callers cannot tell absent from zero.
        double pReturn = 0.0d;
        final String pValue = myProperties.getProperty(theProperty);

        if (pValue != null) {
            try {
                pReturn = Double.parseDouble(pValue);
            } catch (Exception pEx) {
                final ErrorManager pMgr =
                  ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli");
                pMgr.notify(ErrorManager.INFORMATIONAL, pEx);
            }
        }
        return pReturn;
    }

    
    /**
       Get the float value for the specified property key.
       
       @param theProperty the property key.
       
       @return the float value for the specified property key.
     */    
    public final float getFloat(String theProperty) {
        // Same rule as getDouble: absent or unparsable gives 0, and a failure is only logged.
        float pReturn = 0.0f;
        final String pValue = myProperties.getProperty(theProperty);

        if (pValue != null) {
            try {
                pReturn = Float.parseFloat(pValue);
            } catch (Exception pEx) {
                final ErrorManager pMgr =
                  ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli");
                pMgr.notify(ErrorManager.INFORMATIONAL, pEx);
            }
        }
        return pReturn;
    }

    
    /**
       Get the int value for the specified property key.
       
       @param theProperty the property key.
       
       @return the int value for the specified property key.
     */        
    public final int getInt(String theProperty) {
        int pReturn = 0;
        final String pValue = myProperties.getProperty(theProperty);

        if (pValue != null) {
            try {
                // Text such as "2.5", or a number beyond the int range, fails to parse and yields
                // 0.
                pReturn = Integer.parseInt(pValue);
            } catch (Exception pEx) {
                final ErrorManager pMgr =
                  ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli");
                pMgr.notify(ErrorManager.INFORMATIONAL, pEx);
            }
        }
        return pReturn;
    }

    
    /**
       Get the long value for the specified property key.
       
       @param theProperty the property key.
       
       @return the long value for the specified property key.
     */    
    public final long getLong(String theProperty) {
        long pReturn = 0L;
        final String pValue = myProperties.getProperty(theProperty);

        if (pValue != null) {
            try {
                pReturn = Long.parseLong(pValue);
            } catch (Exception pEx) {
                final ErrorManager pMgr =
                  ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli");
                pMgr.notify(ErrorManager.INFORMATIONAL, pEx);
            }
        }
        return pReturn;
    }


    /**
       Get the String value for the specified property key.
       
       @param theProperty the property key.
       
       @return the String value for the specified property key.
     */    
    public final String getString(String theProperty) {
        // Returns null for a missing key; no default is applied here.
        return myProperties.getProperty(theProperty);
    }

    
    /**
       Put the boolean value for the specified property key.
       
       @param theProperty the property key.
       @param theValue the property value.
     */    
    public final void putBoolean(String theProperty, boolean theValue) {
        // The old value is the parsed one. Putting false on a missing key therefore counts as no
        // change and stores nothing; the key stays absent but still reads as false.
        final boolean pOValue = getBoolean(theProperty);

        if (pOValue != theValue) {
            // Store, then notify, then persist. Listeners already see the new value through the
            // getters before it is written out.
            myProperties.putProperty(theProperty, String.valueOf(theValue));
            firePropertyChange(theProperty, pOValue, theValue);
            write();
        }
    }

    
    /**
       Put the double value for the specified property key.
       
       @param theProperty the property key.
       @param theValue the property value.
     */      
    public final void putDouble(String theProperty, double theValue) {
        final double pOValue = getDouble(theProperty);

        // NaN never equals itself, so putting NaN always stores, fires and writes.
        if (pOValue != theValue) {
            myProperties.putProperty(theProperty, String.valueOf(theValue));
            firePropertyChange(
              theProperty,
              new Double(pOValue),
              new Double(theValue));
            write();
        }
    }

    
    /**
       Put the float value for the specified property key.
       
       @param theProperty the property key.
       @param theValue the property value.
     */      
    public final void putFloat(String theProperty, float theValue) {
        final float pOValue = getFloat(theProperty);

        if (pOValue != theValue) {
            myProperties.putProperty(theProperty, String.valueOf(theValue));
            firePropertyChange(
              theProperty,
              new Float(pOValue),
              new Float(theValue));
            write();
        }
    }

    
    /**
       Put the int value for the specified property key.
       
       @param theProperty the property key.
       @param theValue the property value.
     */      
    public final void putInt(String theProperty, int theValue) {
        // Putting 0 on a missing or unparsable key stores nothing, since both already read as 0.
        final int pOValue = getInt(theProperty);

        if (pOValue != theValue) {
            myProperties.putProperty(theProperty, String.valueOf(theValue));
            firePropertyChange(theProperty, pOValue, theValue);
            write();
        }
    }

    
    /**
       Put the long value for the specified property key.
       
       @param theProperty the property key.
       @param theValue the property value.
     */      
    public final void putLong(String theProperty, long theValue) {
        final long pOValue = getLong(theProperty);

        if (pOValue != theValue) {
            myProperties.putProperty(theProperty, String.valueOf(theValue));
            firePropertyChange(
              theProperty,
              new Long(pOValue),
              new Long(theValue));
            write();
        }
    }

    
    /**
       Put the String value for the specified property key.
       
       @param theProperty the property key.
       @param theValue the property value.
     */      
    public final void putString(String theProperty, String theValue) {
        final String pOValue = myProperties.getProperty(theProperty);

        // A change is null to non-null, non-null to null, or one string to a different one. Null
        // to null is ignored.
        if (pOValue != null && !pOValue.equals(theValue) ||
            pOValue == null && theValue != null) {
            myProperties.putProperty(theProperty, theValue);
            firePropertyChange(theProperty, pOValue, theValue);
            write();
        }
    }

    
    /**
       Forward method call to the property support component.
       
       @param theListener the property change listener to be removed.
     */        
    public void removePropertyChangeListener(PropertyChangeListener theListener) {
        myPropertySupport.removePropertyChangeListener(theListener);
    }

    
    /**
       Get the binding name for the underlying settings Context.

       @return the binding name.
     */    
    private String getBinding() {
        // Each concrete class gets its own binding from its runtime class name. For example,
        // com.nokia.oss.mofcli.client.settings.AlarmDisplaySettings becomes
        // com_nokia_oss_mofcli_client_settings_AlarmDisplaySettings. Renaming or moving a subclass
        // leaves earlier stored values under the old binding.
        return getClass().getName().replace('.', '_');
    }

    
    /**
       Support for batch operation. This indicates the end of such operation.
     */
    protected void endBatchUpdate() {
        // The flag is a plain boolean, not a counter, so a nested start/end pair ends the outer
        // batch at the inner end. One write covers all puts made during the batch.
        myBatchUpdate = false;
        write();
    }


    /**
       Forward fired change event to the property support component.

       @param theProperty name fo the property
       @param theOldValue old value of the property
       @param theNewValue new value of the property
     */
    protected void firePropertyChange(
      String  theProperty,
      boolean theOldValue,
      boolean theNewValue) {

        myPropertySupport.firePropertyChange(
            theProperty,
            theOldValue,
            theNewValue);
    }


    /**
       Forward fired change event to the property support component.

       @param theProperty name fo the property
       @param theOldValue old value of the property
       @param theNewValue new value of the property
     */
    protected void firePropertyChange(
      String theProperty,
      int    theOldValue,
      int    theNewValue) {

        myPropertySupport.firePropertyChange(
            theProperty,
            theOldValue,
            theNewValue);
    }

    
    /**
       Common method for firing change event to the property support component.

       @param theProperty name fo the property
       @param theOldValue old value of the property
       @param theNewValue new value of the property
     */
    protected void firePropertyChange(
      String theProperty,
      Object theOldValue,
      Object theNewValue) {

        // PropertyChangeSupport drops the event when the old and new values are equal and
        // non-null.
        myPropertySupport.firePropertyChange(
            theProperty,
            theOldValue,
            theNewValue);
    }


    /**
       Return wrapped Set of settings in a Properties.

       @return the set of settings in the persistent properties.
     */
    protected Set getSettings() {
        return myProperties.getSettings();
    }


    /**
       Force the reserved method call for initialize attributes as keys in
       the settings abstraction.

       Subclasses are implemented specific settings.
     */
    protected abstract void initDefaults();


    /**
       Read our settings from the Context abstraction.
     */
    protected void read() {
        try {
            final Context pContext = Context.getDefault();
            Context pSettings = pContext.createSubcontext(SETTINGS_BASE_PATH);
            // When an object is bound, it replaces the defaults from initDefaults(); otherwise the
            // defaults passed as fallback are kept. A stored object of another type fails the
            // cast, and the defaults stay in place.
            myProperties = (ConvertibleProperties)
              pSettings.getObject(getBinding(), myProperties);
        } catch (Exception pEx) { // if fail to read, use the defaults
            final ErrorManager pMgr =
              ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli");
            pMgr.notify(ErrorManager.INFORMATIONAL, pEx);
        } finally {
            // This is set even when reading failed, so later puts are written and may overwrite
            // what could not be read.
            myInitialized = true;
        }
    }

    
    /**
       Support for batch operation. This indicates the start of such operation.
     */
    protected void startBatchUpdate() {
        myBatchUpdate = true;
    }

    
    /**
       Write out the settings as Context.
     */
    protected void write() {
        // Skipped until read() has finished and while a batch is open. A skipped change is saved
        // only by a later write.
        if (myInitialized && !myBatchUpdate) {
            try {
                final Context pContext = Context.getDefault();
                Context pSettings = pContext.createSubcontext(SETTINGS_BASE_PATH);
                pSettings.putObject(getBinding(), myProperties);
            } catch (Exception pEx) { // cannot write, notify
                // A failed write is only logged; the in-memory values keep the change.
                final ErrorManager pMgr =
                  ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli");
                pMgr.notify(ErrorManager.INFORMATIONAL, pEx);
            }
        }
    }
    
    
    /** Name of the subcontext holding the settings. */
    private static final String SETTINGS_BASE_PATH = "Settings";

    
    /**
       Set during a batch update; writes are deferred until it ends.
     */
    private boolean myBatchUpdate;

    
    /**
       Determine if the settings have been read.
     */
    private boolean myInitialized;

    
    /**
       the underneath Context storage.
     */
    private ConvertibleProperties myProperties;

    
    /**
       Property Support holder.
     */
    private PropertyChangeSupport myPropertySupport = new PropertyChangeSupport(this);

}    // AbstractSettings
