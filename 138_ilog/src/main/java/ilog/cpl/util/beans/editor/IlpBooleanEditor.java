/*
 * Converts between Boolean property values and text for bean editing. ON and TRUE, in any case,
 * set true; null or empty text clears the value; and any other text sets false.
 */
package ilog.cpl.util.beans.editor;

import java.beans.PropertyEditorSupport;

public class IlpBooleanEditor extends PropertyEditorSupport {

  static public String EMPTY_STRING = "";

  static public String ON_STRING = "ON";

  static public String OFF_STRING = "OFF";

  static public String TRUE_STRING = "TRUE";

  public String getJavaInitializationString() {
    Object o = getValue();
    if (o == null) {
      return EMPTY_STRING;
    }
    else {
      // Uses identity comparison, so only the Boolean.TRUE instance produces "Boolean.TRUE".
      return (o == Boolean.TRUE) ? "Boolean.TRUE" : "Boolean.FALSE";
    }
  }

  public String getAsText() {
    Boolean bool = (Boolean) getValue();
    if (bool != null) {
      return bool.toString();
    }
    return EMPTY_STRING;
  }

  public void setAsText(String text) throws IllegalArgumentException {
    // Matching ignores case, and a null or empty text clears the value.
    String value = (text != null) ? text.toUpperCase() : EMPTY_STRING;
    if (value.equals(EMPTY_STRING)) {
      setValue(null);
    } else if (value.equals(ON_STRING)) {
      setValue(Boolean.TRUE);
    } else if (value.equals(TRUE_STRING)) {
      setValue(Boolean.TRUE);
    } else if (value.equals(OFF_STRING)) {
      setValue(Boolean.FALSE);
    } else {
      setValue(Boolean.FALSE);
    }
  }
}
