package com.nokia.oss.desmmt.mmtgui.model;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

/**
 * The class <code>RemoteWriterThread</code> is used to send the data in the given stream using
 * the write() method of the given HTTP connection.
 */
public class RemoteWriterThread extends Thread {

    /** The <code>INPUT_BUFFER_SIZE</code> determines the size of shorter and temporary buffer.
     */
    private static final int INPUT_BUFFER_SIZE = 1024;

    /**
     * The <code>myRead</code> stream is from wherein the data is read.
     */
    private InputStream myRead;

    /**
     * The <code>myWrite</code> cconnection implements writing the stream data on another connection.
     */
    private HttpConnection myWrite;

    /**
     * Constructor of <code>RemoteWriterThread</code> class to set up the stream and connection.
     * @param read is the stream from which the data is obtained.
     * @param write is the connection on which the data is written.
     */
    public RemoteWriterThread(InputStream read, HttpConnection write) {
        super("terminal-writer-thread");
        // A daemon thread does not keep the JVM running after other threads end.
        setDaemon(true);
        myRead = read;
        myWrite = write;
    }

    /**
     * The method <code>run()()</code> from the <code>Thread</code> class.
     * Everything occurs in this method. Reading into a byte array
     * from the stream and in turn writing that byte array using
     * the connection. The size of the array is determined by the
     * INPUT_BUFFER_SIZE.
     */
    public void run() {
        try {
            byte[] buffer = getByteArray();
            // Each chunk of up to INPUT_BUFFER_SIZE bytes becomes one POST. The loop ends only
            // when read returns -1.
            int bytesRead = myRead.read(buffer);
            while (bytesRead != -1) {
                // The buffer is reused. write turns it into a String before the next read
                // overwrites it.
                myWrite.write(buffer, bytesRead);
                bytesRead = myRead.read(buffer);
            }
        } catch (IOException ioe) {
            String msg = "I/O Error while RemoteWriterThread reads from stream.";
            Messages.getLogger().log(Level.SEVERE, msg + " Details: " + ioe.getMessage(), ioe);
        }
    }
    
    /**
     * Return a new byte array with INPUT_BUFFER_SIZE length. 
     */
    protected byte[] getByteArray() {
        // Overrides must return a non-empty array. For a zero-length buffer, read returns 0 and
        // never -1, so the loop would keep posting empty writes.
        return new byte[INPUT_BUFFER_SIZE];
    }
}
