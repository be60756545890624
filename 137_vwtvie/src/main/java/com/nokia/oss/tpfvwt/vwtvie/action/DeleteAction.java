/*
 * Removes the selected objects from a network view. The label starts as the platform delete
 * action's label and is then replaced by the bundle's RemoveMenu text, and the removal itself is
 * delegated to the context's controller on a later turn of the Swing event queue.
 */
package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.tpfvwt.vwtvie.NetworkViewContext;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class DeleteAction extends AbstractViewContextAction
{
   private static final String HELP_CTX = "mofdesktop,Removing a managed object from the view";
   public DeleteAction()
	{
		copyPropertiesFromGlobalAction( org.openide.actions.DeleteAction.class );

      String label = NbBundle.getMessage(
         DeleteAction.class,
         "RemoveMenu"); 

      // The key "Name" is the value of Action.NAME, so this replaces the label copied just above.
      putValue("Name", label );
	}
   public DeleteAction( NetworkViewContext context ) 
	{
		this();
		setContext( context );
		copyPropertiesFromGlobalAction( org.openide.actions.DeleteAction.class );

	}

	public void actionPerformed( ActionEvent event )
	{
		// Deferred with invokeLater, so delete runs after the current event has finished; its
		// exceptions are caught inside the Runnable.
		SwingUtilities.invokeLater( new Runnable()
		{
			public void run()
			{
				try
				{
					getContext().getController().delete();
				}
				catch( Exception e )
				{
					ErrorManager manager = ErrorManager.getDefault().getInstance( "com.nokia.oss.tpfvwt" );
		         manager.notify( e );
				}
			}
		} );
	}

	public boolean isEnabled()
	{
		return getContext().getController().isDeleteEnabled();
	}
   public HelpCtx getHelpCtx() {
      return new HelpCtx( HELP_CTX );
   }

}
