/*
 * Parses color text for bean properties, adding a table of named colors and an optional alpha
 * suffix to the inherited color editor. decode checks a fixed list of names, ignoring case, and
 * passes anything else to IlvColorUtil.toColor. setAsText splits the text on hyphens to separate
 * the color name from its alpha.
 */
package ilog.cpl.util.beans.editor;

import ilog.views.util.IlvColorUtil;
import ilog.views.util.beans.editor.IlvColorPropertyEditor;

import java.awt.Color;
import java.util.StringTokenizer;

public class IlpColorEditor extends IlvColorPropertyEditor {
  
  public IlpColorEditor() {
    super();
  }

  /**
   * Names are tested in order and the first match wins. The last six build a Color from RGB
   * components directly, while the rest go through hexadecimal strings. A null argument throws
   * NullPointerException at the first equalsIgnoreCase.
   */
  public static Color decode(String color_str) { 
    Color c = null; 
    if (color_str.equalsIgnoreCase("Black"))
      c = IlvColorUtil.toColor("#000000");
    else if (color_str.equalsIgnoreCase("Silver"))
      c = IlvColorUtil.toColor("#C0C0C0");
    else if (color_str.equalsIgnoreCase("Gray"))
      c = IlvColorUtil.toColor("#808080");
    else if (color_str.equalsIgnoreCase("White"))
      c = IlvColorUtil.toColor("#FFFFFF");
    else if (color_str.equalsIgnoreCase("Maroon"))
      c = IlvColorUtil.toColor("#800000");
    else if (color_str.equalsIgnoreCase("Red"))
      c = IlvColorUtil.toColor("#FF0000");
    else if (color_str.equalsIgnoreCase("Purple"))
      c = IlvColorUtil.toColor("#800080");
    else if (color_str.equalsIgnoreCase("Fuchsia"))
      c = IlvColorUtil.toColor("#FF00FF");
    else if (color_str.equalsIgnoreCase("Green"))
      c = IlvColorUtil.toColor("#008000");
    else if (color_str.equalsIgnoreCase("Lime"))
      c = IlvColorUtil.toColor("#00FF00");
    else if (color_str.equalsIgnoreCase("Olive"))
      c = IlvColorUtil.toColor("#808000");
    else if (color_str.equalsIgnoreCase("Yellow"))
      c = IlvColorUtil.toColor("#FFFF00");
    else if (color_str.equalsIgnoreCase("Navy"))
      c = IlvColorUtil.toColor("#000080");
    else if (color_str.equalsIgnoreCase("Blue"))
      c = IlvColorUtil.toColor("#0000FF");
    else if (color_str.equalsIgnoreCase("Teal"))
      c = IlvColorUtil.toColor("#008080");
    else if (color_str.equalsIgnoreCase("Aqua"))
      c = IlvColorUtil.toColor("#00FFFF");
    else if (color_str.equalsIgnoreCase("LightGray"))
      c = new Color(192,192,192);
    else if (color_str.equalsIgnoreCase("DarkGray"))
      c = new Color(64,64,64);
    else if (color_str.equalsIgnoreCase("Pink"))
      c = new Color(255,175,175);
    else if (color_str.equalsIgnoreCase("Orange"))
      c = new Color(255,200,0);
    else if (color_str.equalsIgnoreCase("Magenta"))
      c = new Color(255,0,255);
    else if (color_str.equalsIgnoreCase("Cyan"))
      c = new Color(0,255,255);
    else 
      c = IlvColorUtil.toColor(color_str);
    return c; 
  } 

  /**
   * Text with no hyphen is decoded whole, while "Red-128" becomes red with alpha 128. Text that
   * splits into zero or more than two tokens leaves the value unchanged.
   */
  public void setAsText(String text) throws IllegalArgumentException {
    StringTokenizer stok = new StringTokenizer(text,"-");
    if (stok.countTokens() == 1)
      setValue(IlpColorEditor.decode(text));
    else if (stok.countTokens() == 2) {
      Color color= IlpColorEditor.decode(stok.nextToken());
      String slevel= stok.nextToken();
      // Alpha defaults to 255, which is opaque, and stays so when the suffix is not a number.
      // Integer.decode also accepts hex such as "0x80". Values outside 0 to 255 make the Color
      // constructor throw IllegalArgumentException.
      Integer n= new Integer(255);
      try{
        n= Integer.decode(slevel);
      }catch (NumberFormatException e){}
      setValue(new Color(color.getRed(),color.getGreen(),color.getBlue(), n.intValue()));
    }
  }
}
