package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.util.EventObject;

import javax.swing.text.Document;

/**
 * Event carrying the document whose entered text is not valid.
 */
public class ValidationEvent extends EventObject
{
    /**
     * Creates new ValidationEvent.
     *
     * @param source The source of the event.
     * @param document The document that caused this
     * event to fire.
     */
    public ValidationEvent(Object source, Document document)
    {
        super(source);
        // super throws IllegalArgumentException for a null source. The document is kept exactly as
        // given.
        myDocument = document;
    }

    /**
     * Returns the document that caused this event to fire.
     *
     * @return The document.
     */
    public Document getDocument()
    {
        return myDocument;
    }

    /**
     * The document that caused this event.
     */
    private Document myDocument;
} // class ValidationEvent
