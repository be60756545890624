/*
 * Accepts an insert only when every character of the inserted string is a digit. Otherwise the
 * whole insert is dropped without an error. Accepted strings still go through the length cut in
 * FixedLengthDocument.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.format;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Document that only accepts unsigned integer values.
 * 
 * 
 */
public class UnsignedIntegerDocument extends FixedLengthDocument {

   /**
    * Generated Serial Id.
    */
   private static final long serialVersionUID = -8767495571948781124L;

   @Override
   public void insertString(int aOffset, String aString, AttributeSet aAttributeSet) throws BadLocationException {

      boolean isValid = true;
      // A null string counts as length zero, so it is treated as valid and passed on.
      int n = (aString != null ? aString.length() : 0);
      for (int i = 0; i < n; i++) {

         char c = aString.charAt(i);

         if (!Character.isDigit(c)) {
            isValid = false;
            break;
         }
      }

      if (isValid) {
         super.insertString(aOffset, aString, aAttributeSet);
      }
   }

   /**
    * Protected constructor - Design Pattern Factory Method
    */
   protected UnsignedIntegerDocument() {

   }
}
