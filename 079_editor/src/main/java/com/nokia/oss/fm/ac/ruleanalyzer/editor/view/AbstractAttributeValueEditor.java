/*
 * Builds a modal dialog in which the user enters a value for one rule attribute, leaving the input
 * widget and the OK behaviour to subclasses. A subclass constructor calls buildUI, which lays out
 * a label-plus-input row and an optional help row, asks the subclass for the input component and
 * the OK listener, and creates the dialog through the platform DialogDisplayer. buildUI creates
 * the dialog but does not show it; the dialog is reached through getDisplayDialog. Callers read
 * the result with getValue, which holds whatever the OK listener stored with setValue, and stays
 * null if the dialog is cancelled.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.fm.ac.ruleanalyzer.editor.util.RuleAnalyzerHelper;
import com.nokia.oss.fm.ac.rulexsd.jaxbclasses.Attribute;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;

import org.netbeans.spi.enode.NbIcon;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

public abstract class AbstractAttributeValueEditor implements HelpCtx.Provider {

    private static final int LABEL_INSET_TOP = 20;
    private static final int LABEL_INSET = 10;
    private static final double WEIGHT = 100.0;
    private static final int Y_AXIS = 1;
    private static final int INPUT_FIELD_HEIGHT = 20;
    private static final int INPUT_FIELD_WIDTH = 200;
    private static final String FOLDED = "folded";
	private static final String ICON_PATH = "com/nokia/oss/interfaces/uimodule/imagelibrary/dialogs/dialog_information.gif";
    /**
     * Used as the dialog height (180 px); MIN_WIDTH and MAX_WIDTH are the widths (400 and
     * 500 px).
     */
    private static final int HEIGHT = 180;
    private static final int MIN_WIDTH = 400;
	private static final String HELP_ID="mondtools,Rule Analyzer Search"; //$NON-NLS-1$
    private static final int MAX_WIDTH = 500;

	private Attribute attribute;
	/**
	 * Null until buildUI finishes, so the Cancel listener and getDisplayDialog depend on buildUI
	 * having run.
	 */
	private Dialog displayDialog;
	private String defaultValue;
	/**
	 * Filled by createAttributeValuePanel with the component returned from the subclass factory.
	 */
	private Component userInput;
	/**
	 * Stays null until a subclass calls setValue, normally from its OK listener.
	 */
	private String value;
	/**
	 * Assigned only in createOkButton during buildUI, so enableOkButton or disableOkButton called
	 * earlier would throw NullPointerException.
	 */
	private DFButton okButton;

    /**
     * Only stores the arguments; the subclass constructor must call buildUI afterwards.
     */
    public AbstractAttributeValueEditor(final Attribute attribute, final String defaultValue) {
		this.attribute = attribute;
		this.defaultValue = defaultValue;
	}

	public String getValue() {
		return value;
	}

	/*
	 * defines the help page for the rule analyzer search view.
	 */
	@Override
	public HelpCtx getHelpCtx() {
		return new HelpCtx(HELP_ID);
	}

	Dialog getDisplayDialog() {
		return displayDialog;
	}

	/**
	 * Called once from buildUI, before the OK button exists. Anything it sets with setDefaultValue
	 * is seen when the OK button's initial enabled state is decided.
	 */
	protected abstract Component createUserInputComponent();

	/**
	 * Called once when the OK button is created, which is after the input component already
	 * exists.
	 */
	protected abstract ActionListener getAttributeValueActionListener();


	protected Component getUserInputComponent() {
		return userInput;
	}

	protected void setValue(final String text) {
		value = text;
	}

	protected void enableOkButton() {
		okButton.setEnabled(true);
	}

	protected String getDefaultValue() {
		return defaultValue;
	}

	protected Attribute getAttribute() {
		return attribute;
	}

	protected void setAttribute(final Attribute attribute) {
		this.attribute = attribute;
	}

	protected void setDefaultValue(final String defaultValue) {
		this.defaultValue = defaultValue;
	}

	protected void disableOkButton() {
		okButton.setEnabled(false);
	}

	/**
	 * The order of steps matters: the attribute panel, and with it the subclass input component,
	 * is built before the dialog descriptor creates the OK button. The dialog field is set last.
	 */
	protected void buildUI() {
		final DFPanel mainPanel = new DFPanel();
		mainPanel.setLayout(new GridBagLayout());
		final GridBagConstraints labelGBC = getLabelGBC();
		// A help label that is null or "" adds no help row, and the attribute row then gets insets
		// (0,10,10,10). Any other label adds the help row and gives the attribute row a top inset
		// of 20 instead of 0.
		if (isHelpMessageRequired(getHelpMessage())) {
			labelGBC.insets = new Insets(LABEL_INSET_TOP, LABEL_INSET, LABEL_INSET, LABEL_INSET);
			mainPanel.add(createHelpPanel(), getHelpLabelGBC());
		}
		else{
		    labelGBC.insets = getInsets();
		}
		mainPanel.add(createAttributeValuePanel(), labelGBC);
		final DialogDescriptor dialogDescriptor = createDialogDescriptor(mainPanel);
		displayDialog = displayDialog(dialogDescriptor);
	}

	/**
	 * @param mainPanel
	 * @return dialog descriptor with options and closing options set
	 */
	private DialogDescriptor createDialogDescriptor(final DFPanel mainPanel) {
		final DialogDescriptor descriptor = getDialogDescriptor(mainPanel);
		setDialogOptions(descriptor);
		// Only the standard cancel option closes the dialog by itself. The custom OK and Cancel
		// buttons are not closing options, so each of their listeners disposes the dialog.
		setCloseOptions(descriptor);
		return descriptor;
	}

	/**
	 * @param mainPanel
	 * @return modal dialog descriptor titled with the attribute display name
	 */
	private DialogDescriptor getDialogDescriptor(final DFPanel mainPanel) {
		final String dialogKey = attribute.getDisplayName();
		// The attribute's display name is used as a bundle key, and the localized text becomes the
		// title.
		final String dialogTitle = RuleAnalyzerHelper.getPropertyValue(dialogKey);
		final DialogDescriptor dialogDescriptor = new DialogDescriptor(mainPanel, dialogTitle);
		dialogDescriptor.setModal(true);
		dialogDescriptor.setHelpCtx(getHelpCtx());
		return dialogDescriptor;
	}

	/**
	 * @param descriptor
	 */
	private void setDialogOptions(final DialogDescriptor descriptor) {
		final DFButton ok = createOkButton();
		final DFButton cancel = createCancelButton();
		descriptor.setOptions(new Object[] { ok, cancel });
	}

	/**
	 * @param descriptor
	 */
	private void setCloseOptions(final DialogDescriptor descriptor) {
		descriptor.setClosingOptions(new Object[] { NotifyDescriptor.CANCEL_OPTION });
	}

	/**
	 * @param dialogDescriptor
	 * @return the created dialog
	 */
	private Dialog displayDialog(final DialogDescriptor dialogDescriptor) {
		final DialogDisplayer dialogDisplayer = getDialogDisplayer();
		final Dialog dialog = dialogDisplayer.createDialog(dialogDescriptor);
		dialog.setResizable(false);
		dialog.setIconImage(getMainWindow().getIconImage());
		// The dialog is packed to fit its content first; the fixed sizes are set afterwards:
		// preferred and minimum 400x180, maximum 500x180. Resizing is disabled.
		dialog.pack();
		dialog.setPreferredSize(new Dimension(MIN_WIDTH, HEIGHT));
		dialog.setMinimumSize(new Dimension(MIN_WIDTH, HEIGHT));
		dialog.setMaximumSize(new Dimension(MAX_WIDTH, HEIGHT));
		return dialog;
	}

	/**
	 * @return dialog displayer instance
	 * 
	 */
	private DialogDisplayer getDialogDisplayer() {
		return DialogDisplayer.getDefault();
	} 

	/**
	 * @return GridBagConstraints at the specified location within its display area.
	 */
	private GridBagConstraints getHelpLabelGBC() {
		final GridBagConstraints gbchelp = new GridBagConstraints();
		gbchelp.insets = getInsets();
		gbchelp.anchor = GridBagConstraints.CENTER;
		gbchelp.gridx = 0;
		// Y_AXIS is 1, so the help row sits at gridy 1, below the attribute row at gridy 0.
		gbchelp.gridy = Y_AXIS;
		gbchelp.weightx = WEIGHT;
		gbchelp.weighty = WEIGHT;
		// Adds 10 px of internal padding to the help row's height.
		gbchelp.ipady = 10;
		return gbchelp;
	}

	/**
	 * @return Insets of the component.
	 */
	private Insets getInsets() {
		return new Insets(0, LABEL_INSET, LABEL_INSET, LABEL_INSET);
	}

	/**
	 * @return GridBagConstraints at the specified location within its display area.
	 */
	private GridBagConstraints getLabelGBC() {
		final GridBagConstraints gbcLabel = new GridBagConstraints();
		gbcLabel.anchor = GridBagConstraints.LINE_START;
		gbcLabel.gridx = 0;
		gbcLabel.gridy = 0;
		gbcLabel.weightx = WEIGHT;
		gbcLabel.weighty = WEIGHT;
		gbcLabel.fill = GridBagConstraints.HORIZONTAL;
		return gbcLabel;
	}

	/**
	 * @return the mainWindow
	 */
	private Frame getMainWindow() {
		final WindowManager windowManager = WindowManager.getDefault();
		return windowManager.getMainWindow();
	}
	/**
	 * @return Create attribute value panel
	 */
	private DFPanel createAttributeValuePanel() {
		final DFPanel attributePanel = new DFPanel();
		attributePanel.setLayout(new BoxLayout(attributePanel, BoxLayout.X_AXIS));
		// The display name is resolved through the bundle, then substituted into the label
		// pattern; the resolved name also becomes the label's name and tooltip.
		final String attrDisplayName = RuleAnalyzerHelper.getPropertyValue(attribute.getDisplayName());
		final String attributeLabelText = getLabelText(attrDisplayName);
		final DFLabel attrLabel = new DFLabel(attributeLabelText);
		attrLabel.setName(attrDisplayName);
		attrLabel.setToolTipText(attrDisplayName);
		attributePanel.add(attrLabel, BorderLayout.BEFORE_LINE_BEGINS);
		attributePanel.add(getRigidArea());
		// Whatever component the subclass returns gets the name "attributeValue" and a preferred
		// size of 200x20.
		userInput = createUserInputComponent();
		userInput.setName("attributeValue"); //$NON-NLS-1$
		userInput.setPreferredSize(new Dimension(INPUT_FIELD_WIDTH, INPUT_FIELD_HEIGHT));
		attributePanel.add(userInput);
		attributePanel.add(getRigidArea());
		return attributePanel;
	}

	/**
	 * @return rigid area
	 */
	private Component getRigidArea() {
		return Box.createRigidArea(getDimension());
	}

	/**
	 * @return Dimension
	 */
	private Dimension getDimension() {
		return new Dimension(10, 10);
	}

	/**
	 * @param attrDisplayName
	 * @return attribute label text 
	 */
	private String getLabelText(final String attrDisplayName) {
		// NbBundle substitutes attrDisplayName into the pattern stored under this key.
		final String attributeLabelText = NbBundle.getMessage(AbstractAttributeValueEditor.class, "AbstractAttributeValueEditor.attributeLabel", new String[] { attrDisplayName });
		return attributeLabelText;
	}

	private DFPanel createHelpPanel() {
		final DFPanel helpPanel = new DFPanel();
		helpPanel.setLayout(new BoxLayout(helpPanel, BoxLayout.X_AXIS));
		final String helpLabelMessage = RuleAnalyzerHelper.getPropertyValue(getHelpMessage());
		final DFLabel helpLabel = new DFLabel(helpLabelMessage);
		// Loads the information icon at 16 px and wraps its image in an ImageIcon for the label.
		final Image img = NbIcon.loadIcon(ICON_PATH, 16, FOLDED).getImage();
		final ImageIcon icon = new ImageIcon(img);
		helpLabel.setName("helpLabel");
		helpLabel.setText(helpLabelMessage);
		helpLabel.setIcon(icon);
		helpLabel.setVisible(true);
		helpPanel.add(helpLabel, BorderLayout.CENTER);
		helpPanel.add(getRigidArea());
		return helpPanel;
	}


	private DFButton createOkButton() {
		final String okLabel = NbBundle.getMessage(AbstractAttributeValueEditor.class, "AbstractAttributeValueEditor.okButtonLabel");
		okButton = new DFButton(okLabel);
		okButton.setName(okLabel);
		okButton.addActionListener(getAttributeValueActionListener());
		// OK starts enabled only when a default value exists at this point, including one set by
		// the subclass inside createUserInputComponent.
		okButton.setEnabled(defaultValue != null);
		return okButton;
	}

	private DFButton createCancelButton() {
		final String cancelLabel = NbBundle.getMessage(AbstractAttributeValueEditor.class, "AbstractAttributeValueEditor.cancelButtonLabel");
		final DFButton cancelButton = new DFButton(cancelLabel);
		cancelButton.setName(cancelLabel);
		cancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				// The field is read at click time, by which point buildUI has assigned it.
				final Dialog dialog = AbstractAttributeValueEditor.this.displayDialog;
				dialog.dispose();
			}

		});
		return cancelButton;
	}


	/**
	 * @param helpLabel
	 * @return if help message is required
	 */
	private boolean isHelpMessageRequired(final String helpLabel) {
		// Only null and "" count as absent, so a label of " " still adds the help row.
		return helpLabel != null && ! helpLabel.equals("");
	}


	private String getHelpMessage() {
		// The attribute's client info must be non-null, or this throws NullPointerException.
		return attribute.getClientInfo().getHelpLabel();
	}

}
