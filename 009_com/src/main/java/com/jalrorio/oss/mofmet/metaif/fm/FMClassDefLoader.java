/*
 * Fetches ObjectClassDef metadata remotely, either all classes at once or one class by key. The
 * bulk query wraps QueryAllClassDefsRetryTask in the retriable task that the ClassDefLoader
 * superclass supplies. That task reads from getSession(). A RemoteException goes to
 * reinitializeRemoteSessionObject, and a DesktopServiceException goes to a helper that wraps it in
 * a ConnectionLossException. A ConnectionLossException escaping the retriable task is rethrown as
 * MetadataAccessException. The single-class query calls a connector directly, without the retry
 * wrapper.
 */
package com.jalrorio.oss.mofmet.metaif.fm;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.nokia.oss.mofmet.metaif.impl.ClassDefLoader;
import com.nokia.oss.mofmet.metaif.remoteconnector.ObjectClassDefConnectorImpl;
import com.nokia.oss.mofmet.metaif.remoteconnector.RemoteConnectionFactory;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.metadata.AdaptationDefKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FMClassDefLoader extends ClassDefLoader {

    private static final Logger logger = Logger.getLogger(FMClassDefLoader.class.getName());

    public static Collection<ObjectClassDef> queryAllClassDefs() throws MetadataAccessException {
        logger.log(Level.INFO, "MOFDMIF0011: Fetching FM classes ...");
        try {
            FMClassDefLoader fmClassDefLoader = getFMClassDefLoader();
            // The task is an inner class, so it must be created on a loader instance to reach the
            // superclass's getSession and error helpers.
            RetryCallable<Collection<ObjectClassDef>> retryTask = fmClassDefLoader.new QueryAllClassDefsRetryTask();
            // The wrapper from the superclass runs the task. Any ConnectionLossException it lets
            // through is handled by the catch below.
            Collection<ObjectClassDef> classdefs = fmClassDefLoader.getNewRetriableTaskInstance(retryTask).call();
            logger.log(Level.INFO, "MOFDMIF0012: Available Classes - {0}", classdefs.size());
            logger.log(Level.FINE, "MOFDMIF0013: FM classes : {0}", classdefs);
            logger.log(Level.INFO, "MOFDMIF0014: Finished fetching FM classes.");
            // Callers receive a read-only view of the fetched collection.
            return Collections.unmodifiableCollection(classdefs);
        } catch (ConnectionLossException connectionLossException) {
            throw new MetadataAccessException("Exception while fetching FM ObjectClassDef", connectionLossException);
        }
    }

    /**
     * No retry task is used here, and the connector's result is returned exactly as the connector
     * gives it.
     */
    public static ObjectClassDef getObjectClassDef(String adaptationId, String release, String className) throws MetadataAccessException {
        logger.log(Level.INFO, "MOFDMIF0015: Fetching FM ClassDef for - [{0}, {1}, {2}]",
                new Object[]{adaptationId, release, className});
        ObjectClassDef objectClassDef = null;
        ObjectClassDefKey classDefKey = createClassDefKey(adaptationId, release, className);
        ObjectClassDefConnectorImpl objectClassConnector = RemoteConnectionFactory.getConnector(ObjectClassDefConnectorImpl.class);
        objectClassDef = objectClassConnector.getObjectClassDef(classDefKey);
        logger.log(Level.INFO, "MOFDMIF0016: Fetched FM ClassDef for - {0} ", new Object[]{objectClassDef});
        logger.log(Level.INFO, "MOFDMIF0019: Finished fetching FM ClassDef.");
        return objectClassDef;
    }

    private static ObjectClassDefKey createClassDefKey(String adaptationId, String release, String className) {
        AdaptationDefKey adaptationDefKey = AdaptationDefKey.getKey(adaptationId, release);
        return ObjectClassDefKey.getKey(adaptationDefKey, className);
    }

    /**
     * A fresh loader is made for each bulk query, so no session state is kept between calls at
     * this level.
     */
    private static FMClassDefLoader getFMClassDefLoader() {
        return new FMClassDefLoader();
    }

    private class QueryAllClassDefsRetryTask implements RetryCallable<Collection<ObjectClassDef>> {

        @Override
        public Collection<ObjectClassDef> call() throws ConnectionLossException {
            // Stays null if a RemoteException is handled by reinitializeRemoteSessionObject
            // without that method throwing.
            Collection<ObjectClassDef> classdefs = null;
            try {
                classdefs = getSession().getAllFMClassDefs();
            } catch (RemoteException remoteException) {
                reinitializeRemoteSessionObject("Remote Exception while fetching FM ObjectClassDef", remoteException);
            } catch (DesktopServiceException desktopServiceException) {
                // The desktop service failure is handed to the superclass helper with its message.
                // Any ConnectionLossException thrown from there leaves call() through its throws
                // clause.
                logSevereAndthrowExceptionWrappedInConnectionLossException("Desktop Service Exception while fetching FM ObjectClassDef", desktopServiceException);
            }
            logger.log(Level.INFO, "Exiting QueryAllClassDefsRetryTask");
            return classdefs;
        }


    }

}
