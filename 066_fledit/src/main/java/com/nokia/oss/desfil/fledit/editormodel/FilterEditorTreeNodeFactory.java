package com.nokia.oss.desfil.fledit.editormodel;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.filter.RelationshipFilter;
import com.nokia.oss.desfil.flclie.visitors.AbstractFilterVisitor;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;

/**
 * A factory which creates a 'node' out of a particular filter type.
 * The node is the 'model' object which is associated with the parent visual object.
 *
 * Note that this acts as a 'Factory', however it does not follow the GangOfFour Factory pattern.
 */
public class FilterEditorTreeNodeFactory extends AbstractFilterVisitor {
    private DomainEntityType myType;
    /**
     * Holds the node made by the last visit until createNode reads it back. This per-call state
     * means one instance should build one node at a time.
     */
    private EditorTreeNode myNode;
    private CompositeFilterNode myParent;
    private boolean displayEnableFlag = true;

    /**
     * The other constructor leaves the display flag at true.
     */
    public FilterEditorTreeNodeFactory(DomainEntityType type, boolean displayEnable) {
        this(type);
        this.displayEnableFlag = displayEnable;
    }

    public FilterEditorTreeNodeFactory(DomainEntityType type) {
        myType = type;
        myParent = null;
        reset();
    }

    /**
     * A public interface to create an editor tree node for a given filter.
     *
     * @param filter the filter for which to create an editor tree node.
     * @param parent the parent
     * @return an editor tree node.
     */
    public EditorTreeNode createNode(Filter filter, CompositeFilterNode parent) {
        // The parent must be set before accept, because every visit method reads it. It is not
        // cleared afterwards.
        myParent = parent;
        filter.accept(this);
        EditorTreeNode gui = getNode();
        // Clearing the node stops a later call from returning this node again.
        reset();
        return gui;
    }

    protected void reset() {
        setNode(null);
    }

    public void visitConditionFilter(final ConditionFilter filter) {
        this.setNode(new ConditionFilterNode(myType, filter, myParent, displayEnableFlag));

    }

    public void visitConjointFilter(final ConjointFilter filter) {
        this.setNode(new ConjointFilterNode(myType, filter, myParent, displayEnableFlag));
    }

    public void visitDisjointFilter(final DisjointFilter filter) {
        this.setNode(new DisjointFilterNode(myType, filter, myParent, displayEnableFlag));
    }

    public void visitRelationshipFilter(RelationshipFilter filter) {
        // Relationship nodes take their type from the filter's relation rather than from the
        // factory's type.
        this.setNode(new RelationshipFilterNode(filter.getRelation(), filter, myParent, displayEnableFlag));
    }

    protected EditorTreeNode getNode() {
        return myNode;
    }

    protected void setNode(EditorTreeNode node) {
        myNode = node;
    }
}
