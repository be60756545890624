package com.jalrorio.oss.nasda.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.ejb.EJBException;

/**
 * System exception. It records the host on which it was created and
 * serializes its cause separately, so that a cause which cannot be
 * deserialized is dropped instead of failing the whole exception.
 */
public class SystemException extends EJBException
    {
        public SystemException(final String msg)
        {
            this(msg, null);
        }


        public SystemException(final Throwable cause)
        {
            this(null, cause);
        }


        /**
         * The cause is kept in its own field instead of being passed to the superclass, so this
         * class alone decides how it is serialized. The host is looked up once, when the exception
         * is created.
         */
        public SystemException(final String msg, final Throwable cause)
        {
            super(msg);
            this.myCause = cause;
            this.myHost = getLocalHost();
        }


        /**
         * Gets the message text of this exception, followed by the name of the
         * host on which it was created, if known.
         * 
         * @return text description of the error
         */
        @Override
        public String getMessage()
        {
            final String msg = super.getMessage();
            // A null message still gets the host. new SystemException(cause) gives null, Host:
            // followed by the host name, because string concatenation writes null as null.
            return this.myHost != null ? msg + ", Host: " + this.myHost.getHostName() : msg;
        }


        public Throwable getCause()
        {
            return this.myCause;
        }


        public final InetAddress getHost()
        {
            return this.myHost;
        }


        /**
         * Returns a boolean value indicating if this instance was created in
         * the local VM rather than obtained by deserialization.
         * 
         * @return true if this instance was created in the local VM
         */
        public final boolean isLocal()
        {
            // Field initializers do not run on deserialization, so this transient field reads
            // false in a copy received from another VM.
            return this.myIsLocal;
        }


        private static InetAddress getLocalHost()
        {
            try
            {
                return InetAddress.getLocalHost();
            }
            catch(final UnknownHostException e)
            {
                // Without a resolvable local host, getMessage leaves out the host part.
                return null;
            }
        }


        private void writeObject(final ObjectOutputStream out) throws IOException
        {
            // The cause is written after the default fields, the same order in which readObject
            // reads them.
            out.defaultWriteObject();
            writeCause(out, this.myCause);
        }


        private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException
        {
            in.defaultReadObject();
            this.myCause = readCause(in);
        }


        private static void writeCause(final ObjectOutputStream out, final Throwable cause) throws IOException
        {
            // The cause goes through its own nested stream and travels as a byte array. The reader
            // can then fail on the cause's classes without losing the rest of this exception.
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            final ObjectOutput oos = new ObjectOutputStream(baos);
            oos.writeObject(cause);
            oos.close();
            out.writeObject(baos.toByteArray());
        }


        private static Throwable readCause(final ObjectInputStream in)
        {
            try
            {
                final ByteArrayInputStream bais = new ByteArrayInputStream((byte[])in.readObject());
                final ObjectInputStream ois = new ObjectInputStream(bais);
                // The nested stream takes over the outer stream's filter, if any, so the cause is
                // read under the same filter.
                final ObjectInputFilter filter = in.getObjectInputFilter();
                if(filter != null)
                    ois.setObjectInputFilter(filter);
                final Throwable cause = (Throwable)ois.readObject();
                ois.close();
                return cause;
            }
            catch(final IOException e)
            {}
            catch(final ClassNotFoundException e)
            {}
            // A cause that cannot be read or whose class is unknown leaves the cause null instead
            // of failing deserialization.
            return null;
        }

        /**
         * Not transient, so the creating host travels with a serialized copy and getMessage there
         * still names it.
         */
        private final InetAddress myHost;
        private transient boolean myIsLocal = true;
        private transient Throwable myCause;

        // ==================================================
        // Constants Private to Class
        // ==================================================

        private static final long serialVersionUID = 1L;
    }
