package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.desexp.explor.table.ProgressSupport;

import org.netbeans.api.progress.ProgressHandle;

/**
 * RuleAnalyzerProgressBar shows the status of the process that is running.
 * Progress message and method indicating mechanism can be specified in the
 * constructor.
 */
public class RuleAnalyzerProgressBar {

	private ProgressSupport progressSupport;
	private ProgressHandle progressHandle;

	/**
	 * Constructs a progress bar with the specified message and indicating
	 * mechanism.
	 * 
	 * @param progressMessage
	 *            the text that will be displayed when progress is running on
	 *            progress bar
	 * @param isProgressing
	 *            the indicating mechanism flag passed on to the progress
	 *            support
	 */
	public RuleAnalyzerProgressBar(String progressMessage,
			boolean isProgressing) {
		progressSupport = new ProgressSupport(progressMessage, isProgressing);
	}

	/**
	 * Starts the progress bar to show the status of the running process.
	 */
	public void startProgressBar() {
		progressSupport.setReportingProgress(true);
		// Only one handle is started. A repeated start while running does not create a second
		// progress indicator.
		if (progressHandle == null) {
			progressHandle = progressSupport.startProgress();
		}
	}

	/**
	 * Finishes the progress bar, indicating that the running process has
	 * finished.
	 */
	public void stopProgressBar() {
		// Stopping more than once is harmless: only the first call finishes the handle. Clearing
		// the handle lets the next start create a fresh one.
		if (progressSupport != null && progressSupport.isReportingProgress()) {
			progressSupport.finishProgress(progressHandle);
			progressSupport.setReportingProgress(false);
			progressHandle = null;
		}
	}
}
