/*
 * Marker type for folder values in the filter tree; it adds no members.
 */
package com.nokia.oss.desfis.filtif;

public interface FilterFolderValue extends FilterTreeItemValue
{

}
