package com.jalrorio.oss.desktop.service.exception;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The exception thrown from Desktop Services.
 * The cause is kept in a transient field and serialized separately as a byte array.
 * 
 */
public class DesktopServiceException
    extends Exception
{

    private static final long serialVersionUID = 5796008094949900458L;

    private static final Logger LOGGER = Logger.getLogger(DesktopServiceException.class.getName());

    /**
     * Constructor.
     * 
     * @param message
     *            message
     * @param throwable
     *            throwable
     */
    public DesktopServiceException(String message, Throwable throwable)
    {
        super(message, throwable);
        this.myCause = throwable;
    }

    /**
     * Constructor.
     * 
     * @param throwable
     *            throwable
     */
    public DesktopServiceException(Throwable throwable)
    {
        // This constructor calls no super constructor with arguments, so the message stays null.
        // getCause still returns the throwable.
        this.myCause = throwable;
    }

    /**
     * Constructor.
     * 
     * @param message
     *            message
     */
    public DesktopServiceException(String message)
    {
        // myCause is never set here, so getCause returns null.
        super(message);
    }

    /**
     * Gets the cause of Desktop Service Exception.
     * 
     * @return the cause of Desktop Service Exception
     */
    @Override
    public Throwable getCause()
    {
        // Returns myCause, not the cause held by Throwable. A cause therefore survives
        // serialization only through writeCause and readCause.
        return this.myCause;
    }

    /**
     * Custom serialization.
     * 
     * @throws IOException
     *             IOException
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        // The default fields must be written before the cause. readObject reads them back in the
        // same order.
        out.defaultWriteObject();
        writeCause(out, this.myCause);
    }

    /**
     * Custom deserialization.
     * 
     * @throws IOException
     *             IOException
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        this.myCause = readCause(in);
    }

    /**
     * Write the cause.
     * 
     * @param out
     *            out
     * @param cause
     *            Throwable
     * @throws IOException
     *             IOException
     */
    private static void writeCause(ObjectOutputStream out, Throwable cause)
        throws IOException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The cause gets its own stream so readCause can read it back with a class check of its
        // own.
        ObjectOutput oos = new ObjectOutputStream(baos);
        oos.writeObject(cause);
        // Closing flushes the object stream. Without it, the byte array could miss buffered data.
        oos.close();
        out.writeObject(baos.toByteArray());
    }

    /**
     * Read the cause.
     * 
     * @return the Throwable, cause of Desktop Service Exception
     */
    private static Throwable readCause(ObjectInputStream in)
        throws IOException
    {
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream((byte[]) in.readObject());
            ObjectInput ois = new ObjectInputStream(bais) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc)
                    throws IOException, ClassNotFoundException
                {
                    // Every class in the cause's object graph passes through this check, including
                    // nested causes and stack trace elements. One class that fails isCauseClass
                    // stops the whole read.
                    Class<?> type = super.resolveClass(desc);
                    if (!isCauseClass(type)) {
                        throw new InvalidClassException(desc.getName(), "not permitted in exception cause");
                    }
                    return type;
                }
            };
            Throwable cause = (Throwable) ois.readObject();
            ois.close();
            return cause;

        }
        catch (IOException e) {
            LOGGER.log(Level.SEVERE, "IOException has occured.");
        }
        catch (ClassNotFoundException e) {
            LOGGER.log(Level.SEVERE, "ClassNotFoundException has occured.");
        }

        return null;
    }

    /**
     * Checks whether a class may occur in the serialized form of a cause.
     * 
     * @return true for throwables, primitives and core Java classes
     */
    private static boolean isCauseClass(Class<?> type)
    {
        Class<?> component = type;
        // Arrays are checked by their element type. For example, StackTraceElement[][] is checked
        // as StackTraceElement.
        while (component.isArray()) {
            component = component.getComponentType();
        }
        // Any Throwable subclass passes whatever its package, as does any class whose name starts
        // with "java.".
        return component.isPrimitive()
            || Throwable.class.isAssignableFrom(component)
            || component.getName().startsWith("java.");
    }

    /**
     * Transient, so default serialization skips it; writeObject and readObject carry the cause as
     * a separate byte array instead.
     */
    private transient Throwable myCause;

}
