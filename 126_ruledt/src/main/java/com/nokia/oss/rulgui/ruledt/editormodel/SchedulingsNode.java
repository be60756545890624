package com.nokia.oss.rulgui.ruledt.editormodel;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.fledit.editor.AttributesMenu;
import com.nokia.oss.desfil.fledit.editormodel.DisjointFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.ruledt.actions.AddScheduleToSchedulingsNodeAction;
import com.nokia.oss.rulgui.ruledt.editor.SchedulingNodeView;
import com.nokia.oss.rulgui.ruledt.util.EditorsHelper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.MissingResourceException;

import javax.swing.Action;
import javax.swing.JPopupMenu;

/**
 * Specializes the CompositeNode as a SchedulingsNode for the
 * special case of Schedulings in the RuleEditor.
 * The SchedulingsNode shows the user the definition of the
 * scheduling of the rule.
 */
public class SchedulingsNode extends DisjointFilterNode implements EditorTreeNode {

    /**
     * The gui connected to the EditorTreeModel
     */
    private SchedulingNodeView myGui = null;
    /**
     * The parent rule node
     */
    RuleNodeImpl myRuleNode;
    /**
     * Listener for property changes in the filter
     */
    private PropertyChangeListener myChildrenListener;

    PropertyChangeListener myChildrenPropertyListener;
    private boolean isEditable;

    /**
     * Constant type name for types node
     */
    public static final String SCHEDULING_TYPE_NAME = "RULGUI_Schedulings";

