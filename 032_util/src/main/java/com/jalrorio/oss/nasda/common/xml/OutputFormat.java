package com.jalrorio.oss.nasda.common.xml;

/**
 * Output settings of an {@link XMLWriter}: the character encoding of the document and whether
 * elements are indented on lines of their own.
 */
public class OutputFormat
{
    public OutputFormat(String encoding, boolean indenting)
    {
        myEncoding = encoding;
        myIndenting = indenting;
    }

    public String getEncoding()
    {
        return myEncoding;
    }

    public boolean isIndenting()
    {
        return myIndenting;
    }

    private final String myEncoding;

    private final boolean myIndenting;
}
