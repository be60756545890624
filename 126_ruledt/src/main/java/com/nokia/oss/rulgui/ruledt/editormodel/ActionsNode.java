/*
 * The actions node of a rule in the editor: a disjoint filter node whose children are ActionNodes
 * made by ActionNodeFactory. A listener on the filter's "filters" property moves a per-child
 * listener from the old action filters to the new ones, and that per-child listener passes each
 * property change of an action to the rule node through EditorsHelper. Its popup offers one add
 * entry for each attribute of the first aspect of the actions type, enabled by the constructor's
 * flag.
 */
package com.nokia.oss.rulgui.ruledt.editormodel;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.fledit.editormodel.DisjointFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView;
import com.nokia.oss.desmdl.mdlcor.NokiaLookup;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.actions.AddActionToActionsNodeAction;
import com.nokia.oss.rulgui.ruledt.editor.ActionNodeView;
import com.nokia.oss.rulgui.ruledt.util.EditorsHelper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.MissingResourceException;

import javax.swing.Action;
import javax.swing.JPopupMenu;

/**
 * Specializes the Filter CompositeNode as an ActionsNode for the actions of a rule in the
 * RuleEditor: each child is an ActionNode, one action condition.
 */
public class ActionsNode extends DisjointFilterNode implements EditorTreeNode {

    /** The parent rule node */
    RuleNodeImpl myRuleNode;

    /**
     * Created on the first call to getEditorTreeNodeView and reused afterwards.
     */
    private ActionNodeView myGui;

    /**
     * Listens to the whole filter list; the second listener is the one attached to each action
     * filter.
     */
    private PropertyChangeListener myChildrenListener;
    PropertyChangeListener myChildrenPropertyListener;
    private boolean isEditable;

    /** Constant type name for actions node */
    public static final String ACTION_TYPE_NAME = "RULGUI_Actions";

    /**
     * Looked up once, when the class loads, from the domain model under ACTION_TYPE_NAME; every
     * ActionsNode shares it.
     */
    private static final DomainEntityType myEntityType =
       NokiaLookup.lookupDomainModel().lookupDomainType(ACTION_TYPE_NAME);

    /** Forwards a property change of one action filter to the rule node. */
    protected class MyChildrenPropertyListener implements PropertyChangeListener {
      public void propertyChange(PropertyChangeEvent evt) {
        EditorsHelper.handlePropertyChangeOfNodes(evt, myRuleNode);
      }
    }

    /** Keeps the per-child listener attached to exactly the current action filters. */
    private class MyChildrenListener implements PropertyChangeListener {
      public void propertyChange(PropertyChangeEvent evt) {
        // The old and new values of the "filters" event are arrays of filters; the listener is
        // removed from every old filter before it is added to every new one, so a filter in both
        // arrays ends with it attached once more.
        Filter[] oldChildren = (Filter[])evt.getOldValue();
        Filter[] newChildren = (Filter[])evt.getNewValue();
        for (int i = 0; i < oldChildren.length; i++) {
          oldChildren[i].removePropertyChangeListener(myChildrenPropertyListener);
        }
        for (int i = 0; i < newChildren.length; i++) {
          newChildren[i].addPropertyChangeListener(myChildrenPropertyListener);
        }
      }
    }

    public ActionsNode(RuleNodeImpl parent, DisjointFilter filter, boolean isReadOnly) {
        // The superclass is given no composite parent; getParent returns the rule node instead.
        super(myEntityType, filter, null, isReadOnly);
        myRuleNode = parent;
        myChildrenListener = new MyChildrenListener();
        isEditable = isReadOnly;
        // Only later changes to the filter list reach this listener, so the loop below attaches
        // the per-child listener to the filters that exist now.
        getFilter().addPropertyChangeListener("filters", myChildrenListener);
        setFactory(new ActionNodeFactory(myEntityType, this, isEditable));
        this.myChildrenPropertyListener = new MyChildrenPropertyListener();
        // Without this loop, changes to actions loaded with the rule would not reach the rule node
        // until the filter list is replaced.
        Filter[] children = filter.getFilters();
        for (int i = 0; i < children.length; i++) {
          children[i].addPropertyChangeListener(myChildrenPropertyListener);
        }
    }

    public EditorTreeNodeView getEditorTreeNodeView() {
        if (myGui == null) {
            myGui = new ActionNodeView(this);
        }
        return myGui;
    }

    /**
     * One add entry per action attribute of the actions type.
     */
    public void addItemsToPopup(JPopupMenu menu) {
       // Only the first aspect of the actions type is read, so each of its attributes gives one
       // entry, and the type needs at least one aspect.
       AspectType[] aspects = myEntityType.getAspects();
       AttributeType[] attrs = aspects[0].getAttributes();
       for (int i = 0; i < attrs.length; i++) {
         // Each entry carries a new condition filter on that attribute, with a help id for the
         // attribute, to be added under this node.
         ConditionFilter filt = new ConditionFilter(attrs[i]);
         filt.setHelpId(getHelpId(attrs[i], ActionsNode.class));
         Action action = new AddActionToActionsNodeAction(getDisplayName(attrs[i]), filt, this);
         // The entry is enabled by the flag the constructor stored from isReadOnly.
         action.setEnabled(isEditable);
         menu.add(action);
       }
       menu.add(new JPopupMenu.Separator());
    }

    /**
     * The name comes from ActionNode's bundle under the attribute name; if the bundle lacks that
     * key, the attribute's own display name is used.
     */
    private String getDisplayName(AttributeType attr) {
      String myDisplayName = null;
      try {
        myDisplayName = PropertiesHandler.getMessage(ActionNode.class, attr.getName());
      } catch (MissingResourceException mre) {
        myDisplayName = attr.getDisplayName();
      }
      return myDisplayName;
    }

    /**
     * Returns the rule node, because the superclass was built without a parent.
     */
    public EditorTreeNode getParent() {
        return myRuleNode;
    }
}
