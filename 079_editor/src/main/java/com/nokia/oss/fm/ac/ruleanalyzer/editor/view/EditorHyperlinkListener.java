/*
 * Handles activated links in a rule text pane where each anchor's NAME is an attribute name and
 * its HREF the escaped current value. A click with no selection first locates and selects the
 * whole link text. The attribute's value editor dialog is then shown, and its result, or the
 * previous model value if it returns null, is written to the model. The selection is then resized
 * to the escaped new value so the edited text stays highlighted. The model is reached through the
 * controller, which must be a RuleAnalyzerController.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.desuic.uiclib.swing.policy.JEditorPanelComponent;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.metadata.AttributeMetadataProvider;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.Model;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.util.HtmlEscaper;
import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.Attribute;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

import org.openide.ErrorManager;

public class EditorHyperlinkListener implements HyperlinkListener {

	private static final Logger LOG = Logger.getLogger(JEditorPanelComponent.class.getName());


	private Controller controller;
    /**
     * Construct with controller.
     * @param controller Controller object
     */
    public EditorHyperlinkListener(Controller controller) {
        this.controller = controller;
    }

    /**
     * On an activated hyperlink, opens the value editor for the linked attribute,
     * stores the edited value in the model and selects the value in the pane.
     * @param event The <code>HyperlinkEvent</code> object
     */
    public void hyperlinkUpdate(final HyperlinkEvent event) {
        if (event.getSource() instanceof JEditorPane) {
        	JEditorPane jEditorPane = (JEditorPane)event.getSource();
        	if (event.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
        		int startSelectionOffset = jEditorPane.getSelectionStart();
        		int endSelectionOffset = jEditorPane.getSelectionEnd();
        		AttributeSet attributes = event.getSourceElement().getAttributes();
        		// The source element must carry an A attribute set holding both NAME and HREF.
        		SimpleAttributeSet anchorAttribute = (SimpleAttributeSet) attributes.getAttribute(HTML.Tag.A);
    			String attributeName = (String) anchorAttribute.getAttribute(HTML.Attribute.NAME);
    			String currentEscapedValue = (String) anchorAttribute.getAttribute(HTML.Attribute.HREF);
    			String currentModelValue = getModel().getAttributeValues().get(attributeName);
        		// Equal offsets mean nothing is selected, so the link's span is worked out from
        		// the caret; an existing selection is kept as the span.
        		if ( endSelectionOffset == startSelectionOffset) {
        			//Hyperlink is clicked. 
        			startSelectionOffset = getStartSelectionOffset(jEditorPane,startSelectionOffset,currentEscapedValue);
        			endSelectionOffset = startSelectionOffset+currentEscapedValue.length();
        			setSelection(jEditorPane, startSelectionOffset, endSelectionOffset);	
        		} 
    			// The value is read right after the dialog is shown; a null result keeps the
    			// previous model value, which is then stored again unchanged.
    			AbstractAttributeValueEditor editor = getEditorInstance(attributeName, currentModelValue); 
    			String editorValue = editor.getValue();
    			if ( editorValue != null) {
    				currentModelValue = editorValue;
    			}
    			getModel().setAttributeValue(attributeName, currentModelValue);
        		if ( currentModelValue != null) {
        			currentEscapedValue = HtmlEscaper.escape(currentModelValue);
        			// The new end is the start plus the escaped length, the same measure used for
        			// the span found on a click.
        			endSelectionOffset = startSelectionOffset+currentEscapedValue.length();
        			setSelection(jEditorPane, startSelectionOffset, endSelectionOffset);	
        		}
        	}
        }
    }

    private Model getModel() {
    	// Any Controller other than a RuleAnalyzerController fails here with a ClassCastException.
    	return ((RuleAnalyzerController)controller).getModel();
    }
    
	protected int getStartSelectionOffset(JEditorPane jEditorPane, int startSelectionOffset, String value) {
		Document doc = jEditorPane.getDocument();
		int newStartSelectionOffset = startSelectionOffset;
		try {
			String editorText = jEditorPane.getDocument().getText(0, doc.getLength());
			// Searching from value.length() characters before the caret lets a click anywhere
			// inside the link text find its start: for "abc" at offsets 13 to 15 and a caret at
			// 15, the search begins at 12 and returns 13. A negative start is treated by indexOf
			// as 0, and text that is not found gives -1.
			newStartSelectionOffset = editorText.indexOf(value,newStartSelectionOffset-value.length() );
		} catch (BadLocationException e) {
			LOG.log(Level.SEVERE,"Exception occured while searching rules ",e);
			// On this failure the caret offset is returned unchanged.
			ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
		}
		return newStartSelectionOffset;
	}

	protected void setSelection(JEditorPane jEditorPane,
			int startSelectionOffset, int endSelectionOffset) {
		//This steps is done to paint the text with hightlighter.
		jEditorPane.setSelectionStart(startSelectionOffset);
		jEditorPane.setSelectionEnd(endSelectionOffset);
	}	    
    
    AbstractAttributeValueEditor getEditorInstance(String attributeName, String value) {
    	// The dialog is made visible before returning, so the caller reads the editor's value
    	// right after this call.
    	AbstractAttributeValueEditor editor = AttributeValueEditorProvider.getEditor(getAttribute(attributeName),value);
    	editor.getDisplayDialog().setVisible(true);
    	return editor;
    }

	private Attribute getAttribute(String attributeName) {
		return AttributeMetadataProvider.getInstance().getAttribute(attributeName);
	}


}
