package com.nokia.oss.mofcli.client.filter.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.mofcli.client.filter.model.ReleaseIndependentNode;

import java.util.Enumeration;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/**
 * Select Class and Child Classes in the object class filter.
 */
class ClassFilterControllerTest {

    private static ReleaseIndependentNode node(String classId, ReleaseIndependentNode... kids) {
        ReleaseIndependentNode node = new ReleaseIndependentNode() {
            {
                children = new Vector<>();
            }
        };
        node.setUserObject(classId);
        for (ReleaseIndependentNode kid : kids) {
            node.add(kid);
        }
        return node;
    }

    /** A class under two branches is no cycle: the whole subtree is selected. */
    @Test
    void aClassUnderTwoBranchesIsSelectedInBoth() {
        ClassFilterController controller = new ClassFilterController(false);
        ReleaseIndependentNode plmn = node("PLMN", node("MRBTS", node("LNCEL")), node("SBTS", node("LNCEL")));

        controller.addNodesAndItsChildren(plmn);

        assertEquals(5, controller.getObjectClassListModel().getSize());
    }

    /** Deselect Class and Child Classes: the same subtree, selected node by node, is deselected whole. */
    @Test
    void aClassUnderTwoBranchesIsDeselectedInBoth() {
        ClassFilterController controller = new ClassFilterController(false);
        ReleaseIndependentNode plmn = node("PLMN", node("MRBTS", node("LNCEL")), node("SBTS", node("LNCEL")));
        for (Enumeration<?> nodes = plmn.preorderEnumeration(); nodes.hasMoreElements();) {
            controller.setNodeAsSelected((ReleaseIndependentNode) nodes.nextElement());
        }

        controller.removeNodesAndItsChildren(plmn);

        assertEquals(0, controller.getObjectClassListModel().getSize());
    }
}
