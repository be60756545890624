package com.nokia.oss.fm.ac.rulexml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The class AlarmProperties wraps the properties for one alarm. All properties
 * are optional.
 * 
 */
public class AlarmProperties {

    private static final String TRUE = "true";

    public static final int ALARM_NUMBER = 0;

    public static final int PC_CODE = 1;

    public static final int PC_TEXT = 2;

    public static final int MO = 3;

    public static final int MO_CLASSES = 4;

    public static final int SEVERITY = 5;

    public static final int ALARM_TYPE = 6;

    public static final int ALARM_TEXT = 7;

    public static final int ALARM_ADD_INFO = 8;

    public static final int USER_ADD_INFO = 9;

    public static final int DIAG_INFO = 10;

    public static final int EXTRA_TEXT_FIELD = 11;

    public static final int ADDITIONAL_TEXT_5 = 12;

    public static final int ADDITIONAL_TEXT_6 = 13;

    public static final int ADDITIONAL_TEXT_7 = 14;

    public static final int OBJECT_NAME = 15;

    public static final int OBJECT_ADDRESS = 16;

    public static final int MR_DN = 17;

    public static final int MR = 18;

    public static final int SITE_DN = 19;

    public static final int SITE_NAME = 20;

    public static final int SITE_ADDRESS = 21;

    public static final int WORKING_SET_DN = 22;

    public static final int WORKING_SET_NAME = 23;

    public static final int CONTROL_OBJ_DN = 24;

    public static final int CONTROL_OBJ_NAME = 25;

    public static final int CONTROL_OBJ_ADDRESS = 26;

    public static final int CONTROL_OBJ_MR_DN = 27;

    public static final int CONTROL_OBJ_MR = 28;

    public static final int STARTDATE = 29;

    public static final int STOPDATE = 30;

    public static final int STARTTIME = 31;

    public static final int STOPTIME = 32;

    public static final int SCHEDULETYPE = 33;

    public static final int DAYS = 34;

    public static final int RULE_MODE = 35;

    public static final int DN_SCOPE = 36;

    public static final int OBJECT_CLASS_SCOPE = 37;

    public static final int RELATIVE_ALARMTIME = 38;

    /**
     * Must equal the number of key constants and PROPERTY_TAG entries. Keys index the arrays
     * directly, so only 0 to 38 are valid; any other key throws ArrayIndexOutOfBoundsException.
     */
    private static final int PROPERTY_LENGTH = 39;

    /**
     * Indexed by the key constants above, so the order must match them exactly, e.g. MO (3) maps
     * to "MO".
     */
    private static final String[] PROPERTY_TAG = {
        "alarmNumber",
        "pcCode",
        "pcText",
        "MO",
        "MOClasses",
        "severity",
        "alarmType",
        "alarmText",
        "alarmAddInfo",
        "userAddInfo",
        "diagInfo",
        "extraTextField",
        "addText5",
        "addText6",
        "addText7",
        "objectName",
        "objectAddress",
        "maintenanceRegionDN",
        "maintenanceRegion",
        "siteDN",
        "siteName",
        "siteAddress",
        "workingSetDN",
        "workingSetName",
        "controllingObjDN",
        "controllingObjName",
        "controllingObjAddress",
        "controllingObjMRDN",
        "controllingObjMR",
        "startDate",
        "stopDate",
        "startTime",
        "stopTime",
        "scheduleType",
        "days",
        "ruleMode",
        "distinguishedNameScope",
        "objectClassScope",
        "relativeAlarmTime"};

    /**
     * Tag names for the colon-separated parts of one MOClasses entry; only two parts per entry
     * fit.
     */
    private static final String[] MOINFO_TAG = {"MOClassAbbreviation", "AgentClass"};

    private String[] myPropertyValues;

    private boolean[] myPropertyNegatives;

    private boolean[] myPropertyRegExps;

    /**
     * Per-key operator attribute; null means no attribute is written.
     */
    private String operatorValue[];

    public AlarmProperties() {
        myPropertyValues = new String[PROPERTY_LENGTH];
        myPropertyNegatives = new boolean[PROPERTY_LENGTH];
        myPropertyRegExps = new boolean[PROPERTY_LENGTH];
        operatorValue = new String[PROPERTY_LENGTH];

        // A null value marks a key as unset, and getElement skips it.
        for (int i = 0; i < PROPERTY_LENGTH; i++) {
            myPropertyValues[i] = null;
            myPropertyNegatives[i] = false;
            myPropertyRegExps[i] = false;
            operatorValue[i] = null;
        }
    }

    /**
     * Adds a not negative property to the property set.
     * 
     * This method returns itself, so, that the calling start be done in builder
     * patten.
     * 
     * @param key
     *            Usually to be fetched from one of the static constance :
     *            AlarmProeprties.*, not negative
     * @param value
     *            The value of the property, not regexp
     * @return itself;
     * @throws AlarmDefException
     *             Same key can only be set one time, if a property is set the
     *             second time, this exception is thrown.
     */
    public AlarmProperties add(int key, String value) throws AlarmDefException {
        // Only add checks for duplicates. addNegative and addOperatorAttribute overwrite without
        // checking. Adding a null value leaves the key unset, so a later add still succeeds.
        if (myPropertyValues[key] != null) {
            // Message shows the existing value first, then the rejected one.
            throw new AlarmDefException("The alarmProperties has the double " + myPropertyValues[key] + ": " + value);
        }

        myPropertyValues[key] = value;

        return this;
    }

