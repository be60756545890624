package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.util.EditorsHelper;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

/**
 * Property Editor for the rule schedule type.
 * Either daily or continuous, the latter implying a rule that runs all the time independent of a trigger.
 * 
 */
public class ScheduleTypePropertyEditor extends PropertyEditorSupport implements PropertyChangeListener {
  // These are the display Strings
  private static String myPossibleStrings[] = {
    PropertiesHandler.getMessage(ScheduleTypePropertyEditor.class, "Daily"), //$NON-NLS-1$
    PropertiesHandler.getMessage(ScheduleTypePropertyEditor.class, "Continuous")}; //$NON-NLS-1$
  // These are the values corresponding to the Display Strings
  private static Object myPossibleValues[] = {
    "DAILY", //$NON-NLS-1$
    "CONTINUOUS"}; //$NON-NLS-1$
  /**
   * Holds the localized display string, with null meaning unset. getValue derives the internal
   * value from this text, so the text is the only stored state.
   */
  private String myDisplayText = null;
  private NegatableStringCustomEditorForRButtons myCustomEditor = null;

  /**
   * Constructor to be compatible with standard pattern for custom editors.
   */
  public ScheduleTypePropertyEditor() throws IllegalStateException {
  // Nothing more to do
  }

  @Override
  public String getAsText() {
    return getDisplayText();
  }

  private void showNotification() {
    String localizedMessage = PropertiesHandler.getMessage(ActionRelationCustomEditor.class, "UseCustomEditor");//$NON-NLS-1$
    NotifyDescriptor d = new NotifyDescriptor.Message(localizedMessage);
    DialogDisplayer.getDefault().notify(d);
  }

  @Override
  public void setAsText(String text) throws IllegalArgumentException {
    // Text equal to the current display text is ignored. Only empty or "<Not Set>" is applied
    // directly. Any other typed text just shows a notice, so a schedule type is chosen through the
    // custom editor.
    if (text != null && !text.equals(getAsText())) {
      if (text.equals("") || "<Not Set>".equals(text)) { //$NON-NLS-1$ //$NON-NLS-2$
        setValue(EditorsHelper.textToValue(text, myPossibleStrings, myPossibleValues, " ")); //$NON-NLS-1$
      } else {
        showNotification();
      }
    }
  }

  /**
   * Called whenever the data from the customEditor is changed.
   */
  public void propertyChange(PropertyChangeEvent evt) {
    // Copies the custom editor's string into the display text before firing, so listeners that
    // call getValue see the new choice.
    setDisplayText(myCustomEditor.getDisplayString());
    firePropertyChange();
  }

  /**
   * Sets the internal value.
   * @param newValue must be a String
   */
  @Override
  public void setValue(Object newValue) {
    // newValue must be a String or null, because of the cast. The value and display arrays are
    // parallel: index i of myPossibleValues is shown as index i of myPossibleStrings.
    setDisplayText(EditorsHelper.valueToText((String) newValue, myPossibleStrings, myPossibleValues, " ")); //$NON-NLS-1$
    firePropertyChange();
  }

  @Override
  public Object getValue() {
    return EditorsHelper.textToValue(getDisplayText(), myPossibleStrings, myPossibleValues, " "); //$NON-NLS-1$
  }

  /**
   * We have our own custom editor which cannot be painted.
   * @return <code>false</code> - none of our instances can be painted
   */
  @Override
  public boolean isPaintable() {
    return false;
  }

  /**
   * We have our own custom editor.
   * @return <code>true</code> - all instances support a custom editor
   */
  @Override
  public boolean supportsCustomEditor() {
    return true;
  }

  /**
   * Returns the custom editor.
   */
  @Override
  public Component getCustomEditor() {
    // A new custom editor is built on every call, and this instance is registered on it. The field
    // keeps only the latest one, and that is the one propertyChange reads.
    myCustomEditor = new NegatableStringCustomEditorForRButtons(myPossibleStrings);
    myCustomEditor.setDisplayString(getDisplayText());
    // Listen to modification of the editor's data.
    myCustomEditor.addPropertyChangeListener(this);
    return myCustomEditor;
  }

  /**
   * Returns the value of the display text.
   * @return the value of the display text.
   */
  public String getDisplayText() {
    return myDisplayText;
  }

  public void setDisplayText(String string) {
    // Empty text is stored as null, so an empty string and null both count as unset.
    if (string == null || string.equals("")) { //$NON-NLS-1$
      myDisplayText = null;
    } else {
      myDisplayText = string;
    }
  }
}
