/*
 * Opens the shared popup menu at the top-left corner of the event source, which HideableView binds
 * to the context-menu key and Shift+F10.
 */
package com.nokia.oss.desfil.fledit.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

public class MenuKeyPopupAction extends AbstractAction {

  private static final long serialVersionUID = 1;
  
  public MenuKeyPopupAction() {
  }

  public void actionPerformed(ActionEvent event) {
    PopupMenuManager.getDefault().openPopup(
      (JComponent)event.getSource(), 0, 0);
  }

}
