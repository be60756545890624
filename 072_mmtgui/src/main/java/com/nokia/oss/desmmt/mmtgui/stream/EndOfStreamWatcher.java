package com.nokia.oss.desmmt.mmtgui.stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that hands each read result to {@link #processReadResult(int)}; a subclass
 * may then replace the stream it reads from (the protected <code>in</code>), and the read is
 * made again from the new stream.
 */
public abstract class EndOfStreamWatcher extends FilterInputStream {

    protected EndOfStreamWatcher(InputStream in) {
        super(in);
    }

    /**
     * @return true if the stream was replaced after this read result, so the read is repeated.
     */
    public abstract boolean processReadResult(int readStatus);

    public int read() throws IOException {
        int result;
        do {
            result = in.read();
        } while (processReadResult(result));
        return result;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        int result;
        do {
            result = in.read(b, off, len);
        } while (processReadResult(result));
        return result;
    }
}
