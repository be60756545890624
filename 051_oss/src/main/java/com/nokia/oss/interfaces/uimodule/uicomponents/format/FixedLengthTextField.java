package com.nokia.oss.interfaces.uimodule.uicomponents.format;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextField;

import javax.swing.text.Document;

/**
 * 
 * Use this class instead of JTextField if it is necessary to limit the
 * input of the user.
 *
 */
public class FixedLengthTextField extends DFTextField {

   private static final long serialVersionUID = -4111659137966439721L;

   /**
    *  Default constructor.
    */ 
   public FixedLengthTextField() {    
   }
   
   /**
    * Constructor with length.
    */
   public FixedLengthTextField(int length) {
      super();
      setDocLength(length);
   }

   /**
    * Constructor with text content and length.
    */
   public FixedLengthTextField(String text, int length) {
      super(text);
      // Text from super(text) is inserted while the limit is still Integer.MAX_VALUE, and is cut
      // to length characters here.
      setDocLength(length);
   }
   
   /**
    * Constructor with columns and length.
    */
   public FixedLengthTextField(int cols, int length) {
      super(cols);
      setDocLength(length);
   }
   
   /**
    * Constructor with text content, columns and length.
    */
   public FixedLengthTextField(String text, int cols, int length) {
      super(text, cols);
      setDocLength(length);
   }
  
   
   /**
    * Method to query the current length of the field's content.
    * @return the number of characters in the document
    */
   public int getDocLength() {
      // Assumes the document is still a FixedLengthDocument. Replacing it through setDocument with
      // another type makes this cast throw.
      FixedLengthDocument doc = (FixedLengthDocument) getDocument();
      return doc.getLength();
   }
   
   /**
    * Method to set the maximum allowed length of the field.
    * @param aLength the new maximum allowed length
    */
   public void setDocLength(int aLength) {
      FixedLengthDocument doc = (FixedLengthDocument) getDocument();
      doc.setLength(aLength);
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   protected Document createDefaultModel() {
      // Subclasses override this to swap in a filtering document. They keep the length limit
      // because those documents extend FixedLengthDocument.
      return new FixedLengthDocument();
   }
}
