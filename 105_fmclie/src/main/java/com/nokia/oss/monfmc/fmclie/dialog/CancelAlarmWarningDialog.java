package com.nokia.oss.monfmc.fmclie.dialog;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.border.EmptyBorder;

import org.netbeans.spi.enode.NbIcon;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * Modal warning shown before alarms are cancelled. It reports which selected alarms cannot be
 * cancelled, and show returns YES_OPTION only when the Yes button is pressed.
 */
public class CancelAlarmWarningDialog {
	private static final String WARNING_ICON_PATH = "com/nokia/oss/interfaces/uimodule/imagelibrary/dialogs/dialog_warning.gif";

	private String HELP_ID = "mondtools,Canceling Alarms Help";

	/**
	 * This starts as NO_OPTION, so closing the dialog without pressing Yes is treated as No.
	 */
	private int userOption = JOptionPane.NO_OPTION;

	private Dialog cancelDialog = null;

	/** Holds on to the alarms which are not cancel-able. */
	private List<DomainEntity> nonCancellableAlarms = null;

	private EntityCollection allAlarms = null;

	private DFButton yesButton = null;

	private DFButton noButton = null;

	
	/**
	 * Method for building the Dialog all its sub components (buttons, labels
	 * etc...) and associate the listeners to the components.
	 */
	private void buildDialog() {
		
		String detailButtonText = NbBundle.getMessage(CancelAlarmWarningDialog.class,
		"CancelAlarmDialog.detailsButton");
		
		String alarmTitle;
		String alarmMessage;
		String yesButtonText = NbBundle.getMessage(CancelAlarmWarningDialog.class,
				"CancelAlarmDialog.yesButton");

		// The single-alarm check must come first. One selected, non-cancellable alarm also
		// satisfies the all-non-cancellable test, and would otherwise get the plural texts.
		if (isSingleAlarmSelected()) {
			alarmTitle = NbBundle.getMessage(CancelAlarmWarningDialog.class,
					"CancelAlarmDialog.singleCancelAlarmTitle");
			alarmMessage = NbBundle.getMessage(CancelAlarmWarningDialog.class,
					"CancelAlarmDialog.singleCancelAlarmMessage",detailButtonText);

		} else if (isAllAlarmsNonCancelable()) {
			alarmTitle = NbBundle.getMessage(CancelAlarmWarningDialog.class,
					"CancelAlarmDialog.multipleCancelAlarmTitle");

		
			alarmMessage = NbBundle.getMessage(CancelAlarmWarningDialog.class,
					"CancelAlarmDialog.multipleAllCancelAlarmsMessage",detailButtonText);

		} else {
			alarmTitle = NbBundle.getMessage(CancelAlarmWarningDialog.class,
					"CancelAlarmDialog.multipleCancelAlarmTitle");

			
			alarmMessage = NbBundle.getMessage(CancelAlarmWarningDialog.class,
					"CancelAlarmDialog.multipleCancelAlarmsMessage",yesButtonText,detailButtonText);

		}

		DFPanel iconPanel = getIconPanel();
		DFPanel msgPanel = getMessagePanel(alarmMessage);
		DFPanel buttonPanel = getButtonPanel(detailButtonText,yesButtonText);
		DFPanel mainPanel = getMainPanel(iconPanel, msgPanel, buttonPanel);
		createDialogDisplayer(alarmTitle, mainPanel);
		
		
		// Give the close button the initial focus.
		noButton.requestFocus();
		
		// Attach the help context to the main panel
		HelpCtx.setHelpIDString(mainPanel, HELP_ID);
	}

