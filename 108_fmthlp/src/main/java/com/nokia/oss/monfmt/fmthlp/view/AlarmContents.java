/*
 * Turns an array of alarm attribute strings into clipboard data in three flavors: plain text, HTML
 * and RTF. getData picks a message key and a format type from the requested flavor, getArguments
 * converts a copy of each attribute for that type, and the converted values are passed with the
 * key to PropertiesHandler.getMessage to build the final text. Attributes that contain an <html>
 * tag are converted through Swing's HTML and RTF editor kits; other attributes are only
 * RTF-escaped, and only for RTF output. Whether each attribute is HTML is decided once and cached
 * in a parallel flag array.
 */
package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import javax.swing.text.EditorKit;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.rtf.RTFEditorKit;

import org.openide.ErrorManager;

public class AlarmContents implements Serializable {

    /**
     * These values serve two roles: the output format chosen in getData, and the per-attribute
     * cache state in myHtmlFlags, where NONE means not yet checked.
     */
    private static final int NONE = 0;
    private static final int HTML = 1;
    private static final int PLAIN = 2;
    private static final int RTF = 3;

    private static final String HTML_TAG = "<html>";
    private static final String BODY_TAG = "<body>";
    private static final String BODY_END_TAG = "</body>";
    private static final String RTF_PAR_TAG = "\\par";

    private String[] myAttributes;
    /**
     * Same length as myAttributes; entry i caches whether attribute i is HTML or PLAIN.
     */
    private int[] myHtmlFlags;

    /**
     * Every flag starts as NONE so isHtml inspects each attribute on first use.
     */
    AlarmContents(String[] attributes) {
        myAttributes = attributes;
        myHtmlFlags = new int[attributes.length];
        Arrays.fill(myHtmlFlags, NONE);
    }

