package com.nokia.oss.interfaces.uimodule.uicomponents.format;

import javax.swing.text.Document;

/**
 * 
 * Text field which is prepared for signed integer entries. Extends FixedLengthTextField and only accepts
 * typed input that matches a signed integer.
 *
 */
public class SignedIntegerTextField extends FixedLengthTextField {

   private static final long serialVersionUID = -4132275936864291613L;

   /**
    *  Default constructor.
    */ 
   public SignedIntegerTextField() {    
   }
   
   /**
    * Constructor with length.
    */
   public SignedIntegerTextField(int length) {
      // length becomes the document limit. The default constructor leaves it at Integer.MAX_VALUE.
      super(length);
   }

   /**
    * Constructor with text content and length.
    */
   public SignedIntegerTextField(String text, int length) {
      super(text, length);
   }
   
   /**
    * Constructor with columns and length.
    */
   public SignedIntegerTextField(int cols, int length) {
      super(cols, length);
   }
   
   /**
    * Constructor with text content, columns and length.
    */
   public SignedIntegerTextField(String text, int cols, int length) {
      super(text, cols, length);
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   protected Document createDefaultModel() {
      // Puts the sign and digit check in front of the length limit kept by SignedIntegerDocument's
      // superclass.
      return new SignedIntegerDocument();
   }
}