	/**
	 * Method for creating a panel which holds the Details, Yes and No
	 * buttons
	 */
	private DFPanel getButtonPanel(String detailButtonText,String yesButtonText) {
		DFPanel buttonPanel = new DFPanel();
		buttonPanel.setName("buttonPanel");

		EmptyBorder emptyBorder = new EmptyBorder(new Insets(0, 18, 18, 18));
		buttonPanel.setBorder(emptyBorder);

		buttonPanel.setPreferredSize(new Dimension(450, 40));

		yesButton = new DFButton(yesButtonText);
		yesButton.setName("yesButton");
		// Yes is disabled when nothing can be cancelled, which leaves No as the only possible
		// result.
		yesButton.setEnabled(!isAllAlarmsNonCancelable());

		noButton = new DFButton(NbBundle.getMessage(CancelAlarmWarningDialog.class,
				"CancelAlarmDialog.closeButton"));
		noButton.setName("noButton");

		DFButton detailsButton = new DFButton(detailButtonText);
		detailsButton.addActionListener(detailsButtonActionListener);

		GridBagLayout gbLayoutButtonPanel = new GridBagLayout();
		buttonPanel.setLayout(gbLayoutButtonPanel);

		// Details sits in column 0 with all the horizontal weight, so it absorbs extra width and
		// pushes Yes and No to the right edge. Columns 1 and 2 stay empty and take no width.
		GridBagConstraints gbc = getGridBagConstraints(0, 0);
		gbc.weightx = 1.0; // to absorb horizontal expansion
		buttonPanel.add(detailsButton, gbc);

		gbc = getGridBagConstraints(3, 0);
		gbc.insets.right = 5;
		yesButton.addActionListener(actionListener);
		buttonPanel.add(yesButton, gbc);

		gbc = getGridBagConstraints(4, 0);
		buttonPanel.add(noButton, gbc);
		noButton.addActionListener(actionListener);
		return buttonPanel;
	}

	/**
	 * Method for creating a panel which holds the message which is shown on the
	 * Warning Dialog
	 */
	private DFPanel getMessagePanel(String message) {
		GridBagConstraints gbc = getGridBagConstraints(0, 0);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridwidth = 3;
		gbc.weightx = 1.0; // to absorb horizontal expansion

		DFLabel messageLabel = new DFLabel();
		messageLabel.setName("messageLabel");
		messageLabel.setText(message);

		GridBagLayout gbLayoutMessagePanel = new GridBagLayout();
		DFPanel msgPanel = new DFPanel(gbLayoutMessagePanel);
		msgPanel.setName("msgPanel");

		EmptyBorder emptyBorder = new EmptyBorder(new Insets(12, 6, 12, 12));
		msgPanel.setBorder(emptyBorder);

		msgPanel.add(messageLabel, gbc);
		return msgPanel;
	}

	/**
	 * Method for creating a panel which holds the icon which is shown on the
	 * left side of the Warning Dialog
	 */
	private DFPanel getIconPanel() {

		DFLabel iconLabel = new DFLabel(NbIcon.loadIcon(WARNING_ICON_PATH, 32,
				null));
		iconLabel.setName("iconLabel");
		EmptyBorder emptyBorder = new EmptyBorder(new Insets(12, 12, 12, 6));
		GridBagConstraints gbc = getGridBagConstraints(0, 0);
		gbc.weightx = 0;
		gbc.weighty = 0;

		GridBagLayout gbLayoutIconPanel = new GridBagLayout();
		DFPanel iconPanel = new DFPanel(gbLayoutIconPanel);
		iconPanel.setName("iconPanel");
		iconPanel.setBorder(emptyBorder);
		iconPanel.add(iconLabel, gbc);
		return iconPanel;
	}

	/**
	 * This will create a main panel, which holds all the sub panels (or the
	 * sub-components)
	 */
	private DFPanel getMainPanel(DFPanel iconPanel, DFPanel msgPanel,
			DFPanel buttonPanel) {
		DFPanel mainPanel = new DFPanel(new GridBagLayout());
		mainPanel.setName("mainPanel");

		// Main grid layout: the icon is in column 0 and the message spans columns 1 to 4 on row 0.
		// The button panel spans all 5 columns on row 1.
		GridBagConstraints gbc = getGridBagConstraints(0, 0);
		gbc.gridwidth = 1;
		mainPanel.add(iconPanel, gbc);

		gbc = getGridBagConstraints(1, 0);
		gbc.gridwidth = 4;
		mainPanel.add(msgPanel, gbc);

		gbc = getGridBagConstraints(0, 1);
		gbc.gridwidth = 5;
		mainPanel.add(buttonPanel, gbc);

		return mainPanel;
	}

