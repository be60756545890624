package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.ruledt.util.EditorsHelper;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * Editor for an object class scope with three choices. The display text holds one of the localized
 * strings, and the value is always rebuilt from that text.
 */
public class ObjectClassScopePropertyEditor extends PropertyEditorSupport
implements PropertyChangeListener { 
	/**
	 * Parallel to myPossibleValues by index: the string at position i is shown for the value at
	 * position i, so both arrays must keep the same order.
	 */
	private static String[] myPossibleStrings = {
		PropertiesHandler.getMessage(ObjectClassScopePropertyEditor.class, "ObjectOnly"),
		PropertiesHandler.getMessage(ObjectClassScopePropertyEditor.class, "ObjectAndChildren"),
		PropertiesHandler.getMessage(ObjectClassScopePropertyEditor.class, "Children")};
	private static Object[] myPossibleValues = 
	{"THIS", "THIS_AND_SUBORDINATES", "SUBORDINATES"};
	
	private String myDisplayText = null;	//Value for getAsText
	private NegatableStringCustomEditorForRButtons myCustomEditor = null;


	public ObjectClassScopePropertyEditor() throws IllegalStateException {
		super();
	}
	
	/**
	 * Return the value of the property as text.  This can be in any format.
	 * @see getValue()
	 * @return The Text representing the value of the property.
	 */
	@Override
	public String getAsText() {
		return getDisplayText();
	}
	
	/**
	 * Set the value of the property to the given text.
	 * The text is parsed according to some editor specific algorithm
	 * @see setValue()
	 * @param text The text from which the value is set
	 * @throws IllegalArgumentException if the string is not correctly formatted.
	 */
	@Override
	public void setAsText(String text) throws IllegalArgumentException {
		setValue(textToValue(text));
	}

	/* (non-Javadoc)
	 * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		// Events arrive only from the editor created in getCustomEditor, so myCustomEditor is set
		// by then.
		setDisplayText(myCustomEditor.getDisplayString());
		firePropertyChange();
	}

	/* (non-Javadoc)
	 * @see java.beans.PropertyEditorSupport#setValue(java.lang.Object)
	 */
	@Override
	public void setValue(Object newValue) {
		setDisplayText(valueToText((String)newValue));
		firePropertyChange();
	}

	/* (non-Javadoc)
	 * @see java.beans.PropertyEditorSupport#getValue()
	 */
	@Override
	public Object getValue() {
		// Only the display text is stored, so every read parses it again. A null text gives a null
		// value.
		return textToValue(getDisplayText());
	}

	private Object textToValue(String text) {
	//  return values matching your string
		boolean matches = false;
		String pattern = null;
		// empty text is not checked against the pattern
		if (text == null || text.equals("")) {
			;
		} else {
			pattern = getPattern();
			// String.matches needs the whole text to match, so the text must equal one option
			// exactly. For options A, B and C the pattern is "A|B|C".
			matches = text.matches(pattern);
			// "<Not Set>" matches no option but is still accepted and passed on to the mapping.
			if ("<Not Set>".equals(text)) {
				matches = true;
			}
		}
		
		if (matches){
			return EditorsHelper.textToValue(text, myPossibleStrings, myPossibleValues, " ");
		} else if (text != null && ! text.equals("") ) {
			final String localizedMessage = PropertiesHandler
			.getMessage(ActionRelationCustomEditor.class,
					"UseCustomEditor");
			final IllegalArgumentException exception = new IllegalArgumentException(
					localizedMessage);
			ErrorManager.getDefault().annotate(exception, localizedMessage);
			ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
			getLogger().log(Level.SEVERE, "pattern =" + pattern);
			getLogger().log(Level.SEVERE, "text =" + text);
			throw exception;
		}else{
			// Null or empty text means no value.
			return null;
		}
	}

	private static String getPattern(){
		final StringBuilder patternBuf = new StringBuilder(myPossibleStrings[0]);
		for(int i=1; i<myPossibleStrings.length;i++){
			patternBuf.append("|");
			patternBuf.append(myPossibleStrings[i]);
		}
		return patternBuf.toString() ;
	}
	
	private String valueToText(Object value) {
		String text = "";
		if (value != null) {
			text = EditorsHelper.valueToText(value, myPossibleStrings,
					myPossibleValues, " ");
			if (text != null) {
				// As the text is constructed out of two parts,
				// they may be reordered like
				// THIS_AND_SUBORDINATES
				if (text.equals(myPossibleStrings[0] + "_AND_"
						+ myPossibleStrings[2])) {
					text = myPossibleStrings[1];
				}
			}
		} else {
			// A null value clears the display text.
			text = null;
		}
		return text;
	}
	
	/**
	 * indicate whether your property editor will paint itself in the property sheet (like color properties do).
	 * Call by the property editor to know if it can be used as a custom renderer.
	 * Base implementation returns false
	 * @return true if you want to paint the property value
	 */
	@Override
	public boolean isPaintable() {
		return false;
	}

	/**
	 *  indicate whether your property editor has a custom editor: custom editors will be called through getCustomEditor().
	 * @see getCustomEditor()
	 * @return true if you do.
	 */
	@Override
	public boolean supportsCustomEditor() {
		return true;
	}
	
	/**
	 * create a custom editor that will access the current value and send back the new one. Typically, this editor will be shown in a dialog.
	 * @see isSupportsCustomEditor()
	 * @return The createdEditor.
	 */
	@Override
	public Component getCustomEditor() {
		myCustomEditor = new NegatableStringCustomEditorForRButtons(myPossibleStrings);
		myCustomEditor.setDisplayString(getDisplayText());
		myCustomEditor.addPropertyChangeListener(this);
		return myCustomEditor;
	}	
		
	/**
	 * @return Returns the displayText.
	 */
	public String getDisplayText() {
		return myDisplayText;
	}
	

	/**
	 * @param string The displayText to set.
	 */
	public void setDisplayText(String string) {
		// Empty text is stored as null, so later reads treat "" and null the same way.
		if (string == null || string.equals("")) {
			myDisplayText = null;
		} else {
			myDisplayText = string;
		}
	}

	private static final Logger getLogger(){
		return Logger.getLogger("com.nokia.oss.rulgui");
	}
}
