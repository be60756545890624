/*
 * Attribute editor whose input is a combo box of the attribute's user options. OK stores the
 * selected item as the value and disposes the dialog.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.Attribute;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComboBox;

public class ComboAttributeValueEditor extends AbstractAttributeValueEditor {

	/**
	 * A separate field from the superclass input reference, keeping the combo box's own type for
	 * the OK listener.
	 */
	private JComboBox userInput;

	public ComboAttributeValueEditor(final Attribute attribute, final String curValue) {
		super(attribute, curValue);
		buildUI();
	}

	@Override
	protected ActionListener getAttributeValueActionListener() {
		final ActionListener actionListener = new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {
				// The selected item is cast to String, which holds because only option strings are
				// added.
				setValue((String)userInput.getSelectedItem());
				getDisplayDialog().dispose();
			}

		};
		return actionListener;
	}

	@Override
	protected Component createUserInputComponent() {
		userInput = new JComboBox();
		userInput.setRenderer(new ComboBoxListCellRenderer());
		List<String> userOptions = getAttribute().getClientInfo().getUserOptions();
		for (String option : userOptions) {
			userInput.addItem(option);
		}
		final String defaultValue = getDefaultValue();
		if (defaultValue != null) {
			userInput.setSelectedItem(defaultValue);
		} else {
			// With no current value, the first option becomes the default, so OK starts enabled.
			// The option list must be non-empty, or get(0) throws.
			setDefaultValue(userOptions.get(0));
		}
		return userInput;
	}

}
