package com.nokia.oss.rulgui.ruledt.editormodel;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.fledit.editor.AttributesMenu;
import com.nokia.oss.desfil.fledit.editormodel.DisjointFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView;
import com.nokia.oss.desmdl.mdlcor.NokiaLookup;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.actions.AddRelationToRelationsNodeAction;
import com.nokia.oss.rulgui.ruledt.editor.RelationNodeView;
import com.nokia.oss.rulgui.ruledt.util.EditorsHelper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.MissingResourceException;
import java.util.logging.Logger;

import javax.swing.JPopupMenu;

/**
 * Specializes the Filter CompositeNode as a RelationsNode for the
 * special case of Relations in the RuleEditor.
 */
public class RelationsNode extends DisjointFilterNode implements EditorTreeNode {
	 private static final Logger LOGGER = Logger.getLogger(ActionsNode.class.getName());
    /**
     * The parent rule node
     */
    RuleNodeImpl myRuleNode;

    /**
     * The gui connected to the EditorTreeModel
     */
    private RelationNodeView myGui;

    /**
     * Listener for property changes in the filter
     */
    private PropertyChangeListener myChildrenListener;
    PropertyChangeListener myChildrenPropertyListener;
    private boolean isEditable;

    /**
     * Constant type name for relations node
     */
    public static final String RELATION_TYPE_NAME = "RULGUI_Relations";

    /**
     * Type
     */
    private static final DomainEntityType myEntityType =
       NokiaLookup.lookupDomainModel().lookupDomainType(RELATION_TYPE_NAME);

    /**
     * Forwards any property change of a single relation filter to the rule node, so edits inside
     * one relation reach the whole rule.
     */
    protected class MyChildrenPropertyListener implements PropertyChangeListener {
      public void propertyChange(PropertyChangeEvent evt) {
        EditorsHelper.handlePropertyChangeOfNodes(evt,myRuleNode);
      }
    }

    /**
     * Keeps the per-child listener attached to exactly the current child filters. When the
     * "filters" list is replaced, every old filter loses it and every new filter gains it. Both
     * event values are cast to Filter[], so a null old or new value throws here.
     */
    private class MyChildrenListener implements PropertyChangeListener {
      public void propertyChange(PropertyChangeEvent evt) {
        Filter[] oldChildren = (Filter[])evt.getOldValue();
        Filter[] newChildren = (Filter[])evt.getNewValue();
        for (int i=0; i < oldChildren.length; i++) {
          oldChildren[i].removePropertyChangeListener(myChildrenPropertyListener);
      }

        for (int i=0; i < newChildren.length; i++) {
          newChildren[i].addPropertyChangeListener(myChildrenPropertyListener);
        }
      }
    }

    //creates a new MyChildrenPropertyListener
    protected PropertyChangeListener createNewMyChildrenPropertyListener() {
      return new MyChildrenPropertyListener();
    }

    /**
     * The superclass gets null as parent because this node sits directly under the rule node,
     * which getParent returns instead.
     */
    public RelationsNode(RuleNodeImpl parent, DisjointFilter filter, boolean isReadOnly) {
        super(myEntityType, filter, null, isReadOnly);
        myRuleNode = parent;
        myGui = null;

        myChildrenListener = new MyChildrenListener();
        isEditable=isReadOnly;
        // Registered for "filters" only, so MyChildrenListener sees replacements of the child
        // list, not edits inside a child.
        getFilter().addPropertyChangeListener("filters",myChildrenListener);
        setFactory(new RelationNodeFactory(myEntityType,this,isEditable));
        // MyChildrenListener passes this field on to the child filters, so it has to be set before
        // the filter's child list first changes.
        this.myChildrenPropertyListener = new MyChildrenPropertyListener();
        Filter[] children = filter.getFilters();
        for (int i = 0; i < children.length; i++) {
          children[i].addPropertyChangeListener(myChildrenPropertyListener);
        }

    }

    /**
     * Gets the gui presentation of the relations.
     * @return RelationNodeView the gui to the tree.
     */
    public EditorTreeNodeView getEditorTreeNodeView() {
        if (myGui == null) {
            myGui = new RelationNodeView(this);
        }
        return myGui;
    }

