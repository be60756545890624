package com.nokia.oss.rulgui.ruledt.editormodel;

/**
 * A container referring to a list of variables, ensuring a consistent view of them.
 */
public class AlarmVariable {

   private AlarmVariableSet myVariableSet;
   private String myLetter;
   
   /**
    * Constructs a AlarmVariable based on attributes.
    * @param variableSet the set of all variables to be considered.
    * @param letter the variable letter to check for only.
    */
   public AlarmVariable(AlarmVariableSet variableSet, String letter) {
      myLetter = letter;
      myVariableSet = variableSet;
   }

   /**
    * Constructs a AlarmVariable based on a VariableManager
    * @param manager  that this variable is a member of
    */
   public AlarmVariable(VariableManager manager) {
      // The variable starts on the alphabetically first single letter in the snapshot. It is null
      // when the snapshot holds no letter from A to Z.
      myVariableSet = manager.createAlarmVariableSnapshot();
      myLetter = myVariableSet.getFirst();
   }

   /**
    * Constructs a AlarmVariable based on an already existing variable
    * @param oldVariable the AlarmVariable to copy attributes from.
    */
   public AlarmVariable(AlarmVariable oldVariable) {
      
      // A fresh snapshot is taken from the old variable's manager, so the copy reflects the
      // current letters, not the old variable's snapshot.
      myVariableSet = oldVariable.getVariableSet().getCreator().createAlarmVariableSnapshot();
      myLetter = oldVariable.getLetter();
   }

   public AlarmVariableSet getVariableSet(){
      return myVariableSet;
   }

   public String getLetter(){
      return myLetter;
   }
   
   /**
    * Returns whether the variable 'letters' have been changed by other entities.
    */
   public boolean isUpdateNeeded(){
      // True when the manager's current letters differ from the snapshot taken at construction.
      return myVariableSet.getCreator().isUpdateNeeded(myVariableSet);
   }

}
