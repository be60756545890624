/*
 * Chooses a dialog editor for an attribute: a combo-box editor when its client info lists user
 * options, otherwise the default editor.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.Attribute;
import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.ClientInfo;

import java.util.List;

public final class AttributeValueEditorProvider {

	private AttributeValueEditorProvider() {
		super();
	}

	public static AbstractAttributeValueEditor getEditor(final Attribute attribute, final String curValue) {
		AbstractAttributeValueEditor editor = null;
		final ClientInfo clientInfo = attribute.getClientInfo();
		final List<String> userOptions = clientInfo.getUserOptions();
		// Client info and its option list must be non-null; an empty list selects the default
		// editor.
		if (userOptions.isEmpty()) {
			editor = new DefaultAttributeValueEditor(attribute, curValue);
		} else {
			editor = new ComboAttributeValueEditor(attribute, curValue);
		}
		return editor;
	}
}
