/*
 * Keyboard action that turns activation of the link under the caret into a synthetic single left
 * click at that position. The pane's own link handling then raises the hyperlink event that
 * EditorHyperlinkListener processes. Nothing happens when the selection start is not inside an
 * anchor.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.openide.ErrorManager;

public class HyperlinkAction extends TextAction{
	
	private static final long serialVersionUID = 4272675171087294433L;

	private static final Logger LOG = Logger.getLogger(HyperlinkAction.class.getName());

	
	/* This action is acts as a key binding for hyper link, thereby emulating 
	 * the link click and Hyperlink handler(EditorHyperlinkListener) shall handle.
	 * This is eventually a call back method to open the popup for editing attribute values 
	 */
	
	public HyperlinkAction() {
		super("Hyperlink");
	}
	
	public void actionPerformed(ActionEvent ae) {
		JTextComponent component = getFocusedComponentDetails();
		// The focused text component's document must be an HTMLDocument, or this cast fails.
		final HTMLDocument doc = (HTMLDocument) component.getDocument();

		// The element at the selection start decides the link, so with a selection only its first
		// character counts.
		Element e = doc.getCharacterElement(component.getSelectionStart());
		AttributeSet as = e.getAttributes();
		AttributeSet anchor = (AttributeSet)as.getAttribute(HTML.Tag.A);

		if(anchor != null){
			try {
				// The click lands at the top-left of that character's view rectangle, which lies
				// within the anchor's text.
				Rectangle r = component.modelToView(component.getSelectionStart());
				MouseEvent me = getMouseEvent(component, r);
				component.dispatchEvent(me);
			} catch (BadLocationException ble) {
				LOG.log(Level.SEVERE,"Exception occured while searching rules ",ble);
				ErrorManager.getDefault().notify(ErrorManager.ERROR, ble);
			}
		}		
	}

	MouseEvent getMouseEvent(JTextComponent component, Rectangle r) 
	throws BadLocationException {
		return new MouseEvent(component, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), InputEvent.BUTTON1_MASK,
				r.x, r.y, 1, false);
	}

	JTextComponent getFocusedComponentDetails() {
		return getFocusedComponent();
	}
}
