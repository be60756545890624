package com.nokia.oss.interfaces.uimodule.uicomponents.format;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextArea;

import javax.swing.text.Document;

/**
 * 
 * Text area with a maximum length constraint. Use this class instead of JTextArea if it 
 * is necessary to limit the input of the user.
 *
 */
public class FixedLengthTextArea extends DFTextArea {

   private static final long serialVersionUID = -7143184006897753190L;

   /**
    *  Default constructor.
    */ 
   public FixedLengthTextArea() {    
   }
   
   /**
    * Constructor with length.
    */
   public FixedLengthTextArea(int length) {
      super();
      // The document already exists here; it was built by createDefaultModel when the component
      // was constructed.
      setDocLength(length);
   }

   /**
    * Constructor with text content and length.
    */
   public FixedLengthTextArea(String text, int length) {
      super(text);
      // Text from super(text) goes in before any limit is set, and is cut to length characters
      // here.
      setDocLength(length);
   }
   
   /**
    * Constructor with rows, columns and length.
    */
   public FixedLengthTextArea(int rows, int cols, int length) {
      super(rows, cols);
      setDocLength(length);
   }
   
   /**
    * Constructor with text content, rows, columns and length.
    */
   public FixedLengthTextArea(String text, int rows, int cols, int length) {
      super(text, rows, cols);
      setDocLength(length);
   }
  
   /**
    * Method to query the current length of the field's content.
    * @return the number of characters in the document
    */
   public int getDocLength() {
      // Assumes the document is still a FixedLengthDocument. After setDocument with another type,
      // this cast throws ClassCastException.
      FixedLengthDocument doc = (FixedLengthDocument) getDocument();
      return doc.getLength();
   }
   
   /**
    * Method to set the maximum allowed length of the field.
    * @param aLength the new maximum allowed length
    */
   public void setDocLength(int aLength) {
      FixedLengthDocument doc = (FixedLengthDocument)getDocument();
      doc.setLength(aLength);
   }
   
   /**
    * Override default Document implementation.
    * @return FixedLengthDocument
    */
   @Override
   protected Document createDefaultModel() {
      // Each area gets its own document. The limit stays at Integer.MAX_VALUE until setDocLength
      // is called, as with the default constructor.
      return new FixedLengthDocument();
   }
}
