package com.jalrorio.oss.nasda.common.util.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Provider of an input stream.
 * 
 */
public interface InputStreamProvider {
    /**
     * Returns input stream. Note that each provider may decide whether the same
     * input stream is returned each time or a new one is created. The decision
     * may depend on how the provider is implemented and which information it has
     * about its internal state.
     * 
     * TODO: There is no provision for providing access mode this should be
     * implemented as needed.
     * 
     * @return input stream
     * @throws IOException in case stream not obtained.
     */
    InputStream getInputStream() throws IOException;
}