    /**
     * Adds a not negative property to the property set.
     * 
     * This method returns itself, so, that the calling start be done in builder
     * patten.
     * 
     * @param key
     *            Usually to be fetched from one of the static constance :
     *            AlarmProeprties.*, not negative
     * @param value
     *            The value of the property
     * @param regExp
     * @return itself;
     * @throws AlarmDefException
     *             Same key can only be set one time, if a property is set the
     *             second time, this exception is thrown.
     */
    public AlarmProperties add(int key, String value, boolean regExp) throws AlarmDefException {
        if (myPropertyValues[key] != null) {
            throw new AlarmDefException("The alarmProperties has the double " + myPropertyValues[key] + ": " + value);
        }

        myPropertyValues[key] = value;
        myPropertyRegExps[key] = regExp;
        return this;
    }

    /**
     * Adds a negative property to the property set.
     * 
     * This method returns itself, so, that the calling start be done in builder
     * patten.
     * 
     * @param key
     *            Usually to be fetched from one of the static constance :
     *            AlarmProperties.*.
     * @param value
     *            The value of the property, not regexp
     * @return itself;
     */
    public AlarmProperties addNegative(int key, String value) {

        // Overwrites any earlier value. A regExp flag set by an earlier add stays in force.
        myPropertyValues[key] = value;
        myPropertyNegatives[key] = true;
        return this;
    }

    /**
     * Adds a negative property to the property set.
     * 
     * This method returns itself, so, that the calling start be done in builder
     * patten.
     * 
     * @param key
     *            Usually to be fetched from one of the static constance :
     *            AlarmProperties.*.
     * @param value
     *            The value of the property
     * @param regExp
     * @return itself;
     */
    public AlarmProperties addNegative(int key, String value, boolean regExp) {

        // Overwrites any earlier value and both flags without a duplicate check.
        myPropertyValues[key] = value;
        myPropertyRegExps[key] = regExp;
        myPropertyNegatives[key] = true;
        return this;
    }

    /**
     * Properties are written in key order, not in the order they were added.
     */
    Element getElement(Document doc) {
        Element alarmProperties;

        alarmProperties = doc.createElement("alarmProperties");

        for (int i = 0; i < PROPERTY_LENGTH; i++) {
            if (myPropertyValues[i] == null) {
                continue;
            }

            // MOClasses is the only property split into child elements. All others go through
            // buildValueElement.
            if (PROPERTY_TAG[i].equals("MOClasses")) {

                Element MOClasses = doc.createElement("MOClasses");

                // Example: "BTS:agentA,BCF" gives two MOClass elements. The first has
                // MOClassAbbreviation "BTS" and AgentClass "agentA"; the second has only
                // MOClassAbbreviation "BCF". A value made only of commas splits to nothing and
                // yields an empty MOClasses element.
                String myMOClassId[] = myPropertyValues[i].split(",");
                if (myMOClassId.length > 0) {

                    for (int x = 0; x < myMOClassId.length; x++) {
                        // build the "MOClass Element"
                        Element MOClass = doc.createElement("MOClass");
                        MOClasses.appendChild(MOClass);

                        // build the "MOInfo Elements" in the "MOClass Element"
                        String myMOInfo[] = myMOClassId[x].split(":");
                        // A third colon part would index past MOINFO_TAG and throw
                        // ArrayIndexOutOfBoundsException.
                        for (int k = 0; k < myMOInfo.length; k++) {
                            Element MOInfoValue = doc.createElement(MOINFO_TAG[k]);
                            MOClass.appendChild(MOInfoValue);
                            MOInfoValue.appendChild(doc.createTextNode(myMOInfo[k]));
                        }
                    }
                }

                // An operator set by addOperatorAttribute is not written for MOClasses.
                alarmProperties.appendChild(MOClasses);
                if (myPropertyNegatives[i]) {
                    MOClasses.setAttribute("negated", TRUE);
                }
                if (myPropertyRegExps[i]) {
                    MOClasses.setAttribute("regExp", TRUE);
                }
            } else {
                buildValueElement(doc, alarmProperties, i);
            }
        }
        return alarmProperties;
    }

    /**
     * Writes the property tag with one value child, plus negated, regExp and operator attributes
     * only when set.
     */
    private void buildValueElement(Document doc, Element alarmProperties, int i) {
        Element property = doc.createElement(PROPERTY_TAG[i]);
        Element value = doc.createElement("value");
        property.appendChild(value);
        value.appendChild(doc.createTextNode(myPropertyValues[i]));
        alarmProperties.appendChild(property);
        if (myPropertyNegatives[i]) {
            property.setAttribute("negated", TRUE);
        }
        if (myPropertyRegExps[i]) {
            property.setAttribute("regExp", TRUE);
        }
        if (operatorValue[i] != null) {
            property.setAttribute("operator", operatorValue[i]);
        }
    }

    /**
     * No duplicate check. The negated and regExp flags from earlier calls are kept.
     */
    public AlarmProperties addOperatorAttribute(int key, String value, String operator) {
        operatorValue[key] = operator;
        myPropertyValues[key] = value;
        return this;
    }
}
