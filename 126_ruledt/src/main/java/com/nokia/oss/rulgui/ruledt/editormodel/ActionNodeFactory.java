/*
 * Makes the editor tree node for each action condition: when a condition filter is visited, an
 * ActionNode is built with the stored type, the parent actions node and the read-only flag. Each
 * node created this way shares the same three values.
 */
package com.nokia.oss.rulgui.ruledt.editormodel;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.editormodel.FilterEditorTreeNodeFactory;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;

/**
 * Builds an ActionNode under the actions node for each action condition visited.
 */
public class ActionNodeFactory extends FilterEditorTreeNodeFactory {

    /**
     * These fields are kept so that each visited condition gets a node with the same type, parent
     * and flag.
     */
    private DomainEntityType myType;
    private CompositeFilterNode myParent;
    private boolean isReadOnly;

    public ActionNodeFactory(DomainEntityType type, ActionsNode parent, boolean isReadOnly) {
        super(type);
        myType = type;
        myParent = parent;
        this.isReadOnly = isReadOnly;
        // reset is called only after the fields are set.
        reset();
    }

    /**
     * Only condition filters are turned into ActionNodes here; the type and parent come from the
     * factory, not from the filter.
     */
    public void visitConditionFilter(ConditionFilter filter) {
        setNode(new ActionNode(myType, filter, myParent, isReadOnly));
    }
}
