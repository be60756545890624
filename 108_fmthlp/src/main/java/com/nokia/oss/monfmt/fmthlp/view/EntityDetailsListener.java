/*
 * Declares an event-listener contract: three callbacks receive an EntityDetailsEvent, while
 * setDialogTitle takes no argument.
 */
package com.nokia.oss.monfmt.fmthlp.view;

import java.util.EventListener;

public interface EntityDetailsListener extends EventListener {
  void drillDown(EntityDetailsEvent evt);

  void alarmsChanged(EntityDetailsEvent evt);

  void clipboardLost(EntityDetailsEvent evt);

  void setDialogTitle();
}
