/*
 * Holds the state behind the two-list picker: an operations array, a groups array, and two lists
 * holding one String array per operation index, the entries still available and those already
 * selected. The two-argument constructor starts every operation with all groups available and none
 * selected. setSelectedList then strips already-selected groups from the available arrays.
 * getDelta compares this object's selected arrays with another object's to report what was added
 * and removed per operation, and deepCopy clones every array so two copies can be changed apart.
 */
package com.nokia.oss.desuic.uiclib.auth.fromtolist;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Title: FromToListData
 *
 * <p>Description: <br>
 * the data Object for a FromToListBridge
 */
public class FromToListData {
    private String[] operations;

    private String[] groups;

    /**
     * Indexed by operation position; each element is the String[] of groups still offered for that
     * operation.
     */
    private ArrayList availableList = new ArrayList();

    /**
     * Same indexing as availableList; each element is the String[] chosen for that operation.
     */
    private ArrayList selectedList = new ArrayList();

    Logger logger = Logger.getLogger(getClass().getName());

    /**
     * Leaves operations and groups null and both lists empty; deepCopy uses it and then fills
     * every field itself.
     */
    public FromToListData() {
        super();
    }

    /**
     * Constructor for the FromToListData object
     * 
     */
    public FromToListData(String[] operations, String[] groups) {
        setOperations(operations);
        setGroups(groups);
        String[] emptyStringArray = new String[0];
        // Every operation slot receives the same groups array reference, not a copy, and every
        // selected slot the same zero-length array. With null operations both lists stay empty.
        // Example: operations {"r","w"} and groups {"a","b"} give availableList [{"a","b"},
        // {"a","b"}] and selectedList [{}, {}].
        if (operations != null) {

            for (int i = 0; i < operations.length; i++) { // for all operations
                getAvailableList().add(i, groups); // add all groups to all operation
            }

            for (int i = 0; i < operations.length; i++) { // for all operations
                getSelectedList().add(i, emptyStringArray); // add a zero size array to all operation
            }
        }
    }

    /**
     * Gets the operations attribute of the FromToListData object
     * 
     */
    public String[] getOperations() {
        return operations;
    }

    /**
     * Sets the operations
     * 
     */
    public void setOperations(String[] operations) {
        this.operations = operations;
    }

    /**
     * Gets the groups attribute of the FromToListData object
     * 
     */
    public String[] getGroups() {
        return groups;
    }

    /**
     * Sets the groups
     * 
     */
    public void setGroups(String[] groups) {
        this.groups = groups;
    }

    /**
     * Gets the availableList attribute of the FromToListData object
     * 
     */
    public ArrayList getAvailableList() {
        return availableList;
    }

    /**
     * Sets the availableList
     * 
     */
    public void setAvailableList(ArrayList availableList) {
        this.availableList = availableList;
    }

    /**
     * Gets the selectedList attribute of the FromToListData object
     * 
     */
    public ArrayList getSelectedList() {
        return selectedList;
    }

    /**
     * Sets the selectedList
     * 
     */
    public void setSelectedList(ArrayList selectedList) {
        // After storing the new list, rebuilds each operation's available array without the groups
        // selected for it, keeping the order of the rest. It reads operations.length slots from
        // both lists, so each list needs that many non-null arrays. Example: available
        // {"a","b","c"} with selected {"b"} leaves available {"a","c"}.
        this.selectedList = selectedList;
        for (int i = 0; i < operations.length; i++) {
            String[] availableGroups = (String[]) availableList.get(i);
            String[] selectedGroups = (String[]) this.selectedList.get(i);
            ArrayList newAvailableGroups = new ArrayList();
            for (int j = 0; j < availableGroups.length; j++) {
                String aGroup = availableGroups[j];
                boolean foundMatch = false;
                for (int k = 0; k < selectedGroups.length; k++) {
                    String sGroup = selectedGroups[k];
                    if (aGroup.equals(sGroup)) {
                        foundMatch = true;
                        break;
                    }
                }
                if (foundMatch == false) {
                    newAvailableGroups.add(aGroup);
                }
            }
            // A new array replaces the slot, so an array the constructor shared with other slots
            // is left as it was.
            availableList.set(i, newAvailableGroups.toArray(new String[0]));
        }

    }

