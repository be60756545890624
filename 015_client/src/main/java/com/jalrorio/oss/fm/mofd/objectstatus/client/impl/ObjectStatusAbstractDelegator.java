/*
 * Turns the GUI search criteria into an ObjectStatusSearchCriteria for a root or child query, and
 * turns returned models into ObjectStatusData through ObjectStatusAgentHelper.
 * createObjectSearchCriteria picks an EQUAL or LIKE operator from the raw value. It then builds
 * one of three things: a single attribute condition, a set of distinguished-name LIKE conditions
 * for the objects column, or an empty default criteria. For the MRSITE grouping,
 * getConditionsForSRAN scans the uppercased pattern from its first wildcard or delimiter. At each
 * position it tests the prefix, as a Java regex, against SRANSITE and MRSITE to build PLMN-rooted
 * conditions. Each instance holds its own remote connector, and the static tables are filled once
 * at class load.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.ejb.ws.data.Condition;
import com.jalrorio.oss.fm.ejb.ws.data.OperatorRepository;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.DefaultObjectStatusColumns;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiParameters;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.SearchCriteria;
import com.jalrorio.oss.fm.mofd.objectstatus.client.remote.ObjectStatusRemoteConnector;
import com.jalrorio.oss.fm.mofd.objectstatus.client.util.SymbolsConversion;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusModel;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusSearchCriteria;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This is a template pattern class for all the kind of delegator.
 *
 */
public abstract class ObjectStatusAbstractDelegator {

    /**
     * Initial capacity of the index list in getFirstIndexOfSymbol, which holds one entry for each
     * of the three searched symbols.
     */
    private static final int LIST_SIZE = 3;
    /**
     * Start and cap used by getFirstIndexOfSymbol. When no '%', '-' or '_' occurs, or one occurs
     * only at or beyond this position, the SRAN scan starts here, so a value of 30 characters or
     * fewer without symbols gives no SRAN condition.
     */
    private static final int OBJECTCLASS_MAX_LENGTH = 30;
    private static final char MUTIPLE_CHAR_MATCH_REGEX = '%';
    /**
     * Matches a run of one or more '%'; getOptimisedValue collapses each run to a single '%'.
     */
    private static final String CONTINUOUS_PERCENTAGE_REGEX = "%%*";
    /**
     * Ends the object class part of a pattern. Once a '-' lies in the prefix,
     * isSubstringObjectClass fails, and the next wildcard or delimiter stops the SRAN scan.
     */
    private static final char OBJECTCLASS_DELIMITER = '-';
    private static final String MULTIPLE_CHAR_MATCH_JAVA_REGEX = ".*";
    private static final char SINGLE_CHAR_MATCH_JAVA_REGEX = '.';
    private static final char SINGLE_CHAR_MATCH_REGEX = '_';
    private static final String MULTIPLE_CHAR_MATCH_SYMBOL = "%";
    /**
     * The only prefix allowed before a wildcard or delimiter in the SRAN scan: letters, digits,
     * '%' and '_'. After replaceToJavaRegex such a prefix therefore contains no other regex
     * metacharacters.
     */
    private static final String OBJECT_CLASS_REGEX = "[A-Za-z0-9%_]+";
    /**
     * Start of every SRAN condition value; the object class and the remainder of the pattern are
     * appended to it.
     */
    private static final String SINGLERAN_APPEND = "PLMN-%/";
    /**
     * LIKE prefixes for the SITE, MR and WSET groupings in getObjectsConditions; the converted
     * user value follows the slash directly.
     */
    private static final String SITE_APPEND = "SITEC-%/";
    private static final String MR_APPEND = "MRC-%/";
    private static final String WSET_APPEND = "WSETC-%/";
    static final Logger LOGGER = Logger.getLogger(ObjectStatusAbstractDelegator.class.getName());

    /**
     * Object class names matched against the regex-converted prefix in the SRAN scan. MRSITE and
     * SRANSITE also key matchMap; a match on SRANSITE yields SBTS and MRBTS conditions, a match on
     * MRSITE an MRSITE condition.
     */
    private static final String MRSITE = "MRSITE";
    private static final String SRANSITE = "SRANSITE";
    private static final String SBTS = "SBTS";
    private static final String MRBTS = "MRBTS";

    /**
     * If any of these characters appears in the raw value, getSearchOperator switches from EQUAL
     * to LIKE; the list mixes '?', '*' and backslash with '_' and '%'.
     */
    private static final List<Character> LIKE_OPERATOR_CHARS;
    static {
        LIKE_OPERATOR_CHARS = new ArrayList<Character>();
        LIKE_OPERATOR_CHARS.add('\\');
        LIKE_OPERATOR_CHARS.add('?');
        LIKE_OPERATOR_CHARS.add('*');
        LIKE_OPERATOR_CHARS.add('_');
        LIKE_OPERATOR_CHARS.add(MUTIPLE_CHAR_MATCH_REGEX);
    }

