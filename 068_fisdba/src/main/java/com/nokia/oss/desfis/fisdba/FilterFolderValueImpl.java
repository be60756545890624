/*
 * Folder value: FilterTreeItemValueImpl plus the FilterFolderValue interface, with no members of
 * its own.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.FilterFolderValue;

public class FilterFolderValueImpl extends FilterTreeItemValueImpl implements
        FilterFolderValue {

}
