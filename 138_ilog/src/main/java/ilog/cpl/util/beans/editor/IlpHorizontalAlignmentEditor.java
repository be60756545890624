/*
 * Offers Center, Left and Right as the choices for a horizontal alignment int. Each tag is paired
 * by array position with its Java source text and its SwingConstants value, so the three arrays
 * must keep the same order and length.
 */
package ilog.cpl.util.beans.editor;

import ilog.views.util.IlvLocaleUtil;
import ilog.views.util.beans.editor.IlvTaggedIntValueEditor;

import javax.swing.SwingConstants;

public class IlpHorizontalAlignmentEditor extends IlvTaggedIntValueEditor {
  
  public IlpHorizontalAlignmentEditor() {
    super(IlvLocaleUtil.getCurrentLocale(), true);
  }

  
  protected String[] createTags() {
    return new String[] { "Center",
                          "Left",
                          "Right"};
  }
  
  protected String[] createStringValues() {
    return new String[] { "SwingConstants.CENTER",
                          "SwingConstants.LEFT",
                          "SwingConstants.RIGHT"};
  }
  
  protected int[] createIntValues() {
    return new int[] { SwingConstants.CENTER,
                       SwingConstants.LEFT,
                       SwingConstants.RIGHT};
  }
}
