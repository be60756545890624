package com.nokia.oss.desexp.expuil;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.openide.util.NbBundle;

/**
 * {@link com.nokia.oss.desexp.expuil.HtmlEncoder } is able to replace escape sequences like
 * &#NNNNN; and the symbolic ones (e.g. &bull;) with the corresponding character and is also able to encode
 * chars into the appropriate escape sequences. The escape sequences are stored in the namedCharacters
 * properties file.</p>
 *
 * @see  java.util.PropertyResourceBundle
 */
public class HtmlEncoder {

  /**
   * Bundle name of theNamed Charactar properties file
   */
  private static final String BUNDLE_NAME = "com.nokia.oss.desexp.expuil.namedCharacters"; //$NON-NLS-1$

  /**
   * HTML tag for line feed
   */
  private static final String HTML_LINE_FEED = "<br>";
  /**
   * HTML tag for space
   */
  private static final String HTML_SPACE = "&nbsp;";
  /**
   * The only instance of this class class.
   */
  private static HtmlEncoder theCodec;

  /**
   * Find unique instance.
   *
   * @return the unique instance
   */
  public static HtmlEncoder getInstance() {
    if (theCodec == null) {
      theCodec = new HtmlEncoder();
    }
    return theCodec;
  }

  /**
   * Get theCharCodeToEscapeSequenceMapping map from char codes to escape sequences
   *
   * @return The map
   */
  private static Map getCharCodeToEscapeSequenceMapping() {
    // Holder class: the bundle is read only when this map is first needed, and class
    // initialisation makes that load happen once.
    return CharCodeMapLazyInit.theCharCodeToEscapeSequenceMapping;
  }

  /**
   * Get thes EscapeSequenceToCharCodeMapping map from escape sequences to char codes
   *
   * @return  The map
   */
  private static Map getEscapeSequenceToCharCodeMapping() {
    return EscapeSequenceMapLazyInit.theEscapeSequenceToCharCodeMapping;
  }

  /**
   * Lazy initalizer class for escape sequence map
   */
  private static class EscapeSequenceMapLazyInit {
    /**
     * map from escape sequences to char codes
     */
    public static Map theEscapeSequenceToCharCodeMapping = loadEscapeMappings(true);
  }

  /**
   * Lazy initalizer class for char code map
   */
  private static class CharCodeMapLazyInit {
    /** Hashing for char codes */
    public static Map theCharCodeToEscapeSequenceMapping = loadEscapeMappings(false);
  }

  /**
   * Build the maps.
   *
   * @param buildEscapeSequenceMap If the map should build map with escape sequences
   *
   * @return One of the maps
   */
  private static Map loadEscapeMappings(boolean buildEscapeSequenceMap) {
    Map result = new HashMap();
    ResourceBundle bundl = NbBundle.getBundle(BUNDLE_NAME, Locale.ENGLISH);
    Enumeration enm = bundl.getKeys();
    while (enm.hasMoreElements()) {
      String sequence = (String) enm.nextElement();
      String charRef = bundl.getString(sequence).trim();
      // Each bundle value is a decimal character code; a non-numeric value throws
      // NumberFormatException while the map is built.
      char ch = (char) Integer.parseInt(charRef);
      if (buildEscapeSequenceMap) {
        result.put(sequence, new CharKey(ch));
      } else {
        // The char-to-sequence map stores the full form, e.g. key "bull" becomes "&bull;".
        result.put(new CharKey(ch), '&' + sequence + ';');
      }
    }
    return result;
  }

  /**
   * Constructor
   */
  private HtmlEncoder() {
  }

  /**
   * Replace character escape sequences (e.g. &bull;) with the corresponding character and returns
   * the new String. An unknown escape sequence causes an IllegalArgumentException.
   *
   * @param  encodedText  The String that contains escape sequences
   *
   * @return  the decoded String
   */
  public String decode(String encodedText) {
    StringBuffer sb = new StringBuffer(encodedText);
    decode(sb);
    return sb.toString();
  }

