/*
 * Checks that a relationship menu action leaves out the actions its hide list names. The anonymous
 * subclass supplies three fixed actions and builds a popup from whatever actions it is given. The
 * presenter's item count therefore shows which actions survived the filtering.
 */
package com.nokia.oss.desser.serreg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

import org.junit.jupiter.api.Test;

/**
 * A relationship submenu (e.g. the alarm popup's Alarming Object) leaves out the related nodes'
 * entries that its hideMenu names, by their display names from the bundle.
 */
class RelationshipMenuActionTest {

    @Test
    void hiddenMenusAreLeftOutOfTheSubmenu() {
        // The hide list names Properties, New and Notes; of the three supplied actions only
        // Acknowledge Alarms is outside it, and New is not supplied at all.
        RelationshipMenuAction action = new RelationshipMenuAction("Alarming Object", "MONFMC_AlarmSenderRelationship",
            new String[] { "Properties", "New", "Notes" }) {
            @Override
            Action[] getActions(ServiceRegistryNode[] relatedNodes) {
                return new Action[] { named("Properties"), named("Notes"), named("Acknowledge Alarms") };
            }

            @Override
            JPopupMenu getSubMenus(ServiceRegistryNode[] relatedNodes, Action[] actions) {
                JPopupMenu menu = new JPopupMenu();
                for (Action a : actions) {
                    menu.add(a);
                }
                return menu;
            }
        };

        // An empty node array is enough because the overridden getActions ignores its argument.
        action.constructPopupMenu(new ServiceRegistryNode[0]);

        JMenu menu = (JMenu) action.getPopupPresenter();
        // Count and text are joined into one string so that a single assertion reports both on
        // failure.
        assertEquals("1: Acknowledge Alarms", menu.getItemCount() + ": " + menu.getItem(0).getText());
    }

    private static Action named(String name) {
        return new AbstractAction(name) {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        };
    }
}
