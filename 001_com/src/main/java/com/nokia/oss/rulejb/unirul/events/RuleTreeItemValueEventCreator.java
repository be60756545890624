package com.nokia.oss.rulejb.unirul.events;

import com.nokia.oss.rulejb.rulirp.RulePackageChangeEvent;
import com.nokia.oss.rulejb.rulirp.RulePackageValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemKey;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueAttributeValueChangeEvent;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueCreateEvent;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueRemoveEvent;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulejb.rulirp.RuleValueContentChangeEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This class is used to split the attribute value arrays of events into chunks
 * of at most <code>ITEMS_PER_EVENT</code> elements per event.
 * 
 */
public class RuleTreeItemValueEventCreator {

    // Maximum number of items carried by a single event
    private static final int ITEMS_PER_EVENT = 100;

    /**
     * Every event built in this class is stamped with this application DN.
     */
    private static final String APPLICATION_DN = "NokiaCRuleEvent";

    /**
     * Creates a <code>List</code> of <code>RuleTreeItemValueCreateEvent</code>
     * objects. The number of <code>RuleTreeItemValue</code> objects for each
     * <code>RuleTreeItemValueCreateEvent</code> object is constrained by
     * <code>ITEMS_PER_EVENT</code>. The ordering of <code>RuleTreeItemValue</code>
     * objects in the <code>RuleTreeItemValueCreateEvent</code> objects is the
     * same as in the input array. If the input array is <code>null</code> or
     * a zero length array, <code>null</code> is returned.
     * 
     * @param itemValues
     *            The input <code>RuleTreeItemValue</code> array.
     * @return A <code>List</code> of <code>RuleTreeItemValueCreateEvent</code>
     *         objects.
     */
    public static List makeCreateEventList(RuleTreeItemValue itemValues[]) {

        // Stays null when there is nothing to send, so callers must handle a null result rather
        // than an empty list.
        List createEventList = null;
        RuleTreeItemValue[] myItemValues = itemValues;

        if (myItemValues != null && myItemValues.length > 0) {

            createEventList = new ArrayList();
            // Clears rule attributes on the caller's own elements in place. The same array object
            // comes back, so copying from itemValues below reads the cleared values.
            myItemValues = unpopulateRuleAttributes(myItemValues);

            int noOfItems = myItemValues.length;
            int first = 0;
            int length = 0;

            // Splits the input into consecutive blocks of at most ITEMS_PER_EVENT. For example,
            // 250 items give blocks of 100, 100 and 50, starting at indexes 0, 100 and 200.
            while (noOfItems > 0) {

                RuleTreeItemValueCreateEvent createEvent = new RuleTreeItemValueCreateEventImpl();
                // Each block gets its own timestamp, so events from one call can carry different
                // times.
                createEvent.setEventTime(new Date());
                createEvent.setApplicationDN(APPLICATION_DN);
                if (noOfItems > ITEMS_PER_EVENT) {
                    length = ITEMS_PER_EVENT;
                } else {
                    length = noOfItems;
                }
                RuleTreeItemValue block[] = new RuleTreeItemValue[length];
                // Copies references only, so the events share element objects with the input
                // array.
                System.arraycopy(itemValues, first, block, 0, length);
                createEvent.setRuleTreeItems(block);
                first += length;

                noOfItems -= length;
                createEventList.add(createEvent);
            }
        }

        return createEventList;

    }

