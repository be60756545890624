package com.jalrorio.oss.nasda.access.irp.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

/**
 * Exception that keeps its own cause and serializes it separately.
 */
public class ChainedException extends Exception {

    /**
     * Transient so default serialization skips it. writeObject and readObject carry it instead.
     */
    private transient Throwable myCause;
    private static final long serialVersionUID = 1L;

    public ChainedException () {
        super();
    }

    /**
     * The message stays null here, and only the cause is set.
     */
    public ChainedException (Throwable cause) {
        myCause = cause;
    }

    public ChainedException (String msg) {
        super(msg);
    }

    public ChainedException (String msg, Throwable cause) {
        super(msg);
        myCause = cause;
    }

    /**
     * Returns only myCause, so a cause set through initCause is never reported.
     */
    @Override
    public Throwable getCause () {
        return myCause;
    }

    private void writeObject (ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // The cause is written after the default fields, and readObject must read in the same
        // order.
        writeCause(out, myCause);
    }

    private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        myCause = readCause(in);
    }

    /**
     * Write the cause as a nested serialized byte array
     * @param out output stream
     * @param cause Throwable
     */
    private static void writeCause(ObjectOutputStream out, Throwable cause) throws IOException{
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       ObjectOutput oos = new ObjectOutputStream(baos);
       oos.writeObject(cause);
       oos.close();
       // The cause goes in as one byte array. On read, the whole array is consumed even when the
       // cause inside cannot be rebuilt, so the outer stream stays aligned.
       out.writeObject(baos.toByteArray());
    }

    /**
     * Read the cause from a nested serialized byte array, or null if it cannot be read
     * @param in input stream
     */
    private static Throwable readCause(ObjectInputStream in){
        try {
            byte[] buffer = (byte[])in.readObject();
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // The nested stream gets the outer stream's filter, so the cause is checked the same
            // way as the outer object.
            ObjectInputFilter filter = in.getObjectInputFilter();
            if (filter != null) {
                ois.setObjectInputFilter(filter);
            }
            Throwable cause = (Throwable) ois.readObject();
            ois.close();
            return cause;
        } catch (IOException e){
        } catch (ClassNotFoundException e) {
        }
        // An unreadable cause gives an exception with a null cause instead of failing its
        // deserialization.
        return null;
    }
}
