/*
 * Writes an object state as SAX events and reads it back. On output, the alarm and trap states go
 * first through their own SAX info classes. Each secondary state from the state enumeration then
 * becomes a performance, SAN or misc element, with a known name prefix cut off. On input, an
 * abstract object-state handler passes each such tag to a sub-handler, created when first needed,
 * by switching the XMLReader's content handler. The sub-handler collects states to add or remove
 * and gives control back at the end tag; the apply methods later copy the collected results into
 * an IltObjectState.
 */
package ilog.tgo.model;

import ilog.cpl.storage.IlpAbstractSAXHandler;
import ilog.cpl.storage.IlpSAXArrayHandler;
import ilog.cpl.storage.IlpSAXArrayWriter;
import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.IlpSAXSerializable;
import ilog.cpl.storage.internal.IlpSAXSupport;
import ilog.cpl.util.IlpTypeConverter;
import ilog.tgo.model.internal.IltSAXObjectStateEnabled;
import ilog.tgo.model.internal.IltStateNames;
import ilog.tgo.model.internal.IltStatePath;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.AttributesImpl;

/**
 * This class provides the glue between the object state and the SAX2 parser
 * system. It implements <code>IlpSAXSerializable</code> as an object state is
 * serialized to / loaded from an XML file.
 */
