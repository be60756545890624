/*
 * Adapts the shared relation property editor to the Toggle action, whose four fields are an alarm
 * variable followed by three integers. Display text is parsed by one shared
 * ToggleEventActionVisitorImpl, and values2text renders the four values back through the localized
 * "ruleAction.Toggle" message.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;
import com.nokia.oss.rulgui.rulcli.visitors.ToggleEventActionVisitorImpl;

import org.openide.ErrorManager;

/**
 * Property Editor for Action <b>Toggle</b>
 */
public class ToggleEventActionPropertyEditor extends ActionRelationPropertyEditor {

  private static final String[] myPrefixes = new String[] {
      PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.Toggle1"),
      PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.Toggle2"),
      PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.Toggle3"),
      PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.Toggle4") };

  private static final String[] mySuffixes = new String[] {
      PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.Toggle1"),
      PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.Toggle2"),
      PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.Toggle3"),
      PropertiesHandler.getMessage(RuleActionVisitor.class, "suffix.Toggle4") };

  /**
   * Aligned with the four prefixes and suffixes: index 0 is an alarm variable, and indexes 1 to 3
   * are integers.
   */
  private static String[] myTypes = new String[] { "AlarmVariable",
      "Integer", "Integer",
      "Integer" };

  private static final String myInfoText = PropertiesHandler.getMessage(RuleActionVisitor.class,
      "info.Toggle");
  
  /**
   * Static, so every editor instance parses through the same visitor.
   */
  private static ToggleEventActionVisitorImpl toggleVisitor = new ToggleEventActionVisitorImpl();

  /**
   * Default constructor.
   * 
   * @throws IllegalStateException
   */
  public ToggleEventActionPropertyEditor() throws IllegalStateException { 
    super(myPrefixes, mySuffixes, myTypes, myInfoText);
    // Parses the inherited display text right after super; text the visitor rejects makes
    // text2values throw and the constructor fail.
    setValues(text2values(getDisplayText()));
    setHelpID(RuleEditorHelpID.TOGGLE_HELPID.getValue());
  }
  
  /**
   * @see com.nokia.oss.rulgui.ruledt.propertyEditor.ActionRelationPropertyEditor#values2text(java.lang.String[])
   */
  protected String values2text(String[] values) {
    // All four values must be set; otherwise nothing is rendered and null is returned.
    if (notNull(values)) {
      String[] theValues = new String[4]; 
      // Only the alarm variable loses its first A, so {"AX", "5", "10", "2"} become the message
      // arguments {"X", "5", "10", "2"}.
      theValues[0] = values[0].replaceFirst("A", "");
      for (int i = 1; i < values.length; i++) {
        theValues[i] = values[i];
      }
      return PropertiesHandler.getMessage(RuleActionVisitor.class, "ruleAction.Toggle", theValues); // NOI18N
    }
    return null;
  }

  /**
   * Checks that the array and its first four values are set.
   * 
   * @param values
   * @return true if none of them is null
   */
  private boolean notNull(String[] values) {
    return values != null && values[0] != null && values[1] != null && values[2] != null &&
        values[3] != null;
  }

  /**
   * @see com.nokia.oss.rulgui.ruledt.propertyEditor.ActionRelationPropertyEditor#text2values(java.lang.String)
   */
  protected String[] text2values(String text) {
    // If property value is correct then get the values
    if (text != null && !text.equals("") && !"<Not Set>".equals(text)) {
      try {
        // Any exception from the visitor is wrapped in an IllegalArgumentException that keeps the
        // original as its cause, then shown to the user and thrown.
        return toggleVisitor.getRuleActionValues(text);
      }
      catch (Exception ie) {
        String msg = PropertiesHandler.getMessage(ActionRelationCustomEditor.class,
            "UseCustomEditor");
        IllegalArgumentException exception = new IllegalArgumentException(msg, ie);
        ErrorManager.getDefault().annotate(exception, msg);
        ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
        throw exception;
      }
    } // end if

    // Null, empty or "<Not Set>" text gives four unset values, matching myTypes in length.
    return new String[] { null, null, null, null };
  }

}
