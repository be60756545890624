package com.nokia.oss.mofcli.clirel.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.mofcli.clirel.ChangeVersionConstants;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.openide.DialogDescriptor;

class ChangeVersionPanelTest {

    /** The releases of the object's class as the metadata service would give them. */
    private ChangeVersionPanel panelWithReleases(String... releases) throws Exception {
        ChangeVersionPanel panel = new ChangeVersionPanel() {
            @Override
            Set<String> getRelease(ClassDef moClassDef) {
                return new LinkedHashSet<String>(Arrays.asList(releases));
            }
        };
        panel.initializeReleases(null);
        panel.buildUI();
        return panel;
    }

    /**
     * The new version is picked from the sorted releases (OK enabled) or, with Other, typed in:
     * OK then waits for the typed text and the typed text is the version.
     */
    @Test
    void versionIsPickedOrTypedUnderOther() throws Exception {
        ChangeVersionPanel panel = panelWithReleases("R9", "R10");
        ChangeVersionDialog dialog = new ChangeVersionDialog();
        DialogDescriptor descriptor = new DialogDescriptor(panel, "Change Version");
        panel.setDialogDescriptor(descriptor);

        // not set, the releases in String order, Other
        assertEquals(4, panel.getComboBox().getItemCount());
        assertEquals("R10", panel.getComboBox().getItemAt(1));
        assertEquals(ChangeVersionConstants.OTHER, panel.getComboBox().getItemAt(3));

        panel.getComboBox().setSelectedItem("R9");
        assertTrue(descriptor.isValid());
        assertEquals("R9", panel.getVersion());

        panel.getComboBox().setSelectedItem(ChangeVersionConstants.OTHER);
        assertFalse(descriptor.isValid());
        assertEquals("", panel.getVersion());
        assertTrue(panel.isAncestorOf(panel.getOtherVersionTxtFld()));

        // the dialog's validation listener enables OK once a version is typed
        Field field = ChangeVersionDialog.class.getDeclaredField("dialogDescriptor");
        field.setAccessible(true);
        field.set(dialog, descriptor);
        panel.getOtherVersionTxtFld().addValidationListener(dialog.getValidationListener(panel));
        panel.getOtherVersionTxtFld().setText("R11");
        assertTrue(descriptor.isValid());
        assertEquals("R11", panel.getVersion());

        panel.getComboBox().setSelectedItem(panel.getComboBox().getItemAt(0));
        assertFalse(descriptor.isValid());
        assertFalse(panel.isAncestorOf(panel.getOtherVersionTxtFld()));
    }
}