	/**
	 * Method which verifies whether none of the alarms is cancel-able.
	 */
	private boolean isAllAlarmsNonCancelable() {
		// This compares counts only, so the non-cancellable list is assumed to be a subset of
		// allAlarms. With an empty selection both sizes are 0, and this returns true.
		return nonCancellableAlarms.size() == allAlarms.size();
	}

	/**
	 * This method verifies whether only one alarm is selected for cancel
	 * operation. This is used while building the dialog Title and the Message
	 * to be displayed on the dialog.
	 */
	private boolean isSingleAlarmSelected() {
		// This is true only when exactly one alarm is selected and that alarm is non-cancellable.
		// One selected cancellable alarm gets the multiple-alarm texts.
		if ((nonCancellableAlarms.size() == 1) && (allAlarms.size() == 1)) {
			return true;
		} else {
			return false;
		}
	}

	
	private ActionListener actionListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			handleEvent(e.getSource());
		}

		private void handleEvent(Object eventSource) {
			// Any source other than the Yes button, including the close button, counts as No.
			if (eventSource.equals(yesButton)) {
				userOption = JOptionPane.YES_OPTION;
			} else {
				userOption = JOptionPane.NO_OPTION;
			}
			if (cancelDialog != null) {
				// Disposing the modal dialog lets setVisible in showDialog return, and show then
				// reads userOption.
				cancelDialog.dispose();
			}
		}
	};

	/*
	 * This listener would be added to the details button. On this button click
	 * the Details dialog opens, listing the alarms which are not cancel-able.
	 */
	private ActionListener detailsButtonActionListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {

			DetailsDialog dialog = new DetailsDialog();
			// This shows the copy taken in show, so changes the caller makes to its list later do
			// not affect the details.
			dialog.show(nonCancellableAlarms, getAttributes(), getColumnNames());
		}

		private String[] getAttributes() {
			// Attributes and column names are parallel arrays. An entry at index i is shown under
			// the header at the same index, so both must change together.
			return new String[] { "liftedDN", "alarmNumber", "senderClassName","severity", "alarmRaisedTime" };
		}

		private String[] getColumnNames() {
			return new String[] { "Distinguished Name", "Alarm Number",
					"Object Class", "Severity", "Alarm Time" };

		}
	};	
	
	private GridBagConstraints getGridBagConstraints(int gridx, int gridy) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		return gbc;
	}

	
	/**
	 * Method for Creating the final Dialog Displayer for the Cancel-Warning
	 * dialog.
	 */
	private void createDialogDisplayer(String dialogTitle, DFPanel mainPanel) {
		// The empty options array adds no standard buttons, so the panel's own buttons are the
		// only way to answer. A null listener leaves all handling to the listeners on those
		// buttons.
		DialogDescriptor dialogDescriptor = new DialogDescriptor(mainPanel,
				dialogTitle, true, new Object[] {}, noButton,
				-1,new HelpCtx(HELP_ID), null);

		cancelDialog = DialogDisplayer.getDefault().createDialog(
				dialogDescriptor);
		cancelDialog.setName("cancelDialog");
		cancelDialog.pack();
		cancelDialog.setLocationRelativeTo(WindowManager.getDefault().getMainWindow());
	}

	/**
	 * Method which is called to show the warning dialog.
	 * 
	 * The option 'YES' is translated to 0 and 'NO'/'CANCEL' to 1 (which
	 * is user selection)
	 */
	public int show(List<DomainEntity> nonCancellableAlarms, EntityCollection entities) {
		// This copies the list so the details dialog is not affected by later changes to the
		// caller's list.
		this.nonCancellableAlarms = new ArrayList<DomainEntity>(nonCancellableAlarms);
		this.allAlarms = entities;
		// The dialog must be built before it is shown. Because it is modal, showDialog blocks
		// until a button disposes it, so userOption holds the user's choice.
		buildDialog();
		showDialog();
		return userOption;
	}

	/**
	 * If an override does not display the dialog, show returns the current userOption unchanged,
	 * which is NO_OPTION on a new instance.
	 */
	protected void showDialog() {
		if (cancelDialog != null) {
			cancelDialog.setVisible(true);
		}
	}
	
	
}
