/*
 * Sends the text produced by XmlPrinter to a Writer. Both constructors derive an IANA-style
 * encoding name from the writer and hand it to the base class. Each doWrite overload turns an
 * IOException into an XmlOutputException that keeps the IOException as its cause.
 */
package ilog.cpl.xml.output;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * An implementation of class XmlPrinter that prints the XML it writes to
 * a Writer.
 */
public class XmlPrintWriter extends XmlPrinter {

    //=========================================================================
    // Instance fields
    //=========================================================================

    private Writer writer;

    //=========================================================================
    // Construction
    //=========================================================================

    /**
     * Constructor.
     */
    public XmlPrintWriter (Writer writer_, int flags,
            char indentationChar)
    {
        // The encoding is computed by a static helper because super must run before the writer
        // field can be assigned.
        super(flags, ianaEncodingName(writer_), indentationChar);
        writer = writer_;
    }

    /**
     * Constructor.
     */
    public XmlPrintWriter (Writer writer_, int flags)
    {
        super(flags, ianaEncodingName(writer_));
        writer = writer_;
    }

    private static String ianaEncodingName(Writer writer) {
        // Only an OutputStreamWriter reports an encoding. Any other Writer yields null, which is
        // passed to the base class.
        String encoding = (writer instanceof OutputStreamWriter) ?
            ((OutputStreamWriter)writer).getEncoding() : null;

        if (null == encoding) {
            return null;
        }
        else if (encoding.startsWith("ISO8859_")) {
            // Maps a Java-style name to the IANA form. For example, ISO8859_1 keeps the text after
            // the first 8 characters, 1, and becomes ISO-8859-1.
            return "ISO-8859-" + encoding.substring(8);
        }
        else if (encoding.startsWith("8859_")) {
            // 8859_15 keeps the text after the first 5 characters, 15, and becomes ISO-8859-15.
            // The prefix checks are case-sensitive, while the ASCII and UTF8 checks below ignore
            // case.
            return "ISO-8859-" + encoding.substring(5);
        }
        else if ("ASCII7".equalsIgnoreCase(encoding) ||
                 "ASCII".equalsIgnoreCase(encoding)) {
            return "US-ASCII";
        }
        else if ("UTF8".equalsIgnoreCase(encoding)) {
            return "UTF-8";
        }
        else if (encoding.startsWith("Unicode")) {
            // Any name starting with Unicode, such as UnicodeBig, is reported as UTF-16.
            return "UTF-16";
        }
        else {
            // Names that match no rule, UTF-8 among them, pass through unchanged.
            return encoding;
        }
    }

    //=========================================================================
    // Overridden methods from base class
    //=========================================================================

    @Override
    protected void doWrite(String string)
            throws XmlOutputException {
        try {
            writer.write(string);
        }
        catch (IOException e) {
            XmlOutputException xmlError = new XmlOutputException(
                    e.getMessage());
            // The IOException is attached as the cause so its stack trace survives. Callers only
            // have to handle XmlOutputException.
            xmlError.initCause(e);
            throw xmlError;
        }
    }

    @Override
    protected void doWrite(char character)
            throws XmlOutputException {
        try {
            writer.write(character);
        }
        catch (IOException e) {
            XmlOutputException xmlError = new XmlOutputException(
                    e.getMessage());
            xmlError.initCause(e);
            throw xmlError;
        }
    }
}
