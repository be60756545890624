/*
 * Reacts to each completed row selection change in the tree table. It enables the active tool's
 * copy-to-clipboard action when at least one row is selected and disables it otherwise. If the
 * properties window is open under a name other than the tool's property sheet name, it closes and
 * reopens it.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 *
 * This class is a ListSelectionListener which updates the Copy action whenever
 * a row is selected in the ObjectStatusTreeTable and also updates the Property
 * Sheet tool when open.
 *
 */
public class ObjectStatusListSelectionListener implements ListSelectionListener {

    private static final String PROPERTY_TOOL_COMPONENT_NAME = "PropertiesToolTopComponent";

    @Override
    public void valueChanged(ListSelectionEvent selectionEvent) {
        // Ignores intermediate events while the selection is still changing, so the work runs once
        // per completed change.
        if (selectionEvent.getValueIsAdjusting()) {
            return;
        }
        updateCopyAction();
        TopComponent propertySheetTopComponent = getPropertyToolTopComponent();
        // The window is cycled only when it is open and its name differs from the bundle's
        // property sheet name; it is closed first, then opened again.
        if (propertySheetTopComponent.isOpened() && !propertySheetTopComponent.getName().equals(
                NbBundle.getMessage(ObjectStatusListSelectionListener.class, "ObjectStatusTool.PropertySheetToolName"))) {
            propertySheetTopComponent.close();
            propertySheetTopComponent.open();
        }
    }

    void updateCopyAction() {
        TopComponent componentActivated = getComponentActivated();
        // Acts only when the activated window is an ObjectStatusTool; a missing tree table counts
        // as no selected rows.
        if (componentActivated instanceof ObjectStatusTool) {
            final ObjectStatusTool tool = (ObjectStatusTool) componentActivated;
            boolean enabled = false;
            ObjectStatusTreeTable treeTable = tool.getTreeTable();
            if (treeTable != null && treeTable.getSelectedRowCount() > 0) {
                enabled = true;
            }

            final boolean isEnabled=enabled;
            // The enabled state is applied later on the event queue by the runnable from
            // getRunnable.
            SwingUtilities.invokeLater(getRunnable(tool, isEnabled));
        }
    }

    Runnable getRunnable(final ObjectStatusTool tool, final boolean isEnabled) {
        return new Runnable() {

            @Override
            public void run() {
                // Looks up the action by its key in the tool's action map and sets it to the
                // computed state.
                tool.getActionMap().get("copy-to-clipboard").setEnabled(isEnabled);

            }
        };
    }

    TopComponent getComponentActivated() {
        return TopComponent.getRegistry().getActivated();
    }

    protected TopComponent getPropertyToolTopComponent() {
        return WindowManager.getDefault().findTopComponent(PROPERTY_TOOL_COMPONENT_NAME);
    }
}
