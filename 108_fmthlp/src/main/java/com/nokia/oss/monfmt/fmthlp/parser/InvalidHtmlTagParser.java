package com.nokia.oss.monfmt.fmthlp.parser;

import javax.swing.text.html.HTMLEditorKit;

/**
 * This parser callback escapes the angle brackets of invalid HTML tags
 * in the given content.
 */
public class InvalidHtmlTagParser extends HTMLEditorKit.ParserCallback
{
    private StringBuilder htmlRefactoredContent;
    private final static String GREATER_THAN_SYMBOL_XML_REPRESENTATION = "&gt;";
    private final static String LESS_THAN_SYMBOL_XML_REPRESENTATION = "&lt;";
    private final static char GREATER_THAN_SYMBOL = '>';
    private final static char LESS_THAN_SYMBOL = '<';
    /**
     * Growth per escape: a four-character entity replaces one character, 4 - 1 = 3.
     */
    private final static int REPLACE_SYMBOL_LENGTH = 3;
    /**
     * Total growth of the buffer so far. Parser positions refer to the unedited text, so every
     * buffer index adds this shift. That holds only while edits stay at or before the reported
     * position and errors arrive in ascending order.
     */
    private int htmlContentIncreasedLength = 0;
    private final static String ERROR_MESSAGE_SEPERATOR = " ";
    private final static int ERROR_MESSAGE_WORD_COUNT = 2;
    private final static String NAMED_TAG_ERROR_INDICATOR = "tag.unrecognized";
    private final static String UN_NAMED_TAG_ERROR_INDICATOR = "expected.tagname";
    private final static String NAMED_TAG_INVALID_ATTRIBUTE_ERROR_INDICATOR = "invalid.tagatt";
    private final static String NAMED_TAG_INVALID_CHAR_ERROR_INDICATOR = "invalid.tagchar";
    private final static String UN_NAMED_TAG_ERROR_VALUE = "?";
    
    /**
     * Creates HTML parser with the HTML text whose tags need to be replaced.
     *
     * @param htmlContent which need te replaced.
     */
    public InvalidHtmlTagParser(String htmlContent)
    {
        htmlRefactoredContent = new StringBuilder(htmlContent);
    }
    
    /**
     * Identification of invalid HTML tags is done in handleError method of
     * ParserCallBack. Arrow operators of the invalid tags are escaped here.
     */
    @Override
    public void handleError(String err, int pos)
    {
        // Named handling is tried first, so one error escapes at most one tag. Errors whose
        // expected symbol is not found are ignored.
        InvalidHtmlTagType tagType = getTagType(err);
        if (isNamedTagHandlingRequired(err, pos, tagType))
        {
            handleNamedTags(err, pos);
        }
        else if (isUnNamedTagHandlingRequired(pos, tagType))
        {
            handleUnNamedTags(pos);
        }
    }
    
    /**
     * Returns the HTML text with the invalid tags escaped.
     *
     * @return the HTML text after escaping invalid tags.
     */
    public String getText()
    {
        return htmlRefactoredContent.toString();
    }
    
    /**
     * Corrects invalid HTML Unnamed tags by escaping their opening symbol.
     *
     * @param pos from where the invalid HTML tag starts in the HTML text.
     */
    private void handleUnNamedTags(int pos)
    {
        // Replaces the single '<' two characters before the shifted position, the spot
        // isUnNamedTagHandlingRequired checked; ERROR_MESSAGE_WORD_COUNT supplies that distance of
        // 2.
        htmlRefactoredContent.replace(pos + htmlContentIncreasedLength - ERROR_MESSAGE_WORD_COUNT,
                pos + htmlContentIncreasedLength - 1, LESS_THAN_SYMBOL_XML_REPRESENTATION);
        htmlContentIncreasedLength = htmlContentIncreasedLength + REPLACE_SYMBOL_LENGTH;
    }
    
    /**
     * Corrects invalid HTML named tags by escaping their closing and opening symbols.
     *
     * @param err describes why the HTML tag is invalid.
     * @param pos from where the invalid HTML tag starts in the HTML text.
     */
    private void handleNamedTags(String err, int pos)
    {
        String[] errorStringContent = err.split(ERROR_MESSAGE_SEPERATOR);
        if (NAMED_TAG_INVALID_CHAR_ERROR_INDICATOR.equals(errorStringContent[0]))
        {
            // For invalid.tagchar the '>' is one place further on, matching the zero offset in
            // isNamedTagHandlingRequired.
            pos++;
        }
        // Escape the closing symbol of the invalid tag
        htmlRefactoredContent.replace(pos + htmlContentIncreasedLength - 1,
                pos + htmlContentIncreasedLength,GREATER_THAN_SYMBOL_XML_REPRESENTATION);
        
        // The shift is updated before the backward search, so the search starts on the ';' of the
        // new entity. For "x<foo>y" with pos 6, the '>' at 5 becomes "&gt;", the search starts at
        // 8, and the '<' at 1 is escaped, giving "x&lt;foo&gt;y" and a shift of 6.
        htmlContentIncreasedLength = htmlContentIncreasedLength + REPLACE_SYMBOL_LENGTH;
        
        // Search backwards for the matching opening symbol and escape it
        for (int index = pos - 1 + htmlContentIncreasedLength; index >= 0; index--)
        {
            // Only the nearest '<' is escaped; if there is none before the tag, only the '>' is
            // changed.
            if (htmlRefactoredContent.charAt(index) == LESS_THAN_SYMBOL)
            {
                htmlRefactoredContent.replace(index, index + 1, LESS_THAN_SYMBOL_XML_REPRESENTATION);
                htmlContentIncreasedLength = htmlContentIncreasedLength + REPLACE_SYMBOL_LENGTH;
                break;
            }
        }
    }
    