    /**
     * Passed as the last Condition argument for the plain attribute and NAME conditions; the DN
     * conditions pass true directly.
     */
    private static final boolean CASE_INSENSITIVE = true;
    /**
     * Created with the delegator, one per instance, and handed out by
     * getObjectStatusRemoteConnector; it is a different object from the static connector in
     * ObjectStatusAgentHelper.
     */
    private ObjectStatusRemoteConnector remoteConnector = new ObjectStatusRemoteConnector();

    /**
     * isRootObject ends up on each result as its IS_ROOT_OBJECT attribute.
     */
    List<ObjectStatusData> createObjectStatusData(List<ObjectStatusModel> objectStatusModelList, boolean isRootObject) {
        return ObjectStatusAgentHelper.createObjectStatusData(objectStatusModelList, isRootObject);
    }

    /**
     * Logs at SEVERE with the cause and then always throws, so a call ends the current path even
     * though the return type is void.
     */
    void throwAgentException(Exception e, String message) throws AgentException {
        LOGGER.log(Level.SEVERE, message, e);
        throw new AgentException(message, e);
    }

    /**
     * guiParams and its search criteria must be non-null, as validateGuiParams checks; the result
     * is never null.
     */
    ObjectStatusSearchCriteria createObjectSearchCriteria(GuiParameters guiParams, boolean isRootObjectCall) throws AgentException {
        final String toolType = guiParams.getToolType();
        final SearchCriteria searchCriteria = guiParams.getSearchCriteria();
        final String searchAttributeName = searchCriteria.getAttributeName();
        final String searchAttributeValue = searchCriteria.getAttributeValue();
        // The operator comes from the raw value before any wildcard conversion, e.g. "BTS*" gives
        // LIKE and "BTS1" gives EQUAL.
        final String operator = getSearchOperator(searchAttributeValue).getValue();
        ObjectStatusSearchCriteria objectStatusSearchCriteria = null;

        if ((searchCriteria.isRootObject() == isRootObjectCall)
                && !isDefaultCriteria(searchAttributeName, searchAttributeValue)) {
            // If root and child type is same and the criteria(name and value) is provided then use it, otherwise set default criteria
            objectStatusSearchCriteria = getCriteria(operator, searchAttributeName, searchAttributeValue, toolType);
        } else {
            objectStatusSearchCriteria = getDefaultCriteria();
        }

        return objectStatusSearchCriteria;
    }

    ObjectStatusRemoteConnector getObjectStatusRemoteConnector() {
        return remoteConnector;
    }

    /**
     * Throws IllegalArgumentException naming the first null among the parameters, tool type,
     * search criteria, object keys and additional attributes.
     */
    void validateGuiParams(GuiParameters guiParams) {
        ObjectStatusAgentHelper.validate(guiParams);
    }

    /**
     * The objects column yields grouping-specific DN conditions plus a NAME condition; any other
     * column yields one condition on that column. AgentException can arise only on the objects
     * path, when the tool type is resolved.
     */
    ObjectStatusSearchCriteria getCriteria(String operator, String attributeName, String attributeValue, String toolType)
            throws AgentException {
        final List<Condition> conditions;
        if (isObjectsCriteria(attributeName)) {
            conditions = getObjectsConditions(operator, attributeValue, toolType);
        } else {
            conditions = getCondition(attributeName, attributeValue, operator);
        }
        return getObjectStatusSearchCriteria(conditions);
    }

    /**
     * An empty condition list, so no filter is applied.
     */
    private ObjectStatusSearchCriteria getDefaultCriteria() {
        return getObjectStatusSearchCriteria(Collections.<Condition> emptyList());
    }

    private List<Condition> getCondition(String attributeName, String attributeValue, String operator) {
        final List<Condition> conditions = new ArrayList<>();
        conditions.add(new Condition(attributeName, operator, attributeValue, CASE_INSENSITIVE));
        return conditions;
    }

    private boolean isObjectsCriteria(String attributeName) {
        return DefaultObjectStatusColumns.OBJECTS.getValue().equals(attributeName);
    }

    /**
     * True when the name or the value is null or empty, e.g. name "NAME" with value "" counts as
     * default.
     */
    private boolean isDefaultCriteria(String attributeName, String attributeValue) {
        return (attributeName == null) || attributeName.isEmpty() || (attributeValue == null) || attributeValue.isEmpty();
    }

