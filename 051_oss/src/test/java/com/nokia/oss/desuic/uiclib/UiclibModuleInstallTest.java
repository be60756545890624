/*
 * Checks that the module's restored step makes TableColumnSelectorAdapter ETable's default column
 * selector and puts a check box icon in UIManager.
 */
package com.nokia.oss.desuic.uiclib;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.Icon;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.netbeans.swing.etable.ETable;

import com.nokia.oss.desuic.uiclib.tablecolumnselector.TableColumnSelectorAdapter;

class UiclibModuleInstallTest {
    @Test
    void restoredInstallsColumnSelectorAndLookAndFeelIcons() {
        new UiclibModuleInstall().restored();

        assertTrue(ETable.getDefaultColumnSelector() instanceof TableColumnSelectorAdapter);
        // UIManager.get returns Object, hence the cast; the width check rules out an empty icon.
        Icon checkBox = (Icon) UIManager.get("CheckBox.icon");
        assertNotNull(checkBox);
        assertTrue(checkBox.getIconWidth() > 0);
    }
}
