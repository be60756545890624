/*
 * Converts an alarm-to-alarm relation of a rule between the object model (RuleAlarmRelation) and a
 * localized one-line text, in both directions. getDisplayString fills one of four localized
 * message templates, chosen by which side carries a regular expression. getRelationValues parses
 * text back with a pattern that getRegExpression builds from the first template, and
 * setAttributesFromString turns the parsed pieces into a new relation on a RuleRelationGroup. In
 * text, properties appear as localized display names; in the model, they appear as XML names, and
 * two parallel static arrays map between them by index.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.editor.AttributeView;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleAlarmRelationImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmRelation;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RulePropertyDisplay;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.openide.ErrorManager;

/**
 * Contains code for retrieving information about alarm relations in the 
 * internal representation of rules and for converting this information 
 * to human readable Strings.
 */
public class AlarmRelationVisitorImpl implements RuleRelationVisitor {
    
    /**
     * Message key shared by the static NOTEQUALS lookup and the not-equal branches of
     * getDisplayString, so parsing and display use the same localized word.
     */
    private static final String RELATION_NOT_EQUAL_TO       = "relation.notEqualTo";
    /**
     * Message key shared by EQUALS and the equal branches of getDisplayString; changing it in one
     * place only would make displayed text unparseable.
     */
    private static final String RELATION_EQUAL_TO           = "relation.equalTo";
    
