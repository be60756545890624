package com.nokia.oss.interfaces.licensing;

/**
 * Declared by the LicenseCheck and LicenseInstall operations when the licensing system itself
 * fails; carries only a message.
 */
public class LicenseSystemErrorException extends Exception {
    private static final long serialVersionUID = 1L;
    public LicenseSystemErrorException(String message) {
        super(message);
    }
}
