package com.nokia.oss.interfaces.uimodule.uicomponents;

import javax.swing.Icon;

public class DFToolButton extends DFButton {

  /**
   * Creates the tool button
   */
  public DFToolButton() {

    initConstraints();
  }

  /**
   * Creates the tool button, using the specified icon.
   * 
   * @param icon
   */
  public DFToolButton(final Icon icon) {

    super(icon);

    initConstraints();
  }

  /**
   * Creates the tool button, using the specified text.
   * 
   * @param text
   */
  public DFToolButton(final String text) {

    super(text);

    initConstraints();
  }

  /**
   * Creates the tool button, using the specified label and icon.
   * 
   * @param text
   * @param icon
   */
  public DFToolButton(final String text, final Icon icon) {

    super(text, icon);

    initConstraints();
  }

  /**
   * @see java.awt.Component#isFocusTraversable()
   */
  public boolean isFocusTraversable() {

    // Always true, overriding any setFocusable(false), so keyboard traversal always reaches tool
    // buttons.
    return true;
  }

  /**
   * @see java.awt.Component#isFocusable()
   */
  public boolean isFocusable() {

    // This pairs with isFocusTraversable. Mouse clicks still do not take focus, because of
    // setRequestFocusEnabled(false) below.
    return true;
  }

  /**
   * Called last by every constructor.
   */
  private void initConstraints() {

    /** sets the button to be a tool button for toolbars */
    setToolButton(true);
    /**
     * avoid this button being the default button of a container
     */
    setDefaultCapable(false);
    /**
     * do not request the focus when the button is clicked
     */
    setRequestFocusEnabled(false);
    /**
     * the content area is filled to let the buttons background paint as
     * defined in the UI delegate
     */
    setContentAreaFilled(true);
    /**
     * enable the rollover effect
     */
    setRolloverEnabled(true);
  }
}
