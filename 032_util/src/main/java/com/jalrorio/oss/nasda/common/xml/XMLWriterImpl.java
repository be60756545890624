/*
 * Writes XML straight to the stream as calls arrive, keeping only a stack of open element names
 * and a flag telling whether the latest start tag is still open. Start tags are left open so that
 * attribute can extend them. The next start element, processing instruction or end element then
 * finishes the tag with >, or with /> if nothing came in between. Indentation depth is the stack
 * size, and a newline follows the root's end. endDocument flushes the writer but leaves the stream
 * open.
 */
package com.jalrorio.oss.nasda.common.xml;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * {@link XMLWriter} that writes to an output stream in the encoding of its {@link OutputFormat}.
 */
public class XMLWriterImpl implements XMLWriter
{
    public XMLWriterImpl(OutputStream out, OutputFormat format) throws IOException
    {
        // The writer encodes with the same name that startDocument declares, so the declared and
        // actual encodings agree; an unknown name fails here with UnsupportedEncodingException.
        myOut = new OutputStreamWriter(out, format.getEncoding());
        myFormat = format;
    }

    public void startDocument() throws IOException
    {
        myOut.write("<?xml version=\"1.0\" encoding=\"" + myFormat.getEncoding() + "\"?>");
        newLine();
    }

    public void processingInstruction(String target, String data) throws IOException
    {
        closeStartTag();
        myOut.write("<?" + target + " " + data + "?>");
        newLine();
    }

    public void startElement(String name) throws IOException
    {
        closeStartTag();
        indent();
        myOut.write("<" + name);
        myElements.push(name);
        myStartTagOpen = true;
    }

    public void attribute(String name, String value) throws IOException
    {
        if (!myStartTagOpen)
        {
            throw new IllegalStateException("attribute outside a start tag: " + name);
        }
        myOut.write(" " + name + "=\"" + escape(value) + "\"");
    }

    public void endElement() throws IOException
    {
        // pop throws NoSuchElementException on an empty stack, so each endElement needs an earlier
        // startElement.
        String name = myElements.pop();
        if (myStartTagOpen)
        {
            myOut.write("/>");
            myStartTagOpen = false;
        }
        else
        {
            indent();
            myOut.write("</" + name + ">");
        }
        if (myElements.isEmpty())
        {
            newLine();
        }
    }

    public void endDocument() throws IOException
    {
        closeStartTag();
        myOut.flush();
    }

    private void closeStartTag() throws IOException
    {
        if (myStartTagOpen)
        {
            myOut.write(">");
            myStartTagOpen = false;
        }
    }

    /**
     * Depth is read before the push in startElement and after the pop in endElement, so a start
     * tag and its end tag get the same number of two-space steps. At depth 0 nothing is written,
     * so the root's tags are not indented.
     */
    private void indent() throws IOException
    {
        if (myFormat.isIndenting() && !myElements.isEmpty())
        {
            newLine();
            for (int i = 0; i < myElements.size(); i++)
            {
                myOut.write("  ");
            }
        }
    }

    private void newLine() throws IOException
    {
        myOut.write('\n');
    }

    private static String escape(String value)
    {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private final Writer myOut;

    private final OutputFormat myFormat;

    private final Deque<String> myElements = new ArrayDeque<String>();

    private boolean myStartTagOpen;
}
