/*
 * Reports whether a string parses as a java.net.URL; any constructor exception, such as for an
 * unknown protocol, yields false.
 */
package com.nokia.oss.monfmt.fmthlp.view;

import java.net.URL;

public class URLParser {

  private URLParser() {    
  }
  
  public static boolean isURL(String word) {
    boolean isUrl = false;
    try {
      URL url = new URL(word);
      if (url != null) {
        isUrl = true;
      }
    } catch (Exception e) {
      // ignore
    }
    return isUrl;
  }
  
  
}
