package com.nokia.oss.interfaces.uimodule.uicomponents.format;

import javax.swing.text.Document;

/**
 * 
 * Text field which is prepared for unsigned integer entries. Extends FixedLengthTextField and only accepts
 * typed input that consists of digits.
 *
 */
public class UnsignedIntegerTextField extends FixedLengthTextField {

   private static final long serialVersionUID = -8751137971862557488L;

   /**
    * Default constructor.
    */
   public UnsignedIntegerTextField() {
   }
   
   /**
    * Constructor with length.
    */
   public UnsignedIntegerTextField(int length) {
      super(length);
   }

   /**
    * Constructor with text content and length.
    */
   public UnsignedIntegerTextField(String text, int length) {
      super(text, length);
   }
   
   /**
    * Constructor with columns and length.
    */
   public UnsignedIntegerTextField(int cols, int length) {
      super(cols, length);
   }
   
   /**
    * Constructor with text content, columns and length.
    */
   public UnsignedIntegerTextField(String text, int cols, int length) {
      super(text, cols, length);
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   protected Document createDefaultModel() {
      // Puts the digit check in front of the length limit kept by FixedLengthDocument.
      return new UnsignedIntegerDocument();
   }
   
}
