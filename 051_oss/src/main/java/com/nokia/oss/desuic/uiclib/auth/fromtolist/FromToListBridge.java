/*
 * Carries entries between a FromToListData and two DefaultListModel instances, one operation index
 * at a time. populateLists loads a slot's available and selected arrays into the models, syncLists
 * writes the models back as new arrays, and sortList orders a model. It holds the very data object
 * and models it was given, and links them only through these calls.
 */
package com.nokia.oss.desuic.uiclib.auth.fromtolist;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;

/**
 * Title: FromToListBridge
 *
 * <p>Description:
 * A UI Component Bridge class used by FromToList
 */
public class FromToListBridge {

    private FromToListData data;

    private DefaultListModel availableListModel;

    private DefaultListModel selectedListModel;

    Logger logger = Logger.getLogger(getClass().getName());

    public FromToListBridge(FromToListData data, DefaultListModel availableListModel,
            DefaultListModel selectedListModel) {
        this.data = data;
        this.availableListModel = availableListModel;
        this.selectedListModel = selectedListModel;
    }

    /**
     * Copies the model into an array, sorts it in String natural order, and writes it back
     * position by position. Every element must be a non-null String.
     */
    public void sortList(DefaultListModel model) {
        int numItems = model.getSize();
        String[] items = new String[numItems];
        for (int i = 0; i < numItems; i++) {
            items[i] = (String) model.getElementAt(i);
        }
        Arrays.sort(items);
        for (int i = 0; i < numItems; i++) {
            model.setElementAt(items[i], i);
        }
    }

    /**
     * Leaves the models untouched for index -1, which JComboBox reports when nothing is chosen, or
     * when the available list in the data is null. Each slot's array is copied into a cleared
     * model, and a null array leaves that model empty. If selectedList is null, the method returns
     * before either model is sorted.
     */
    public void populateLists(int operationIndex) {
        if (operationIndex == -1) {
            return;
        }
        ArrayList availableList = data.getAvailableList();
        if (availableList == null) {
            return;
        }
        String[] availableGroups = (String[]) availableList.get(operationIndex);
        availableListModel.clear();
        if (availableGroups != null) {
            for (int i = 0; i < availableGroups.length; i++) {
                availableListModel.add(i, availableGroups[i]);
            }
        }
        ArrayList selectedList = data.getSelectedList();
        if (selectedList == null) {
            return;
        }
        String[] selectedGroups = (String[]) selectedList.get(operationIndex);
        selectedListModel.clear();
        if (selectedGroups != null) {
            for (int i = 0; i < selectedGroups.length; i++) {
                selectedListModel.add(i, selectedGroups[i]);
            }
        }

        sortList(availableListModel);
        sortList(selectedListModel);
    }

    /**
     * Replaces each slot with a newly built array rather than writing into the old one, so other
     * operations that share an array with this slot, as the data constructor sets up, keep their
     * contents.
     */
    public void syncLists(int operationIndex) {
        if (operationIndex == -1) {
            return;
        }
        // sync the available list
        int numItems = availableListModel.size();
        String[] newArray = new String[numItems];
        for (int i = 0; i < numItems; i++) {
            newArray[i] = (String) availableListModel.get(i);
        }
        data.getAvailableList().set(operationIndex, newArray);

        // sync the selected list
        numItems = selectedListModel.size();
        newArray = new String[numItems];
        for (int i = 0; i < numItems; i++) {
            newArray[i] = (String) selectedListModel.get(i);
        }
        data.getSelectedList().set(operationIndex, newArray);
    }
}
