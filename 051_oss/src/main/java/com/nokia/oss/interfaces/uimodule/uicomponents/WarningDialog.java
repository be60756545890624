package com.nokia.oss.interfaces.uimodule.uicomponents;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;

//-----------------------------------------------------------------------------
/**
 * Main Class for the WarningDialog.
 * <p>
 * Unlike an InformationDialog, the WarningDialog has a cancel-button.<br>
 * This allows to cancel the action, the Warning was triggered for, if
 * this makes sense.
 */

public class WarningDialog extends AlertDialog
{
    
  // -----------------------------------------------------------------------
  /**
   * Creates a new WarningDialog.
   * <br><br>
   * @param alertTitle String to be displayed as dialog title
   * @param description the description
   * @param owner The Frame from which the dialog is displayed
   */
  public WarningDialog(String alertTitle, String description,
                              JFrame owner)
  {
    super(alertTitle, description, owner);
    buildUI();
  }

  // -----------------------------------------------------------------------
  /**
   * Creates a new WarningDialog.
   * <br><br>
   * @param alertTitle String to be displayed as dialog title
   * @param description the description
   * @param owner The Dialog from which the dialog is displayed
   */
  public WarningDialog(String alertTitle, String description,
                              JDialog owner)
  {
    super(alertTitle, description, owner);
    buildUI();
  }
  // -----------------------------------------------------------------------
  /**
   * Build the User Interface.
   */
  private void buildUI()
  {
    // The leading slash makes the path absolute from the classpath root instead of relative to
    // this class's package. The icon therefore comes from the resources of the Swing Metal look
    // and feel.
    ImageIcon icon = new ImageIcon(getClass()
                                   .getResource("/javax/swing/plaf/metal/"
                                   + "icons/Warn.gif"));
    // Both constructors call this right after super(...). Setting the icon and the Cancel caption
    // here is what sets this dialog apart from other AlertDialog subclasses.
    getIconLabel().setIcon(icon);
    getCancelButton().setText("Cancel");
  }

}
