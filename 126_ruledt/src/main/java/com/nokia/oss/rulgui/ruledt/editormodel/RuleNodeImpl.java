package com.nokia.oss.rulgui.ruledt.editormodel;

import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.fledit.editormodel.DisjointFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule;
import com.nokia.oss.rulgui.rulcli.rulestructure.AlarmsNode;
import com.nokia.oss.rulgui.rulcli.rulestructure.RuleNode;
import com.nokia.oss.rulgui.rulcli.visitors.FilterCreationVisitor;
import com.nokia.oss.rulgui.ruledt.editor.RuleNodeView;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;

/**
 * Serves as root-node in the Rule-Editor-Tree.<br/>
 * Holds the children AlarmsNodeImpl, RelationsNode, ActionsNode and
 * SchedulingsNode.
 */
public class RuleNodeImpl implements EditorTreeNode, RuleNode {

    /**
     * The gui connected to the root node.
     */
    private RuleNodeView myGui = null;


    /**
     * Defines the alarm listfilter
     */
    private AlarmsNodeImpl myAlarmChild;
    /**
     * Defines the stored relations
     */
    private RelationsNode myRelationChild;

    /**
     * Defines the stored actions
     */
    private ActionsNode myActionChild;

    /**
     * Defines the scheduling entry
     */
    private SchedulingsNode mySchedulingChild;
    /**
     * Children node list, consists of the filters above.
     */
    private EditorTreeNode[] myChildren;

       /**
     * Used variables
     */
    private ArrayList myUsedAlarmVariables;

    /**
     * Constructor which creates empty alarms, relations, actions
     * and schedulings nodes.
     */
    public RuleNodeImpl(boolean isReadOnly) {
        // Each child gets this node as parent and its own empty DisjointFilter. They are built
        // before myChildren, so that array never holds nulls.
        this.myAlarmChild = new AlarmsNodeImpl(this,isReadOnly);
        this.myRelationChild =
            new RelationsNode(this, new DisjointFilter(),isReadOnly);
        this.myActionChild =
            new ActionsNode(this,new DisjointFilter(),isReadOnly);
        this.mySchedulingChild =
          new SchedulingsNode(this, new DisjointFilter(),isReadOnly);
        this.myUsedAlarmVariables = new ArrayList();
        // This order (alarms, relations, actions, schedulings) is the order in which getChildren
        // returns the four parts.
        this.myChildren = new EditorTreeNode[] {myAlarmChild,myRelationChild,myActionChild,mySchedulingChild};
    }

    /**
     * Special constructor which sets the values of the wrapped nodes
     * according to the fields of the underlying Irp/HI-Rule object.
     */
    public RuleNodeImpl(Rule rule, boolean isReadOnly) throws AgentException {
        // Set before the branch, so getUsedAlarmVariables never returns null on either path.
        this.myUsedAlarmVariables = new ArrayList();

       // A rule whose alarms are null is handled like a missing rule. All four children start
       // empty, and that rule's relations, actions, schedulings and variables are ignored.
       if(rule != null && rule.getAlarms() != null) {
         this.myAlarmChild =
                new AlarmsNodeImpl(this, rule.getAlarms(), isReadOnly);

            // constructing Relationsnode
           this.myRelationChild = new RelationsNode(
               this,
               new FilterCreationVisitor()
                   .relationsToFilter(rule.getRelations()),
                   isReadOnly
           );

           // constructing Actionnode
           this.myActionChild = new ActionsNode(
              this,
              new FilterCreationVisitor()
                    .actionsToFilter(rule.getActions()),
                    isReadOnly
           );
          // constructing Schedulingnode
           this.mySchedulingChild = new SchedulingsNode(
                this,
                new FilterCreationVisitor()
                    .schedulingsToFilter(rule.getSchedulings()),
                    isReadOnly
            );
           // Copies the rule's variables into this node's own list. The rule must not return null
           // here, because addAll rejects a null collection.
           this.myUsedAlarmVariables.addAll(rule.getUsedAlarmVariables());

       }  else {
            this.myAlarmChild =
                new AlarmsNodeImpl(this, isReadOnly);
            this.myRelationChild =
                new RelationsNode(this, new DisjointFilter(), isReadOnly);
            this.myActionChild =
                new ActionsNode(this, new DisjointFilter(), isReadOnly);
           this.mySchedulingChild =
             new SchedulingsNode(this, new DisjointFilter(), isReadOnly);
        }
       this.myChildren =
         new EditorTreeNode[] {myAlarmChild,myRelationChild
           ,myActionChild
           ,mySchedulingChild};

    }

