package com.nokia.oss.rulgui.ruledt.editormodel;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.editormodel.FilterEditorTreeNodeFactory;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;

/**
 * Factory creating RelationNodes for ConditionFilters.
 */
public class RelationNodeFactory extends FilterEditorTreeNodeFactory {
    
   private DomainEntityType myType;
   private CompositeFilterNode myParent;
   private boolean isReadOnly=false;
    /**
     * Constructs a RelationNodeFactory
     *
     * @param type DomainEntityType
     * @param parent
     */
    public RelationNodeFactory(DomainEntityType type,
                               RelationsNode parent,boolean isReadOnly) {
            super(type);
            myType = type;
            // The parent is fixed here, so every node this factory creates sits under the same
            // RelationsNode.
            myParent = parent;
            this.isReadOnly=isReadOnly;
            reset ();
    }
    
    /**
     * This is called by processor based on type of the filter
     *
     * @param filter contains attributes and their values
     */
    public void visitConditionFilter(ConditionFilter filter) {        
            // This is reached through filter.accept for a ConditionFilter. Each call creates a new
            // RelationNode with the same type, parent and flag.
            setNode(new RelationNode(myType, filter, myParent,isReadOnly));
    }
}