    // Set EQUALS and NOTEQUALS values according to current locale
    private static final String EQUALS    = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                                                                         RELATION_EQUAL_TO);
    /**
     * Both localized relation words become alternatives of the relation group in getRelationRegExp
     * and are compared with the captured group in getRelationValues, so they must read exactly as
     * getDisplayString writes them.
     */
    private static final String NOTEQUALS = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                                                                         RELATION_NOT_EQUAL_TO);
   
 // Alarm properties
    private static final String ALARM_TEXT = Messages.getString(AttributeView.class,
                                                                "additionalText");
    /**
     * Each localized property name below is placed verbatim into the parsing pattern by
     * getAlarmPropertiesRegularExpression, so it must match exactly the text that getDisplayString
     * emits.
     */
    private static final String ALARM_NUMBER = Messages.getString(AttributeView.class,
                                                                "alarmNumber");
    /**
     * Display name at index 2 of getPropertyDisplayNames; it pairs with the XML name "severity".
     */
    private static final String ALARM_SEVERITY = Messages.getString(AttributeView.class,
                                                                    "alarmSeverity");
    private static final String ALARM_TYPE = Messages.getString(AttributeView.class,
                                                                "alarmType");
    /**
     * PROBABLE_CAUSE_TEXT and PROBABLE_CAUSE_CODE sit at indexes 4 and 5, pairing with "pcText"
     * and "pcCode".
     */
    private static final String PROBABLE_CAUSE_TEXT = Messages.getString(AttributeView.class,
                                                                         "probableCauseText");
    private static final String PROBABLE_CAUSE_CODE = Messages.getString(AttributeView.class,
                                                                         "probableCauseCode");
    /**
     * The three information fields that follow also belong to the alarm text group returned by
     * getAlarmTextValues.
     */
    private static final String ALARM_ADDITIONAL_INFORMATION = 
                                      Messages.getString(AttributeView.class,
                                                         "alarmAdditionalInformation");
    private static final String USER_ADDITIONAL_INFORMATION = 
                                      Messages.getString(AttributeView.class,
                                                         "userAdditionalInformation");
    private static final String DIAGNOSTIC_INFORMATION = 
                                      Messages.getString(AttributeView.class,
                                                         "diagnosticInformation");
    /**
     * EXTRA_TEXT pairs with "extraTextField" at index 9, one of the XML names that differ most
     * from their keys.
     */
    private static final String EXTRA_TEXT = Messages.getString(AttributeView.class,
                                                                "extraText");
    private static final String ADDITIONAL_TEXT_5 = Messages.getString(AttributeView.class,
                                                                       "additionalText5");
    private static final String ADDITIONAL_TEXT_6 = Messages.getString(AttributeView.class,
                                                                       "additionalText6");
    private static final String ADDITIONAL_TEXT_7 = Messages.getString(AttributeView.class,
                                                                       "additionalText7");
    /**
     * Last display name, index 13; it pairs with the XML name "MO", and it is not part of the
     * alarm text group.
     */
    private static final String DISTINGUISHED_NAME = Messages.getString(AttributeView.class,
                                                                        "distinguishedName");

    // Methods
    
    /** Returns an array of display names for alarm properties
     * 
     * */
    public static String[] getPropertyDisplayNames() {
        // The order here is a contract: entry i must correspond to entry i of
        // getXmlPropertyValues, because both extract methods translate purely by position; a new
        // array is built on each call.
        return new String[] {ALARM_TEXT, ALARM_NUMBER, ALARM_SEVERITY, ALARM_TYPE,
                             PROBABLE_CAUSE_TEXT, PROBABLE_CAUSE_CODE,
                             ALARM_ADDITIONAL_INFORMATION, USER_ADDITIONAL_INFORMATION,
                             DIAGNOSTIC_INFORMATION, EXTRA_TEXT,
                             ADDITIONAL_TEXT_5, ADDITIONAL_TEXT_6, ADDITIONAL_TEXT_7,
                             DISTINGUISHED_NAME};
    }
    
    /** Return an array of XML property values where each
     *  array element corresponds to element
     *  in array from getPropertyDisplayNames().
     * */
    public static String[] getXmlPropertyValues() {
        // Fourteen XML names parallel to the display names; for example index 3 maps ALARM_TYPE to
        // "alarmType" and index 13 maps DISTINGUISHED_NAME to "MO".
        return new String[] {"alarmText", "alarmNumber", "severity", "alarmType", "pcText", 
                             "pcCode", "alarmAddInfo", "userAddInfo", "diagInfo",
                             "extraTextField", "addText5", "addText6", "addText7", "MO"};
    }
    
    /** Return an array of Alarm attributes that are related to alarm text.
     *  
     */
    public static String[] getAlarmTextValues() {
        
        // Eight of the fourteen display names, leaving out number, severity, type, both probable
        // cause fields and the distinguished name.
        String[] alarmTextAttributes = { ALARM_TEXT,
                                         ALARM_ADDITIONAL_INFORMATION, USER_ADDITIONAL_INFORMATION,
                                         DIAGNOSTIC_INFORMATION,
                                         EXTRA_TEXT,
                                         ADDITIONAL_TEXT_5, ADDITIONAL_TEXT_6, ADDITIONAL_TEXT_7
                                        };
       
        // Returns trimmed copies, so callers can compare against entries without stray surrounding
        // whitespace from localized text.
        return trimAlarmTextAttributes(alarmTextAttributes);
    } 
    
    /** Trims the values in the array. This is required when localization
     *  is done to get proper string comparisons when searching
     *  within the list of string values returned by methods 
     *  like getAlarmTextValues()
     *  
     * @param alarmTextAttributes the values to trim
     * @return the trimmed values
     */
    private static String[] trimAlarmTextAttributes(String[] alarmTextAttributes) {
        // Writes into a fresh array and leaves the input untouched; a null entry would raise
        // NullPointerException on trim.
        String[] textAttributes = new String[alarmTextAttributes.length];
        for(int index = 0; index < alarmTextAttributes.length; index++) {
           // Example: a localized value " Extra text " becomes "Extra text".
           textAttributes[index] = alarmTextAttributes[index].trim();
        }
        return textAttributes;
    }
    
    /** Sets the attributes of the current Alarm Relation from
     * the selected String item.
     * 
     * @param myRelationGrp The represenatation of the current rule.
     * @param displayText The currently selected string item.
     */
    @Override
    public void setAttributesFromString(RuleRelationGroup myRelationGrp,String displayText) {
        // Builds a new relation on each call rather than editing one already in the group; the
        // result is handed to the group at the end.
        RuleAlarmRelation ruleAlarmRelation = new RuleAlarmRelationImpl();
        // Indexes used below follow getRelationValues: 0 and 4 alarms, 1 and 5 property display
        // names, 2 and 6 regexes, 7 the internal relation token; if the text does not match, every
        // entry is "".
        String[] alarmRelationValues = getRelationValues(displayText);
        // Each alarm variable is also added to the relation's alarm mapping list, first alarm
        // before second.
        ruleAlarmRelation.setAlarm1(alarmRelationValues[0]);
        ruleAlarmRelation.getAlarmMapping().add(alarmRelationValues[0]);
        // Converts the parsed display name to its XML name; an unknown name yields "".
        String xmlName1 = extractAlarmPropertyXmlName(alarmRelationValues[1]);
        ruleAlarmRelation.setAlarmProperty1(xmlName1);
        ruleAlarmRelation.setAlarmPropertyRegularExpression1(alarmRelationValues[2]);
        // Uses index 7, the quoted internal token such as "'equals'", not the localized word kept
        // at index 3.
        ruleAlarmRelation.setRelation(alarmRelationValues[7]);
        ruleAlarmRelation.setAlarm2(alarmRelationValues[4]);
        ruleAlarmRelation.getAlarmMapping().add(alarmRelationValues[4]);
        String xmlName2 = extractAlarmPropertyXmlName(alarmRelationValues[5]);
        ruleAlarmRelation.setAlarmProperty2(xmlName2);
        ruleAlarmRelation.setAlarmPropertyRegularExpression2(alarmRelationValues[6]);
        // Passes the finished relation to the group; this setter is the only place the relation is
        // attached.
        myRelationGrp.setAlarmRelations(ruleAlarmRelation);
    }
    
    /** Returns a String representing the values in the given
     *  RuleAlarmRelation.
     */
    @Override
    public String getDisplayString(RulePropertyDisplay ruleRelation) {
        // Stays "" when the relation token is neither "'equals'" nor "'notEquals'", and that empty
        // string is what the method then returns.
        String myDisplayString = "";
        String alarmVariable1 = "";
        String alarmVariable2 = "";
        String alarmProperty1 = "";
        String alarmProperty2 = "";
        String regex1 = "";
        String regex2 = "";
        String relationString = "";
        String alarmPropertyDisplayName1 = "";
        String alarmPropertyDisplayName2 = "";
        boolean regex1Present = false;
        boolean regex2Present = false;
        // The argument must be a RuleAlarmRelation; any other RulePropertyDisplay fails here with
        // ClassCastException.
        RuleAlarmRelation ruleAlarmRelation = (RuleAlarmRelation)ruleRelation;
        String relationType = ruleAlarmRelation.getRelation();
        // cleanName strips the variable for display; a null alarm would raise
        // NullPointerException.
        alarmVariable1 = cleanName(ruleAlarmRelation.getAlarm1());
        alarmVariable2 = cleanName(ruleAlarmRelation.getAlarm2());
        alarmProperty1 = ruleAlarmRelation.getAlarmProperty1();
        alarmProperty2 = ruleAlarmRelation.getAlarmProperty2();
        regex1 = ruleAlarmRelation.getAlarmPropertyRegularExpression1();
        regex2 = ruleAlarmRelation.getAlarmPropertyRegularExpression2();
        // XML property names are shown as localized display names; an XML name missing from the
        // table is shown as "".
        alarmPropertyDisplayName1 = extractAlarmPropertyFromXmlName(alarmProperty1);
        alarmPropertyDisplayName2 = extractAlarmPropertyFromXmlName(alarmProperty2);
        // A regex counts as present only when it is non-null and non-empty, so null and "" are
        // treated alike.
        if (regex1 != null && !regex1.equals("")) {
            regex1Present = true;
        }
        if (regex2 != null && !regex2.equals("")) {
            regex2Present = true;
        }
        // The four branches cover every combination of the two flags, so exactly one template
        // family is chosen: 1 for no regex, 2 for left only, 3 for right only, 4 for both.
        if ((!regex1Present && !regex2Present)) {
            // The stored relation includes the single quotes; a null relation would raise
            // NullPointerException here.
            if (relationType.equals("'equals'")){
                // 'A5'.text='A4'.text
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                                                              RELATION_EQUAL_TO);
                // Template 1 gets five arguments: property 1, alarm 1, relation word, property 2,
                // alarm 2, filling placeholders 0 to 4 in that order.
                myDisplayString = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                                                              "relation.AlarmRelation1",
                                       new String[] {alarmPropertyDisplayName1,alarmVariable1,
                                                     relationString,
                                                     alarmPropertyDisplayName2,alarmVariable2});
            } else if (ruleAlarmRelation.getRelation().equals("'notEquals'")){
                // 'A5'.text!='A4'.text
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                                                              RELATION_NOT_EQUAL_TO);
                // Same template and argument order as the equal case; only the localized relation
                // word differs.
                myDisplayString = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                                                               "relation.AlarmRelation1",
                                        new String[] {alarmPropertyDisplayName1,alarmVariable1,
                                                      relationString,
                                                      alarmPropertyDisplayName2,alarmVariable2});
            }
        } else if (regex1Present && !regex2Present) {
            if (relationType.equals("'equals'")){
                // 'A3'.text&'.*TOUCHING ALARM.*'='A6'.text
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                                                               RELATION_EQUAL_TO);
                // Template 2 takes six arguments, with regex 1 inserted as the second, between
                // property 1 and alarm 1.
                myDisplayString = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                                                               "relation.AlarmRelation2",
                                        new String[] {alarmPropertyDisplayName1,regex1,alarmVariable1,
                                                      relationString,
                                                      alarmPropertyDisplayName2,alarmVariable2});                      
            } else if (ruleAlarmRelation.getRelation().equals("'notEquals'")){
                // 'A3'.text&'.*TOUCHING ALARM.*'!='A6'.text
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                                                               RELATION_NOT_EQUAL_TO);
                // Same six arguments as the equal case with the not-equal word.
                myDisplayString = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                                                               "relation.AlarmRelation2",
                                        new String[] {alarmPropertyDisplayName1,regex1,alarmVariable1,
                                                      relationString,
                                                      alarmPropertyDisplayName2,alarmVariable2});
            }
        } else if (regex2Present && !regex1Present) {    
            if (relationType.equals("'equals'")){
                // 'A5'.text='A4'.text&'.*TOUCHING ALARM.*'
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                                                               RELATION_EQUAL_TO);
                // Template 3 takes six arguments, with regex 2 inserted between property 2 and
                // alarm 2.
                myDisplayString = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                                                                "relation.AlarmRelation3",
                                           new String[] {alarmPropertyDisplayName1,alarmVariable1,
                                                         relationString,
                                                         alarmPropertyDisplayName2,regex2,alarmVariable2});
            } else if (ruleAlarmRelation.getRelation().equals("'notEquals'")){
                // 'A5'.text!='A4'.text&'.*TOUCHING ALARM.*'
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                                                               RELATION_NOT_EQUAL_TO);
                // Same six arguments as the equal case with the not-equal word.
                myDisplayString = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                                                                "relation.AlarmRelation3",
                                           new String[] {alarmPropertyDisplayName1,alarmVariable1,
                                                         relationString,
                                                         alarmPropertyDisplayName2,regex2,alarmVariable2});
            }
        } else if (regex1Present && regex2Present) {
            if (relationType.equals("'equals'")){
                // 'A3'.text&'.*TOUCHING ALARM.*'='A6'.text&'.*TOUCHING ALARM.*'
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                                                               RELATION_EQUAL_TO);
                // Template 4 takes seven arguments, carrying both regexes in their respective
                // positions.
                myDisplayString = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                                                               "relation.AlarmRelation4",
                                       new String[] {alarmPropertyDisplayName1,regex1,alarmVariable1,
                                                     relationString,
                                                     alarmPropertyDisplayName2,regex2,alarmVariable2});
            } else if (ruleAlarmRelation.getRelation().equals("'notEquals'")){
                // 'A3'.text&'.*TOUCHING ALARM.*'!='A6'.text&'.*TOUCHING ALARM.*'
                relationString = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                                                               RELATION_NOT_EQUAL_TO);
                // Same seven arguments as the equal case with the not-equal word.
                myDisplayString = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                                                               "relation.AlarmRelation4",
                                       new String[] {alarmPropertyDisplayName1,regex1,alarmVariable1,
                                                     relationString,
                                                     alarmPropertyDisplayName2,regex2,alarmVariable2});
            }
        }
        // Returns "" when the relation token matched neither known value.
        return myDisplayString;
    }
    
    /** Simplifies the name of the alarm variable 
     *  
     * @param alarmVariable the alarm variable name
     * @return the name without the leading "A" and without spaces
     */
    private String cleanName(String alarmVariable) {
        // Removes the first "A" and every space; for example "A5" becomes "5" and "A B" becomes
        // "B".
        return alarmVariable.replaceFirst("A", "").replaceAll(" ", "");
    }
    
    /** Returns an array of string values from a given 
     *  string in the form of "'A5'.text = 'A6'.alarmNumber".
     *  This method performs the inverse operation of getDisplayString().
     *   
     * @param aDisplayText The display string to extract the data from
     * @return array of String values
     */
    @Override
    public String[] getRelationValues(String aDisplayText) {
       boolean matches = false;
       String regex = null; 
       // Eight slots are returned in every outcome, so callers can index 0 to 7 without bounds
       // checks even after a failed parse.
       String[] theValues = {"","","","","","","",""}; // alarmVariable1, alarmProperty1, regex1, Relation, alarmVariable2, alarmProperty2, regex2, relationPlaceHolder    
       String displayText = aDisplayText;
       Pattern pattern = null;
       Matcher matcher = null;
       String localizedMessage;
       // Null or empty text skips parsing and leaves every slot as "".
       if (displayText != null && !displayText.equals("")) {
           // The pattern is rebuilt on each call from the current localized template.
           regex = getRegExpression();
           try {
               // A malformed pattern, for example from localized names containing regex syntax, is
               // reported through the ErrorManager and the empty slots are returned.
               pattern = Pattern.compile(regex);
           } catch (PatternSyntaxException e) {
               localizedMessage = e.getLocalizedMessage();
               ErrorManager.getDefault().annotate(e, localizedMessage);
               ErrorManager.getDefault().notify(ErrorManager.ERROR,e);
               return theValues;
           }
           matcher = pattern.matcher(displayText);
           // matches() requires the whole text to fit the pattern; a partial match yields all
           // empty slots.
           matches = matcher.matches();
       }
       if (matches) {
           // Process the "A" and alarmProperty1 and regex1
           String alarm1 = matcher.group(3);    
           // Group numbers assume the template lists its placeholders in the order 0, 1, 2, 3, 4,
           // giving property 1 as groups 1 and 2, alarm 1 as group 3, relation as group 4,
           // property 2 as groups 5 and 6 and alarm 2 as group 7. The captured letter gets its "A"
           // prefix back, so "B" becomes "AB".
           theValues[0] = "A" + alarm1;                // $alarmVariable1
           String alarmProperty1 = matcher.group(1);    
           theValues[1] = alarmProperty1;              // $alarmProperty1
           // The regex part is optional in the pattern, so group 2 is null when the text carries
           // none.
           if (matcher.group(2) != null) {
               String regularExpression = matcher.group(2); // $regex1
               // Removes every occurrence of "regex=", so "regex=.*TOUCHING ALARM.*" yields
               // ".*TOUCHING ALARM.*".
               regularExpression = regularExpression.replaceAll("regex=", "");
               theValues[2] = regularExpression;
           } else {
              theValues[2] = "";
           }
           // The captured word is mapped to the quoted internal token in slot 7 and kept in
           // localized form in slot 3; if neither word matches, both slots stay "".
           if (EQUALS.equals(matcher.group(4))) { // Relation
              theValues[7] = "'equals'";
              theValues[3] = EQUALS;
           } else if (NOTEQUALS.equals(matcher.group(4))) {
              theValues[7] = "'notEquals'";
              theValues[3] = NOTEQUALS;
           }
           // Process the "A" and alarmProperty2 and regex2
           String alarm2 = matcher.group(7);
           // Same decoding as the first alarm, using groups 5, 6 and 7.
           theValues[4] = "A" + alarm2;                 // $alarmVariable2
           String alarmProperty2 = matcher.group(5);
           theValues[5] = alarmProperty2;               // $alarmProperty2
           if (matcher.group(6) != null) {
               String regularExpression = matcher.group(6);   // $regex2
               // As for the first regex, all "regex=" substrings are removed.
               regularExpression = regularExpression.replaceAll("regex=", "");
               theValues[6] = regularExpression;  
           } else {
              theValues[6] = "";
           }
       }
       return theValues;
    }
    
    /** Looks up the xml name of an alarm property from its display name
     * 
     * @param alarmPropertyString the display name of the property
     * @return the xml name of the property, or an empty string if not found
     */
    public static String extractAlarmPropertyXmlName(String alarmPropertyString) {
        // Returns "" when nothing matches, including for a null argument, since equals(null) is
        // false.
        String returnValue = "";
        int index = 0;
        for (String alarmProperty : AlarmRelationVisitorImpl.getPropertyDisplayNames()) {
          // The comparison is exact and untrimmed; with duplicate display names the first index
          // wins. For example, ALARM_SEVERITY stops at index 2 and returns "severity".
          if (alarmProperty.equals(alarmPropertyString)) {
              returnValue = AlarmRelationVisitorImpl.getXmlPropertyValues()[index];
              break;
          }
          index++;
        }
        return returnValue;
    }
    
    /** Looks up the display name of an alarm property from its
     *  xml name
     *  
     * @param alarmPropertyXmlString the xml name of the property
     * @return the display name of the property, or an empty string if not found
     */
    public static String extractAlarmPropertyFromXmlName(String alarmPropertyXmlString) {
        // Reverse of extractAlarmPropertyXmlName; unknown or null input returns "".
        String returnValue = "";
        int index = 0;
        for (String alarmProperty : AlarmRelationVisitorImpl.getXmlPropertyValues()) {
            if (alarmProperty.equals(alarmPropertyXmlString)) {
                // For example "MO" stops at index 13 and returns DISTINGUISHED_NAME.
                returnValue = AlarmRelationVisitorImpl.getPropertyDisplayNames()[index];
                break;
            }
            index++;
        }
        return returnValue;   
    } 
 
    /** Return array of relation display names, equal to and
     *  not equal to.
     * */
    public static String[] getRelationDisplayNames() {
       // The order, equal before not-equal, sets the order of alternatives in getRelationRegExp.
       return new String[] {EQUALS, NOTEQUALS};
    }
    
    /** Returns regular expression string that can be used to parse the display
     *  text of the Alarm Relation. The number of substrings returned by this
     *  regular expression is 7.
     * 
     * @return String 
     */
    public static String getRegExpression() {
        // Only the no-regex template is used; regexes are recognized through the optional part
        // added after each property.
        String regExprText = PropertiesHandler.getMessage(RuleRelationVisitor.class,
                                                          "relation.AlarmRelation1");
        // Dots and parentheses in the template are escaped so they match literally; other regex
        // characters in the template are not escaped.
        regExprText = regExprText.replaceAll("\\.","\\\\.");
        regExprText = regExprText.replaceAll("\\(","\\\\(");
        regExprText = regExprText.replaceAll("\\)","\\\\)");
        // Placeholders 1 and 4, the alarm variables, each become a single capital-letter group.
        regExprText = regExprText.replaceAll("[\\{][1|4][\\}]","([A-Z])");
        // Placeholders 0 and 3 each add two groups, the property name and the optional regex,
        // which brings the total to seven groups.
        regExprText = regExprText.replaceAll("[\\{][0|3][\\}]",getAlarmPropertiesRegularExpression());
        // Placeholder 2 becomes the one-group alternation of the localized relation words.
        regExprText = regExprText.replaceAll("[\\{][2][\\}]",getRelationRegExp());
        return regExprText;
    } 
    
    /** Returns the alarm properties as a regular expression. 
     * 
     * @return String
     */
    private static String getAlarmPropertiesRegularExpression() {
        // Produces "(name0|name1|...|name13) ?(regex=.*)?"; with two names X and Y it would be
        // "(X|Y) ?(regex=.*)?". The names are inserted unescaped.
        String[] properties = getPropertyDisplayNames();
        StringBuffer relationsBuf = new StringBuffer("");
        relationsBuf.append("(");
        for (int i = 0; i < properties.length; i++) {
            relationsBuf.append(properties[i]);
            if (i < (properties.length - 1)) { relationsBuf.append("|");}
        }
        // The optional space and greedy "regex=.*" group let a regex follow the property name and
        // extend as far as the rest of the pattern allows.
        relationsBuf.append(") ?(regex=.*)?");
        return relationsBuf.toString();
    }
    
    /** Returns the alarm relations as a regular expression. 
     * 
     * @return String
     */
    private static String getRelationRegExp() {
       // Produces "(equals word|not-equal word)" from the two localized strings, unescaped, as a
       // single capturing group.
       String[] relations = getRelationDisplayNames();
       StringBuffer relationsBuf = new StringBuffer("");
       relationsBuf.append("(");
       for (int i = 0; i < relations.length; i++) {
           relationsBuf.append(relations[i]);
           if (i < (relations.length - 1)) { relationsBuf.append("|");}
       }
       relationsBuf.append(")");
       return relationsBuf.toString();   
    }

    /**
     * Gets the help id
     * @return Help id string value
     */
    @Override
    public String getHelpId() {
        // Returns the value held by the alarm relation constant of RuleEditorHelpID.
        return RuleEditorHelpID.ALARM_RELATION_HELPID.getValue();
    }
}
