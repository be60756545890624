package com.jalrorio.oss.nasda.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

/**
 * <p>An {@code Exception} with a cause.</p>
 */
public class ChainedException extends Exception {

    /**
     * Transient because writeObject stores the cause itself, as a separate nested byte array, and
     * readObject restores it.
     */
    private transient Throwable myCause;

    private static final long serialVersionUID = 1L;

    /**
     * Constructs a new exception with {@code null} as its cause.
     */
    public ChainedException() {
        super();
    }

    /**
     * Constructs a new exception with a specified cause.
     * 
     * @param cause the cause
     */
    public ChainedException(Throwable cause) {
        super();
        myCause = cause;
    }

    /**
     * Constructs a new exception with a specified detail message.
     * 
     * @param msg the detail message
     */
    public ChainedException(String msg) {
        super(msg);
    }

    /**
     * Constructs a new exception with a specified detail message and a
     * specified cause.
     * 
     * @param msg the detail message
     * @param cause the cause
     */
    public ChainedException(String msg, Throwable cause) {
        super(msg);
        myCause = cause;
    }

    @Override
    public Throwable getCause() {
        // Reports only the cause passed to a constructor. A cause set later through initCause is
        // not returned here.
        return myCause;
    }

    /**
     * Specifies that it is possible to serialize objects of this class.
     * 
     * @param out see {@code writeObject} in class {@code Serializable}
     * @throws IOException see {@code writeObject} in class {@code Serializable}
     * @see Serializable
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // The cause goes into its own byte array so that a cause class missing on the reading side
        // breaks only that inner stream, not the stream holding this exception.
        writeCause(out, myCause);
    }

    /**
     * Specifies that it is possible to deserialize objects of this class. If
     * the cause cannot be read back, it is left {@code null}.
     * 
     * @param in see {@code readObject} in class {@code Serializable}
     * @throws IOException see {@code readObject} in class {@code Serializable}
     * @throws ClassNotFoundException see {@code readObject} in class 
     *      {@code Serializable}
     * @see Serializable
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        myCause = readCause(in);
    }

    private static void writeCause(ObjectOutputStream out, Throwable cause) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutput oos = new ObjectOutputStream(baos);
        oos.writeObject(cause);
        // Closing flushes the buffered inner stream. Without it, toByteArray could return an
        // incomplete object.
        oos.close();
        out.writeObject(baos.toByteArray());
    }

    private static Throwable readCause(ObjectInputStream in) {
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream((byte[]) in.readObject());
            ObjectInput ois = new ObjectInputStream(bais);
            Throwable cause = (Throwable) ois.readObject();
            ois.close();
            return cause;
        } catch (IOException e) {
            // do nothing.
        } catch (ClassNotFoundException e) {
            // do nothing.
        }
        // Reached when the inner bytes cannot be read back. The exception still deserializes, with
        // a null cause.
        return null;
    }
}