    /**
     * Returns whether or not the specified data flavor is supported for this object.
     */
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return DataFlavor.stringFlavor.equals(flavor) ||
                AlarmTransferable.TEXT_RTF.equals(flavor) ||
                AlarmTransferable.TEXT_HTML.equals(flavor);
    }

    /**
     * Returns an object which represents the
     * data to be transferred and its type is the same as the corresponding DataFlavor's class
     */
    public Object getData(DataFlavor flavor)
            throws UnsupportedFlavorException,
            UnsupportedEncodingException {
        Object data = null;
        String key = "AlarmText.PlainText";
        int type = NONE;
        // Each supported flavor sets both the message key and the conversion type; any other
        // flavor throws, so type is never NONE past this chain.
        if (AlarmTransferable.TEXT_HTML.equals(flavor)) {
            key = "AlarmText.HtmlText";
            type = HTML;
        } else if (AlarmTransferable.TEXT_RTF.equals(flavor)) {
            key = "AlarmText.RichText";
            type = RTF;
        } else if (DataFlavor.stringFlavor.equals(flavor)) {
            key = "AlarmText.PlainText";
            type = PLAIN;
        } else
            throw new UnsupportedFlavorException(flavor);
        // Converted copies are used so the stored attributes stay in their original form for later
        // requests in other flavors.
        Object[] args = getArguments(type);
        String text = PropertiesHandler.getMessage(this.getClass(), key, args);
        switch (type) {
            case HTML:
                // HTML and RTF are delivered as byte streams, HTML encoded as UTF-8; plain text is
                // returned as a String.
                data = new ByteArrayInputStream(text.getBytes("UTF-8"));
                break;
            case PLAIN:
                data = text;
                break;
            case RTF:
                // US-ASCII is enough here because escapeRtf and the RTF kit turn non-ASCII
                // characters into escape sequences.
                data = new ByteArrayInputStream(text.getBytes("US-ASCII"));
                break;
        }
        return data;
    }

    private String[] getArguments(int type) {
        String[] plain = new String[myAttributes.length];
        System.arraycopy(myAttributes, 0, plain, 0, myAttributes.length);
        for (int i = 0; i < myAttributes.length; i++) {
            if (isHtml(i)) {
                switch (type) {
                    case HTML:
                        plain[i] = extractHtmlBody(plain[i]);
                        break;
                    case PLAIN:
                        plain[i] = htmlToPlainText(plain[i]);
                        break;
                    case RTF:
                        plain[i] = htmlToRtf(plain[i]);
                        break;
                }
            } else if (type == RTF && plain[i] != null) {
                plain[i] = escapeRtf(plain[i]);
            }
        }
        return plain;
    }

    private static String escapeRtf(String text) {
        StringBuffer out = new StringBuffer(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Backslash and braces are RTF control characters and must be preceded by a backslash
            // to appear literally.
            if (c == '\\' || c == '{' || c == '}') {
                out.append('\\').append(c);
            } else if (c > 127) {
                out.append("\\u").append((int) (short) c).append('?');
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private boolean isHtml(int index) {
        int flag = myHtmlFlags[index];
        // A null attribute keeps the NONE flag and is reported as not HTML on every call; the tag
        // test is case-insensitive because it runs on a lowercased copy.
        if (flag == NONE && myAttributes[index] != null) {
            String text = myAttributes[index].toLowerCase();
            if (text.indexOf(HTML_TAG) >= 0)
                myHtmlFlags[index] = HTML;
            else
                myHtmlFlags[index] = PLAIN;
        }
        return myHtmlFlags[index] == HTML;
    }

    private static String extractHtmlBody(String html) {
        String myhtml = html;
        String text = myhtml.toLowerCase();
        // Indexes are found in a lowercased copy but applied to the original string, which has the
        // same length, so the original casing is kept in the result.
        int from = text.indexOf(BODY_TAG) + BODY_TAG.length();
        int to = text.indexOf(BODY_END_TAG) - 1;
        if (from >= 0 && to >= 0)
            myhtml = myhtml.substring(from, to);
        return myhtml;
    }

    private static String htmlToRtf(String html) {
        String rtf = null;
        try {
            HTMLDocument doc = new HTMLDocument();
            StringReader reader = new StringReader(html);
            EditorKit htmlKit = new HTMLEditorKit();
            // The HTML kit parses the string into a styled document, which the RTF kit then writes
            // out in full.
            htmlKit.read(reader, doc, 0);
            RTFEditorKit rtfKit = new RTFEditorKit();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            rtfKit.write(stream, doc, 0, doc.getEndPosition().getOffset());
            rtf = stream.toString("US-ASCII");
            // Keep only the part from the first to the last paragraph mark.
            int from = rtf.indexOf(RTF_PAR_TAG);
            int to = rtf.lastIndexOf(RTF_PAR_TAG) + RTF_PAR_TAG.length();
            if (from >= 0 && to >= 0) {
                rtf = rtf.substring(from, to);
            }
        } catch (Exception e) {
            ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.monfmt");
            manager.notify(ErrorManager.INFORMATIONAL, e);
        }
        return rtf;
    }

    private static String htmlToPlainText(String html) {
        final StringBuffer plainText = new StringBuffer(1000);
        try {
            // Overriding getReader routes the parser's text callbacks straight into plainText, so
            // each text run is appended followed by a newline and no document content is built.
            HTMLDocument doc = new HTMLDocument() {
                public HTMLEditorKit.ParserCallback getReader(int pos) {
                    return new HTMLEditorKit.ParserCallback() {
                        public void handleText(char[] data, int pos) {
                            plainText.append(data);
                            plainText.append('\n');
                        }
                    };
                }
            };
            StringReader reader = new StringReader(html);
            EditorKit kit = new HTMLEditorKit();
            kit.read(reader, doc, 0);
            // Add indentation.
            boolean title = true;
            // For example "Title\nA\nB\n" first becomes "  \nA\nB\n", then two spaces follow each
            // later newline, giving "  \n  A\n  B\n  ".
            for (int i = 0; i < plainText.length(); i++) {
                if (plainText.charAt(i) == '\n') {
                    if (title) {
                        title = false;
                        plainText.replace(0, i, "  ");// Replace the first line (title) with indentation
                        // Restarting at 0 rescans the shortened buffer; the inserted spaces
                        // contain no newline, so no line is indented twice.
                        i = 0;
                    } else {
                        // Inserting after the newline shifts the rest right; the loop then steps
                        // over the two new spaces.
                        plainText.insert(i + 1, ' ');
                        plainText.insert(i + 1, ' ');
                    }
                }
            }
        } catch (Exception e) {
            // Parsing failures are only reported at informational level, and whatever text was
            // collected so far is still returned.
            ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.monfmt");
            manager.notify(ErrorManager.INFORMATIONAL, e);
        }
        return plainText.toString();
    }
}
