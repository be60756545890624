package com.nokia.oss.tpftpt.tptmos.serreg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.openide.filesystems.FileUtil;

/**
 * Edit Working Set as the layer registers it: on the nodes of managed objects (the folder CM of
 * their paths), not in the root folder, whose actions every explorer node (views, filters, rules,
 * notes) offers, although only managed objects have the distinguished name that it reads.
 */
class EditWorkingSetActionTest {

    private static final String FILE = "com-nokia-oss-tpftpt-tptmos-serreg-EditWorkingSetAction.instance";

    @Test
    void editWorkingSetStandsOnManagedObjectsOnly() {
        boolean everyNode = FileUtil.getConfigFile("ExtensibleNode/Actions/" + FILE) != null;
        boolean managedObjects = FileUtil.getConfigFile("ExtensibleNode/Actions/CM/" + FILE) != null;

        assertEquals("every node: false, managed objects: true", "every node: " + everyNode + ", managed objects: " + managedObjects);
    }
}
