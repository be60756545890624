package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.AlarmFwdActionVisitorImpl;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.openide.ErrorManager;

/**
 * This class provides custom property editor for AlarmForward Action.
 * 
 * 
 */
public class AlarmForwardPropertyEditor extends PropertyEditorSupport implements
        PropertyChangeListener {

    private static final AlarmFwdActionVisitorImpl emailVisitor = new AlarmFwdActionVisitorImpl();
    /**
     * Suffixes used in CustomEditor
     */
    private static final String mySuffix = PropertiesHandler.getMessage(RuleActionVisitor.class,
            "suffix.AlarmForward1");

    /** Custom Editor */
    private AlarmForwardCustomEditor myCustomEditor = null;

    /** Values from all Text Boxes */
    private String[] myValues = null;

    /** Property Editor Text Display. */
    private String myDisplayText = null;

    /**
     * Prefixes used in CustomEditor
     */
    private static final String[] myPrefixes = new String[] {
            PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.AlarmForward1"),
            PropertiesHandler.getMessage(RuleActionVisitor.class, "prefix.AlarmForward2") };

    /**
     * Labels used for CheckBoxes created in CustomEditor
     */
    private static final String strSendManPage = PropertiesHandler.getMessage(
            RuleActionVisitor.class, "SendManPage");
    private static final String strSendComments = PropertiesHandler.getMessage(RuleActionVisitor.class,
            "SendUserComments");
    private static final String strSendAck = PropertiesHandler.getMessage(RuleActionVisitor.class,
            "SendAck");
    private static final String strSendCancel = PropertiesHandler.getMessage(
            RuleActionVisitor.class, "SendCancel");

    /** Checkboxes Label */
    private static final String[] checkBoxTags = { strSendManPage, strSendComments, strSendAck,
            strSendCancel };

    /** if checkbox is checked , value is true */
    private boolean[] checkBoxValues = { false, false, false, false };

    /** Type of the values inserted into property editor. for to validation */
    private static String[] myTypes = new String[] { "AlarmVariable", "emailids" };

    public AlarmForwardPropertyEditor() {
        // The display text is still null here, so this starts with the values {null, null} and all
        // four flags false.
        setValues(text2values(getDisplayText()), text2BooleanValues(getDisplayText()));
    }

    /**
     * On calling this method, textField Values , checkboxValues will be
     * updated. and can be used.
     * 
     * @param strings
     *            Values from all Text Boxes.
     * @param valueCheck
     *            all CheckBoxes Values
     */
    public void setValues(String[] strings, boolean[] valueCheck) {

        // Both arrays are stored before the length check, so they stay set even when the check
        // throws.
        myValues = strings;
        checkBoxValues = valueCheck;
        // Only the count is checked: there must be exactly one value per type, which means two.
        if ((myValues.length) != (myTypes.length)) {
            Object[] args = new Object[] { Arrays.asList(myValues).toString(),
                    Arrays.asList(myTypes).toString() };

            String message = PropertiesHandler.getMessage(AlarmForwardPropertyEditor.class,
                    "AlarmForwardPropertyEditor.tagValueMismatch", args);
            IllegalStateException stateException = new IllegalStateException(message);

            ErrorManager.getDefault().annotate(stateException, message);

            throw stateException;

        }
    }

    /**
     * Return a DisplayText of the property Editor.
     * 
     * @return Display Text of the property Editor.
     */
    public String getDisplayText() {

        return myDisplayText;
    }

    /**
     * To know whether The text can be painted.
     * 
     * @return always <code>false</code>.
     */
    public boolean isPaintable() {

        return false;
    }

    /**
     * Return a DisplayText of the property Editor.
     * 
     * @return Display Text of the property Editor.
     */
    public String getAsText() {

        return getDisplayText();
    }

    /**
     * This method is used to set value as text, if there is a modification in
     * text or values.
     * 
     * @param text
     *            The values entered to Text Fields
     */
    public void setAsText(String text) throws IllegalArgumentException {

        String asText = getAsText();

        // Null or unchanged text is ignored. Values are re-parsed only if some already exist. The
        // display text is then rebuilt from them in the generated form.
        if ((text != null) && !text.equals(asText)) {
            if (getValuesString() != null) {
                setValues(text2values(text), text2BooleanValues(text));
            }
            setValue(values2text(getValuesString(), getValuesBoolean()));

        }
    }

    /**
     * Sets the <code>value</code> as the current value. Only a
     * <code>String</code> value or <code>null</code> changes the display text.
     * 
     * @param newValue
     *            the value to be set
     */
    public void setValue(Object newValue) {

        // Only a String changes the text and the values. A String[] or any other object changes
        // nothing but still fires a change event.
        if (newValue != null) {
            if (newValue instanceof String) {
                setDisplayText((String) newValue);
                setValues(text2values((String) newValue), text2BooleanValues((String) newValue));
            }
        }
        else {

            // With a null alarm value values2text returns null, so a null value clears the display
            // text while the stored values stay.
            setDisplayText(values2text((new String[] { null }), new boolean[] { false, false, false,
                    false }));
        }
        firePropertyChange();

    }

    /**
     * Returns All CheckBox values.
     * 
     * @return checkBoxValues
     */
    boolean[] getValuesBoolean() {

        return checkBoxValues;
    }

    /**
     * Returns All values of TextBoxes
     * 
     * @return myValues[]
     */
    String[] getValuesString() {

        return myValues;
    }

    public void propertyChange(PropertyChangeEvent evt) {

        // myCustomEditor is set only by getCustomEditor, so this callback relies on that call
        // having run.
        setDisplayText(values2text(myCustomEditor.getValues(), myCustomEditor.getMyTagValues()));
        firePropertyChange();
    }

    /**
     * Sets the display text of an object.
     * 
     * @param string
     *            the property editor display text to be set.
     */
    public void setDisplayText(String string) {

        if ((string != null) && !string.equals("")) {
            myDisplayText = string;
        }
        else {
            myDisplayText = null;
        }
    }

    /**
     * Indicates if the editor supports a custom editor. This implementation
     * always returns <code>true</code>.
     * 
     * @return <code>true</code> if there is a supported custom editor.
     */
    public boolean supportsCustomEditor() {

        return true;
    }

    /**
     * The custom editor to be used.
     * 
     * @return the editor component.
     */
    public Component getCustomEditor() {

        myCustomEditor = getAlarmForwardCustomEditor();
        // The flags and values are re-derived from the display text after the editor is built, and
        // its text fields then show those values.
        myCustomEditor.setMyTagValues(text2BooleanValues(getDisplayText()));
        myCustomEditor.setValuesTextboxes(text2values(getDisplayText()));
        myCustomEditor.addPropertyChangeListener(this);
        myCustomEditor.putClientProperty(RuleEditorHelpID.HELP_ID.getValue(),
                RuleEditorHelpID.FORWARDING_EMAIL_HELPID.getValue());

        return myCustomEditor;
    }

    /**
     * Instantiating AlarmForwardCustomEditor to get the AlarmForward Custom
     * editor.
     * 
     * @return the created AlarmForwardCustomEditor
     */
    AlarmForwardCustomEditor getAlarmForwardCustomEditor() {

        // myValues and checkBoxValues are passed by reference, so the custom editor's edits change
        // this editor's arrays directly.
        return new AlarmForwardCustomEditor(myPrefixes, mySuffix, myTypes, myValues, checkBoxTags,
                checkBoxValues);
    }

    /**
     * scans the displayText for required AlarmID and EMailId. Raises an
     * exception if the text cannot be parsed.
     * 
     * @param text
     *            Current Display Text
     * @return AlarmID and mail id
     */
    public String[] text2values(String text) {

        if ((text == null) || text.equals("") || "<Not Set>".equals(text)) {
            // Null, empty and "<Not Set>" give two null values without parsing.
            return new String[] { null, null };
        }
        else {
            try {
                String[] values = emailVisitor.getRuleActionValues(text);
                // Only the first two parsed values are kept. Fewer than two makes the index fail,
                // which is rethrown below like any other parse error.
                return new String[] { values[0], values[1] };
            }
            catch (Exception ie) {
                String localizedMessage = PropertiesHandler.getMessage(
                        ActionRelationCustomEditor.class, "UseCustomEditor");
                IllegalArgumentException exception = new IllegalArgumentException(
                        localizedMessage, ie);
                ErrorManager.getDefault().annotate(exception, localizedMessage);
                ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
                throw exception;
            }
        }

    }

    /**
     * scans the displayText for required CheckBox Values.
     * 
     * @param text
     *            Current Display Text
     * @return CheckBoxes Values
     */
    public boolean[] text2BooleanValues(String text) {

        // Empty text returns a fresh all-false array. Otherwise the field array itself is reset,
        // filled and returned.
        if ((text == null) || text.equals("")) {
            return new boolean[] { false, false, false, false };
        }
        else {
            for (int i = 0; i < checkBoxTags.length; i++) {
                checkBoxValues[i] = false;
            }
            // Tags are found as substrings anywhere in the text, so their order does not matter. A
            // tag that also occurs in the rest of the text sets its flag too.
            if (text.indexOf(checkBoxTags[0]) != -1) {
                checkBoxValues[0] = true;
            }
            if (text.indexOf(checkBoxTags[1]) != -1) {
                checkBoxValues[1] = true;
            }
            if (text.indexOf(checkBoxTags[2]) != -1) {
                checkBoxValues[2] = true;
            }
            if (text.indexOf(checkBoxTags[3]) != -1) {
                checkBoxValues[3] = true;
            }

            return checkBoxValues;
        }
    }

    /**
     * Returns the display text for the property editor field.
     * 
     * @param values
     *            the values to be set to the property editor field.
     * @param tagvalues
     *            the values set to all the checkBoxes.
     * @return <code>String</code> the display text.
     */
    public String values2text(String[] values, boolean[] tagvalues) {

        if ((values == null) || (values[0] == null)) {
            return null;
        }
        else {
            // The stored alarm value carries a leading "A" that is not shown, so "AXY" displays as
            // "XY".
            String alarm = values[0].replaceFirst("A", "");
            String mailID = null;
            // If the address list fails validation, the raw entry is shown instead, so the text
            // always keeps what the user typed. A null entry gives a null mail ID.
            String finalEmailAddress = validation(values[1]);

            if (!finalEmailAddress.equals("")) {
                mailID = finalEmailAddress;
            }
            else {
                mailID = values[1];
            }
            StringBuffer dispText = new StringBuffer(PropertiesHandler.getMessage(
                    RuleActionVisitor.class, "ruleAction.AlarmForward", alarm, mailID));

            // Getting STATE OF CHCECK BOXES.

            if (tagvalues[0]) {
                dispText.append(checkBoxTags[0]);
            }
            if (tagvalues[1]) {
                dispText.append(checkBoxTags[1]);
            }
            if (tagvalues[2]) {
                dispText.append(checkBoxTags[2]);
            }
            if (tagvalues[3]) {
                dispText.append(checkBoxTags[3]);
            }

            return dispText.toString();
        }
    }

    /**
     * Return a DisplayText of the property Editor.
     * 
     * @return Display Text of the property Editor.
     */
    public Object getValue() {

        return getDisplayText();
    }

    /**
     * validating the mail
     * 
     * return validated email address, or an empty string if it is invalid
     */
    public static String validation(String mail) {

        if ((mail == null) || mail.equals("yourname@domain.com") || mail.trim().equals("")) {
            return "";
        }
        else {
            // Creating the Pattern using regular expression.
            // alphabets, numbers and other characters are allowed in the mail
            // id.
            String specialChar = "!#$%&'*+-/=?^_`{|}~";
            String atextValue = "[a-zA-Z0-9" + specialChar + "]";
            String atomValue = atextValue + "+";
            String dotAtom = "\\." + atomValue;
            String localPart = atomValue + "(" + dotAtom + ")*";

            String letterDigit = "[a-zA-Z0-9]";
            String letterDigitHyp = "[a-zA-Z0-9-]";
            String label = letterDigit + letterDigitHyp + "{0,62}";
            String domainPart = label + "(\\." + label + ")*\\." + label;
            String addressSpec = "^" + localPart + "@" + domainPart + "$";

            // compiling the regular expression.
            Pattern validEmailId = Pattern.compile(addressSpec);

            // If mail id is having Comma separator , then the entered text will
            // be split into substring fetches.
            String[] submail = mail.split(",");
            int length = submail.length;

            // for all mail ids in the string
            for (int count = 0; count < length; count++) {

                if (!submail[count].trim().equals("")) {
                    // trim the string for removing sapces....
                    submail[count] = submail[count].trim();

                    // If mail starting with "." (dot) operator
                    if (submail[count].charAt(0) == '.') {
                        return "";

                    }
                    else if (!validEmailId.matcher(submail[count]).matches()) {
                        return "";
                    }
                    int index = submail[count].indexOf("@");

                    // if the string starts with '@', look for the next one.
                    if (index == 0) {
                        index = submail[count].indexOf("@", (index + 1));
                    }
                    // If '.' comes before '@'
                    if (index != -1) {
                        if (submail[count].charAt((index - 1)) == '.') {
                            return "";
                        }
                    }
                    // To check whether a domain label ends with '-'
                    String[] domainvalue = submail[count].split("@");
                    String[] subdomains = domainvalue[1].split("\\.");
                    for (int countSub = 0; countSub < subdomains.length; countSub++) {
                        if (subdomains[countSub].endsWith("-")) {
                            return "";
                        }
                    }
                }
            }
            // On success the input is returned unchanged, untrimmed and with its commas.
            return mail;
        }
    }

}
