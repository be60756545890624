package com.nokia.oss.monfmt.fmthlp.selection;

import java.util.EventListener;

/**
 * Listener interface for notifications about changes in the entities selection.
 */
public interface EntitySelectionListener extends EventListener {

  /**
   * Called if the selection has changed and the new selection of entities is available.
   * @param aEvent This event provides access to the new selection of entities.
   */
  void selectionChanged(EntitySelectionEvent aEvent);

}
