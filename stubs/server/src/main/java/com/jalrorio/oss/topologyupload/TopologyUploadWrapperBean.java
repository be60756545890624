// Stand-in for the server's topology upload service (cell/persistent/FM.TopologyUploadWrapperIF), run by
// the container stand-in: an upload is accepted and written to the log; no network element is asked.
package com.jalrorio.oss.topologyupload;

import com.jalrorio.oss.topologyupload.interfaces.TopologyUploadWrapperIF;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TopologyUploadWrapperBean implements TopologyUploadWrapperIF {

    private static final Logger LOG = Logger.getLogger("FM.TopologyUploadWrapperIF");

    public void triggerUpload(Map<String, String> parameterMap) {
        LOG.log(Level.INFO, "upload accepted: {0}", parameterMap);
    }
}
