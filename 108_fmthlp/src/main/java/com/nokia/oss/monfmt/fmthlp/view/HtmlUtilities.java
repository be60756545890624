package com.nokia.oss.monfmt.fmthlp.view;

import java.util.logging.Logger;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.Position;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.html.HTML.Attribute;
import javax.swing.text.html.HTML.Tag;

import org.openide.ErrorManager;

/**
 * Several utility methods, to manage HTML tags in JTextPane documents.
 * 
 */

public class HtmlUtilities {
    /**
     * Returns the text from specified
     * range.
     * 
     * @param theComponent
     *            the text component
     * @param theOffset
     *            starting offset
     * @param theLength
     *            length of text to get
     * @return the plain text between start and end
     * @exception BadLocationException
     *                thrown if {@code theOffset} or
     *                {@code theOffset} + {@code theLength} are invalid
     */
    public static String getPlainText(JTextComponent theComponent, int theOffset, int theLength)
            throws BadLocationException {
        String retVal = null;
        Document document = theComponent.getDocument();
        // An invalid offset or length makes getText throw BadLocationException, which reaches the
        // caller.
        retVal = document.getText(theOffset, theLength);
        return retVal;
    }

    /**
     * Returns the text contained in the component.
     * 
     * @param theTextComponent
     *            the text component
     * @return the plain text contained in the component
     */
    public static String getPlainText(JTextComponent theTextComponent) {

        String retVal = null;

        Document document = theTextComponent.getDocument();
        // The end position lies one past the content, so the text returned includes the document's
        // implicit trailing newline. Null is returned if there is no end position or the read
        // fails.
        Position p = document.getEndPosition();
        if (p != null) {
            try {
                int l = p.getOffset();
                retVal = document.getText(0, l);
            } catch (BadLocationException e) {
                ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.monfmt.fmthlp"); //$NON-NLS-1$
                manager.notify(ErrorManager.INFORMATIONAL, e);
            }
        }
        return retVal;
    }

    /**
     * Returns the value of an attribute for an HTML element
     * 
     * @param p
     *            the text component
     * @param theHtmlTag
     *            the HTML tag
     * @param theAttribute
     *            the name of the attribute
     * @param thePosition
     *            a position within the document
     * @return value of the attribute or {@code null} if the attribute is not
     *         present for the position
     */
    public static String getAttribute(JTextPane p, Tag theHtmlTag, Attribute theAttribute, int thePosition) {

        String retVal = null;

        AttributeSet simple;
        // The cast requires a StyledDocument. The tag's value is read from the single character
        // element at thePosition.
        StyledDocument doc = (StyledDocument) p.getDocument();
        simple = doc.getCharacterElement(thePosition).getAttributes();

        if (simple.isDefined(theHtmlTag)) {
            AttributeSet parameters = (AttributeSet) simple.getAttribute(theHtmlTag);
            // Null when the tag's attribute set has no value for theAttribute, or when its value is
            // not a String, such as the empty set that a null value is stored as.
            Object value = parameters.getAttribute(theAttribute);
            retVal = (value instanceof String) ? (String) value : null;
        }
        return retVal;
    }

    /**
     * Add the specified tag to the specified text between {@code theOffset} and
     * {@code theOffset} + {@code theLength}
     * 
     * @param p
     *            the text component
     * @param theTag
     *            the tag
     * @param theOffset
     *            where to start adding the tag
     * @param theLength
     *            total length for the added tag
     */
    public static void addTag(final JTextPane p, final Tag theTag, final int theOffset, final int theLength) {
        // Null arrays make doAddTag attach the tag with an empty attribute set.
        HtmlUtilities.addTag(p, theTag, (Attribute[]) null, (String[]) null, theOffset, theLength);
    }

