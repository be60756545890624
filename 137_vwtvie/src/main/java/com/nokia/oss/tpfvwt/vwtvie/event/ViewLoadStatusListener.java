package com.nokia.oss.tpfvwt.vwtvie.event;

import java.util.EventListener;

/**
 * Receives the phases of a view load. startLoading comes first, then startInitializingItems once
 * the structure is loaded, then either finishedLoading or failedLoading.
 */
public interface ViewLoadStatusListener extends EventListener {
  
  /**
   * Invoked when the view loading starts.
   * @param event a <code>ViewLoadStatusEvent</code>
   */
  void startLoading(ViewLoadStatusEvent event);
  
  /**
   * Invoked when the view item initialization starts after the view
   * stucture is loaded.
   * @param event a <code>ViewLoadStatusEvent</code>
   */
  void startInitializingItems(ViewLoadStatusEvent event);
  
  /**
   * Invoked when the view loading finished with success.
   * @param event a <code>ViewLoadStatusEvent</code>
   */
  void finishedLoading(ViewLoadStatusEvent event);
  
  /**
   * Invoked when the view loading finished with error.
   * @param event a <code>ViewLoadStatusEvent</code>
   */
  void failedLoading(ViewLoadStatusEvent event);
}
