package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiParameters;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.SearchCriteria;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.DialogUtil;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusConstants;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusHelper;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.SearchCriteriaValidator;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * This class will validate the correct scenario of quantifiers provided by
 * user. Also model of the combo box will be populated by the validate user
 * input.
 * 
 */
public class FilterComboBoxActionListener implements ActionListener {

	/**
	 * Same text as ObjectStatusConstants.NO_CRITERIA; it marks an empty search in the history.
	 */
	private final static String NO_CRITERIA = "<none>";
	private static final Logger LOGGER = Logger.getLogger(FilterComboBoxActionListener.class.getPackage().getName());

	private final String objectStatusType;
	private final DefaultComboBoxModel defaultComboBoxModel;
	private final ObjectStatusToolController controller;
	private final ObjectStatusToolBarProvider objectStatusToolBarProvider;

	public FilterComboBoxActionListener(final String objectStatusType, final ObjectStatusToolController controller,
			final DefaultComboBoxModel comboBoxModel, final ObjectStatusToolBarProvider objectStatusToolBarProvider) {

		this.objectStatusType = objectStatusType;
		this.controller = controller;
		this.defaultComboBoxModel = comboBoxModel;
		this.objectStatusToolBarProvider = objectStatusToolBarProvider;

	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		ObjectStatusHelper.setClear(true);
		if (ObjectStatusConstants.COMBO_BOX_CHANGED.equals(event.getActionCommand())) {
			final String userInput = getUserInput(event);
			final boolean isValidSearchCriteria = SearchCriteriaValidator.validate(userInput);
			if (isValidSearchCriteria) {

				// With no controller, a valid input leaves the combo box model unchanged.
				if (controller != null) {
					updateComboBoxModel(userInput);
					final GuiParameters parameters = new GuiParameters(objectStatusType, getSearchCriteria(userInput));
					parameters.addAdditionalAttribute(getAdditionalAttributes());
					controller.disableToolBar();
					// invokeLater runs the tree table update after the current event is handled,
					// so the model change and the disabled toolbar come first.
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							controller.updateTreeTable(parameters);
						}
					});
				}
			} else {// if not a valid search criteria.

				popupInfoDialog();
				// Reinserts and reselects the last accepted value in place of the rejected input.
				updateComboBoxModel(controller.getLastSearchedValue());
			}
		}

	}

	// Pops up an information dialog.
	private void popupInfoDialog() {
		final DialogDescriptor descriptor = DialogUtil.getDialogDescriptor(NbBundle.getMessage(
				FilterComboBoxActionListener.class, "FilterComboBoxActionListener.escapeSequenceExceptionMessage"),
				NbBundle.getMessage(FilterComboBoxActionListener.class,
						"FilterComboBoxActionListener.InformationDialogHeading"),
				JOptionPane.INFORMATION_MESSAGE, controller.getTool().getHelpCtx());
		final Dialog dialog = DialogDisplayer.getDefault().createDialog(descriptor);
		dialog.setIconImage(WindowManager.getDefault().getMainWindow().getIconImage());
		dialog.setVisible(true);
	}

	/*
	 * Method to fetch the additional attributes set with gui and mo type in
	 * properties file
	 */
	List<String> getAdditionalAttributes() {
		return ObjectStatusHelper.addAdditionalAttributes(objectStatusType);
	}

	private SearchCriteria getSearchCriteria(final String userInput) {
		String input = null;
		if ((userInput != null) && (!(userInput.trim().isEmpty())) && !ObjectStatusConstants.NO_CRITERIA.equals(userInput)) {
			input = userInput.trim();
		}
		return new SearchCriteria(true, objectStatusToolBarProvider.getSearchAttributeName(), input);
	}

	/**
	 * This method will fetch the user input from the Filter combo box
	 * 
	 * @param event
	 * @return userText
	 */
	private String getUserInput(final ActionEvent event) {
		final JComboBox jComboBox = (JComboBox) (event.getSource());
		String searchValue = (String) jComboBox.getEditor().getItem();
		LOGGER.log(Level.INFO, " User entered value {0}  ", searchValue);
		if (searchValue.trim().isEmpty()) {
			searchValue = NO_CRITERIA;
		}
		return searchValue;
	}

	/**
	 * Update Combo Model
	 * 
	 * @param item
	 */
	private void updateComboBoxModel(final String item) {

		// Removing an existing entry before reinsertion keeps the history free of duplicates.
		// Otherwise, at 10 or more entries index 8 is dropped, e.g. a full 10-entry list goes to 9
		// and back to 10 after the insert.
		if (isPresentInComboModel(item)) {
			defaultComboBoxModel.removeElement(item);
		} else if (isComboBoxLimitReached()) {
			defaultComboBoxModel.removeElementAt(ObjectStatusConstants.COMBO_BOX_MAX_LIMIT - 2);
		}
		if (!item.equals(NO_CRITERIA)) {
			controller.setLastSearchedValue(item);
			defaultComboBoxModel.insertElementAt(item, 0);
		} else {
			controller.setLastSearchedValue(NO_CRITERIA);
			defaultComboBoxModel.insertElementAt(item, defaultComboBoxModel.getSize());
		}
		defaultComboBoxModel.setSelectedItem(item);
	}

	/**
	 * Validate user input present in Combo Box
	 * 
	 * @param userText
	 * @return
	 */

	private boolean isPresentInComboModel(final String userText) {
		return defaultComboBoxModel.getIndexOf(userText) != -1;

	}

	/**
	 * Validate Combo box limit
	 * 
	 * @return
	 */

	private boolean isComboBoxLimitReached() {
		return defaultComboBoxModel.getSize() >= ObjectStatusConstants.COMBO_BOX_MAX_LIMIT;
	}
}
