package com.nokia.oss.rulgui.ruledt.editormodel;

import java.util.HashSet;
import java.util.Set;

/**
 * AlarmVariable helper class. 
 */
public class AlarmVariableSet {
   
   /**
    * Elements must be Strings; toArray casts each one.
    */
   private Set myAlarmVariables = new HashSet();
   private VariableManager myCreator;

   /**
    * Constructs a AlarmVariableSet
    */
   public AlarmVariableSet(VariableManager parent){
      myCreator = parent;
   }

   /**
    * Returns the set of variable letters.
    */
   public Set getMyAlarmVariables(){
      return myAlarmVariables;
   }

   /**
    * Sets the set of variable letters.
    */
   public void setMyAlarmVariables(Set set){
      // The given set is used directly, not copied, so later changes to it show here.
      myAlarmVariables = set;
   }

   public boolean contains(String letter){
      return myAlarmVariables.contains(letter);
   }
   
   public void add(String letter){
      // Concatenation turns null into the string "null" instead of storing null.
      String letterString = "" + letter;
      myAlarmVariables.add(letterString);
   }

   public void remove(String letter){
      String letterString = "" + letter;
      myAlarmVariables.remove(letterString);
   }

   public String[] toArray(){
   
      // Element order follows HashSet iteration, not alphabetical order.
      Object[] myLetterObjects = myAlarmVariables.toArray();
      String[] myLetterArray = new String[myLetterObjects.length];
   
      for(int i=0; i < myLetterObjects.length; i++) {
         myLetterArray[i]=(String)myLetterObjects[i];
      }
      return myLetterArray;
   }

   /** 
    * Returns the first letter not yet in the set.
    * The loop will first try for 'A','B','C' ... 'Z', then in
    * two steps 'AA','AB','AC' ... 'BA','BB','BC' ... 'ZZ'.
    * If nothing is found, it returns null.
    */
   public String nextFreeLetter() {
      // Examples: {A, B} gives "C". All 26 single letters plus "AA" give "AB". All 702 names in
      // use give null.
      String xy     = null;
      String nextFree  = null;
      for (char x = 'A'; x <= 'Z'; x++)
      {
         if (!contains(String.valueOf(x)))
         {
            nextFree = String.valueOf(x);
            // Setting x past 'Z' ends the loop after this pass, acting as a break.
            x = 'Z' + 1;
         }
      }
      if (nextFree == null) {
         for (char x = 'A'; x <= 'Z'; x++) {
            for (char y = 'A'; y <= 'Z'; y++) {
               xy = String.valueOf(x).concat(String.valueOf(y));
               if (!contains(xy)){
                  nextFree = xy;
                  x = 'Z' + 1;
                  y = 'Z' + 1;
               }
            }
         }
      }

      return nextFree;
   }
   
   public VariableManager getCreator(){
      return myCreator;
   }

   @Override
   public Object clone(){
      // Letters are copied into a new set and the creator is shared, so changes to either set do
      // not affect the other.
      AlarmVariableSet newSet = new AlarmVariableSet(myCreator);
      newSet.myAlarmVariables.addAll(myAlarmVariables);
      return newSet;
   }

   /**
    * Method returns the alphabetically first single letter of the set,
    * or null if the set holds none.
    */
   public String getFirst(){
      // Two-letter names such as "AB" are never returned.
      String first = null;
      for (char x = 'A'; x <= 'Z'; x++){
         if(contains(String.valueOf(x))){
            first = String.valueOf(x);
            x = 'Z' + 1;
         }
      }
      return first;
   }
  
   /** 
    * This is a bit like an inverse of nextFreeLetter. It should return the
    * position that a letter is supposed to be at.
    */
   public static int positionOfLetter(String letter){
      // This indexes the same order nextFreeLetter walks. "A" gives 0, "Z" 25, "AA" 26, "AB" 27,
      // "BA" 52. A name outside that order gives 702, and null throws NullPointerException.
      int pos = 0;
      String xy   = null;
      boolean found = false;
      for (char x = 'A'; x <= 'Z' && !found; x++) {
         if (letter.equals(String.valueOf(x))){
            found = true;
         } else{
            pos++;
         }
      }
      if (!found) {
         for (char x = 'A'; x <= 'Z'; x++) {
            for (char y = 'A'; y <= 'Z' && !found; y++) {
               xy = String.valueOf(x).concat(String.valueOf(y));
               if (letter.equals(xy)){
                  found = true;
               } else{
                  pos++;
               }
            }
         }
      }
      return pos;
   }
   
   @Override
   public boolean equals(Object object)
   {
      // Equality and hashCode use only the letters; the creator is ignored.
      boolean same = this == object;
      if (!same && (object instanceof AlarmVariableSet))
      {
         AlarmVariableSet otherSet = (AlarmVariableSet)object;
         same = myAlarmVariables.equals(otherSet.myAlarmVariables);
      }
      return same;
   }
   
   @Override
   public int hashCode(){
      return myAlarmVariables.hashCode();
   }
}
