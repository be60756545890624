package com.nokia.oss.desexp.expuil;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * This class is the default renderer of the {@link com.nokia.oss.desexp.expuil.ComboButton}
 * .
 *
 * @see com.nokia.oss.desexp.expuil.ComboButton
 * @see com.nokia.oss.desexp.expuil.ComboButtonRenderer
 * @see javax.swing.Icon
 * @see javax.swing.JComponent
 */
public class DefaultComboButtonRenderer implements ComboButtonRenderer {

  /**
   * Creates a JMenuItem for the given value, using it as {@link javax.swing.Action},
   * as Icon or as text.
   * @param key an Action, an Icon or any other object whose text is shown
   * @param index of the MenuItem in the list
   * @return the created menu entry.
   */
  public JMenuItem createPopupEntry(Object key, int index) {

    JMenuItem result = null;
    if (key instanceof Action) {
      result = new JMenuItem((Action) key);
    } else if (key instanceof Icon) {
      result = new JMenuItem((Icon) key);
    } else {
      // A null key reaches this branch and throws NullPointerException.
      result = new JMenuItem(key.toString());
    }

    // The action command is the index as text, e.g. "2", so a listener can map the chosen item
    // back to its position.
    result.setActionCommand(String.valueOf(index));

    return result;
  }

}