    /**
     * Writes the associated menu content to the Popup menu class
     * that actually fills the list and creates the appropriate
     * menu items.
     * @param menu the menu instance to be filled
     * @see javax.swing.Action
     */
    public void addItemsToPopup(JPopupMenu menu) {
       AttributesMenu.addAttributesMenuEntries(menu,this.getType(), this);
       // Only the first aspect of the relations type feeds the menu, so the type needs at least
       // one aspect. Each of its attributes becomes one add-relation action that carries a fresh
       // ConditionFilter.
       AspectType[] aspects = myEntityType.getAspects();
       AttributeType[] attrs = aspects[0].getAttributes();
      // populating menu from Aspect.Attributes
       for (int i =0; i<aspects[0].getAttributes().length;
                                        i++) {
         ConditionFilter filt = new ConditionFilter(attrs[i]);
         filt.setHelpId(getHelpId(attrs[i],RelationsNode.class));
         String displayname = getDisplayName(attrs[i]);
         AddRelationToRelationsNodeAction action =
          new AddRelationToRelationsNodeAction(displayname,filt, null, this) ;
          action.setEnabled(isEditable);
          menu.add(action);
      }
      menu.add(new JPopupMenu.Separator());
   }
   // function to externalize the display name as a property
    private String getDisplayName(AttributeType attr) {
      String attrName = attr.getName();
      String myDisplayName = null;
      try {
        // The label is looked up in this class's properties under the attribute name. When the key
        // is missing, the model's own display name is used.
        myDisplayName = PropertiesHandler.getMessage(RelationsNode.class, attrName);
      } catch (MissingResourceException mre) {
        myDisplayName = attr.getDisplayName();
      }
      return myDisplayName;
    }

    /**
     * Returns the parent of the Node in the relationed tree hierarachy.
     * @return EditorTreeNode the parent Node.
     */
    public EditorTreeNode getParent() {
        return myRuleNode;
    }

    /**
     * Children are compared regardless of order: each child of this node needs an equivalent
     * relation somewhere among the other node's children. Two empty nodes are equal, and nodes
     * with different child counts never are.
     */
    public boolean equals(Object old) {
       boolean equal = this == old;
       if (!equal && (old instanceof RelationsNode)) {
          RelationsNode other = (RelationsNode)old;

          if (this.getChildren().length == 0 && other.getChildren().length == 0) {
             // empty nodes equals
             equal = true;
          }
          else if (this.getChildren().length != other.getChildren().length) {
             // if number of relations are not equal the nodes can't be equal
             equal = false;
          }
          else {
             EditorTreeNode[] theChildren = this.getChildren();
             EditorTreeNode[] otherChildren = other.getChildren();
             boolean found = false;
             equal = true;
             String theRelationText = null;
             String otherRelationText = null;

             for (int i = 0; i <theChildren.length ; i++) {
                // For all old children..

                found = false;
                for (int j = 0; j < otherChildren.length && !found; j++) {
                   // ...search through new ones and if found is equal ...
                   theRelationText = (String)((RelationNode)theChildren[i]).getConditionFilter().getParameters()[0];
                   otherRelationText = (String)((RelationNode)otherChildren[j]).getConditionFilter().getParameters()[0];
             // Once any match is found, found stays true and the inner loop stops.
             found |= equivalent(theRelationText,otherRelationText);
          }
          // ... found then old and new are in sync. if not old is different from new.
          equal &= found;
             }
          }
       }
       return equal;
    }

    /**
     * Check whether the relations are equivalent. Either they are identical (string compare)
     * or they are equivalent (for example Southern with northern relation).
     * @return boolean true if the relations are equivalent otherwise false.
     */
    private boolean equivalent(String theRelationText, String otherRelationText) {
       // Plain string equality comes first. Otherwise a semantic check is used only when both
       // texts match the MO relation pattern, or else when both match the time window pattern. The
       // MO pattern wins when both apply. Neither text may be null.
       boolean equivalent = theRelationText.equals(otherRelationText);
       String mOpattern = com.nokia.oss.rulgui.rulcli.visitors.MORelationVisitorImpl.getRegExpression();
       boolean isMOrelation = theRelationText.matches(mOpattern) && otherRelationText.matches(mOpattern);
       String timeWindowpattern = com.nokia.oss.rulgui.rulcli.visitors.TimewindowVisitorImpl.getRegExpression();
       boolean isTimeWindowRel = theRelationText.matches(timeWindowpattern) && otherRelationText.matches(timeWindowpattern);

       if (!equivalent && isMOrelation) {
          equivalent = new com.nokia.oss.rulgui.rulcli.visitors.MORelationVisitorImpl().equivalent(theRelationText,otherRelationText);
       }
       else if (!equivalent && isTimeWindowRel){
          equivalent = new com.nokia.oss.rulgui.rulcli.visitors.TimewindowVisitorImpl().equivalent(theRelationText,otherRelationText);
      }
      return equivalent;
    }

    /**
     * Returns a constant hash code.
     */
    public int hashCode() {
        // A constant keeps hashCode consistent with equals, which accepts reordered and merely
        // equivalent relations. It also puts every RelationsNode in the same hash bucket.
        return 146;
    }
}
