package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.monfmc.fmclie.helpctx.HelpCtxCreator;
import com.nokia.oss.monfmc.fmclie.model.AlarmKey;
import com.nokia.oss.monfmc.fmclie.ossjimpl.ManPageConnector;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjRemoteConnector;
import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;
import com.jalrorio.oss.fm.ejb.exceptions.ManPageLookupException;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.net.URLConnection;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.logging.Logger;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;

/**
 * User comments controller class, which will maintain the information regarding the alarm user
 * comments and maintain them.
 * 
 */
public class UserCommentsController {

    /**
     * constants
     */
    private static final String DIV_END_TAG = "</div>";

    private static final String DIV_START_TAG = "<div>";

    private static final String BODY_TAG = "<body>";

    private static final String BODY_END_TAG = "</body>";

    /**
     * Logger.
     */
    private static Logger lOG = Logger.getLogger(UserCommentsController.class.getName());

    /**
     * This is a shared static cache, created lazily and accessed without locking. Because it is a
     * WeakHashMap, an entry can vanish once its key string is no longer strongly referenced, and
     * the text is then formatted again.
     */
    private static Map theDefaultTexts;

    EntityDetailsView entityDetailsView;

    EntityDetailsController entityDetailsController;

    public UserCommentsController(EntityDetailsView entityDetailsView,
            EntityDetailsController entityDetailsController) {
        this.entityDetailsView = entityDetailsView;
        this.entityDetailsController = entityDetailsController;
    }

    /**
     * set the default foreground color to Black
     */
    void setForeGroundColorBlack() {
        JTextPane pane = getPane();
        // Fetch the text pane style
        Style focusedMatchForegroundStyle = pane.getStyledDocument().addStyle(
            null, null);

        StyleConstants.setForeground(focusedMatchForegroundStyle, Color.BLACK);

        // Make sure the styled text is set
        pane.getStyledDocument().setCharacterAttributes(0, pane.getDocument().getLength(),
            focusedMatchForegroundStyle, false);
    }

    /**
     * get the User comments pane.
     */
    JTextPane getPane() {
        return entityDetailsView.getTextPane("ManPageManualAlarmComments");
    }

    /**
     * set formated text
     * @return
     */
    protected String formatText(String text) {
        // The div replacement must run first; after spaces become &#32; the indented pattern could
        // no longer match. For example, "a  b\nc" becomes "a&#32;&#32;b<br>c", which keeps runs of
        // spaces that HTML would otherwise collapse.
        String middle = text.replace("<div>\n      ", "<div>");
        middle = middle.replaceAll(" ", "&#32;");
        middle = middle.replaceAll("\n", "<br>");
        return middle;
    }

    void setEditMode(boolean editMode, boolean editable) {

        // The pane is shown when entering edit mode but is not hidden when leaving it. The Edit
        // button's enabled state follows editable, not editMode. Save always starts disabled.
        if (editMode) {
            entityDetailsView.setVisible("ManPageManualAlarmComments", true);
        }

        entityDetailsView.setEditable("ManPageManualAlarmComments", editMode);

        entityDetailsView.setVisible("AlarmCommentsEditButton", !editMode);
        entityDetailsView.setVisible("AlarmCommentsSaveButton", editMode);
        entityDetailsView.setVisible("AlarmCommentsDiscardButton", editMode);
        entityDetailsView.setVisible("AlarmCommentsBoldButton", editMode);
        entityDetailsView.setVisible("AlarmCommentsItalicButton", editMode);
        entityDetailsView.setVisible("AlarmCommentsUnderlineButton", editMode);
        entityDetailsView.setVisible("AlarmCommentsHyperlinkButton", editMode);
        entityDetailsView.setEnabled("AlarmCommentsEditButton", editable);
        entityDetailsView.setEnabled("AlarmCommentsItalicButton", editMode);
        entityDetailsView.setEnabled("AlarmCommentsUnderlineButton", editMode);
        entityDetailsView.setEnabled("AlarmCommentsBoldButton", editMode);
        entityDetailsView.setEnabled("AlarmCommentsDiscardButton", editMode);
        entityDetailsView.setEnabled("AlarmCommentsSaveButton", false);

    }