    /**
     * Add the specified tag to the specified text between {@code theOffset} and
     * {@code theOffset} + {@code theLength}
     * 
     * @param p
     *            the text component
     * @param theTag
     *            the tag to add
     * @param theAttribute
     *            the attribute on the tag
     * @param theValue
     *            the value for the attribute
     * @param theOffset
     *            where to start adding the tag
     * @param theLength
     *            total length for the added tag
     */
    public static void addTag(final JTextPane p, final Tag theTag, final Attribute theAttribute, final String theValue,
            final int theOffset, final int theLength) {
        final Attribute[] a = new Attribute[1];
        final String[] v = new String[1];
        a[0] = theAttribute;
        v[0] = theValue;
        // The single pair is wrapped in one-element arrays, so the lengths always match.
        HtmlUtilities.addTag(p, theTag, a, v, theOffset, theLength);
    }

    /**
     * Add the specified tag to the specified text between {@code theOffset} and
     * {@code theOffset} + {@code theLength}. This method would be in more
     * difficult cases (as for example in case of links: {@code <a href=...>}
     * <p>
     * The attributes and value parameters are according to {@code SimpleAttributeSet}
     * accepted pairs: the parameter {@code name} is a HTML attribute, while the
     * object {@code value}, as defined by HTML. (for example, the value would
     * not be an URL object, but rather the same text that has been written.
     * 
     * @param p
     *            the text component
     * @param theTag
     *            the tag to add
     * @param theAttributes
     *            the attributes on the tag
     * @param theAttributeValue
     *            the value for the attribute
     * @param theOffset
     *            where to start adding the tag
     * @param theLength
     *            total length for the added tag
     */
    public static void addTag(final JTextPane p, final Tag theTag, final Attribute[] theAttributes,
            final String[] theAttributeValue, final int theOffset, final int theLength) {

        // Document edits happen on the event dispatch thread. When called from another thread the
        // edit is queued: this method returns before it is applied, and an
        // IllegalArgumentException is raised on that thread, not to the caller.
        if (javax.swing.SwingUtilities.isEventDispatchThread()) {
            HtmlUtilities.doAddTag(p, theTag, theAttributes, theAttributeValue, theOffset, theLength);
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    HtmlUtilities.doAddTag(p, theTag, theAttributes, theAttributeValue, theOffset, theLength);
                }
            });
        }
    }

    /**
     * Removes the specified tag from the specified text between {@code theOffset} 
     * and {@code theOffset} + {@code theLength}
     * 
     * @param p
     *            the text component
     * @param theTag
     *            the tag to remove
     * @param theOffset
     *            where to start removing the tag
     * @param theLength
     *            total length for the removed tag
     */
    public static void removeTag(final JTextPane p, final Tag theTag, final int theOffset, final int theLength) {

        // Same threading rule as addTag: off the dispatch thread, the removal happens later.
        if (javax.swing.SwingUtilities.isEventDispatchThread()) {
            HtmlUtilities.doRemoveTag(p, theTag, theOffset, theLength);
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    HtmlUtilities.doRemoveTag(p, theTag, theOffset, theLength);
                }
            });
        }
    }

    /**
     * Tells whether the character in the given position is bold or not.
     * 
     * @param theTextPane
     *            the text pane
     * @param thePosition
     *            character position
     * @return {@code true} if the character in the given position is bold,
     *         {@code false} if not.
     */
    public static boolean isBold(JTextPane theTextPane, int thePosition) {
        boolean retVal = false;

        StyledDocument doc = (StyledDocument) theTextPane.getDocument();
        AttributeSet a = doc.getCharacterElement(thePosition).getAttributes();
        retVal = StyleConstants.isBold(a);
        // At the document end no character follows, so the input attributes, which the next typed
        // character gets, decide. For example, with a length of 5, position 5 uses them.
        if (!retVal && thePosition == doc.getLength()) {
            MutableAttributeSet inputAttrs = theTextPane.getInputAttributes();
            retVal = StyleConstants.isBold(inputAttrs);
        }
        return retVal;
    }

    /**
     * Tells whether the character in the given position is italic or not.
     * 
     * @param theTextPane
     *            the text pane
     * @param thePosition
     *            character position
     * @return {@code true} if the character in the given position is italic,
     *         {@code false} if not.
     */
    public static boolean isItalic(JTextPane theTextPane, int thePosition) {
        boolean retVal = false;
        StyledDocument doc = (StyledDocument) theTextPane.getDocument();
        AttributeSet a = doc.getCharacterElement(thePosition).getAttributes();
        retVal = StyleConstants.isItalic(a);
        // Same end-of-document rule as isBold.
        if (!retVal && thePosition == doc.getLength()) {
            MutableAttributeSet inputAttrs = theTextPane.getInputAttributes();
            retVal = StyleConstants.isItalic(inputAttrs);
        }
        return retVal;
    }

    /**
     * Tells whether the character in the given position is underlined or not.
     * 
     * @param theTextPane
     *            the text pane
     * @param thePosition
     *            character position
     * @return {@code true} if the character in the given position is
     *         underlined, {@code false} if not.
     */
    public static boolean isUnderline(JTextPane theTextPane, int thePosition) {
        boolean retVal = false;

        StyledDocument doc = (StyledDocument) theTextPane.getDocument();
        AttributeSet a = doc.getCharacterElement(thePosition).getAttributes();
        retVal = StyleConstants.isUnderline(a);
        // Same end-of-document rule as isBold.
        if (!retVal && thePosition == doc.getLength()) {
            MutableAttributeSet inputAttrs = theTextPane.getInputAttributes();
            retVal = StyleConstants.isUnderline(inputAttrs);
        }
        return retVal;
    }

    private static void doRemoveTag(JTextPane p, Tag theTag, int theOffset, int theLength) {
        StyledDocument doc = (StyledDocument) p.getDocument();
        // Attributes come from the character at theOffset alone and replace those of the whole
        // range, so every character in the range ends up with them.
        MutableAttributeSet old = new SimpleAttributeSet(doc.getCharacterElement(theOffset).getAttributes());
        // Nothing changes unless the first character carries the tag, even if later characters do.
        if (old.isDefined(theTag)) {
            old.removeAttribute(theTag);
            HtmlUtilities.getLogger().finest("HTML document before removing tag:\n" + p.getText()); //$NON-NLS-1$
            doc.setCharacterAttributes(theOffset, theLength, old, true);
            HtmlUtilities.getLogger().finer("HTML document after removing tag:\n" + p.getText()); //$NON-NLS-1$
        }
    }

    private static void doAddTag(JTextPane p, Tag theTag, Attribute[] theAttributes, String[] theAttributeValue,
            int theOffset, int theLength) {
        StyledDocument doc = (StyledDocument) p.getDocument();
        MutableAttributeSet old = new SimpleAttributeSet(doc.getCharacterElement(theOffset).getAttributes());
        // An existing tag is removed first, so the new attributes replace the old ones instead of
        // being merged with them.
        if (old.isDefined(theTag)) {
            old.removeAttribute(theTag);
        }
        if (theAttributes != null) {
            // A null value array, or one whose length differs from theAttributes, is rejected. On
            // the dispatch thread the exception reaches the caller.
            if (theAttributeValue == null || theAttributes.length != theAttributeValue.length) {
                throw new IllegalArgumentException("Parameter list and value list have different length."); //$NON-NLS-1$
            }
            SimpleAttributeSet parameters = new SimpleAttributeSet();
            for (int i = 0; i < theAttributes.length; i++) {
                // A null value is stored as SimpleAttributeSet.EMPTY.
                if (theAttributeValue[i] == null) {
                    parameters.addAttribute(theAttributes[i], SimpleAttributeSet.EMPTY);
                } else {
                    parameters.addAttribute(theAttributes[i], theAttributeValue[i]);
                }
            }
            old.addAttribute(theTag, parameters);
        } else {
            old.addAttribute(theTag, SimpleAttributeSet.EMPTY);
        }
        HtmlUtilities.getLogger().finest("HTML document before adding tag:\n" + p.getText()); //$NON-NLS-1$
        doc.setCharacterAttributes(theOffset, theLength, old, true);
        getLogger().finer("HTML document after adding tag:\n" + p.getText()); //$NON-NLS-1$
    }

    /**
     * Retrieves the private logger.
     * 
     * @return the private logger
     */
    private static final Logger getLogger() {
        return Logger.getLogger("com.nokia.oss.monfmt"); //$NON-NLS-1$
    }

}
