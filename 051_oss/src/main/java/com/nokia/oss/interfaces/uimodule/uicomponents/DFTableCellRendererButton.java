package com.nokia.oss.interfaces.uimodule.uicomponents;

import com.jalsalor.laf.util.NetUtils;

import java.awt.Graphics;

/**
 * Button used to paint table cells. It draws a focus ring only while the flag from setFocus is
 * true, and nothing here resets that flag.
 */
public class DFTableCellRendererButton extends DFButton {

  /** serialVersionUID */
  private static final long serialVersionUID = 1L;

  /** hasFocus */
  private boolean hasFocus = false;

  /**
   * Creates the table cell renderer button.
   */
  public DFTableCellRendererButton() {

    super();
  }

  /**
   * Creates the table cell renderer button, using the specified text.
   * 
   * @param text
   */
  public DFTableCellRendererButton(String text) {

    super(text);
  }

  /** @see javax.swing.JComponent#paint(java.awt.Graphics) */
  public void paint(Graphics g) {

    super.paint(g);

    if (hasFocus) {
      // The ring is inset one pixel on each side, so an 80x20 button gets a ring at (1,1) sized
      // 78x18.
      NetUtils.drawFocus(g, 1, 1, getWidth() - 2, getHeight() - 2);
    }
  }

  /**
   * Sets the focus.
   * 
   * @param hasFocus
   */
  public void setFocus(boolean hasFocus) {

    this.hasFocus = hasFocus;
  }

  /**
   * Returns the button text, or the default representation when there is no text.
   * 
   * @see java.lang.Object#toString()
   */
  public String toString() {
    return (getText() != null) ? getText() : super.toString();
  }
}
