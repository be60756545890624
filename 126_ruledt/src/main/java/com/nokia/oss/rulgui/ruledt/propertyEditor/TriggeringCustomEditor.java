package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.util.EditorsHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.openide.ErrorManager;

/**
 * Panel with three text fields and a group of radio buttons that select the
 * notification type.
 */
public class TriggeringCustomEditor extends JPanel implements DocumentListener {

  private static final long serialVersionUID = 1L;

  private String[] myPrefixes = null;

  private String[] mySuffixes = null;

  private String[] myTypes = null;

  /**
   * Snapshot taken at construction; cleared fields revert to it.
   */
  private String[] initialValues = null;

  private String[] myValues = null;

  private String[] radioButtonNames = null;

  private String myInfoText = null;

  private JTextField[] myEditableField;

  private JLabel[] myPrefixLabel;
  
  private JLabel[] mySuffixLabel;
  
  private JRadioButton triggerAlarmTypes[];
  private ButtonGroup triggerAlarmTypeGroups;
  
  private String triggerAlarmTypeNames[];  
  private boolean triggerAlarmTypeValues[];
  
  /**
   * Stored value before the current edit, returned when new integer text is rejected.
   */
  private String oldIntValue = null;

  /**
   * Stored value before the current edit, returned when new alarm text is rejected.
   */
  private String oldAlarmValue = null;
  
  private static final int NOTIFICATION_LABEL_GRID_Y_POSITION = 3;
  
  private static final int RADIO_BUTTON_ROW_POSITION_VALUE = 4;

  private static final int LABEL_INSET_LEFT_GAP_VALUE = 5;
  
  private static final int RADIO_BUTTON_INSET_TOP_GAP_VALUE = 10;
  
  private static final int RADIO_BUTTON_INSET_LEFT_GAP_VALUE = 100;
  
  private TriggerNotificationChangeListener triggerNotificationChangeListener;

  /**
   * Constructor.
   * 
   * @param prefixes
   *          Array of prefixes. The texts in front of the JTextFields. Equal length than suffixes.
   * @param suffixes
   *          Array of suffixes. The texts after the JTextFields. Equal length than prefixes.
   * @param types
   *          Array of types of the value. Equal length than values.
   * @param infoText
   *          The helpText.
   * @param values
   *          The actual values. Equal length than types.
   */
  public TriggeringCustomEditor(String[] prefixes, String[] suffixes, String[] types,
      String infoText, String[] values, String[] myTags, boolean[] myTagValues,
      String[] myRadioButtonNames) {
    // The arrays are kept by reference. myValues is the caller's array: it is updated in place
    // while typing, and getValues returns that same array.
    myPrefixes = prefixes;
    mySuffixes = suffixes;
    myTypes = types;
    myInfoText = infoText;
    myValues = values;
    // Copied so later edits do not change the restore values.
    initialValues = Arrays.copyOf(myValues, myValues.length);    
    this.triggerAlarmTypeNames = myTags;
    this.triggerAlarmTypeValues = myTagValues;
    this.radioButtonNames = myRadioButtonNames;

    // addValueWidgets builds three fields, so values, prefixes, suffixes and types need at least
    // three entries each.
    myEditableField = new JTextField[myValues.length];
    myPrefixLabel = new JLabel[myPrefixes.length];
    mySuffixLabel = new JLabel[mySuffixes.length];
    // One radio button per tag. myRadioButtonNames and myTagValues need at least as many entries
    // as myTags.
    triggerAlarmTypes = new JRadioButton[myTags.length];
    triggerNotificationChangeListener = new TriggerNotificationChangeListener();
    triggerAlarmTypeGroups = new ButtonGroup();
    
    // necessary visual components
    buildUI();
  }

  /**
   * Method that return an array of the current values in the a same order than specified method.
   * 
   * @return Array of the current Strings Equal length as values.
   */
  public String[] getValues() {
    return myValues;
  }

