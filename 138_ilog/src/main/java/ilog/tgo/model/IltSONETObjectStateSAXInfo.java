/*
 * Reads and writes SONET object states as SAX XML. output emits an optional primary "state"
 * element, then one "protection" element per protection, and then lets the superclass write the
 * remaining states. The nested handler gathers, while parsing, a primary state and four per-end
 * add/remove protection lists. Its getAttributeValue then applies them to a reused or new object
 * state inside one change bracket. Starting the final tag clears the gathered values, so they must
 * be read before the next value begins.
 */
package ilog.tgo.model;

import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.internal.IlpSAXSupport;
import ilog.cpl.util.IlpTypeConverter;
import ilog.tgo.model.internal.IltStateNames;
import ilog.tgo.model.internal.IltStatePath;
import ilog.util.internal.IlObj2IntHashMap;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * SAX support for reading and writing SONET object states.
 */
public class IltSONETObjectStateSAXInfo extends IltObjectStateSAXInfo {

    /**
     * A new handler is returned on each call, so the collected parse state of one read is not
     * shared with another.
     */
    public IlpSAXAttributeValueHandler getSAXHandler() {
        return new IltSAXSONETObjectStateHandler();
    }

    /**
     * Writes the state of the specified object state to the specified
     * content handler.
     */
    public void output(Object value, IlpTypeConverter typeConverter,
                       ContentHandler handler) throws SAXException {
        IltSONETObjectState sonetState = (IltSONETObjectState) value;

        IltState state = sonetState.getState();
        if (state != null) {
            IlpSAXSupport.OutputString("state",
                                       state.getName(),
                                       handler);
        }

        // Maps each protection to the end it is on: From, To, or null when it is on both ends.
        Map map = new HashMap();

        Enumeration protections =
            sonetState.getProtections(IltSONET.End.From);
        while (protections.hasMoreElements()) {
            IltState p = (IltState) protections.nextElement();
            map.put(p, IltSONET.End.From);
        }

        protections =
            sonetState.getProtections(IltSONET.End.To);
        while (protections.hasMoreElements()) {
            IltState p = (IltState) protections.nextElement();
            // A protection already seen on the From end is overwritten with null, so one found on
            // both ends is written once with no attributes.
            if (map.containsKey(p)) {
                map.put(p, null);
            } else {
                map.put(p, IltSONET.End.To);
            }
        }

        Iterator entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            IltSONET.Protection p = (IltSONET.Protection) entry.getKey();
            IltSONET.End end = (IltSONET.End) entry.getValue();

            if (end == null) {
                IlpSAXSupport.OutputString("protection",
                                           p.getName(),
                                           handler);

            } else {
                AttributesImpl atts = new AttributesImpl();
                // A one-ended protection is marked by setting the other end to "false". For a
                // To-only protection P this writes from="false". On reading, "to" is absent and
                // defaults to true, so P is removed from the From end and added to the To end.
                if (end == IltSONET.End.To) {
                    atts.addAttribute("", "from", "from", "CDATA", "false");
                } else {
                    atts.addAttribute("", "to", "to", "CDATA", "false");
                }
                handler.startElement("",
                                     "protection",
                                     "protection",
                                     atts);
                IlpSAXSupport.OutputContent(p.getName(),
                                            handler);
                handler.endElement("",
                                   "protection",
                                   "protection");
            }
        }
        // The superclass output runs last, after the SONET-specific elements.
        super.output(value, typeConverter, handler);
    }

    // Inner classes

    static class IltSAXSONETObjectStateHandler
        extends IltObjectStateSAXInfo.IltSAXObjectStateHandler {

        /**
         * Single-bit masks passed to setState and removeState; Tag2StateMap maps the two handled
         * tag names to them.
         */
        public static final int PROCESSING = 0x0001;
        public static final int PROCESSING_STATE = 0x0002;
        public static final int PROCESSING_PROTECTION = 0x0004;

        public static final IlObj2IntHashMap Tag2StateMap
            = new IlObj2IntHashMap(3);
        static {
            Tag2StateMap.put("state", PROCESSING_STATE);
            Tag2StateMap.put("protection", PROCESSING_PROTECTION);
        }

        /**
         * Collected while parsing and cleared when the final tag starts. A null sonetState means
         * no known primary state was read.
         */
        protected IltSONET.State sonetState;
        protected List fromProtectionsAdd = new ArrayList();
        protected List fromProtectionsRemove = new ArrayList();
        protected List toProtectionsAdd = new ArrayList();
        protected List toProtectionsRemove = new ArrayList();
        protected boolean from;
        protected boolean to;

        public IltStateSystem getStateSystem() {
            return IltSONET.StateSystem();
        }

        /**
         * A state that is not a SONET object state is dropped, so getAttributeValue then builds a
         * fresh one.
         */
        public void setObjectState(IltObjectState aState) {
            if (aState instanceof IltSONETObjectState) {
                currentState = (IltSONETObjectState) aState;
            } else {
                currentState = null;
            }
        }

        protected Object getAttributeValue() {
            if (currentState == null) {
                currentState = new IltSONETObjectState();
            }

            IltSONETObjectState objectState =
                (IltSONETObjectState) currentState;

            // All changes are bracketed by start/endChangingObjectState. The finally block closes
            // the bracket even if applying a state throws.
            objectState.startChangingObjectState();
            try {
                // When no known primary state was parsed, the primary state of a reused object is
                // kept unchanged.
                if (sonetState != null) {
                    objectState.set(sonetState);
                }
                applySecondaryStates(objectState);
            } finally {
                objectState.endChangingObjectState();
            }

            return objectState;
        }

        public void startElement(String namespaceURI, String localName,
                                 String qname, Attributes atts)
            throws SAXException {

            int mask = Tag2StateMap.get(localName);
            setState(mask);
            // Opening the enclosing element starts a new value, so everything left from a previous
            // value is discarded here.
            if (localName.equals(getFinalTag())) {
                sonetState = null;
                fromProtectionsAdd.clear();
                toProtectionsAdd.clear();
                fromProtectionsRemove.clear();
                toProtectionsRemove.clear();
            } else {
                // Both ends default to true, so a plain protection element adds the protection on
                // both ends. Only an explicit "false" (or any text Boolean.valueOf does not read
                // as true) turns that end into a removal.
                if (mask == PROCESSING_PROTECTION) {
                    String value = atts.getValue("from");
                    String value2 = atts.getValue("to");
                    to = true;
                    from = true;
                    if (value != null) {
                        from = Boolean.valueOf(value).booleanValue();
                    }
                    if (value2 != null) {
                        to = Boolean.valueOf(value2).booleanValue();
                    }
                }
            }
            super.startElement(namespaceURI, localName, qname, atts);
        }

        public void endElement(String namespaceURI, String localName,
                               String qname) throws SAXException {
            int mask = Tag2StateMap.get(localName);
            removeState(mask);
            if (mask == PROCESSING_STATE) {
                // The element text is resolved through the symbolic state at the end of the
                // primary state path. A null result is logged and later skipped by
                // getAttributeValue.
                sonetState = (IltSONET.State)
                    ((IltSymbolicState)
                     IltSONET.GetPrimaryStatePath().getLastPathComponent())
                    .getValue(getContent());
                if (sonetState == null) {
                    log(Level.WARNING, "Ignoring unknown SONET state "
                        + "{3} (line: {0}, col: {1})", new Object[]{getContent()});
                }
            } else if (mask == PROCESSING_PROTECTION) {
                IltState p;
                boolean bad = false;
                // The same name is looked up independently under the from-protections and
                // to-protections paths. Each path that exists updates only its own end's list, so
                // a name known under just one path still affects that end.
                IltStatePath path =
                    IltSONET.StateSystem()
                    .getPath(IltStateNames.SONET_FROM_PROTECTIONS
                    + "." + getContent());
                if (path == null) {
                    warnUnknownProtection();
                    bad = true;
                } else {
                    p = path.getLastPathComponent();
                    if (from) {
                        fromProtectionsAdd.add(p);
                    } else {
                        fromProtectionsRemove.add(p);
                    }
                }

                path =
                    IltSONET.StateSystem()
                    .getPath(IltStateNames.SONET_TO_PROTECTIONS
                    + "." + getContent());
                if (path == null) {
                    // The bad flag keeps a name unknown under both paths from being warned about
                    // twice.
                    if (!bad) {
                        warnUnknownProtection();
                    }
                } else {
                    p = path.getLastPathComponent();
                    if (to) {
                        toProtectionsAdd.add(p);
                    } else {
                        toProtectionsRemove.add(p);
                    }
                }
            }
            super.endElement(namespaceURI, localName, qname);
        }

        protected void warnUnknownProtection() {
            log(Level.WARNING, "Ignoring unknown SONET protection "
                               + "{3} (line: {0}, col: {1})", new Object[]{getContent()});
        }

        /**
         * Removals run after additions on each end, so a protection in both lists for one end ends
         * up removed. The misc, performance, SAN and alarm states are then applied from the
         * superclass's collected data.
         */
        protected void applySecondaryStates(IltSONETObjectState objectState) {
            IltSONET.Protection p = null;
            Iterator i = fromProtectionsAdd.iterator();
            while (i.hasNext()) {
                p = (IltSONET.Protection) i.next();
                objectState.addProtection(IltSONET.End.From, p);
            }

            i = fromProtectionsRemove.iterator();
            while (i.hasNext()) {
                p = (IltSONET.Protection) i.next();
                objectState.removeProtection(IltSONET.End.From, p);
            }

            i = toProtectionsAdd.iterator();
            while (i.hasNext()) {
                p = (IltSONET.Protection) i.next();
                objectState.addProtection(IltSONET.End.To, p);
            }

            i = toProtectionsRemove.iterator();
            while (i.hasNext()) {
                p = (IltSONET.Protection) i.next();
                objectState.removeProtection(IltSONET.End.To, p);
            }

            applyMiscStates(objectState);
            applyPerformanceStates(objectState);
            applySANStates(objectState);
            applyAlarmState(objectState);
        }

    }
}
