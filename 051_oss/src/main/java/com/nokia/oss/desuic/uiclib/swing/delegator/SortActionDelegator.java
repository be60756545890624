package com.nokia.oss.desuic.uiclib.swing.delegator;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JMenuItem;
import javax.swing.JTable;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

/**
 * This class serves as a delegator of sort system actions (like Ascending Sort, Descending Sort).
 *
 * The action is forwarded to the action registered under the action key in the action map of
 * the focused table, or of the table which invoked the popup menu the action was chosen from.
 */
public abstract class SortActionDelegator extends CallableSystemAction {

    /**
     * derived class has to provide appropriate action key to execute appropriate functionality the system Actions framework.
     * @return Action key
     */
    abstract protected String getActionKey();

    /**
     * derived class has to provide corresponding Display name.
     * @return display name
     */
    abstract public String getName();

    /**
     * Forwards the event to the matching action of the target table.
     * @param evt ActionEvent
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        // The keyboard focus owner is the default target. It may be null or not a table, and then
        // nothing happens.
        Object obj = getFocusedOwner();
        Object SrcObj = evt.getSource();
        // A menu item source means the choice came from a popup menu, where the focus owner need
        // not be the table. The target is then the invoking ETable found by walking up the menus.
        if (SrcObj instanceof JMenuItem) {
            //for the explicit filter menu usage case
            obj = TableSortUtil.traverseToEtable(evt);
        }
        if (obj instanceof JTable) {
            JTable table = (JTable) obj;
            Action action = getActionFromActionMap(table);
            if (action != null) {
                // Nothing is forwarded when the table has no action bound under this key.
                ActionEvent preparedActionEvent = prepareActionEvent(evt,
                        table);
                action.actionPerformed(preparedActionEvent);
            }
        }
    }

    ActionEvent prepareActionEvent(ActionEvent evt, JTable table) {
        // The forwarded event has the table as its source and the action key as its command. The
        // bound action therefore sees its table, not the menu item.
        return new ActionEvent(table, evt.getID(),
                getActionKey());
    }

    Component getFocusedOwner() {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    }

    Action getActionFromActionMap(JTable table) {
        ActionMap actionMap = table.getActionMap();
        return actionMap.get(getActionKey());
    }

    /**
     * skeletal implementation of inherited method
     */
    @Override
    public void performAction() {
        //do not provide any implementation here.
    }

    /**
     * All sort actions share this one help context id.
     */
    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Sorting Event List in Alarm Tools");
    }
}
