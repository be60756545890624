package com.nokia.oss.desuic.uiclib.html.utils;

import java.util.logging.Logger;

import javax.swing.JEditorPane;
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
import javax.swing.text.html.HTML;

import org.openide.ErrorManager;

/**
 * Static helpers that read and change HTML tag attributes on the characters of an editor pane's
 * StyledDocument. Methods that change the document run on the event dispatch thread.
 */
public class HtmlUtilities
{
  // ------------------------------------------------------------------
  // Attributes
  private static final String BAD_PARAM = "Parameter list and value "
      + "list have different length";
  
  
  // ------------------------------------------------------------------
  // Methods
  /**
   * Returns a part of the document content of the component, without the
   * HTML markup.
   */
  public static String getPlainText(JTextComponent component, int offset,
      int length) throws BadLocationException
  {
    // Reads the document text directly, so offset and length are document offsets. A range outside
    // the document throws BadLocationException.
    String retVal;
    Document doc = component.getDocument();
    retVal = doc.getText(offset, length);

    return retVal;
  }

  /**
   * Replacement for JTextComponent.getText(). This method simply gets the
   * document content instead of relying on an <i>editor kit</i>.
   * 
   * @param component the component whose document content is returned
   * @return The plain text from a JEditorPane, or null if it could not be
   * read.
   */
  public static String getPlainText(JTextComponent component)
  {
    String plainText = null;
    Document doc = component.getDocument();
    // The end position's offset, not getLength(), sets the upper bound of the read.
    Position end = doc.getEndPosition();

    //Make sure the document has an end position
    if (end != null)
    {
      //Getting the content of the document within a TRY block.
      try
      {
        int endOffset = end.getOffset();
        plainText = doc.getText(0, endOffset);
      }
      catch (BadLocationException ignore)
      {
        //Notify this exception to the users of the fmthlp module.
        ErrorManager log = ErrorManager.getDefault().getInstance(
            "com.nokia.oss.monfmt.fmthlp");
        // A failed read is only logged at INFORMATIONAL level, so callers must handle a null
        // return.
        log.notify(ErrorManager.INFORMATIONAL, ignore);
      }
    }

    return plainText;
  }

  /**
   * Returns the attribute of a given HTML tag for a given JEditorPane at a
   * certain position in the HTML document.
   * 
   * @param pane JTextPane containing the HTML document
   * @param htmlTag Tag whose attribute is to be returned
   * @param attribute Attribute of the tag whose value is to be returned
   * @param position Position in the document from where the tag should be
   * searched
   * @return Value of the attribute of the tag. Returns null if there is no
   * such attribute for the given HTML tag.
   */
  public static String getAttribute(JEditorPane pane, HTML.Tag htmlTag,
      HTML.Attribute attribute, int position)
  {
    String retVal = null;

    // The pane's document must be a StyledDocument, or this cast throws ClassCastException. The
    // same holds for every method that casts the document.
    StyledDocument doc = (StyledDocument) pane.getDocument();
    AttributeSet tagSet = doc.getCharacterElement(position).getAttributes();

    //Check whether the given tag is defined at the given position
    if (tagSet.isDefined(htmlTag))
    {
      //The attribute for a tag is stored as a Set of attributes.
      AttributeSet attributeSet = (AttributeSet) tagSet.getAttribute(htmlTag);

      //Try getting the attribute
      Object value = attributeSet.getAttribute(attribute);
      retVal = (value instanceof String) ? (String) value : null;
    }

    return retVal;
  }

  /**
   * Add a single HTML tag to the document. This method modifies the
   * document, setting the attributes. The modification is always done in
   * the EventDispatchThread.
   * 
   * @param pane The JTextPane object on which the tag has to be added
   * @param htmlTag Tag that has to be added
   * @param offset start location for applying the style
   * @param length the length of text to put this tag
   */
  public static void addTag(JEditorPane pane, HTML.Tag htmlTag,
      int offset, int length)
  {
    // Null arrays make doAddTag store the tag with an empty attribute set.
    addTag(pane, htmlTag, (HTML.Attribute[]) null, (String[]) null,
        offset, length);
  }

