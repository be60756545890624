package com.nokia.oss.monfmt.fmthlp.view;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Listens for hyperlink events on the HTML documents that are used for Alarm details fields.
 */
public class EntityDetailsHyperlinkListener implements HyperlinkListener {
  private EntityDetailsController myController;

  public EntityDetailsHyperlinkListener(EntityDetailsController myController) {
    this.myController = myController;
  }

  public void hyperlinkUpdate(HyperlinkEvent event) {
    // Only clicks are handled; hover enter and exit events are ignored.
    if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      myController.hyperlinkClicked(event.getURL());
    }
  }
}
