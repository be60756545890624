package com.nokia.oss.monfmt.fmthlp.tool;

import com.nokia.oss.monfmt.fmthlp.view.SearchController;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This class ensures Search operations on the particular component are done through Keyboard shortcut. 
 */
public class SearchAlarmDetails extends AbstractAction {

    /**
     * This field identifies the version of the class.
     */
    private static final long serialVersionUID = 2325523629365255455L;
    private SearchController searchController;

    /**
     * SearchAlarmDetails constructor to get the searchcontroller object
     * 
     * @param searchController - object which handles search logic
     */
    public SearchAlarmDetails(SearchController searchController) {
        // Kept so the search field is looked up from the controller each time the shortcut fires.
        this.searchController = searchController;
    }

    /**
     * this method helps in setting the focus to search box when user 
     * press the search short cut key 
     * 
     * @param e
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Passing true requests a temporary focus change, as the JComponent overload defines.
        searchController.getSearchField().requestFocus(true);
    }
}
