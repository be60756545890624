package com.jalrorio.oss.nasda.common.util.io;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Provider of an output stream.
 * 
 */
public interface OutputStreamProvider {
    /**
     * Returns output stream. Note that each provider may decide whether the same
     * output stream is returned each time or a new one is created. The decision
     * may depend on how the provider is implemented and which information it has
     * about its internal state.
     * 
     * TODO: There is no provision for providing access mode this should be
     * implemented as needed.
     * 
     * @return output stream
     * @throws IOException in case output stream not created
     */
    OutputStream getOutputStream() throws IOException;
}
