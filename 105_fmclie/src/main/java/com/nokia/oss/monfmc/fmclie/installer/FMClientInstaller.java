/*
 * When the module is restored, hands a task to the platform's default request processor, so
 * restored() returns at once while the task calls the alarm scope authorizer on another thread.
 * Any RuntimeException from that call is logged at SEVERE and not rethrown, so a failure there
 * does not stop the module from loading.
 */
package com.nokia.oss.monfmc.fmclie.installer;

import com.nokia.oss.monfmc.fmclie.alarmauthorizer.AlarmScopeAuthorizer;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.modules.ModuleInstall;
import org.openide.util.RequestProcessor;

public class FMClientInstaller extends ModuleInstall {
    private static final String CLASS_NAME = FMClientInstaller.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(FMClientInstaller.class.getName());

    @Override
    public void restored() {
        getLogger().entering(CLASS_NAME, "restored");

        RequestProcessor.getDefault().post(new InstallerRunnable());

        getLogger().exiting(CLASS_NAME, "restored");
    }

    Logger getLogger() {
        return LOGGER;
    }

    class InstallerRunnable implements Runnable {
        @Override
        public void run() {
            LOGGER.log(Level.FINER, "Installing fm client module started");
            try {
                loadAlarmAuthorizationData();
            } catch (RuntimeException re) {
                LOGGER.log(Level.SEVERE, "Unable to load permissions and scopes", re);
            }
            LOGGER.log(Level.FINER, "Installing fm client module completed");
        }
    }

    void loadAlarmAuthorizationData() {
        // The returned boolean is ignored; only the call itself matters here.
        AlarmScopeAuthorizer.getDefault().isViewingAllowed();
    }
}
