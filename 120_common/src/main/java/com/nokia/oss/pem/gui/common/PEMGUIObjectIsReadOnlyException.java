/*
 * Checked exception carrying only a message, passed straight to Exception.
 */
package com.nokia.oss.pem.gui.common;

public class PEMGUIObjectIsReadOnlyException extends Exception {
    public PEMGUIObjectIsReadOnlyException (String englishEnglish) {
        super (englishEnglish);
    }
}
