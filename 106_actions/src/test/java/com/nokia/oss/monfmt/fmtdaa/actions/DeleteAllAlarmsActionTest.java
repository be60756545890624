/*
 * One test resolves the layer's menu entry and performs a recording copy of the action on one
 * empty node while every dialog is answered No. The other hands a failed start to a request's
 * exception handler and reads the message it shows. The dialog displayer collects each shown
 * descriptor in a static list, which each test clears first, so index zero is that test's first
 * dialog.
 */
package com.nokia.oss.monfmt.fmtdaa.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.nokia.oss.interfaces.cmui.ApplicationLaunchAction;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.filesystems.FileUtil;
import org.openide.nodes.Node;

/**
 * "Delete Alarms of Subnetwork" as the layer registers it on the managed objects' menu: it asks
 * before it deletes, and a failed start is shown to the user in the part's own words.
 */
class DeleteAllAlarmsActionTest {

    /** Answers every dialog with No; keeps what it was shown. */
    public static class DecliningDialogs extends DialogDisplayer {
        /**
         * Static so the tests can read what the displayer instance, created outside the test, was
         * shown.
         */
        static final List<NotifyDescriptor> SHOWN = new ArrayList<NotifyDescriptor>();

        @Override
        public Object notify(NotifyDescriptor descriptor) {
            SHOWN.add(descriptor);
            // Answering No to the confirmation is what must stop the action before a request is
            // built.
            return NotifyDescriptor.NO_OPTION;
        }

        @Override
        public java.awt.Dialog createDialog(org.openide.DialogDescriptor descriptor) {
            // Only notify is expected here; a request to build a dialog fails at once.
            throw new UnsupportedOperationException();
        }
    }

    @Test
    void deletingForASubnetworkAsksFirstAndDeletesNothingWhenDeclined() {
        DeleteAllAlarmsAction entry = (DeleteAllAlarmsAction) ApplicationLaunchAction.getInstance(
                FileUtil.getConfigFile("ExtensibleNode/Actions/CM/DeleteAlarmsForSubnetwork.instance"));
        // The layer's entry must produce the subnetwork variant, and its command is copied onto
        // the test's own instance below.
        assertEquals(DeleteAllAlarmsSubNetworkAction.class, entry.getClass());
        assertEquals("deleteAlarmForSubnetWork", entry.getActionCommand());

        DecliningDialogs.SHOWN.clear();
        boolean[] posted = new boolean[1];
        // The override records that a request was built and still delegates, so a skipped
        // confirmation would go on to the real request.
        DeleteAllAlarmsSubNetworkAction action = new DeleteAllAlarmsSubNetworkAction() {
            @Override
            DeleteAllAlarmsRequest getDeleteAllAlarmsRequest(Node[] nodes, String operationName, int scope) {
                posted[0] = true;
                return super.getDeleteAllAlarmsRequest(nodes, operationName, scope);
            }
        };
        // The copied command makes the test instance act as the registered menu entry does.
        action.putValue(javax.swing.Action.ACTION_COMMAND_KEY, entry.getActionCommand());
        action.performAction(new Node[] { Node.EMPTY });

        // No request built, and the first dialog shown is the confirmation, checked by title and
        // question together.
        assertFalse(posted[0]);
        NotifyDescriptor asked = DecliningDialogs.SHOWN.get(0);
        assertEquals("Confirm Alarm Deletion: Delete all alarms of the selected objects and of the objects below them?",
                asked.getTitle() + ": " + asked.getMessage());
    }

    @Test
    void aStartThatFailsBecauseTheOperationServiceIsDownIsExplained() {
        DecliningDialogs.SHOWN.clear();
        // The exception text names startOperation and a service that is down; the handler must
        // turn it into the user message below rather than show the raw text.
        new DeleteAllAlarmsRequest(new Node[0], "Alarm Cleanup For Object", 0)
                .handleException(new Exception("startOperation: servicemx is down"));
        assertEquals("The alarms could not be deleted: the operation service is not running.",
                DecliningDialogs.SHOWN.get(0).getMessage());
    }
}
