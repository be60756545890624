package com.nokia.oss.tpfvis.visdba.util.impl;

import com.nokia.oss.tpfvis.visdba.ViewItemValueAttributeValueChangeEventImpl;
import com.nokia.oss.tpfvis.visdba.ViewItemValueCreateEventImpl;
import com.nokia.oss.tpfvis.visdba.ViewItemValueRemoveEventImpl;
import com.nokia.oss.tpfvis.visdba.ViewValueContentChangeEventImpl;
import com.nokia.oss.tpfvis.visdba.ViewValueImpl;
import com.nokia.oss.tpfvis.visdba.util.ViewItemValueEventCreatorIF;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewItemValueAttributeValueChangeEvent;
import com.nokia.oss.tpfvis.visirp.ViewItemValueCreateEvent;
import com.nokia.oss.tpfvis.visirp.ViewItemValueRemoveEvent;
import com.nokia.oss.tpfvis.visirp.ViewValue;
import com.nokia.oss.tpfvis.visirp.ViewValueContentChangeEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Creates view item events, breaking up large arrays of view items into
 * chunks notified with multiple events.
 * 
 */
public class ViewItemValueEventCreatorImpl implements
        ViewItemValueEventCreatorIF {
    /**
     * Upper bound of items per event. For example, 250 items give three events of 100, 100 and 50.
     */
    private final static int ITEMS_PER_EVENT = 100;
    private final static String APPLICATION_DN = "NokiaViewEvent";

    /**
     * Creates a list of ViewItemCreate Events. The number of ViewItems per
     * create event must not exceed 100. This method calls a method called
     * unpopulateViewAttributes, this is to remove populated attributes
     * 
     * @param itemValues
     *            array of ViewItemValue
     * @return list of ViewItemCreate Events
     */
    @Override
    public List makeCreateEventList(final ViewItemValue[] itemValues) {
        // Null or empty input yields null rather than an empty list.
        List createEventList = null;

        if (itemValues != null && itemValues.length > 0) {
            createEventList = new ArrayList();
            ViewItemValue[] values = itemValues;
            // Changes the caller's objects in place. Attributes listed in unpopulateViewAttributes
            // are cleared from ViewValueImpl items before they are sent.
            values = unpopulateViewAttributes(values);

            int noOfItems = values.length;
            int first = 0;
            int length = 0;

            // Throughout the loop, first + noOfItems equals values.length. Each pass takes
            // min(noOfItems, ITEMS_PER_EVENT) items starting at first.
            while (noOfItems > 0) {
                ViewItemValueCreateEvent createEvent =
                        new ViewItemValueCreateEventImpl();
                // Each event gets its own timestamp at creation.
                createEvent.setEventTime(new Date());
                createEvent.setApplicationDN(APPLICATION_DN);

                if (noOfItems > ITEMS_PER_EVENT) {
                    length = ITEMS_PER_EVENT;
                } else {
                    length = noOfItems;
                }

                ViewItemValue[] block = new ViewItemValue[length];
                System.arraycopy(values, first, block, 0, length);
                createEvent.setViewItems(block);

                first += length;
                noOfItems -= length;
                createEventList.add(createEvent);
            }
        }

        return createEventList;
    }

    /**
     * Creates a list of ViewItemRemove Events. The number of ViewItems per
     * remove event must not exceed 100.
     * 
     * @param itemKeys
     *            array of ViewItemKey
     * @return list of ViewItemRemove Events
     */
    @Override
    public List makeRemoveEventList(final ViewItemKey[] itemKeys) {
        List removeEventList = null;

        // Null or empty input yields null rather than an empty list.
        if (itemKeys != null && itemKeys.length > 0) {
            removeEventList = new ArrayList();

            int noOfItems = itemKeys.length;
            int first = 0;
            int length = 0;

            while (noOfItems > 0) {
                ViewItemValueRemoveEvent removeEvent =
                        new ViewItemValueRemoveEventImpl();
                removeEvent.setEventTime(new Date());
                removeEvent.setApplicationDN(APPLICATION_DN);

                if (noOfItems > ITEMS_PER_EVENT) {
                    length = ITEMS_PER_EVENT;
                } else {
                    length = noOfItems;
                }

                ViewItemKey[] block = new ViewItemKey[length];
                System.arraycopy(itemKeys, first, block, 0, length);
                removeEvent.setViewItemKeys(block);

                first += length;
                noOfItems -= length;
                removeEventList.add(removeEvent);
            }
        }

        return removeEventList;
    }

    /**
     * Creates a list of ViewItemChange Events. The number of ViewItems per
     * change event must not exceed 100. This method calls a method called
     * unpopulateViewAttributes, this is to remove previously populated
     * attributes
     * 
     * @param oldItemValues
     *            array of ViewItemValue
     * @param newItemValues
     *            array of ViewItemValue
     * @return list of ViewItemChange Events
     */
    @Override
    public List makeChangeEventList(final ViewItemValue[] oldItemValues,
            final ViewItemValue[] newItemValues) {
        List changeEventList = null;

        // Null or empty old values yield null. Old and new values are paired by index within each
        // block, so oldValues must hold at least as many entries as newValues.
        if (oldItemValues != null && oldItemValues.length > 0) {
            changeEventList = new ArrayList();
            ViewItemValue[] oldValues = oldItemValues;
            ViewItemValue[] newValues = newItemValues;
            oldValues = unpopulateViewAttributes(oldValues);
            newValues = unpopulateViewAttributes(newValues);

            int noOfItems = newValues.length;
            int first = 0;
            int length = 0;

            while (noOfItems > 0) {
                ViewItemValueAttributeValueChangeEvent changeEvent =
                        new ViewItemValueAttributeValueChangeEventImpl();

                changeEvent.setEventTime(new Date());
                changeEvent.setApplicationDN(APPLICATION_DN);

                if (noOfItems > ITEMS_PER_EVENT) {
                    length = ITEMS_PER_EVENT;
                } else {
                    length = noOfItems;
                }

                ViewItemValue[] block = new ViewItemValue[length];
                System.arraycopy(newValues, first, block, 0, length);

                ViewItemValue[] oldBlock = new ViewItemValue[length];
                System.arraycopy(oldValues, first, oldBlock, 0, length);

                changeEvent.setNewViewItemValues(block);
                changeEvent.setOldViewItemValues(oldBlock);

                first += length;
                noOfItems -= length;
                changeEventList.add(changeEvent);

            }
        }

        return changeEventList;
    }

    /**
     * Creates a list of ViewValueContentChange Events. The number of ViewItems
     * per change event must not exceed 100. This method calls a method called
     * unpopulateViewAttributes, this is to remove previously populated
     * attributes.
     * 
     * @param viewValues
     *            array of ViewValues
     * @return list of ViewValueContentChange Events
     */
    @Override
    public List makeContentChangeEventList(final ViewValue[] viewValues) {
        // Unlike the other builders, this always returns a list, which is empty for null or empty
        // input.
        List contentChangeEventList = new ArrayList(0);

        if (viewValues != null && viewValues.length > 0) {
            int howMany = 0;
            ViewValue[] nonNull = new ViewValue[viewValues.length];

            // howMany is the number of non-null entries. Zero means no events are built and
            // nothing is unpopulated.
            for (int i = 0; i < viewValues.length; i++) {
                if (viewValues[i] != null) {
                    nonNull[howMany++] = viewValues[i];
                }
            }

            int noOfItems = howMany;
            int first = 0;
            int length = 0;

            if (howMany > 0) {
                // The attributes are cleared on the caller's objects, which nonNull also holds.
                unpopulateViewAttributes(viewValues);
            }


            while (noOfItems > 0) {
                ViewValueContentChangeEvent contentChangeEvent =
                        new ViewValueContentChangeEventImpl();
                contentChangeEvent.setEventTime(new Date());
                contentChangeEvent.setApplicationDN(APPLICATION_DN);

                if (noOfItems > ITEMS_PER_EVENT) {
                    length = ITEMS_PER_EVENT;
                } else {
                    length = noOfItems;
                }

                ViewValue[] block = new ViewValue[length];
                System.arraycopy(nonNull, first, block, 0, length);
                contentChangeEvent.setViewValues(block);
                first += length;
                noOfItems -= length;
                contentChangeEventList.add(contentChangeEvent);
            }
        }

        return contentChangeEventList;
    }

    /**
     * Only objects whose class is exactly ViewValueImpl are touched; subclasses and null entries
     * are skipped. The array itself must not be null. It is changed in place and returned as is.
     */
    private ViewItemValue[]
            unpopulateViewAttributes(final ViewItemValue[] itemValues) {
        for (int i = 0; i < itemValues.length; i++) {

            if (itemValues[i] != null
                    && itemValues[i].getClass().equals(ViewValueImpl.class)) {

                if (itemValues[i].isPopulated("objects")) {
                    itemValues[i].unpopulateAttribute("objects");
                }

                if (itemValues[i].isPopulated("layerCount")) {
                    itemValues[i].unpopulateAttribute("layerCount");
                }

                if (itemValues[i].isPopulated("styleSheet")) {
                    itemValues[i].unpopulateAttribute("styleSheet");
                }
            }
        }

        return itemValues;
    }

}
