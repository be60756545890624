package ilog.tgo.model;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.storage.IlpSAXArrayHandler;
import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.IlpSAXSerializable;
import ilog.cpl.storage.internal.IlpSAXAttributeValueWriter;
import ilog.cpl.storage.internal.IlpSAXSupport;
import ilog.cpl.util.IlpTypeConverter;
import ilog.tgo.model.internal.IltSAXObjectStateEnabled;
import ilog.tgo.model.internal.IltStatePath;
import ilog.util.internal.IlObj2IntHashMap;
import ilog.views.util.IlvClassLoaderUtil;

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

/**
 * Utility class that implements the XML parsing and deserialization of {@link ilog.tgo.model.IltSNMPObjectState}
 * instances to and from XML streams.
 * <p>
 * Such XML streams use a DTD equivalent to:
 * <pre>
 * 	&lt;!ELEMENT tgo:state (#PCDATA|tgo:primarystate|tgo:secondarystate|SNMP)*&gt;
 *
 *    &lt;!ELEMENT tgo:interface (state?)&gt;
 *    &lt;!ATTLIST tgo:interface
 *      state CDATA #REQUIRED
 *      javaClass CDATA #IMPLIED
 *      isArray (true|1|false|0) #IMPLIED
 *      operation (remove) #IMPLIED 
 *    &gt;
 *    &lt;!ELEMENT tgo:ip (state?)&gt;
 *    &lt;!ATTLIST tgo:ip 
 *      state CDATA #REQUIRED
 *      javaClass CDATA #IMPLIED
 *      isArray (true|1|false|0) #IMPLIED
 *      operation (remove) #IMPLIED 
 *    &gt;    
 *    &lt;!ELEMENT tgo:icmp (state?)&gt;
 *    &lt;!ATTLIST tgo:icmp 
 *      state CDATA #REQUIRED
 *      javaClass CDATA #IMPLIED
 *      isArray (true|1|false|0) #IMPLIED
 *      operation (remove) #IMPLIED 
 *    &gt;
 *    &lt;!ELEMENT tgo:tcp (state?)&gt;
 *    &lt;!ATTLIST tgo:tcp 
 *      state CDATA #REQUIRED
 *      javaClass CDATA #IMPLIED
 *      isArray (true|1|false|0) #IMPLIED
 *      operation (remove) #IMPLIED 
 *    &gt;     
 *    &lt;!ELEMENT tgo:udp (state?)&gt;
 *    &lt;!ATTLIST tgo:udp 
 *      state CDATA #REQUIRED
 *      javaClass CDATA #IMPLIED 
 *      isArray (true|1|false|0) #IMPLIED
 *      operation (remove) #IMPLIED 
 *    &gt;
 *    &lt;!ELEMENT tgo:egp (state?)&gt;
 *    &lt;!ATTLIST tgo:egp 
 *      state CDATA #REQUIRED
 *      javaClass CDATA #IMPLIED
 *      isArray (true|1|false|0) #IMPLIED
 *      operation (remove) #IMPLIED 
 *    &gt;
 *       
 *    &lt;!ELEMENT tgo:secondarystate (#PCDATA&gt;
 *    &lt;!ATTLIST tgo:secondaryState
 *      state CDATA #REQUIRED
 *      javaClass CDATA #IMPLIED
 *      isArray (true|1|false|0) #IMPLIED
 *      operation (remove) #IMPLIED 
 *    &gt;    
 * 	&lt;!ELEMENT tgo:primarystate (#PCDATA&gt;
 * 	&lt;!ATTLIST tgo:primaryState 
 *    state CDATA #REQUIRED
 *  &gt;      
 *	&lt;!ELEMENT SNMP (system?,interface*,ip*,icmp*,tcp*,udp*,egp*,snmp*)&gt;
 *	&lt;!ELEMENT system (attribute*)&gt;
 *  &lt;!ELEMENT attribute (#PCDATA)&gt;
 *	&lt;!ATTLIST attribute
 *    name #REQUIRED
 *    javaClass CDATA #IMPLIED
 *    isArray (true|1|false|0) #IMPLIED
 *  &gt;
 * </pre>
 * The <code>system</code> element contains the contents of the SNMP System group for the response,
 * with each attribute being listed with its attribute valued.
 * <p>You can set the <code>operation</code> attribute to a <code>remove</code> value to specify that you want to remove
 * the state value.
 */
public class IltSNMPObjectStateSAXInfo extends IltObjectStateSAXInfo {

