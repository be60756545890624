package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JRootPane;

/**
 * FocusLostGainAction handle the focus functionality of the buttons
 * 
 */
public class FocusLostGainAction implements FocusListener {

  /** The UserNotifier whose dialog buttons are handled by this class */
  private UserNotifier userNotifier;

  /**
   * FocusLostGainAction set the focus in that way, that the button which has the focus
   * is the default button (the button activated by pressing the return key)
   * 
   * @param userNotifier
   *          The UserNotifier of the dialog
   */
  public FocusLostGainAction(UserNotifier userNotifier) {

    this.userNotifier = userNotifier;
  }

  /**
   * focusGained If a DFButton gets the focus, it becomes the default button as described
   * above
   * 
   * @param e
   *          FocusEvent from the occurring button
   */
  public void focusGained(FocusEvent e) {

    // Only the focused button becomes default-capable, and all the others lose it. If the source
    // is not one of the notifier's buttons, all are made non-capable and the default button stays
    // as it was.
    for (DFButton but : userNotifier.getButtons()) {

      // Set every DFButton to DefaultCapable(false)
      // and set Defaultcapable(true) if it is the focused Button
      boolean b = e.getSource().equals(but);
      but.setDefaultCapable(b);

      // if Defaultcapable then set the Defaultbutton
      if (b) {
        setDefaultButton(but);
      }
    }
  }

  /**
   * focusLost if a DFButton lost the focus, this DFButton stays the DefaultButton
   * 
   * @param e
   *          FocusEvent from the occurring DFButton, which lost the focus
   */
  public void focusLost(FocusEvent e) {

    // The button losing focus is set as default again, so Enter keeps activating it after focus
    // moves elsewhere.
    for (DFButton but : userNotifier.getButtons()) {

      boolean b = e.getSource().equals(but);
      if (b) {
        setDefaultButton(but);
      }
    }
  }

  /**
   * setDefaultButton set the default button
   * 
   * @param dfButton
   *          The new default button
   */
  private void setDefaultButton(DFButton dfButton) {

    // search the JRootPane and change the DefaultButton
    Component[] comps = userNotifier.getDialog().getComponents();
    // Only the dialog's direct children are searched, and the first JRootPane found is used.
    // Without one, nothing changes.
    for (int i = 0; i < comps.length; i++) {
      Component comp = comps[i];

      if (comp instanceof JRootPane) {
        JRootPane rootPane = (JRootPane) comp;
        rootPane.setDefaultButton(dfButton);

        return;
      }
    }
  }
}
