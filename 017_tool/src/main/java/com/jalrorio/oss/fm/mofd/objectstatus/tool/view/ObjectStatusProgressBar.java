package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.nokia.oss.desexp.explor.table.ProgressSupport;

import org.netbeans.api.progress.ProgressHandle;

/**
 *
 * The purpose of this class is to provide the capability of viewing the progress and
 * have the progress status associated with progressHandle.
 *
 *
 */
public class ObjectStatusProgressBar {

    private ProgressSupport progressSupport;
    private ProgressHandle progressHandle;

    public ObjectStatusProgressBar(String progressMessage, boolean isProgressing) {
        progressSupport = new ProgressSupport(progressMessage,isProgressing);
    }

    /**
     * A handle is created only once. Repeated calls reuse it until stopProgressBar clears it.
     */
    public void startProgressBar() {
        progressSupport.setReportingProgress(true);
        if (progressHandle == null) {
            progressHandle = progressSupport.startProgress();
        }
    }

    /**
     * Acts only while progress is being reported, so extra calls do nothing. Clearing the handle
     * lets the next start create a new one.
     */
    public void stopProgressBar() {
        if (progressSupport != null && progressSupport.isReportingProgress()) {
            progressSupport.finishProgress(progressHandle);
            progressSupport.setReportingProgress(false);
            progressHandle = null;
        }
    }
}
