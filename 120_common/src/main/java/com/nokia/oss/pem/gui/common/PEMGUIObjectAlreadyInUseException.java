/*
 * Checked exception carrying only a message, passed straight to Exception.
 */
package com.nokia.oss.pem.gui.common;

public class PEMGUIObjectAlreadyInUseException extends Exception {
    public PEMGUIObjectAlreadyInUseException (String englishEnglish) {
        super (englishEnglish);
    }
}
