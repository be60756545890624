package com.jalrorio.oss.topologyupload.exception;

/**
 * Raised by the remote topology upload when an upload cannot be started.
 */
public class TopologyUploadException extends Exception {

	private static final long serialVersionUID = 1L;

	public TopologyUploadException(Throwable cause) {
		super(cause);
	}

	public TopologyUploadException(String message) {
		super(message);
	}
}