    /**
     * Creates a <code>List</code> of <code>RuleTreeItemValueRemoveEvent</code>
     * objects. The number of <code>RuleTreeItemKey</code> objects for each
     * <code>RuleTreeItemValueRemoveEvent</code> object is constrained by
     * <code>ITEMS_PER_EVENT</code>. The ordering of <code>RuleTreeItemKey</code>
     * objects in the <code>RuleTreeItemValueRemoveEvent</code> objects is the
     * same as in the input array. If the input array is <code>null</code> or
     * a zero length array, <code>null</code> is returned.
     * 
     * @param itemKeys
     *            The input <code>RuleTreeItemKey</code> array
     * @return A <code>List</code> of <code>RuleTreeItemValueRemoveEvent</code>
     *         objects
     */
    public static List makeRemoveEventList(RuleTreeItemKey itemKeys[]) {

        List removeEventList = null;

        // Unlike the create path, the keys are passed on as they are and nothing is unpopulated.
        if (itemKeys != null && itemKeys.length > 0) {
            removeEventList = new ArrayList();

            int noOfItems = itemKeys.length;
            int first = 0;
            int length = 0;

            while (noOfItems > 0) {
                RuleTreeItemValueRemoveEvent removeEvent = new RuleTreeItemValueRemoveEventImpl();

                removeEvent.setEventTime(new Date());
                removeEvent.setApplicationDN(APPLICATION_DN);
                if (noOfItems > ITEMS_PER_EVENT) {
                    length = ITEMS_PER_EVENT;
                } else {
                    length = noOfItems;
                }
                RuleTreeItemKey block[] = new RuleTreeItemKey[length];
                System.arraycopy(itemKeys, first, block, 0, length);
                removeEvent.setRuleTreeItemKeys(block);
                first += length;

                noOfItems -= length;
                removeEventList.add(removeEvent);
            }
        }
        return removeEventList;
    }

    /**
     * Creates a <code>List</code> of <code>RuleTreeItemValueAttributeValueChangeEvent</code>
     * objects. The number of <code>RuleTreeItemValue</code> objects for each
     * <code>RuleTreeItemValueAttributeValueChangeEvent</code> object is
     * constrained by <code>ITEMS_PER_EVENT</code>. The ordering of
     * <code>RuleTreeItemValue</code> objects in the
     * <code>RuleTreeItemValueAttributeValueChangeEvent</code> objects is the
     * same as in the input arrays. If the old array is <code>null</code> or
     * a zero length array, <code>null</code> is returned.
     * 
     * @param oldItemValues
     *            The old <code>RuleTreeItemValue</code> array
     * @param newItemValues
     *            The new <code>RuleTreeItemValue</code> array
     * @return A <code>List</code> of
     *         <code>RuleTreeItemValueAttributeValueChangeEvent</code> objects
     */
    public static List makeChangeEventList(RuleTreeItemValue oldItemValues[], RuleTreeItemValue newItemValues[]) {

        List changeEventList = null;
        RuleTreeItemValue[] myOldItemValues = oldItemValues;
        RuleTreeItemValue[] myNewItemValues = newItemValues;

        // Precondition: newItemValues must be non-null and no shorter than needed. The block count
        // comes from the new array, and the same index range is then copied from the old one.
        if (myOldItemValues != null && myOldItemValues.length > 0) {

            changeEventList = new ArrayList();
            myOldItemValues = unpopulateRuleAttributes(myOldItemValues);
            myNewItemValues = unpopulateRuleAttributes(myNewItemValues);

            // Old and new values are paired by index. Block k holds positions k*100 up to
            // k*100+length-1 of both arrays.
            int noOfItems = myNewItemValues.length;
            int first = 0;
            int length = 0;

            while (noOfItems > 0) {
                RuleTreeItemValueAttributeValueChangeEvent changeEvent = new RuleTreeItemValueAttributeValueChangeEventImpl();

                changeEvent.setEventTime(new Date());
                changeEvent.setApplicationDN(APPLICATION_DN);

                if (noOfItems > ITEMS_PER_EVENT) {
                    length = ITEMS_PER_EVENT;
                } else {
                    length = noOfItems;
                }
                RuleTreeItemValue[] block = new RuleTreeItemValue[length];
                System.arraycopy(myNewItemValues, first, block, 0, length);

                RuleTreeItemValue[] oldBlock = new RuleTreeItemValue[length];
                System.arraycopy(myOldItemValues, first, oldBlock, 0, length);

                changeEvent.setNewRuleTreeItemValues(block);
                changeEvent.setOldRuleTreeItemValues(oldBlock);
                first += length;

                noOfItems -= length;
                changeEventList.add(changeEvent);
            }
        }
        return changeEventList;
    }

