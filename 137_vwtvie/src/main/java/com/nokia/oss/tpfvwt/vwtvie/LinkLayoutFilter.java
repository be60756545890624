package com.nokia.oss.tpfvwt.vwtvie;

import ilog.views.IlvGraphic;
import ilog.views.graphlayout.IlvLayoutGraphicFilter;

import java.util.HashSet;
import java.util.Set;

/**
 * The filter for the link layout action.
 *
 */
class LinkLayoutFilter extends IlvLayoutGraphicFilter {
    // the set of link graphic proxies to filter.
    private Set myFilterSet = new HashSet();

    /**
     * Tests whether the specified dynamic link graphic proxy should be accepted.
     *
     * @param link The dynamic link graphic proxy to be tested.
     * @return <code>true</code> if and only if graphic should be included in the view layout; <code>false</code> otherwise.
     */
    public boolean accept(IlvGraphic link) {
        // Only graphics explicitly added are laid out. With an empty set, nothing is accepted.
        return myFilterSet.contains(link);
    }

    /**
     * Add a dynamic link graphic proxy to the filter.
     *
     * @param graphic The dynamic link graphic proxy.
     */
    void addGraphicProxy(IlvGraphic graphic) {
        myFilterSet.add(graphic);
    }

    /**
     * Must be the last call: afterwards the set is null and both accept and addGraphicProxy throw
     * NullPointerException.
     */
    void dispose() {
        myFilterSet.clear();
        myFilterSet = null;
    }

}
