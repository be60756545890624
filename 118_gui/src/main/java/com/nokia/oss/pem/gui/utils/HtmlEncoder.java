package com.nokia.oss.pem.gui.utils;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.openide.util.NbBundle;

/**
 * This class is responsible for parsing and converting strings to and from
 * HTML-safe encodings.
 * 
 */
public class HtmlEncoder {
    /**
     * HTML Line feed
     */
    private static final String HTML_LINE_FEED = "<br>";

    /**
     * HTML Space
     */
    private static final String HTML_SPACE = "&nbsp;";

    /**
     * The singleton instance of this class.
     */
    private static HtmlEncoder theCodec = new HtmlEncoder();

    /**
     * Return the single instance of this class.
     * 
     * @return the single instance of this class.
     */
    public static HtmlEncoder getInstance() {
        return theCodec;
    }

    /*
     * Return the mapping between character codes and escape sequences that can
     * be used to represent them in HTML.
     * 
     * @return the character code to escape sequence mapping.
     */
    private static Map getCharCodeToEscapeSequenceMapping() {
        return CharCodeMapLazyInit.theCharCodeToEscapeSequenceMapping;
    }

    /*
     * Return the mapping between escape sequences that can be used to represent
     * characters in HTML, and the associated known character code.
     * 
     * @return the escape sequence to character code mapping.
     */
    private static Map getEscapeSequenceToCharCodeMapping() {
        return EscapeSequenceMapLazyInit.theEscapeSequenceToCharCodeMapping;
    }

    /**
     * Maps escape sequences to character codes, belonging to this class. Lazy
     * initialized.
     */
    private static class EscapeSequenceMapLazyInit {
        /**
         * Holder class: the name-to-character map is built only when this class is first touched,
         * which is the first named-entity decode. Its keys are bare names without '&' and ';'.
         */
        private static Map theEscapeSequenceToCharCodeMapping = loadEscapeMappings(true);
    }

    /**
     * Maps character codes to escape sequences, belonging to this class. Lazy
     * initialized.
     */
    private static class CharCodeMapLazyInit {
        /**
         * Holder class for the character-to-"&name;" map, built on the first encode. If two bundle
         * names share a code, the name enumerated last overwrites the earlier one.
         */
        private static Map theCharCodeToEscapeSequenceMapping = loadEscapeMappings(false);
    }

    /**
     * Bundle containing the name/charcode mapping
     */
    private static final String BUNDLE_NAME = "com.nokia.oss.desexp.expuil.namedCharacters";

    /**
     * This loads a map from {@link #BUNDLE_NAME}.
     * 
     * @param forwardMapping
     *            if true the forward mapping (name->CharKey) is loaded;
     *            otherwise, the 'reverse' mapping (CharKey->escape sequence) is
     *            loaded.
     * @return a loaded map.
     */
    private static Map loadEscapeMappings(boolean forwardMapping) {
        Map map = new HashMap();
        ResourceBundle bundle;
        // A fixed locale keeps the mapping the same whatever the default locale is.
        bundle = NbBundle.getBundle(BUNDLE_NAME, Locale.ENGLISH);
        Enumeration escapeSequences = bundle.getKeys();
        while (escapeSequences.hasMoreElements()) {
            String escapeSequence = (String) escapeSequences.nextElement();
            /*get the unicode key from the bundle for this escape sequence (name)*/
            String unicode = bundle.getString(escapeSequence).trim();
            // Bundle values must be decimal codes, for example "160" gives char 160. A non-numeric
            // value throws during holder initialisation. Codes above 65535 are truncated by the
            // cast.
            char ch = (char) Integer.parseInt(unicode);
            if (forwardMapping)
                map.put(escapeSequence, new CharKey(ch));
            else
                map.put(new CharKey(ch), '&' + escapeSequence + ';');
        }
        return map;
    }

    /**
     * Constructor
     */
    private HtmlEncoder() {
    }

    /**
     * Decode a string so that its HTML escape sequences are replaced with their
     * equivalent character code values.
     * 
     * @param text
     *            - the text to decode.
     * @return the decoded text.
     */
    public String decode(String text) {
        StringBuffer buffer = new StringBuffer(text);
        decode(buffer);
        return buffer.toString();
    }