  /**
   * Builds out the visual components: the text fields with their labels, the radio buttons and the info text.
   */
  private void buildUI() {
    int line;
    
    // set the layout
    setLayout(new GridBagLayout());

    // add the field with label
    line = addValueWidgets(this);

    // add the infotText
    EditorsHelper.addInfoWidgets(this, line + 1, myInfoText);

    GridBagConstraints c = new GridBagConstraints();
    c.gridwidth = GridBagConstraints.REMAINDER;
  }

  /**
   * Rows 0 to 2 hold the fields, row 3 the notification label, and rows 4 onward the radio
   * buttons. Returns 5 however many buttons are added.
   */
  private int addValueWidgets(JPanel panel) {
    int i;
    myPrefixLabel[0] = new JLabel(myPrefixes[0]);

    // add the firstline-left
    GridBagConstraints c = new GridBagConstraints();
    // This one constraints object is reused for every widget below. Each widget inherits every
    // field not reset before it, e.g. gridwidth 4 from the second field until the third row sets
    // it again.
    c.insets = new Insets(10, 5, 0, 0);
    c.gridx = 0;
    c.gridy = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    panel.add(myPrefixLabel[0], c);
    
    // add the firstline-middle
    myEditableField[0] = new JTextField(5);
    myEditableField[0].setName(myPrefixes[0] + " TextField");
    c.gridx = 1;
    c.gridy = 0;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.WEST;
    // set minimum size to preferred size (no max size)
    myEditableField[0].setMinimumSize(myEditableField[0].getPreferredSize());
    // initialize the JTextField if value is known
    if (myValues[0] != null) {
      // The text is filled before the listener is attached, so the initial fill does not run the
      // validation in getValue.
      myEditableField[0].setText(getText(0));
    } // end if
    myEditableField[0].getDocument().addDocumentListener(this);
    panel.add(myEditableField[0], c);

    // add the firstline-right
    mySuffixLabel[0] = new JLabel(mySuffixes[0]);
    c.anchor = GridBagConstraints.EAST;
    c.insets = new Insets(10, 15, 0, 0);
    c.weighty = 0.0;
    panel.add(mySuffixLabel[0], c);
    
    // add the secondline-left
    myPrefixLabel[1] = new JLabel(myPrefixes[1]);
    c.insets = new Insets(10, 5, 0, 0);
    c.gridx = 0;
    c.gridy = 1;
    c.anchor = GridBagConstraints.WEST;
    
    panel.add(myPrefixLabel[1], c);

    // add the secondline-middle
    myEditableField[1] = new JTextField(40);
    myEditableField[1].setName(myPrefixes[1] + " TextField");
    c.gridx = 1;
    c.gridy = 1;
    c.gridwidth = 4;
    c.insets = new Insets(10, 5, 0, 5);
    c.fill = GridBagConstraints.HORIZONTAL;
    // set minimum size to preferred size (no max size)
    myEditableField[1].setMinimumSize(myEditableField[1].getPreferredSize());
    if (myValues[1] != null) {
      myEditableField[1].setText(getText(1));
    } // end if
    myEditableField[1].getDocument().addDocumentListener(this);
    panel.add(myEditableField[1], c);
    
    // add the thirdline-left
    myPrefixLabel[2] = new JLabel(myPrefixes[2]);
    c.gridwidth = 2;
    c.gridx = 0;
    c.gridy = 2;
    c.insets = new Insets(10, 5, 0, 5);
    c.anchor = GridBagConstraints.WEST;
    
    panel.add(myPrefixLabel[2], c);
    // add the thirdline-middle
    myEditableField[2] = new JTextField(15);
    myEditableField[2].setName(myPrefixes[2] + " TextField");
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.insets = new Insets(10, 5, 0, 5);
    c.fill = GridBagConstraints.HORIZONTAL;
    // set minimum size to preferred size (no max size)
    myEditableField[2].setMinimumSize(myEditableField[2].getPreferredSize());
    c.gridx = 2;
    c.gridy = 2;
    i = 5;
    if (myValues[2] != null) {
      myEditableField[2].setText(getText(2));
    } // end if
    myEditableField[2].getDocument().addDocumentListener(this);
    panel.add(myEditableField[2], c);
    
    // addLabel resets insets, gridx, gridy and anchor but keeps gridwidth REMAINDER and fill
    // HORIZONTAL.
    addLabel(panel, c);
    
    // add one radio button per notification type
    for(int index = 0; index < triggerAlarmTypeNames.length; index++) {
      triggerAlarmTypes[index] = new JRadioButton(triggerAlarmTypeNames[index]);
      triggerAlarmTypes[index].setName(radioButtonNames[index]);
      // All buttons share one ButtonGroup, so at most one is selected.
      triggerAlarmTypeGroups.add(triggerAlarmTypes[index]);      
      triggerAlarmTypes[index].addActionListener(triggerNotificationChangeListener);
      
      // e.g. the first button goes to row 4 and the third to row 6.
      c.gridy = index + RADIO_BUTTON_ROW_POSITION_VALUE;      
      c.gridx = 0;
      c.fill = GridBagConstraints.NONE;
      c.anchor = GridBagConstraints.WEST;
      c.insets = new Insets(RADIO_BUTTON_INSET_TOP_GAP_VALUE, RADIO_BUTTON_INSET_LEFT_GAP_VALUE, 
          0, 0);
      
      panel.add(triggerAlarmTypes[index], c);
    } // end for
    
    return i;
  }