    /**
     * Builds a data object describing the change from this object's selections to changedData's.
     * For each of this object's operation indexes, entries in changedData's array but not in this
     * one go to the delta's selected array. Entries found only in this one go to its available
     * array. Example: this {"a","b"} and changed {"b","c"} give selected {"c"} and available
     * {"a"}. changedData needs a selected array at each of those indexes.
     */
    public FromToListData getDelta(FromToListData changedData) {

        FromToListData delta = new FromToListData(getOperations().clone(),
                getGroups().clone());
        ArrayList deltaAvailableList = new ArrayList();
        ArrayList deltaSelectedList = new ArrayList();

        for (int i = 0; i < delta.getOperations().length; i++) // for all operations
        {
            String[] originalSelectedList = (String[]) selectedList.get(i);
            String[] changedSelectedList = (String[]) changedData.getSelectedList().get(i);

            ArrayList tempAvailableList = new ArrayList();
            ArrayList tempSelectedList = new ArrayList();

            // iterate through the new list and see if there are any items that are not in the old
            // list
            for (int j = 0; j < changedSelectedList.length; j++) {
                String changedListItem = changedSelectedList[j];
                boolean found = false;
                for (int k = 0; k < originalSelectedList.length; k++) {
                    String originalListItem = originalSelectedList[k];
                    if (originalListItem.equals(changedListItem)) {
                        found = true;
                    }
                }
                // An entry that repeats in changedData's array and is absent here is added once
                // for each repeat.
                if (found == false) {
                    tempSelectedList.add(changedListItem);
                }
            }

            // iterate through the old list and see if there are any items that are not in the new
            // list
            for (int j = 0; j < originalSelectedList.length; j++) {
                String originalListItem = originalSelectedList[j];
                boolean found = false;
                for (int k = 0; k < changedSelectedList.length; k++) {
                    String changedListItem = changedSelectedList[k];
                    if (originalListItem.equals(changedListItem)) {
                        found = true;
                    }
                }
                if (found == false) {
                    tempAvailableList.add(originalListItem);
                }
            }

            deltaAvailableList.add(tempAvailableList.toArray(new String[tempAvailableList.size()]));
            deltaSelectedList.add(tempSelectedList.toArray(new String[tempSelectedList.size()]));
        }

        // The available list must be set before setSelectedList, which filters it. The two delta
        // arrays never share an entry, because one holds only items missing from the original and
        // the other only items taken from it, so that filtering removes nothing.
        delta.setAvailableList(deltaAvailableList);
        delta.setSelectedList(deltaSelectedList);
        return delta;
    }

    /**
     * Clones operations, groups and every per-operation array, so later in-place changes to one
     * object's arrays do not show in the other. The String elements themselves are shared, as
     * Strings cannot change. Entry and exit are logged through the logger at FINER level.
     */
    public FromToListData deepCopy() {
        logger.entering(getClass().getName(), "deepCopy");
        FromToListData copy = new FromToListData();

        copy.setOperations(getOperations().clone());
        copy.setGroups(getGroups().clone());

        ArrayList availableCopy = new ArrayList();
        ArrayList selectedCopy = new ArrayList();

        for (int i = 0; i < availableList.size(); i++) {
            String[] groups = (String[]) availableList.get(i);
            availableCopy.add(i, groups.clone());
        }

        for (int i = 0; i < selectedList.size(); i++) {
            String[] groups = (String[]) selectedList.get(i);
            selectedCopy.add(i, groups.clone());
        }

        // Fields are assigned directly, not through setSelectedList, which would filter the copied
        // available arrays against the selected ones.
        copy.availableList = availableCopy;
        copy.selectedList = selectedCopy;

        logger.exiting(getClass().getName(), "deepCopy");

        return copy;
    }

    /**
     * Produces a multi-line dump: the class name and hash code, then operations and groups with
     * one indexed entry per line, then every per-operation array of both lists.
     */
    @Override
    public String toString() {

        StringBuffer sb = new StringBuffer();

        sb.append(getClass().getName() + "@" + hashCode());
        sb.append("\n\nMy operations are:\n");
        appendStringArrayContents(sb, operations);

        sb.append("My groups are:\n");
        appendStringArrayContents(sb, groups);

        sb.append("My available list contents are:\n\n");
        appendArrayListContents(sb, availableList);

        sb.append("My selected list contents are:\n\n");
        appendArrayListContents(sb, selectedList);

        return sb.toString();
    }

    /**
     * An empty list prints "not null, but empty" in place of any operation headers.
     */
    private void appendArrayListContents(StringBuffer sb, ArrayList list) {
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                sb.append("operation(" + i + "):\n");
                appendStringArrayContents(sb, (String[]) list.get(i));
            }
        }
        else {
            sb.append("not null, but empty\n");
        }
    }

    /**
     * A null array prints "null", and every call ends with a blank line to separate sections.
     */
    private void appendStringArrayContents(StringBuffer sb, String[] stringArray) {
        if (stringArray != null) {
            for (int i = 0; i < stringArray.length; i++) {
                sb.append("\t[" + i + "] = " + stringArray[i] + "\n");
            }
        }
        else {
            sb.append("null\n");
        }
        sb.append("\n");
    }
}
