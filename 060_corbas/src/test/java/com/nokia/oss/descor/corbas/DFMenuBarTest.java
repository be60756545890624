/*
 * Checks that DFMenuBar makes one check-box item for each folder under the Toolbars config folder,
 * with the folder's name as its text. Alarms has no visible attribute and comes out selected.
 * Topology has visible set to false and comes out unselected.
 */
package com.nokia.oss.descor.corbas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBoxMenuItem;

import org.junit.jupiter.api.Test;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;

class DFMenuBarTest {
    @Test
    void toolbarItemsFollowTheToolbarsFolders() throws Exception {
        FileObject toolbars = FileUtil.createFolder(FileUtil.getConfigRoot(), "Toolbars");
        toolbars.createFolder("Alarms");
        toolbars.createFolder("Topology").setAttribute("visible", Boolean.FALSE);

        List<JCheckBoxMenuItem> items = new DFMenuBar().getToolbarItems();

        // Items are keyed by their text, so two items with the same name would merge into one
        // entry and fail the size check.
        Map<String, Boolean> shown = new HashMap<String, Boolean>();
        for (JCheckBoxMenuItem item : items) {
            shown.put(item.getText(), item.isSelected());
        }
        assertEquals(2, shown.size());
        assertTrue(shown.get("Alarms"));
        assertFalse(shown.get("Topology"));
    }
}
