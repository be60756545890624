/*
 * Checked exception carrying only a message, passed straight to Exception.
 */
package com.nokia.oss.pem.gui.common;

public class PEMGUIObjectNotAttachedException extends Exception {
    public PEMGUIObjectNotAttachedException (String englishEnglish) {
        super (englishEnglish);
    }
}
