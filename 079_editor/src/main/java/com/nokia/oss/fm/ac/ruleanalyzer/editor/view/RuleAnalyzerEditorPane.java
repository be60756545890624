/*
 * Shows the model's search conditions as rows of an HTML table, one row per attribute, whose id is
 * the attribute name and whose link carries the escaped value. A listener registered on the
 * controller's model adds, replaces or drops those rows when attributes are added, updated or
 * removed; each row is found through HTMLDocument.getElement(id). A row with id 'root' anchors the
 * table: while no condition exists it shows a grey hint, and it is swapped for an empty row once
 * the first condition arrives. The hint comes back when a removal leaves only that row. The
 * controller must be a RuleAnalyzerController, because the listener registration casts to it.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.desuic.uiclib.swing.policy.ArrowKeyTraversalAction;
import com.nokia.oss.desuic.uiclib.swing.policy.HomeEndTraversalAction;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.metadata.AttributeMetadataProvider;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerModelEvent;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerModelListener;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.util.HtmlEscaper;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.util.RuleAnalyzerHelper;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ActionMap;
import javax.swing.BoxLayout;
import javax.swing.InputMap;
import javax.swing.JEditorPane;
import javax.swing.KeyStroke;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.ElementIterator;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLWriter;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * This class defines the functionality for the editor pane control in the Rule Analyzer Top component. 
 * It adds the listeners for the control to update and react upon the keyboard and mouse actions performed
 * on the control
 */
public class RuleAnalyzerEditorPane extends JEditorPane {

    private static final String FONT_STYLE = "Arial";
    private static final int FONT_SIZE = 12;
    private static final int HEIGHT = 100;
    private static final int WIDTH = 700;
    private static final String ROOT = "root";
    /**
     * Empty anchor row used once conditions exist; new rows are inserted after the last child, so
     * this row stays first in the table.
     */
    private static final String ROOT_TAG = "<table> <tr  id='root' > <td>  </td></tr></table>";
    /**
     * Localized hint text, read from the bundle when the pane is built.
     */
    private String rootTagMsg;
    /**
     * Full placeholder table; kept so attributeValueRemoved can restore it when the last condition
     * goes.
     */
    private String rootTagDefault;
    private static final long serialVersionUID = -7827114173486359393L;
    private static final Logger LOGGER = Logger.getLogger(RuleAnalyzerEditorPane.class.getName());
    private Controller controller;

    /**
     * Constructs an object for RuleAnalyzerEditor pane.It build the ui,
     * 
     * @param controller controller object
     */
    public RuleAnalyzerEditorPane(Controller controller) {
        this.controller = controller;
        buildUI();
        // Needs a RuleAnalyzerController; any other Controller makes the cast throw
        // ClassCastException here.
        addModelActionListeners();
    }

    /**
     * Builds the UI for this panel.
     *
     */
    private void buildUI() {
        setName("RuleAnalyzerInputEditorPane");
        // Set before any setText so the document is an HTMLDocument; every (HTMLDocument) cast
        // below relies on this.
        setContentType("text/html");
        // Read-only keeps users from typing into the rows. A JEditorPane with HTML content also
        // fires hyperlink events only when it is not editable.
        setEditable(false);
        setFont(new Font(FONT_STYLE, Font.PLAIN, FONT_SIZE));
        setPreferredSize(new Dimension(WIDTH, HEIGHT));
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // Runs after setContentType so the placeholder is parsed as HTML and the 'root' id can be
        // looked up.
        setDefaultRootTagElement();
        addHyperlinkListener(createHyperLinkListener());

        addHyperLinkKeyboardAction();
        addArrowTraversalAction();
        addHomeEndTraversalAction();
    }

    /**
     * Creates the hyperlink listener for this pane.
     * @return the hyperlink listener
     */
    private HyperlinkListener createHyperLinkListener() {
        return new EditorHyperlinkListener(controller);
    }

    /**
     * This method set the default roor element in the Editor pane
     */
    private void setDefaultRootTagElement() {

        rootTagMsg = NbBundle.getMessage(RuleAnalyzerEditorPane.class,
                "RuleAnalyzerEditorPane.rootTagMsg");
        rootTagDefault = "<table> <tr id='root' > <td><font color=\"rgb(153,153,153)\"> "
                + rootTagMsg + " </td></tr></table>";
        setText(rootTagDefault);
    }

