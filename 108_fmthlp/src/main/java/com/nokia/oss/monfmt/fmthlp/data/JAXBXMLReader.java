/*
 * Unmarshals an XML stream into an object of the given root class, building a new JAXBContext and
 * Unmarshaller on every call.
 */
package com.nokia.oss.monfmt.fmthlp.data;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class JAXBXMLReader<T>
{

    public T readXML(InputStream xmlInputStream, Class<T> xmlObjectClass) throws JAXBException
    {
        // The cast is unchecked, so a root element of another type surfaces as a
        // ClassCastException at the caller.
        return (T) getUnmarshaller(xmlObjectClass).unmarshal(xmlInputStream);
    }

    private Unmarshaller getUnmarshaller(Class<T> xmlObject) throws JAXBException
    {
        return getJAXBContext(xmlObject).createUnmarshaller();
    }

    private JAXBContext getJAXBContext(Class<T> xmlObject) throws JAXBException
    {
        return JAXBContext.newInstance(xmlObject);
    }
}
