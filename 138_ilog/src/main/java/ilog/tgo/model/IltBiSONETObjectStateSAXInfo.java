/*
 * Writes a BiSONET object state as SAX events and reads it back. output emits a "reverseState"
 * element with the reverse state's name, then the inherited SONET output. The nested handler
 * extends the SONET handler and records the reverse state when its element ends. It clears that
 * state when the final tag opens. getAttributeValue then applies the SONET primary state, the
 * reverse state and the secondary states to the target within one change batch.
 */
package ilog.tgo.model;

import ilog.cpl.storage.IlpSAXAttributeValueHandler;
import ilog.cpl.storage.internal.IlpSAXSupport;
import ilog.cpl.util.IlpTypeConverter;

import java.util.logging.Level;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * IltBiSONETObjectStateSAXInfo reads and writes
 * <code>IltBiSONETObjectState</code> through SAX.
 */
public
class IltBiSONETObjectStateSAXInfo
   extends IltSONETObjectStateSAXInfo
{
   /**
    * Returns the SAX handler for BiSONET object states.
    */
   public IlpSAXAttributeValueHandler getSAXHandler() {
      return new IltSAXBiSONETObjectStateHandler();
   }

   /**
    * Writes the reverse state, then the inherited states.
    */
   public void output(
      Object object, IlpTypeConverter tc, ContentHandler handler) throws SAXException {
      IltBiSONETObjectState os = (IltBiSONETObjectState)object;

      IltState state = os.getReverseState();
      if (state != null) {
         IlpSAXSupport.OutputString("reverseState", state.getName(), handler);
      }
      
      super.output(object, tc, handler);
   }

   static class IltSAXBiSONETObjectStateHandler extends IltSAXSONETObjectStateHandler {
      protected IltSONET.State reverseState;

      /**
       * Returns the BiSONET state system.
       */
      public IltStateSystem getStateSystem() {
         return IltBiSONET.StateSystem();
      }

      /**
       * Sets the object state to update, or clears it if it is not a BiSONET object state.
       */
      public void setObjectState(IltObjectState os) {
         // Any other kind of object state leaves currentState null, so getAttributeValue creates a
         // new IltBiSONETObjectState instead.
         if (os instanceof IltBiSONETObjectState) {
            currentState = (IltBiSONETObjectState)os;
         } else {
            currentState = null;
         }
      }
      
      protected Object getAttributeValue() {
         if (currentState == null) {
            currentState = new IltBiSONETObjectState();
         }
         IltBiSONETObjectState result = (IltBiSONETObjectState)currentState;
         result.startChangingObjectState();
         try {

            // A null sonetState or reverseState means no valid element was read, so the
            // corresponding state already on the object is kept.
            if (sonetState != null) currentState.set(sonetState);
            if (reverseState != null) result.setReverseState(reverseState);

            applySecondaryStates(result);
            
         } finally {
            result.endChangingObjectState();
         }
         return result;
      }
      
      public void startElement(
         String uri, String localName, String qName, Attributes attrs)
         throws SAXException
      {
         // Clearing here keeps a reverse state read for a previous object from being applied to
         // the next one.
         if (localName.equals(getFinalTag())) {
            reverseState = null;
         } 
         super.startElement(uri, localName, qName, attrs);   
      }
      
      public void endElement(String uri, String localName, String qName)
         throws SAXException
      {
         if (localName.equals("reverseState")) {
            IltSymbolicState meta = (IltSymbolicState)
               IltBiSONET.GetPrimaryReverseStatePath().getLastPathComponent();
            // The text must match a value of the reverse primary state; e.g. an unknown name
            // yields null, a warning is logged, and the object's reverse state is left unchanged.
            reverseState = (IltSONET.State)meta.getValue(getContent());
            if (reverseState == null) {
               log(Level.WARNING, 
                  "Ignoring unknown BiSONET reverse state {3} (line: {0}, col: {1})", 
                  new Object[] {getContent()});
            }
         }
         super.endElement(uri, localName, qName);
      }
   }
}