    /**
     * Decode a string buffer so that its HTML escape sequences are replaced
     * with their equivalent character code values.
     * 
     * @param textBuffer
     *            - the text buffer to decode.
     */
    public void decode(StringBuffer textBuffer) {
        // startIndex tracks only the most recent '&', so in "a & b &amp;" only "&amp;" is treated
        // as a sequence. It stays -1 until an '&' is seen, so a lone ';' is ignored.
        int startIndex = -1;
        for (int i = 0; i < textBuffer.length(); i++) {
            if (textBuffer.charAt(i) == '&') {
                startIndex = i;
            } else if (startIndex >= 0 && textBuffer.charAt(i) == ';') {
                String escapeSequence = textBuffer.substring(startIndex, i
                        + 1).toString();

                char character;
                // "&nbsp;" is checked before the bundle lookup so it always decodes to a plain
                // space. This mirrors encode, which turns every space into "&nbsp;".
                if (escapeSequence.equals(HTML_SPACE))
                    escapeSequence = " ";
                else {
                    // Throws IllegalArgumentException for unknown names or bad numbers. Text
                    // already decoded earlier in the buffer stays changed.
                    character = unescape(escapeSequence);
                    escapeSequence = String.valueOf(character);
                }
                textBuffer.replace(startIndex, i + 1, escapeSequence);
                // Scanning resumes after the single decoded character, so it is never rescanned.
                // "&amp;lt;" becomes "&lt;", not "<".
                i = startIndex + escapeSequence.length() - 1;
                startIndex = -1;
            }
        }
    }

    /**
     * Encode a string so that characters having a named escape sequence in
     * {@link #BUNDLE_NAME} are replaced by that sequence, and spaces are
     * replaced by <code>&amp;nbsp;</code>.
     * 
     * @param text
     *            - the text to encode.
     * @param convertNewLinesToHtmlBreaks
     *            - if true, newline characters will be replaced with HTML line
     *            breaks (i.e. the <br> tag). This allows UI text panels, which
     *            typically ignore newline characters, to render in multiple
     *            lines.
     * @return the encoded text.
     */
    public String encode(String text, boolean convertNewLinesToHtmlBreaks) {
        StringBuffer buffer = new StringBuffer(text);
        encode(buffer, convertNewLinesToHtmlBreaks);
        return buffer.toString();
    }

    /**
     * Encode a string buffer so that characters having a named escape sequence
     * in {@link #BUNDLE_NAME} are replaced by that sequence, and spaces are
     * replaced by <code>&amp;nbsp;</code>. Affects the provided string buffer
     * instead of returning a new string.
     * 
     * @param textBuffer
     *            - the text buffer to encode.
     * @param convertNewLinesToHtmlBreaks
     *            - if true, newline characters will be replaced with HTML line
     *            breaks (i.e. the <br> tag). This allows UI text panels, which
     *            typically ignore newline characters, to render in multiple
     *            lines.
     */
    public void encode(StringBuffer textBuffer, boolean convertNewLinesToHtmlBreaks) {
        // One key is reused for every lookup. This works because equals and hashCode read the
        // current char, but the instance must never be stored in a map.
        CharKey charObject = new CharKey(' ');
        for (int i = 0; i < textBuffer.length(); i++) {
            char currentChar = textBuffer.charAt(i);
            String escapeSequence;
            // Spaces are handled before the map lookup, so they always become "&nbsp;" even if the
            // bundle maps a space.
            if (currentChar == ' ') {
                escapeSequence = HTML_SPACE;
                textBuffer.replace(i, i + 1, escapeSequence);
                // Skips past the inserted sequence so its own '&' and ';' are not encoded again.
                // At i=3, "&nbsp;" (6 chars) sets i=8, and the loop then continues at 9.
                i = i + HTML_SPACE.length() - 1;
            } else {
                charObject.setChar(((char) ((int) currentChar)));
                escapeSequence = escape(charObject);

                if (escapeSequence != null) {
                    textBuffer.replace(i, i + 1, escapeSequence);
                    i = i + escapeSequence.length() - 1;
                } else if (convertNewLinesToHtmlBreaks && currentChar == '\n') {
                    // "\r\n" collapses into one "<br>", while a lone '\r' is left as is. Four
                    // chars replace two starting at i-1, so the last inserted index is i+2, hence
                    // i += 2.
                    if (i > 0 && textBuffer.charAt(i - 1) == '\r') {
                        textBuffer.replace(i - 1, i + 1, HTML_LINE_FEED);
                        i += HTML_LINE_FEED.length() - 2;
                    } else {
                        textBuffer.replace(i, i + 1, HTML_LINE_FEED);
                        i += HTML_LINE_FEED.length() - 1;
                    }
                }
            }
        }
    }

