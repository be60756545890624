package com.nokia.oss.desexp.explor.table;

import java.text.MessageFormat;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;

/**
 * The <code>ProgressSupport</code> class provides support for 
 * reporting the progress using given input parameters such as title
 * and indeterminate/determinate progress behaviors.
 *
 */
public class ProgressSupport {

    /** Indicates if the progress has been enabled or not.
     */
    private boolean myReportingProgress;

    /** Title of the progress bar.
     */
    private String myTitle;

    /** Creates new <code>ProgressSupport</code> instance.
     */
    public ProgressSupport() {
        // Default is an empty title with reporting off, so both startProgress methods return null
        // until reporting is enabled.
        this("", false);
    }

    /** Creates new <code>ProgressSupport</code> instance with given title
     * and reportingProgress status.
     * 
     * @param title progress bar title
     * @param reportingProgress enables or disables progress bar
     */
    public ProgressSupport(String title, boolean reportingProgress) {
        setTitle(title);
        setReportingProgress(reportingProgress);
    }

    /** Finishes the progress reporting.
     */
    public void finishProgress(ProgressHandle handle) {
        if (handle != null) {
            handle.finish();
        }
    }

    /** Gets title of the progress bar.
     */
    public String getTitle() {
        return myTitle;
    }

    /** Indicates if the progress has been enabled or not.
     */
    public boolean isReportingProgress() {
        return myReportingProgress;
    }

    /** Reports the progress without message.
     */
    public void reportProgress(ProgressHandle handle, int progress) {
        reportProgress(handle, null, progress);
    }

    /** Enables or disables progress reporting
     */
    public void setReportingProgress(boolean reporting) {
        myReportingProgress = reporting;
    }

    /** Sets title of the progress bar.
     */
    public void setTitle(String title) {
        myTitle = title;
    }

    /** Starts the progress reporting.
     */
    public ProgressHandle startProgress(String message, int progressSteps) {
        ProgressHandle handle = null;
        // With reporting off, null is returned; finishProgress and reportProgress do nothing for a
        // null handle.
        if (isReportingProgress()) {
            // The message is a MessageFormat pattern with the title as {0}; "Preparing {0}" with
            // title "Sites" gives "Preparing Sites".
            String title = MessageFormat.format(message, getTitle());
            handle = ProgressHandleFactory.createHandle(title);
            // The bar is only shown if the task is still running after 200 ms.
            handle.setInitialDelay(200);
            // progressSteps is the total work units; reported progress values should stay within
            // it.
            handle.start(progressSteps);
        }
        return handle;
    }

    /** Starts the indeterminate progress reporting.
     */
    public ProgressHandle startProgress() {
        ProgressHandle handle = null;
        if (isReportingProgress()) {
            String title = getTitle();
            handle = ProgressHandleFactory.createHandle(title);
            handle.start();
            handle.switchToIndeterminate();
        }
        return handle;
    }

    /** Reports the progress with provided message
     */
    void reportProgress(ProgressHandle handle, String message, int progress) {
        if (handle != null) {
            // Without a message only the progress value changes.
            if (message != null)
                handle.progress(message, progress);
            else
                handle.progress(progress);

        }
    }
}
