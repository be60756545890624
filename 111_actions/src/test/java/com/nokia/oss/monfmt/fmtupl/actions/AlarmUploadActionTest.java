package com.nokia.oss.monfmt.fmtupl.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.interfaces.cmui.CMUIUtilityCookie;

import org.junit.jupiter.api.Test;
import org.openide.filesystems.FileUtil;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.lookup.Lookups;

/**
 * "Upload Alarms" as the layer registers it on the managed objects' menu: a selection of several
 * objects is offered the upload only where every object is integrated directly (the machine's
 * preference for indirectly integrated objects is unset here).
 */
class AlarmUploadActionTest {

    /** The integration answer of an object, as its node's utility cookie gives it. */
    private static Node object(boolean directlyIntegrated) {
        CMUIUtilityCookie cookie = new CMUIUtilityCookie() {
            public boolean isNodeDirectlyIntegrated(Node node) {
                return directlyIntegrated;
            }

            public boolean isMultipleNodeSelectionValid(Node[] nodes) {
                return true;
            }
        };
        return new AbstractNode(Children.LEAF, Lookups.singleton(cookie));
    }

    @Test
    void uploadForSeveralObjectsIsOfferedOnlyWhenAllAreIntegratedDirectly() {
        AlarmUploadAction action = FileUtil.getConfigObject(
                "ExtensibleNode/Actions/CM/com-nokia-oss-monfmt-fmtupl-actions-AlarmUploadAction.instance",
                AlarmUploadAction.class);
        assertEquals("Upload Alarms", action.getName());

        assertFalse(action.enable(new Node[] { object(true), object(false) }));
        assertTrue(action.enable(new Node[] { object(true), object(true) }));
    }
}
