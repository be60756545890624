/*
 * Offers six label alignment choices. Each tag is matched by position with its source text and its
 * int code, and Default maps to 0.
 */
package ilog.cpl.util.beans.editor;

import ilog.views.util.beans.editor.IlvTaggedIntValueEditor;

public class IlpLabelAlignmentEditor extends IlvTaggedIntValueEditor {
  
  public IlpLabelAlignmentEditor() {
    super();
  }
  
  protected String[] createTags() {
    return new String[] { "Default",
                          "Left",
                          "Right",
                          "Center",
                          "Leading",
                          "Trailing" };
  }
  
  protected String[] createStringValues() {
    return new String[] { "0",
                          "IlvConstants.LEFT",
                          "IlvConstants.RIGHT",
                          "IlvConstants.CENTER",
                          "IlvConstants.LEADING",
                          "IlvConstants.TRAILING" };
  }
  
  protected int[] createIntValues() {
    // The numbers are paired by position with the names in createStringValues and the tags in
    // createTags, so changing one array means changing the others in step.
    return new int[] { 0,
                       1,
                       2,
                       16,
                       256,
                       257 };
  }
  
}
