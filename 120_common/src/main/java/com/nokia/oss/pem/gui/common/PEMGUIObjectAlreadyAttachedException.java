/*
 * Checked exception carrying only a message, passed straight to Exception.
 */
package com.nokia.oss.pem.gui.common;

public class PEMGUIObjectAlreadyAttachedException extends Exception {
    public PEMGUIObjectAlreadyAttachedException (String englishEnglish) {
        super (englishEnglish);
    }
}
