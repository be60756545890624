/*
 * Swing request that applies one associated object to the children of the entity named by a DN,
 * while showing a progress indicator. All three inputs are fixed at construction and passed
 * unchanged to the relationship propagation helper. The progress handle is finished even when
 * propagation throws, and the exception then leaves construct.
 */
package com.nokia.oss.mofcli.client.relationship.controller;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.mofcli.client.impl.PropagateRelationship;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.util.NbBundle;

/**
 *
 * @see PropagateRelationship
 *
 */
public class PropagateChildRequest extends SwingRequest {

    private static final Logger LOGGER = Logger.getLogger(PropagateChildRequest.class.getClass().getName());

    private String deDn;
    private DomainEntity associatedObject;
    private String mrSiteClass;

    public PropagateChildRequest(String deDn, DomainEntity associatedObject, String mrSiteClass) {
        this.deDn = deDn;
        this.associatedObject = associatedObject;
        this.mrSiteClass = mrSiteClass;
    }

    protected Object construct() throws Exception {
        // The level check skips building the argument array when FINEST logging is off.
        if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, "Started propagating {0} to subtree of {1} ", new Object[] {associatedObject, deDn});
        }
        ProgressHandle handle = null;
        try {
            // The progress label comes from the bundle, with the site class filled in as its
            // argument.
            handle = ProgressHandleFactory.createHandle(NbBundle.getMessage(this.getClass(), "PropagateToChildRequest.Propagating", mrSiteClass));
            handle.start();
            new PropagateRelationship().updateChildrenDeWithRelationAspect(deDn, associatedObject, mrSiteClass);
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, "Completed propagating {0} to subtree of {1} ", new Object[] {associatedObject, deDn});
            }
        } finally {
            // The handle is null only if createHandle itself threw, so there is nothing to finish.
            if (null != handle) {
                handle.finish();
            }
        }
        // The request itself serves as the result.
        return this;
    }
}
