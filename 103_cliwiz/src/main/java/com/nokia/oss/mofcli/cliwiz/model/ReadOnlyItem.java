package com.nokia.oss.mofcli.cliwiz.model;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.mofcli.cliwiz.view.AbstractItem;
import com.nokia.oss.mofcli.cliwiz.view.Constants;

import java.awt.Component;
import java.awt.Dimension;

/**
 * An item to display a read only value of an item in the dynamic panel. Also
 * contains the panel label, which is used by the underlying super class
 * AbstractItem.
 * 
 */
public class ReadOnlyItem extends AbstractItem implements Constants 
{

	/**
	 * The text value of the label that would contain the read only value.
	 */
	private String myLabelTextValue;

	/**
	 * The label that would display the read only value.
	 */
	private DFLabel myAttributeValueJLabel;

	/**
	 * A static method to create an instance of this class.
	 * 
	 * @param name
	 *            the name of the item.
	 * @param text
	 *            the label passed to the superclass.
	 * @param source
	 *            the read only value to display.
	 * @return ReadOnlyItem a default instance of the class.
	 */
	public static ReadOnlyItem create(String name, String text, String source) {
		return new ReadOnlyItem(name, text, source);
	}

	/**
	 * The constructor for this class, that takes in the label for the
	 * superclass.
	 * 
	 * 
	 * @param name
	 *            the name of the item.
	 * @param text
	 *            the label passed to the superclass.
	 * @param source
	 *            the read only value to display.
	 */
	public ReadOnlyItem(String name, String text, String source) {
		// The text becomes the panel label in the superclass. The displayed value is kept
		// separately.
		super(text);
		myLabelTextValue = source;
	}

	/**
	 * @return JLabel field containing the read only value.
	 */
	@Override
	public Component getFieldComponent() {
		// Each call creates a new label and replaces the earlier one, so only the latest returned
		// component gets later size changes.
		myAttributeValueJLabel = new DFLabel();
		myAttributeValueJLabel.setText(myLabelTextValue);
		// The field always starts at a fixed 200 by 20.
		setPreferredSize(200,20);
		return myAttributeValueJLabel;
	}

	/**
	 * Set the preferred size of the label.
	 * 
	 * @param width
	 *            width of the label
	 * @param height
	 *            height of the label
	 */
	public void setPreferredSize(int width, int height) {
		// Must only be called after getFieldComponent has created the label.
		myAttributeValueJLabel.setPreferredSize(new Dimension(width, height));
	}
}
