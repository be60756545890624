package com.nokia.oss.rulgui.ruledt.editormodel;

import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.editormodel.FilterEditorTreeNodeFactory;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;

/**
 * Factory creating AlarmPatternNodes for ConjointFilters.
 */
public class AlarmPatternNodeFactory  extends FilterEditorTreeNodeFactory
{

   private DomainEntityType myType = null;
   private CompositeFilterNode myParent;
   private boolean isReadOnly=false;

   /**
    * Constructs an AlarmPatternNodeFactory
    *
    * @param type DomainEntityType
    * @param isReadOnly  - tells us whether we should set the node readOnly
    */
   public AlarmPatternNodeFactory (DomainEntityType type,boolean isReadOnly)
   {
      super (type);
      myType = type;
     // This is forwarded unchanged to every AlarmPatternNode this factory creates.
     this.isReadOnly=isReadOnly;
   }

   /**
    * Creates an EditorTreeNode based on the type of the Filter
    *
    * @param filter contains attributes and their values
    * @param parent CompositeFilterNode
    */
   public EditorTreeNode createNode (Filter filter, CompositeFilterNode parent)
   {
      // visitConjointFilter receives only the filter, so the parent is passed through this field.
      // Calls to createNode must therefore not overlap.
      myParent = parent;
      // For a ConjointFilter, accept dispatches to visitConjointFilter, which stores the new node.
      filter.accept (this);
      // The node is read before reset(), so the result of this call is returned.
      EditorTreeNode gui = getNode ();
      reset ();
      return gui;
   }

   /**
    * This is called by processor based on type of the filter
    *
    * @param filter contains attributes and their values
    */
   @Override
   public void visitConjointFilter (ConjointFilter filter)
   {
      setNode (new AlarmPatternNode (myType, filter, myParent,isReadOnly));
   }

}
