/*
 * Logs the outcome of a RuleAnalyzerSwingWorker once it has finished and reports failures through
 * the platform ErrorManager. Whatever the outcome, it then stops the worker's progress bar.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

public class RuleAnalyzerSwingWorkerListener implements PropertyChangeListener {

	private static final Logger LOGGER = Logger.getLogger(RuleAnalyzerSwingWorkerListener.class.getName());

	public RuleAnalyzerSwingWorkerListener() {

	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		Object source = evt.getSource();
		// Events from other sources are ignored, and events from the worker pass through until
		// isDone is true.
		if (source instanceof RuleAnalyzerSwingWorker) {
			RuleAnalyzerSwingWorker worker = (RuleAnalyzerSwingWorker) source;
			if (worker.isDone()) {
				try {
					// Does not block, because the worker is already done. It throws
					// ExecutionException wrapping whatever doInBackground threw, or
					// CancellationException if the worker was cancelled.
					Integer numOfRules = worker.get();
					LOGGER.log(Level.INFO,"Loaded {0} Rules",numOfRules);
				} catch(InterruptedException e) {
					LOGGER.log( Level.SEVERE,"Interrupted Exception occured while searching rules ",e );
			        ErrorManager.getDefault().notify(ErrorManager.ERROR,e);
				} catch (ExecutionException e) {
			        LOGGER.log( Level.SEVERE,"Execution Exception occured while searching rules ",e );
			        ErrorManager.getDefault().notify(ErrorManager.ERROR,e);
				} catch(CancellationException ce){
					 LOGGER.log( Level.INFO,"Background thread is cancelled");
				}finally{
					// Runs for every outcome; the call does nothing if done has already stopped
					// the progress bar.
					worker.stopProgressBar();
				}
			}
		}

	}

}
