package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulejb.rulirp.data.AlarmSeverity;

/**
 * Property Editor class for a simple custom editor with radio buttons for selecting one of the strings in
 * <code>myPossibleStrings</code> or its negation "<code>NOT ...</code>".<br>
 * Almost all logic is in the superclass. This class is just a thin wrapper that provides lists to choose from.
 *
 */
public class SeverityPropertyEditor extends NegatableStringPropertyEditor {

  /**
   * TAGS and VALUES are parallel: the tag at index i is displayed for the value at index i. Both
   * arrays need the same order and length.
   */
  private static final String[] TAGS = new String[] {AlarmSeverity.SEVERITY_CRITICAL.getSeverityName(), AlarmSeverity.SEVERITY_MAJOR.getSeverityName(),
      AlarmSeverity.SEVERITY_MINOR.getSeverityName(), AlarmSeverity.SEVERITY_WARNING.getSeverityName()};
  private static final Object[] VALUES = new Object[] {"CRITICAL", "MAJOR", "MINOR", "WARNING"};

  /**
   * Constructor to be compatible with standard pattern for custom editors. Default behavior.
   * @throws IllegalStateException
   */
  public SeverityPropertyEditor() throws IllegalStateException {
    super(TAGS, VALUES);
  }
}