    /**
     * Returns the default value for a given property key.
     * 
     * @param aKey
     *            the default value's key
     * @return the default default texts for a given property key
     */
    static String getDefaultText(String aKey) {
        // This check runs only when assertions are enabled; the cache itself relies on
        // single-thread access.
        assert SwingUtilities.isEventDispatchThread() :
                "getDefaultText() must be called from the AWT event thread.";
        String text = null;
        try {
            if (null == theDefaultTexts) {
                theDefaultTexts = new WeakHashMap();
            }
            text = (String) theDefaultTexts.get(aKey);
            if (null == text) {
                String input = PropertiesHandler.getMessage(EntityDetailsController.class, aKey);
                // The message text serves as both the title and the body of the template.
                text = formatHtml(input, input);
                theDefaultTexts.put(aKey, text);
            }
        }
        catch (Exception e) {
            // Fall back to the unformatted message text.
            EntityDetailsController.notify(1, e);
            // After any failure the raw, unformatted message is returned and nothing is cached.
            text = PropertiesHandler.getMessage(EntityDetailsController.class, aKey);
        }
        return text;
    }

    /**
     * Create formatted HTML from a title and body.
     * 
     * @param aTitle
     *            the html <title> element string
     * @param aBody
     *            the html <body> element string
     * @return the formatted HTML
     */
    static String formatHtml(String aTitle, String aBody) {
        Object[] args = { aTitle, aBody };
        return PropertiesHandler.getMessage(EntityDetailsController.class, "EntityDetailsController.HTMLTemplate",
            args);
    }

    /**
     * Format user comments text from Html tags
     * 
     * @param comment
     *            the comment to process.
     * @return the result of processing.
     */
    String formatCommentsReplaceHtmlTags(String comment) {
        // Only exact lower-case and upper-case forms of these tags are removed. The final pattern
        // strips all whitespace at the end of the text.
        comment = comment.replaceAll("</pre>", "");
        comment = comment.replaceAll("</PRE>", "");
        comment = comment.replaceAll(DIV_END_TAG, "");
        comment = comment.replaceAll("<pre>", "");
        comment = comment.replaceAll(DIV_START_TAG, "");
        comment = comment.replaceAll("<PRE>", "");
        comment = comment.replaceAll("\\s*\\z", "");// remove trailing whitespace
        return comment;
    }

    /**
     * extract the <body> area of an html string.
     * 
     * @param html
     *            the HTML to process.
     * @return the result of processing.
     */
    String getHtmlBody(String html) {

        String ampaHtml = html;
        // Tags are matched on a lower-cased copy, so the match ignores case, while the substring
        // is taken from the original to keep its case. When no "</body>" is found, the input is
        // returned unchanged.
        String text = ampaHtml.toLowerCase();
        int from = text.indexOf(BODY_TAG) + BODY_TAG.length();
        int to = text.indexOf(BODY_END_TAG);
        if (from >= 0 && to >= 0) {
            ampaHtml = ampaHtml.substring(from, to).trim();
        }
        return ampaHtml;
    }

    /**
     * format text into HTML tags before writing the text to the HTML pane.
     * 
     * @param text
     *            the text to format.
     * @param isComments
     *            the text represents comments
     *            <code>true</code> the text is wrapped as it is
     *            <code>false</code> invalid html tags in the text are handled
     * 
     * @return the formatted content
     * 
     */
    String formatTextToHtml(String text, boolean isComments) {
        StringBuilder details = new StringBuilder("<html><body>");
        StringBuilder newText = new StringBuilder();
        // The angle brackets are escaped so the NotSet placeholder renders as visible text instead
        // of being parsed as a tag.
        newText.append("&lt;").append(
            PropertiesHandler.getMessage(EntityDetailsController.class, "NotSet")).append("&gt;");
        String resultText = newText.toString();

        if (null != text) {
            resultText = text;
            if (!isComments) {
                // for getting formatted Data
                if (resultText.isEmpty()) {
                    resultText = newText.toString();
                }
                details.append("<div style='text-align: left;'>").
                        append(handleInvalidHtmlTag(resultText)).
                        append(DIV_END_TAG);
            }
            else { // for getting HTML Notes Data
                // Comments are wrapped as they are, with no invalid-tag handling, and empty
                // comments stay empty.
                if (resultText.equals("")) {
                    details.append(DIV_START_TAG).append(DIV_END_TAG);
                }
                else {
                    details.append(DIV_START_TAG).
                    append(resultText).
                    append(DIV_END_TAG);
                }
            }

        }
        else {
            // Null text gets the placeholder in a left-aligned div whichever isComments is.
            details.append("<div style='text-align: left;'>").
                    append(handleInvalidHtmlTag(resultText)).
                    append(DIV_END_TAG);
        }

        lOG.fine("Data to be set in AlarmDetails page:" + details.toString());
        return details.toString();
    }

