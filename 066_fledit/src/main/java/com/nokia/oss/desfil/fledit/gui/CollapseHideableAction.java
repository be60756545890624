/*
 * Swing action that closes a HideableController's hideable section when it is triggered.
 */
package com.nokia.oss.desfil.fledit.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class CollapseHideableAction extends AbstractAction 
{
   private HideableController myController;
	   
   public CollapseHideableAction(String p_ObjectID, HideableController p_Controller)
   {
	   myController = p_Controller;
      // The enabled state is read only once, from the controller's open state at construction.
      setEnabled( myController.isOpen() );
   }
	
   public void actionPerformed( ActionEvent e )
   {
      myController.setOpen( false );
   }
   
}