  public static final String INTERFACE_TAG = "interface";
  public static final String IP_TAG = "ip";  
  public static final String ICMP_TAG = "icmp";  
  public static final String TCP_TAG = "tcp";  
  public static final String UDP_TAG = "udp";  
  public static final String EGP_TAG = "egp";  
  public static final String SNMP_TAG = "snmp";  
  public static final String SYSTEM_TAG = "system";  
  public static final String ATTRIBUTE_TAG = "attribute";
  
  public final static Map Tag2PathMap = new HashMap(8);
  static {
    // The primary state tag maps to null so it is not treated as a secondary state path. HashMap
    // accepts the null value.
    Tag2PathMap.put("state", null);
    Tag2PathMap.put(INTERFACE_TAG, "SNMP.Interface.");
    Tag2PathMap.put(IP_TAG, "SNMP.IP.");
    Tag2PathMap.put(ICMP_TAG, "SNMP.ICMP.");
    Tag2PathMap.put(TCP_TAG, "SNMP.TCP.");
    Tag2PathMap.put(UDP_TAG, "SNMP.UDP.");
    Tag2PathMap.put(EGP_TAG, "SNMP.EGP.");
    Tag2PathMap.put(SNMP_TAG, "SNMP.SNMP.");
  }
  
  /**
   * The SAX handler that can read SNMP states.
   */
  static class IltSAXSNMPObjectStateHandler extends IltSAXObjectStateHandler
                                            implements ResultHandler {
    
    /**
     * Each tag gets its own bit so the flags can be set, tested and cleared independently.
     */
    public static final int PROCESSING           = 1 << 0;
    public static final int PROCESSING_STATE     = 1 << 1; 
    public static final int PROCESSING_INTERFACE = 1 << 2; 
    public static final int PROCESSING_IP        = 1 << 3; 
    public static final int PROCESSING_ICMP      = 1 << 4; 
    public static final int PROCESSING_TCP       = 1 << 5; 
    public static final int PROCESSING_UDP       = 1 << 6; 
    public static final int PROCESSING_EGP       = 1 << 7; 
    public static final int PROCESSING_SNMP      = 1 << 8; 
    public static final int PROCESSING_SYSTEM    = 1 << 9; 
    public static final int PROCESSING_ATTRIBUTE = 1 << 10; 
    
      
    public final static IlObj2IntHashMap Tag2StateMap = new IlObj2IntHashMap(8);
    static {
      Tag2StateMap.put("state", PROCESSING_STATE);
      Tag2StateMap.put(INTERFACE_TAG, PROCESSING_INTERFACE);
      Tag2StateMap.put(IP_TAG, PROCESSING_IP);
      Tag2StateMap.put(ICMP_TAG, PROCESSING_ICMP);
      Tag2StateMap.put(TCP_TAG, PROCESSING_TCP);
      Tag2StateMap.put(UDP_TAG, PROCESSING_UDP);
      Tag2StateMap.put(EGP_TAG, PROCESSING_EGP);
      Tag2StateMap.put(SNMP_TAG, PROCESSING_SNMP);
      Tag2StateMap.put(SYSTEM_TAG, PROCESSING_SYSTEM);
      Tag2StateMap.put(ATTRIBUTE_TAG, PROCESSING_ATTRIBUTE);
    }
    
    protected IltSNMP.State snmpState;
    /**
     * Pairs of state and value, always added together; see getAttributeValue.
     */
    protected List secStatesAdd = new ArrayList();    
    protected List secStatesRemove = new ArrayList();    
    protected String currentPath;
    protected Class stateClass;
    protected IlpSAXArrayHandler arrayHandler = new IlpSAXArrayHandler();
    protected Object arrayValue;
    protected Boolean isArray = Boolean.FALSE;
    protected boolean including = true;
    protected IltSNMP.SystemInfo systemInfo;
    protected IlpSAXAttributeValueHandler.ResultHandler resultHandlerForAttributes;
    protected IlpAttribute         currentAttribute; // attribute currently parsed
    protected IlpSAXAttributeValueHandler attributeHandler;
    
    public void setAttributeValue(Object value) { // notification from attribute value handler
      arrayValue = value;
    }
      
    public IltStateSystem getStateSystem() {
      return IltSNMP.StateSystem();
    }
    
    /**
     * A non-SNMP object state is dropped, and getAttributeValue then builds a new
     * IltSNMPObjectState.
     */
    public void setObjectState(IltObjectState os) {
      if (os instanceof IltSNMPObjectState) {
        currentState = (IltSNMPObjectState)os;
      } else {
        currentState = null;
      }
    }

    protected Object getAttributeValue() {
      if (currentState == null) {
        currentState = new IltSNMPObjectState();
      } // end of if ()    
      IltSNMPObjectState os = (IltSNMPObjectState) currentState;
      // Begin and end bracket the whole batch of changes, and the end call sits in finally so the
      // batch is closed even if a set or clear throws.
      os.startChangingObjectState();
      try {
        if (snmpState != null) {
          os.set(snmpState);
        } // end of if ()
        
        Object value = null;
        // secStatesAdd holds alternating entries (state, then its value), as endElement adds them,
        // so each loop pass reads two elements. Adding a state without its value would throw off
        // every later pair.
        Iterator iter = secStatesAdd.iterator();  
        while (iter.hasNext()) {
          IltState state = (IltState) iter.next();
          value = iter.next();
          try {
            // A rejected value is logged and skipped so the remaining states are still applied.
            currentState.set(state , value);
          } catch (IltInvalidStateValueException e) {
            log(Level.WARNING,
                "Ignoring invalid value {3} for SNMP state {4} (line: {0})",
                new Object[] {value, state.getName()});
          }
        } // end of for ()
        
        // Removals run after additions, so a state that is both set and removed in one element
        // ends up cleared.
        for (Iterator iter2 = secStatesRemove.iterator(); 
             iter2.hasNext();) {
          currentState.clear((IltState) iter2.next());
        } // end of for ()
        
        if (systemInfo != null) {
          os.setSystemInfo(systemInfo);
        }
        // These run last, after the SNMP-specific states and system info, and inside the same
        // change batch.
        applyMiscStates(currentState);
        applyPerformanceStates(currentState);
        applySANStates(currentState);
        applyTrapState(currentState);
      } finally {
        os.endChangingObjectState();
      } // end of try-catch
      return os;
    }
  
    public void startElement(String uri, String localName, String qName, 
                             Attributes attributes) throws SAXException {
      int stateBit = Tag2StateMap.get(localName);
      setState(stateBit);
      // An attribute element counts only inside system. Its parsing is handed to another handler
      // in processAttribute, so super.startElement must not also see it.
      if ((stateBit == PROCESSING_ATTRIBUTE)&&
          checkState(PROCESSING_SYSTEM)) {
        processAttribute(uri, localName, qName, attributes);
        return; // done here !!!!
      } // end of if ()
      // Reaching the final tag starts a new object state, so all per-element fields are reset.
      // Otherwise values from a previous parse would leak into this one.
      if (localName.equals(getFinalTag())) { 
        snmpState = null;
        secStatesAdd.clear();
        secStatesRemove.clear();
        currentPath = null;
        stateClass = null;
        isArray = Boolean.FALSE;
        arrayValue = null;
        systemInfo = null;
      } else if (stateBit == PROCESSING_SYSTEM) { // process system state
        // When an object state is already set, its existing system info is filled in place.
        // Otherwise a fresh one is created.
        systemInfo = currentState != null ? 
                       ((IltSNMPObjectState)currentState).getSystemInfo():
                       new IltSNMP.SystemInfo();
        // The anonymous handler reads systemInfo and currentAttribute from this handler when it is
        // called, not when it is created, so one instance serves every attribute.
        if (resultHandlerForAttributes == null) { // create it only once
          resultHandlerForAttributes = new ResultHandler() {
            public void setAttributeValue(Object value) {            
              systemInfo.setAttribute(currentAttribute, value);
            }            
          };
        }
      } else if ((currentPath = (String) Tag2PathMap.get(localName)) != null) { // => process secondary of primary state
        arrayValue = null;
        String state = attributes.getValue("state");
        if (state == null) {
          removeState(stateBit);
          ignoreUntil(localName, "as the state XML attribute is missing");
          return;
        } // end of if ()
        // For example, <tcp state="X"> gives the path "SNMP.TCP.X".
        currentPath = currentPath + state;        
        including = true;        
        String op = attributes.getValue("operation");
        // The operation value is matched case-insensitively. Any value other than remove keeps the
        // state included.
        if (op != null && op.toLowerCase().equals("remove")) {
          including = false;
        } // end of if ()
        if (including) {        
          String bval = attributes.getValue("isArray");
          isArray = Boolean.FALSE;
          if (bval != null) {
            isArray = (Boolean) getTypeConverter().createJavaInstance(Boolean.class, bval);
          } // end of if ()
          // Without javaClass, the value is parsed as a Float.
          stateClass = Float.class;
          String clname = attributes.getValue("javaClass");
          if (clname != null) {
            stateClass = (Class) getTypeConverter().createJavaInstance(Class.class, clname);
          } // end of if ()
          // A null class means the converter could not load clname. The element is skipped instead
          // of failing the parse.
          if (stateClass == null) { // could not load class 
            removeState(stateBit);
            ignoreUntil(localName, "as the Java class " + clname + " could not be loaded");
            return;
          } // end of if ()
          if (isArray.booleanValue()) {
            // The array handler takes over parsing of this element and delivers the result through
            // setAttributeValue into arrayValue.
            arrayHandler.readValue(this, this, stateClass, getTypeConverter());
          } // end of if ()
        } // end of if ()
      } // end of if ()
      super.startElement(uri, localName, qName, attributes);
    }
    
    public void endElement(String uri, String localName, String qName) 
      throws SAXException {
      int stateBit = Tag2StateMap.get(localName);
      // The bit is cleared before processing so the state flags reflect the enclosing element.
      removeState(stateBit); 
      IltStatePath path;
      IltState state;
      if (stateBit == PROCESSING_STATE) {
        // The text of the state element is resolved to a value of the primary symbolic state.
        snmpState = (IltSNMP.State) ((IltSymbolicState) IltSNMP.GetPrimaryStatePath().
                                        getLastPathComponent()).getValue(getContent());       
      } else if ((stateBit == PROCESSING_SYSTEM)||
                 (stateBit == PROCESSING_ATTRIBUTE)) {
        // do nothing
      } else if (currentPath == null) { // nothing to store in state
        // do nothing
      } else if ((path = getStateSystem().getPath(currentPath)) == null) {
        log(Level.WARNING,
            "Ignoring unknown SNMP secondary state {3} (line: {0}, col: {1})",
            new Object[] {currentPath});
      } else if ((state = path.getLastPathComponent()) != null) {
        // For arrays, the value comes from the array handler and is cleared so it is not reused.
        // For scalars, the element text is converted to stateClass.
        if (including) {
          secStatesAdd.add(state);
          if (isArray.booleanValue()) {
            secStatesAdd.add(arrayValue);
            arrayValue = null;
          } else { // scalar
            secStatesAdd.add(getTypeConverter().createJavaInstance(stateClass, getContent()));
          }
        } else {
          secStatesRemove.add(state);
        } // end of if ()
      } // end of if () 
      super.endElement(uri, localName, qName); 
    }
    
    protected void processAttribute(String uri, 
                                    String localName, 
                                    String qName, 
                                    Attributes attributes) throws SAXException {
      String name     = attributes.getValue("name");
      String javaName = attributes.getValue("javaClass");
      // An attribute is accepted only after a system element has set systemInfo.
      if (systemInfo == null) {
        removeState(PROCESSING_ATTRIBUTE);
        ignoreUntil(ATTRIBUTE_TAG, "as attribute " + name + " not found in \"system\" element in SNMP state");
        return;
      } // end of if ()
      currentAttribute = IltSNMP.GetIlpClass().getAttribute(name);
      if (currentAttribute == null) {
        removeState(PROCESSING_ATTRIBUTE);
        ignoreUntil(ATTRIBUTE_TAG, "as attribute " + name + " is not defined in SNMP system group");
        return;
      } // end of if ()
      
      IlpSAXAttributeValueHandler handler = null;
      Class clas = currentAttribute.getValueClass();
      // Handler choice, in order: the attribute's own SAX handler, then the converter's handler
      // for the class, then the shared fallback below.
      if (currentAttribute instanceof IlpSAXSerializable) {
        handler = ((IlpSAXSerializable) currentAttribute).getSAXHandler();
      } // end of if ()
      if (javaName != null) {
        try {
          // A javaClass that fails to load is ignored, and the attribute's declared value class is
          // kept.
          clas = IlvClassLoaderUtil.forName(getClass(), javaName);
        } catch (Exception ex) {}
      } // end of if ()
      if (handler == null) {
        IlpSAXSerializable ser = getTypeConverter().getAttributeValueHandler(clas);
        if (ser != null) {
          handler = ser.getSAXHandler();
        } // end of if ()
      } // end of if ()
      if (handler == null) {
        if (attributeHandler == null) {
          attributeHandler = new IlpSAXAttributeValueHandler() { // create it only once
            public void endElement(String uri, String localName, String qName) 
              throws SAXException {
              // When its element closes, the fallback hands parsing back to the parent handler and
              // detaches from it, so it can be reused for the next attribute.
              if (localName.equals(this.getFinalTag())) {
                Object value = null;
                if (!isNull()) {
                  value = getAttributeValue();
                } // end of if ()
                getResultHandler().setAttributeValue(value);
                this.getParent().getXMLReader().setContentHandler(this.getParent());
                this.setParent(null);
              } // end of if ()
            }
          };
        } // end of if ()
        handler = attributeHandler;
      } // end of if ()
      // check if a tgo:state must be passed into handler
      if (handler instanceof IltSAXObjectStateEnabled) {
        ((IltSAXObjectStateEnabled) handler).setObjectState(currentState);
      } // end of if ()
      // init this parser
      handler.readValue(this, ATTRIBUTE_TAG, resultHandlerForAttributes, clas, getTypeConverter());
      // The attribute's own start tag is forwarded so the delegate sees the element it was set up
      // to read.
      handler.startElement(uri, localName, qName, attributes);
    }
  }
  
