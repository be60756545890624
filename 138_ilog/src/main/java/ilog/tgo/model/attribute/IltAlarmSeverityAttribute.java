package ilog.tgo.model.attribute;

import ilog.cpl.model.IlpDefaultAttribute;
import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.IlpSAXSerializable;
import ilog.cpl.storage.internal.IlpSAXSupport;
import ilog.cpl.util.IlpTypeConverter;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltAlarmSeverity;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * Writes a severity as text prefixed "Raw." for IltAlarm.Severity or "Impact." for
 * IltAlarm.ImpactSeverity.
 */
public class IltAlarmSeverityAttribute extends IlpDefaultAttribute implements IlpSAXSerializable {

    /**
     * @param name
     *            the attribute name
     * @param valueClass
     *            of the attribute value
     */
    public IltAlarmSeverityAttribute(final String name, final Class valueClass) {
        super(name, valueClass);
    }

    /**
     * @param name
     *            the attribute name
     * @param valueClass
     *            of the attribute value
     * @param primitive
     *            true if the attribute is a primitive one.
     */
    public IltAlarmSeverityAttribute(final String name, final Class valueClass,
            final boolean primitive) {
        super(name, valueClass, primitive);
    }

    /**
     * @param name
     *            the attribute name
     * @param valueClass
     *            of the attribute value
     * @param defaultValue
     *            the default value for that attribute
     */
    public IltAlarmSeverityAttribute(final String name, final Class valueClass,
            final Object defaultValue) {
        super(name, valueClass, defaultValue);
    }

    /**
     * @param name
     *            the attribute name
     * @param valueClass
     *            of the attribute value
     * @param defaultValue
     *            the default value for that attribute
     * @param primitive
     *            true if the attribute is a primitive one.
     */
    public IltAlarmSeverityAttribute(final String name, final Class valueClass,
            final Object defaultValue, final boolean primitive) {
        super(name, valueClass, defaultValue, primitive);
    }

    public IlpSAXAttributeValueHandler getSAXHandler() {
        return new IlpSAXAlarmSeverityHandler();
    }

    public void output(final Object obj, final IlpTypeConverter tc,
            final ContentHandler h) throws SAXException {
        // Values of any other type produce no content.
        if (obj instanceof IltAlarm.Severity) {
            IltAlarm.Severity s = (IltAlarm.Severity) obj;
            IlpSAXSupport.OutputContent("Raw."+s.getName(), h);
        }
        else if (obj instanceof IltAlarm.ImpactSeverity) {
            IltAlarm.ImpactSeverity s = (IltAlarm.ImpactSeverity) obj;
            IlpSAXSupport.OutputContent("Impact."+s.getName(), h);
        }
        
    }

    public static class IlpSAXAlarmSeverityHandler extends IlpSAXAttributeValueHandler {

        public IlpSAXAlarmSeverityHandler() {
        }

        @Override
        public void startElement(final String uri, final String localName,
                final String name, final Attributes attributes)
                throws SAXException {
            // Clearing at the value's own start tag keeps a severity from an earlier value from
            // being returned for this one.
            if (localName.equals(getFinalTag())) {
                this.severity = null;
            }
            super.startElement(uri, localName, name, attributes);
        }

        @Override
        public void endElement(final String uri, final String localName,
                final String name) throws SAXException {
            // The prefix selects the severity class and the rest is the name: "Impact.X" gives
            // IltAlarm.ImpactSeverity named "X". Text without a prefix is read as a raw
            // IltAlarm.Severity name.
            final String content = getContent();
            Class clazz = null;
            String sever = null;
            if(content.startsWith("Impact.")) {
                clazz = IltAlarm.ImpactSeverity.class;
                sever = content.substring(content.indexOf('.')+ 1);
            }
            else if(content.startsWith("Raw.")) {
                clazz = IltAlarm.Severity.class;
                sever = content.substring(content.indexOf('.') + 1);
            }
            else {
                clazz = IltAlarm.Severity.class;
                sever = content;
            }
            if(clazz != null) {
                final IlpTypeConverter tc = this.getTypeConverter();
                // The type converter builds the severity instance from the class and name.
                this.severity = (IltAlarmSeverity) tc.createJavaInstance(clazz, sever);
            }
            super.endElement(uri, localName, name);
        }

        @Override
        protected Object getAttributeValue() {
            return this.severity;
        }

        private IltAlarmSeverity severity;
    }
}
