/*
 * Fetches every MOClassDef from the NASDA adaptation factory provider through a remote session,
 * running the lookup as a QueryAllClassDefsRetryTask inside a RetriableTask. A
 * ConnectionLossException from that run becomes a MetadataAccessException. The session lookup, the
 * retriable-task factory and the exception helpers come from the ClassDefLoader hierarchy, not
 * from this class.
 */
package com.jalrorio.oss.mofmet.metaif.nasda.impl;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.nokia.oss.mofmet.metaif.impl.ClassDefLoader;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NasdaClassDefLoader extends ClassDefLoader {

	private static final Logger LOGGER = Logger.getLogger(NasdaClassDefLoader.class.getName());

	public static Collection<MOClassDef> queryAllClassDefs() throws MetadataAccessException {
		LOGGER.log(Level.FINE, "MOFDMIF0013: Fetching the NASDA classes...");

		try {

			// A new instance is needed because QueryAllClassDefsRetryTask is an inner class and
			// calls getSession and the exception helpers on its enclosing instance.
			NasdaClassDefLoader nasdaClassDefLoader = getNasdaClassDefLoader();
			RetryCallable<Collection<MOClassDef>> retryTask = nasdaClassDefLoader.new QueryAllClassDefsRetryTask();
			Collection<MOClassDef> classdefs = nasdaClassDefLoader
					.getNewRetriableTaskInstance(retryTask).call();

			LOGGER.log(Level.INFO, "MOFDMIF0014: Available NASDA Classes - {0}", classdefs.size());
			LOGGER.log(Level.FINE, "MOFDMIF0015: NASDA classes : {0}", classdefs);

			LOGGER.log(Level.INFO, "MOFDMIF0016: Finished fetching NASDA classes.");

			return classdefs;

		} catch (ConnectionLossException connectionLossException) {

			throw new MetadataAccessException("Exception while fetching nasda MOClassDef", connectionLossException);
		}
	}

	private static NasdaClassDefLoader getNasdaClassDefLoader() {
		return new NasdaClassDefLoader();
	}

	/**
	 * A RemoteException resets the remote session through reinitializeRemoteSessionObject, while a
	 * DesktopServiceException is handed to the logging helper without a reset; both are given a
	 * message naming the MOClassDef fetch.
	 */
	private class QueryAllClassDefsRetryTask implements RetryCallable<Collection<MOClassDef>> {

		@Override
		public Collection<MOClassDef> call() throws ConnectionLossException {

			Collection<MOClassDef> classdefs = null;
			try {
				classdefs = getSession().getAllNasdaClassDefs();

			} catch (RemoteException remoteException) {
				reinitializeRemoteSessionObject("Remote Exception while fetching nasda MOClassDef", remoteException);

			} catch (DesktopServiceException desktopServiceException) {
				logSevereAndthrowExceptionWrappedInConnectionLossException(
						"Desktop Service Exception while fetching nasda MOClassDef", desktopServiceException);
			}
			LOGGER.log(Level.INFO, "Exiting QueryAllClassDefsRetryTask");
			return classdefs;

		}
	}
}
