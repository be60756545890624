/*
 * Listens to domain entity events and closes a NetBeans progress bar when the entity is deleted.
 * The aspect and creation callbacks do nothing. entityDeleted logs the deletion and finishes the
 * handle given at construction.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityListener;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.api.progress.ProgressHandle;

/**
 * Listens to the entity deletion event in order to close the corresponding progress bar
 */
public class DomainEntityEventListenerImpl implements DomainEntityListener {
    private static Logger logger = Logger.getLogger(DomainEntityEventListenerImpl.class.getPackage().getName());

    private ProgressHandle progressHandle;
    private String displayName;

    public DomainEntityEventListenerImpl(ProgressHandle progressHandle, String domainEntityName) {
        this.progressHandle = progressHandle;
        // The entity name is used only in log messages.
        displayName = domainEntityName;
    }

    public void aspectAdded(DomainEntityEvent event) {
    }


    public void aspectChanged(DomainEntityEvent event) {
    }


    public void aspectRemoved(DomainEntityEvent event) {
    }


    public void entityCreated(DomainEntityEvent event) {
    }


    public void entityDeleted(DomainEntityEvent event) {
        logger.log(Level.FINEST, displayName + " is deleted.");
        closeProgressBar(event);
    }


    private void closeProgressBar(DomainEntityEvent event) {
        // The handle given to the constructor is dereferenced without a null check; each deletion
        // event calls finish on it.
        progressHandle.finish();
        logger.log(Level.INFO, "Progress bar of " + displayName + " is closed");
    }

}
