/*
 * Split button whose popup lists the entries of its MoListComboBoxModel. Choosing an item selects
 * that entry in the model and runs the button's action. getPopupMenu reuses one JPopupMenu and
 * rebuilds its items from the model on every call. removeElement rebuilds the menu, then removes
 * the first item whose working set matches the given entry and drops that entry from the model.
 */
package com.nokia.oss.tpftpt.tptmol.toolbar;

import com.jalsalor.widgets.buttons.MenuButton;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class RefreshButton extends MenuButton {

    private static final long serialVersionUID = 1L;

    private JPopupMenu popupMenu;

    public RefreshButton() {
        super();
        setFocusable(true);
    }

    /**
     * The text is read from the entry on each call, so labels set later by a rebuild appear
     * without recreating the item; a null entry shows an empty string.
     */
    private static class DomainEntityMenuItem extends JMenuItem {

        private static final long serialVersionUID = 1L;

        private MoListComboBoxModel.ModelEntry entity;

        public DomainEntityMenuItem(final MoListComboBoxModel.ModelEntry entity) {
            super();

            this.entity = entity;
        }

        public String getText() {
            if (entity == null) {
                return "";

            }
            return entity.getDisplayName();
        }

        public MoListComboBoxModel.ModelEntry getEntity() {
            return entity;
        }
    }

    /**
     * Created lazily with this button as invoker, and emptied and refilled from the model's
     * current entries each time it is requested.
     */
    public JPopupMenu getPopupMenu() {
        if (popupMenu == null) {
            popupMenu = new JPopupMenu();
            popupMenu.setInvoker(this);
        }

        popupMenu.removeAll();

        final MoListComboBoxModel model = (MoListComboBoxModel) getModel();
        addEntries(model.getEntries());

        return popupMenu;
    }

    /**
     * The menu is rebuilt first, so the search runs over items for the current entries; only the
     * first match is removed.
     */
    public void removeElement(MoListComboBoxModel.ModelEntry selectedEntity) {

        final JPopupMenu menu = getPopupMenu();

        final Component[] menuItems = menu.getComponents();
        for (Component component : menuItems) {
            final DomainEntityMenuItem menuItem = (DomainEntityMenuItem) component;
            if (menuItem.getEntity().getWorkingSet().equals(
                    selectedEntity.getWorkingSet())) {
                menu.remove(menuItem);
                final MoListComboBoxModel model = (MoListComboBoxModel) getModel();
                model.removeElement(selectedEntity);
                break;
            }

        }

    }

    private void add(final DomainEntityMenuItem menuItem) {
        menuItem.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                final MoListComboBoxModel model = (MoListComboBoxModel) getModel();
                model.setSelectedItem(menuItem.getEntity());
                // The action runs with a null event; RefreshAction.actionPerformed reads only the
                // model's selection.
                getAction().actionPerformed(null);
            }
        });

        // addEntries is called only from getPopupMenu after the menu exists, so items built there
        // are always added.
        if (popupMenu != null) {
            popupMenu.add(menuItem);
        }
    }

    private void addEntries(final List<MoListComboBoxModel.ModelEntry> entities) {
        for (final MoListComboBoxModel.ModelEntry modelEntry : entities) {
            add(new DomainEntityMenuItem(modelEntry));
        }
    }

}
