package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;
import com.nokia.oss.rulgui.rulcli.visitors.SuppressionActionVisitorImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * Property Editor for rule action definitions.
 * 
 * 
 */
public class SuppressionActionPropertyEditor extends ActionRelationPropertyEditor {
  /**
   * The prefixes, suffixes and types arrays are parallel, with six entries each. Index i describes
   * the same control, and values2text and text2values use the same six positions.
   */
  private final static String[] myPrefixes = {
    PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.Suppression1"), 
    PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.Suppression2"), 
    PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.Suppression3"), 
    PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.Suppression4"),
    PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.Suppression5"),
    PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.Suppression6")}; //$NON-NLS-1$
  private final static String[] mySuffixes = {
    PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.Suppression1"), 
    PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.Suppression2"), 
    PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.Suppression3"), 
    PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.Suppression4"), 
    PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.Suppression5"), 
    PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.Suppression6")}; //$NON-NLS-1$
  private final static String[] myTypes = {
    "AlarmVariable", "AlarmVariable", "GroupingTypes", "CreateNewAlarm", "AcknowledgeSuppressedAlarm", "CancelSuppressedAlarms"}; //$NON-NLS-1$
  private final static String myInfoText = PropertiesHandler.getMessage(RuleActionVisitor.class, "info.Supperssion"); //$NON-NLS-1$

  private final static String acknowledgeGroupStr = PropertiesHandler.getMessage(RuleActionVisitor.class, "AckGroupSuppressed");//$NON-NLS-1$
  private final static String cancelGroupStr = PropertiesHandler.getMessage(RuleActionVisitor.class, "CancelGroupSuppressed");//$NON-NLS-1$
  private final static String cancelCorrelatedEventsStr = PropertiesHandler.getMessage(RuleActionVisitor.class, "CancelSuppressed");//$NON-NLS-1$
  private final static String unAckCorrelatedOnCancelStr = PropertiesHandler.getMessage(RuleActionVisitor.class, "UnackSuppressedOnCancel");//$NON-NLS-1$

  private final static String strGroupSS = PropertiesHandler.getMessage(RuleActionVisitor.class, "grouping.groupSS");//$NON-NLS-1$
  private final static String strGroupSM = PropertiesHandler.getMessage(RuleActionVisitor.class, "grouping.groupSM"); //$NON-NLS-1$

  /**
   * Static fields are initialized in declaration order. cancelGroupStr must be declared above
   * these lines, or getDisplayStrCancelGroup would pass null to the StringBuilder constructor.
   */
  private final static String cancelSuppressedEventsStr = getDisplayStrCancelGroup(cancelCorrelatedEventsStr);
  private final static String unackSuppressedEventsOnCancelStr = getDisplayStrCancelGroup(unAckCorrelatedOnCancelStr);

  /**
   * One visitor is shared by all instances of this editor.
   */
  private final static SuppressionActionVisitorImpl supprVisitor = new SuppressionActionVisitorImpl();

  /**
   * Default constructor. Creates this property editor, sets the values
   * from the display text and sets the help id.
   * 
   * @throws IllegalStateException
   */
  public SuppressionActionPropertyEditor() throws IllegalStateException {
    // Seeds the values from the display text the superclass holds. A null, empty or "<Not Set>"
    // text yields six nulls.
    super(myPrefixes, mySuffixes, myTypes, myInfoText);
    setValues(text2values(getDisplayText()));
    setHelpID(RuleEditorHelpID.SUPPRESSION_HELPID.getValue());
  }

  /**
   * Returns cancelGroupStr followed by str, e.g. the group-cancel text followed by the
   * cancel-suppressed text.
   */
  private static String getDisplayStrCancelGroup(String str) {
    StringBuilder cancelGroup = new StringBuilder(cancelGroupStr);
    cancelGroup.append(str);
    return cancelGroup.toString();
  }

  /**
   * Converts the selected 6 values to a display text. 
   * The ordering of values is like this:
   * <ul>
   * <li>0: Suppressing Alarm 
   * <li>1: Suppressed Alarm
   * <li>2: Grouping Suppressed Set 
   * <li>3: Alarm created after suppression
   * <li>4: Acknowlege Suppressed Alarms on Delete
   * <li>5: Cancel Suppressed Alarms on Delete
   * </ul>
   * 
   * @param values
   *          The array of values to be converted to a String
   */
  protected String values2text(String[] values) {
    // Text is built only when the suppressing alarm (0) and the grouping (2) are set. values[1]
    // must then also be non-null, because cleanName is applied to it. Otherwise null is returned.
    if (values != null
        && values[0] != null
        && values[2] != null) {
      String suppressingAlarm = cleanName(values[0]);
      // Each space-separated suppressed alarm loses its "A", so "AC AD" is shown as "C D".
      String suppressedAlarm = cleanName(values[1]).replace(" A", " ");
      String groupSelected = "";
      // The grouping accepts either the internal form or the localized label, and always displays
      // the localized label. Any other value leaves the grouping part empty.
      if(values[2].equals("Single MO,Single AN") || values[2].equals(strGroupSS)){
        groupSelected = strGroupSS;
      }else if(values[2].equals("Single MO,Multiple AN") || values[2].equals(strGroupSM)){
        groupSelected = strGroupSM;
      }
      StringBuffer displayText = new StringBuffer(
          PropertiesHandler.getMessage(RuleActionVisitor.class, "ruleAction.Supperssion", suppressingAlarm, suppressedAlarm, groupSelected)); 
      if (values[3] != null && !values[3].equals("")) {
        displayText.append(PropertiesHandler.getMessage(RuleActionVisitor.class, "ruleAction.CreateNewEvent", cleanName(values[3])));
      }
      // Any non-null values[4] appends the acknowledge text, whatever it contains. values[5] must
      // equal one of the two localized strings exactly, otherwise nothing is appended.
      if(values[4] != null){
        displayText.append(acknowledgeGroupStr);
      }
      if(values[5] != null && values[5].equals(cancelCorrelatedEventsStr)){
        displayText.append(cancelSuppressedEventsStr);
      }else if(values[5] != null && values[5].equals(unAckCorrelatedOnCancelStr)){
        displayText.append(unackSuppressedEventsOnCancelStr);
      }
      return displayText.toString();
    }
    return null;
  }

  /**
   * Converts a display text to an array of 6 values.
   * @param text
   *          the text to be converted to an array of String.
   */
  protected String[] text2values(String text) {
    // Null, empty or "<Not Set>" text returns six nulls. A parse failure is shown through
    // ErrorManager, logged, and rethrown as IllegalArgumentException with the original cause.
    String[] theValues = new String[6];
    if (text != null && !text.equals("") && !"<Not Set>".equals(text)) {
      try {
        theValues = supprVisitor.getRuleActionValues(text);
      } catch (Exception ie) {
        String localizedMessage = PropertiesHandler.getMessage(ActionRelationCustomEditor.class, "UseCustomEditor");//$NON-NLS-1$
        IllegalArgumentException exception = new IllegalArgumentException(localizedMessage, ie);
        org.openide.ErrorManager.getDefault().annotate(exception, localizedMessage);
        org.openide.ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, exception);
        getLogger().log(Level.INFO, "Exception :- " + ie.getMessage());
        throw exception;
      }
    }
    return theValues;
  }

  // Remove the first A from the alarm name
  private static String cleanName(String alarm) {
    // Removes only the first "A" anywhere in the name, not just at the start. For example "A12"
    // becomes "12" and "BA1" becomes "B1".
    return alarm.replaceFirst("A", "");//$NON-NLS-1$ //$NON-NLS-2$
  }

  private static final Logger getLogger() {
    return Logger.getLogger("com.nokia.oss.rulgui"); //$NON-NLS-1$
  }
}
