package com.nokia.oss.monfmt.fmthlp.view;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Forwards link activations in the details view to the controller.
 */
public class MyHyperlinkListener implements javax.swing.event.HyperlinkListener {

    private EntityDetailsController myController;

    /** Creates a new instance of MyHyperlinkListener */
    public MyHyperlinkListener(EntityDetailsController myController) {
      this.myController = myController;
    }

    /**
     * Calls the <code>hyperlinkClicked(evt.getURL())</code> method of
     * the current controller.
     * @param evt The kind of event.
     */
    public void hyperlinkUpdate(HyperlinkEvent evt) {
        // Only clicks are forwarded; ENTERED and EXITED hover events are ignored.
        if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
            myController.hyperlinkClicked(evt.getURL());
    }
}
