/*
 * Turns the strings produced by the inherited array editor into a Float array, where a non-numeric
 * element throws NumberFormatException.
 */
package ilog.cpl.util.beans.editor;

import ilog.views.util.beans.editor.IlvArrayPropertyEditor;

public class IlpFloatArrayEditor extends IlvArrayPropertyEditor {
  
  public String getJavaInitializationString() {
    return "new Float[] {" + getAsText() + "}";
  }
  
  protected Object objectArrayFrom(String[] value) {
    Float[] t = new Float[value.length];
    for(int i = 0; i < value.length; i++) {
      t[i] = Float.valueOf(value[i]);
    }
    return t;
  }
  
}
