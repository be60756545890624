/*
 * Writes a range of an HTMLDocument as HTML, wrapping lines at 1024 characters instead of
 * HTMLWriter's default length.
 */
package com.nokia.oss.monfmt.fmthlp.editor;

import java.io.Writer;

import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLWriter;

public class EntityDetailsHTMLWriter extends HTMLWriter
{
    private final static int LINE_LENGTH = 1024;
    
    public EntityDetailsHTMLWriter(Writer w, HTMLDocument doc, int pos, int len)
    {
        super(w,doc,pos,len);
        setLineLength(LINE_LENGTH);
        
    }
}
