/*
 * Named query value that holds one view item key, with VIEW_ITEM_KEY as that attribute's name.
 */
package com.nokia.oss.tpfvis.visirp;

import javax.oss.NamedQueryValue;

public interface QueryPathToRootFolder extends NamedQueryValue {
	
	public static String VIEW_ITEM_KEY = "viewItemKey";

    public void setViewItemKey(ViewItemKey key);

    public ViewItemKey getViewItemKey();
}
