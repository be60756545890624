/*
 * Watches the checkbox column of the attribute table. Ticking a row opens that attribute's value
 * editor later on the event thread, while unticking removes the attribute from the model. After
 * either path, the search button is enabled exactly when the model holds at least one attribute
 * value. The controller must be a RuleAnalyzerController whose model is a RuleAnalyzerModel.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.AlarmPropertiesRowModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerModel;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerTableModel;
import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.Attribute;

import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Listener reacts to changes in the table model. The listener can be
 * 
 *         attached to the ruleTable model.
 * 
 */
public class InputTableModelListener implements TableModelListener {
	private Controller controller;

	/**
	 * Create a <code>InputTableModelListener</code> with a controller.
	 * 
	 * @param controller
	 *            Controller object
	 */
	public InputTableModelListener(Controller controller) {
		this.controller = controller;
	}

	/**
	 * React to table update of columns: on selection of an attribute display
	 * the value editor, on deselection remove the attribute from the model.
	 * 
	 * @param e
	 *            The <code>TableModelEvent</code> event
	 */
	public void tableChanged(TableModelEvent e) {
		if (e.getType() == TableModelEvent.UPDATE) {
			final RuleAnalyzerTableModel model = (RuleAnalyzerTableModel) e
					.getSource();
			final int rowIndex = e.getFirstRow();
			final int columnIndex = e.getColumn();
			// The changed cell must hold a Boolean, since it is unboxed in the test below.
			Boolean isAttributeSelected = (Boolean) model.getValueAt(rowIndex,
					columnIndex);
			final Attribute attribute = fetchAttribute(model, rowIndex);
			if (isAttributeSelected) {
				popupUserInputEditor(model, rowIndex, columnIndex, attribute);
			} else {
				((RuleAnalyzerController) controller).getModel()
						.removeAttribute(attribute.getName());
				handleSearchButtonEnabling();
			}
		}
	}

	private void popupUserInputEditor(final RuleAnalyzerTableModel model,
			final int rowIndex, final int columnIndex,
			final Attribute attribute) {
		// invokeLater lets the current table event finish before the dialog opens.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				String value = getUserInput(attribute);
				if (value != null) {
					((RuleAnalyzerController) controller).getModel()
							.setAttributeValue(attribute.getName(), value);
				} else {
					// A null result unticks the row again, so the tick does not stay on without a
					// stored value.
					model.setValueAt(Boolean.FALSE, rowIndex, columnIndex);
				}
				// Runs after any value is stored, so the button state reflects it.
				handleSearchButtonEnabling();
			}
		});
	}

	private void handleSearchButtonEnabling() {
		RuleAnalyzerView view = ((RuleAnalyzerController) controller)
				.getRuleAnalyzerTool().getView();
		view.getInputPanel().setSearchButtonEnabled(
				isSearchConditionAvailable());
	}

	private String getUserInput(Attribute attribute) {
		AbstractAttributeValueEditor editor = getAttributeValueEditor(attribute);
		return editor.getValue();
	}

	private Attribute fetchAttribute(RuleAnalyzerTableModel model, int rowIndex) {
		AlarmPropertiesRowModel conRowModel = (AlarmPropertiesRowModel) model
				.getRowAt(rowIndex);
		return conRowModel.getAttribute();
	}

	AbstractAttributeValueEditor getAttributeValueEditor(Attribute attribute) {
		AbstractAttributeValueEditor editor = AttributeValueEditorProvider
				.getEditor(attribute, null);
		editor.getDisplayDialog().setVisible(true);
		return editor;
	}

	private boolean isSearchConditionAvailable() {
		Map<String, String> attributeValues = ((RuleAnalyzerModel) ((RuleAnalyzerController) controller)
				.getModel()).getAttributeValues();
		// Removing the last stored value, for example, leaves the map empty and disables the
		// search button.
		return !attributeValues.isEmpty();
	}

}
