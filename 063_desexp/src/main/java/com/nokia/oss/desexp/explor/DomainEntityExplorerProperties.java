package com.nokia.oss.desexp.explor;

import com.nokia.oss.desmdl.mdlcor.NokiaLookup;

import java.util.Enumeration;
import java.util.Properties;

/**
 * DomainEntityExplorerProperties class 
 */
public class DomainEntityExplorerProperties {

  /** AttributeAccessSettings interface **/
  private static final String ATTRIBUTE_ACCESS_CLASS = 
    "Services/com-nokia-oss-mofcli-client-explorer-AttributeAccess"
    + "Settings.instance";
  /** ALARM_STATES**/
  private static final String OBJECT_EXPLORER_ALARM_STATES = 
    "objectExplorerAlarmStates";

  /**
   * Map containing attributes of the domain entity explorer.
   */
  private Properties myProperties;

  /**
   * Creates a new instance of DomainEntityExplorerProperties.
   * @param p {@link Properties}
   */
  public DomainEntityExplorerProperties(Properties p) {
    // A private copy is kept, so later changes to the passed Properties are not seen here.
    myProperties = new Properties();
    add(p);
  }

  /**
   * @param name
   * @param value
   */
  public void setProperty(String name, String value) {
    myProperties.setProperty(name, value);
  }

  /**
   * @param name
   * @return String
   */
  public String getProperty(String name) {
    return myProperties.getProperty(name);
  }

  /**
   * @return Properties
   */
  public Properties getProperties() {
    // This is the live internal object, so changes made through it change this instance.
    return myProperties;
  }

  /**
   * @param p
   */
  public void add(Properties p) {
    // Only the own keys of p are enumerated, not its defaults. An existing entry with the same key
    // is replaced.
    Enumeration keys = p.keys();
    while (keys.hasMoreElements()) {
      String key = (String) keys.nextElement();
      myProperties.put(key, p.getProperty(key));
    }
  }

  /**
   * Paint Alarm states on Domain entity explorer property
   * @return alarmstate
   */
  public boolean getAlarmStateUserSettings() {
    // The initial true is always overwritten by the stored user setting.
    boolean showAlarmStates = true;
    // The settings object is looked up through NokiaLookup by its service path on each call.
    AttributeAccessSettings settings = (AttributeAccessSettings) 
    NokiaLookup.lookup(ATTRIBUTE_ACCESS_CLASS);
    showAlarmStates = settings.getBoolean(OBJECT_EXPLORER_ALARM_STATES);
    return showAlarmStates;
  }
} // DomainEntityExplorerProperties