    /**
     * Type
     */
    private static final DomainEntityType myEntityType =
            DomainModel.getDefault().lookupDomainType(SCHEDULING_TYPE_NAME);
  /**
   * Forwards property changes of a single schedule filter to the rule node, so the rule sees edits
   * inside one schedule.
   */
  protected class MyChildrenPropertyListener implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent evt) {
      EditorsHelper.handlePropertyChangeOfNodes(evt,myRuleNode);
        }
    }

    /**
     * Moves the per-child listener from the replaced filters to the new ones, so only current
     * children report to the rule node. A null old or new array throws.
     */
    private class MyChildrenListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent evt) {
            // remove property listener from filters that will be removed
            Filter[] oldChildren = (Filter[])evt.getOldValue();
            Filter[] newChildren = (Filter[])evt.getNewValue();
            for (int i=0; i < oldChildren.length; i++) {
                oldChildren[i].removePropertyChangeListener(myChildrenPropertyListener);
            }
            // add property listener to filters added
            for (int i=0; i < newChildren.length; i++) {
                newChildren[i].addPropertyChangeListener(myChildrenPropertyListener);
            }
        }
    }


  public SchedulingsNode(RuleNodeImpl parent, DisjointFilter filter, boolean isReadOnly) {
        super(myEntityType, filter, null, isReadOnly);
        myRuleNode = parent;
        myChildrenListener = new MyChildrenListener();
        // Registered for "filters" before myChildrenPropertyListener is set below, so no child
        // list change may happen in between.
        getFilter().addPropertyChangeListener("filters", myChildrenListener);
        setFactory(new SchedulingNodeFactory(myEntityType, this, isReadOnly));
        isEditable=isReadOnly;
    this.myChildrenPropertyListener = new MyChildrenPropertyListener();
    Filter[] children = filter.getFilters();
    for (int i = 0; i < children.length; i++) {
      children[i].addPropertyChangeListener(myChildrenPropertyListener);
    }

    }

    /**
     * Returns the parent of the Node in the scheduleed tree hierarachy.
     * @return EditorTreeNode the parent Node.
     */
    public EditorTreeNode getParent() {
        return myRuleNode;
    }

    /**
     * Retrieves the associated GUI element. It's created on first access.
     * @return EditorTreeNodeView the gui connected to the tree.
     */
    public EditorTreeNodeView getEditorTreeNodeView() {
        if(myGui == null) {
            myGui = new SchedulingNodeView(this);
        }
        return myGui;
    }

    /**
     * Writes the associated menu content to the Popup menu class
     * that actually fills the list and creates the appropriate
     * menu items.
     * @param menu the menu to be filled with associated actions
     * @see javax.swing.Action
     */
    public void addItemsToPopup(JPopupMenu menu) {
      AttributesMenu.addAttributesMenuEntries(menu,this.getType(), this);
       // Only the first aspect's attributes are offered, so the schedulings type needs at least
       // one aspect.
       AspectType[] aspects = myEntityType.getAspects();
       AttributeType[] attrs = aspects[0].getAttributes();
       // populating menu from Aspect.Attributes
        for (int i =0; i<aspects[0].getAttributes().length; i++) {
          ConditionFilter filt = new ConditionFilter(attrs[i]);
          // Every schedule entry shares one fixed help id, whatever its attribute.
          filt.setHelpId(RuleEditorHelpID.DEFINING_SCHEDULE_HELPID.getValue());
          String displayname = getDisplayName(attrs[i]);
          Action action =
            new AddScheduleToSchedulingsNodeAction(displayname,filt, this) ;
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
        myDisplayName =
         PropertiesHandler.getMessage(SchedulingsNode.class, attrName);
      } catch (MissingResourceException mre) {
        myDisplayName = attr.getDisplayName();
      }
      return myDisplayName;
    }


  /**
   * Children are compared regardless of order: each schedule here needs a match among the other
   * node's schedules. Two empty nodes are equal, and different child counts are never equal.
   */
  public boolean equals(Object old) {
    boolean equal = this == old;
    if(equal == false && (old instanceof SchedulingsNode)) {
      SchedulingsNode other = (SchedulingsNode)old;

      if(this.getChildren().length == 0 && other.getChildren().length == 0) {
        // empty nodes equals
        equal = true;
      }

      else if(this.getChildren().length != other.getChildren().length) {
        // if number of scheduled are not equal the nodes can't be equal
        equal = false;
      } else {
        EditorTreeNode[] newChildren = this.getChildren();
        EditorTreeNode[] oldChildren = other.getChildren();
        boolean found = false;
        // Always true at this point, because the lengths were already found to be equal.
        equal = (newChildren.length == oldChildren.length);
        Object newSchedule = null;
        Object oldSchedule = null;

        // equal&=found runs after each outer pass, so the loop stops at the first schedule that
        // has no match.
        for(int j = 0; j < newChildren.length && equal; j++,equal&=found) {
          // For all new children..
          found = false;
          // The first condition parameter holds the schedule, either as a String or as a Date.
          newSchedule = ((SchedulingNode)newChildren[j]).getConditionFilter()
                                                           .getParameters()[0];
          for(int i = 0; i < oldChildren.length && !found; i++) {
            // ...search through old ones and if found is equal ...
            oldSchedule = ((SchedulingNode)oldChildren[i]).getConditionFilter().
                    getParameters()[0];

            // Checking the oldSchedule and newSchedule should be instances
            // of String or Date
            if(newSchedule instanceof String && oldSchedule instanceof String) {
              found |= ((String)newSchedule).equals((String)oldSchedule);
            }
           else if (newSchedule instanceof Date && oldSchedule instanceof Date) {
              found |= ((Date)newSchedule).equals((Date)oldSchedule);
           }
           else if(newSchedule != null && oldSchedule != null) {
          // if oldSchedule and newSchedule are of different types:
          // converting to string and comparing
            String dateString = null;
            // Uses the default time zone and drops the time of day, so any two instants on the
            // same local day format to the same text.
            DateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
            boolean temp = false;
            if(newSchedule instanceof Date) {
              dateString = myFormat.format((Date)newSchedule);
              temp = dateString.equals(oldSchedule);
            }
           // At most one of these two ifs applies, since two Dates were already handled above.
           if(oldSchedule instanceof Date) {
             dateString = myFormat.format((Date)oldSchedule);
             temp = dateString.equals(newSchedule);
           }

            found |= temp;
          }
        }
        }
      }
    }
    return equal;
  }

  /**
   * Hash code method.
   * @return Integer.
   */
  public int hashCode(){
    // The number of schedules keeps hashCode consistent with equals, which ignores their order.
    return getChildren().length;
  }
}
