package com.nokia.oss.rulgui.ruledt.actions;

import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.rulgui.ruledt.editormodel.AlarmNodeImpl;
import com.nokia.oss.rulgui.ruledt.editormodel.AlarmsNodeImpl;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This action is invoked when you click with a mouse right button in the rule editor tree and select "delete" when you have "alarm" selected in
 * the tree.
 * 
 */
public class RemoveAlarmFromAlarmsNodeAction extends AbstractAction {

    /** Ensure that AbstractAction can be serialized. */
    private static final long serialVersionUID = 1L;
    /** Alarmnode associated with this class. */
    private AlarmNodeImpl myAlarm;
    /** Determines should the action be enabled or disabled. */
    private boolean enable;

    /**
     * Creates a new instance of RemoveAlarmFromAlarmsNodeAction
     */
    public RemoveAlarmFromAlarmsNodeAction(String name, final AlarmNodeImpl alarm, boolean isEditable) {
        super(name);
        myAlarm = alarm;
        enable = isEditable;
    }

    /**
     * Handle the action event.
     * 
     * @param e the action event
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The cast requires the alarm's parent to be an AlarmsNodeImpl.
        AlarmsNodeImpl parent = (AlarmsNodeImpl) myAlarm.getParent();
        EditorTreeNode[] siblings = parent.getChildren();
        int index = parent.getIndexOfChild(myAlarm);
        EditorTreeNode successor = null;
        // Focus moves to the previous sibling, or to the parent when the first alarm is removed.
        // For example, removing index 2 focuses siblings[1].
        if (index > 0) {
            successor = siblings[index - 1];
        } else {
            successor = parent;
        }
        // Focus moves before removal, so it lands on a component that still exists.
        successor.getEditorTreeNodeView().getJComponent().grabFocus();
        parent.remove(myAlarm);
    }

    /** Enabled only while the alarm has a parent and the action is editable.*/
    @Override
    public boolean isEnabled() {
        // A detached alarm (no parent) cannot be removed, even when it is editable.
        return myAlarm.getParent() != null && enable;
    }
}
