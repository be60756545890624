package com.jalrorio.oss.nasda.common.util.io;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class converts string to an input stream.
 * 
 */
public class StringInputStreamProvider implements InputStreamProvider {
    public StringInputStreamProvider(final String string) {
        ValidateArgument.notNull(string);
        this.myString = string;
    }

    /** {@inheritDoc} */
    @Override
    public InputStream getInputStream() throws IOException {
        // Each call encodes the string again and returns a new stream. Without a charset the
        // platform default is used.
        return getInputStream(null);
    }

    /**
     * Returns input stream.
     * 
     * @param charsetName
     *            name of the encoding i.e. would be used in
     *            <code>String.getBytes(encoding)</code> method call. If
     *            <code>null</code> the default is used.
     * @return input stream over the encoded string bytes
     * @throws IOException in case the encoding is not supported
     */
    public InputStream getInputStream(final String charsetName) throws IOException {
        // An unknown charsetName throws UnsupportedEncodingException, which is an IOException.
        byte[] bytes;
        if (charsetName == null)
            bytes = this.myString.getBytes();
        else
            bytes = this.myString.getBytes(charsetName);
        return new ByteArrayInputStream(bytes);
    }

    private final String myString;
}
