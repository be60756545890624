package ilog.cpl.graphic.views.beans.editor;

import ilog.views.util.IlvLocaleUtil;
import ilog.views.util.beans.editor.IlvTaggedIntValueEditor;

/**
 * Editor for constants defined in the {@link ilog.views.IlvConstants} class.
 */
public class IlpConstantsEditor extends IlvTaggedIntValueEditor {

  public IlpConstantsEditor() {
    super(IlvLocaleUtil.getCurrentLocale(), true);
  }

  /** Creates the names to display the constants in the combo box. */
  protected String[] createTags() {
    // The three arrays are parallel: index i of each describes the same constant, so order and
    // length must match across all of them.
    return new String[] { "Leading", "Trailing", "Left", "Right" };
  }

  /** Creates the string corresponding to the constants. */
  protected String[] createStringValues() {
    return new String[] { "IlvConstants.LEADING", "IlvConstants.TRAILING",
        "IlvConstants.LEFT", "IlvConstants.RIGHT" };
  }

  /** Creates the integer values corresponding to the constants. */
  protected int[] createIntValues() {
    // Each value must equal the IlvConstants field named at the same index in createStringValues.
    return new int[] { 256, 257, 1, 2 };
  }
}
