package com.nokia.oss.rulgui.ruledt.editormodel;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.editormodel.FilterEditorTreeNodeFactory;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;

/**
 * Factory which knows EditorTreeNodes to build from the source of a
 * visitor. In this case the visitor is called with any filter object and
 * decides by itself which kind of EditorTreeNode should be built.
 */
public class SchedulingNodeFactory extends FilterEditorTreeNodeFactory {
        /**
         * Type
         */
        private DomainEntityType myType;
        /**
         * Parent of the EditorTreeNodes
         */
    private CompositeFilterNode myParent;
  private boolean isReadOnly;

    /**
     * Default constructor, sets type and parent.
     * @param type the type of the EditorTreeNodes to create
     * @param parent the parent of the EditorTreeNodes to create
     */
    public SchedulingNodeFactory(DomainEntityType type, SchedulingsNode parent, boolean isReadOnly) {
        super(type);
        myType = type;
        myParent = parent;
    	this.isReadOnly =isReadOnly;
        // reset runs only after the type, parent and read-only flag are assigned.
        reset();
    }
    /**
     * Is called when a ConditionFilter is visited by the visitor.<br/>
     * Sets the created node with the new ConditionFilter object
     * on the current modification path.
     * @param filter the filter to be visited and inserted into the tree
     */
    public void visitConditionFilter(ConditionFilter filter) {
          // Every visited ConditionFilter becomes a SchedulingNode under the same SchedulingsNode
          // parent, with the flag given to this factory. No other filter kind is handled here.
          setNode(new SchedulingNode(myType, filter, myParent, isReadOnly));
}
}