  /**
   * Adds the notification label to the panel.
   */
  private void addLabel(JPanel panel, GridBagConstraints c) {    
    // add the label to the popup
    JLabel notificationLabel = new JLabel(PropertiesHandler.getMessage(TriggeringCustomEditor.class, "ExecuteAction"), SwingConstants.LEFT);
    c.insets = new Insets(10, 5, 0, 0);
    c.gridx = 0;
    c.gridy = NOTIFICATION_LABEL_GRID_Y_POSITION;
    c.anchor = GridBagConstraints.WEST;
    panel.add(notificationLabel, c);
  } // end addLabel()
  
  /**
   * Returns the value of one editable field.
   * 
   * @param i
   *          Index of editableField.
   * @return value in text representation
   */
  private String getText(int i) {
    // value must be non-null; both callers check this first.
    String value = myValues[i];
    String type = myTypes[i];
    // initialize always with given value
    // because of AlarmVariable without A as prefix
    String returnString = value;
    // replaceFirst drops the first "A" wherever it occurs, e.g. "AX" becomes "X".
    if (type.equals("AlarmVariable")) {
      returnString = value.replaceFirst("A", "");
    } // end if
    return returnString;
  }

  /**
   * Returns the value of one editable field
   * 
   * @param i
   *          Index of editableField.
   * @return value in internal representation
   */
  private String getValue(int i) {
    // Before the field exists, the stored value is returned unchanged.
    String returnString = myValues[i];
    String type;
    String text;
    // true if field was already set
    if (myEditableField[i] != null) {
      text = myEditableField[i].getText();
      type = myTypes[i];

      // Holds the value before this edit, returned when the new text is rejected.
      oldAlarmValue = myValues[i]; 
      oldIntValue = myValues[i];

      returnString = text;
      // check settings
      if (!returnString.equals("")) {
        if (type.equals("AlarmVariable")) {
          // One or more capital letters. The stored form gets an "A" prefix, e.g. "B" becomes
          // "AB".
          if (!text.matches("[A-Z][A-Z]*")) { // NOI18N
            String msg = PropertiesHandler.getMessage(ActionRelationCustomEditor.class,
                "StringIsNoAlarmVariable");
            IllegalArgumentException exception = new IllegalArgumentException(msg);
            ErrorManager.getDefault().annotate(exception, msg);
            // Every document event revalidates all fields, so an invalid field is reported again
            // on each edit of any field.
            ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
            // The caller writes returnString back into myValues[i], so the previous value
            // survives.
            returnString = oldAlarmValue;
            myValues[i] = ""; // reset value

          } // end if
          else {
            // default returnValue = String = Alarmvariables have to start with A
            returnString = "A" + text;
          }
        }
        // no further test
        else if (type.equals("FMRuleStringConstants.COMMAND_TYPE")) {
          // nothing happens
          returnString = text;
        } // end else-if
        else if (type.equals("Integer")) {
          if (!text.matches("[0-9]+")) { // NOI18N
            String msg = PropertiesHandler.getMessage(ActionRelationCustomEditor.class,
                "StringIsNoInteger");
            IllegalArgumentException exception = new IllegalArgumentException(msg);
            ErrorManager.getDefault().annotate(exception, msg);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
            // reset value
            returnString = oldIntValue;
            myValues[i] = "";
          } // end if
          else {
            returnString = text;
          } // end else
        }
      } else {
        // reset to old value because no empty
        // strings allowed here
        if (type.equals("AlarmVariable") ||
            type.equals("cmdVariable")) {
          // Clearing a required field restores the value given at construction.
          returnString = initialValues[i];
        } // end if
        else if (type.equals("Integer")) {
          if (myValues[i] != null) {
            returnString = initialValues[i];
          } else {
            // default value is 12
            returnString = "12";
            myValues[i] = "";
          }
        }
      } // end else (empty string)
    } // end if
    return returnString;
  }
  
