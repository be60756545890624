/*
 * Static helpers for the rule editor's property editors. They check that a display-string table
 * and its value table line up, keep a condition filter's operator valid for its attribute, convert
 * text both ways between the two tables, and add an info text area to a form. textToValue and
 * valueToText read possibleStrings[i] and possibleValues[i] together for each index up to
 * possibleValues.length, so checkForMismatch should pass on the same arrays first.
 */
package com.nokia.oss.rulgui.ruledt.util;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desmdl.mdlcor.model.Operator;
import com.nokia.oss.desser.serreg.properties.PropertyEditorRepository;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.editormodel.RuleNodeImpl;
import com.nokia.oss.rulgui.ruledt.propertyEditor.ActionRelationCustomEditor;

import java.awt.GridBagConstraints;
import java.beans.PropertyChangeEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.openide.ErrorManager;

/**
 * EditorsHelper is a class to encapsulate implementation of 
 * helper functionalities
 *
 */
public final class EditorsHelper {
        
    /**
     * Only a private constructor exists, so the class cannot be instantiated and every member is
     * reached statically.
     */
    private EditorsHelper() {
        
    }
    
    /**
     * Not allowed to continue as possibleStrings and
     * possibleValues are not one to one mapping
     * throws Runtime Exception - used as part 
     * of the UI handling for the user
     * 
     */
    public static void checkForMismatch(
            String[] possibleStrings, Object[] possibleValues) {
        // Only the lengths are compared, so the pairing of entries is not checked; null arrays
        // fail here with a NullPointerException.
        if (possibleStrings.length != possibleValues.length) {
            Object[] args = {
                    Arrays.asList(possibleStrings).toString(),
                    Arrays.asList(possibleValues).toString()};
            
            // Both arrays are formatted as list strings and placed into the localized mismatch
            // message as its arguments.
            String message = PropertiesHandler.getMessage(
                        PropertyEditorRepository.class,
                        "EnumerationPropertyEditor.tagValueMismatch", args);
            
            IllegalStateException stateException =
                    new IllegalStateException(message);
            
            // The message is attached to the exception through the platform ErrorManager before it
            // is thrown, so the UI error handling can show it to the user.
            ErrorManager.getDefault().annotate(stateException, message);
            
            throw stateException;
        }
    }
    
    /**
     * Reacts to a change on a condition filter, which must be the event source. When the filter's
     * current operator is not among the operators its attribute type supports, the operator is
     * reset to the first supported one.
     */
    public static void handlePropertyChangeOfNodes(
            PropertyChangeEvent evt, RuleNodeImpl myRuleNode) {
        
        ConditionFilter filter = (ConditionFilter) evt.getSource();
        boolean operatorAllowed = false;
        
        // The attribute's type metadata must list at least one operator, because index 0 is read
        // below when the current operator is rejected.
        Operator[] allowedOperators = filter.getAttribute()
        .getTypeMetadata().getSupportedOperators();
        
        Operator operator = filter.getOperator();
        
        // Each supported operator's equals is called with the current operator, and the loop stops
        // at the first match.
        for (int count = 0; count < allowedOperators.length; count++) {
            if (allowedOperators[count].equals(operator)) {
                operatorAllowed = true;
                break;
            }
        }
        
        // For example, with supported operators {EQ, NE} and a current operator of LIKE, no match
        // is found and the operator becomes EQ.
        if (!operatorAllowed) {
            filter.setOperator(allowedOperators[0]);
        }
    }
    
    /**
     * Turns display text into a stored value and returns null for null text. For example, with
     * toBeReplaced "_", possibleStrings {"NOT"} and possibleValues {"!"}, the text "a_NOT" becomes
     * "a NOT", then "a !", then "a ! ".
     */
    public static Object textToValue(
            String text, String[] possibleStrings,
            Object[] possibleValues, String toBeReplaced) {
        
        
        Object value = text;
        
        // replaceAll treats toBeReplaced and every possibleStrings entry as a regular expression,
        // and every possibleValues entry as a replacement string in which $ and \ have special
        // meaning.
        if (value != null) {
            /* Replace toBeReplaced signs with spaces */
            value = ((String) value).replaceAll(toBeReplaced, " ");
            
            /******************************************************************
             * Every possible string is changed to its matching value
             *****************************************************************/
            for (int i = 0; i < possibleValues.length; i++) {
                // The pairs are applied in index order, so a later pattern also sees the output of
                // earlier replacements. Every value must be a String, or the cast throws
                // ClassCastException.
                value = ((String) value).
                replaceAll(possibleStrings[i],
                        (String) possibleValues[i]);
            }
            
            // The returned value always ends with exactly one added trailing space.
            value = (String) value + " ";
        }
        return value;
    }
    
    /**
     * Reverses textToValue and returns null for a null value, which must otherwise be a String.
     * Tracing the earlier example, "a ! " becomes "a NOT ", then "a_NOT ", and trimming gives
     * "a_NOT".
     */
    public static String valueToText(
            Object value, String[] possibleStrings,
            Object[] possibleValues, String toBeReplaced) {
        
        // value can be EQP or IMP Paramter
        String text = (String) value;
        
        if (value != null) {
            
            /******************************************************************
             *  Every possible value is changed back to its matching string,
             *  and a space in front of that string is changed to toBeReplaced
             *****************************************************************/
            for (int i = 0; i < possibleValues.length; i++) {
                // Each value pattern is replaced with its display string before the space handling
                // for the same index runs.
                text = text.replaceAll((String) possibleValues[i],
                        possibleStrings[i]);
                
                // Only a space directly before a display string is changed to toBeReplaced; a
                // space after it is left alone.
                text = text.replaceAll(" " + possibleStrings[i],
                        toBeReplaced + possibleStrings[i]);
            }
            
            // Trimming removes the trailing space that textToValue added, along with any leading
            // whitespace.
            text = text.trim();
        }
        
        return text;
    }

    /**
     * This method is responsible adding the Information
     * @param panel
     * @param line
     * @param infoText
     */
    public static void addInfoWidgets(JPanel panel, int line,
            String infoText) {
        // Builds a read-only text area 40 columns wide that wraps at word boundaries and is not
        // opaque.
        JTextArea info = null;
        info = new JTextArea(infoText);
        info.setName("Info TextArea");
        info.setColumns(40);
        info.setOpaque(false);
        info.setAlignmentX(GridBagConstraints.WEST);
        info.setLineWrap(true);
        info.setWrapStyleWord(true);
        info.setEditable(false);

        // The area takes the rest of the row and grows in both directions, and its weightx of 3.0
        // gives it a larger share of extra width than lower-weight cells.
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 3.0;
        c.fill = GridBagConstraints.BOTH;
        c.weighty = 1.0;

        c.gridx = 0;
        // The area is placed in the row below the given line index, starting at column 0.
        c.gridy = line + 1;

        panel.add(info, c);
        // The titled border's text comes from the message bundle of the action relation custom
        // editor.
        info.setBorder(BorderFactory.createTitledBorder(
                PropertiesHandler.getMessage(ActionRelationCustomEditor.class,
                        "customEditor.infoTitle")));
    }
}
