/*
 * Builds properties-loading error messages by putting the shared error text and a colon before a
 * cause; for example, the cause "timeout" gives "Unable to load monitor properties resource:
 * timeout".
 */
package com.nokia.oss.fm.defra.core.warmup.util;

public final class WarmupUtil {

  public static String formPropertiesLoadingError( String cause ){
    StringBuilder error = initializePropertiesError();
    error.append( cause );
    return error.toString();
  }
  
  private static StringBuilder initializePropertiesError(){
    StringBuilder error = new StringBuilder();
    error.append(PropRepo.PROPERTIES_ERROR);
    error.append(": ");
    return error;
  }
}