  /**
   * Add a single HTML tag to the document. This method modifies the
   * document, setting the attributes. The modification is always done in
   * the EventDispatchThread.
   * 
   * @param pane The JTextPane object on which the tag has to be added
   * @param htmlTag Tag that has to be added
   * @param param Attribute for the tag
   * @param value Value of the attribute
   * @param offset start location for applying the style
   * @param length the length of text to put this tag
   */
  public static void addTag(JEditorPane pane, HTML.Tag htmlTag,
      HTML.Attribute param, String value, int offset, int length)
  {
    // A null value becomes a parameter whose value is an empty attribute set. The parameter is
    // still added.
    HTML.Attribute params[] = new HTML.Attribute[] { param };
    String values[] = new String[] { value };
    addTag(pane, htmlTag, params, values, offset, length);
  }

  /**
   * Add a single HTML tag to the document. This method modifies the
   * document, setting the attributes. If not called from the
   * EventDispatchThread, the modification is scheduled there.
   *
   * Note, be careful when using this method, it allows to overwrite
   * existing attributes of the document.
   *
   * @param pane The JEditorPane object on which the tag has to be added
   * @param htmlTag Tag that has to be added
   * @param params The parameter list for the tag
   * @param values The value list for the parameters
   * @param offset Start location for applying the style
   * @param length Length of text to put this tag
   */
  public static void addTag(final JEditorPane pane, final HTML.Tag htmlTag,
      final HTML.Attribute[] params, final String[] values,
      final int offset, final int length)
  {
    // On the event dispatch thread the change is made before this returns. From any other thread
    // it is queued, so the caller returns first. An IllegalArgumentException is then thrown on the
    // event dispatch thread, not to the caller.
    if (SwingUtilities.isEventDispatchThread())
    {
      doAddTag(pane, htmlTag, params, values, offset, length);
    }
    else
    {
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          doAddTag(pane, htmlTag, params, values, offset, length);
        }
      });
    }
  }

  /**
   * Remove a single HTML tag from the document. This method modifies the
   * document, setting the attributes. If not called from the
   * EventDispatchThread, the modification is scheduled there.
   * 
   * @param pane The JTextPane object from which the tag has to be removed
   * @param htmlTag Tag that has to be removed
   * @param offset Start location for applying the style
   * @param length The length of the text from which this tag is to be removed
   */
  public static void removeTag(final JEditorPane pane, final HTML.Tag htmlTag,
      final int offset, final int length)
  {
    if (SwingUtilities.isEventDispatchThread())
    {
      doRemoveTag(pane, htmlTag, offset, length);
    }
    else
    {
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          doRemoveTag(pane, htmlTag, offset, length);
        }
      });
    }
  }

  /**
   * Returns a value indicating whether the given character at the
   * position <code>offset</code> in <code>pane</code> takes on the
   * attribute <i>bold</i>. At the end of the document the input attributes
   * of a JTextPane are considered as well.
   *
   * @param pane the JTextComponent to check
   * @param offset the offset of the location at which to check
   */
  public static boolean isBold(JEditorPane pane, int offset)
  {
    // The character element at offset == getLength() does not describe text typed at the caret. So
    // a JTextPane's input attributes are also checked, and bold from either source returns true.
    boolean isBold = false;

    StyledDocument doc = (StyledDocument) pane.getDocument();
    AttributeSet textSet = doc.getCharacterElement(offset).getAttributes();

    isBold = StyleConstants.isBold(textSet);

    // Takes care of the case that when the cursor is at the end of the
    // document.
    if ((!isBold) && (offset == doc.getLength()))
    {
      if (isJTextPaneInstance(pane))
      {
        MutableAttributeSet input = ((JTextPane) pane).getInputAttributes();
        isBold = StyleConstants.isBold(input);
      }
    }

    return isBold;
  }

  /**
   * Returns a value indicating whether the given character at the
   * position <code>offset</code> in <code>pane</code> takes on the
   * attribute <i>italic</i>. At the end of the document the input attributes
   * of a JTextPane are considered as well.
   *
   * @param pane the JTextComponent to check
   * @param offset the offset of the location at which to check
   */
  public static boolean isItalic(JEditorPane pane, int offset)
  {
    // Same end-of-document rule as isBold, applied to italic.
    boolean isItalic = false;

    StyledDocument doc = (StyledDocument) pane.getDocument();
    AttributeSet textSet = doc.getCharacterElement(offset).getAttributes();
    isItalic = StyleConstants.isItalic(textSet);

    // Takes care of the case that when the cursor is at the end of the
    // document.
    if ((!isItalic) && (offset == doc.getLength()))
    {
      if (isJTextPaneInstance(pane))
      {
        MutableAttributeSet input = ((JTextPane) pane).getInputAttributes();
        isItalic = StyleConstants.isItalic(input);
      }
    }

    return isItalic;
  }

  /**
   * Returns a value indicating whether the given character at the
   * position <code>offset</code> in <code>pane</code> takes on the
   * attribute <i>underline</i>. At the end of the document the input
   * attributes of a JTextPane are considered as well.
   *
   * @param pane the JTextComponent to check
   * @param offset the offset of the location at which to check
   */
  public static boolean isUnderline(JEditorPane pane, int offset)
  {
    // Same end-of-document rule as isBold, applied to underline.
    boolean isUnderline = false;

    StyledDocument doc = (StyledDocument) pane.getDocument();
    AttributeSet textSet = doc.getCharacterElement(offset).getAttributes();
    isUnderline = StyleConstants.isUnderline(textSet);

    // Takes care of the case that when the cursor is at the end of the
    // document.
    if ((!isUnderline) && (offset == doc.getLength()))
    {
      if (isJTextPaneInstance(pane))
      {
        MutableAttributeSet input = ((JTextPane) pane).getInputAttributes();
        isUnderline = StyleConstants.isUnderline(input);
      }
    }

    return isUnderline;
  }

  /**
   * Only the attributes of the character at offset are copied. With replace set to true, every
   * character in the range gets that copy without the tag. Other differing attributes in the range
   * are lost.
   */
  private static void doRemoveTag(JEditorPane pane, HTML.Tag htmlTag,
      int offset, int length)
  {
    StyledDocument doc = (StyledDocument) pane.getDocument();
    AttributeSet attrSet = doc.getCharacterElement(offset).getAttributes();
    MutableAttributeSet mAttrSet = new SimpleAttributeSet(attrSet);

    //Check for whether the tag is defined else nothing to do
    if (mAttrSet.isDefined(htmlTag))
    {
      mAttrSet.removeAttribute(htmlTag);

      // The message, including the whole pane text, is built before the logger checks its level.
      getLogger().finest("HTML document before removing tag:\n" + pane.getText());
      //Set the attributes for the text
      doc.setCharacterAttributes(offset, length, mAttrSet, true);
      getLogger().finer("HTML document after removing tag:\n" + pane.getText());
    }
  }

  private static void doAddTag(JEditorPane pane, HTML.Tag htmlTag,
      HTML.Attribute[] params, String[] values, int offset, int length)
  {
    StyledDocument doc = (StyledDocument) pane.getDocument();

    AttributeSet attrSet = doc.getCharacterElement(offset).getAttributes();
    MutableAttributeSet mAttrSet = new SimpleAttributeSet(attrSet);

    // Any existing instance of the tag is dropped first, so its old parameters are fully replaced,
    // not merged.
    if (mAttrSet.isDefined(htmlTag))
    {
      mAttrSet.removeAttribute(htmlTag);
    }

    //Create the attribute list for the tag if parameters were specified
    if (params != null)
    {
      //The length of both parameter list and value list should match.
      if ((values == null) || (params.length != values.length))
      {
        // Thrown before the document is touched, so a mismatch leaves the text unchanged.
        throw new IllegalArgumentException(BAD_PARAM);
      }

      SimpleAttributeSet attrList = new SimpleAttributeSet();

      for (int counter = 0; counter < params.length; counter++)
      {
        //If value is null create No Attribute set for attribute
        if (values[counter] == null)
        {
          // A null value is stored as an empty attribute set rather than left out.
          attrList.addAttribute(params[counter], SimpleAttributeSet.EMPTY);
        }
        else
        {
          attrList.addAttribute(params[counter], values[counter]);
        }
      }

      //Add the attribute set for the tag to the attribute set
      mAttrSet.addAttribute(htmlTag, attrList);
    }
    else
    {
      mAttrSet.addAttribute(htmlTag, SimpleAttributeSet.EMPTY);
    }

    getLogger().finest("HTML document before adding tag:\n" + pane.getText());
    //Set the attributes for the text
    doc.setCharacterAttributes(offset, length, mAttrSet, true);
    getLogger().finer("HTML document after adding tag:\n" + pane.getText());
  }

  //
  // Private STATIC methods
  //
  private static final Logger getLogger()
  {
    return Logger.getLogger("com.nokia.oss.monfmt");
  }

  /**
   * Returns false for null.
   */
  private static boolean isJTextPaneInstance(Object instance)
  {
    if (instance instanceof JTextPane)
    {
      return true;
    }
    return false;
  }
}
