package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.awt.Component;

/**
 * Property Editor for a stop time definition.
 * The time needs to be in a special format: Hours:Minutes:Seconds
 * 
 */
public class StopTimePropertyEditor extends TimePropertyEditor {

  private static final String myInfoText = PropertiesHandler.getMessage(StopTimePropertyEditor.class, "infoText");

  private static final String myPrefix = PropertiesHandler.getMessage(StopTimePropertyEditor.class, "StopTimePrefix");

  /**
   * Constructor to be compatible with standard pattern for custom editors.
   */
  public StopTimePropertyEditor() throws IllegalStateException {
    // The custom editor is created eagerly. getCustomEditor only rebuilds it if it has been
    // cleared.
    setMyCustomEditor(new TimeCustomEditor(myPrefix, myInfoText, this));
  }

  /**
   * Creates the custom editor on demand.
   */
  @Override
  public Component getCustomEditor() {
    if (getMyCustomEditor() == null) {
      setMyCustomEditor(new TimeCustomEditor(myPrefix, myInfoText, this));
    }
    // This editor is registered again on every call. The field is refreshed from getTime, so a
    // reopened editor shows the current property value.
    getMyCustomEditor().addPropertyChangeListener(this);
    getMyCustomEditor().setTime(getTime());
    return getMyCustomEditor();
  }
}
