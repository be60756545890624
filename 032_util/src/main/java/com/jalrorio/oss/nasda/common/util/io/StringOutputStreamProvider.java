/*
 * Collects written bytes in one ByteArrayOutputStream shared across calls and turns them back into
 * a string on request.
 */
package com.jalrorio.oss.nasda.common.util.io;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Used to store data for the output. Could be used to obtain the output string.
 * 
 */
public class StringOutputStreamProvider implements OutputStreamProvider {
    public StringOutputStreamProvider() {
        this(new ByteArrayOutputStream(1000));
    }

    public StringOutputStreamProvider(final ByteArrayOutputStream os) {
        ValidateArgument.notNull(os);
        this.myOutputStream = os;
    }

    /** {@inheritDoc} */
    @Override
    public OutputStream getOutputStream() throws IOException {
        // Each call empties the shared buffer, so text written through an earlier returned stream
        // is discarded.
        this.myOutputStream.reset();
        return this.myOutputStream;
    }

    public String getOutputString() {
        // Decodes the bytes with the platform default charset.
        return this.myOutputStream.toString();
    }

    private final ByteArrayOutputStream myOutputStream;
}
