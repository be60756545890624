/*
 * Adds a new, empty alarm definition to an alarms node when the action fires. It builds an
 * AlarmNodeImpl for the configured letter and domain entity type, with an empty DisjointFilter and
 * the parent's read-only flag. It then inserts that node at the slot AlarmVariableSet gives for
 * the letter and moves keyboard focus to it.
 */
package com.nokia.oss.rulgui.ruledt.actions;

import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNode;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.rulgui.ruledt.editormodel.AlarmNodeImpl;
import com.nokia.oss.rulgui.ruledt.editormodel.AlarmVariableSet;
import com.nokia.oss.rulgui.ruledt.editormodel.AlarmsNodeImpl;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.util.HelpCtx;

public
class AddAlarmToAlarmsNodeAction extends AbstractAction implements HelpCtx.Provider {
	private static final long serialVersionUID = 1L;
	private AlarmsNodeImpl myParent;
  private String myLetter;
  private DomainEntityType myType;

  public
    AddAlarmToAlarmsNodeAction(
                                     String name
                               , String letter
                               , DomainEntityType type
                               , AlarmsNodeImpl parent
                               ){
    super(name);
    myLetter = letter;
    myType = type;
    myParent = parent; }


  @Override
  public
	void actionPerformed(
                               ActionEvent event
                             ){
    myParent.getEditorTreeNodeView().expand();
    AlarmNodeImpl newAlarm = 
      new AlarmNodeImpl(
                        myParent
                      , myLetter
                      , myType
                      , new DisjointFilter()
                      ,  myParent.isReadOnly() 
                      );
    // The insert position comes from the letter alone and not from the current children, so
    // positionOfLetter must return an index that is valid for the parent's present child count.
    myParent.add(
                 AlarmVariableSet.positionOfLetter(myLetter)
               , newAlarm
               );

    EditorTreeNode[] children = myParent.getChildren();
    // getIndexOfChild finds where the new alarm actually landed, and that child's component
    // receives focus.
    children[myParent.getIndexOfChild(newAlarm)]
	 .getEditorTreeNodeView()
 	 .getJComponent()
	 .grabFocus(); }
  
  public HelpCtx getHelpCtx(){
      return new HelpCtx("mondtools,Adding Alarm Definitions Help");
  }
}
