/*
 * A Swing action that is enabled only while the given selection model holds at least one selected
 * object; when fired, it looks up the active desktop controller's transfer handler and asks it to
 * copy.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.monfmt.fmtevl.util.ObjectListSelectionModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.ErrorManager;

/**
 *
 * Performs the copy operation
 *
 */

public class CopyAction extends AbstractAction 
{
    private EntityTransferHandler myTransferController;
    private ObjectListSelectionModel myModel;
    
    public CopyAction(ObjectListSelectionModel model)
    {
        super();
        myModel = model;
    }
    
    public boolean isEnabled()
    {
        boolean retVal = false;

        if ( myModel != null)
        {
            // A null selection list counts as no selection, so the action stays disabled rather
            // than failing on size().
            retVal = (myModel.getSelectedObjects() != null) ? myModel.getSelectedObjects().size() > 0 : false;
        }
        return retVal;
    }

    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent arg0)
    {
        try
        {
            myTransferController = DesktopController.getActiveController().getTransferHandler();
        }
        catch ( NotSelectedException e )
        {
            // A missing active desktop is reported only at informational level, and no copy is
            // started from this lookup.
            ErrorManager manager = ErrorManager.getDefault().getInstance( "com.nokia.oss.monfmt" );
            manager.notify( ErrorManager.INFORMATIONAL, e );
        }
        
        if( myTransferController != null)
        {
            myTransferController.copy();
        }        
    }
}
