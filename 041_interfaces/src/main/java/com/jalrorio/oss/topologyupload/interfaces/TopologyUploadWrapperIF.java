package com.jalrorio.oss.topologyupload.interfaces;

import com.jalrorio.oss.topologyupload.exception.TopologyUploadException;

import java.util.Map;

/**
 * Remote business interface of the topology upload session: starts an upload with the given parameters.
 */
public interface TopologyUploadWrapperIF {

	void triggerUpload(Map<String, String> parameterMap) throws TopologyUploadException;
}
