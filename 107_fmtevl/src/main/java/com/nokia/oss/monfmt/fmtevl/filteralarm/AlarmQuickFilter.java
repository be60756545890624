package com.nokia.oss.monfmt.fmtevl.filteralarm;

import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.model.AnchoredAttribute;
import com.nokia.oss.monfmt.fmtevl.util.DNBasedString;

import java.util.Iterator;
import java.util.List;

/**
 * Class to filter the alarm based on quick criteria
 */
public final class AlarmQuickFilter {

    /**
     * Created eagerly at class load. The private constructor means this is the only instance.
     */
    private static AlarmQuickFilter alarmQuickFilter = new AlarmQuickFilter();

    /**
     * Making it private to allow only one instance per JVM
     * The instance is created by the static reference.
     */
    private AlarmQuickFilter() {
    }

    /**
     * Supports only the singleton instance.
     * @return
     */
    public static AlarmQuickFilter getDefault() {
        return alarmQuickFilter;
    }

        /**
     * This checks the hidden alarm mechanism and QuickFiltering attributes
     * @param alarmModelObject
     * @return true if viewing alarm is allowed
     */
    public boolean isAlarmViewingAllowedForQuickFilter(AlarmModelObject alarmModelObject,
                                                       List<AnchoredAttribute> filteringAttributesList,
                                                       boolean isHideCorrelatedAlarms){

        boolean isAlarmCanBeFiltered = true;
        // A hidden alarm is rejected when correlated alarms are hidden, before any attribute is
        // checked.
        if(isHideCorrelatedAlarms == true && alarmModelObject.ishidden()){
            isAlarmCanBeFiltered = false;
        } else {
            // An empty attribute list leaves the result true, so every alarm passes.
            if(filteringAttributesList.size() > 0){
                Iterator<AnchoredAttribute> filteringAttributesIterator = filteringAttributesList.iterator();
                while (filteringAttributesIterator.hasNext()) {
                    AnchoredAttribute filteringAttribute = filteringAttributesIterator.next();
                    // Invalid entries are skipped rather than rejected, so they never affect the
                    // result.
                    if(isValidAnchoredAttributeForFiltering(filteringAttribute)){
                        Object alarmAttributeValue = getAlarmAttributeValue(alarmModelObject,filteringAttribute.getAttributeKey());
                        Object requiredAlarmAttributeValue = filteringAttribute.getAttributeValue();
                        boolean isFilteringValuesAreEqual = isFilteringValuesAreEqual(alarmAttributeValue, requiredAlarmAttributeValue);
                        // Operation codes: 1 is equals, 2 is not equals. Codes 3 to 6 are
                        // relational and handled separately.
                        if(filteringAttribute.getComparatorOperation() == AnchoredAttribute.EQUAL){
                            isAlarmCanBeFiltered = isFilteringValuesAreEqual;
                        } else if(filteringAttribute.getComparatorOperation() == AnchoredAttribute.NOT_EQUAL){
                            isAlarmCanBeFiltered = !isFilteringValuesAreEqual;
                        } else {
                            isAlarmCanBeFiltered = isAlarmCanBeFilteredForRelationalConditions(alarmAttributeValue,
                                                                                          requiredAlarmAttributeValue,
                                                                                          filteringAttribute,
                                                                                          isFilteringValuesAreEqual);
                        }
                        // Attributes are combined with AND. The first failing attribute stops the
                        // loop, and later attributes are not evaluated.
                        if(isAlarmCanBeFiltered == false){
                            isAlarmCanBeFiltered = false;
                            break;
                        }
                    }
                }
            }
        }

        return isAlarmCanBeFiltered;
    }

   /**
    *
    * @param anchoredAttribute
    * @return true if its not null and have Attribute key and Comparator Operation.
    */
    private boolean isValidAnchoredAttributeForFiltering(AnchoredAttribute anchoredAttribute){
        // An operation of 0 marks the attribute as unset.
        return anchoredAttribute != null && anchoredAttribute.getAttributeKey() != null &&
                anchoredAttribute.getComparatorOperation() != 0;
    }

    /**
     * checks if the two objects are the same instance or if they are
     * equal (according to the objects' equal method).
     */
    private boolean isFilteringValuesAreEqual(Object alarmAttributeValue, Object requiredAlarmAttributeValue) {
        // Two nulls count as equal, but a null alarm value never equals a non-null required value.
        return alarmAttributeValue == requiredAlarmAttributeValue ||
                (alarmAttributeValue != null && alarmAttributeValue.equals(requiredAlarmAttributeValue));
    }

    /**
     *Finds the attribute identified by the anchoredAttribute.getAttributeKey() from the given alarm and returns it
     * @param alarmModelObject
     * @param filteringAttributeKey
     * @return
     */
    private Object getAlarmAttributeValue(AlarmModelObject alarmModelObject, String filteringAttributeKey) {
        return alarmModelObject.getAttributeValue(filteringAttributeKey);
    }

