/*
 * Renders combo list items with the standard renderer, after first setting each non-null item's
 * text as the tooltip. A null item leaves the previous tooltip in place.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class ComboBoxListCellRenderer  extends DefaultListCellRenderer{

	private static final long serialVersionUID = -1111150374096655922L;

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus){
		Object localValue = value;
		if(localValue != null){
			final String inputValue = value.toString();
			setToolTipText(inputValue);
		}
		return getListCellRenderer(list, localValue, index, isSelected, cellHasFocus);
	}

	/**
	 * Package-private seam that performs the superclass rendering.
	 */
	Component getListCellRenderer(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus){
		return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	}

}
