/*
 * Limits a fixed-length document to signed decimal input. The inherited insertString asks
 * getMatcherFor which pattern the inserted piece must match. The pattern depends on whether the
 * current text already holds a sign or a decimal point, so a second sign or point is refused. The
 * superclass then requires that any sign is the first character, and the length cut applies last.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.format;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.BadLocationException;

/**
 * Only accepts input matching a signed decimal number.
 * 
 * 
 */
public class SignedDecimalDocument extends SignedIntegerDocument {

   /**
    * Generated Serial Id.
    */
   private static final long serialVersionUID = -2931517510767233475L;

   private static final Pattern SIGNED_DECIMAL_PATTERN = Pattern.compile("[+-]{0,1}\\d*\\.{0,1}\\d*");

   private static final Pattern UNSIGNED_DECIMAL_PATTERN = Pattern.compile("\\d*\\.{0,1}\\d*");

   private Logger logger = Logger.getLogger(this.getClass().getName());

   @Override
   protected Matcher getMatcherFor(String aString) {

      Matcher lDecimalMatcher;

      // Example: with the text "-1.5" both checks hold, so inserting "2" passes and inserting "."
      // or "+" fails.
      if (hasLeadingSign() && hasDecimalPoint()) {
         lDecimalMatcher = UNSIGNED_INTEGER_PATTERN.matcher(aString);
      } else if (hasDecimalPoint()) {
         lDecimalMatcher = SIGNED_INTEGER_PATTERN.matcher(aString);
      } else if (hasLeadingSign()) {
         lDecimalMatcher = UNSIGNED_DECIMAL_PATTERN.matcher(aString);
      } else {
         lDecimalMatcher = SIGNED_DECIMAL_PATTERN.matcher(aString);
      }

      return lDecimalMatcher;
   }

   /**
    * Protected constructor - Design Pattern Factory Method
    */
   protected SignedDecimalDocument() {
   }

   /**
    * Returns true if this document contains a decimal point, false otherwise.
    * 
    * @return A boolean
    */
   private boolean hasDecimalPoint() {
      // The result stays false if the text can't be read; the error is only logged.
      boolean result = false;
      try {
         String text = getText(0, getLength());
         if (text.indexOf('.') != -1)
            result = true;
      } catch (BadLocationException e) {
         logger.log(Level.INFO, "BadLocationException in " + getClass().getName() + ": " + e);
      }

      return result;
   }
}