  /**
   * No-arg default constructor.
   */
  public IltSNMPObjectStateSAXInfo() {
    super();
  }

  /*
   * (non-Javadoc)
   * @see ilog.tgo.model.IltObjectStateSAXInfo#getSAXHandler()
   */
  public IlpSAXAttributeValueHandler getSAXHandler() {
    return new IltSAXSNMPObjectStateHandler();
  }
  
  public void output( Object value, 
                      IlpTypeConverter converter, 
                      ContentHandler handler) throws SAXException {
    IltSNMPObjectState state = (IltSNMPObjectState) value;
    IltSymbolicState pstate = state.getState();        
    if (pstate != null){
      IlpSAXSupport.OutputString("state", pstate.getName(), handler);
    } // end of if ()  
    Enumeration istates = state.getStateSystem().states();
    IltState snmpState;
    while (istates.hasMoreElements()) {
      snmpState = (IltState) istates.nextElement();
      // States with no value are not written.
      if (state.get(snmpState) == null) {
        continue;
      }
      // The prefixes are tried in order and the first match wins. A state under none of these
      // prefixes is not written by this loop.
      if (outputIfPrefixed(INTERFACE_TAG, snmpState, state, handler, converter)) {
        continue;
      } else if (outputIfPrefixed(IP_TAG, snmpState, state, handler, converter)) {
        continue;
      } else if (outputIfPrefixed(ICMP_TAG, snmpState, state, handler, converter)) {
        continue;
      } else if (outputIfPrefixed(TCP_TAG, snmpState, state, handler, converter)) {
        continue;
      } else if (outputIfPrefixed(UDP_TAG, snmpState, state, handler, converter)) {
        continue;
      } else if (outputIfPrefixed(EGP_TAG, snmpState, state, handler, converter)) {
        continue;
      } else if (outputIfPrefixed(SNMP_TAG, snmpState, state, handler, converter)) {
        continue;
      }
    }  
    if (state.getSystemInfo() != null) {
      IlpAttributeGroup systemClass = IltSNMP.GetIlpClass();
      handler.startElement("", 
                                SYSTEM_TAG, 
                                SYSTEM_TAG, 
                                IlpSAXSerializable.EMPTY_ATTRS);
      // Write out all the atribute values:
      IlpSAXAttributeValueWriter writer = new IlpSAXAttributeValueWriter(converter);
      // Every attribute of the system group is passed to the writer, not only those that hold a
      // value.
      for(IlpAttribute systemAttr : systemClass.getAttributes()) {
        writer.outputAttributeValue(systemAttr, 
                                    state.getSystemInfo().getAttribute(systemAttr), 
                                    handler);
      }     
      handler.endElement("", 
                              SYSTEM_TAG, 
                              SYSTEM_TAG);
    } // end of if ()
    // forward to superclass to serialize state children
    super.output(value, converter, handler);
  }
  
  /**
   * Writes the given state under the given tag if its name starts with the
   * path prefix mapped to that tag.
   */
  private boolean outputIfPrefixed(String prefix, 
                    IltState state, 
                    IltObjectState os,
                    ContentHandler handler,
                    IlpTypeConverter converter) throws SAXException {
    String sprefix = (String) Tag2PathMap.get(prefix);
    if ((sprefix != null) &&
        (state.getName().startsWith(sprefix))) {
      // The prefix length (8 for "SNMP.IP.") is passed with the tag. This matches parsing, which
      // prepends the same prefix to the state XML attribute.
      writeStateElement(prefix, sprefix.length(), state, os, handler, converter);
      return true;
    }
    return false;      
  }
}
