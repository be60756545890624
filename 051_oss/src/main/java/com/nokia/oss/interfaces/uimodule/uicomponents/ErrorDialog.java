package com.nokia.oss.interfaces.uimodule.uicomponents;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * ErrorDialog is a dialog with an error image/icon, text and a close button.
 * 
 */
public class ErrorDialog extends AlertDialog {

  /**
   * Creates an error dialog with a parent frame.
   * 
   * @param alertTitle
   *          The dialog title.
   * @param description
   *          The message to display in the dialog.
   * @param frame
   *          The parent frame of this dialog.
   */
  public ErrorDialog(String alertTitle, String description, JFrame frame) {

    super(alertTitle, description, frame);

    // buildUI runs after the superclass constructor. It loads the icon from the Metal look and
    // feel resources on the class path. If that resource is absent, getResource returns null and
    // constructing the ImageIcon throws.
    buildUI();
  }

  /**
   * Creates an error dialog with a parent dialog.
   * 
   * @param alertTitle
   *          The dialog title.
   * @param description
   *          The message to display in the dialog.
   * @param dialog
   *          The parent dialog of this dialog.
   */
  public ErrorDialog(String alertTitle, String description, JDialog dialog) {

    super(alertTitle, description, dialog);

    buildUI();
  }

  /**
   * Create the User Interface.
   */
  private void buildUI() {

    // Set error icon
    ImageIcon icon =
        new ImageIcon(getClass().getResource(
            "/javax/swing/plaf/metal/icons/Error.gif"));

    // Replaces whatever icon the label had before.
    getIconLabel().setIcon(icon);
  }
}
