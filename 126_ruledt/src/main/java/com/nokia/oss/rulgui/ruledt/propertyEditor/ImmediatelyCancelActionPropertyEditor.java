/*
 * Property editor for an immediate cancel action whose only value is one alarm variable, built on
 * ActionRelationPropertyEditor with a single prefix, suffix and alarm-variable type. Its two
 * overrides convert between that value and the rule text: values2text formats the value into text,
 * and text2values parses text back with the cancel visitor.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.ImmediatelyCancelActionVisitor;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;

import org.openide.ErrorManager;

public class ImmediatelyCancelActionPropertyEditor extends
		ActionRelationPropertyEditor {

	private static final String[] myPrefixes = { PropertiesHandler.getMessage(
			RuleActionVisitor.class, "prefix.ImmediateCancel1") };

	private static final String[] mySuffixes = { PropertiesHandler.getMessage(
			RuleActionVisitor.class, "suffix.ImmediateCancel1") };

	private static final String[] myTypes = { "AlarmVariable" };

	private static final String myInfoText = PropertiesHandler.getMessage(
			RuleActionVisitor.class, "info.ImmediateCancel");

	private static ImmediatelyCancelActionVisitor immediateCancelVisitor = new ImmediatelyCancelActionVisitor();

	/**
	 * Constructor
	 */
	public ImmediatelyCancelActionPropertyEditor() throws IllegalStateException {

		super(myPrefixes, mySuffixes, myTypes, myInfoText);

		// Parses whatever display text the base editor holds at construction, then sets the help
		// id.
		setValues(text2values(getDisplayText()));
		setHelpID(RuleEditorHelpID.IMMEDIATELY_CANCEL_HELPID.getValue());

	}

	// overwritten
	protected String values2text(final String[] values) {

		if (values != null && values[0] != null) {
			// The stored value carries a leading "A", so "AX" goes into the text as "X"; a null
			// array or null entry gives null.
			final String alarm = values[0].replaceFirst("A", "");
			return PropertiesHandler.getMessage(
					RuleActionVisitor.class, "ruleAction.ImmediateCancel",
					alarm);
		}
		return null;
	}

	// overwritten
	protected String[] text2values(final String text) {

		String[] theValues = { null };
		// Null, empty and "<Not Set>" all give {null}. A parse failure is shown to the user and
		// rethrown as IllegalArgumentException.
		if (text != null && !text.equals("") && !"<Not Set>".equals(text)) {
			try {
				theValues = immediateCancelVisitor.getRuleActionValues(text);
			} catch (final Exception e) {
				final String localizedMessage = PropertiesHandler.getMessage(
						ActionRelationCustomEditor.class, "UseCustomEditor");
				final IllegalArgumentException exception = new IllegalArgumentException(
						localizedMessage, e);
				ErrorManager.getDefault().annotate(exception, localizedMessage);
				ErrorManager.getDefault().notify(ErrorManager.ERROR,
						exception);
				throw exception;
			}
		}

		return theValues;
	}
}
