package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleTimeWindowImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RulePropertyDisplay;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleTimeWindow;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.PatternSyntaxException;

import org.openide.ErrorManager;

/*
 * This is the Visitor Pattern implementation for the Timewindow relation. It contains
 * the Strategy to get the Display value for the Relation. It also contains the strategy to
 * Parse the Relation Values from the relation string entered by the user. Display values
 * that do not match the relation format give empty values.
 */
public class TimewindowVisitorImpl implements RuleRelationVisitor {

    /**
     * Order of the {0} alarm placeholder and the {1} seconds placeholder in the
     * "relation.Timewindow" bundle text.
     */
    private enum argsType {
        ALARMS_SECONDS,
        SECONDS_ALARMS
    }

    /**
     * Computed once when the class loads. It is null when the bundle text lacks either
     * placeholder, after getArgsOrder has reported the error.
     */
    private static final argsType argsOrder = getArgsOrder();

    public TimewindowVisitorImpl() {
    }

    /*
     * TimewindowRelation getDisplayString implementation.
     */
    @Override
    public String getDisplayString(RulePropertyDisplay ruleRelation) {
        // The caller must pass a RuleTimeWindow, or the cast throws ClassCastException.
        RuleTimeWindow timeWndRelation = (RuleTimeWindow) ruleRelation;
        String myDisplayString = null;
        String alarm = null;
        int seconds = timeWndRelation.getSeconds();
        int noOfAlarms = timeWndRelation.getAlarmSet().size();
        // A single alarm uses the mapping name when a non-empty mapping exists, otherwise the
        // alarm-set entry.
        if (noOfAlarms == 1) {
            if (!(timeWndRelation.getAlarmMapping() == null) &&
                    (timeWndRelation.getAlarmMapping().size() > 0)) {
                // alarmAtPosition finds the index of "X1" in the alarm set, and that same index is
                // read from the mapping, so both lists must stay parallel.
                alarm = cleanName(timeWndRelation.getAlarmMapping().get(alarmAtPosition(0, timeWndRelation)));
            } else {
                alarm = cleanName(timeWndRelation.getAlarmSet().get(alarmAtPosition(0, timeWndRelation)));
            }

            myDisplayString = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                    "relation.Timewindow",
                    alarm,
                    seconds);
        } else {
            // With zero alarms and no or an empty mapping the buffer stays empty. For example, set [X1, X2]
            // with mapping [AB, AC] gives "B, C".
            StringBuilder alarmBuf = new StringBuilder();
            if ((timeWndRelation.getAlarmMapping() == null) ||
                    (timeWndRelation.getAlarmMapping().size() == 0)) {
                // All entries but the last are followed by ", ", so no separator trails the list.
                for (int i = 0; i < noOfAlarms - 1; i++) {
                    alarmBuf.append(cleanName(timeWndRelation.getAlarmSet().get(alarmAtPosition(i, timeWndRelation))));
                    alarmBuf.append(", ");
                }
                if (noOfAlarms > 0) {
                    alarmBuf.append(cleanName(timeWndRelation.getAlarmSet().get(alarmAtPosition(noOfAlarms - 1, timeWndRelation))));
                }
            } else {
                for (int i = 0; i < noOfAlarms - 1; i++) {
                    alarm = cleanName(timeWndRelation.getAlarmMapping().get(alarmAtPosition(i, timeWndRelation)));
                    // A null mapping entry at that index falls back to the alarm-set entry.
                    if (alarm == null) {
                        alarm = cleanName(timeWndRelation.getAlarmSet().get(alarmAtPosition(i, timeWndRelation)));
                    }
                    alarmBuf.append(alarm);
                    alarmBuf.append(", ");
                }
                alarm = cleanName(timeWndRelation.getAlarmMapping().get(alarmAtPosition(noOfAlarms - 1, timeWndRelation)));
                if (alarm == null) {
                    alarm = cleanName(timeWndRelation.getAlarmSet().get(alarmAtPosition(noOfAlarms - 1, timeWndRelation)));
                }
                alarmBuf.append(alarm);
            }

            myDisplayString = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                    "relation.Timewindow",
                    alarmBuf.toString(),
                    seconds);
        }
        return myDisplayString;
    }

    /*
     * TimewindowRelation getRelationValues implementation.
     * If string is null or blank, or does not match the regExp set up for the relation,
     * an array of empty values is returned.
     * It throws an exception if the regular expression itself is invalid.
     */
    @Override
    public String[] getRelationValues(String displayText) {
        String dispTxt = displayText;
        // Return Array contains AlarmName1, AlarmName2, Seconds in the
        // Index 0, 1, 2 respectively which are needed as input to the API's
        String[] theValues = new String[]{"", "", ""};
        String regExprText = null;
        boolean matches = false;

        //If Impact region is null/blank, then return the blank values.
        if ((dispTxt != null) && !dispTxt.equals("")) {
            regExprText = getRegExpression();
            // String.matches needs the whole text to match, not just a part of it.
            matches = (dispTxt.matches(regExprText));
        }

        //If string matches with reg expression then update return array theValues.
        if (matches) {
            try {
                //Split the regular expression at the value placeholders; the fixed text parts
                //are then removed from the display text, leaving only the values.
                String[] regExpArr = regExprText.split(" " + "\\Q[A-Z]+[, A-Z]*\\E" +
                        "| " + "\\Q[0-9]+[, 0-9]*\\E");
                // Each fixed part is itself a regex, escaped by getRegExpression, and is removed
                // only at its first occurrence. Removing them in order leaves only the values.
                for (String toBeDeleted : regExpArr) {
                    dispTxt = dispTxt.replaceFirst(toBeDeleted, "");
                }
                //Remove the trailing and leading white spaces before adding the value to Array.
                dispTxt = dispTxt.trim();
                // Replace multiple spaces with single spaces for splitting properly.
                dispTxt = dispTxt.replaceAll("[ ]+", " ");
                //Remove comma before splitting it
                dispTxt = dispTxt.replaceAll(",", "");

                // For example, "B, C  30" becomes "B C 30" and then ["B", "C", "30"]. Only two
                // tokens (one alarm) or three tokens (two alarms) fill theValues.
                String[] values = dispTxt.split(" ");

                int length = values.length;

                // When seconds come first in the bundle text, the tokens are rotated so alarms
                // come first and seconds last. For example, ["30", "B", "C"] becomes ["B", "C",
                // "30"].
                if (argsOrder.equals(argsType.SECONDS_ALARMS)) {
                    if (length == 2) {
                        String temp = values[0];
                        values[0] = values[1];
                        values[1] = temp;
                    } else {
                        String temp = values[0];
                        values[0] = values[1];
                        values[1] = values[2];
                        values[2] = temp;
                    }
                }

                if (length == 2) {
                    // The "A" prefix puts back the letter that cleanName strips for display. With
                    // one alarm the second slot stays blank.
                    theValues[0] = "A" + values[0];
                    theValues[1] = "";
                    theValues[2] = values[1];
                } else if (length == 3) {
                    theValues[0] = "A" + values[0];
                    theValues[1] = "A" + values[1];
                    theValues[2] = values[2];
                }

            } catch (PatternSyntaxException patternEx) {
                // The PatternSyntaxException is reported and then rethrown, wrapped in an
                // IllegalArgumentException with a localized message.
                String localizedMessage = PropertiesHandler.getMessage(RuleRelationVisitor.class, "RegExpressionError");
                IllegalArgumentException exception = new IllegalArgumentException(localizedMessage, patternEx);
                ErrorManager.getDefault().annotate(exception, localizedMessage);
                ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
                getLogger().log(Level.INFO, "The invalid regular expression is : " + regExprText);

                throw exception;
            }
        }
        return theValues;
    }

    @Override
    public void setAttributesFromString(RuleRelationGroup relationGrp,
                                        String displayText) {

        RuleTimeWindow relation = new RuleTimeWindowImpl();
        String[] timeWindVals = getRelationValues(displayText);
        ArrayList<String> alarmSet = new ArrayList<String>();
        ArrayList<String> alarmMap = new ArrayList<String>();
        int length = timeWindVals.length;
        // The last slot holds the seconds. Each non-blank alarm gets the variable "X"+(i+1) and
        // its name at the same index in the mapping. For example, ["AB", "", "30"] gives set [X1],
        // mapping [AB] and 30 seconds.
        for (int i = 0; i < length - 1; i++) {
            if ((timeWindVals[i] != null) && !timeWindVals[i].equals("")) {
                alarmSet.add("X" + (i + 1));
                alarmMap.add(timeWindVals[i]);
            }
        }
        int seconds;
        try {
            // Text that does not match yields "" here, so parseInt throws. The group gets its time
            // window only after the parse succeeds.
            seconds = Integer.parseInt(timeWindVals[length - 1]);
            relation.setAlarmSet(alarmSet);
            relation.setAlarmMapping(alarmMap);
            relation.setSeconds(seconds);
            relationGrp.setTimeWindow(relation);

        } catch (NumberFormatException nFE) {
            String localizedMessage = PropertiesHandler.getMessage(RuleRelationVisitor.class, "NumberFormatError");
            IllegalArgumentException exception = new IllegalArgumentException(localizedMessage, nFE);
            ErrorManager.getDefault().annotate(exception, localizedMessage);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
            getLogger().log(Level.SEVERE, "Exception occured : " + nFE.getMessage());

            throw exception;
        }
    }

    //**********************************************************************************************
    //********************** Supporting methods to do some frequent tasks **********************
    //**********************************************************************************************

    /*
     * Trims the name and removes the leading alphabet, only for display
     */
    private String cleanName(String alarmVariable) {
        // Null is returned unchanged so callers can test it and fall back.
        if (alarmVariable == null) {
            return null;
        }
        String alarmVar = alarmVariable;
        alarmVar = alarmVar.trim();
        // Only the first "A" is removed. For example, " A12 " becomes "12".
        alarmVar = alarmVar.replaceFirst("A", "");
        return alarmVar;
    }

    /**
     * Returns the index of the entry "X<pos+1>", so position 0 looks for "X1". Returns pos when no
     * entry matches.
     */
    private int alarmAtPosition(int pos, RuleTimeWindow timeRelation) {
        for (int i = 0; i < timeRelation.getAlarmSet().size(); i++) {
            if (timeRelation.getAlarmSet().get(i).equals("X" + (pos + 1))) {
                return (i);
            }
        }
        return (pos);
    }

    /**
     * This method will check whether one relation is equivalent to other relation
     * based on strategy to parse the strings and get the relation values.
     *
     * @param oneRelationText      display text of the first relation.
     * @param theOtherRelationText display text of the other relation.
     */
    public boolean equivalent(String oneRelationText, String theOtherRelationText) {
        // Both arrays always have three entries. Sorting makes the alarm order irrelevant, so "B,
        // C 30" equals "C, B 30". Any two texts that do not match give blank arrays and count as
        // equivalent.
        String[] oneRelationValues = getRelationValues(oneRelationText);
        String[] otherRelationValues = getRelationValues(theOtherRelationText);
        boolean equivalent = false;
        if ((oneRelationValues != null) && (otherRelationValues != null)) {
            equivalent = oneRelationValues.length == otherRelationValues.length;
            if (equivalent) {
                Arrays.sort(oneRelationValues);
                Arrays.sort(otherRelationValues);
                equivalent &= Arrays.equals(oneRelationValues, otherRelationValues);
            }
        }
        return equivalent;
    }

    /**
     * This is a helper method which converts the actual display string to regular expression.
     * ********* IMPORTANT *********************
     * If any new Display strings are defined their corresponding regExp should be added here.
     * *****************************************
     */
    public static String getRegExpression() {
        String regExprText = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.Timewindow");
        // Only ".", "(" and ")" are escaped, so the bundle text must contain no other regex
        // metacharacters.
        regExprText = regExprText.replaceAll("\\.", "\\\\.");
        regExprText = regExprText.replaceAll("\\(", "\\\\(");
        regExprText = regExprText.replaceAll("\\)", "\\\\)");
        // These placeholder patterns must stay identical to the quoted ones used by the split in
        // getRelationValues.
        regExprText = regExprText.replaceAll("[\\{][0][\\}]", "[A-Z]+[, A-Z]*");
        regExprText = regExprText.replaceAll("[\\{][1][\\}]", "[0-9]+[, 0-9]*");

        return regExprText;
    }

    /**
     * Returns the Logger object
     */
    private static final Logger getLogger() {
        return Logger.getLogger("com.nokia.oss.rulgui");

    }

    private static final argsType getArgsOrder() {
        try {
            String bundleText = PropertiesHandler.getMessage(RuleRelationVisitor.class, "relation.Timewindow");
            // The position of "{0}" compared with the position of "{1}" decides the order in which
            // parsed tokens are read.
            int alarmPos = bundleText.indexOf("{0}");
            int secondsPos = bundleText.indexOf("{1}");
            if (alarmPos == -1 || secondsPos == -1) {
                throw new IllegalArgumentException("Invalid Bundle string...");
            }

            if (alarmPos < secondsPos) {
                return (argsType.ALARMS_SECONDS);
            } else {
                return (argsType.SECONDS_ALARMS);
            }
        } catch (IllegalArgumentException e) {
            String relationName = "Timewindow relation";
            String localizedMessage = PropertiesHandler.getMessage(RuleRelationVisitor.class, "InvlidBundleString", relationName);
            ErrorManager.getDefault().annotate(e, localizedMessage);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        }
        return (null);
    }

    @Override
    public String getHelpId() {
        return RuleEditorHelpID.TIME_WINDOW_HELPID.getValue();
    }
}
