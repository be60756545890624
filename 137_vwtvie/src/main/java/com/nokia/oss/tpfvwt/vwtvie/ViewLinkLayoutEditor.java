package com.nokia.oss.tpfvwt.vwtvie;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import javax.swing.UIManager;

/**
 * PropertyEditor for editing a ViewLinkLayout value.
 * 
 *
 */
public class ViewLinkLayoutEditor implements PropertyEditor {

	/**
	 * Helper class for firing events to listeners.
	 */
	private PropertyChangeSupport mySupport = new PropertyChangeSupport(this);

	/**
	 * The link layout to use when creating a view link.
	 */
	private ViewLinkLayout myLayout;
	
	/**
	 * Constructor.
	 * Create the instance of ViewLinkLayout myLayout by means of its default constructor.
	 */
	public ViewLinkLayoutEditor() {
		// Starts at the default Bent layout.
		myLayout = new ViewLinkLayout();
	}
	
	public boolean isPaintable() {
		return true;
	}
	
	public boolean supportsCustomEditor() {
		return false;
	}

	/**
	 * Not used here, since this class provides a combo box editor.
	 */
	public Component getCustomEditor() {
		return null;
	}

	/**
	 * Required interface method that delegates to PropertyChangeSupport's addPropertyChangeListener.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		mySupport.addPropertyChangeListener(listener);
	}

	/**
	 * Required interface method that delegates to PropertyChangeSupport's removePropertyChangeListener.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		mySupport.removePropertyChangeListener(listener);
	}

	/**
	 * Returns myLayout.
	 */
	public Object getValue() {
		return myLayout;
	}
	
	/**
	 * Sets value and fires a property change if it differs from the current one.
	 * An Integer value is converted to a ViewLinkLayout.
	 */
	public void setValue(Object value) {
		Object oldValue = null;
		if (value instanceof Integer) {
			// An out-of-range Integer throws IllegalArgumentException here, before myLayout
			// changes.
			value = new ViewLinkLayout(((Integer) value).intValue());
		}
		// null is ignored, and a value with the same algorithm fires no event. Values of any other
		// type fail the cast below.
		if (value != null && !value.equals(myLayout)) {
			oldValue = myLayout;
			myLayout = (ViewLinkLayout) value;
			// A null property name tells listeners that the whole value changed.
			mySupport.firePropertyChange(null, oldValue, value);
		}
	}

	/**
	 * Returns the algorithm string of myLayout.
	 */
	public String getAsText() {
		// The text is the comma-separated algorithm string, not the display name.
		return myLayout.toString();
	}
	
	/**
	 * Returns Java code that creates a ViewLinkLayout with the current algorithm.
	 */
	public String getJavaInitializationString() {
		return "new com.nokia.oss.tpfvwt.vwtvie.ViewLinkLayout( "+myLayout.getAlgorithm()+" )";
	}
	
	/**
	 * Returns the display names of the layouts.
	 */
	public String[] getTags() {
		return ViewLinkLayout.getDisplayNames();
	}
	
	/**
	 * Sets the myLayout field to the layout whose display name equals text.
	 */
	public void setAsText(String text) throws IllegalArgumentException {
		// An unchanged display name does nothing. An unknown name throws from setDisplayName and
		// leaves myLayout unchanged.
		if (text != null && !text.equals(this.myLayout.getDisplayName())) {
			ViewLinkLayout layout = new ViewLinkLayout();
			layout.setDisplayName(text);
			setValue(layout);
		}
	}

	/**
	 * Displays myLayout into the rectangle box starting at box.x box.y by calling
	 * Graphics' drawString method.
	 * The fontMetrics used is the one preferred by the UI Manager.
	 */
	public void paintValue(Graphics gfx, Rectangle box) {
		Font oldFont = gfx.getFont();
		Font font = UIManager.getFont("Label.font");
		FontMetrics metrics = gfx.getFontMetrics(font);
		gfx.setFont(font);
		// Centers the text vertically: baseline = y + (height - fontHeight)/2 + ascent. For
		// example, y 0, height 20, font height 14 and ascent 11 give a baseline of 14.
		gfx.drawString(myLayout.getDisplayName(), box.x, box.y+(box.height-metrics.getHeight())/2 + metrics.getAscent());
		// Restores the caller's font so the shared Graphics is left unchanged.
		gfx.setFont(oldFont);
	}

}
