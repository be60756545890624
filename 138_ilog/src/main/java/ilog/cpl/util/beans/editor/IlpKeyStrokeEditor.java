/*
 * Edits Swing KeyStroke properties as text parsed by KeyStroke.getKeyStroke and shown back through
 * KeyStroke.toString.
 */
package ilog.cpl.util.beans.editor;

import java.beans.PropertyEditorSupport;

import javax.swing.KeyStroke;

public class IlpKeyStrokeEditor extends PropertyEditorSupport {

  public String getJavaInitializationString() {
    String str = getAsText();
    // Empty text, meaning no value, gives an empty initialization string instead of a call.
    if(!str.equals("")) {
      return "KeyStroke.getKeyStroke(\"" + str + "\")";
    } else {
      return "";
    }
  }

  public String getAsText() {
    KeyStroke k = (KeyStroke)getValue();
    if(k != null) {
      return k.toString();
    }
    return "";
  }

  public void setAsText(String text) throws IllegalArgumentException {
    try {
      KeyStroke k = KeyStroke.getKeyStroke(text);
      if(k == null) {
        // getKeyStroke returns null for text it cannot parse, and this turns that into an
        // IllegalArgumentException carrying the text, so an invalid entry never replaces the
        // current value.
        throw new IllegalArgumentException(text);
      }
      super.setValue(k);
    } catch(IllegalArgumentException exc) {
      throw exc;
    }
  }

  public void setValue(Object value) throws IllegalArgumentException {
    try {
      super.setValue(value);
    } catch(IllegalArgumentException exc) {
      throw exc;
    }
  }
}
