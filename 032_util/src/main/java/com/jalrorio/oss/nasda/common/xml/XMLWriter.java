package com.jalrorio.oss.nasda.common.xml;

import java.io.IOException;

/**
 * Streaming XML writer. Attributes belong to the element last started, and may be given
 * until its content or its end is written.
 */
public interface XMLWriter
{
    void startDocument() throws IOException;

    void processingInstruction(String target, String data) throws IOException;

    void startElement(String name) throws IOException;

    void attribute(String name, String value) throws IOException;

    void endElement() throws IOException;

    void endDocument() throws IOException;
}
