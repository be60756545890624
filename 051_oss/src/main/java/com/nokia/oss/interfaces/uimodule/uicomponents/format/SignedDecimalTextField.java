package com.nokia.oss.interfaces.uimodule.uicomponents.format;

import javax.swing.text.Document;

/**
 * 
 * Text field which is prepared for signed decimal entries. Extends FixedLengthTextField and only accepts
 * typed input that matches a signed decimal number.
 *
 */
public class SignedDecimalTextField extends FixedLengthTextField {

   private static final long serialVersionUID = -7005691637162626346L;

   /**
    *  Default constructor.
    */ 
   public SignedDecimalTextField() {
   }
   
   /**
    * Constructor with length.
    */
   public SignedDecimalTextField(int length) {
      super(length);
   }

   /**
    * Constructor with text content and length.
    */
   public SignedDecimalTextField(String text, int length) {
      super(text, length);
   }
   
   /**
    * Constructor with columns and length.
    */
   public SignedDecimalTextField(int cols, int length) {
      super(cols, length);
   }
   
   /**
    * Constructor with text content, columns and length.
    */
   public SignedDecimalTextField(String text, int cols, int length) {
      super(text, cols, length);
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   protected Document createDefaultModel() {
      // Gives this field the decimal check on top of the length limit kept by
      // SignedDecimalDocument's superclasses.
      return new SignedDecimalDocument();
   }

}
