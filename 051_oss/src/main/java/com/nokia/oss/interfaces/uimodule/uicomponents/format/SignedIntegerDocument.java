package com.nokia.oss.interfaces.uimodule.uicomponents.format;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Document that only accepts signed integer values.
 * 
 * 
 */
public class SignedIntegerDocument extends FixedLengthDocument {

   /**
    * Generated Serial Id.
    */
   private static final long serialVersionUID = -1270186291647353804L;

   /**
    * Also matches an empty string or a lone sign, so an entry can be started with "+" or "-".
    */
   protected static final Pattern SIGNED_INTEGER_PATTERN = Pattern.compile("[+-]{0,1}\\d*");

   protected static final Pattern UNSIGNED_INTEGER_PATTERN = Pattern.compile("\\d*");

   private Logger logger = Logger.getLogger(this.getClass().getName());

   @Override
   public void insertString(int aOffset, String aString, AttributeSet aAttributeSet) throws BadLocationException {
      // The inserted piece is matched, and the text that results from the insert may hold a sign
      // only as its first character.
      Matcher lDecimalMatcher = getMatcherFor(aString);
      String lResult = getText(0, aOffset) + aString + getText(aOffset, getLength() - aOffset);
      // Rejected input is dropped without an exception. Accepted input still passes the superclass
      // length limit and may be cut there.
      if (lDecimalMatcher.matches() && lResult.lastIndexOf('-') <= 0 && lResult.lastIndexOf('+') <= 0) {
         super.insertString(aOffset, aString, aAttributeSet);
      }
   }

   protected Matcher getMatcherFor(String aString) {
      Matcher lDecimalMatcher;
      // Once the text begins with a sign, further inserts may hold digits only, so no second sign
      // is accepted.
      if (hasLeadingSign()) {
         lDecimalMatcher = UNSIGNED_INTEGER_PATTERN.matcher(aString);
      } else {
         lDecimalMatcher = SIGNED_INTEGER_PATTERN.matcher(aString);
      }
      return lDecimalMatcher;
   }

   /**
    * Protected constructor - Design Pattern Factory Method
    */
   protected SignedIntegerDocument() {
   }

   /**
    * Returns true if this document begins with a plus or minus sign, false otherwise.
    * 
    * @return A boolean
    */
   protected boolean hasLeadingSign() {
      boolean result = false;
      try {
         // Only the first character is examined; a sign anywhere else does not count.
         String firstChar = getText(0, 1);
         char cchar = firstChar.charAt(0);
         if (cchar == '+' || cchar == '-')
            result = true;
      } catch (BadLocationException e) {
         // On failure the text is treated as having no sign.
         logger.log(Level.INFO, "BadLocationException in " + getClass().getName() + ": " + e);
      }

      return result;
   }
}
