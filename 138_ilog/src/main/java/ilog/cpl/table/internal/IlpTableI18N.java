package ilog.cpl.table.internal;

import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpI18NUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * An internationalization class
 */
public class IlpTableI18N {

  protected static final String BUNDLE_NAME = "ilog.cpl.messages.TableMessages";

  protected static final Map catalogs = new HashMap();

  /**
   * A method to return the value associated to a key depending of the locale
   * @param key the key of the message to return
   * @param defaultMessage the default message if the key doesn't exist into the resources bundles
   * @param locale the locale
   * @return the message associated to the key according the locale
   */
  public static String GetString(String key, String defaultMessage, Locale locale) {
   ResourceBundle messagesBundle = IlpI18NUtil.getResourceBundle(BUNDLE_NAME, locale, "ILOG JTGO");
   // A key absent from the bundle throws MissingResourceException, so a missing key and a null
   // value both fall back to defaultMessage.
   try {
      String res = messagesBundle.getString(key);
      return (res == null) ? defaultMessage : res;
   } catch (MissingResourceException e) {
      return defaultMessage;
   }
  }
    
  /**
   * A method to return the value associated to a key depending of the locale
   * @param key the key of the message to return
   * @param defaultMessage the default message if the key doesn't exist into the resources bundles
   * @param context the context providing the locale
   * @return the message associated to the key according the locale
   */
  public static String GetString(String key, String defaultMessage, IlpContext context) {
    // The context is dereferenced, so it must not be null.
    return GetString(key, defaultMessage, context.getLocale());
  }
}
