/*
 * Loads adaptation definitions from a remote NASDA adaptation factory provider and registers each
 * one as an Adaptation in the default meta model. loadAdaptations first fetches the factory
 * through a RetriableTask that wraps the inner QueryAllAdaptationValuesRetryTask. It then walks
 * every group's definitions, adding one AdaptationImpl per definition and flagging the group's
 * latest supported one. Inside the retry task, a RemoteException resets the shared RemoteSession
 * metadata wrapper service before it is rethrown as ConnectionLossException, while a
 * DesktopServiceException is only logged and wrapped. A ConnectionLossException that escapes the
 * retriable task reaches callers as DesktopServiceException.
 */
package com.jalrorio.oss.mofmet.metaif.nasda;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.common.Adaptation;
import com.nokia.oss.mofmet.metaif.common.impl.AdaptationImpl;
import com.nokia.oss.mofmet.metaif.impl.MetaModelImpl;
import com.nokia.oss.mofmet.metaif.impl.RemoteSession;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.desktop.service.metadata.MetadataWrapperService;
import com.jalrorio.oss.nasda.access.irp.AdaptationFactoryProvider;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationDef;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationFactory;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationGroup;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NasdaAdaptationLoader {
    private static final Logger LOGGER = Logger.getLogger(NasdaAdaptationLoader.class
            .getName());

    /**
     * If the fetch fails, the exception propagates before anything is added to the model;
     * otherwise the returned factory is the one whose groups were just cached.
     */
    public static AdaptationFactory loadAdaptations() throws DesktopServiceException {
        LOGGER.log(Level.FINE,"MOFDMIF0010: Loading NASDA Adaptations...");
        AdaptationFactory adaptationFactory = fetchAdaptationFactory();
        loadAdaptationDataIntoCache(adaptationFactory.getAdaptationGroups());
        LOGGER.log(Level.FINE, "MOFDMIF0013: Finished loading NASDA Adaptations.");
        return adaptationFactory;
    }

    static AdaptationFactory fetchAdaptationFactory() throws DesktopServiceException {
        try {
            final NasdaAdaptationLoader nasdaAdaptationLoader = getNasdaAdaptationLoader();
            // An instance is created because the retry task is an inner class that calls the
            // loader's instance methods getSession and the error helpers.
            final RetryCallable<AdaptationFactory> retryTask = nasdaAdaptationLoader.new QueryAllAdaptationValuesRetryTask();
            return nasdaAdaptationLoader.getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException connectionLossException) {
            throw new DesktopServiceException("Exception while loading NASDA AdaptationGroups", connectionLossException);
        }
    }

    static void loadAdaptationDataIntoCache(Collection<AdaptationGroup> adaptationGroups) {
        // The cast requires MetaModel.getDefault() to return a MetaModelImpl, because add is only
        // used on the implementation; otherwise the load stops before any adaptation is added.
        final MetaModelImpl model = (MetaModelImpl) MetaModel.getDefault();
        int count =0;
        for (AdaptationGroup adaptationGroup : adaptationGroups) {
            List<AdaptationDef> adaptationDefs = adaptationGroup.getAdaptationDefs();
            for (final AdaptationDef adaptationDef : adaptationDefs) {
                Adaptation adaptation = makeT1AdaptationFromT2NasdaAdaptationValue(adaptationDef);
                // The count runs across all groups, so two groups with 3 and 2 definitions log a
                // total of 5.
                ++count;
                model.add(adaptation);
            }
            //Mark the latest supported Adaptation of the group
            final AdaptationDef latestAdaptationDef = adaptationGroup.getLatestSupportedAdaptationDef();
            // The adaptation is found by id and version among those added in the inner loop, so
            // the latest supported definition is expected to be one of the group's own
            // definitions.
            AdaptationImpl adaptation = (AdaptationImpl) model.getAdaptation(latestAdaptationDef.getAdaptationId(), latestAdaptationDef.getVersion());
            adaptation.setLatest(true);
        }
        LOGGER.log(Level.FINE, "MOFDMIF0012: Total NASDA adaptations loaded - {0}", count);
    }

    /**
     * The definition's version is stored as the release; only the id and the release are set on
     * the new AdaptationImpl.
     */
    private static Adaptation makeT1AdaptationFromT2NasdaAdaptationValue(AdaptationDef adaptationDef) {
        final AdaptationImpl adaptationT1 = new AdaptationImpl();
        adaptationT1.setId(adaptationDef.getAdaptationId());
        adaptationT1.setRelease(adaptationDef.getVersion());
        return adaptationT1;
    }

    private static NasdaAdaptationLoader getNasdaAdaptationLoader() {
        return new NasdaAdaptationLoader();
    }

    private <T> RetriableTask<T> getNewRetriableTaskInstance(RetryCallable<T> retryTask) {
        return new RetriableTask<>(retryTask);
    }

    /**
     * Each call repeats the RemoteSession lookup, so every attempt of the retry task asks for the
     * provider again.
     */
    private AdaptationFactoryProvider getSession() throws RemoteException, DesktopServiceException {
        final MetadataWrapperService lookupMetadataWrapperService = RemoteSession.lookupMetadataWrapperService();
        return lookupMetadataWrapperService.getNasdaAdaptationFactoryProvider();
    }

    private void logSevereAndthrowExceptionWrappedInConnectionLossException(String message, Exception exception)
            throws ConnectionLossException {
        // The log message embeds both the exception's message and its toString, and the exception
        // is also passed as the throwable so its stack trace is logged.
        LOGGER.log(Level.SEVERE, "Exception " + exception.getMessage() + " occurred while performing operation: " + exception, exception);
        throw new ConnectionLossException(message, exception);
    }

    private void reinitializeRemoteSessionObject(String message, RemoteException remoteException) throws ConnectionLossException {
        // The session is reset first, because the helper below always throws and nothing after it
        // would run.
        RemoteSession.resetMetadataWrapperService();
        logSevereAndthrowExceptionWrappedInConnectionLossException(message, remoteException);
    }

    private class QueryAllAdaptationValuesRetryTask implements RetryCallable<AdaptationFactory> {
        @Override
        public AdaptationFactory call() throws ConnectionLossException {
            // Both catch blocks call helpers that always throw, so the method only returns
            // normally with the provider's factory.
            AdaptationFactory adaptationFactory = null;
            try {
                adaptationFactory = getSession().getAdaptationFactory();
            } catch (RemoteException remoteException) {
                reinitializeRemoteSessionObject("Remote Exception while loading NASDA AdaptationGroups", remoteException);
            } catch (DesktopServiceException desktopServiceException) {
                logSevereAndthrowExceptionWrappedInConnectionLossException("Desktop Exception while loading NASDA AdaptationGroups", desktopServiceException);
            }
            return adaptationFactory;
        }
    }
}
