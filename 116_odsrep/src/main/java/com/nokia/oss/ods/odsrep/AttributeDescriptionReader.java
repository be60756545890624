/*
 * Loads localized attribute descriptions from a per-locale XML properties file on disk into a map
 * and answers lookups from it. When no translation exists, the lookup returns the key itself.
 * loadData must run before getDescription has any effect. For English locales nothing is read, so
 * every lookup returns its key. Failures to open or parse the file are logged and raised as
 * LanguageResourceException.
 */
package com.nokia.oss.ods.odsrep;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.InvalidPropertiesFormatException;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AttributeDescriptionReader implements DescriptionReader {

  /**
   * Filled only by prepareAttrMap. Repeated loadData calls add to and overwrite entries and never
   * clear earlier ones.
   */
  private Map<String, String> localeSpecificData = new HashMap<String, String>();

  private static final String path = "/d/oss/global/etc/mls/";
  private static final String fileName = "/gui/Monitor/FM_model_AtributeDescription.xml";
  private static final String ENGLISH = "en";
  private static final Logger LOGGER = Logger.getLogger(AttributeDescriptionReader.class.getName());

  private boolean isEnglishLocale(Locale locale) {
    return locale.getLanguage().equalsIgnoreCase(ENGLISH);
  }

  @Override
  public String getDescription(String descriptionKey) {
    String value = null;
    if (descriptionKey != null) {
      value = localeSpecificData.get(descriptionKey);
    }
    // A null key, or a key missing from the map, comes back unchanged, so callers get the raw name
    // instead of null.
    return value == null ? descriptionKey : value;
  }

  @Override
  public void loadData(Locale locale) throws LanguageResourceException {
    if (!isEnglishLocale(locale)) {
      Properties prop = readAttributeXml(locale);
      prepareAttrMap(prop);
    }
  }

  Properties readAttributeXml(Locale locale) throws LanguageResourceException {
    Properties prop = new Properties();
    FileInputStream fis = null;
    try {
      fis = getInputStream(locale);
      // The stream is closed in the finally block even when parsing fails. A failure while closing
      // is only logged, so it cannot replace the load result or its exception.
      prop.loadFromXML(fis);
    } catch (InvalidPropertiesFormatException e) {
      String msg = "attributeDescription file for given locale " + locale.toString() + " having invalide properties Format.";
      logAndThrowLanguageResourceException(msg, e);
    } catch (IOException e) {
      String msg = "IOException";
      logAndThrowLanguageResourceException(msg, e);
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
          LOGGER.log(Level.WARNING, "IOException", e);
        }
      }
    }
    return prop;
  }

  private void logAndThrowLanguageResourceException(String msg, Exception e) throws LanguageResourceException {
    LOGGER.log(Level.WARNING, msg, e);
    throw new LanguageResourceException(msg, e);
  }

  void prepareAttrMap(Properties prop) {
    for (Map.Entry<Object, Object> entry : prop.entrySet()) {
      localeSpecificData.put((String) entry.getKey(), (String) entry.getValue());
    }
  }

  FileInputStream getInputStream(Locale locale) throws LanguageResourceException {
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(getFileName(locale));
    } catch (FileNotFoundException e) {
      String msg = "AttributeDescription file does not exist for given locale:" + locale.toString();
      logAndThrowLanguageResourceException(msg, e);
    }
    return fis;
  }

  String getFileName(Locale locale) {
    // Example: a locale whose language tag is de-DE yields the mls directory, then de-DE, then the
    // fixed gui file name.
    return path + locale.toLanguageTag() + fileName;
  }

  public Map<String, String> getLocaleSpecificData() {
    return localeSpecificData;
  }

}
