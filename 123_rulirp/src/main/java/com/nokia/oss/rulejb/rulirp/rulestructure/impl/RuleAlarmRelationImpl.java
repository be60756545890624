/*
 * Describes a relation between two alarms. Each side names an alarm, one of its properties and a
 * regular expression on that property, and the two sides are joined by a relation type that can be
 * negated. getValues flattens the sides and the relation into a fixed seven-slot array. equivalent
 * checks whether a set already holds this relation or one with the same property and expression
 * pairs. A list of alarm mapping strings travels alongside; it starts empty and is replaced as a
 * whole.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmRelation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RuleAlarmRelationImpl implements RuleAlarmRelation, Serializable {
  private static final long serialVersionUID = 1L;

  private String myAlarm1 = null;
  private String myAlarmProperty1;
  private String myAlarmPropertyRegularExpression1;

  private String myAlarm2 = null;
  private String myAlarmProperty2;
  private String myAlarmPropertyRegularExpression2;

  private String myRelationType = null;
  /**
   * Not included in getValues, so the flattened array does not show negation.
   */
  private boolean myNegated = false;

  /**
   * Starts as an empty list from the constructor. setAlarmMapping may replace it with any list,
   * including null.
   */
  private List<String> myAlarmMapping = null; 

  /**
   * The single quotes are part of these constant values.
   */
  public static final String EQUALS = "'equals'";
  public static final String NOT_EQUALS = "'notEquals'"; 

  /**
   * Short property names. Some differ from the names accepted by setAttribute in
   * RuleAlarmPropertiesImpl, for example pcCode versus probableCauseCode.
   */
  public static final String ALARM_NUMBER = "alarmNumber"; 
  public static final String PC_CODE = "pcCode"; 
  public static final String PC_TEXT = "pcText"; 

  public static final String SEVERITY = "severity"; 
  public static final String ALARM_TYPE = "alarmType"; 

  public static final String ALARM_TEXT = "alarmText"; 
  public static final String SUPP_INFO = "alarmAddInfo"; 
  public static final String USER_ADD_INFO = "userAddInfo"; 
  public static final String DIAG_INFO = "diagInfo";
  public static final String EXTRA_TEXT = "extraTextField";
  public static final String ADD_INFO_1 = "addText5";
  public static final String ADD_INFO_2 = "addText6";
  public static final String ADD_INFO_3 = "addText7";
  public static final String MO = "MO";


  public RuleAlarmRelationImpl() {
    myAlarmMapping = new ArrayList<String>();
  }


  @Override
  public String[]	getValues() {
    // Builds a new array on every call. Unset parts appear as null entries, and the negation flag
    // and the mapping are left out.
    return new String[] {
      getAlarm1(),
      getAlarmProperty1(),
      getAlarmPropertyRegularExpression1(),
      getRelation(),
      getAlarm2(),
      getAlarmProperty2(),
      getAlarmPropertyRegularExpression2(),
    };
  }


  @Override
  public String  getAlarm1() {
    return myAlarm1;
  }


  @Override
  public String  getAlarm2() {
    return myAlarm2;
  }


  @Override
  public boolean isNegated() {
    return myNegated;
  }


  @Override
  public String  getRelation() {
    return myRelationType;
  }

  /**
   * @return Returns the alarmProperty1.
   */
  @Override
  public String getAlarmProperty1() {
    return myAlarmProperty1;
  }

  /**
   * @return Returns the alarmProperty2.
   */
  @Override
  public String getAlarmProperty2() {
    return myAlarmProperty2;
  }

  /**
   * @return Returns the alarmPropertyRegularExpression1.
   */
  @Override
  public String getAlarmPropertyRegularExpression1() {
    return myAlarmPropertyRegularExpression1;
  }

  /**
   * @return Returns the alarmPropertyRegularExpression2.
   */
  @Override
  public String getAlarmPropertyRegularExpression2() {
    return myAlarmPropertyRegularExpression2;
  }


  @Override
  public void  setAlarm1(String string) {
    myAlarm1 = string;
  }


  @Override
  public void  setAlarm2(String string) {
    myAlarm2 = string;
  }

  /**
   * @param alarmProperty1 The alarmProperty1 to set.
   */
  @Override
  public void setAlarmProperty1(String alarmProperty1) {
    this.myAlarmProperty1 = alarmProperty1;
  }

  /**
   * @param alarmProperty2 The alarmProperty2 to set.
   */
  @Override
  public void setAlarmProperty2(String alarmProperty2) {
    this.myAlarmProperty2 = alarmProperty2;
  }

  /**
   * @param alarmPropertyRegularExpression1 The alarmPropertyRegularExpression1 to set.
   */
  @Override
  public void setAlarmPropertyRegularExpression1(String alarmPropertyRegularExpression1) {
    this.myAlarmPropertyRegularExpression1 = alarmPropertyRegularExpression1;
  }

  /**
   * @param alarmPropertyRegularExpression2 The alarmPropertyRegularExpression2 to set.
   */
  @Override
  public void setAlarmPropertyRegularExpression2(String alarmPropertyRegularExpression2) {
    this.myAlarmPropertyRegularExpression2 = alarmPropertyRegularExpression2;
  }


  @Override
  public void  setNegated(boolean b) {
    myNegated = b;
  }


  @Override
  public void  setRelation(String string) {
    myRelationType = string;
  }

  @Override
  @Deprecated
  public String getDisplayAttributes() {
    return null;
  }                                                                                                       



  @Override
  public List<String> getAlarmMapping(){

    // Returns the stored list itself, so a caller that modifies it changes this relation's
    // mapping.
    return this.myAlarmMapping;
  }

  @Override
  public void setAlarmMapping(List<String> alarmMapping) {

    this.myAlarmMapping = alarmMapping;
  }                                                                                                                             

 
  public static String[] getRelationDisplayNames() {
    // Returns two empty strings on every call.
    return new String[] { "", ""
    };
  }



  /**
   * Returns true when the set holds this exact instance, or any relation whose property1,
   * property2, regex1 and regex2 all equal this one's; alarm names, relation type and negation are
   * not compared. Each of this object's four values must be non-null for a field match, so an
   * instance with a null among them can only match itself. An empty set gives false. Example:
   * properties alarmNumber and alarmNumber with both expressions .* match another relation with
   * the same four strings even if its relation type differs.
   */
  @Override
  public boolean equivalent(Set<RuleAlarmRelation> other) {

    boolean result = false;

    for (RuleAlarmRelation anyOtherAlarmRelation : other) {
      if (this ==  anyOtherAlarmRelation) {
        result =  true;
        break;
      }
      else if (myAlarmProperty1 != null && (myAlarmProperty1.equals(anyOtherAlarmRelation.getAlarmProperty1()))) {
        if (myAlarmProperty2 != null && (myAlarmProperty2.equals(anyOtherAlarmRelation.getAlarmProperty2()))) {
          if (myAlarmPropertyRegularExpression1 != null && (myAlarmPropertyRegularExpression1.equals(anyOtherAlarmRelation.getAlarmPropertyRegularExpression1()))) {
            if (myAlarmPropertyRegularExpression2 != null && (myAlarmPropertyRegularExpression2.equals(anyOtherAlarmRelation.getAlarmPropertyRegularExpression2()))) {
              result =  true;
              break;
            } 
          } 
        }
      }
      // Reached only when the current element did not match, so result is reset to false before
      // the next element. A match leaves the loop through break instead.
      result =  false;
    }
    return result;
  }
}
