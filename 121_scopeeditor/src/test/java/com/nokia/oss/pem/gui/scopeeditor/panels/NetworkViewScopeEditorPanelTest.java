/*
 * Checks that closing the save question's dialog keeps the panel model's current group and role.
 * The test marks the model changed, adds another group and role to the combo models, and runs the
 * apply action on the event dispatch thread. A Swing Timer fires on that same thread while the
 * modal question blocks it, and it sends WINDOW_CLOSING to every showing dialog.
 */
package com.nokia.oss.pem.gui.scopeeditor.panels;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.pem.gui.nodes.GroupNode;
import com.nokia.oss.pem.gui.nodes.RoleNode;

import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;

class NetworkViewScopeEditorPanelTest {

    /** With unsaved changes, a new pair is applied and the save question is closed: the table's pair stays current. */
    @Test
    void closingTheSaveQuestionKeepsTheOldPair() throws Exception {
        GroupNode group = new GroupNode(new PEMGroup("nocops", 3, false, false, false), true);
        RoleNode role = new RoleNode(new PEMRole("viewer", true), true);
        NetworkViewScopeEditorPanelModel model = new NetworkViewScopeEditorPanelModel(group, role);
        model.getGroupComboModel().addElement(new GroupNode(new PEMGroup("monitoring", 1, false, false, false), true));
        model.getRoleComboModel().addElement(new RoleNode(new PEMRole("AlarmMonitoring", true), true));
        model.setHasChanged(true);
        // Timer actions run on the event dispatch thread, and a modal dialog keeps pumping events,
        // so this fires every 100 ms while actionPerformed is blocked, until the timer is stopped.
        Timer closer = new Timer(100, e -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
                }
            }
        });
        closer.start();
        // invokeAndWait returns only after the dialog has been closed and the action has finished.
        SwingUtilities.invokeAndWait(() -> {
            NetworkViewScopeEditorPanel panel = new NetworkViewScopeEditorPanel();
            panel.setModel(model);
            panel.getJScopeTable();
            panel.getApplyGroupRoleChangeAction().actionPerformed(null);
        });
        // Stopped straight away so that no later dialog is closed.
        closer.stop();
        // assertSame requires the original objects to still be current; equal copies would fail.
        assertSame(group, model.getCurrentGroup());
        assertSame(role, model.getCurrentRole());
    }
}
