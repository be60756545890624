/*
 * Checked exception carrying only a message, passed straight to Exception.
 */
package com.nokia.oss.pem.gui.common;

public class PEMGUIObjectAlreadyExistsException extends Exception {
    public PEMGUIObjectAlreadyExistsException (String englishEnglish) {
        super (englishEnglish);
    }
}
