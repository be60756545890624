/*
 * Sorts Swing menu items and menu group names in place using Collections.sort. Menu items compare
 * by the NAME value of their action. Group names compare by the message text looked up after the
 * custom-menu prefix is stripped, so the order follows the displayed text rather than the raw
 * keys.
 */
package com.nokia.oss.desfil.fledit.menu.data;

import com.nokia.oss.desfil.flclie.util.Messages;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;

public class MenuSortingUtility {
	
	private Comparator<String>  groupNameComparator = new Comparator<String>() {
		@Override
		public int compare(String groupOne,
				String groupTwo) {
			return removeCustomMenuResolverPrefix(groupOne).compareTo(removeCustomMenuResolverPrefix(groupTwo));
		}
	};
	
	/**
	 * Assumes each item's action is an AbstractAction whose NAME is a String. The comparison is
	 * case-sensitive String ordering.
	 */
	private Comparator<JMenuItem> jMenuItemComparator = new Comparator<JMenuItem>() {
		@Override
		public int compare(JMenuItem jMenuItemOne,
				JMenuItem jMenuItemTwo) {
			String actionNameOne = (String) ((AbstractAction) jMenuItemOne
					.getAction()).getValue(Action.NAME);
			String actionNameTwo = (String) ((AbstractAction) jMenuItemTwo
					.getAction()).getValue(Action.NAME);

			return actionNameOne.compareTo(actionNameTwo);
		}
	};
	
	public void sortJMenuItemsByName(List<JMenuItem> menuItems) {
		Collections.sort(menuItems, jMenuItemComparator);
	}

	public void sortGroupByName(List<String> groupNames) {
		Collections.sort(groupNames, groupNameComparator);
	}
	
	/**
	 * Removes every occurrence of the prefix, then looks up the message keyed by what remains. For
	 * example, "MONFMC_Custom_Menu_Alarm" becomes the key "MenuSortingUtility.Alarm".
	 */
	public String removeCustomMenuResolverPrefix(String menuName)
	{
		return Messages.getString(MenuSortingUtility.class,"MenuSortingUtility."+menuName.replace(FilterMenuMetaDataConstants.CUSTOM_MENU_NAME_CONFLICT_RESOLVER_PREFIX.getName(),FilterMenuMetaDataConstants.EPMTY_VALUE.getName()));
	}

}