  /**
   * Replace character escape sequences (e.g. &bull;) with the corresponding character. An unknown
   * escape sequence causes an IllegalArgumentException.
   *
   * @param  encodedText  StringBuffer that contains escape sequences
   */
  public void decode(StringBuffer encodedText) {
    int escapeSequenceStart = -1;
    for (int i = 0; i < encodedText.length(); i++) {
      // A later '&' restarts the sequence, so in "a & b &amp;" only "&amp;" is decoded; an '&'
      // with no ';' after it stays as it is.
      if (encodedText.charAt(i) == '&') {
        /* begin of escape sequence */
        escapeSequenceStart = i;
      } else if (escapeSequenceStart >= 0 && encodedText.charAt(i) == ';') {
        /* end of escape sequence */
        String sequence = encodedText.substring(escapeSequenceStart, i + 1);
        // "&nbsp;" becomes a plain space before the map is consulted, the reverse of what encode
        // writes for a space.
        if (sequence.equals("&nbsp;")) {
          sequence = " ";
        } else {
          sequence = String.valueOf(unescape(sequence));
        }

        encodedText.replace(escapeSequenceStart, i + 1, sequence);
        // The loop resumes after the single decoded character, so a decoded '&' is never read as
        // the start of a new sequence: "&amp;lt;" becomes "&lt;".
        i = escapeSequenceStart + sequence.length() - 1;
        escapeSequenceStart = -1;
      }
    }

  }

  /**
   * Replace all characters which are supported in namedCharacters file with their escape sequences
   * and returns the new String.
   *
   * @param plainText The text in which the chars will be replaced
   * @param convertNewLine this boolean indicates weather a new line char should be converted into
   *       the html teg "&lt;br&gt;"
   *
   * @return the encoded text
   */
  public String encode(String plainText, boolean convertNewLine) {
    StringBuffer sb = new StringBuffer(plainText);
    encode(sb, convertNewLine);
    return sb.toString();
  }

  /**
   * Replace all characters which are supported in namedCharacters file with their escape sequences in the string buffer.
   *
   * @param plainText The text in which the chars will be replaced
   * @param convertNewLine this boolean indicates weather a new line char should be converted into
   *       the html teg "&lt;br&gt;"
   */
  public void encode(StringBuffer plainText, boolean convertNewLine) {
    // One key is reused for every lookup; it is never stored in the map, so changing its char
    // between lookups is harmless.
    CharKey key = new CharKey(' ');
    for (int i = 0; i < plainText.length(); i++) {
      char ch = plainText.charAt(i);

      // Spaces are always encoded, before the map is consulted.
      if (ch == ' ') {
        plainText.replace(i, i + 1, HTML_SPACE);
        i += HTML_SPACE.length() - 1;
      } else {
        /* consider a unicode html char string otherwise */
        String regex = null;
        key.setChar(ch);
        regex = escape(key);


        // A mapped character wins over newline conversion, so a '\n' present in the bundle is
        // escaped rather than turned into "<br>".
        if (regex != null) {
          /* we could map it, replace once and skip rest of it */
          plainText.replace(i, i + 1, regex);
          i += regex.length() - 1;
        } else if (convertNewLine && ch == '\n') {
          /* replace \n with html */
          /* Handle \r\n */
          if (i > 0 && plainText.charAt(i - 1) == '\r') {
            /* we also have a \r char in front of it, regard this as well */
            plainText.replace(i - 1, i + 1, HTML_LINE_FEED);
            // "\r\n" at i-1 and i becomes the 4-char "<br>" at i-1 to i+2, so i moves forward by 2
            // to its last character.
            i += HTML_LINE_FEED.length() - 2;
          } else {
            plainText.replace(i, i + 1, HTML_LINE_FEED);
            i += HTML_LINE_FEED.length() - 1;
          }
        }
      }
    }
  }

