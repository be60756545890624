package com.nokia.oss.interfaces.uimodule.uicomponents.format;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * 
 * The document model with a maximum length used by all of the fields provided in this package.
 * 
 * FixedLengthDocument should not be created directly in the code.
 * Instead they should be created for example with the FixedLengthTextField class.
 *
 */
public class FixedLengthDocument extends PlainDocument {

   private static final long serialVersionUID = -4262510371453313094L;


   
   /**
    * The limit of characters we allow
    */
   private int maximumAllowedLength = Integer.MAX_VALUE;


   /**
    * Logger to log bad locations.
    */
   private Logger logger = Logger.getLogger(this.getClass().getName());

   /**
    * Inserts the string, cut to the remaining space if it would exceed the maximum allowed length.
    * Nothing is inserted if the document is already full.
    * 
    * @param aOffset
    * @param aString
    * @param aAttributeSet
    * @throws BadLocationException
    */
   @Override
   public void insertString(int aOffset, String aString, AttributeSet aAttributeSet) throws BadLocationException {
      
      // An offset past the current text or past the limit is refused before any length check.
      if (isOffsetTooBig(aOffset)) {
         throw new BadLocationException("Invalid insert", aOffset);
      }

      int currentDataLength = getLength();

      if (currentDataLength < maximumAllowedLength) {

         String stringAfterCutting = aString;

         // Example: limit 5, current length 3, inserting "1234" keeps only "12".
         if (isStringAfterInsertTooLong(aString, currentDataLength)) {
            stringAfterCutting = cutStringToFitToRemainingSpace(aString, currentDataLength);
         }

         super.insertString(aOffset, stringAfterCutting, aAttributeSet);
      }
   }

   /**
    * Sets the maximum allowed length of this document.<br>
    * 
    * Content beyond the new maximum is removed.
    * 
    * @param aLength
    *           the new maximum allowed length.
    */
   void setLength(int aLength) {
      // Lowering the limit removes trailing text. For example, length 8 with a new limit of 5
      // removes 3 characters from offset 5. Raising the limit never restores text.
      maximumAllowedLength = aLength;

      if (getLength() > maximumAllowedLength) {
         truncateDataToNewLength();
      }
   }

   /**
    * Protected constructor - Creator role in the factory pattern.
    */
   protected FixedLengthDocument() {

   }

   private boolean isOffsetTooBig(int aOffset) {
      return (aOffset > getLength()) || (aOffset > maximumAllowedLength);
   }

   private String cutStringToFitToRemainingSpace(String aString, int aCurrentDataLength) {
      return aString.substring(0, maximumAllowedLength - aCurrentDataLength);
   }

   private boolean isStringAfterInsertTooLong(String aString, int currentDataLength) {
      return aString.length() + currentDataLength > maximumAllowedLength;
   }

   private void truncateDataToNewLength() {
      try {
         remove(maximumAllowedLength, (getLength() - maximumAllowedLength));
      } catch (BadLocationException e) {
         // If the removal fails it is only logged, and the content can then stay longer than the
         // new limit.
         logger.log(Level.INFO, "BadLocationException in " + getClass().getName() + ": " + e);
      }
   }
}
