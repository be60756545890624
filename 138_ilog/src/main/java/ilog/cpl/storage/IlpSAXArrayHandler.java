/*
 * Reads the value child elements of one array element into a Java array and passes the array to a
 * result handler. readValue must be called first because it installs this handler on the reader.
 * After that, startElement notes each value's null flag and class, and endElement converts and
 * collects its text. The first end tag seen outside a value closes the array: it returns control
 * to the parent and forwards that tag to it.
 */
package ilog.cpl.storage;

import ilog.cpl.util.IlpTypeConverter;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class IlpSAXArrayHandler extends IlpAbstractChainedSAXHandler {
    private Class componentType;

    private IlpSAXAttributeValueHandler.ResultHandler resultHandler;

    private List values  = new ArrayList();

    private boolean inValue;

    private boolean nullValue;

    private Class valueClass;
    
    private IlpTypeConverter typeConverter;

    public void readValue(IlpAbstractSAXHandler parent, IlpSAXAttributeValueHandler.ResultHandler h, Class componentType, IlpTypeConverter typeConverter) {
        setParent(parent);
        resultHandler = h;
        this.componentType = componentType;
        values.clear();
        inValue = false;
        this.typeConverter = typeConverter;
        getXMLReader().setContentHandler(this);
    }
    
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        clearContent();
        if(localName.equals("value")) {
            inValue = true;
            String nullValueString = attributes.getValue("null");
            if(nullValueString != null) {
                nullValue = Boolean.valueOf(nullValueString).booleanValue();
            } else {
                nullValue = false;
            }
            String className = attributes.getValue("javaClass");
            valueClass = componentType;
            if(className != null) {
                // A javaClass attribute overrides the component type for this one value, for
                // example a subclass instance.
                valueClass = (Class)typeConverter.createJavaInstance(Class.class, className);
            }
        } 
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {
        // Outside a value, any end tag is taken as the closing tag of the array element.
        if(!inValue) {
            Object value = buildArray();
            resultHandler.setAttributeValue(value);
            getXMLReader().setContentHandler(getParent());
            getParent().endElement(uri, localName, qName);
            setParent(null);
            resultHandler = null;
        } else
        if(localName.equals("value")) {
            if(!nullValue) {
                Object value = typeConverter.createJavaInstance(valueClass, getContent());
                // A null result from the converter is treated as a failed conversion and stops the
                // parse.
                if(value == null) {
                    throw new SAXException("Cannot convert "+getContent()+" to an "+valueClass);
                }
                values.add(value);
            } else {
                values.add(null);
            }
            inValue = false;
        }
    }

    private Object buildArray() {
        // Three value elements where the second has null="true" give an array of length 3 with
        // null at index 1.
        Object array = Array.newInstance(componentType, values.size());
        for(int i=0; i<values.size(); i++) {
            Array.set(array, i, values.get(i));
        }
        return array;
    }
}
