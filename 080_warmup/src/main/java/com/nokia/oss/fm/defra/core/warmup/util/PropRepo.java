/*
 * Holds the property keys shared by the warmup code, all built on the jnlp.defra. prefix, along
 * with the message used when the monitor properties resource cannot be loaded.
 */
package com.nokia.oss.fm.defra.core.warmup.util;

import java.util.HashSet;
import java.util.Set;

public interface PropRepo {

  public static final String JNLP_DEFRA = "jnlp.defra.";
  public static final String JSESSIONID = JNLP_DEFRA + "JSESSIONID";
  public static final String LTPATOKEN2 =  JNLP_DEFRA + "LtpaToken2";
  public static final String HTTP_HOST = JNLP_DEFRA + "netbeans.apphost";
  public static final String MONITOR_PROPERTIES_URL = JNLP_DEFRA + "monitor.properties.url";
  public static final String PROPERTIES_ERROR = "Unable to load monitor properties resource";

  /**
   * An anonymous HashSet subclass fills itself in its instance initializer, so the set holds
   * exactly the JSESSIONID and LtpaToken2 keys.
   */
  public  static final Set<String> REQUEST_TOKENS = new HashSet<String>(2){
    private static final long serialVersionUID = 4919653829960320764L;

    {
      add(JSESSIONID);
      add(LTPATOKEN2);
    }   
  };
}
