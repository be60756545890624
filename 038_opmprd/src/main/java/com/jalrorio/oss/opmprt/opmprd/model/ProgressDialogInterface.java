package com.jalrorio.oss.opmprt.opmprd.model;

/**
 * Single-method contract for anything that can start a progress dialog.
 */
public interface ProgressDialogInterface {
    /**
     * Starts the progress dialog.
     */
    public void startProgressDialog();
}