  /**
   * Returns the values that determine which action notifications should be sent.
   * @return An array of values.
   */
  public boolean[] getMyTagValues() {
    // A copy is returned. setMyTagValues, however, keeps the passed array itself, and the radio
    // listener writes into it.
    return triggerAlarmTypeValues.clone();
  }

  /**
   * Sets the values that determine which action notifications should be sent.
   * @param tagValues
   *          The values to set.
   */
  public void setMyTagValues(boolean[] tagValues) {
    // tagValues needs at least as many entries as there are buttons.
    triggerAlarmTypeValues = tagValues;
    
    for(int i = 0; i < triggerAlarmTypeNames.length; i++) {
      // setSelected fires no action event, so the listener does not rewrite the array. Within the
      // group the last true entry ends up selected, and a false entry does not clear the current
      // selection.
      triggerAlarmTypes[i].setSelected(tagValues[i]);
    } // end for
        
  }

  /**
   * DocumentListener - set the value when one value is changed. No JOptionPane is used here
   * 
   * @param e
   */
  public void changedUpdate(DocumentEvent e) {
    // Any change in any field recomputes every field in index order and writes each result back
    // into myValues.
    for (int i = 0; i < myValues.length; i++) {
      myValues[i] = getValue(i);
    } // end for
  }

  /**
   * DocumentListener - set the value when one value is changed. No JOptionPane is used here
   * 
   * @param e
   */
  public void insertUpdate(DocumentEvent e) {
    for (int i = 0; i < myValues.length; i++) {
      myValues[i] = getValue(i);
    } // end for
  }

  /**
   * DocumentListener - set the value when one value is changed. No JOptionPane is used here
   * 
   * @param e
   */
  public void removeUpdate(DocumentEvent e) {
    for (int i = 0; i < myValues.length; i++) {
      myValues[i] = getValue(i);
    } // end for
  }
  
  /**
   * Action listener for the radio buttons: marks the notification type of the
   * selected button as true and all others as false.
   */
  private class TriggerNotificationChangeListener implements ActionListener {

    /**
     * Exactly one entry becomes true, the one for the clicked button. triggerAlarmTypeValues needs
     * at least one entry per button.
     */
    public void actionPerformed(ActionEvent notificationTypeChanged) {
      Object selectedNotificationType = notificationTypeChanged.getSource();
      
      // loop over all radio buttons
      for(int notificationTypeIndex = 0; notificationTypeIndex < triggerAlarmTypes.length; 
          notificationTypeIndex++) {
        if(selectedNotificationType == triggerAlarmTypes[notificationTypeIndex]) {
          triggerAlarmTypeValues[notificationTypeIndex] = true;
        } // end if
        else {
          triggerAlarmTypeValues[notificationTypeIndex] = false;
        } // end else
      } // end for
      
    } // end actionPerformed()
    
  } // end TriggerNotificationChangeListener
}
