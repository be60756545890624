package com.nokia.oss.monfmt.fmthlp.parser;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.logging.Logger;

import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

/**
 * Handler class used to escape invalid HTML tags.
 */
public class InvalidHtmlTagHandler
{
    private static final String EMPTY_HTML_CONTENT = "";
    private static final Logger LOGGER = Logger.getLogger(InvalidHtmlTagHandler.class.getName());
    
    /**
     * This method is used to escape invalid HTML tags present in the message.
     *
     * @param htmlText content to be escaped.
     * @return parsed content after escaping invalid HTML tags.
     */
    public String handleInvalidHTMLTag(String htmlText)
    {
        String htmlMessage = htmlText;
        LOGGER.fine("HTML content to be escaped :" + htmlText);
        try
        {
            // Null and empty text are returned as they are, without parsing.
            htmlMessage = !isNull(htmlText) && !EMPTY_HTML_CONTENT.equals(htmlText) ?
                    escapeInvalidHTMLTags(htmlText) : htmlText;
        }
        catch (IOException exception)
        {
            // On failure the unescaped input is returned, since htmlMessage still holds it.
            LOGGER.info("Escaping of invalid html tags failed." + exception);
        }
        LOGGER.fine("Parsed HTML content after escaping" + htmlMessage);
        return htmlMessage;
    }
    
    /**
     * This method is used to escape invalid HTML tags inside the given HTML content.
     *
     * @param htmlText content to be escaped.
     * @return parsed content after escaping invalid HTML tags.
     */
    String escapeInvalidHTMLTags(String htmlText) throws IOException
    {
        Reader reader = new StringReader(htmlText);
        HTMLEditorKit.Parser parser = new ParserDelegator();
        InvalidHtmlTagParser customizedHtmlParser = new InvalidHtmlTagParser(htmlText);
        // The true argument makes the parser ignore charset directives; escaping happens in the
        // callback's handleError as errors are reported.
        parser.parse(reader, customizedHtmlParser, true);
        reader.close();
        // The input string is unchanged; the callback returns its edited copy.
        return customizedHtmlParser.getText();
    }
    
    private boolean isNull(Object instance)
    {
        return (instance == null);
    }
}
