/*
 * Deletes the activated nodes of one TopComponent after a Yes/No confirmation, destroying each
 * node in turn and reporting any IOException without stopping. The window is held only weakly, and
 * a listener on its activatedNodes property recomputes the enabled state whenever the selection
 * changes. setTopComponent moves that listener from the previous window to the new one. isEnabled
 * rereads the selection on every call, so the stored flag matters only for property-change
 * notifications.
 */
package com.nokia.oss.desser.serreg.actions;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.lang.ref.WeakReference;

import javax.swing.AbstractAction;

import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;
import org.openide.util.WeakListeners;
import org.openide.windows.TopComponent;

/**
 * Удаляет все активные узлы текущего окна из родительского узла.
 * Выводит диалог с подтверждением удаления.
 */
public class DeleteActiveNodesAction extends AbstractAction 
{ 

  private static final String ACTIVATED_NODES_PROPERTY = "activatedNodes";

  private static final long serialVersionUID = 8420193341794907486L;

  /**
   * Kept in a field because the registered WeakListeners wrapper refers to it only weakly; without
   * this strong reference the listener could be collected and updates would stop.
   */
  private transient PropertyChangeListener myListener;

  private WeakReference myToolHandle = new WeakReference(null);

  public DeleteActiveNodesAction(TopComponent tool)
  {
    setTopComponent(tool);
    // Starts disabled; the listener updates the stored flag on the first activatedNodes change.
    setEnabled(false);
  }

  public void actionPerformed(ActionEvent event)
  {
    TopComponent tool = (TopComponent)myToolHandle.get();
    if (tool != null) {
      Node[] selection = tool.getActivatedNodes();
      if (selection == null || selection.length == 0) { return; }
      if ( doConfirm(selection) ) {
        doDestroy(selection);
      }
    }
  }

  public boolean isEnabled()
  {
    TopComponent tool = (TopComponent)myToolHandle.get();
    if (tool == null) { return false; }
    Node[] selection = tool.getActivatedNodes();
    if (selection == null || selection.length == 0) { return false; }
    boolean canDelete = true;
    // Every node must allow destruction; once one refuses, && stops calling canDestroy for the
    // rest. A collected window or empty selection gives false.
    for (int i = 0; i < selection.length; ++i) {
      canDelete = canDelete && selection[i].canDestroy();
    }
    return canDelete;
  }

  public void setTopComponent(TopComponent tool)
  {
    TopComponent oldTool = (TopComponent)myToolHandle.get();
    if (oldTool != null && myListener != null) {
      oldTool.removePropertyChangeListener(ACTIVATED_NODES_PROPERTY, myListener);
      myListener = null;
    }
    myToolHandle = new WeakReference(tool);
    if (tool != null) {
      myListener = new ActivatedNodesListener();
      tool.addPropertyChangeListener(ACTIVATED_NODES_PROPERTY, 
                                     WeakListeners.propertyChange(myListener, tool));
    }
  }

  private boolean doConfirm(Node[] sel)
  {
    String message;
    String title;
    if (sel.length == 1) {
      message = NbBundle.getMessage
        (DeleteActiveNodesAction.class, 
         "DeleteActiveNodesAction.ConfirmDeleteObject", 
         sel[0].getDisplayName());
      title = NbBundle.getMessage
        (DeleteActiveNodesAction.class, "DeleteActiveNodesAction.ConfirmDeleteObjectTitle");
    } else {
      message = NbBundle.getMessage
        (DeleteActiveNodesAction.class, 
         "DeleteActiveNodesAction.ConfirmDeleteObjects", new Integer(sel.length));
      title = NbBundle.getMessage
        (DeleteActiveNodesAction.class, "DeleteActiveNodesAction.ConfirmDeleteObjectsTitle");
    }

    NotifyDescriptor desc = new NotifyDescriptor.Confirmation
      (message, title, NotifyDescriptor.YES_NO_OPTION);

    // Any answer other than YES_OPTION, including closing the dialog, counts as a refusal.
    return NotifyDescriptor.YES_OPTION.equals(getDialogDisplayer().notify(desc));

  }

  /** Perform the delete. */
  private void doDestroy(Node[] sel)
  {
    for (int i = 0; i < sel.length; i++) {
      try {
        sel[i].destroy();
      } catch (IOException e) {
        ErrorManager.getDefault().getInstance("com.nokia.oss.desser").notify(e);
      }
    }
  }

  /**
   * Protected so a subclass can supply its own displayer instead of the global default.
   */
  protected DialogDisplayer getDialogDisplayer()
  {
    return DialogDisplayer.getDefault();
  }

  private class ActivatedNodesListener implements PropertyChangeListener 
  {

    public void propertyChange(PropertyChangeEvent evt)
    {
      // AbstractAction.setEnabled fires an enabled property change only when the value differs
      // from the stored one, so menu items and buttons learn of the new state.
      setEnabled(isEnabled());
    }

  }

}
