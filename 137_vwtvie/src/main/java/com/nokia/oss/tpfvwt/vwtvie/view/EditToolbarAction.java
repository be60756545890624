package com.nokia.oss.tpfvwt.vwtvie.view;

import ilog.cpl.graphic.views.IlpViewsView;

import javax.swing.Action;

/**
 * An action that can be added to the view's edit toolbar.
 *
 *
 */
public interface EditToolbarAction extends Action {
    /**
     * Allows the action to create a context aware instance of itself.
     *
     * @param view View associated with the action, never <code>null</code>
     * @return Action instance context aware for the specified view
     */
    Action createContextAwareInstance( IlpViewsView view );
}
