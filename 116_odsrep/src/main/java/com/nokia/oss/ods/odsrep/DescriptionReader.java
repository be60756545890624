/*
 * Looks up descriptions by key after loadData has read them for a locale.
 */
package com.nokia.oss.ods.odsrep;

import java.util.Locale;

public interface DescriptionReader {

  public abstract String getDescription(String attributeName);

  public abstract void loadData(Locale locale) throws LanguageResourceException;

}
