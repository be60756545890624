/*
 * Opens the grid settings dialog for the network view behind the action's context. actionPerformed
 * calls editGridProperties, which takes the view component from the context's controller and shows
 * GridDialog for it.
 */
package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.tpfvwt.vwtvie.NetworkView;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class GridAction extends AbstractViewContextAction
{
    private static final String HELP_CTX = "mofdesktop,Aligning Objects Using Grid Help";

    public GridAction()
    {
        putValue(Action.NAME, NbBundle.getMessage(GridAction.class, "GridAction.Label"));
    }

    public void actionPerformed(ActionEvent event)
    {
        try
        {
           // The outer handler catches failures that happen before the dialog, such as getting the
           // controller or view component, and reports them without the localized message.
           editGridProperties();
        }
        catch( Exception e )
        {
            ErrorManager manager = ErrorManager.getDefault().getInstance( "com.nokia.oss.tpfvwt" );
            manager.notify( e );
        }
    }

    private void editGridProperties()
    {
        NetworkViewController controller = getContext().getController();
        NetworkView tool = controller.getViewComponent();
        try
        {
            // A dialog failure is annotated with the localized GridAction.Failure text and
            // reported at ErrorManager.USER severity.
            GridDialog.showDialog( tool );
        }
        catch( Exception e )
        {
            ErrorManager manager = ErrorManager.getDefault().getInstance( "com.nokia.oss.tpfvwt" );
            String message = NbBundle.getMessage(GridAction.class, "GridAction.Failure");
            manager.annotate( e, message );
            manager.notify( ErrorManager.USER, e );
        }
    }

    public HelpCtx getHelpCtx()
    {
        return new HelpCtx(HELP_CTX);
    }
}