    /**
     * Tests the characters in list order and stops at the first one found; a null value yields
     * EQUAL.
     */
    private OperatorRepository getSearchOperator(String attrValue) {
        OperatorRepository operator = OperatorRepository.EQUAL;
        if (attrValue != null) {
            for (final Character character : LIKE_OPERATOR_CHARS) {
                if (attrValue.indexOf(character) != -1) {
                    operator = OperatorRepository.LIKE;
                    break;
                }
            }
        }
        return operator;
    }

    ObjectStatusSearchCriteria getObjectStatusSearchCriteria(List<Condition> conditions) {
        return new ObjectStatusSearchCriteria(conditions);
    }

    /**
     * The NAME condition uses the converted and collapsed value, but the operator was chosen from
     * the raw value. For a SITE tool type and a converted value V, the result is DN LIKE
     * "SITEC-%/" + V followed by the NAME condition.
     */
    private List<Condition> getObjectsConditions(String operator, String attributeValue, String toolType)
            throws AgentException {
        String value = SymbolsConversion.fromStandardToSqlWildcards(attributeValue);
        value = getOptimisedValue(value);
        final List<Condition> conditions = new ArrayList<>();

        // getGroupingType is resolved again for each branch tested, and an unknown tool type
        // throws AgentException at the first test. Groupings other than the four listed add no DN
        // condition.
        if (ObjectStatusType.SITE.equals(ObjectStatusAgentHelper.getGroupingType(toolType))) {
            conditions.add(new Condition(DefaultObjectStatusColumns.DISTINGUISHED_NAME.getValue(), OperatorRepository.LIKE.getValue(), SITE_APPEND
                    + value, true));
        } else if (ObjectStatusType.MR.equals(ObjectStatusAgentHelper.getGroupingType(toolType))) {
            conditions.add(new Condition(DefaultObjectStatusColumns.DISTINGUISHED_NAME.getValue(), OperatorRepository.LIKE.getValue(), MR_APPEND + value,
                    true));
        } else if (ObjectStatusType.WSET.equals(ObjectStatusAgentHelper.getGroupingType(toolType))) {
            conditions.add(new Condition(DefaultObjectStatusColumns.DISTINGUISHED_NAME.getValue(), OperatorRepository.LIKE.getValue(), WSET_APPEND + value,
                    true));
        } else if (ObjectStatusType.MRSITE.equals(ObjectStatusAgentHelper.getGroupingType(toolType))) {
            conditions.addAll(getConditionsForSRAN(value));
        }
        conditions.add(new Condition(DefaultObjectStatusColumns.NAME.getValue(), operator, value, CASE_INSENSITIVE));
        return conditions;
    }

    // SRAN packaging of tool
    List<Condition> getConditionsForSRAN(String value) {
        // Example: "mr%" becomes "MR%" and the scan starts at index 2. The prefix "MR%" becomes
        // regex "MR.*", which fails for SRANSITE (turning it off in matchMap) and matches MRSITE,
        // giving DN LIKE "PLMN-%/MRSITE%". The returned list follows HashSet iteration order, not
        // scan order.
        final Set<Condition> conditions = new HashSet<>();
        final String pattern = value.toUpperCase();
        // For each class, records whether every '%' position so far matched; after one failure,
        // later '%' positions add nothing for that class. Positions holding '-' or '_' do not
        // consult it.
        final Map<String, Boolean> matchMap = new HashMap<>();
        matchMap.put(MRSITE, true);
        matchMap.put(SRANSITE, true);
        // Starts at the first '%', '-' or '_' (see getFirstIndexOfSymbol); plain characters
        // between symbols are skipped.
        for (int index = getFirstIndexOfSymbol(pattern); index < pattern.length(); index++) {
            char charAt = pattern.charAt(index);
            // Stops at the first symbol whose prefix is not a bare object class. In "MRSITE-1_",
            // for example, the '_' at index 8 has the prefix "MRSITE-1" and ends the scan.
            if (isSpecialSymbol(charAt) && !isSubstringObjectClass(pattern, index)) {
                break;
            } else if (charAt == MUTIPLE_CHAR_MATCH_REGEX) {
                // if mulitple char match symbol is found then below part of code will be executed
                conditions.addAll(getConditionsWhenStarMatched(pattern, matchMap, index));
            } else if ((charAt == OBJECTCLASS_DELIMITER) || (charAt == SINGLE_CHAR_MATCH_REGEX)) {
                // if single char match symbol is found then below part of code will be executed
                conditions.addAll(getConditionsWhenSingleCharMatchSymbolFound(pattern, index));
            }
        }
        return new ArrayList<>(conditions);
    }

    /**
     * True for an empty prefix (index 0) or for one made only of letters, digits, '%' and '_'.
     */
    boolean isSubstringObjectClass(String pattern, int index) {
        final String substring = pattern.substring(0, index);
        return substring.matches(OBJECT_CLASS_REGEX) || substring.isEmpty();
    }

