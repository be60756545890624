/*
 * Serializes a trap object state to SAX events and rebuilds it from them. On output,
 * writeTrapState emits a traps element that holds ack and new elements for each trap type with
 * nonzero counts; each element names its type in an attribute and carries the count as text. On
 * input, the outer handler takes over when a traps element starts and hands the XML reader to an
 * inner trap handler seeded with the current object's trap state. That handler applies each ack or
 * new count as a set, add or remove, then gives the reader back at the closing traps tag.
 * getAttributeValue finally installs the resulting trap state into the object state.
 */
package ilog.tgo.model;

import ilog.cpl.storage.IlpAbstractChainedSAXHandler;
import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.IlpSAXSerializable;
import ilog.cpl.storage.internal.IlpSAXSupport;
import ilog.cpl.util.IlpTypeConverter;
import ilog.tgo.model.internal.IltSAXObjectStateEnabled;

import java.util.Enumeration;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class IltTrapObjectStateSAXInfo implements IlpSAXSerializable {

    public static final String TRAPS_TAG = "traps";

    public IlpSAXAttributeValueHandler getSAXHandler() {
        return new IltSAXTrapObjectStateHandler();
    }

    public void output(Object obj, IlpTypeConverter tc, ContentHandler handler)
            throws SAXException {
        IltTrapObjectState ts = (IltTrapObjectState) obj;
        writeTrapState((IltTrap.State) ts.getTrapState(), tc, handler);
    }

    /**
     * Output the trap state content to a content handler.
     * 
     * @throws SAXException
     */
    static void writeTrapState(IltTrap.State state,
            IlpTypeConverter typeConverter, ContentHandler handler)
            throws SAXException {
        // A null state writes nothing at all, not even an empty traps element.
        if (state != null) {
            handler.startElement("", TRAPS_TAG, TRAPS_TAG, EMPTY_ATTRS);

            // output Trap state
            Enumeration en = IltTrap.Type.metainfo.elements();
            while (en.hasMoreElements()) {
                IltTrap.Type type = (IltTrap.Type) en.nextElement();
                // One attribute set per type is shared by that type's ack and new elements, so
                // both carry the same type name.
                AttributesImpl attrs = new AttributesImpl();
                attrs.addAttribute("", "type", "type", "CDATA", type.getName());

                int ack = state.getAcknowledgedAlarmCount(type);
                // Zero counts are omitted, so a state whose counts are all zero produces an empty
                // traps element.
                if (ack != 0) {
                    handler.startElement("", "ack", "ack", attrs);
                    IlpSAXSupport.OutputContent(String.valueOf(ack), handler);
                    handler.endElement("", "ack", "ack");
                }

                int ackable = state.getNewAlarmCount(type);
                if (ackable != 0) {
                    handler.startElement("", "new", "new", attrs);
                    IlpSAXSupport.OutputContent(String.valueOf(ackable),
                            handler);
                    handler.endElement("", "new", "new");
                }

            }

            handler.endElement("", TRAPS_TAG, TRAPS_TAG);
        }
    }

    /**
     * Inner handler that receives the events inside one traps element. The outer handler points
     * the XML reader at it, and it points the reader back to its parent at the closing tag;
     * trapState persists between uses until reset is called.
     */
    static class IltSAXTrapHandler extends IlpAbstractChainedSAXHandler {

        public IltSAXTrapHandler(IlpSAXAttributeValueHandler parent) {
            setParent(parent);
        }

        /**
         * Clears the state and reverts the operation to set (1), so parsed counts or an operation
         * do not carry over into the next attribute; the outer handler calls this when its final
         * tag starts.
         */
        public void reset() {
            trapState = null;
            operationType = 1;
        }

        public IltTrap.State getTrapState() {
            return trapState;
        }

        public void setTrapState(IltTrap.State state) {
            trapState = state;
        }

        @Override
        public void startElement(String uri, String localName, String name,
                Attributes attributes) throws SAXException {
            // Each element starts with empty content so that getContent in endElement sees only
            // this element's text.
            clearContent();
            // Reuses the trap state seeded by the outer handler, so counts are applied onto the
            // existing object's state; a new one is created only when none was seeded.
            if (localName.equals(TRAPS_TAG)) {
                if (trapState == null) {
                    trapState = new IltTrap.State();
                }
                trapType = null;
            } else {
                // Every child of traps (ack or new) must name its trap type, and the type
                // converter maps the name to an IltTrap.Type; a missing or unknown name aborts
                // parsing.
                String typeName = attributes.getValue("type");
                if (typeName == null) {
                    throw new SAXException("Missing type attribute in "
                            + localName);
                }
                IlpTypeConverter converter = ((IlpSAXAttributeValueHandler) getParent())
                        .getTypeConverter();
                trapType = (IltTrap.Type) converter.createJavaInstance(
                        IltTrap.Type.class, typeName);
                if (trapType == null) {
                    throw new SAXException("Invalid trap type " + typeName
                            + " in " + localName);
                }
                // read operation type
                String operation = attributes.getValue("operation");
                // The operation is case-insensitive, and an unrecognized value means set. When the
                // attribute is absent, the previous element's operation stays in force: after
                // operation="add" on one element, a following element without the attribute is
                // also added.
                if (operation != null) {
                    operation = operation.toLowerCase();
                    if (operation.equals("remove")) {
                        operationType = 4;
                    } else if (operation.equals("add")) {
                        operationType = 2;
                    } else {
                        // set
                        operationType = 1;
                    }
                }
               
            }
        }

        @Override
        public void endElement(String uri, String localName, String name)
                throws SAXException {
            if (localName.equals(TRAPS_TAG)) {
                // The closing traps tag hands event handling back to the outer handler.
                getXMLReader().setContentHandler(getParent());
            } else if (localName.equals("new")) {
                // Integer.parseInt throws NumberFormatException on empty or non-numeric content.
                int newCount = Integer.parseInt(getContent());
                // A positive count is summed with the current one for add, subtracted and clamped
                // at zero for remove (current 3, remove 5 gives 0), or replaces it for set. A zero
                // or negative count only matters for set, where it clears the count; add and
                // remove ignore it.
                if (newCount > 0) {
                    if (operationType == 2) {
                        int oldCount = trapState.getNewAlarmCount(trapType);
                        trapState.setNewAlarmCount(trapType, oldCount
                                + newCount);
                    } else if (operationType == 4) {
                        int oldCount = trapState.getNewAlarmCount(trapType);
                        if (oldCount - newCount > 0) {
                            trapState.setNewAlarmCount(trapType, oldCount
                                    - newCount);
                        } else {
                            trapState.setNewAlarmCount(trapType, 0);
                        }
                    } else {
                        trapState.setNewAlarmCount(trapType, newCount);
                    }
                } else if (operationType == 1) {
                    trapState.setNewAlarmCount(trapType, 0);
                }
            } else if (localName.equals("ack")) {
                // Acknowledged counts follow the same add, remove and set rules as new counts.
                int ackCount = Integer.parseInt(getContent());
                if (ackCount > 0) {
                    if (operationType == 2) {
                        int oldCount = trapState
                                .getAcknowledgedAlarmCount(trapType);
                        trapState.setAcknowledgedAlarmCount(trapType, oldCount
                                + ackCount);
                    } else if (operationType == 4) {
                        int oldCount = trapState
                                .getAcknowledgedAlarmCount(trapType);
                        if (oldCount - ackCount > 0) {
                            trapState.setAcknowledgedAlarmCount(trapType,
                                    oldCount - ackCount);
                        } else {
                            trapState.setAcknowledgedAlarmCount(trapType, 0);
                        }
                    } else {
                        trapState.setAcknowledgedAlarmCount(trapType, ackCount);
                    }
                } else if (operationType == 1) {
                    trapState.setAcknowledgedAlarmCount(trapType, 0);
                }
            }
        }

        protected IltTrap.State trapState;

        protected IltTrap.Type trapType;

        // 1 = set, 2 = add, 4 = remove
        protected int operationType;
    }

    /**
     * Outer attribute-value handler. The object state given through setObjectState is reused as
     * the target, so parsed trap counts are merged into it.
     */
    static class IltSAXTrapObjectStateHandler extends
            IlpSAXAttributeValueHandler implements IltSAXObjectStateEnabled {

        /**
         * Only a trap object state can be reused; anything else is dropped, and getAttributeValue
         * then builds a new IltTrapObjectState.
         */
        public void setObjectState(IltObjectState state) {
            if (state instanceof IltTrapObjectState) {
                currentState = (IltTrapObjectState) state;
            } else {
                // In case of wrong class type we rebuild the state
                currentState = null;
            }
        }

        public void startElement(String uri, String localName, String name,
                Attributes attributes) throws SAXException {
            // When the attribute's final tag starts, the inner handler is reset so state from an
            // earlier parse does not leak into this one.
            if (localName.equals(getFinalTag())) {
                if (trapHandler != null) {
                    trapHandler.reset();
                }
            }
            if (localName.equals(TRAPS_TAG)) {
                if (trapHandler == null) {
                    trapHandler = new IltSAXTrapHandler(this);
                }
                // Seeds the inner handler with the current object's trap state, or with null so
                // that it creates one. The start event is then forwarded by hand, because
                // switching the reader's handler only affects later events.
                trapHandler
                        .setTrapState(currentState != null ? (IltTrap.State) currentState
                                .getTrapState()
                                : null);
                getXMLReader().setContentHandler(trapHandler);
                trapHandler.startElement(uri, localName, name, attributes);
            }
        }

        /**
         * Installs the parsed trap state only when it is a different object from the one already
         * held; if the inner handler changed the seeded state in place, nothing needs setting.
         */
        protected void applyTrapState(IltObjectState objectState) {
            if (trapHandler != null) {
                // check if we need to change the trap state
                IltState ts = objectState.getTrapState();
                IltTrap.State newTs = trapHandler.getTrapState();
                if (ts != newTs) {
                    objectState.set(newTs);
                }
            }
        }

        @Override
        protected Object getAttributeValue() {
            // Without a reusable state a new one is created. If no traps element has been seen
            // yet, trapHandler is null and the state is returned unchanged.
            if (currentState == null) {
                currentState = new IltTrapObjectState();
            }
            applyTrapState(currentState);
            return currentState;
        }

        protected IltSAXTrapHandler trapHandler;

        protected IltTrapObjectState currentState;
    }

}
