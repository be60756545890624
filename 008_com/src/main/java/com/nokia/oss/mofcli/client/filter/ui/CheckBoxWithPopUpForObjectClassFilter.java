/*
 * Builds a tristate checkbox for a class-filter cell that carries a popup menu and an item
 * listener, all bound to the outline and controller given at construction. The constructor only
 * stores those two references. createTristateCheckBox builds a separate TristateCheckBox around a
 * new menu and attaches the listener, so the instance returned is not this object.
 */
package com.nokia.oss.mofcli.client.filter.ui;

import com.nokia.oss.mofcli.client.filter.actions.ClassNodeSelectionListener;
import com.nokia.oss.mofcli.client.filter.actions.DeselectObjectAndChildClassAction;
import com.nokia.oss.mofcli.client.filter.actions.DeselectObjectClassAction;
import com.nokia.oss.mofcli.client.filter.actions.SelectObjectAndChildClassAction;
import com.nokia.oss.mofcli.client.filter.actions.SelectObjectClassAction;
import com.nokia.oss.mofcli.client.filter.controller.ClassFilterController;
import com.jalsalor.widgets.tristatecheckbox.TristateCheckBox;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

public class CheckBoxWithPopUpForObjectClassFilter extends TristateCheckBox {
    private static final long serialVersionUID = 1L;

    /**
     * Shared with every action and listener built here, so all menu items and the listener act on
     * the same controller and outline.
     */
    private ClassFilterController controller;
    private ClassListOutline classNodesOutline;

    public CheckBoxWithPopUpForObjectClassFilter(ClassListOutline classNodesOutline, ClassFilterController controller) {
        super();
        this.classNodesOutline = classNodesOutline;
        this.controller = controller;
    }

    /**
     * Each call builds a fresh menu, actions and listener, so boxes from separate calls share no
     * menu items or listeners.
     */
    public TristateCheckBox createTristateCheckBox() {
        JPopupMenu popupMenu = createPopupMenu();
        TristateCheckBox classTristateCheckBox = new TristateCheckBox(popupMenu);
        addNodeSelectionListener(classTristateCheckBox);
        return classTristateCheckBox;
    }

    /**
     * The two items for the class alone come first, then a separator, then the two that also cover
     * child classes.
     */
    protected JPopupMenu createPopupMenu() {
        JPopupMenu menu = new JPopupMenu();

        JMenuItem selectClassMenuItem = new JMenuItem(new SelectObjectClassAction(classNodesOutline, controller));
        JMenuItem deselectClassMenuItem = new JMenuItem(new DeselectObjectClassAction(classNodesOutline, controller));
        JMenuItem selectChildClassMenuItem = new JMenuItem(new SelectObjectAndChildClassAction(classNodesOutline, controller));
        JMenuItem deselectChildClassMenuItem = new JMenuItem(new DeselectObjectAndChildClassAction(classNodesOutline, controller));

        menu.add(selectClassMenuItem);
        menu.add(deselectClassMenuItem);
        menu.add(new JSeparator());
        menu.add(selectChildClassMenuItem);
        menu.add(deselectChildClassMenuItem);

        return menu;
    }

    /**
     * The listener is added to the box passed in, so item changes on this instance itself are not
     * observed.
     */
    private void addNodeSelectionListener(TristateCheckBox classTristateCheckBox) {
        classTristateCheckBox.addItemListener(new ClassNodeSelectionListener(classNodesOutline, controller));
    }
}
