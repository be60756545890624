/*
 * Generic JAXB unmarshalling helper. Each readXML call builds a new JAXBContext for the given
 * class, creates an Unmarshaller from it, and casts the result to T.
 */
package com.nokia.oss.desfil.fledit.menu.data;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class JAXBXMLReader<T> {
	
	@SuppressWarnings("unchecked")
	public T readXML(InputStream xmlInputStream,Class<T> xmlObjectClass) throws JAXBException{
		return (T)getUnmarshaller(xmlObjectClass).unmarshal(xmlInputStream);
	}

	private Unmarshaller getUnmarshaller(Class<T> xmlObject) throws JAXBException {
		return getJAXBContext(xmlObject).createUnmarshaller();
	}

	private JAXBContext getJAXBContext(Class<T> xmlObject) throws JAXBException {
		return JAXBContext.newInstance(xmlObject);
	}
	
}