    boolean isSpecialSymbol(char charAt) {
        return (charAt == MUTIPLE_CHAR_MATCH_REGEX) || (charAt == OBJECTCLASS_DELIMITER) || (charAt == SINGLE_CHAR_MATCH_REGEX);
    }

    /**
     * The prefix before the symbol, with '%' and '_' turned into regex wildcards, must match the
     * whole class name; the condition keeps the symbol and everything after it. Example:
     * "MRSITE-1" at index 6 gives prefix regex "MRSITE", which matches only MRSITE and yields DN
     * LIKE "PLMN-%/MRSITE-1".
     */
    private Set<Condition> getConditionsWhenSingleCharMatchSymbolFound(String pattern, int index) {
        final Set<Condition> conditions = new HashSet<>();
        String sub1 = pattern.substring(0, index);
        sub1 = replaceToJavaRegex(sub1);
        final String sub2 = pattern.substring(index);
        // A prefix matching SRANSITE yields two conditions, one for SBTS and one for MRBTS.
        if (SRANSITE.matches(sub1)) {
            conditions.add(getCondition(sub2, SBTS));
            conditions.add(getCondition(sub2, MRBTS));
        }
        if (MRSITE.matches(sub1)) {
            conditions.add(getCondition(sub2, MRSITE));
        }
        return conditions;
    }

    /**
     * Unlike the single-symbol case, the prefix here includes the '%' itself, so "MR%" is tested
     * as "MR.*", while the condition text starts at that '%'. A failed test sets the class to
     * false in matchMap for the rest of the scan.
     */
    private Set<Condition> getConditionsWhenStarMatched(String pattern, Map<String, Boolean> matchMap, int index) {
        final Set<Condition> conditions = new HashSet<>();
        String sub1 = pattern.substring(0, index + 1);
        sub1 = replaceToJavaRegex(sub1);
        final String sub2 = pattern.substring(index);
        if (matchMap.get(SRANSITE) && SRANSITE.matches(sub1)) {
            conditions.add(getCondition(sub2, SBTS));
            conditions.add(getCondition(sub2, MRBTS));
        } else {
            matchMap.put(SRANSITE, false);
        }
        if (matchMap.get(MRSITE) && MRSITE.matches(sub1)) {
            conditions.add(getCondition(sub2, MRSITE));
        } else {
            matchMap.put(MRSITE, false);
        }
        return conditions;
    }

    /**
     * '%' becomes ".*" and '_' becomes ".", e.g. "%SITE_" becomes ".*SITE.".
     */
    private String replaceToJavaRegex(String sub1) {
        return sub1.replace(MULTIPLE_CHAR_MATCH_SYMBOL, MULTIPLE_CHAR_MATCH_JAVA_REGEX).replace(SINGLE_CHAR_MATCH_REGEX, SINGLE_CHAR_MATCH_JAVA_REGEX);
    }

    /**
     * Example: objectClass SBTS with sub2 "%" gives LIKE "PLMN-%/SBTS%".
     */
    private Condition getCondition(String sub2, String objectClass) {
        return new Condition(DefaultObjectStatusColumns.DISTINGUISHED_NAME.getValue(), OperatorRepository.LIKE.getValue(), SINGLERAN_APPEND + objectClass
                + sub2, true);
    }

    /**
     * Each find walks the original string, and replaceFirst then rewrites the earliest remaining
     * copy of that run in the working value. A run of '%' has no regex meaning, so it works
     * directly as a pattern. For example, "A%%%B%%C" becomes "A%B%C".
     */
    private String getOptimisedValue(String input) {
        String value = input;
        final Matcher matcher = Pattern.compile(CONTINUOUS_PERCENTAGE_REGEX).matcher(value);
        while (matcher.find()) {
            value = value.replaceFirst(matcher.group(), MULTIPLE_CHAR_MATCH_SYMBOL);
        }
        return value;
    }

    /**
     * Returns the smallest non-negative index among '%', '-' and '_', but never more than 30; the
     * >= 0 check skips the -1 that indexOf returns for an absent symbol. For example, "MR%SITE-"
     * gives 2 and "MRSITE" gives 30.
     */
    private int getFirstIndexOfSymbol(String input) {
        int minIndex = OBJECTCLASS_MAX_LENGTH;
        List<Integer> indices = new ArrayList<>(LIST_SIZE);
        indices.add(input.indexOf(MUTIPLE_CHAR_MATCH_REGEX));
        indices.add(input.indexOf(OBJECTCLASS_DELIMITER));
        indices.add(input.indexOf(SINGLE_CHAR_MATCH_REGEX));
        for (final Integer integer : indices) {
            if ((minIndex > integer) && (integer >= 0)) {
                minIndex = integer;
            }
        }
        return minIndex;
    }

}
