package com.nokia.oss.j2ee.client.library.keystore.renewal;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;

import java.util.Date;

import javax.swing.Timer;

/**
 * Timer to countdown by 1 second to the target date and time
 */
public class KeystoreRenewalTimer extends Timer {

    private static final long serialVersionUID = -7976527274684687338L;


    /**
     * Constructor
     * @param notValidAfter It is the target date and time
     * @param timerLabel label that shows the timer countdown on the dialog
     */
    public KeystoreRenewalTimer(Date notValidAfter, DFLabel timerLabel) {
        // Fires every 1000 ms until notValidAfter. KeyStoreRenewalDialogUtil stops it when its
        // dialog closes.
        super(1000, new BaseTimerActionListener(notValidAfter, timerLabel));
    }
}
