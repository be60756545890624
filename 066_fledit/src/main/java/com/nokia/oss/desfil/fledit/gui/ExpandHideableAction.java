/*
 * Opens its HideableController when fired; it is enabled at construction only if the controller is
 * closed, and HideableView.setOpen updates that afterwards.
 */
package com.nokia.oss.desfil.fledit.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ExpandHideableAction extends AbstractAction {
  
  private HideableController myController;
  
  public ExpandHideableAction(String name, HideableController controller)
  {
    myController = controller;
    setEnabled( ! myController.isOpen() );
  }

  public void actionPerformed(ActionEvent e)
  {
    myController.setOpen(true);
  }

}
