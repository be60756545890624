package com.nokia.oss.rulgui.ruledt.editormodel;

import com.nokia.oss.desfil.flclie.filter.AbstractEventSupport;
import com.nokia.oss.desfil.fledit.editormodel.DisjointFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView;
import com.nokia.oss.desfil.fledit.gui.PopupProvider;
import com.nokia.oss.desmdl.mdlcor.NokiaLookup;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarms;
import com.nokia.oss.rulgui.rulcli.rulestructure.AlarmsNode;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.visitors.FilterCreationVisitor;
import com.nokia.oss.rulgui.ruledt.actions.AddAlarmToAlarmsNodeAction;
import com.nokia.oss.rulgui.ruledt.editor.AlarmsNodeView;

import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JPopupMenu;

/**
 * This class is used by Editor Tree as a node within the Rule, grouping the
 * alarm definitions of the rule under its parent RuleNodeImpl.
 */
public class AlarmsNodeImpl extends AbstractEventSupport
   implements EditorTreeNode, PopupProvider, VariableManager, AlarmsNode
{
   private AlarmsNodeView myGui;
   private RuleNodeImpl myParent;
   private RuleAlarm[] myAlarms = null;
   /* Type name use to query the resource bundle with. */
   static public final String ALARM_TYPE_NAME = "RULGUI_Alarms";
   protected AlarmNodeImpl[] myChildren;
   private AlarmVariableSet usedLetters;

   private boolean isEditable = false;

   /**
    * Initialises the AlarmsNodeImpl, retrieving all alarm definitions from the given RuleAlarms,
    * creating and storing AlarmNodeImpl's accordingly.
    *
    * @param parent The parent RuleNodeImpl.
    */
   public AlarmsNodeImpl(RuleNodeImpl parent, RuleAlarms ruleAlarms, boolean isReadOnly)
      throws AgentException
   {
      myGui = null;
      myParent = parent;
      usedLetters =   new AlarmVariableSet(this);
      // The isReadOnly argument is stored as the enable flag: true enables the add action and is
      // passed to every child.
      isEditable = isReadOnly;

      // Get the current alarm definitions ...
      myAlarms = (RuleAlarm[]) ruleAlarms.getAlarmSet().toArray(new RuleAlarm[ruleAlarms.getAlarmSet().size()] );

      // Create children & initialize
      myChildren = new AlarmNodeImpl[myAlarms.length];
      if (myAlarms.length == 0) {
         myChildren = new AlarmNodeImpl[0];
      } else {
         for (int i=0; i < myAlarms.length; i++) {
            // The alarm type is looked up per alarm, and the lookup can throw AgentException. The
            // recorded letter drops the first "A" of the alarm variable, e.g. "AB" becomes "B".
            myChildren[i] = new AlarmNodeImpl(this,
                                              myAlarms[i],
                                              NokiaLookup.lookupDomainModel().lookupDomainType(ALARM_TYPE_NAME),
                                              new FilterCreationVisitor().alarmToFilter(myAlarms[i]),
                                              isEditable);
            // Collect all variables to keep the 'one-letter' rule in Alarms.
            usedLetters.add(myAlarms[i].getAlarmVariable().replaceFirst("A",""));
         }
      }

   }

   public AlarmsNodeImpl(RuleNodeImpl parent, boolean isReadOnly)
   {
      myGui = null;
      myParent = parent;
      usedLetters =   new AlarmVariableSet(this);
      isEditable = isReadOnly;

      // Create children & initialize
      myChildren = new AlarmNodeImpl[0];
      myAlarms = new RuleAlarm[0];
   
   }
   
   /* Don't forget to replicate gui and model events to this listener list. */
   static public final String ALARMS_PROPERTY = "alarms";

   /**
    * Adds given property change listener to property change event generator
    * list of this class.
    *
    * @param listener the Property change listener to add.
    */
   @Override
   public void addPropertyChangeListener(PropertyChangeListener listener){
	   // Listeners are registered only for ALARMS_PROPERTY, so they receive only the events fired
	   // by setChildren.
	   super.addPropertyChangeListener( ALARMS_PROPERTY, listener);
   }

   /**
    * Removes given property change listener form the property change event generator
    * list of this class.
    *
    * @param listener the Property change listener to remove.
    */
   @Override
   public void removePropertyChangeListener(PropertyChangeListener listener){
	   super.removePropertyChangeListener( ALARMS_PROPERTY, listener);
   }

   /**
    *  Returns always false.
    */
   public boolean isLeaf()
   {
      return  false;
   }

   @Override
   public EditorTreeNode[] getChildren() {
      return myChildren;
   }

   public EditorTreeNode getParent() {
      return myParent;
   }

   /**
    * Returns the view of this node, displaying the current alarm definitions.
    */
   @Override
   public EditorTreeNodeView getEditorTreeNodeView()
   {
      if ( myGui == null )
      {
         myGui = new AlarmsNodeView (this);
      }
      return myGui;
   }

   public void addItemsToPopup(JPopupMenu menu)
   {
      // Alarm: add alarm (only)
      String newLetter = usedLetters.nextFreeLetter();
      // newLetter is null once all 702 names are in use, and it is passed on unchanged.
      AddAlarmToAlarmsNodeAction action5 = new AddAlarmToAlarmsNodeAction(
         PropertiesHandler.getMessage(AlarmsNodeView.class,"addEventDefinition"),
         newLetter, NokiaLookup.lookupDomainModel().lookupDomainType(ALARM_TYPE_NAME), this);
      action5.setEnabled(isEditable);
      menu.add( action5);

      menu.add( new JPopupMenu.Separator ());
   }

   /** Returns the index of the given child, -1 if not found in the children list if  AlarmNodeImpls. */
   public int getIndexOfChild(AlarmNodeImpl alarm)
   {
      // Children are matched by identity, not equals.
      AlarmNodeImpl[] children = myChildren;
      int i = 0;
      while (i < children.length && alarm != children[i])
         i++;
      if (i == children.length)
         i = -1;
      return i;
   }

   /** pre:  alarm is a new alarm to be added to the children list.
    * post: alarm has to be added to the children list. */
   public void add(int index, AlarmNodeImpl alarm)
   {
      // Arrays.asList is fixed-size, so the children are copied into a LinkedList before
      // inserting. An index outside 0..size throws IndexOutOfBoundsException.
      List children = new LinkedList(Arrays.asList(myChildren));
      children.add(index,alarm);

      // Collect all variables to keep the 'one-letter' rule in Alarms.
      usedLetters.add(alarm.getLetter());

      // The letter is recorded before the event fires, so listeners already see the updated letter
      // set.
      setChildren((AlarmNodeImpl[]) children.toArray(new AlarmNodeImpl[children.size()]));
   }

   /** pre:  alarm is a new alarm to be added to the end of the children list.
    * post: alarm has to be added to the end of the children list. */
   public void add(AlarmNodeImpl alarm)
   {
      List children = new LinkedList(Arrays.asList(myChildren));
      children.add(alarm);

      // Collect all variables to keep the 'one-letter' rule in Alarms.
      usedLetters.add(alarm.getLetter());

      setChildren((AlarmNodeImpl[]) children.toArray(new AlarmNodeImpl[children.size()]));
   }

   /** pre:  alarm is an existing alarm to be removed from the children list.
    * post: alarm has to be removed from the children list. */
   public void remove(AlarmNodeImpl child)
   {
      String oldLetter = child.getLetter();
      List children = new LinkedList(Arrays.asList(myChildren));
      // List.remove matches by equals and removes only the first match. The letter is removed even
      // if the child was not present.
      children.remove(child);
      // Collect all variables (except the one which was used by the alarm) to keep the 'one-letter' rule in Alarms.
      usedLetters.remove(oldLetter);

      setChildren((AlarmNodeImpl[]) children.toArray(new AlarmNodeImpl[children.size()]));
   }

   /** Replaces the current list of children with a new one.
    * @param list The new list of AlarmNodeImpls.
    */
   public void setChildren(AlarmNodeImpl[] list)
   {
      AlarmNodeImpl[] old = myChildren;
      myChildren = list;
      // A new array is always passed, so listeners receive both the previous and the current
      // children.
      firePropertyChange (ALARMS_PROPERTY, old, myChildren);
   }

   /**
    * Returns a cloned set of all used alarm variables.
    *
    * @return AlarmVariableSet that represents all used alarm variables for this
    *         rule.
    */
   @Override
   public AlarmVariableSet createAlarmVariableSnapshot() {
      // Callers get a copy, so they cannot change usedLetters. isUpdateNeeded later compares that
      // copy against the live set.
      return (AlarmVariableSet) usedLetters.clone();
   }
   
   /**
    * Returns whether the variable 'letters' have been changed by other entities.
    */
   @Override
   public boolean isUpdateNeeded(AlarmVariableSet snapshot) {
      // This compares contents, so a letter added and then removed again counts as unchanged.
      return !(usedLetters.equals(snapshot));
   }

  @Override
  public DisjointFilterNode[] getAlarms() 
  {
    return myChildren;
  }

  @Override
  public boolean equals(Object obj){
      boolean same = (this == obj);
      if(!same && obj instanceof AlarmsNode){
         AlarmsNode other = (AlarmsNode) obj;
         // Two nodes are equal when their child arrays match position by position, by identity or
         // by equals. Order matters.
         same = getAlarms().length == other.getAlarms().length;
         for(int i = 0; i < getAlarms().length && same; i++){
            same = same & ((getAlarms()[i] == other.getAlarms()[i])
               || (getAlarms()[i] != null && getAlarms()[i].equals(other.getAlarms()[i])));
         }
      }
      return same;
   }

   @Override
   public int hashCode(){
      return java.util.Arrays.hashCode(getAlarms());
   }

   public boolean isReadOnly()
   {
      // This returns the stored flag as given; true means editable actions are enabled.
      return isEditable;
   }
}