    /**
     * It handles the hyperlink keyboard action like anchor tag action performed
     * based on user click event.
     *
     */
    private void addHyperLinkKeyboardAction() {

        // Space activates the link under the caret, so keyboard users can follow a value link as
        // if clicking it.
        ActionMap manualEditoractionMap = getActionMap();
        InputMap manualEditorInputMap = getInputMap();

        // anchor tag to be activated even while keyboard action
        manualEditorInputMap.put(
                KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0),
                "activate-link-action");
        manualEditoractionMap.put("activate-link-action",
                new HyperlinkAction());
    }

    /**
     * It handles up and down arrow traversal by overwriting the default
     * property.
     */
    private void addArrowTraversalAction() {

        ActionMap manualEditoractionMap = getActionMap();
        InputMap manualEditorInputMap = getInputMap();

        // handling of up and down keyboard arrow
        manualEditorInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0),
                "downward-traversal");
        manualEditoractionMap.put("downward-traversal",
                new ArrowKeyTraversalAction(true));

        manualEditorInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),
                "upward-traversal");
        manualEditoractionMap.put("upward-traversal",
                new ArrowKeyTraversalAction(false));

        // removing left and right keyboard arrow traversal
        manualEditorInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0),
                "right-traversal");
        manualEditoractionMap.put("right-traversal", null);

        manualEditorInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0),
                "left-traversal");
        manualEditoractionMap.put("left-traversal", null);
    }

    /**
     * It handles the Home and End keyword press by overwriting the 
     * default property.
     */
    private void addHomeEndTraversalAction() {

        ActionMap manualEditoractionMap = getActionMap();
        InputMap manualEditorInputMap = getInputMap();

        // Home uses HomeEndTraversalAction(false) and End uses HomeEndTraversalAction(true).
        manualEditorInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0),
                "home-traversal");
        manualEditoractionMap.put("home-traversal",
                new HomeEndTraversalAction(false));

        manualEditorInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_END, 0),
                "end-traversal");
        manualEditoractionMap.put("end-traversal",
                new HomeEndTraversalAction(true));
    }

    /**
     * Adds all listeners and ActionListeners to the appropriate objects.
     *
     */
    private void addModelActionListeners() {

        ((RuleAnalyzerController)controller).getModel().addModelListener(new RuleAnalyzerModelListenerImpl());
    }

    /**
     * Appends a row for a new attribute. If the 'root' row is the table's only and last child, the
     * pane still shows the hint, so the text is reset to ROOT_TAG. The parent element is then
     * looked up again, because setText rebuilds the document. The new row goes after the current
     * last child, so rows keep arrival order: adding A and then B gives root, A, B.
     */
    private void attributeValueAdded(String attribute, String value) 
        throws BadLocationException, IOException {
        String html = getHTMLText(attribute, value);

        HTMLDocument document = (HTMLDocument) getDocument();
        Element element = document.getElement(ROOT).getParentElement();

        if(document.getElement(ROOT) == getLastChildElement(element)) {
            setText(ROOT_TAG);
            element = document.getElement(ROOT).getParentElement();
        }
        document.insertAfterEnd(getLastChildElement(element),html);
    }

    /**
     * Expects at least one child; with zero children the index would be -1.
     */
    private Element getLastChildElement(Element element) {
        return element.getElement(element.getElementCount() - 1);
    }

    /**
     * Builds one row, e.g. for attribute severity: a tr with id 'severity', then the display name,
     * a space and the localized "with value" text, then a link whose href and label are the
     * escaped value and whose name is the attribute. Only the value is escaped; the attribute name
     * goes into id and name as given.
     */
    private String getHTMLText(String attribute, String value) {

        String escapedValue = HtmlEscaper.escape(value);
        
        StringBuilder html = new StringBuilder();
        html.append( "<tr id='");
        html.append(attribute);
        html.append("'><td>");
        html.append(getAttributeDisplayName(attribute));
        String withValue = NbBundle.getMessage(RuleAnalyzerEditorPane.class,
                "RuleAnalyzerInputPane.withValue");
        html.append(" " + withValue);
        
        html.append("<a href='");
        html.append(escapedValue);
        html.append("' name='");
        html.append(attribute);
        html.append("'>");
        html.append(escapedValue);
        html.append("</a></td>");

        return html.toString();
    }

    /**
     * Looks up the attribute's display name in the metadata and then resolves it through
     * RuleAnalyzerHelper.getPropertyValue.
     */
    private String getAttributeDisplayName(String attribute) {
        return RuleAnalyzerHelper.getPropertyValue(AttributeMetadataProvider.getInstance().getAttribute(
                    attribute).getDisplayName());
    }

    /**
     * Replaces the whole row whose id equals the attribute, so the row keeps its position in the
     * table.
     */
    private void attributeValueUpdated(String attribute, String value) throws IOException, BadLocationException {

        HTMLDocument document = (HTMLDocument) getDocument();
        Element element = document.getElement(attribute);
        document.setOuterHTML(element, getHTMLText(attribute, value));
    }

    /**
     * Removes a row by serializing every other row of the same table and setting that HTML as the
     * table's new inner content.
     */
    private void attributeValueRemoved(String attribute) throws IOException, BadLocationException {

        HTMLDocument document = (HTMLDocument) getDocument();
        Element toBeRemoved = document.getElement(attribute);
        Element tableElement = toBeRemoved.getParentElement();

        int elementCount = tableElement.getElementCount();

        StringBuilder htmlContent = new StringBuilder();
        for(int i = 0; i < elementCount; i++) {
            
            Element rowElement = tableElement.getElement(i);

            // check that the current element is not the one that must be removed
            if(notElementToBeRemoved(toBeRemoved, rowElement)) {
                
                String text = getElementText(document, rowElement);
                htmlContent.append(text);
            }
        }
        
        String html = htmlContent.toString();
        document.setInnerHTML(tableElement,html);

        // If only the 'root' row is left, the table is replaced with the grey hint again, the
        // reverse of the first add.
        Element element = document.getElement(ROOT).getParentElement();
        if(document.getElement(ROOT) == getLastChildElement(element)) {
            setText(rootTagDefault);
        }
    }

    /**
     * Compares with equals against the element found by id, so only that row is skipped.
     */
    private boolean notElementToBeRemoved(Element toBeRemoved, Element rowElement) {
        return !toBeRemoved.equals(rowElement);
    }

    /**
     * Returns the string representations of the html elements present in the given html document.
     * 
     * @param document The html document.
     * @param element The element whose text is to be retrieved.
     * @return The string representations of the html elements present in the given html document.
     * @throws IOException
     * @throws BadLocationException
     */
    String getElementText(HTMLDocument document, final Element element)
            throws IOException, BadLocationException {

        // HTMLWriter writes only the offset range of the element. The overridden iterator starts
        // at the element itself rather than at the document root, so the output holds just this
        // row's markup, ready to be joined back into the table.
        StringWriter sw = new StringWriter();

        int elementStartOffset = element.getStartOffset();
        int elementEndOffset = element.getEndOffset();
        new HTMLWriter(sw, document, elementStartOffset, elementEndOffset - elementStartOffset){
            @Override
            protected ElementIterator getElementIterator(){
                return new ElementIterator(element);
            }
        }.write();

        return sw.toString();

    }

    /**
     * Listener class for listening to the RuleAnalyzer model.
     */
    class RuleAnalyzerModelListenerImpl implements RuleAnalyzerModelListener {

        /**
         * Each callback passes the event's attribute and value to the matching document edit.
         * Parse and offset errors are reported through handleException rather than thrown to the
         * model.
         */
        @Override
        public void attributeAdded(RuleAnalyzerModelEvent event) {
            try {
                attributeValueAdded(event.getAttribute(), event.getAttributeValue());
            }catch(BadLocationException e) {
                handleException(e);
            } catch (IOException e) {
                handleException(e);
            }

        }

        @Override
        public void attributeUpdated(RuleAnalyzerModelEvent event) {
            try {
                attributeValueUpdated(event.getAttribute(), event.getAttributeValue());
            } catch (IOException e) {
                handleException(e);
            } catch (BadLocationException e) {
                handleException(e);
            }
        }

        @Override
        public void attributeRemoved(RuleAnalyzerModelEvent event) {
            try {
                attributeValueRemoved(event.getAttribute());
            } catch (IOException e) {
                handleException(e);
            } catch (BadLocationException e) {
                handleException(e);
            }
        }
    }

    /**
     * Logs at SEVERE and also shows the error through the NetBeans ErrorManager.
     */
    private void handleException(Exception e) {
        LOGGER.log(Level.SEVERE,"Exception occured while searching rules ", e);
        ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
    }
}