    /**
     * <p>
     * This method will handle invalid html tag string like <1234> it will convert else return back
     * the original string.
     * </p>
     * @param newText
     * @return
     */
    String handleInvalidHtmlTag(String newText) {
        return entityDetailsController.handleInvalidHtmlTags(newText);
    }

    /**
     * Loads the specified HTML page.
     * 
     * @param aURL
     *            the URL to the html page to load
     * @return the html document
     * @throws IOException
     */
    public static String loadHtml(URLConnection aURL) throws IOException {
        Reader reader = null;
        StringWriter writer = null;
        try {
            // Bytes are decoded with the platform default charset.
            reader = new InputStreamReader(aURL.getInputStream());
            reader = new BufferedReader(reader);
            writer = new StringWriter(1024);

            char[] chars = new char[1024];
            // Reading continues in 1024-char chunks until read returns -1.
            for (int count = reader.read(chars, 0, chars.length); count >= 0; count = reader.read(
                chars, 0, chars.length)) {
                writer.write(chars, 0, count);
            }
            return writer.toString();
        }
        finally {
            // The streams are closed even when reading fails; closing the BufferedReader also
            // closes the wrapped stream.
            if (null != reader) {
                reader.close();
            }
            if (null != writer) {
                writer.close();
            }
        }
    }

    OssjRemoteConnector getOssjRemoteConnector() {
        return new OssjRemoteConnector();
    }

    /**
     * set the UserComments for a given alarm.
     * 
     * @param alarm
     * @param text
     * @param manPageAdaptationId
     * @return
     */
    protected String setUserComments(DomainEntity alarm, String text, String manPageAdaptationId) {
        String comments = "";

        // input text to this method is a full HTML specification,
        // only a sub-part of this document are User Comments, trim it.
        lOG.fine("input user comments to setUserComments:" + text);
        // The alarm key must be an AlarmKey, otherwise the cast throws. The alarm number is cast
        // to int before it is sent.
        AlarmKey key = (AlarmKey) alarm.getKey();
        int alarmNumber = (int) key.getAlarmNumber();
        String htmlBody = getHtmlBody(text);
        // The saved comments come back from the connector. On AgentException the method returns
        // "", and a dialog appears only when the cause is a RemoteException or
        // ManPageLookupException; any other cause is only logged.
        try {
            comments = getNewManPageConnector().setUserCommentsForAlarm(
                formatCommentsReplaceHtmlTags(htmlBody), alarmNumber, manPageAdaptationId);
        }
        catch (AgentException e) {
            if (e.getCause() instanceof RemoteException) {
                DialogDisplayer.getDefault().notify(getNewHelpCtxCreator().getDialogDescriptor(e));
            }
            else if (e.getCause() instanceof ManPageLookupException) {
                DialogDescriptor dialogDescriptor =
                        getNewHelpCtxCreator().getDialogDescriptor(e.getCause().getMessage(),
                            "Warning", 2, null);
                DialogDisplayer.getDefault().notify(dialogDescriptor);
            }
            lOG.severe("Agent Exception has occured : " + e.getMessage());
        }
        return comments;
    }

    HelpCtxCreator getNewHelpCtxCreator() {
        return new HelpCtxCreator();
    }

    /**
     * A new connector is created for each call.
     */
    ManPageConnector getNewManPageConnector() {
        return new ManPageConnector();
    }
}
