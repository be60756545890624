// Stand-in for the server's SMIRP operation service (cell/persistent/FM.SmirpOperationInterface), run by
// the container stand-in: an upload operation is accepted and written to the log; no network element is
// asked.
package com.jalrorio.oss.smirpoperations;

import com.jalrorio.oss.smirpoperations.interfaces.SmirpOperationInterface;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SmirpOperationBean implements SmirpOperationInterface {

    private static final Logger LOG = Logger.getLogger("FM.SmirpOperationInterface");

    public void triggerUpload(Map<String, Object> mapOfInputParameters) {
        LOG.log(Level.INFO, "upload accepted: {0}", mapOfInputParameters);
    }
}
