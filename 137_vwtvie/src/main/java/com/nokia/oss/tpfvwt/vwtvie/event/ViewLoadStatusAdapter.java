/*
 * Empty implementations of every ViewLoadStatusListener callback, so subclasses override only the
 * load stages they need.
 */
package com.nokia.oss.tpfvwt.vwtvie.event;

public abstract class ViewLoadStatusAdapter implements ViewLoadStatusListener {

    public void startLoading(ViewLoadStatusEvent event) { }
    public void startInitializingItems(ViewLoadStatusEvent event) { }
    public void finishedLoading(ViewLoadStatusEvent event) { }
    public void failedLoading(ViewLoadStatusEvent event) { }
}