    /**
     * Creates a <code>List</code> of <code>RuleValueContentChangeEvent</code>
     * objects. The number of <code>RuleValue</code> objects for each
     * <code>RuleValueContentChangeEvent</code> object is constrained by
     * <code>ITEMS_PER_EVENT</code>. The ordering of <code>RuleValue</code>
     * objects in the <code>RuleValueContentChangeEvent</code> objects is the
     * same as in the input array. The number of copied elements equals the
     * number of non-<code>null</code> elements of the input array. If the
     * input array is <code>null</code>, a zero length array, or contains only
     * <code>null</code> elements, an empty <code>List</code> is returned.
     * 
     * @param ruleValues
     *            The input <code>RuleValue</code> array.
     * @return A <code>List</code> of <code>RuleValueContentChangeEvent</code>
     *         objects.
     */
    public static List makeContentChangeEventList(RuleValue ruleValues[]) {
        List contentChangeEventList = new ArrayList();
        RuleValue[] myRuleValues = ruleValues;

        if (myRuleValues != null && myRuleValues.length > 0) {
            int i = 0;
            int howMany = 0;
            RuleValue[] nonNull = new RuleValue[myRuleValues.length];
            // The number of non-null entries, not the array length, sets how many elements are
            // sent.
            for (i = 0; i < myRuleValues.length; i++) {
                if (myRuleValues[i] != null) {
                    nonNull[howMany++] = myRuleValues[i];
                }
            }
            int noOfItems = howMany;
            int first = 0;
            int length = 0;
            if (howMany > 0) {
                // The attributes are unpopulated on the values themselves, which nonNull holds too.
                // This runs only when at least one entry is non-null.
                unpopulateRuleAttributes(myRuleValues);
            }

            // The howMany non-null elements are taken in order. For example, an array of 5 with 3
            // non-null entries yields one event holding those 3 entries.
            while (noOfItems > 0) {
                RuleValueContentChangeEvent contentChangeEvent = new RuleValueContentChangeEventImpl();

                contentChangeEvent.setEventTime(new Date());
                contentChangeEvent.setApplicationDN(APPLICATION_DN);
                if (noOfItems > ITEMS_PER_EVENT) {
                    length = ITEMS_PER_EVENT;
                } else {
                    length = noOfItems;
                }
                RuleValue[] block = new RuleValue[length];
                System.arraycopy(nonNull, first, block, 0, length);
                contentChangeEvent.setRuleValues(block);
                first += length;

                noOfItems -= length;
                contentChangeEventList.add(contentChangeEvent);
            }

        }
        return contentChangeEventList;
    }

    /**
     * Creates a <code>List</code> of <code>RulePackageChangeEvent</code>
     * objects. The number of <code>RulePackageValue</code> objects for each
     * <code>RulePackageChangeEvent</code> object is constrained by
     * <code>ITEMS_PER_EVENT</code>. The ordering of <code>RulePackageValue
     * </code> objects in the <code>RulePackageChangeEvent</code> objects is the
     * same as in the input array. The number of copied elements equals the
     * number of non-<code>null</code> elements of the input array. If the
     * input array is <code>null</code>, a zero length array, or contains only
     * <code>null</code> elements, an empty <code>List</code> is returned.
     * 
     * @param packageValues
     *            The input <code>RulePackageValue</code> array.
     * @return A <code>List</code> of <code>RulePackageChangeEvent</code>
     *         objects.
     */
    public static List makePackageChangeEventList(RulePackageValue packageValues[]) {
        // Always a list and never null, unlike the create, remove and change variants.
        List packageChangeEventList = new ArrayList();
        RulePackageValue[] myPackageValues = packageValues;

        if (myPackageValues != null && myPackageValues.length > 0) {
            int i = 0;
            int howMany = 0;
            RulePackageValue[] nonNull = new RulePackageValue[myPackageValues.length];
            for (i = 0; i < myPackageValues.length; i++) {
                if (myPackageValues[i] != null) {
                    nonNull[howMany++] = myPackageValues[i];
                }
            }
            int noOfItems = howMany;
            int first = 0;
            int length = 0;
            if (howMany > 0) {
                // The attributes are unpopulated on the values themselves, which nonNull holds too.
                unpopulatePackageAttributes(myPackageValues);
            }

            while (noOfItems > 0) {
                RulePackageChangeEvent packageChangeEvent = new RulePackageChangeEventImpl();

                packageChangeEvent.setEventTime(new Date());
                packageChangeEvent.setApplicationDN(APPLICATION_DN);
                if (noOfItems > ITEMS_PER_EVENT) {
                    length = ITEMS_PER_EVENT;
                } else {
                    length = noOfItems;
                }
                RulePackageValue[] block = new RulePackageValue[length];
                System.arraycopy(nonNull, first, block, 0, length);
                packageChangeEvent.setRulePackages(block);
                first += length;

                noOfItems -= length;
                packageChangeEventList.add(packageChangeEvent);
            }

        }
        return packageChangeEventList;
    }

