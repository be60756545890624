/*
 * Unchecked EJB exception that records the local host when it is built and appends that host's
 * name to its message. The cause is kept in its own transient field and serialized as a separately
 * encoded byte array. A cause that cannot be decoded on the receiving side is dropped, and the
 * rest of the exception still deserializes. isLocal reports true only for the instance built in
 * this JVM, since deserialization does not rerun field initializers.
 */
package com.jalrorio.oss.nasda.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.ejb.EJBException;

public class SystemException extends EJBException {

    private static final long serialVersionUID = 1L;

    public SystemException(String msg) {
        this(msg, null);
    }

    public SystemException(Throwable cause) {
        this(null, cause);
    }

    /**
     * The cause is not handed to the superclass; getCause returns it from myCause instead.
     */
    public SystemException(String msg, Throwable cause) {
        super(msg);
        myCause = cause;
        myHost = getLocalHost();
    }

    @Override
    public String getMessage() {
        String msg = super.getMessage();
        // With no host known the plain message is returned; otherwise a message "Timeout" becomes
        // "Timeout, Host: " followed by the host name.
        return (myHost != null ? (msg + ", Host: " + myHost.getHostName()) : msg);
    }

    @Override
    public Throwable getCause() {
        return myCause;
    }

    public final InetAddress getHost() {
        return myHost;
    }

    public final boolean isLocal() {
        return myIsLocal;
    }

    private static InetAddress getLocalHost() {
        try {
            return InetAddress.getLocalHost();
        } catch (UnknownHostException e) {
            return null; // intentionally dismiss, obviously host can't be known if attempt failed to identify localhost.
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        writeCause(out, myCause);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        myCause = readCause(in);
    }

    private static void writeCause(ObjectOutputStream out, Throwable cause) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        @SuppressWarnings("resource")
        ObjectOutput oos = new ObjectOutputStream(baos);
        oos.writeObject(cause);
        oos.close();
        // The cause travels as an opaque byte array so readCause can decode it in isolation and
        // absorb its failures without disturbing the outer stream.
        out.writeObject(baos.toByteArray());
    }

    private static Throwable readCause(ObjectInputStream in) {
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream((byte[]) in.readObject());
            @SuppressWarnings("resource")
            ObjectInput ois = new ObjectInputStream(bais);
            Throwable cause = (Throwable) ois.readObject();
            ois.close();
            return cause;
        } catch (IOException | ClassNotFoundException e) {
            // intentionally ignoring. Assuming defaultWriteObject() has been invoked.
            return null;
        }
    }

    private transient Throwable myCause;
    /**
     * Transient, so a deserialized copy gets false: the initializer runs only on construction, and
     * readObject does not set it.
     */
    private transient boolean myIsLocal = true;

    private final InetAddress myHost;
}