  /**
   * Get the escape sequence for the character that is contained by this key. If the is no escape sequence
   * <code>null</code> is returned.
   *
   * @param key The char to lookup
   *
   * @return The escape sequence
   */
  private String escape(CharKey key) {
    return (String) getCharCodeToEscapeSequenceMapping().get(key);
  }

  /**
   * Retrieve the character that is stored in the symbolic escape sequence (e.g. "&bull;").
   * or retrieves the character stored in the integer escape sequence (e.g. "&#NNNNN;")
   *
   * @param escapeSequence  the escape sequence, example: "&eacute;"
   *
   * @return the character stored in escapeSequence
   *
   * @throws IllegalArgumentException  when there is no such escape sequence
   */
  private char unescape(String escapeSequence) throws IllegalArgumentException {
    char result = ' ';
    int seqLen = escapeSequence.length();
    /* consider a unicode html char string otherwise */
    if (seqLen >= 4 && escapeSequence.charAt(0) == '&' && escapeSequence.charAt(seqLen - 1) == ';') {
      if (escapeSequence.charAt(1) == '#') {
        /*
         * &#NNN; - NNN  is plain int representation (regular integer)
         */
        String number = escapeSequence.substring(2, seqLen - 1);
        try {
          // Only decimal is accepted ("&#x41;" fails), and the cast keeps the low 16 bits:
          // "&#65601;" becomes 65601 - 65536 = 65, 'A'.
          result = (char) Integer.parseInt(number);
        } catch (NumberFormatException ex) {
          Object[] args = {
            escapeSequence,
            number,
          };
          String msg = NbBundle.getMessage(HtmlEncoder.class, "HtmlEncoder.BadNumber", args);
          IllegalArgumentException iae = new IllegalArgumentException(msg);
          iae.initCause(ex);
          throw iae;
        }

      } else {
        /*
         * &somename regular named escape sequence (like &eacute;)
         */
        String sequenceName = escapeSequence.substring(1, seqLen - 1);
        CharKey key = (CharKey) getEscapeSequenceToCharCodeMapping().get(sequenceName);
        if (key == null) {
          Object[] args = {
            escapeSequence,
            sequenceName,
          };
          String msg = NbBundle.getMessage(HtmlEncoder.class, "HtmlEncoder.BadName", args);
          throw new IllegalArgumentException(msg);
        }
        result = key.getChar();
      }

    } else {
      /* no escape sq. */
      String msg = NbBundle.getMessage(HtmlEncoder.class, "HtmlEncoder.BadEscapeSequence", escapeSequence);
      throw new IllegalArgumentException(msg);
    }

    return result;
  }

  /**
   * The char which is used to store it inside a map.
   */
  private static class CharKey implements Comparable {
    private char myChar;

    /**
     * Constructor.
     *
     * @param ch The char which will stored in this key
     */
    private CharKey(char ch) {
      setChar(ch);
    }

    /**
     * Compares the chars of two keys by their difference.
     *
     * @param o cheched
     *
     * @return 0 if identical, a negative value if own char is smaller and a positive value if own char is larger.
     */
    public int compareTo(Object o) {
      CharKey that = (CharKey) o;
      // Both chars are in 0..65535, so the difference cannot overflow.
      return this.myChar - that.myChar;
    }

    /**
     * Whether two Cahr Keys contain an identical char.
     *
     * @param o The obect which is tested
     *
     * @return <code> true</code> if the two keys contain identical chars.
     */
    public boolean equals(Object o) {
      boolean result = this == o;
      if (!result && o instanceof CharKey) {
        CharKey that = (CharKey) o;
        result = myChar == that.myChar;
      }
      return result;
    }

    /**
     * Get the char stored in this class
     *
     * @return The char.
     */
    public char getChar() {
      return myChar;
    }

    /**
     * Calculates a hashcode from this key.
     *
     * @return  The hashcode
     */
    public int hashCode() {
      // The hash is the char code itself, which is consistent with equals.
      return myChar;
    }

    /**
     * Set a new char for this key.
     *
     * @param c The new char.
     */
    public void setChar(char c) {
      this.myChar = c;
    }
  }
}
