/*
 * Forwards a toolbar copy click to the copy action of the owning MoList's controller, re-targeting
 * the event at the list's table so the copy works on that table. The action counts as enabled only
 * while the table has at least one selected entity, and that check always runs on the Swing event
 * dispatch thread.
 */
package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.tpftpt.tptmol.toolbar.MoListToolBarComponent;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.openide.ErrorManager;

public class CopyAction extends AbstractAction implements
        MoListToolBarComponent {

    private static final long serialVersionUID = 8517436494483834082L;

    private MoList myTool;

    public CopyAction(final MoList tool) {
        myTool = tool;
        // Starts disabled; enabled state is computed on demand by isEnabled from the current
        // selection.
        setEnabled(false);
    }

    public void actionPerformed(final ActionEvent evt) {
        try {
            final Action action = myTool.getController().getCopyAction();
            // Keeps the id and command of the incoming event but uses the table as source, since
            // the click comes from the toolbar.
            ActionEvent event = new ActionEvent(myTool.getTable(), evt.getID(), evt.getActionCommand());
            action.actionPerformed(event); 
        } catch (Exception e) {
            ErrorManager mgr = ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt"); //NOI18N
            mgr.notify(e);
        }
    }
    
    public void dispose() {
        myTool = null;
    }
    
    public boolean isEnabled() {
        if (SwingUtilities.isEventDispatchThread()) {
            return myTool.getTable().getSelectedEntities().size() > 0;
        } else {
            // One-element array so the event-thread Runnable can write a result this thread then
            // reads.
            final boolean isEnabled[] = new boolean[1];
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        synchronized (isEnabled) {
                            // Re-enters isEnabled on the event thread, where the first branch
                            // reads the selection directly.
                            isEnabled[0] = CopyAction.this.isEnabled();
                        }
                    }
                });
            } catch (InterruptedException e) {
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.INFORMATIONAL, e); 
            } catch (InvocationTargetException e) {
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.EXCEPTION, e.getCause()); 
            }
            // If the wait was interrupted or the check threw, the slot is still at its default and
            // this returns false.
            synchronized (isEnabled) {
                return isEnabled[0];
            }
        }        
    }

    public void setMoList(final MoList moList) {
        myTool = moList;
    }
}
