/*
 * Provides typed, persisted settings backed by one string property map that is stored in the
 * NetBeans registry under the "Settings" context. The constructor first lets the subclass seed
 * defaults through initDefaults, then read replaces the map with the stored copy, using the seeded
 * map as the fallback. Every put method converts its value to a string, changes it only when it
 * differs, notifies listeners and then calls write. Getters parse the stored string back, so a
 * missing or unparsable value yields zero or false.
 */
package com.nokia.oss.tpfvwt.vwtfml.settings;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import com.nokia.oss.mofcli.client.settings.ConvertibleProperties;

import org.netbeans.api.registry.Context;
import org.openide.ErrorManager;

public abstract class AbstractSettings {

  private static final String SETTINGS_BASE_PATH = "Settings";
  
  /**
   * Events name the property key and carry the old and new values, boxed for the numeric and
   * boolean setters.
   */
  private PropertyChangeSupport myPropertySupport = new PropertyChangeSupport(this);
  private ConvertibleProperties myProperties = new ConvertibleProperties();
  /**
   * Stays false while initDefaults runs, so defaults set from the constructor fire events but are
   * not written back over the stored settings.
   */
  private boolean myInitialized = false;


  /**
   * Runs before any subclass field initializers, so an initDefaults override must not depend on
   * subclass fields.
   */
  protected AbstractSettings() {
    initDefaults();
    read();
  }


  public void addPropertyChangeListener(PropertyChangeListener listener) {
    myPropertySupport.addPropertyChangeListener(listener);
  }


  public void removePropertyChangeListener(PropertyChangeListener listener) {
    myPropertySupport.removePropertyChangeListener(listener);
  }


  public final void putString(String property, String value) {
    String oldValue = myProperties.getProperty(property);
    // Fires only on a real change; putting null when the key is already absent does nothing.
    if ((oldValue != null && !oldValue.equals(value))
         || (oldValue == null && value != null)) {
      myProperties.putProperty(property, value);
      myPropertySupport.firePropertyChange(property, oldValue, value);
      write();
    }
  }


  public final void putInt(String property, int value) {
    // A missing key reads as 0, so putInt(p, 0) on an absent key stores nothing and fires no
    // event; the other numeric and boolean setters behave the same with their own zero or false.
    int oldValue = getInt(property);
    if (oldValue != value) {
      myProperties.putProperty(property, String.valueOf(value));
      myPropertySupport.firePropertyChange(property, oldValue, value);
      write();
    }
  }


  public final void putLong(String property, long value) {
    long oldValue = getLong(property);
    if (oldValue != value) {
      myProperties.putProperty(property, String.valueOf(value));
      myPropertySupport.firePropertyChange(property, new Long(oldValue), new Long(value));
      write();
    }
  }


  public final void putFloat(String property, float value) {
    float oldValue = getFloat(property);
    // NaN never equals itself, so putting Float.NaN always stores, fires and writes; putDouble
    // behaves the same.
    if (oldValue != value) {
      myProperties.putProperty(property, String.valueOf(value));
      myPropertySupport.firePropertyChange(property, new Float(oldValue), new Float(value));
      write();
    }
  }


  public final void putDouble(String property, double value) {
    double oldValue = getDouble(property);
    if (oldValue != value) {
      myProperties.putProperty(property, String.valueOf(value));
      myPropertySupport.firePropertyChange(property, new Double(oldValue), new Double(value));
      write();
    }
  }


  public final void putBoolean(String property, boolean value) {
    boolean oldValue = getBoolean(property);
    if (oldValue != value) {
      myProperties.putProperty(property, String.valueOf(value));
      myPropertySupport.firePropertyChange(property, oldValue, value);
      write();
    }
  }


  public final String getString(String property) {
    return myProperties.getProperty(property);
  }


  public final int getInt(String property) {
    int integer = 0;
    String value = myProperties.getProperty(property);
    if (value != null) {
      try {
        integer = Integer.parseInt(value);
      } catch (Exception e) {
        // A value that does not parse, such as "12a", is only logged at informational level and 0
        // is returned.
        ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
        manager.notify(ErrorManager.INFORMATIONAL, e);
      }
    }
    return integer;
  }


  public final long getLong(String property) {
    long integer = 0;
    String value = myProperties.getProperty(property);
    if (value != null) {
      try {
        integer = Long.parseLong(value);
      } catch (Exception e) {
        ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
        manager.notify(ErrorManager.INFORMATIONAL, e);
      }
    }
    return integer;
  }


  public final float getFloat(String property) {
    float number = 0.0f;
    String value = myProperties.getProperty(property);
    if (value != null) {
      try {
        number = Float.parseFloat(value);
      } catch (Exception e) {
        ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
        manager.notify(ErrorManager.INFORMATIONAL, e);
      }
    }
    return number;
  }


  public final double getDouble(String property) {
    double number = 0.0d;
    String value = myProperties.getProperty(property);
    if (value != null) {
      try {
        number = Double.parseDouble(value);
      } catch (Exception e) {
        ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
        manager.notify(ErrorManager.INFORMATIONAL, e);
      }
    }
    return number;
  }


  public final boolean getBoolean(String property) {
    String value = myProperties.getProperty(property);
    // Boolean.valueOf gives true only for "true" in any case, so null or any other text reads as
    // false.
    return Boolean.valueOf(value);
  }


  protected abstract void initDefaults();


  private void read() {
    try {
      Context context = Context.getDefault().createSubcontext(SETTINGS_BASE_PATH);
      // The stored object replaces the whole map; the current map is passed as the value to use
      // when nothing is bound yet.
      myProperties = (ConvertibleProperties) context.getObject(getBinding(), myProperties);
    } catch (Exception e) {
      ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
      manager.notify(ErrorManager.INFORMATIONAL, e);
    } finally {
      // Set in finally so later puts are persisted even when reading failed.
      myInitialized = true;
    }
  }


  private void write() {
    if (myInitialized) {
      try {
        Context context = Context.getDefault().createSubcontext(SETTINGS_BASE_PATH);
        context.putObject(getBinding(), myProperties);
      } catch (Exception e) {
        ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
        manager.notify(ErrorManager.INFORMATIONAL, e);
      }
    }
  }


  /**
   * Gives each concrete subclass its own entry, for example a.b.MySettings is bound as
   * a_b_MySettings.
   */
  private String getBinding() {
    return getClass().getName().replace('.', '_');
  }
  
}