public abstract class IltObjectStateSAXInfo
implements IlpSAXSerializable
{
   /**
    * Element names shared by the writing code and the reading handlers, so both sides stay in step
    * only while these constants are used on each side.
    */
   public static final String MISC_TAG = "misc";
   public static final String PERFORMANCE_TAG = "performance";
   public static final String SAN_TAG = "SAN";
   public static final String ALARMS_TAG = "alarms";
   public static final String TRAPS_TAG = "traps";

   /**
    * Left to subclasses; the output method below is the writing side that all of them share.
    */
   public abstract IlpSAXAttributeValueHandler getSAXHandler();

   /**
    * valueToOutput must be an IltObjectState, or the cast throws ClassCastException. Alarm and
    * trap states are written before any secondary state, so their elements come first in the
    * output.
    */
   public void output(Object valueToOutput,
                      IlpTypeConverter converter,
                      ContentHandler handler)
      throws SAXException
   {
      // Writes the object state to the content handler.
      IltObjectState os = (IltObjectState) valueToOutput;
      
      IltAlarmObjectStateSAXInfo.outputAlarmState((IltAlarm.State)os.getAlarmState(), converter, handler);
      IltTrapObjectStateSAXInfo.writeTrapState((IltTrap.State)os.getTrapState(), converter, handler);
    
      // Shared across loop iterations, so each branch sets it again (to the prefix length or to 0)
      // and never reuses the previous element's value.
      int prefixLength = 0;
      // Elements that are none of the three SecState kinds fall through every branch and are
      // written nowhere.
      for (Enumeration enumeration = os.states();
           enumeration.hasMoreElements();
           ) {
         Object element = enumeration.nextElement();
         if (element instanceof IltPerformance.SecState) {
            IltPerformance.SecState s = (IltPerformance.SecState)element;
            // If the name contains the performance prefix, that many characters are cut from the
            // front. For example, a name of prefix + "load" is written as state="load", while a
            // name without the prefix is written whole.
            if (s.getName().indexOf(IltStateNames.PERFORMANCE_SECSTATE_PREFIX) != -1) {
               prefixLength = IltStateNames.PERFORMANCE_SECSTATE_PREFIX.length();
            }
            else {
               prefixLength = 0;
            }
            writeStateElement(PERFORMANCE_TAG, prefixLength, s, os, handler, converter);
         }
         else if (element instanceof IltSAN.SecState) {
            IltSAN.SecState s = (IltSAN.SecState)element;
            if (s.getName().indexOf(IltStateNames.SAN_SECSTATE_PREFIX) != -1) {
               prefixLength = IltStateNames.SAN_SECSTATE_PREFIX.length();
            }
            else {
               prefixLength = 0;
            }
            writeStateElement(SAN_TAG, prefixLength, s, os, handler, converter);
         }      
         else if (element instanceof IltMisc.SecState) {
            IltMisc.SecState s = (IltMisc.SecState)element;
            if (s.getName().indexOf(IltStateNames.MISC_SECSTATE_PREFIX) != -1) {
               prefixLength = IltStateNames.MISC_SECSTATE_PREFIX.length();
            }
            else {
               prefixLength = 0;
            }
            // A misc state is written only as its name in the element text, with no value and no
            // javaClass, so reading it back can only set or clear it.
            IlpSAXSupport.OutputString(MISC_TAG, s.getName().substring(prefixLength), handler);
         }
      }
   }
    
   /**
    * Builds one element for a valued state: a state attribute with the shortened name and a
    * javaClass attribute, then the value. An array adds isArray="true", sets javaClass to the
    * component type, and writes its items as child content. For a float[] value, javaClass is
    * "float"; for a Float value it is "java.lang.Float" and the text comes from the converter.
    */
   void writeStateElement(String tagName,
                          int prefixLength,
                          IltState state,
                          IltObjectState os,
                          ContentHandler handler,
                          IlpTypeConverter converter)
      throws SAXException
   {
      AttributesImpl la = new AttributesImpl();
      la.addAttribute("",
                      "state",
                      "state",
                      "CDATA",
                      state.getName().substring(prefixLength));
      // getClass() is called on this value straight away, so every state listed by os.states()
      // must map to a non-null value here.
      Object value = os.get(state);
      if (value.getClass().isArray()) {
         la.addAttribute("",
                         "isArray",
                         "isArray",
                         "CDATA",
                         "true");
                                
         la.addAttribute("",
                         "javaClass",
                         "javaClass",
                         "CDATA",
                         value.getClass().getComponentType().getName());
         // Built for each element with the same converter, so array items are turned into text the
         // same way as scalar values.
         IlpSAXArrayWriter arrayWriter = new IlpSAXArrayWriter(converter);
         handler.startElement("", tagName,
                              tagName, la);

         // The items are written between the start and end tags, so a reader sees them as children
         // of this element.
         arrayWriter.outputArray(value, value.getClass().getComponentType(), handler);
         handler.endElement("", tagName, tagName);
      } else {
         la.addAttribute("",
                         "javaClass",
                         "javaClass",
                         "CDATA",
                         value.getClass().getName());
         handler.startElement("", tagName, tagName, la);
         IlpSAXSupport.OutputContent(converter.createStringValue((Class) null, value), handler);
         handler.endElement("", tagName, tagName);
      }
   }
    
   /**
    * Reading side for one object state value. It keeps one lazily created sub-handler per child
    * tag kind and reuses them from one value to the next. currentState gives the alarm and trap
    * handlers a starting state.
    */
   abstract static class IltSAXObjectStateHandler
   extends IlpSAXAttributeValueHandler
   implements IltSAXObjectStateEnabled
   {
      public abstract IltStateSystem getStateSystem();

      public void startElement(String uri,
                               String localName,
                               String qName,
                               Attributes lap)
         throws SAXException
      {
         // When the final tag starts, every sub-handler created so far is reset. Add and remove
         // lists left over from an earlier value would otherwise be applied again.
         if (localName.equals(getFinalTag()) == true) {
            if (performanceHandler != null) {
               performanceHandler.reset();
            }
            if (sanHandler != null) {
               sanHandler.reset();
            }
            if (miscHandler != null) {
               miscHandler.reset();
            }
            if (alarmHandler != null) {
               alarmHandler.reset();
            }
            if (trapHandler != null) {
               trapHandler.reset();
            }
         }

         // The reader's content handler is swapped first, so later events go to the sub-handler.
         // The opening event is then passed on by hand, because the sub-handler reads its
         // attributes only in its own startElement.
         if (localName.equals(PERFORMANCE_TAG)) {
            if (performanceHandler == null) {
               performanceHandler = new IltSAXPerformanceHandler(this);
            }
            getXMLReader().setContentHandler(performanceHandler);
            performanceHandler.startElement(uri, localName, qName, lap);
         }
         else if (localName.equals(SAN_TAG)) {
            if (sanHandler == null) {
               sanHandler = new IltSAXSANHandler(this);
            }
            getXMLReader().setContentHandler(sanHandler);
            sanHandler.startElement(uri, localName, qName, lap);
         }

         else if (localName.equals(MISC_TAG)) {
            if (miscHandler == null) {
               miscHandler = new IltSAXMiscHandler(this);
            }
            getXMLReader().setContentHandler(miscHandler);
            miscHandler.startElement(uri, localName, qName, lap);
         }
         else if (localName.equals(ALARMS_TAG)) {
            if (alarmHandler == null) {
               alarmHandler = new IltAlarmObjectStateSAXInfo.IltSAXAlarmHandler(this);
            } 
            // The alarm handler starts from the current alarm state, or from null when no current
            // state is set.
            alarmHandler.setAlarmState(currentState != null ? (IltAlarm.State)currentState.getAlarmState() : null);
        
            getXMLReader().setContentHandler(alarmHandler);
            alarmHandler.startElement(uri, localName, qName, lap);
         }
         else if (localName.equals(TRAPS_TAG)) {
            if (trapHandler == null) {
               trapHandler = new IltTrapObjectStateSAXInfo.IltSAXTrapHandler(this);
            } 
            
            // Same seeding as for alarms. Because the reader has just been switched, later trap
            // events bypass this handler until the trap handler hands control back.
            trapHandler.setTrapState(currentState != null ? (IltTrap.State)currentState.getTrapState() : null); 
            getXMLReader().setContentHandler(trapHandler);
            trapHandler.startElement(uri, localName, qName, lap);
         }
    
         // Called for every tag, including those just passed to a sub-handler, so the superclass
         // still sees each start event that reaches this handler.
         super.startElement(uri, localName, qName, lap);
      }

      protected abstract Object getAttributeValue();

      /**
       * Does nothing when no misc tag was read during this handler's life, since the misc handler
       * then still does not exist.
       */
      protected void applyMiscStates(IltObjectState objectState)
      {
         if (miscHandler != null) {
            miscHandler.apply(objectState);
         }
      }

      protected void applyPerformanceStates(IltObjectState objectState)
      {
         if (performanceHandler != null) {
            performanceHandler.apply(objectState);
         }
      }

      protected void applySANStates(IltObjectState objectState)
      {
         if (sanHandler != null) {
            sanHandler.apply(objectState);
         }
      }
      
      /**
       * The loaded alarm state is set only when it is a different object from the current one,
       * compared by reference, so an unchanged state is not set again.
       */
      protected void applyAlarmState(IltObjectState objectState)
      {
         if (alarmHandler != null) {
            IltState oldAlarmState = objectState.getAlarmState();
            IltAlarm.State loadedAlarmState = alarmHandler.getAlarmState();
            if (oldAlarmState != loadedAlarmState) {
               objectState.set(loadedAlarmState);
            }
         }
      }
    
      /**
       * Same reference check as for alarms, applied to the trap state.
       */
      protected void applyTrapState(IltObjectState objectState)
      {
         if (trapHandler != null) {
            IltState oldTrapState = objectState.getTrapState();
            IltTrap.State loadedTrapState = trapHandler.getTrapState();
            if (oldTrapState != loadedTrapState) {
               objectState.set(loadedTrapState);
            }
         }
      }

      /**
       * Created on demand in startElement. They remain null until their tag first appears and are
       * only reset after that, never discarded.
       */
      protected IltSAXPerformanceHandler performanceHandler;
      protected IltSAXSANHandler sanHandler;
      protected IltSAXMiscHandler miscHandler;
      protected IltAlarmObjectStateSAXInfo.IltSAXAlarmHandler alarmHandler;
      protected IltTrapObjectStateSAXInfo.IltSAXTrapHandler trapHandler;
      /**
       * May be null; alarm and trap handlers are then seeded with null.
       */
      protected IltObjectState currentState;
   }

   /**
    * SAX2 handler used to read inside &lt;misc&gt; tags.
    */
   static class IltSAXMiscHandler
   extends IltSAXSubObjectStateHandler
   {
      /**
       * The parent supplies the state system, the reader and the logger, and receives control back
       * at each misc end tag.
       */
      public IltSAXMiscHandler(IltSAXObjectStateHandler parentHandler)
      {
         super(parentHandler);
      }

      /**
       * including goes back to true because add is the default operation when no operation
       * attribute is present.
       */
      public void reset()
      {
         miscAddStates.clear();
         miscRemoveStates.clear();
         including = true;
      }

      /**
       * All additions run before all removals, so a state listed both ways ends up cleared.
       */
      public void apply(IltObjectState objectState)
      {
         Object b = null;
         for (Iterator iterator = miscAddStates.iterator(); iterator.hasNext(); ) {
            IltState state = (IltState) iterator.next();
            objectState.set(state);
         }
         for (Iterator iterator = miscRemoveStates.iterator(); iterator.hasNext(); ) {
            IltState state = (IltState) iterator.next();
            objectState.clear(state);
         }
      }

      public void startElement(String uri,
                               String localName,
                               String qName,
                               Attributes lap)
         throws SAXException
      {
         // Clears the text buffer so that getContent() at the end tag holds only this element's
         // text.
         clearContent();

         if (localName.equals(MISC_TAG)) {
            including = true;
            String operation = lap.getValue("operation");
            // The operation comparison ignores case: operation="REMOVE" also turns the element
            // into a removal, and any other value keeps it an addition.
            if (operation != null && operation.toLowerCase().equals("remove")) {
               including = false;
            }
         }
      }

      public void endElement(String uri,
                             String localName,
                             String qName)
         throws SAXException
      {
         if (localName.equals(MISC_TAG)) {
            // The prefixed name is tried first, then the raw text. For example, text "X" first
            // looks up MISC_SECSTATE_PREFIX + "X" and then "X" alone, so both short and full names
            // are accepted.
            IltStatePath path = parent.getStateSystem().getPath(IltStateNames.MISC_SECSTATE_PREFIX + getContent());
            if (path == null) {
               path = parent.getStateSystem().getPath(getContent());
            }
            if (path == null) {
               // An unknown name is logged and skipped; the other misc elements are still read.
               logIgnoreElement(localName, "as the misc. state " + getContent() + " is unknown");
            }
            else {
               IltState state = path.getLastPathComponent();
               if (state != null) {
                  if (including == true) {
                     miscAddStates.add(state);
                  }
                  else {
                     miscRemoveStates.add(state);
                  }
               }
            }
            // Control returns to the parent after every misc end tag, whether the name was known
            // or not.
            getXMLReader().setContentHandler(parent);
         }
      }

      /**
       * Filled during parsing and used by apply; they hold IltState objects only and may contain
       * the same state more than once.
       */
      protected List miscAddStates = new ArrayList();
      protected List miscRemoveStates = new ArrayList();
      protected boolean including;
   }

   /**
    * SAX2 handler used to read inside &lt;SAN&gt; tags.
    */
   static class IltSAXSANHandler
   extends IltSAXSubObjectStateHandler 
   implements IlpSAXAttributeValueHandler.ResultHandler 
   {
      /**
       * Callback used by the array handler to hand over the parsed array. endElement then stores
       * it with the state.
       */
      public void setAttributeValue(Object val) {
         arrayValue = val;
      }

      public IltSAXSANHandler(IltSAXObjectStateHandler parentHandler)
      {
         super(parentHandler);
         sanAddStates = new ArrayList();
         sanRemoveStates = new ArrayList();
      }

      public void reset()
      {
         sanAddStates.clear();
         sanRemoveStates.clear();
         including = true;
         sanStateName = null;
         arrayValue = null;
      }

      /**
       * sanAddStates holds alternating state and value entries, so the loop calls next() twice for
       * each pair. A value the state rejects is logged, and the remaining pairs are still applied.
       */
      public void apply(IltObjectState objectState)
      {
         Object b = null;
         for (Iterator iterator = sanAddStates.iterator(); iterator.hasNext(); ) {
            IltState state = (IltState) iterator.next();
            Object value = iterator.next();
            try {
               objectState.set(state, value);
            }
            catch (IltInvalidStateValueException ex) {
               log(Level.WARNING,
                   "Ignoring invalid value {3} for SAN state {4} (line: {0})",
                   new Object[] {value, state.getName()});
            }
         }
         for (Iterator iterator = sanRemoveStates.iterator(); iterator.hasNext(); ) {
            IltState state = (IltState) iterator.next();
            objectState.clear(state);
         }
      }

      /**
       * Attributes are read only on the SAN tag itself. Without a javaClass attribute the value is
       * read as a Float, and without isArray it is treated as a scalar.
       */
      public void startElement(String uri,
                               String localName,
                               String qName,
                               Attributes lap)
         throws SAXException
      {
         clearContent();

         if (localName.equals(SAN_TAG)) {
            arrayValue = null;            
            sanStateName = lap.getValue("state");
            if (sanStateName == null) {
               logIgnoreElement(localName, "as the state attribute is missing");
            }

            including = true;
            String operation = lap.getValue("operation");
            if (operation != null && operation.toLowerCase().equals("remove")) {
               including = false;
            }
            if (including == true) {
               String isArray = lap.getValue("isArray");
               arrayFlag = false;
               if (isArray != null) {
                  // isArray is converted with the type converter, so its text must be something
                  // the converter turns into a Boolean.
                  arrayFlag = (Boolean)parent.getTypeConverter().createJavaInstance(Boolean.class, isArray);
               }
               String value = lap.getValue("javaClass");
               sanClass = Float.class;
               if (value != null) {
                  // A class name that cannot be loaded leaves sanClass null. That blocks array
                  // reading here, and endElement hands control back to the parent without a value.
                  sanClass = (Class)parent.getTypeConverter().createJavaInstance(Class.class, value);
                  if (sanClass == null) {
                     logIgnoreElement(localName, "as the Java Class " + value + " cannot be loaded");
                  }
               }
               if (sanClass != null && arrayFlag == true) {
                  // This handler is passed as the result handler, so the parsed array comes back
                  // through setAttributeValue before the SAN end tag.
                  arrayHandler.readValue(this, this, sanClass, parent.getTypeConverter());
               }
            }
         }
      }

      public void endElement(String uri,
                             String localName,
                             String qName)
         throws SAXException
      {
         // For an addition, a (state, value) pair is appended. For example, state="X" with
         // javaClass="java.lang.Integer" and text "5" adds the state found for X and Integer 5.
         // For a removal, only the state is appended.
         if (localName.equals(SAN_TAG)) {
            if (sanStateName == null) {
               getXMLReader().setContentHandler(parent);
            }
            IltState state = null;
            // Same lookup order as misc: SAN prefix + name first, then the name as written.
            IltStatePath path = parent.getStateSystem().getPath(IltStateNames.SAN_SECSTATE_PREFIX + sanStateName);
            if (path == null) {
               path = parent.getStateSystem().getPath(sanStateName);
            }
            if (path == null) {
               logIgnoreElement(localName, "as the SAN state " + sanStateName + " is unknown");
            }
            else {
               state = path.getLastPathComponent();
            }
            if (including == true) {
               if (sanClass == null) {
                  getXMLReader().setContentHandler(parent);
               }
               if (state != null) {
                  sanAddStates.add(state);
                  if (arrayFlag == true) {
                     // arrayValue is cleared once stored, so the next SAN element cannot pick up
                     // this array by mistake.
                     sanAddStates.add(arrayValue);
                     arrayValue = null;
                  } else {
                     // Scalar values are built from the element text with the chosen class, with
                     // Float as the default.
                     sanAddStates.add(parent.getTypeConverter().createJavaInstance(sanClass, getContent()));
                  }
               }
            }
            else if (state != null){
               sanRemoveStates.add(state);
            }
            sanStateName = null;
            // Clears the name and always hands control back to the parent at the end tag.
            getXMLReader().setContentHandler(parent);
         }
      }
        
      protected Object arrayValue;
      /**
       * A boxed Boolean taken from the converter; it is compared with == true, so it is unboxed on
       * each test.
       */
      Boolean arrayFlag;
      protected List sanAddStates;
      protected List sanRemoveStates;
      protected String sanStateName;
      protected boolean including;
      protected Class sanClass;
      /**
       * One array handler per SAN handler, reused for every array element it reads.
       */
      protected IlpSAXArrayHandler arrayHandler = new IlpSAXArrayHandler();
   }
   
   /**
    * SAX2 handler used to read inside &lt;performance&gt; tags.
    */
   static class IltSAXPerformanceHandler
   extends IltSAXSubObjectStateHandler
   implements IlpSAXAttributeValueHandler.ResultHandler
   {

      /**
       * Receives the parsed array from arrayHandler for the current performance element.
       */
      public void setAttributeValue(Object val) {
         arrayValue = val;
      }
      public IltSAXPerformanceHandler(IltSAXObjectStateHandler parentHandler)
      {
         super(parentHandler);
         performanceAddStates = new ArrayList();
         performanceRemoveStates = new ArrayList();
      }

      /**
       * Empties both lists and drops any pending name or array, so the handler can be reused for
       * the next value.
       */
      public void reset()
      {
         performanceAddStates.clear();
         performanceRemoveStates.clear();
         performanceStateName = null;
         arrayValue = null;
         including = true;
      }

      /**
       * Uses the same paired layout as the SAN handler: each state entry is followed by its value.
       * Rejected values are logged and skipped, and removals run last.
       */
      public void apply(IltObjectState objectState)
      {
         Object b = null;
         for (Iterator iterator = performanceAddStates.iterator();
              iterator.hasNext(); ) {
            IltState state = (IltState) iterator.next();
            Object value = iterator.next();
            try {
               objectState.set(state, value);
            }
            catch (IltInvalidStateValueException ex) {
               log(Level.WARNING,
                   "Ignoring invalid value {3} for performance " +
                   "state {4} (line: {0})",
                   new Object[] {value, state.getName()});
            }
         }
         for (Iterator iterator = performanceRemoveStates.iterator();
              iterator.hasNext();
              ) {
            IltState state = (IltState) iterator.next();
            objectState.clear(state);
         }
      }

      public void startElement(String uri,
                               String localName,
                               String qName,
                               Attributes lap)
         throws SAXException
      {
         clearContent();

         // Defaults match the SAN handler: Float when javaClass is missing, scalar when isArray is
         // missing, and an addition unless operation is "remove" in any case.
         if (localName.equals(PERFORMANCE_TAG)) {
            arrayValue = null;            
            performanceStateName = lap.getValue("state");
            if (performanceStateName == null) {
               logIgnoreElement(localName, "as the state attribute is missing");
            }

            including = true;
            String operation = lap.getValue("operation");
            if (operation != null && operation.toLowerCase().equals("remove")) {
               including = false;
            }
            if (including == true) {
               String isArray = lap.getValue("isArray");
               arrayFlag = false;
               if (isArray != null) {
                  arrayFlag = (Boolean)parent.getTypeConverter().createJavaInstance(Boolean.class, isArray);
               }
               String value = lap.getValue("javaClass");
               performanceClass = Float.class;
               if (value != null) {
                  // A class the converter cannot load leaves performanceClass null, and the
                  // element is logged as ignored.
                  performanceClass = (Class)parent.getTypeConverter().createJavaInstance(Class.class, value);
                  if (performanceClass == null) {
                     logIgnoreElement(localName, "as the Java Class " + value + " cannot be loaded");
                  }
               }
               if (performanceClass != null && arrayFlag == true) {
                  // Array items are read by the array handler, and the result comes back through
                  // setAttributeValue.
                  arrayHandler.readValue(this, this, performanceClass, parent.getTypeConverter());
               }
            }
         }
      }

      public void endElement(String uri,
                             String localName,
                             String qName)
         throws SAXException
      {
         if (localName.equals(PERFORMANCE_TAG)) {
            if (performanceStateName == null) {
               getXMLReader().setContentHandler(parent);
            }
            IltState state = null;
            // The name is tried with the performance prefix first, so state="load" and
            // state=prefix+"load" both resolve.
            IltStatePath path = parent.getStateSystem().getPath(IltStateNames.PERFORMANCE_SECSTATE_PREFIX + performanceStateName);
            if (path == null) {
               path = parent.getStateSystem().getPath(performanceStateName);
            }
            if (path == null) {
               logIgnoreElement(localName, "as the performance state " + performanceStateName + " is unknown");
            }
            else {
               state = path.getLastPathComponent();
            }
            if (including == true) {
               if (performanceClass == null) {
                  getXMLReader().setContentHandler(parent);
               }
               if (state != null) {
                  performanceAddStates.add(state);
                                    
                  // Stores either the array gathered during the element or the element text
                  // converted to performanceClass, directly after the state.
                  if (arrayFlag == true) {
                     performanceAddStates.add(arrayValue);
                     arrayValue = null;
                  } else {
                     performanceAddStates.add(parent.getTypeConverter().createJavaInstance(performanceClass, getContent()));
                  }
               }
            }
            else if (state != null){
               performanceRemoveStates.add(state);
            }
            performanceStateName = null;
            // Control always goes back to the parent at the end tag, so the next sibling element
            // is sent out again by the parent.
            getXMLReader().setContentHandler(parent);
         }
      }
      protected Object arrayValue;
      Boolean arrayFlag;
      protected List performanceAddStates;
      protected List performanceRemoveStates;
      protected String performanceStateName;
      protected boolean including;
      protected Class performanceClass;
      /**
       * Reused for each array-valued performance element this handler reads.
       */
      protected IlpSAXArrayHandler arrayHandler = new IlpSAXArrayHandler();
   }

   /**
    * Base for the child-tag handlers. Logger, locator and reader all come from the parent, so
    * setting the content handler through getXMLReader() changes the one reader that parent and
    * children share.
    */
   abstract static class IltSAXSubObjectStateHandler
   extends IlpAbstractSAXHandler
   {
      public Logger getLogger()
      {
         return parent.getLogger();
      }

      public Locator getLocator()
      {
         return parent.getLocator();
      }

      public XMLReader getXMLReader()
      {
         return parent.getXMLReader();
      }

      public IltSAXSubObjectStateHandler(IltSAXObjectStateHandler parent)
      {
         this.parent = parent;
      }

      protected IltSAXObjectStateHandler parent;
   }
}
