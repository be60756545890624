/*
 * Keeps a static table of alarm attributes that filters may test, and reads their values from
 * alarm objects by reflection. A static initializer fills two maps keyed by attribute name: one
 * maps to the database attribute key, the other to a getter method name. The only entry is
 * probableCause, which is read through getProbableCauseAsShort. contains checks a name against the
 * first map, and getAttributeValue calls the getter mapped in the second.
 */
package com.nokia.oss.fms.fmsdba.filters;

import com.nokia.oss.fms.fmsdba.MetaData;
import com.nokia.oss.ods.odsmet.DbAttributeKey;
import com.nokia.oss.ods.odsmet.KeyFactory;
import com.nokia.oss.ods.odsrep.KeyFactoryImpl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AlarmAttributeMetaData implements MetaData {
  private static final Logger LOGGER = Logger.getLogger(AlarmAttributeMetaData.class.getName());
  private static boolean initialized;
  private static KeyFactory keyFactory;
  private static Map<String, DbAttributeKey> alarmAttributes;
  private static Map<String, String> getters;
  
  static {
    // Both maps are filled before any static method can run, because class initialization
    // completes first.
    initialize();
  }
  
  public static boolean contains(String attributeName) {
    return alarmAttributes.keySet().contains(attributeName);
  }

  public static Object getAttributeValue(Object alarmInstance, String attributeName) {
    Object value = null;
    try {
      // getMethod finds only public no-argument methods; any reflection failure caught below is
      // logged at SEVERE and null is returned.
      Method method = alarmInstance.getClass().getMethod(getters.get(attributeName));
      if (method != null) {
        value = method.invoke(alarmInstance);
      }
    } catch (NoSuchMethodException e) {
      LOGGER.log(Level.SEVERE, e.getMessage(), e);
    } catch (SecurityException e) {
      LOGGER.log(Level.SEVERE, e.getMessage(), e);
    } catch (IllegalAccessException e) {
      LOGGER.log(Level.SEVERE, e.getMessage(), e);
    } catch (IllegalArgumentException e) {
      LOGGER.log(Level.SEVERE, e.getMessage(), e);
    } catch (InvocationTargetException e) {
      LOGGER.log(Level.SEVERE, e.getMessage(), e);
    }

    return value;
  }
  
  private static synchronized void initialize() {
    if (!initialized) {
      keyFactory = new KeyFactoryImpl();
      alarmAttributes = new HashMap<String, DbAttributeKey>();
      getters = new HashMap<String, String>();

      DbAttributeKey dbAttributeKey = createProbableCauseKey();
      alarmAttributes.put(getAttributeName(dbAttributeKey), dbAttributeKey);
      // The getter is keyed by the same level-2 key text that getAttributeName returns, so both
      // maps use the same keys.
      getters.put(dbAttributeKey.getKey(2).toString(), "getProbableCauseAsShort");

      initialized = true;
    }
  }

  private static String getAttributeName(DbAttributeKey dbAttributeKey) {
    return dbAttributeKey.getKey(2).toString();
  }

  private static DbAttributeKey createProbableCauseKey() {
    return keyFactory.makeDbAttributeKeyFromName("MONFMC_Alarm", "MONFMC_AlarmBaseAspect", 
        "probableCause");
  }
}
