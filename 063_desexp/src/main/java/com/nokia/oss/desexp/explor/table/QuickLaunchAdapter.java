/*
 * Turns an Enter key press or a double-click release on an entity table into a call to the action
 * that the subclass returns from getQuickLaunchAction. When that action is not null,
 * invokeQuickLaunchAction may rebind it to the entity in the selected row. It then builds an
 * ActionEvent whose command names the gesture and runs the action only if it is enabled. Both
 * listener paths catch any exception and report it through ErrorManager.
 */
package com.nokia.oss.desexp.explor.table;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;

import org.openide.ErrorManager;
import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

/**
 * Adapts key and mouse events to fire a specified quick launch action
 *
 */
public abstract class QuickLaunchAdapter extends MouseAdapter implements KeyListener {
    /**
     * Returns the quick launch action for the specified entity table.
     */
    protected abstract Action getQuickLaunchAction(EntityTable entityTable);

    /**
     * Invokes the quick launch action.
     *
     * @param entityTable the entity table
     * @param action the quick launch action
     * @param inputEvent the input event that launched the action
     */
    protected void invokeQuickLaunchAction(EntityTable entityTable, Action action, InputEvent inputEvent) {
        // A context-aware action is replaced by an instance bound to a lookup that holds a single
        // node for the entity in the table's selected row, so the action that runs is tied to that
        // entity.
        if (action instanceof ContextAwareAction) {
            DomainEntity entity = ((EntityTableModel) entityTable.getModel()).getEntity(entityTable.getSelectedRow());
            Lookup lookup = Lookups.singleton(new ServiceRegistryNode(entity));
            action = ((ContextAwareAction) action).createContextAwareInstance(lookup);
        }

        // The command string tells the action which gesture fired it: "KEY_RELEASED" for keys,
        // "DOUBLE_CLICK" for the mouse. For any other InputEvent type the event stays null.
        ActionEvent actionEvent = null;
        if (inputEvent instanceof KeyEvent) {
            actionEvent = new ActionEvent(entityTable, ActionEvent.ACTION_PERFORMED, "KEY_RELEASED");
        } else if (inputEvent instanceof MouseEvent) {
            actionEvent = new ActionEvent(entityTable, ActionEvent.ACTION_PERFORMED, "DOUBLE_CLICK");
        }
        // A disabled action is ignored without notice.
        if (action.isEnabled()) action.actionPerformed(actionEvent);
    }

    /**
     * @see KeyListener#keyPressed(KeyEvent)
     */
    public void keyPressed(KeyEvent e) {
        try {
          if (e.getKeyCode() == KeyEvent.VK_ENTER) {
              // The event source is cast to EntityTable, so this listener only works when it is
              // added to an EntityTable. On any other source the ClassCastException is caught
              // below and reported.
              EntityTable entityTable = (EntityTable) e.getSource();
              Action action = getQuickLaunchAction(entityTable);
              if (action != null) {
                  invokeQuickLaunchAction(entityTable, action, e);
              }
          }
        } catch (Exception ex) {
            // Failures from the lookup, the rebinding or the action itself are reported here and
            // are not passed on to the event thread.
            ErrorManager.getDefault().getInstance("com.nokia.oss.desexp")
                .notify(ErrorManager.EXCEPTION, ex);
        }
    }

    /**
     * @see KeyListener#keyReleased(KeyEvent)
     */
    public void keyReleased(KeyEvent event) {
    }

    /**
     * @see KeyListener#keyTyped(KeyEvent)
     */
    public void keyTyped(KeyEvent e) {
    }

    /**
     * @see MouseListener#mousePressed(MouseEvent)
     */
    public void mousePressed(MouseEvent event) {
    }

    /**
     * @see MouseListener#mouseReleased(MouseEvent)
     */
    public void mouseReleased(MouseEvent event) {
      try {
        // Only a click count of exactly 2 fires. A third click in the same burst has count 3 and
        // does nothing.
        if (event.getClickCount() == 2) {
            EntityTable entityTable = (EntityTable) event.getSource();
            Action action = getQuickLaunchAction(entityTable);
            if (action != null) {
                invokeQuickLaunchAction(entityTable, action, event);
            }
        }
      } catch (Exception e) {
          ErrorManager.getDefault().getInstance("com.nokia.oss.desexp")
             .notify(ErrorManager.EXCEPTION, e);
      }
    }

    /**
     * @see MouseListener#mouseClicked(MouseEvent)
     */
    public void mouseClicked(MouseEvent event) {
    }
}
