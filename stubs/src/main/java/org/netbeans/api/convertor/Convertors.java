// Stand-in for NetBeans' org.netbeans.api.convertor.Convertors (convertor module, served by no registry): objects read from XML.
package org.netbeans.api.convertor;

import java.beans.XMLDecoder;
import java.io.IOException;
import java.io.InputStream;

import org.openide.util.Lookup;

/**
 * Reads the object that an XML stream describes, written in the java.beans XMLEncoder form;
 * classes are loaded through the system class loader of the platform.
 */
public final class Convertors {

    private Convertors() {
    }

    public static Object read(InputStream input) throws IOException {
        ClassLoader loader = Lookup.getDefault().lookup(ClassLoader.class);
        final IOException[] failure = new IOException[1];
        XMLDecoder decoder = new XMLDecoder(input, null, e -> failure[0] = new IOException(e),
                loader != null ? loader : Convertors.class.getClassLoader());
        try {
            Object result = decoder.readObject();
            if (failure[0] != null) {
                throw failure[0];
            }
            return result;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IOException("No object in the XML stream", e);
        } finally {
            decoder.close();
        }
    }
}