    /**
     * Returns always false.
     * @return boolean always false, because the root node is not a leaf.
     */
    public boolean isLeaf() {
        return false;
    }

    /**
     * Returns the children which are the AlarmsNode,
     * RelationsNode, ActionsNode and SchedulingsNode.
     * @return EditorTreeNode[] the list of children displayed in the Filter
     */
    public EditorTreeNode[] getChildren() {
        // Returns the internal array itself, so a caller writing into it changes this node's
        // children.
        return myChildren;
    }

    /**
     * Returns always null because the root node has no parent
     * @return EditorTreeNode always null
     */
    public EditorTreeNode getParent() {
        return null;
    }

    /**
     * Retrieves the associated GUI element. It's created on first access.
     * @return EditorTreeNodeView the gui connected to the tree.
     */
    public EditorTreeNodeView getEditorTreeNodeView() {
        if (myGui == null) {
            myGui = new RuleNodeView(this);
        }
        return myGui;
    }

    /**
     * Returns the child which contains all alarm selection filters
     * @return AlarmsNodeImpl
     */
    public AlarmsNodeImpl getAlarmChild() {
        return myAlarmChild;
    }

    /**
     * Does nothing.
     * @param l the PropertyChangeListener
     */
    public void addPropertyChangeListener(PropertyChangeListener l) {
    }

    /**
     * Does nothing.
     * @param l the PropertyChangeListener
     */
    public void removePropertyChangeListener(PropertyChangeListener l) {
    }

    /**
     * Returns the alarms node of this rule.
     * @return AlarmsNode the alarms node of this rule.
     */
    public AlarmsNode getAlarmsNode() {
        return myAlarmChild;
    }

    /**
     * Returns the relations node of this rule.
     * @return DisjointFilterNode the relations node of this rule.
     */
    public DisjointFilterNode getRelationsNode() {
        return myRelationChild;
    }

    /**
     * Returns the actions node of this rule.
     * @return DisjointFilterNode the actions node of this rule.
     */
    public DisjointFilterNode getActionsNode() {
        return myActionChild;
    }

  /**
   * Returns the scheduling node of this rule.
   * @return DisjointFilterNode the scheduling node of this rule.
   */
  public DisjointFilterNode getSchedulingsNode() {
      return mySchedulingChild;
  }
    /**
     * Returns the list of used alarm variables of this rule.
     * @return ArrayList the usedAlarmVariables of this rule.
     */
    public ArrayList getUsedAlarmVariables() {
        // Returns the live list, so changes made by callers show up in this rule node.
        return myUsedAlarmVariables;
    }

    /**
     * Check the equality of two rulenodes objects by comparing their
     * alarms, relations, actions and schedulings nodes.
     * @return boolean true if the objects are the same.
     */
    public boolean equals(Object old) {
       boolean equal = this == old;

        // Accepts any RuleNode, not only RuleNodeImpl, and compares through the four getters. Each
        // pair counts as equal when it is the same reference or when the local child's equals
        // accepts the other. For relations that means the order-insensitive RelationsNode
        // comparison.
        if (equal == false && (old instanceof RuleNode)) {
           RuleNode other = (RuleNode)old;

            equal = true;

            // Check equality for all four nodes
            equal &= myAlarmChild == other.getAlarmsNode() ||
                     (myAlarmChild != null && myAlarmChild.equals(other.getAlarmsNode()));

            equal &= myRelationChild == other.getRelationsNode() ||
                (myRelationChild != null && myRelationChild.equals(other.getRelationsNode()));

            equal &= myActionChild == other.getActionsNode() ||
                    (myActionChild != null && myActionChild.equals(other.getActionsNode()));

           equal &= mySchedulingChild == other.getSchedulingsNode() ||
               (mySchedulingChild != null && mySchedulingChild.equals(other.getSchedulingsNode()));
        }

        return equal;
    }

    /**
     * Overrides the java hashCode method to create a hashcode based on the
     * wrapped alarms, relations, actions and schedulings nodes.
     * @return int a hashcode based upon the underlying nodes.
     */
    public int hashCode() {
        // Standard 31-based combination of the four child hashes, wrapping on overflow. For
        // example, with child hashes 0, 146, 0, 0 the steps give 31, 1107, 34317, 1063827. All
        // four children must be non-null, which both constructors ensure.
        final int PRIME = 31;
        int result = 1;

        result = PRIME * result + this.getAlarmsNode().hashCode();
        result = PRIME * result + this.getRelationsNode().hashCode();
        result = PRIME * result + this.getActionsNode().hashCode();
       result = PRIME * result + this.getSchedulingsNode().hashCode();

        return result;
    }
}