    /**
     * Unpopulates the populated rule attributes of every
     * <code>RuleValue</code> element of the array.
     * 
     * @param itemValues
     *            An array of RuleTreeItemValue objects.
     * @return The input <code>itemValues</code> array is returned
     */
    private static RuleTreeItemValue[] unpopulateRuleAttributes(RuleTreeItemValue itemValues[]) {
        for (int i = 0; i < itemValues.length; i++) {
            // Null entries and elements that are not RuleValue pass through unchanged.
            if (itemValues[i] != null && itemValues[i] instanceof RuleValue) {
                // Each attribute is unpopulated only when it is populated, so unset attributes are
                // not touched.
                if (itemValues[i].isPopulated("ruleId")) {
                    itemValues[i].unpopulateAttribute("ruleId");
                }
                if (itemValues[i].isPopulated("ruleName")) {
                    itemValues[i].unpopulateAttribute("ruleName");
                }
                if (itemValues[i].isPopulated("description")) {
                    itemValues[i].unpopulateAttribute("description");
                }
                if (itemValues[i].isPopulated("rulePackageId")) {
                    itemValues[i].unpopulateAttribute("rulePackageId");
                }
                if (itemValues[i].isPopulated("version")) {
                    itemValues[i].unpopulateAttribute("version");
                }
                if (itemValues[i].isPopulated("script")) {
                    itemValues[i].unpopulateAttribute("script");
                }
                if (itemValues[i].isPopulated("changeLog")) {
                    itemValues[i].unpopulateAttribute("changeLog");
                }
                if (itemValues[i].isPopulated("mode")) {
                    itemValues[i].unpopulateAttribute("mode");
                }
            }
        }
        // Returns the input array itself, not a copy, which is what makes the array casts in the
        // callers valid.
        return itemValues;
    }

    /**
     * Unpopulates the populated package attributes of every
     * <code>RulePackageValue</code> element of the array.
     * 
     * @param itemValues
     *            An array of RuleTreeItemValue objects.
     * @return The input <code>itemValues</code> array is returned
     */
    private static RuleTreeItemValue[] unpopulatePackageAttributes(RuleTreeItemValue itemValues[]) {
        for (int i = 0; i < itemValues.length; i++) {
            // Only RulePackageValue entries are changed. Nulls and other types pass through.
            if (itemValues[i] != null && itemValues[i] instanceof RulePackageValue) {
                if (itemValues[i].isPopulated("packageId")) {
                    itemValues[i].unpopulateAttribute("packageId");
                }
                if (itemValues[i].isPopulated("packageName")) {
                    itemValues[i].unpopulateAttribute("packageName");
                }
                if (itemValues[i].isPopulated("packageDescription")) {
                    itemValues[i].unpopulateAttribute("packageDescription");
                }
                if (itemValues[i].isPopulated("packageVersion")) {
                    itemValues[i].unpopulateAttribute("packageVersion");
                }
                if (itemValues[i].isPopulated("packageChangeLog")) {
                    itemValues[i].unpopulateAttribute("packageChangeLog");
                }
                if (itemValues[i].isPopulated("packageCreationTime")) {
                    itemValues[i].unpopulateAttribute("packageCreationTime");
                }
                if (itemValues[i].isPopulated("packageOwner")) {
                    itemValues[i].unpopulateAttribute("packageOwner");
                }
            }
        }
        return itemValues;
    }
}