    /**
     * Evaluate the relational conditions like lessThan, greaterThan etc.
     */
    private boolean isAlarmCanBeFilteredForRelationalConditions(Object alarmAttributeValue,
                                                                Object requiredAlarmAttributeValue,
                                                                AnchoredAttribute filteringAttribute,
                                                                boolean isFilteringValuesAreEqual) {
        Comparable alarmComparable = getAlarmComparable(alarmAttributeValue, filteringAttribute);
        // A required value that is not Comparable is treated as null. Only equality and the
        // null-ordering rule below can then apply.
        Comparable requiredComparable = (requiredAlarmAttributeValue instanceof Comparable) ? (Comparable)requiredAlarmAttributeValue : null;
        boolean isRelated = getIsRelatedValue(alarmComparable, requiredComparable, filteringAttribute.getAttributeKey());
        // A null alarm value counts as less than any non-null required value. If the required
        // value is null, isLessThan is false, so a non-null alarm value counts as greater.
        boolean isLessThanValueSatisfied = isLessThan(alarmComparable, requiredComparable) || (alarmComparable == null && requiredComparable != null);
        return isAlarmCanBeFiltered(filteringAttribute.getComparatorOperation(),
                                    isFilteringValuesAreEqual, isRelated, isLessThanValueSatisfied);
    }

    /**
     * check whether the alarm numerical value is less than required numerical value
     * @param alarmComparable
     * @param requiredComparable
     * @return true, if the specified comparable value is less than required comparable value.
     *     returns false, if first object is greater than the main object or one of the two objects is null.
     */
    boolean isLessThan(Comparable alarmComparable, Comparable requiredComparable) {
        return alarmComparable != null && requiredComparable != null
                && alarmComparable.compareTo(requiredComparable) < 0;
    }

    /**
     * Returns the standard Java Comparable instance for the alarmAttributeValue provided.
     * @param alarmAttributeValue
     * @param filteringAttribute
     * @return the Standard java Comparable instance for the given alarmAttribute
     */
    private Comparable getAlarmComparable(Object alarmAttributeValue, AnchoredAttribute filteringAttribute) {
        Comparable alarmComparable = null;
        if(alarmAttributeValue instanceof Comparable) {
            // For senderDN, the value is compared as a DNBasedString built from its toString, not
            // by the raw value's own compareTo.
            if("senderDN".equals(filteringAttribute.getAttributeKey())){
                alarmComparable = new DNBasedString(alarmAttributeValue.toString());
            } else {
                alarmComparable = (Comparable)alarmAttributeValue;
            }
        }

        return alarmComparable;
    }

    /**
     * Check whether the alarm objects are related.
     *     This logic is required for the senderDN (device name) filtering conditions.
     * @param alarmComparable
     * @param requiredComparable
     * @param filteringAttributeKey
     * @return
     */
    private boolean getIsRelatedValue(Comparable alarmComparable, Comparable requiredComparable, String filteringAttributeKey) {
        // Attributes other than senderDN, and null alarm values, are always treated as related.
        boolean isRelated = true;
        if(alarmComparable != null && "senderDN".equals(filteringAttributeKey)){
            // 2 means the DNs are not related
            if(alarmComparable.compareTo(requiredComparable) == 2){
                isRelated = false;
            }
        }
        return isRelated;
    }

    /**
     *
     * @param comparatorOperation
     * @param isFilteringValuesAreEqual
     * @param isRelated
     * @param isLessThanValueSatisfied
     * @return true if the required comparator condition is met false otherwise.
     */
    private boolean isAlarmCanBeFiltered(int comparatorOperation, boolean isFilteringValuesAreEqual, boolean isRelated, boolean isLessThanValueSatisfied) {
        boolean isAlarmCanBeFiltered = true;
        // Example with alarm value 5 and required value 10: not equal and less, so 3 and 5 pass
        // while 4 and 6 fail. With values 10 and 10, only 5 and 6 pass.
        switch(comparatorOperation){
            case 3 : // less than
                isAlarmCanBeFiltered = !isFilteringValuesAreEqual && isLessThanValueSatisfied && isRelated;
                break;
            case 4 : // greater than
                isAlarmCanBeFiltered = !isFilteringValuesAreEqual && !isLessThanValueSatisfied && isRelated;
                break;
            case 5 : // less than or equal to
                isAlarmCanBeFiltered = (isFilteringValuesAreEqual || isLessThanValueSatisfied) && isRelated;
                break;
            case 6 : // greater than or equal to
                isAlarmCanBeFiltered = (isFilteringValuesAreEqual || !isLessThanValueSatisfied) && isRelated;
                break;
            // An unknown operation is reported but leaves the result true, so the alarm is not
            // excluded.
            default :
                ToolLogger.notifyError(new UnsupportedOperationException("Unsupported operator:" + comparatorOperation));
        }

        return isAlarmCanBeFiltered;
    }
}
