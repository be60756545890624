/*
 * Builds the tristate check box used on class-filter tree rows and wires it to the filter. The box
 * gets a popup menu of four select/deselect actions, keyboard shortcuts that open that menu, extra
 * state icons, and an item listener that reports toggles. All the actions and the listener share
 * the same outline and controller passed to the constructor. createTristateCheckBox creates the
 * menu before the key bindings, because the key action reads the menu back from the box when the
 * key is pressed.
 */
package com.nokia.oss.mofcli.client.filter.ui;

import com.nokia.oss.mofcli.client.filter.actions.ClassNodeSelectionListener;
import com.nokia.oss.mofcli.client.filter.actions.DeselectObjectAndChildClassAction;
import com.nokia.oss.mofcli.client.filter.actions.DeselectObjectClassAction;
import com.nokia.oss.mofcli.client.filter.actions.SelectObjectAndChildClassAction;
import com.nokia.oss.mofcli.client.filter.actions.SelectObjectClassAction;
import com.nokia.oss.mofcli.client.filter.controller.ClassFilterController;
import com.jalsalor.widgets.tristatecheckbox.TristateCheckBox;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

public class TristateCheckBoxWithPopupMenu {
    private static final String   CONTEXT_MENU     = "contextmenu"; //$NON-NLS-1$
    private ClassFilterController controller;
    private ClassListOutline      outline;

    public TristateCheckBoxWithPopupMenu(ClassListOutline outline, ClassFilterController controller) {
        this.outline = outline;
        this.controller = controller;
    }

    /**
     * The popup goes into the box's constructor first, so getPopupMenu in the key action finds it.
     * The box is made non-focusable, but the key bindings still fire because they are registered
     * for the whole focused window rather than for the box.
     */
    public TristateCheckBox createTristateCheckBox() {
        JPopupMenu popupMenu = createPopupMenu();
        TristateCheckBox tristateCheckBox = new TristateCheckBox(popupMenu);
        addContextMenuKeySupport(tristateCheckBox);
        tristateCheckBox.setFocusable(false);
        initIcons(tristateCheckBox);
        addNodeSelectionListener(tristateCheckBox);
        return tristateCheckBox;

    }

    /**
     * Both the Context Menu key and Shift+F10 map to one action name, and so to one action. The
     * menu is shown at half the box's width plus 7 and half its height plus 4; for a 16x16 box
     * that is (15, 12), just right of and below the centre.
     */
    private void addContextMenuKeySupport(final TristateCheckBox tristateCheckBox) {
        InputMap inputMap = tristateCheckBox.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionMap actionMap = tristateCheckBox.getActionMap();
        Action contextMenuAction = new AbstractAction() {
            private static final long serialVersionUID = 1L;
            public void actionPerformed(ActionEvent e) {
                JPopupMenu popupMenu = tristateCheckBox.getPopupMenu();
                // show a bit to the right and below check box
                popupMenu.show(tristateCheckBox, tristateCheckBox.getWidth() / 2 + 7, tristateCheckBox.getHeight() / 2+4);
            }
        };
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0), CONTEXT_MENU);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.SHIFT_DOWN_MASK), CONTEXT_MENU);
        actionMap.put(CONTEXT_MENU, contextMenuAction);
    }

    /**
     * The menu lists the class-only pair, then a separator, then the class-and-children pair. It
     * is protected so a subclass can supply its own menu, which createTristateCheckBox passes into
     * the box.
     */
    protected JPopupMenu createPopupMenu() {
        JPopupMenu popupMenu = new JPopupMenu();
        JMenuItem selectClassMenuItem = new JMenuItem(new SelectObjectClassAction(outline, controller));
        JMenuItem deselectClassMenuItem = new JMenuItem(new DeselectObjectClassAction(outline, controller));

        JMenuItem selectChildClassMenuItem = new JMenuItem(new SelectObjectAndChildClassAction(outline, controller));
        JMenuItem deselectChildClassMenuItem = new JMenuItem(new DeselectObjectAndChildClassAction(outline, controller));

        popupMenu.add(selectClassMenuItem);
        popupMenu.add(deselectClassMenuItem);
        popupMenu.add(new JSeparator());
        popupMenu.add(selectChildClassMenuItem);
        popupMenu.add(deselectChildClassMenuItem);
        return popupMenu;
    }

    /**
     * Changes to the check state reach the outline and controller through this listener.
     */
    private void addNodeSelectionListener(TristateCheckBox tristateCheckBox) {
        tristateCheckBox.addItemListener(new ClassNodeSelectionListener(outline, controller));
    }

    /**
     * Only the pending, disabled-pending, rollover-pending and rollover-selected icons are
     * replaced; every other state keeps the widget's own icon.
     */
    private void initIcons(TristateCheckBox tristateCheckBox) {
        tristateCheckBox.setPendingIcon(TristateCheckBoxIconFactory.getPendingIcon());
        tristateCheckBox.setDisabledPendingIcon(TristateCheckBoxIconFactory.getDisabledPendingIcon());
        tristateCheckBox.setRolloverPendingIcon(TristateCheckBoxIconFactory.getRolloverPendingIcon());
        tristateCheckBox.setRolloverSelectedIcon(TristateCheckBoxIconFactory.getRolloverSelectedIcon());
    }

  
}
