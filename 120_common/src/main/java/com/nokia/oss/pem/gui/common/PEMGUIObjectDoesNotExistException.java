/*
 * Checked exception carrying only a message, passed straight to Exception.
 */
package com.nokia.oss.pem.gui.common;

public class PEMGUIObjectDoesNotExistException extends Exception {
    public PEMGUIObjectDoesNotExistException (String englishEnglish) {
        super (englishEnglish);
    }
}
