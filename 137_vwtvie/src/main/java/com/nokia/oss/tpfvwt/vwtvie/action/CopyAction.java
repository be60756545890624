/*
 * Copies the selected objects of a network view by delegating to the view context's controller;
 * the label and other presentation values are taken from the platform's global copy action.
 */
package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.tpfvwt.vwtvie.NetworkViewContext;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;

import java.awt.event.ActionEvent;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;

public class CopyAction extends AbstractViewContextAction
{
	   private static final String HELP_CTX = "mofdesktop,Cutting, copying and pasting objects";
    public CopyAction()
	 {
		copyPropertiesFromGlobalAction( org.openide.actions.CopyAction.class );

	 }
	 public CopyAction( NetworkViewContext context ) 
	 {
		this();
		setContext( context );
		copyPropertiesFromGlobalAction( org.openide.actions.CopyAction.class );

	 }

	 public void actionPerformed( ActionEvent event )
	 {
		try
		{
		   // A failure in the controller's copy is reported through the module's ErrorManager
		   // instance instead of propagating out of the event handler.
		   getContext().getController().copy();
		}
		catch( Exception e )
		{
		   ErrorManager manager = ErrorManager.getDefault().getInstance( "com.nokia.oss.tpfvwt" );
		   manager.notify( e );
		}
	 }

	 public boolean isEnabled()
	 {
		// Enablement is asked of the controller on each call rather than stored here.
		return getContext().getController().isCopyEnabled(); 
	 }

      public HelpCtx getHelpCtx() {
         return new HelpCtx( HELP_CTX );
      }
}
