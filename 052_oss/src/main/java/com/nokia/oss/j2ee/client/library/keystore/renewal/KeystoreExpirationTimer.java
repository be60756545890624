package com.nokia.oss.j2ee.client.library.keystore.renewal;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;

import java.util.Date;

import javax.swing.Timer;

/**
 * A convenience swing timer for the monitor closing
 */
public class KeystoreExpirationTimer extends Timer {

    private static final long serialVersionUID = -4157951838935263028L;


    /**
     * Constructor
     * @param notValidAfter It is the target date and time
     * @param timerLabel label that shows the timer countdown on the dialog
     */
    public KeystoreExpirationTimer(Date notValidAfter, DFLabel timerLabel) {
        // Fires every 1000 ms. In use, the target is 30 seconds after the expired dialog opens,
        // not the certificate's own date.
        super(1000, new BaseTimerActionListener(notValidAfter, timerLabel));
    }
}
