/*
 * Marker key type for folders in the filter tree; it adds no members.
 */
package com.nokia.oss.desfis.filtif;

public interface FilterFolderKey extends FilterTreeItemKey
{
}
