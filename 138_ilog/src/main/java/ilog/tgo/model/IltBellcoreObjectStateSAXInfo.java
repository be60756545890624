/*
 * Writes a Bellcore object state as SAX events and rebuilds one from parsed XML. output emits a
 * "state" element for the primary state and one "secState" element per Bellcore secondary state,
 * then hands over to the inherited output. The nested handler collects the primary state and the
 * secondary states to add or remove as their elements end. It drops them when the element named by
 * getFinalTag opens. In getAttributeValue it applies everything to the target object state inside
 * one change batch.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * IltBellcoreObjectStateSAXInfo reads and writes
 * <code>IltBellcoreObjectState</code> through SAX.
 */
public
class IltBellcoreObjectStateSAXInfo
   extends IltObjectStateSAXInfo
{
   /**
    * Returns the SAX handler for Bellcore object states.
    */
   public IlpSAXAttributeValueHandler getSAXHandler() {
      return new IltSAXBellcoreObjectStateHandler();
   }

   /**
    * Writes the primary and Bellcore secondary states, then the inherited states.
    */
   public void output(
      Object object, IlpTypeConverter tc, ContentHandler handler) throws SAXException {
      IltBellcoreObjectState os = (IltBellcoreObjectState)object;

      IltSymbolicState state = os.getState();
      if (state != null) {
         IlpSAXSupport.OutputString("state", state.getName(), handler);
      }
      
      // Stored secondary state names begin with IltStateNames.BELLCORE_SECSTATE_PREFIX, and
      // substring(length) drops that prefix so the XML holds the short name; e.g. prefix+"X" is
      // written as "X", and endElement adds the prefix back when reading.
      int length = IltStateNames.BELLCORE_SECSTATE_PREFIX.length();
      for (Enumeration secStates = os.getSecStates(); secStates.hasMoreElements();) {
         IltState s = (IltState)secStates.nextElement();
         // Only IltBellcore.SecState entries are written by this loop; other secondary states held
         // in the same list, such as IltMisc ones, are skipped here.
         if (s instanceof IltBellcore.SecState) {
               IlpSAXSupport.OutputString(
                  "secState", s.getName().substring(length), handler);
         }
      }
      
      super.output(object, tc, handler);
   }

   static class IltSAXBellcoreObjectStateHandler extends IltSAXObjectStateHandler {
      public static final int PROCESSING          = 1;
      public static final int PROCESSING_STATE    = 2;
      public static final int PROCESSING_SECSTATE = 4;
      
      public static final IlObj2IntHashMap Tag2StateMap = new IlObj2IntHashMap(3);
      static {
         Tag2StateMap.put("state",           PROCESSING_STATE);
         Tag2StateMap.put("secState",        PROCESSING_SECSTATE);
      };

      protected IltBellcore.State bellcoreState;
      protected List secStatesAdd    = new ArrayList();
      protected List secStatesRemove = new ArrayList();
      protected boolean including; // when we are processing a secState tag, true: add, false: remove
      
      /**
       * Returns the Bellcore state system.
       */
      public IltStateSystem getStateSystem() {
         return IltBellcore.StateSystem();
      }

      /**
       * Sets the object state to update, or clears it if it is not a Bellcore object state.
       */
      public void setObjectState(IltObjectState os) {
         // Any other kind of object state leaves currentState null, so getAttributeValue builds a
         // fresh IltBellcoreObjectState instead of updating the given one.
         if (os instanceof IltBellcoreObjectState) {
            currentState = (IltBellcoreObjectState)os;
         } else {
            currentState = null;
         }
      }
      
      protected Object getAttributeValue() {
         if (currentState == null) {
            currentState = new IltBellcoreObjectState();
         }
         IltBellcoreObjectState result = (IltBellcoreObjectState)currentState;
         // The start/end pair groups all the edits below into one object state change, and the
         // finally block closes the group even if one of the calls throws.
         result.startChangingObjectState();
         try {

            // A null bellcoreState means no valid "state" element was read, so the existing
            // primary state is kept.
            if (bellcoreState != null) currentState.set(bellcoreState);
            for (Iterator it = secStatesAdd.iterator(); it.hasNext();) {
               IltState secstate = (IltState)it.next();
               result.addSecState(secstate);
            }
            // Removals run after additions, so a secondary state listed both to add and to remove
            // ends up removed.
            for (Iterator it = secStatesRemove.iterator(); it.hasNext();) {
               IltState secstate = (IltState)it.next();
               result.removeSecState(secstate);
            }

            // The misc, performance, SAN and alarm states gathered by the inherited handler are
            // applied to the same object within the same change group.
            applyMiscStates(result);
            applyPerformanceStates(result);
            applySANStates(result);
            applyAlarmState(result);

         } finally {
            result.endChangingObjectState();
         }
         return result;
      }
      
      public void startElement(
         String uri, String localName, String qName, Attributes attrs)
         throws SAXException
      {
         int state = Tag2StateMap.get(localName);
         setState(state);
         
         // Opening the final tag starts a new object state, so values left over from the previous
         // one must not leak into it.
         if (localName.equals(getFinalTag())) {
            bellcoreState = null;
            secStatesAdd.clear();
            secStatesRemove.clear();
         } 
         if (state == PROCESSING_SECSTATE) {
            including = true;
            // A secState element adds its state unless its "operation" attribute equals "remove"
            // in any letter case; e.g. operation="REMOVE" puts the state in secStatesRemove.
            String operation = attrs.getValue("operation");
            if (operation != null && operation.toLowerCase().equals("remove")) {
               including = false;
            }
         }
         
         super.startElement(uri, localName, qName, attrs);   
      }
      
      public void endElement(String uri, String localName, String qName)
         throws SAXException
      {
         int state = Tag2StateMap.get(localName);
         removeState(state);
         
         if (state == PROCESSING_STATE) {
            // The element text is looked up among the values of the Bellcore primary state;
            // unknown text yields null, which is logged and ignored.
            IltSymbolicState meta = (IltSymbolicState)
               IltBellcore.GetPrimaryStatePath().getLastPathComponent();
            bellcoreState = (IltBellcore.State)meta.getValue(getContent());
            if (bellcoreState == null) {
               log(Level.WARNING, 
                  "Ignoring unknown Bellcore state {3} (line: {0}, col: {1})", 
                  new Object[] {getContent()});
            }
         } else if (state == PROCESSING_SECSTATE) {
            IltStateSystem system = IltBellcore.StateSystem();
            // The short name from the XML gets its prefix back before lookup; an unknown name
            // gives a null path and only a warning, so nothing is collected.
            IltStatePath path = system.getPath(IltStateNames.BELLCORE_SECSTATE_PREFIX+getContent());
            if (path == null) {
               log(Level.WARNING, 
                  "Ignoring unknown Bellcore secondary state {3} (line: {0}, col: {1})", 
                  new Object[] {getContent()});
               
            } else {
               IltState secState = path.getLastPathComponent();
               if (secState != null) {
                  if (including) {
                     secStatesAdd.add(secState);
                  } else {
                     secStatesRemove.add(secState);
                  }
               }
            }
         }
         super.endElement(uri, localName, qName);
      }
   }

}
