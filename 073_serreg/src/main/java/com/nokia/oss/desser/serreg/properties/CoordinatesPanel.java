/*
 * Edits a latitude or longitude as separate degree, minute and second text fields, plus a
 * direction combo box whose first entry means positive and any other entry means negative. After
 * each key release, the fields go to CoordinateModel.validate. Failing fields turn red, a message
 * is shown, and the result is passed to the owning CoordinatesPropertyEditor through fireValid and
 * to an optional ValidationListener. A Ctrl+V keyPressed parses the clipboard into a pending
 * Coordinate, which the following keyReleased copies into the fields. getPropertyValue validates
 * first and then turns the fields into a Long through
 * CoordinateModel.conversionFromCoordinateToLong.
 */
package com.nokia.oss.desser.serreg.properties;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * This class provides GUI for property editor for coordinates, i.e. lat and long properties.
 * 
 */
public class CoordinatesPanel extends JPanel implements EnhancedValidationPropertyEditor,
        HelpCtx.Provider {

    private static final long serialVersionUID = 1L;
    private String myCoordinateType;
    private JComboBox myDirectionCombo;
    private JTextField myDegreeField;
    private JTextField myMinuteField;
    private JTextField mySecondField;
    private JLabel myMessageLabel;
  
    /**
     * Human-readable bounds used in the message label, built in the constructor. For example
     * "0°0'0"" to "90°0'0"" for latitude, and "180°0'0"" as the upper bound for longitude.
     */
    private final String coordinateRangeFrom;
    private final String coordinateRangeTo;
    /**
     * Optional second observer of validation results; isCoordinateValid skips it while it is null.
     */
    private ValidationListener myValidationListener;
    /**
     * Receives every validation result via fireValid. isCoordinateValid calls it without a null
     * check, so the editor passed to the constructor must not be null.
     */
    private CoordinatesPropertyEditor myCoordinateEditor;
    private static final String HELP_TAG = "dn70509657";
    
    /**
     * The type string is compared with "longitude" here and with "latitude" in initComponent. So a
     * type other than these two gets the latitude range of 90 but the longitude direction list. A
     * null type throws NullPointerException.
     */
    public CoordinatesPanel(String coordinateType, CoordinatesPropertyEditor editor) {
        
        myCoordinateType = coordinateType;
        myCoordinateEditor = editor;
        
        String defaultDegreeValue = "90";
        
        // Only "longitude" widens the upper degree bound. For example, "longitude" gives the range
        // text 0°0'0" to 180°0'0".
        if (myCoordinateType.equals("longitude")) {
            defaultDegreeValue = "180";
        } 
        
        // Built from the degree sign U+00B0, an apostrophe for minutes and a double quote for
        // seconds.
        coordinateRangeFrom = "0" + '\u00b0' + "0" + '\'' + "0" + '"';
        coordinateRangeTo = defaultDegreeValue + '\u00b0' + "0" + '\'' + "0" + '"';
                
        // Must run after the range strings are set, because the initial message text uses them,
        // and before the key listeners are added, because it creates the fields.
        initComponent();
        
        // One listener instance serves all three fields, so a clipboard coordinate parsed while
        // one field has focus is shared by all of them.
        KeyListener keyListener = new PropretyKeyListener();
        
        myDegreeField.addKeyListener(keyListener);
        myMinuteField.addKeyListener(keyListener);
        mySecondField.addKeyListener(keyListener);
        
    }

    /**
     * Returns help context for the panel. 
     * 
     */
    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_TAG);
    }
    
    /**
     * 
     * Returns new coordinate value. 
     * 
     * @return coordinate value
     */
    public Object getCoordinatesValue() {
        
        long degree = 0;
        long minute = 0;
        double second = 0;
        
        // Blank fields count as zero. Non-numeric text makes parseLong or parseDouble throw
        // NumberFormatException, which is why getPropertyValue validates before calling this.
        String degreeValue = myDegreeField.getText().trim();
        String minuteValue = myMinuteField.getText().trim();
        String secondValue = mySecondField.getText().trim();
        
        if (degreeValue.length() > 0) {
            degree = Long.parseLong(degreeValue);
        }
        if (minuteValue.length() > 0) {
            minute = Long.parseLong(minuteValue);
        }
        if (secondValue.length() > 0) {
            second = Double.parseDouble(secondValue);
        }
        
        // An all-zero entry is replaced by 0.0009 seconds before conversion. For example, fields
        // 0, 0, 0 convert as 0, 0, 0.0009.
        if (degree == 0 && minute == 0 && second == 0) {
            second = 0.0009;
        }
        
        Long value = null; 
       
        // Index 0 keeps the parts as entered. Any other direction negates all three parts, so 12,
        // 30, 5 becomes -12, -30, -5.
        if (myDirectionCombo.getSelectedIndex() == 0) {
            value = CoordinateModel.conversionFromCoordinateToLong(degree, minute, second);
        } else {
            // negative values
            value = CoordinateModel.conversionFromCoordinateToLong(-degree, -minute, -second);
        }
        
        // When every field is blank, the converted value is discarded and null is returned. This
        // lets an empty panel mean "no value" rather than the tiny 0.0009-second value set above.
        if (degreeValue.length() == 0 && minuteValue.length() == 0 && secondValue.length() == 0) {
            value = null;
        }

        return value;
    }
  
    /**
     * Sets new coordinate value. 
     * 
     * @param degree
     * @param minute
     * @param second
     * @param direction
     */
    public void setCoordinate(String degree, String minute, String second, int direction) {
       
        myDegreeField.setText(degree);
        myMinuteField.setText(minute);
        mySecondField.setText(second);
        
        // setSelectedIndex throws IllegalArgumentException when the index is outside the combo
        // model, so the direction must match an entry of the latitude or longitude list.
        myDirectionCombo.setSelectedIndex(direction);
        
        // Called for its side effects: the field colours, the message and both notifications. The
        // boolean result is ignored.
        isCoordinateValid();
    }

    /**
     * 
     * Returns <tt>true</tt> if coordinate is valid, otherwise returns <tt>false</tt>.
     * 
     * @return <tt>true</tt> if coordinate is valid, otherwise returns <tt>false</tt>.
     */
    public boolean isCoordinateValid() {
        
        // Default message showing the allowed range; it stays when all fields pass.
        String errorMessage = NbBundle.getMessage(CoordinatesPanel.class, 
                "CoordinateProperty.message", myCoordinateType, coordinateRangeFrom, coordinateRangeTo);
        // Records that an earlier field, checked in the order degree, minute, second, has already
        // set the message. Only the first failing field chooses the text, but every failing field
        // is still painted red.
        boolean flag = false;
        
        String degreeValue = myDegreeField.getText().trim();
        String minuteValue = myMinuteField.getText().trim();
        String secondValue = mySecondField.getText().trim();
        
        CoordinateValidationResult validator = CoordinateModel.validate(myCoordinateType, degreeValue,
                minuteValue, secondValue);
        
        if (!validator.isDegreeValid()) {
            myDegreeField.setBackground(Color.red);
            errorMessage = NbBundle.getMessage(CoordinatesPanel.class, 
                    "CoordinateProperty.errorMessage", CoordinateModel.COORDINATE_DEGREE, 
                    String.valueOf(CoordinateModel.theDefaultDegreeValue));
            flag = true;
        } else {
            myDegreeField.setBackground(Color.white);
        } 
        
        if (!validator.isMinuteValid()) {
            myMinuteField.setBackground(Color.red);
            if (!flag) {
                
                errorMessage = NbBundle.getMessage(CoordinatesPanel.class, 
                        "CoordinateProperty.errorMessage", CoordinateModel.COORDINATE_MINUTE, 
                        String.valueOf(CoordinateModel.theDefaultMinuteValue));

                // When the degree text equals CoordinateModel.theDefaultDegreeValue, a minute
                // error shows the overall range message instead of the minute limit. The same swap
                // is made for seconds below.
                if (degreeValue.equals(String.valueOf(CoordinateModel.theDefaultDegreeValue))) {
                    errorMessage = NbBundle.getMessage(CoordinatesPanel.class, 
                            "CoordinateProperty.message", myCoordinateType, 
                            coordinateRangeFrom, coordinateRangeTo);
                }
                
                flag = true;
            }
        } else {
            myMinuteField.setBackground(Color.white);
        } 
        
        if (!validator.isSecondValid()) {
            mySecondField.setBackground(Color.red);
            
            if (!flag) {
                errorMessage = NbBundle.getMessage(CoordinatesPanel.class, 
                        "CoordinateProperty.errorMessage", CoordinateModel.COORDINATE_SECOND,
                        String.valueOf(CoordinateModel.theDefaultSecondValue));
                if (degreeValue.equals(String.valueOf(CoordinateModel.theDefaultDegreeValue))) {
                    errorMessage = NbBundle.getMessage(CoordinatesPanel.class, 
                            "CoordinateProperty.message", myCoordinateType, 
                            coordinateRangeFrom, coordinateRangeTo);
                }
                
                flag = true;
            }
        } else {
            mySecondField.setBackground(Color.white);
        } 
        
        // Either the range message or the first field's limit message, depending on the checks
        // above.
        myMessageLabel.setText(errorMessage);
         
        // inform coordinate editor on validation state change.
        myCoordinateEditor.fireValid(validator.isValid());
        
        // inform validation state changer on validation state change.
        if (myValidationListener != null) {
            myValidationListener.validationStateChange(validator.isValid());
        }
        
        // The overall result comes from the validation result object, not from flag.
        return validator.isValid();
    }  
   
    /**
     * 
     * Returns a String containing clipboard contents.  
     * 
     * @return String containing clipboard contents.
     */
    public String getClipboardContents() {
       
       // Returns "" when the clipboard holds no string content or reading it fails. Any failure is
       // only logged at INFORMATIONAL level, so callers cannot tell an empty clipboard from an
       // error.
       Clipboard clipBoard = getToolkit().getSystemClipboard();
       String result      = "";
 
       //get the transferable component of clip board
 
       Transferable contents = clipBoard.getContents(null);
       
       // getContents may return null, so the flavor check is guarded.
       boolean hasTransferableText = ((contents != null) && 
               contents.isDataFlavorSupported(DataFlavor.stringFlavor));
 
       if (hasTransferableText) {
           try {
               result = (String)contents.getTransferData(DataFlavor.stringFlavor);
           } catch (Exception ex) { 
               ErrorManager.getDefault().getInstance("com.nokia.oss.serreg").notify(ErrorManager.INFORMATIONAL, ex);
           }
       }
       
       return result;
    }
    
    /**
     * Implements paste in two steps. keyPressed parses the clipboard into coordinate, and
     * keyReleased writes that pending value into the three fields and clears it.
     */
    class PropretyKeyListener implements KeyListener {
        
        Coordinate coordinate;
        
        @Override
        public void keyPressed(KeyEvent ke) {
            
            String initialTokenizer = "";
            String dataTokenize = "";

            // The modifier test is an exact match, so Ctrl must be the only modifier.
            // Ctrl+Shift+V, for example, is not handled here.
            if (ke.getModifiers() == InputEvent.CTRL_MASK && ke.getKeyCode() == KeyEvent.VK_V) {
                dataTokenize = getClipboardContents();

                // initialTokenizer is always "", so parsing happens only when the clipboard holds
                // non-empty text.
                if (!initialTokenizer.equals(dataTokenize)) {
                    // The parsed coordinate is kept until keyReleased copies it into the fields,
                    // and may be null if parsing fails.
                    coordinate = CoordinateModel.getCoordinate(myCoordinateType, dataTokenize);
                } 
            }
        }
        
        @Override
        public void keyReleased(KeyEvent ke) {
        
            // Validates the text as typed, before this method changes any field. The call at the
            // end validates again after those changes.
            isCoordinateValid();
            // An empty degree field resets the direction to the first, positive entry.
            if (myDegreeField.getText().length() == 0) {
               myDirectionCombo.setSelectedIndex(0); 
            }
            

            // Because of the OR, this also runs when Ctrl is the only modifier or V is released
            // alone. The fields change only while a parsed coordinate is pending and the clipboard
            // still holds text.
            if ((ke.getModifiers() == InputEvent.CTRL_MASK) || (ke.getKeyCode() == KeyEvent.VK_V)) { 
                if (!("".equals(getClipboardContents())) && (coordinate != null)) {    
                    // A pasted coordinate always starts in the positive direction. The sign check
                    // below switches to the other direction if the pasted degree text begins with
                    // "-".
                    myDirectionCombo.setSelectedIndex(0);
                    myDegreeField.setText(coordinate.getDegree());
                    myMinuteField.setText(coordinate.getMinute());
                    mySecondField.setText(coordinate.getSecond());
                    coordinate = null;
                }
            
            }
            
            // sign checking
            if (myDegreeField.getText().trim().startsWith("-")) {
                // A leading minus on degrees is moved into the direction combo. For example, "-45"
                // becomes "45" with index 1 selected.
                myDegreeField.setText(myDegreeField.getText().substring(1, 
                    myDegreeField.getText().length()));
                myDirectionCombo.setSelectedIndex(1);  
            }
            
            // A minus on minutes or seconds is only removed. It does not change the direction,
            // because the combo already carries the sign for the whole coordinate.
            if (myMinuteField.getText().trim().startsWith("-")) {
                myMinuteField.setText(myMinuteField.getText().substring(1, 
                    myMinuteField.getText().length()));
            }
            
            if (mySecondField.getText().trim().startsWith("-")) {
                mySecondField.setText(mySecondField.getText().substring(1, 
                    mySecondField.getText().length()));
            }

            // Revalidates so the colours, the message and the listeners match the rewritten
            // fields.
            isCoordinateValid();
        }
        
        @Override
        public void keyTyped(KeyEvent ke) {
             // not used
        }
    }
      
    /**
     * Initializes swing components.
     * 
     */
    private void initComponent() {
        // Builds row 1 as degree field, label, minute field, label, second field, label, then the
        // direction combo in columns 1 to 7. Row 2 holds the message label across the full width.
        setAutoscrolls(false);
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        setLayout(new GridBagLayout());
        
        JLabel myDegreeLabel = new JLabel();
        myDegreeLabel.setFont(new Font("Sans Wide", 0, 12));
        myDegreeLabel.setText("Deg( "+'\u00b0'+" )");
        myDegreeLabel.setVerticalAlignment(SwingConstants.TOP);
        
        JLabel myMinuteLabel = new JLabel();
        myMinuteLabel.setFont(new Font("Sans Wide", 0, 12));
        myMinuteLabel.setText("Min"+"( ' )");
     
        JLabel mySecondLabel = new JLabel();
        mySecondLabel.setFont(new Font("Sans Wide", 0, 12));
        mySecondLabel.setText("Sec"+"( '' )");

        myDegreeLabel.setPreferredSize(new Dimension(45, 20));
        myMinuteLabel.setPreferredSize(new Dimension(35, 20));
        mySecondLabel.setPreferredSize(new Dimension(40, 20));
  
        myDegreeField = new JTextField();
        myDegreeField.setMinimumSize(new Dimension(30, 20));
        myDegreeField.setPreferredSize(new Dimension(30, 20));

        myMinuteField = new JTextField();
        myMinuteField.setMinimumSize(new Dimension(30, 20));
        myMinuteField.setPreferredSize(new Dimension(30, 20));

        mySecondField = new JTextField();
        mySecondField.setMinimumSize(new Dimension(40, 20));
        mySecondField.setPreferredSize(new Dimension(40, 20));
        
        myDirectionCombo = new JComboBox();
        myDirectionCombo.setPreferredSize(new Dimension(35, 20));
    
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.insets = new Insets(0, 0, 0, 2);
        add(myDegreeField, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 2);
        add(myDegreeLabel, gridBagConstraints);
 
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.insets = new Insets(0, 0, 0, 2);
        add(myMinuteField, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 2);
        add(myMinuteLabel, gridBagConstraints);
 
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.insets = new Insets(0, 0, 0, 2);
        add(mySecondField, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 2);
        add(mySecondLabel, gridBagConstraints);
    
        // The direction entries come from CoordinateModel. getCoordinatesValue treats index 0 of
        // either list as the positive direction.
        if (myCoordinateType.equals("latitude")) {
            myDirectionCombo.setModel(new DefaultComboBoxModel(CoordinateModel.COORDINATE_LATITUDE_DIRECTION));
        } else {
            myDirectionCombo.setModel(new DefaultComboBoxModel(CoordinateModel.COORDINATE_LONGITUDE_DIRECTION));
        }
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        add(myDirectionCombo, gridBagConstraints);
        
        myMessageLabel = new JLabel();
        myMessageLabel.setPreferredSize(new Dimension(182, 60));
        // The first message is the range text, the same text isCoordinateValid uses when nothing
        // fails.
        myMessageLabel.setText(NbBundle.getMessage(CoordinatesPanel.class, 
                "CoordinateProperty.message", myCoordinateType, coordinateRangeFrom, coordinateRangeTo));

        myMessageLabel.setBorder(BorderFactory.createEtchedBorder());
        myMessageLabel.setVerticalAlignment(SwingConstants.TOP);
        myMessageLabel.setVerticalTextPosition(SwingConstants.TOP);
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(12, 0, 0, 0);
        add(myMessageLabel, gridBagConstraints);
        
    }

    /**
     * Returns a value for a property.
     * 
     * @return coordinate value.
     */
    @Override
    public Object getPropertyValue() throws IllegalStateException {
        // Blank fields give null here when validation passes. Invalid input throws
        // IllegalStateException with an empty message.
        if (isCoordinateValid()) {
            return getCoordinatesValue();
        } else {
            throw new IllegalStateException("");
        }
    }
    
    /**
     * Registers validation listener.
     * 
     * @param listener validation listener
     */
    @Override
    public void attachValidationListener(ValidationListener listener) {
        // Only one listener is kept, and each call replaces the previous one. Passing null turns
        // notification off, since isCoordinateValid checks for null.
        myValidationListener = listener;
    }
    
}
