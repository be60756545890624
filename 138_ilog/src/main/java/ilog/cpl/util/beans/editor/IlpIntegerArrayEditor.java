/*
 * Turns the strings produced by the inherited array editor into an Integer array; a non-numeric
 * element throws NumberFormatException from Integer.valueOf.
 */
package ilog.cpl.util.beans.editor;

import ilog.views.util.beans.editor.IlvArrayPropertyEditor;

public class IlpIntegerArrayEditor extends IlvArrayPropertyEditor {
  
  public String getJavaInitializationString() {
    return "new Integer[] {" + getAsText() + "}";
  }
  
  protected Object objectArrayFrom(String[] value) {
    Integer[] t = new Integer[value.length];
    for(int i = 0; i < value.length; i++) {
      t[i] = Integer.valueOf(value[i]);
    }
    return t;
  }
  
}
