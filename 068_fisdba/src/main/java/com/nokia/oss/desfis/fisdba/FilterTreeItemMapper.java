/*
 * Builds one filter tree item value from the current result set row, reading only the columns
 * whose attribute names are in the attributes array, or every column when that array is empty. The
 * TI_TYPE value picks the class: 2 gives a folder, 1 gives a filter, and any other value leaves
 * the result null, so every later setter is skipped. When "filter" is requested, the stored filter
 * is read through FilterSerializer.deSerializeBlob, given the tree item's name, run through a
 * visitor, and attached. The attributes must already be sorted, because each lookup uses
 * Arrays.binarySearch.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.FilterFolderKey;
import com.nokia.oss.desfis.filtif.FilterFolderValue;
import com.nokia.oss.desfis.filtif.FilterTreeItemKey;
import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desfis.filtif.FilterValue;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Maps result set rows to FilterTreeItemValue implementations.
 */
public class FilterTreeItemMapper implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = Logger.getLogger(FilterTreeItemMapper.class.getName());

    /**
     * Creates the desired implementation of FilterTreeItemValue, depending on
     * the type of the filter.
     * 
     * @param attributes
     * @return an instance of FilterTreeItemValue
     */
    public static FilterTreeItemValue map(ResultSet resultSet, String[] attributes) throws SQLException {
	LOGGER.log(Level.INFO, "attributes: " + Arrays.toString(attributes));
	FilterTreeItemValue myFilterTreeItem = null;
	// itemType stays 0 when "treeItemType" is not requested, and 0 matches neither type branch, so
	// the method then returns null.
	short itemType = 0;
	if (attributes.length == 0 || Arrays.binarySearch(attributes, "treeItemType") >= 0) {
	    itemType = resultSet.getShort("TI_TYPE");
	    LOGGER.log(Level.INFO, "TreeItemType found, itemType: " + itemType);
	}
	if (attributes.length == 0 || Arrays.binarySearch(attributes, "key") >= 0) {
	    long primaryKey = resultSet.getLong("TI_ID");
	    LOGGER.log(Level.INFO, "primaryKey: " + primaryKey);
	    // getLong returns 0 for SQL NULL, so wasNull is what tells a missing TI_ID apart; a null
	    // TI_ID leaves the result null even when the type is known.
	    if (!resultSet.wasNull()) {
		FilterTreeItemKey key = new FilterKeyImpl();
		key.setPrimaryFilterTreeItemKey(primaryKey);

		if (itemType == 2) {
		    key.setType(FilterFolderValue.class.getName());
		    myFilterTreeItem = new FilterFolderValueImpl();
		} else if (itemType == 1) {
		    key.setType(FilterValue.class.getName());
		    myFilterTreeItem = new FilterValueImpl();
		}

		if (null != myFilterTreeItem) {
		    myFilterTreeItem.setKey(key);
		}
	    }
	} else if (attributes.length != 0 && Arrays.binarySearch(attributes, "key") < 0) {
	    if (itemType == 2) {
		myFilterTreeItem = new FilterFolderValueImpl();
	    } else if (itemType == 1) {
		myFilterTreeItem = new FilterValueImpl();
	    }
	}

	if (attributes.length == 0 || Arrays.binarySearch(attributes, "name") >= 0) {
	    String name = resultSet.getString("TI_NAME");
	    if (null != myFilterTreeItem) {
		if (!resultSet.wasNull()) {
		    myFilterTreeItem.setName(name);
		} else {
		    myFilterTreeItem.setName(null);
		}
	    }
	}
	if (attributes.length == 0 || Arrays.binarySearch(attributes, "parentFolder") >= 0) {
	    long parentFolder = resultSet.getLong("TI_PARENT_ID");
	    // The parent key is set only for a non-null TI_PARENT_ID, so a missing parent leaves
	    // parentFolder unset.
	    if (!resultSet.wasNull() && null != myFilterTreeItem) {
		FilterFolderKey parentFolderKey = new FilterKeyImpl();
		parentFolderKey.setPrimaryFilterTreeItemKey(parentFolder);
		parentFolderKey.setType(FilterFolderKey.class.getName());
		myFilterTreeItem.setParentFolder(parentFolderKey);
	    }
	}

	if (attributes.length == 0 || Arrays.binarySearch(attributes, "fkFilterId") >= 0) {
	    int fkFilterId = resultSet.getInt("TI_FILTER_ID");

	    if (null != myFilterTreeItem) {
		// A null TI_FILTER_ID is stored as 0.
		if (!resultSet.wasNull()) {
		    myFilterTreeItem.setFkFilterId(fkFilterId);
		} else {
		    myFilterTreeItem.setFkFilterId(0);
		}
	    }
	}

	if (attributes.length == 0 || Arrays.binarySearch(attributes, "filter") >= 0) {
	    // Deserialize the filter stored in the blob
	    FilterValue filValue = FilterSerializer.deSerializeBlob(resultSet, attributes);
	    // Set name from filter tree item
	    if (null != myFilterTreeItem) {
		filValue.setName(myFilterTreeItem.getName());

		// deSerializeBlob casts what it reads to FilterValueImpl, so this cast matches its result.
		FilterValueImpl filterValueImpl = (FilterValueImpl) filValue;
		filterValueImpl.accept(new FitlerValueModifierVisitor());

		((FilterValue) myFilterTreeItem).setFilter(filterValueImpl);
	    }

	}

	return myFilterTreeItem;
    }

}
