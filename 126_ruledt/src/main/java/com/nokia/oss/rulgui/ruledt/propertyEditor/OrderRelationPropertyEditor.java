/*
 * Edits an order relation between two alarm variables by converting between a localized display
 * sentence and a two-element value array. The superclass receives the prefix, suffix, type and
 * info texts. text2values checks text against the order-relation visitor's regular expression
 * before letting the visitor parse it. values2text formats the two variables through a message
 * key.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.rulcli.visitors.OrderRelationVisitorImpl;
import com.nokia.oss.rulgui.rulcli.visitors.RuleRelationVisitor;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

public class OrderRelationPropertyEditor extends ActionRelationPropertyEditor {

	private static final String[] myPrefixes = {PropertiesHandler.getMessage(
			RuleRelationVisitor.class, "prefix.OrderRelationPrefix"),
			PropertiesHandler.getMessage(RuleRelationVisitor.class,
					"prefix.OrderRelationMiddle")};

	private static final String[] mySuffixes = {PropertiesHandler.getMessage(
			RuleRelationVisitor.class, "suffix.OrderRelationSuffix1"),
			PropertiesHandler.getMessage(RuleRelationVisitor.class,
					"suffix.OrderRelationSuffix2")};

	/**
	 * One type per value slot; both slots of an order relation are alarm variables.
	 */
	private static final String[] myTypes = {"AlarmVariable", "AlarmVariable"};

	private static final String myInfoText = PropertiesHandler.getMessage(
			RuleRelationVisitor.class, "info.OrederRelation");

	/**
	 * constructor
	 * 
	 * @throws IllegalStateException
	 *             if prefixes and suffixes do not fit to the keys
	 * 
	 */
	public OrderRelationPropertyEditor() throws IllegalStateException {
		super(myPrefixes, mySuffixes, myTypes, myInfoText);
		// When the display text is null or empty, text2values returns {null, null}, so the editor
		// starts with no values.
		setValues(text2values(getDisplayText()));
		setHelpID(RuleEditorHelpID.ORDER_RELATION.getValue());
	}

	/**
	 * builds texts displayed from values entered
	 * 
	 * @param values
	 *            array of the two alarm variables
	 * @return displayText
	 */
	@Override
	protected String values2text(final String[] values) {
		String displayString = null;
		// Formatting needs values[0] to be non-null; values[1] is then used without a check, so
		// callers must supply both entries.
		if (values != null && values[0] != null) {
			// replaceFirst drops the first "A" in the stored variable name for display, e.g. "AX1"
			// becomes "X1".
			final String alarm1 = values[0].replaceFirst("A", "");
			final String alarm2 = values[1].replaceFirst("A", "");
			displayString = PropertiesHandler.getMessage(
					RuleRelationVisitor.class, "relation.OrederRelation",
					alarm1, alarm2);
		}
		return displayString;
	}

	/**
	 * get values out of text
	 * 
	 * passes complete text to OrderRelationVisitorImpl to return the
	 * relation values
	 * 
	 * @param text
	 * @return String values[]
	 */
	@Override
	protected String[] text2values(final String text) {
		boolean matches = false;
		String pattern = null;
		// Null or empty text skips matching and falls through to the {null, null} result.
		if (text != null && !text.equals("")) {
			pattern = OrderRelationVisitorImpl.getRegExpression();
			matches = text.matches(pattern);
			// "<Not Set>" does not fit the relation pattern but is still accepted and handed to
			// the visitor.
			if ("<Not Set>".equals(text)) {
				matches = true;
			}
		}
		if (matches) {
			final OrderRelationVisitorImpl orderRelationVisitor = new OrderRelationVisitorImpl();
			return orderRelationVisitor
					.getRelationValues(text);
		} else if (text != null && !text.equals("")) {
			final String localizedMessage = PropertiesHandler
					.getMessage(ActionRelationCustomEditor.class,
							"UseCustomEditor");
			final IllegalArgumentException exception = new IllegalArgumentException(
					localizedMessage);
			ErrorManager.getDefault().annotate(exception, localizedMessage);
			ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
			getLogger().log(Level.INFO, "The unmatched text is : " + text);
			getLogger().log(Level.INFO, "The Pattern is : " + pattern);
			throw exception;
		}
		// Only reached for null or empty text.
		return new String[]{null, null};
	}

	private static final Logger getLogger() {
		return Logger.getLogger("com.nokia.oss.rulgui");
	}
}
