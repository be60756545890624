/*
 * Edits Font properties as text of the form name-style-size, such as "Dialog-bolditalic-12", which
 * Font.decode reads back in setAsText.
 */
package ilog.cpl.util.beans.editor;

import java.awt.Font;
import java.beans.PropertyEditorSupport;

public class IlpFontEditor extends PropertyEditorSupport {
  
  public String getJavaInitializationString() {
    // This method and getAsText both assume a non-null value; a null one throws
    // NullPointerException.
    Font m = (Font)getValue();
    return "new Font(\"" + m.getName() + "\"," + m.getStyle() + ", " + m.getSize() + ")";
  }
  
  public String getAsText() {
    Font font = (Font) getValue();
    String str  = font.getName() + "-";
    if (font.isBold())
      str += (font.isItalic()) ? "bolditalic" : "bold";
    else
      str += (font.isItalic()) ? "italic" : "plain";
    return str + "-" + font.getSize();
  }
  
  public void setAsText(String text) throws IllegalArgumentException {  
    setValue(Font.decode(text));
  }
}
