/*
 * Looks up the acknowledge entry in the layer and checks its class and name. It then runs a
 * subclass of the action with every dialog answered No, and verifies that one confirmation was
 * shown and that no alarm operation request was created.
 */
package com.nokia.oss.monfmt.fmtopt.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.interfaces.cmui.ApplicationLaunchAction;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import org.junit.jupiter.api.Test;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.filesystems.FileUtil;
import org.openide.nodes.Node;

/**
 * The "Acknowledge Alarms of Object" entry of the managed objects' menu, as the layer registers it:
 * the launch type resolves to this part's action, which asks for confirmation before it acts.
 */
class AckAlarmsForMOActionTest {

    /** Answers every dialog with the option set before; keeps what it was shown. */
    public static class AnsweringDialogs extends DialogDisplayer {
        /**
         * Static, so it is shared by every instance and by every test; each test sets it before
         * acting.
         */
        static Object answer = NotifyDescriptor.NO_OPTION;
        static final List<NotifyDescriptor> SHOWN = new ArrayList<NotifyDescriptor>();

        @Override
        public Object notify(NotifyDescriptor descriptor) {
            SHOWN.add(descriptor);
            return answer;
        }

        @Override
        public java.awt.Dialog createDialog(org.openide.DialogDescriptor descriptor) {
            // Any attempt to open a custom dialog fails the test, so only notify-style questions
            // are allowed.
            throw new UnsupportedOperationException();
        }
    }

    @Test
    void acknowledgeOfAnObjectAsksFirstAndPostsNothingWhenDeclined() {
        Action entry = ApplicationLaunchAction.getInstance(
                FileUtil.getConfigFile("ExtensibleNode/Actions/CM/AckAlarmsForObject.instance"));
        assertEquals(AckAlarmsForMOAction.class, entry.getClass());
        assertEquals("Acknowledge Alarms of Object", entry.getValue(Action.NAME));


        AnsweringDialogs.SHOWN.clear();
        AnsweringDialogs.answer = NotifyDescriptor.NO_OPTION;
        // A one-element array so that the anonymous subclass can record the call.
        boolean[] posted = new boolean[1];
        AckAlarmsForMOAction declined = new AckAlarmsForMOAction() {
            @Override
            protected com.nokia.oss.monfmt.fmtopt.actions.util.AlarmOperationRequest createNewAlarmOperationRequest(
                    Node[] nodes, String operation) {
                // Set before delegating, so any request creation is recorded even if super then
                // fails.
                posted[0] = true;
                return super.createNewAlarmOperationRequest(nodes, operation);
            }
        };
        // An empty selection is enough: declining must stop the action before it builds a request.
        declined.performAction(new Node[0]);
        assertFalse(posted[0]);
        // Exactly one question is expected, so a second prompt would fail here.
        assertEquals(1, AnsweringDialogs.SHOWN.size());
        NotifyDescriptor asked = AnsweringDialogs.SHOWN.get(0);
        assertEquals("Acknowledge Alarms", asked.getTitle());
        assertTrue(asked.getMessage().toString().startsWith("Acknowledge all alarms of the selected object"));
    }
}