    /**
     * Return the HTML escape sequence equivalent of a particular char.
     * 
     * @param charObject
     *            the instance of {@link CharKey} representing the character to
     *            find the HTML escape sequence equivalent for.
     * @return the escape sequence, or null if the character has none.
     */
    private String escape(CharKey charObject) {
        return (String) getCharCodeToEscapeSequenceMapping()
                .get(charObject);
    }

    /**
     * Return the character value represented by a HTML escape sequence.
     * 
     * @param escapeSequence
     *            The HTML escape sequence to lookup. Named escape sequences
     *            must be prefixed with the ampersand character and suffixed
     *            with a semi-colon character. Numeric representations must
     *            include the prefix sequence "&#", and a suffix semi-colon
     *            (similar to the name escape sequences).
     * @return the corresponding character value.
     * @throws java.lang.IllegalArgumentException
     *             if the provided escape sequence is invalid or its name is
     *             not known.
     */
    private char unescape(String escapeSequence)
            throws IllegalArgumentException {
        // The sequence needs at least 4 chars including '&' and ';', so "&;" and "&a;" are
        // rejected.
        char codeChar = ' ';
        int endIndex = escapeSequence.length() - 1;
        if (endIndex < 3 || escapeSequence.charAt(0) != '&'
                || escapeSequence.charAt(endIndex) != ';') {
            String details;
            details = NbBundle.getMessage(HtmlEncoder.class, "HtmlEncoder.BadEscapeSequence", 
                    escapeSequence);
            throw new IllegalArgumentException(details);
        } else if (escapeSequence.charAt(1) == '#') {
            /*
             * Interpret the remaining value as a character code (i.e. a
             * number).
             */
            String codeString = escapeSequence.substring(2, endIndex);
            try {
                int codeInt = Integer.parseInt(codeString);
                codeChar = (char) codeInt;
            } catch (NumberFormatException nfe) {
                /* Throw an IllegalArgumentException */
                Object[] arguments = {escapeSequence, codeString};
                String details = 
                    NbBundle.getMessage(HtmlEncoder.class, "HtmlEncoder.BadNumber", arguments);
                IllegalArgumentException e = new IllegalArgumentException(
                        details);
                e.initCause(nfe);
                throw e;
            }
        } else {
            /*
             * Interpret the remaining value as a name that maps to a character
             * code. (i.e. a number.)
             */
            String name = escapeSequence.substring(1, endIndex);
            // The lookup is an exact, case-sensitive match against the bundle keys.
            CharKey character = ((CharKey) getEscapeSequenceToCharCodeMapping()
                    .get(name));
            if (character == null) {
                /* Throw an IllegalArgumentException */
                Object[] arguments = {escapeSequence, name};
                String details = NbBundle.getMessage(HtmlEncoder.class, 
                        "HtmlEncoder.BadName", arguments);
                throw new IllegalArgumentException(details);
            }
            codeChar = character.getChar();
        }
        return codeChar;
    }

    /**
     * Mutable character wrapper used as key and value in the escape mappings.
     * 
     */
    private static class CharKey implements Comparable {
        /**
         * The char is mutable. A key changed after being put in a HashMap can no longer be found,
         * so only the lookup instance in encode is ever changed.
         */
        private char myChar;

        private CharKey(char character) {
            setChar(character);
        }

        /**
         * Return a negative/positive integer, depending on whether this object
         * is less-than/greater-than the provided object.
         */
        public int compareTo(Object o) {
            CharKey otherCharKey = (CharKey) o;
            // Cannot overflow, because both chars lie in 0..65535.
            return (myChar - otherCharKey.myChar);
        }

        /**
         * Return true IFF this object is equal to the provided object.
         */
        public boolean equals(Object o) {
            boolean equals = (this == o);
            if (!equals && o instanceof CharKey) {
                CharKey otherCharKey = (CharKey) o;
                equals = myChar == otherCharKey.myChar;
            }
            return equals;
        }

        /**
         * @return Returns the character.
         */
        public char getChar() {
            return myChar;
        }

        public int hashCode() {
            // Consistent with equals: equal chars give equal hash codes.
            return myChar;
        }

        /**
         * @param aChar
         *            The character to set.
         */
        public void setChar(char aChar) {
            this.myChar = aChar;
        }
    }
}