    /**
     * Helps to determine whether unNamed tag content needs to be corrected.
     *
     * @param pos     from where the invalid HTML tag starts in the HTML text.
     * @param tagType that needs to be replaced.
     * @return true if the invalid HTML unNamed tag needs to be handled.
     */
    private boolean isUnNamedTagHandlingRequired(int pos, InvalidHtmlTagType tagType)
    {
        // The type test comes first, so the buffer is indexed only for unnamed-tag errors.
        return tagType.getTagType().equals(InvalidHtmlTagType.UN_NAMED_TAG.getTagType())
                && htmlRefactoredContent.charAt(pos +
                htmlContentIncreasedLength - ERROR_MESSAGE_WORD_COUNT) == LESS_THAN_SYMBOL;
    }
    
    /**
     * Helps to determine whether named tag content needs to be corrected.
     *
     * @param err     describes why the HTML tag is invalid.
     * @param pos     from where the invalid HTML tag starts in the HTML text.
     * @param tagType that needs to be replaced.
     * @return true if the invalid HTML named tag needs to be handled.
     */
    private boolean isNamedTagHandlingRequired(String err, int pos,InvalidHtmlTagType tagType)
    {
        int offset = 0;
        String[] errorStringContent = err.split(ERROR_MESSAGE_SEPERATOR);
        if (!NAMED_TAG_INVALID_CHAR_ERROR_INDICATOR.equals(errorStringContent[0]))
        {
            // as we need to take symbol till which there's tag name
            offset = 1;
        }
        // The type test comes first, so the buffer is indexed only for named-tag errors. The '>'
        // is expected at pos - 1, or at pos for invalid.tagchar.
        return tagType.getTagType().equals(InvalidHtmlTagType.NAMED_TAG.getTagType())
                && htmlRefactoredContent.charAt(pos +
                htmlContentIncreasedLength - offset) == GREATER_THAN_SYMBOL;
    }
    
    /**
     * Gives invalid html tag type.
     *
     * @param err describes why the HTML tag is invalid.
     * @return instance of type of invalid HTML tag.
     */
    private InvalidHtmlTagType getTagType(String err)
    {
        InvalidHtmlTagType tagType = InvalidHtmlTagType.UN_KNOWN;
        String[] errorStringContent = err.split(ERROR_MESSAGE_SEPERATOR);
        // Messages with fewer than two words are UN_KNOWN; this guard also keeps
        // errorStringContent[1] in bounds for the checks below.
        if (isInvalidErrorMessage(errorStringContent))
        {
            return tagType;
        }
        if (isNamedTag(errorStringContent))
        {
            tagType = InvalidHtmlTagType.NAMED_TAG;
        }
        else if (isUnNamedTag(errorStringContent))
        {
            tagType = InvalidHtmlTagType.UN_NAMED_TAG;
        }
        return tagType;
    }
    
    /**
     * Checks whether the error message has too few words to be handled.
     *
     * @param errorStringContent message split by word seperator.
     * @return true if the error message has fewer words than expected.
     */
    private boolean isInvalidErrorMessage(String[] errorStringContent)
    {
        return errorStringContent.length < ERROR_MESSAGE_WORD_COUNT;
    }
    
    /**
     * Helps to identify whether given tag type is UnNamedTag.
     *
     * @param errorStringContent message split by word seperator.
     * @return true if given tagtype is of UnNamedTag type.
     */
    private boolean isUnNamedTag(String[] errorStringContent)
    {
        return errorStringContent[0].equals(UN_NAMED_TAG_ERROR_INDICATOR) &&
                errorStringContent[1].equals(UN_NAMED_TAG_ERROR_VALUE);
    }
    
    /**
     * Helps to identify whether given tag type is NamedTag.
     *
     * @param errorStringContent message split by word seperator.
     * @return true if given tagtype is of named tag type.
     */
    private boolean isNamedTag(String[] errorStringContent)
    {
        // && binds tighter than ||: tag.unrecognized is always named, while invalid.tagatt and
        // invalid.tagchar are named only when the second word is not '?'.
        return errorStringContent[0].equals(NAMED_TAG_ERROR_INDICATOR) ||
                (errorStringContent[0].equals(NAMED_TAG_INVALID_ATTRIBUTE_ERROR_INDICATOR) ||
                errorStringContent[0].equals(NAMED_TAG_INVALID_CHAR_ERROR_INDICATOR)) &&
                        (!errorStringContent[1].equals(UN_NAMED_TAG_ERROR_VALUE));
    }
}
