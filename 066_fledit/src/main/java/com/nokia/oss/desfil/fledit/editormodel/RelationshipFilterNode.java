package com.nokia.oss.desfil.fledit.editormodel;

import com.nokia.oss.desfil.flclie.filter.CompositeFilter;
import com.nokia.oss.desfil.flclie.filter.RelationshipFilter;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.actions.CollapseAllAction;
import com.nokia.oss.desfil.fledit.actions.ExpandAllAction;
import com.nokia.oss.desfil.fledit.actions.RemoveFilterFromCompositeAction;
import com.nokia.oss.desfil.fledit.editor.AttributesMenu;
import com.nokia.oss.desfil.fledit.editor.RelationshipMenu;
import com.nokia.oss.desfil.fledit.editor.RelationshipView;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipType;

import javax.swing.JPopupMenu;

/**
 * This class represents the filter node for an editor tree representing a relationship
 * filter. Specifically, it is the Filter Editor's back-end model of a relationship filter
 * that might be displayed somewhere in the tree.
 */
public class RelationshipFilterNode extends CompositeFilterNode {

    /**
     * The relationship for this RelationshipFilterNode.
     */
    private RelationshipType myRelation;

    /**
     * The view for this RelationshipFilterNode.
     */
    private RelationshipView myGui;

    /**
     * The filter associated with the relationship.
     */
    private RelationshipFilter myRelationshipFilter;

    /**
     * Constructs a RelationshipFilterNode for a given relationship type and the associated
     * editor filter.
     *
     * @param relationType the type of relationship for which this node represents
     * @param filter       the relationship filter for this node
     * @param parent       the parent node
     * @param displayFlag  the display flag passed on to the composite node
     */
    public RelationshipFilterNode(RelationshipType relationType, RelationshipFilter filter,
                                  CompositeFilterNode parent, boolean displayFlag) {
        //Pass in the target entity type, which gets used for attributes
        super(relationType.getTargetType(),
                (CompositeFilter) filter.getFilters(0), parent, displayFlag);
        // The superclass works on the first child filter, cast to CompositeFilter, so a
        // non-composite first child fails here with a ClassCastException. The wrapping
        // relationship filter is kept separately.
        myRelation = relationType;
        myRelationshipFilter = filter;
        myGui = null;
    }

    /**
     * Constructs a RelationshipFilterNode for a given relationship type and the associated
     * editor filter.
     *
     * @param relationType the type of relationship for which this node represents
     * @param filter       the relationship filter for this node
     * @param parent       the parent node
     */
    public RelationshipFilterNode(RelationshipType relationType, RelationshipFilter filter,
                                  CompositeFilterNode parent) {
        //Pass in the target entity type, which gets used for attributes
        super(relationType.getTargetType(),
                (CompositeFilter) filter.getFilters(0), parent);
        myRelation = relationType;
        myRelationshipFilter = filter;
        myGui = null;
    }

    /**
     * Add the items to display in the pop-up.
     *
     * @param menu the menu to which to add the items.
     */
    public void addItemsToPopup(javax.swing.JPopupMenu menu) {
        // Order: relationship menu, remove, separator, collapse, expand, attribute entries, then
        // the superclass entries.
        menu.add(getRelationshipMenu());
        menu.add(removeFilterFromCompositeAction());
        menu.add(getMenuSeparator());
        menu.add(collapseAllAction());
        menu.add(expandAllAction());
        addAttributesMenu(menu);
        super.addItemsToPopup(menu);
    }

    void addAttributesMenu(javax.swing.JPopupMenu menu) {
        AttributesMenu.addAttributesMenuEntries(menu, getType(), this);
    }

    JPopupMenu.Separator getMenuSeparator() {
        return new javax.swing.JPopupMenu.Separator();
    }

    /**
     * Collapse and expand act on this node itself, unlike ConjointFilterNode, which passes its
     * parent.
     */
    CollapseAllAction collapseAllAction() {
        return new CollapseAllAction(
                Messages.getString("RelationshipFilterNode.collapse"), this);
    }

    ExpandAllAction expandAllAction() {
        return new ExpandAllAction(
                Messages.getString("RelationshipFilterNode.expand"), this);
    }

    RemoveFilterFromCompositeAction removeFilterFromCompositeAction() {
        return new RemoveFilterFromCompositeAction(
                Messages.getString("RelationshipFilterNode.remove"), this);
    }

    RelationshipMenu getRelationshipMenu() {
        // getType() here is the relationship's target type, as given to the superclass.
        return new RelationshipMenu(getType(), null, this);
    }

    /**
     * Get the filter associated with this node.
     *
     * @return the RelationshipFilter for this node.
     */
    public RelationshipFilter getRelationshipFilter() {
        return myRelationshipFilter;
    }

    /**
     * Remove this filter, including any child filters, from its parent.
     */
    public void removeFromParent() {
        // The whole relationship filter is removed from the parent, not just the inner composite,
        // so the relation and its children go together. With no parent, nothing happens.
        if (getCompositeFilterNodeParent() != null) {
            getCompositeFilterNodeParent().remove(getRelationshipFilter());
        }
    }

    /**
     * Retrieve the visual representation associated with the given node.
     *
     * @return the visual representation of the relationship.
     */
    public EditorTreeNodeView getEditorTreeNodeView() {
        // The view is created once and starts closed. Its help ID comes from the relationship
        // filter.
        if (myGui == null) {
            RelationshipView gui = getRelationshipView();
            gui.setModel(this);
            gui.getHideableController().setOpen(false); //start off closed!
            gui.setHelpID(myRelationshipFilter.getHelpId());
            myGui = gui;
        }
        return myGui;
    }

    /**
     * Get the visual representation of this filter relationship node.
     *
     * @return the RelationshipView.
     */
    RelationshipView getRelationshipView() {
        // Each call makes a new view. Only the first call, through getEditorTreeNodeView, is kept.
        return new RelationshipView(myRelation);
    }

}
