/*
 * Builds working set aspect bodies; getInstance returns a new factory on each call.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;

public class WorkingSetAspectFactory {

    public static WorkingSetAspectFactory getInstance() {
        return new WorkingSetAspectFactory();
    }

    /**
     * The aspect name is ignored, so every call yields a WorkingSetAspectBodyImpl.
     */
    public AspectBody createAspectBody(String aspectName, DomainEntityBody domainEntityBody, long version) {
        return createNewWorkingSetAspectBodyImpl(domainEntityBody, version);
    }

    protected WorkingSetAspectBodyImpl createNewWorkingSetAspectBodyImpl(DomainEntityBody domainEntityBody, long version) {
        // The entity body must be a WorkingSetBodyImpl, or the cast throws ClassCastException.
        return new WorkingSetAspectBodyImpl((WorkingSetBodyImpl) domainEntityBody, version);
    }
}
