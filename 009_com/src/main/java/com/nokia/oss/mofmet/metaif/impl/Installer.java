package com.nokia.oss.mofmet.metaif.impl;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.modules.ModuleInstall;
import org.openide.util.RequestProcessor;

/**
 * Module installer. restored() starts the metadata load when the module starts.
 */
public class Installer extends ModuleInstall {

    private static final String CLASS_NAME = Installer.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(Installer.class.getName());

    private transient MetadataSession metadataSession;

    /**
     * Create and initialize the metadata module installer.
     */
    public Installer() {
        // No-argument constructor, as the module system needs to create the installer.
        this(new MetadataSession());
    }

    /**
     * Create and initialize a {@link MetadataSession} instance for the NetBeans module Installer.
     *
     * @param metadataSession The meta-data session controller instance. Should not be <code>null</code>
     */
    public Installer(MetadataSession metadataSession) {
        this.metadataSession = metadataSession;
    }

    @Override
    public void restored() {

        getLogger().entering(CLASS_NAME, "restored");

        String userDir = System.getProperty("user.dir");
        String userHome = System.getProperty("user.home");
        // The property name is the fully qualified class name plus ".foreground". It defaults to
        // "false", and Boolean.parseBoolean treats only "true" (in any case) as true.
        String foregroundProcess = System.getProperty(Installer.class.getName() + ".foreground", Boolean.FALSE.toString());
        // If any of these holds, loading runs on the calling thread and restored() returns only
        // after it ends. Otherwise the load is queued on the default RequestProcessor and
        // restored() returns at once.
        if (isCitrixEnv(userDir, userHome) || isRemoteUserProfile(userDir, userHome) || Boolean.parseBoolean(foregroundProcess)) {
            // Handle the situation in GPO environment - where we do not have the local user profile available.
            LOGGER.log(Level.INFO, "Citrix/GPO Environment: Not running as background thread");
            new InstallerRunnable().run();
        } else {
            RequestProcessor.getDefault().post(new InstallerRunnable());
        }

        getLogger().exiting(CLASS_NAME, "restored");
    }

    // Package private method to be able to replace the static logger with a test equivalent
    Logger getLogger() {
        return LOGGER;
    }

    /**
     * Check if running in Citrix environment
     */
    private boolean isCitrixEnv(String userDir, String userHome) {
        return isContainingCitrix(userDir) || isContainingCitrix(userHome);
    }

    /**
     * Check if running from a remote user profile (where the profile is on a shared server).
     */
    private boolean isRemoteUserProfile(String userDir, String userHome) {
        return isRemoteDirectory(userDir) || isRemoteDirectory(userHome);
    }

    private boolean isContainingCitrix(String value) {
        // Matches the marker anywhere in the path, ignoring case. A null path never matches.
        String citrix = "Citrix".toLowerCase();
        return (value != null) && (value.toLowerCase().contains(citrix));
    }

    private boolean isRemoteDirectory(String remoteDirectory) {
        // Any path that begins with a backslash counts as remote, e.g. "\\server\share\profile".
        return (remoteDirectory != null) && (remoteDirectory.startsWith("\\") || remoteDirectory.startsWith("\\\\"));
    }

    class InstallerRunnable implements Runnable {

        @Override
        public void run() {
            LOGGER.log(Level.FINER, "Installing objects meta data module started");
            try {
                // Any exception from loading is caught here and reported through ErrorManager, so
                // it does not escape the worker thread. The "completed" line is logged in both
                // cases.
                initializeMetadata();
            } catch (Exception e) {
                notifyError("Failed to install objects meta data module", e);
            }
            LOGGER.log(Level.FINER, "Installing objects meta data module completed");
        }

        private void notifyError(String message, Throwable t) {
            LOGGER.log(Level.SEVERE, message, t);
            ErrorManager.getDefault().annotate(t, message);
            ErrorManager.getDefault().notify(t);
        }
    }

    /**
     * Package-private so it can be overridden. It delegates to the session passed to the
     * constructor.
     */
    void initializeMetadata() throws Exception {
        metadataSession.initializeMetadata();
    }
}
