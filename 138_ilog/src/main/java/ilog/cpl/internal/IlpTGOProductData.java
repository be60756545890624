/*
 * Holds fixed version and build constants and exposes them through static getters, while main
 * prints them as labelled lines to standard error and in a message dialog, then exits.
 * Command-line flags, matched without regard to case, turn off the console output or the dialog,
 * or ask for a stack trace when the dialog cannot be shown.
 */
package ilog.cpl.internal;

import javax.swing.JOptionPane;

/**
 * <code>IlpTGOProductData</code> is an internal class to contain the
 * product version number and build number.
 */
public abstract class IlpTGOProductData {
// Version parameters
    private static final int majorVersion = 8;
    private static final int minorVersion = 8;
    private static final int subMinorVersion = 0;
    private static final int patchLevel = 0;

    // Build parameters
    private static final int buildNumber = 2584;
    private static final int releaseDate = 20110929;
    private static final boolean jlmManaged = false;

    private static final boolean fullInstaller = true;

    public final static int getVersion() {
        return majorVersion;
    }

    public final static int getMinorVersion() {
        return minorVersion;
    }

    public final static int getSubMinorVersion() {
        return subMinorVersion;
    }

    public final static int getPatchLevel() {
        return patchLevel;
    }

    public final static int getBuildNumber() {
        return buildNumber;
    }

    public final static int getReleaseDate() {
        return releaseDate;
    }

    public static boolean isJLMManaged() {
        return jlmManaged;
    }

    public static boolean isFullInstaller() {
        return fullInstaller;
    }

    public static void main(String[] args) {
        // Each entry becomes one console line, and one stacked line in the dialog, because
        // showMessageDialog lays out an Object array as separate messages.
        String[] versionString = {
 "Version: " + majorVersion + "." + minorVersion + "." + subMinorVersion,
 "Patch Level: " + patchLevel,
 "Build Number: " + buildNumber,
 "Release Date: " + releaseDate,
 "License Manager: " + (jlmManaged ? "jlm" : "none"),
 "Installer Type: " + (fullInstaller ? "full" : "runtime")
        };
        boolean showException = false;
        boolean console = true;
        boolean popup = true;
        // Unrecognised arguments are ignored, and no flag undoes another, so "-noconsole -nopopup"
        // prints nothing but still exits.
        if (args != null) {
            for (int i=0; i<args.length; i++) {
                if ("-showException".equalsIgnoreCase(args[i]))
                    showException = true;
                else if ("-noconsole".equalsIgnoreCase(args[i]))
                    console = false;
                else if ("-nopopup".equalsIgnoreCase(args[i]))
                    popup = false;
            }
        }

        if (console) {
            for (int i=0; i<versionString.length; i++)
                System.err.println(versionString[i]);
        }

        if (popup) {
            try {
                // A null parent gives the dialog a default frame; the dialog is modal, so the exit
                // below waits until it is closed.
                JOptionPane.showMessageDialog(null, versionString);
            } catch (Exception e) {
                // The popup may fail, for example in headless mode;
                // print the exception only when requested
                int popup2 = 1;
                if (!showException) {
                    try {
                        // Without the flag, the system property decides; Boolean.getBoolean is
                        // true only for the text "true" in any case, and a failure reading it
                        // leaves the flag false.
                        showException = Boolean.getBoolean("jviews.product.version.show.exception");
                    } catch (Exception e2) {
                    }
                }
                if (showException)
                    e.printStackTrace(System.err);
            }
        }
        try {
            // Exits with status zero even when the dialog failed; the catch absorbs a
            // SecurityException thrown when exit is forbidden.
            System.exit(0);
        } catch (Exception e) {}
    }
}
