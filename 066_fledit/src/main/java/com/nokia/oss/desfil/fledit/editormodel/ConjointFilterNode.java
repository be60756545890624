/*
 * Models a ConjointFilter as a node of the filter editor tree, supplying its popup menu and its
 * view. addItemsToPopup adds, in order, the add and remove pattern items, a separator,
 * collapse-all and expand-all items, the attribute entries and finally the superclass's items.
 * Each own item carries a help ID. The view is built once and cached in myGui. Actions, menu
 * items, separators and the view are each built through small overridable methods.
 */
package com.nokia.oss.desfil.fledit.editormodel;

import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.actions.AddFilterToCompositeIndexAction;
import com.nokia.oss.desfil.fledit.actions.CollapseAllAction;
import com.nokia.oss.desfil.fledit.actions.ExpandAllAction;
import com.nokia.oss.desfil.fledit.actions.RemoveFilterFromCompositeAction;
import com.nokia.oss.desfil.fledit.editor.AttributesMenu;
import com.nokia.oss.desfil.fledit.editor.ConjointView;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView;
import com.nokia.oss.desfil.fledit.util.AuthorizationUtil;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * An editor tree node for ConjointFilters, i.e. an editor model of the <b>and</b> operation of filter patterns.
 */
public class ConjointFilterNode extends CompositeFilterNode {
    /**
     * Help IDs that addHelpToMenu stores on the matching popup items.
     */
    protected static final String COLLAPSE_ALL_PATTERNS_HELP = "mondtools,Collapse All Patterns Help";
    protected static final String EXPAND_ALL_PATTERNS_HELP = "mondtools,Expand All Patterns Help";
    protected static final String REMOVING_FILTER_PATTERN_HELP = "mondtools,Removing Filter Pattern Help";
    protected static final String ADDING_FILTER_PATTERN_HELP = "mondtools,Adding Filter Pattern Help";

    /**
     * Null until the first getEditorTreeNodeView call, then reused for every later call.
     */
    private ConjointView myGui = null;

    public ConjointFilterNode(DomainEntityType type, ConjointFilter filter, CompositeFilterNode parent, boolean displayFlag) {
        super(type, filter, parent, displayFlag);
    }

    public ConjointFilterNode(DomainEntityType type, ConjointFilter filter, CompositeFilterNode parent) {
        super(type, filter, parent);
    }

    public void addItemsToPopup(javax.swing.JPopupMenu menu) {

        // The add action gets a fresh empty ConjointFilter, this node's filter and the parent
        // composite node, so a new pattern joins the parent's composite next to this one.
        Action actionAdd = new AddFilterToCompositeIndexAction(
                Messages.getString("ConjointFilterNode.add"),
                new ConjointFilter(), getFilter(),
                getCompositeFilterNodeParent());

        Action actionRemove = new RemoveFilterFromCompositeAction(
                Messages.getString("ConjointFilterNode.remove"),
                this);

        // When checkTopComponent returns true, both edit items still appear but are disabled;
        // collapse and expand stay enabled.
        if (AuthorizationUtil.checkTopComponent()) {
            actionAdd.setEnabled(false);
            actionRemove.setEnabled(false);
        }

        JMenuItem addPattern = createNewJmenuItem(actionAdd);
        menu.add(addHelpToMenu(addPattern, ADDING_FILTER_PATTERN_HELP));

        JMenuItem removePattern = createNewJmenuItem(actionRemove);
        menu.add(addHelpToMenu(removePattern, REMOVING_FILTER_PATTERN_HELP));


        // Separates the edit items from the collapse and expand items.
        menu.add(createPopupSeparator());
        JMenuItem collapseAll = createNewJmenuItem(createCollapseAction());
        menu.add(addHelpToMenu(collapseAll, COLLAPSE_ALL_PATTERNS_HELP));

        JMenuItem expandAll = createNewJmenuItem(createExpandAction());
        menu.add(addHelpToMenu(expandAll, EXPAND_ALL_PATTERNS_HELP));


        // Attribute entries follow collapse and expand, and the superclass's items are added last,
        // so they end the menu.
        addAttributesToMenuEntries(menu);

        super.addItemsToPopup(menu);
    }

    /**
     * Collapse acts on the parent composite node, not on this node.
     */
    protected CollapseAllAction createCollapseAction() {
        return new CollapseAllAction(
                Messages.getString("ConjointFilterNode.collapse"),
                getCompositeFilterNodeParent());
    }

    /**
     * Expand likewise acts on the parent composite node.
     */
    protected ExpandAllAction createExpandAction() {
        return new ExpandAllAction(
                Messages.getString("ConjointFilterNode.expand"),
                getCompositeFilterNodeParent());
    }

    protected JPopupMenu.Separator createPopupSeparator() {
        return new javax.swing.JPopupMenu.Separator();
    }

    protected JMenuItem createNewJmenuItem(Action actionAdd) {
        return new JMenuItem(actionAdd);
    }

    /**
     * This method places the attributes list menu onto the popup menu
     *
     * @param menu the menu to add to.
     */
    protected void addAttributesToMenuEntries(javax.swing.JPopupMenu menu) {
        AttributesMenu.addAttributesMenuEntries(menu, getType(), this);
    }

    /**
     * Stores the ID under the "HelpID" client property and returns the same item, so the result
     * can go straight into menu.add.
     */
    protected JMenuItem addHelpToMenu(JMenuItem item, String content) {
        item.putClientProperty("HelpID", content);
        return item;
    }

    public EditorTreeNodeView getEditorTreeNodeView() {
        // On first use the view is linked to this node and opened; later calls skip this block, so
        // a view the user closed is not reopened.
        if (myGui == null) {
            ConjointView gui = createConjointView();
            gui.setEditorTreeNode(this);
            gui.getHideableController().setOpen(true);
            myGui = gui;
        }
        return myGui;
    }

    /**
     * Builds the view for this node's domain entity type.
     */
    ConjointView createConjointView() {
        return new ConjointView(getType());
    }
}
