/*
 * Holds a string as the gzip-compressed bytes of its Java-serialized form, keeping the decoded
 * text only as a transient cache. setText replaces the cache and re-encodes at once, while getText
 * decodes the bytes only when the cache is empty, for example after the object itself is
 * deserialized. Equality and hash codes depend on the byte form alone. Encoding and decoding
 * failures are logged and swallowed rather than thrown.
 */
package com.nokia.oss.interfaces.icf.notificationdispatcher.dtos;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The Class TextMessage.
 */

public class TextMessage implements Message {
  
  /** Constant serialVersionUID */
  public static final long serialVersionUID = 1L;

  private static Logger LOGGER;
  
  static {
    // Uses the package name when the class reports a package, and otherwise falls back to the same
    // name as a literal.
    if (TextMessage.class.getPackage() != null)
      LOGGER = Logger.getLogger(TextMessage.class.getPackage().getName());
    else
      LOGGER = Logger.getLogger("com.nokia.oss.interfaces.icf.notificationdispatcher.dtos");
  }
  
  /** variable text stores the text value. */
  private transient String text;

  /** variable stores the text value in zipped array of bytes. */
  private byte[] byteData;
  
  /**
   * Instantiates a new text message.
   */
  public TextMessage() {
  }
  
  /**
   * Instantiates a new text message and sets text data to the passed value.
   *
   * @param txt the txt
   */
  public TextMessage(String txt) {
    // Encodes immediately, so a message built with text already carries its bytes.
    this.setText(txt);
  }

  /**
   * Gets the text.
   *
   * @return Text
   */
  public String getText() {
    // Decodes lazily; a stored null text is decoded again on every call because the cache stays
    // null.
    convertFromZippedByteArray();
    return text;
  }

  /**
   * Sets the text.
   *
   * @param text
   *          the new text
   */
  public void setText(final String text) {
    this.text = text;
    // Clearing the bytes first is required, since the encoder skips its work whenever byteData is
    // already set.
    this.byteData = null;
    convertToZippedByteArray();
  }
  
  private void convertToZippedByteArray() {
    try {
      if (byteData == null) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gz = new GZIPOutputStream(out);
        ObjectOutputStream objOut = new ObjectOutputStream(gz);
        try {
          objOut.writeObject(text);
          objOut.flush();
        } finally {
          // Closing finishes the gzip trailer, so the bytes must be read only after this point.
          objOut.close();
        }
        // On an exception this assignment is skipped and byteData stays null.
        byteData = out.toByteArray();
      }
    } catch (Exception e) {
      LOGGER.log(Level.SEVERE, "Exception in converting to ByteArray from text " + e.getMessage(), e);

    }
  }
  private void convertFromZippedByteArray() {
    try {
      if ((text == null) && (byteData != null)) {
        ByteArrayInputStream in = new ByteArrayInputStream(byteData);
        GZIPInputStream gs = new GZIPInputStream(in);
        ObjectInputStream objIn = new ObjectInputStream(gs);
        try {
          text = (String) objIn.readObject();
        } finally {
          objIn.close();
        }
      }
    } catch (Exception e) {
      LOGGER.log(Level.SEVERE, "Exception in converting from ByteArray to text " + e.getMessage(), e);            
    }
  }
  
  private boolean compareBytes(byte[] byteData1, byte[] byteData2) {
    if (byteData1.length != byteData2.length) {
      return false;
    } else {
      for (int i=0; i < byteData1.length; i++) {
        if (byteData1[i] != byteData2[i]) {
          return false;
        } 
      }
    }
    return true;
  }
  
  /**
   * Sums the signed byte values, so {1, 2} gives 3 and hashCode returns 31 * 1 + 3 = 34.
   */
  private int hashCodeforByteArray(byte[] byteArr) {
    int hashcode = 0;
    for (int i=0; i < byteArr.length; i++) {
      hashcode += byteArr[i];
    }
    return hashcode;

  }
  

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(final Object obj) {

    if (this == obj) {
      return true;
    }
    TextMessage other = null;
    if (obj instanceof TextMessage) {
      other = (TextMessage) obj;
    } else {
      return false;
    }
    // Compares only the encoded bytes, so two messages match exactly when their serialized,
    // compressed text is identical.
    if (byteData == null) {
      return other.byteData == null;
    } else {
      return ((other.byteData != null) && (this.compareBytes(byteData, other.byteData)));
    }  
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    final int PRIME = 31;
    int result = 1;
    result = (PRIME * result) + ((byteData == null) ? 0 : this.hashCodeforByteArray(byteData));
    return result;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // Prints the cached text, which may be null, and the array reference rather than its contents.
    return "TextMessage:- [ " + text + " :: Array " + byteData + " ]";
  }

}
