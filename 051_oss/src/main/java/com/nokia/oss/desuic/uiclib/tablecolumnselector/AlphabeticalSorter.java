package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import java.util.Arrays;

/**
 * 
 * Sorts the contents of the array by ascending value alphabetically 
 *
 */
public class AlphabeticalSorter implements ListSorter {


    /**
     * 
     *@param array the array to be sorted
     *@return the sorted array
     *@throws IllegalArgumentException if the array is null
     *@throws RuntimeException if an array contains null values
     */
    public String[] sort(String[] array) {
        // A null array is rejected here, before Arrays.sort is reached.
        assertNotNull(array);
        return sortAndFailIfContainsNullValues(array);
    }


    /**
     * Sorts in place, so the caller's array is reordered and returned. The order is
     * case-sensitive: "b", "A", "a" becomes "A", "a", "b".
     */
    private String[] sortAndFailIfContainsNullValues(String[] array) {
        try {
            Arrays.sort(array);
        } catch (NullPointerException e) {
            throw new RuntimeException("Array to be sorted cannot contain null values", e);
        }
        return array;
    }


    private void assertNotNull(String[] array) {
        if (array == null)
            throw new IllegalArgumentException("Cannot sort null array");
    }

}
