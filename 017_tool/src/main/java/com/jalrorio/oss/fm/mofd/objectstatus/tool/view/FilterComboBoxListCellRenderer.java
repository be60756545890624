package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.nokia.oss.desexp.explor.table.DefaultToolTipSupport;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * FilterComboBoxListCellRenderer is responsible for presentation of Filter
 * combo box This class will limit the length of the text (no. of characters)
 * shown on screen.
 * 
 * 
 */

public class FilterComboBoxListCellRenderer extends DefaultListCellRenderer {

	private static final long serialVersionUID = -1111150374096655922L;
	private static final String DOTS = "...";
	private static final int MAX_TOOLTIP_LINES = 3;
	private static final int MAX_TOOLTIP_TEXT = 80;
	private static final int MAX_TEXT_SIZE = 35;

	/**
	 * From {@link DefaultListCellRenderer}. This method is used to
	 * set the cell value to be shown, tooltip to be displayed. This method
	 * handles text that exceed length limit by showing partial text.
	 * 
	 */

	@Override
	public Component getListCellRendererComponent(final JList list, final Object value, final int index,
			final boolean isSelected, final boolean cellHasFocus) {

		Object localValue = value;
		// A null value is passed to the default renderer unchanged.
		if (localValue != null) {
			final String inputValue = value.toString();

			// The tooltip carries the full text, limited by MAX_TOOLTIP_TEXT and
			// MAX_TOOLTIP_LINES, while the cell shows the shortened form.
			final String toolTipText = DefaultToolTipSupport.getHtmlToolTip(inputValue,
					MAX_TOOLTIP_TEXT, MAX_TOOLTIP_LINES, true);

			setToolTipText(toolTipText);

			localValue = trimUserInput(inputValue);
		}
		final Component listCellRenderer = getListCellRenderer(list, localValue, index, isSelected, cellHasFocus);

		return listCellRenderer;

	}

	/**
	 * Used for computing of renderer component.
	 * 
	 * @param list
	 * @param userText
	 * @param index
	 * @param isSelected
	 * @param cellHasFocus
	 * @return
	 */
	Component getListCellRenderer(final JList list, final Object userText, final int index, final boolean isSelected,
			final boolean cellHasFocus) {
		// Delegates to the default renderer with the possibly shortened value.
		return super.getListCellRendererComponent(list, userText, index, isSelected,
				cellHasFocus);
	}

	/**
	 * Constructs the value to be shown finally in the combo box. If this method
	 * encounters that length limit has been breached. It does following:
	 * 
	 * 1) It first limits the length as defined by MAX_TEXT_SIZE. 2) It appends
	 * "..."(dots) to signify that the string is more than the length limit.
	 * This is to indicate to user that more text exists.
	 * 
	 * @param userText
	 * @return
	 */
	private String trimUserInput(final String userText) {
		String value = userText;
		// Values over 35 characters keep the first 34 and get "..." appended. E.g. 40 characters
		// shows as 34 plus dots, 37 in all.
		if (value.length() > MAX_TEXT_SIZE) {
			final StringBuilder modifiedInput = new StringBuilder();
			modifiedInput.append(value.substring(0, (MAX_TEXT_SIZE - 1)));
			modifiedInput.append(DOTS);

			value = modifiedInput.toString();
		}
		return value;
	}
}
