package com.nokia.oss.monfmc.fmclie.types;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

/**
 * Panel class to display a list of Object Classes and a list of Agent Classes
 */

public class ObjectClassSelectionPanel extends DFPanel {

	private static final long serialVersionUID = -4703918966415776571L;
	private DefaultListModel myAvailableOCListModel = new DefaultListModel();
	private DefaultListModel myAvailableACListModel = new DefaultListModel();
	private Set<String> availableObjectClasses =  new HashSet<String>();
	private JList myAvailableOCList;
	private JList myAvailableACList;
	private JTextField customOCField = null;

	private ButtonGroup objectClassSelectionGroup = null;

	private static final String STAR = "*";
	private static final String regEx="^[A-Za-z][A-Za-z0-9]{0,29}$";

	private final ObjectClassCustomPropertyEditor editor;
	private JRadioButton ocRadioButton;

	private JRadioButton customOcRadioButton;

	private static final String NASDA_COMMON_ADAPTATION = "com.jalrorio.netact.nasda.common";
	private static final String NASDA_INTERFACES_ADAPTATION = "com.jalrorio.netact.nasda.interfaces";

	/**
	 * Constructor.
	 */
	public ObjectClassSelectionPanel(ObjectClassCustomPropertyEditor propertyEditor) {

		// The editor must be set before buildUI, because building the lists reads class
		// definitions and the sort from it.
		editor = propertyEditor;
		buildUI();
	}

	/**
	 * Build the UI
	 */
	private void buildUI() {
		// The object class panel goes in column 0 and the agent class panel in column 1. Both have
		// weightx 1.0, so they split extra width equally.
		setLayout(new GridBagLayout());

		GridBagConstraints gbc = setGridBagConstraints(
				0, 0, 7, 1.0, 1.0f, GridBagConstraints.BOTH,
				GridBagConstraints.NORTHEAST, new Insets(0, 5, 15,
				0), 1);
		add(createObjectClassPanel(), gbc);

		gbc = setGridBagConstraints(1, 0, 7, 1.0,
				1.0f, GridBagConstraints.BOTH,
				GridBagConstraints.CENTER,
				new Insets(0, 5, 15, 0), 1);
		add(createAgentClassPanel(), gbc);
	}

	/**
	 * Returns the grid bag constraints according to the parameters
	 * @param gridx int
	 * @param gridy int
	 * @param height int
	 * @param weightx double
	 * @param weighty float
	 * @param fill int
	 * @param anchor int
	 * @param insets Insets
	 * @return GridBagConstraints
	 */
	private GridBagConstraints setGridBagConstraints(int gridx, int gridy, int height, double weightx, float weighty, int fill, int anchor, Insets insets, int width) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridheight = height;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
		gbc.fill = fill;
		gbc.anchor = anchor;
		gbc.insets = insets;
		gbc.gridwidth = width;
		return gbc;
	}

	/**
	 * Creates the panel containing the available object classes list and custom object class field.
	 * @return JPanel
	 */
	private DFPanel createObjectClassPanel() {

		DFPanel objectClassPanel = new DFPanel(new GridBagLayout());

		// The radio buttons are created before customOCField and the lists exist. Their listeners
		// only touch those fields when clicked, after construction has finished.
		ocRadioButton = getObjectClassRadioButton();
		customOcRadioButton = getCustomObjectClassRadioButton();

		objectClassSelectionGroup = new ButtonGroup();
		objectClassSelectionGroup.add(ocRadioButton);
		objectClassSelectionGroup.add(customOcRadioButton);

		//add radio button for Object Classes
		GridBagConstraints gbc = setGridBagConstraints(
				0, 0, 1, 0.0, 0.0f, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST,
				new Insets(0, 0, 0, 5), 1);
		objectClassPanel.add(ocRadioButton,gbc);

		//add available Object Classes list
		gbc = setGridBagConstraints(
				0, 1, 5, 0.0, 1.0f, GridBagConstraints.BOTH,
				GridBagConstraints.NORTHWEST,
				new Insets(10, 10, 0, 5), 1);
		JScrollPane ocScrollPane = new JScrollPane(createAndGetAvailableOCList());
		objectClassPanel.add(ocScrollPane, gbc);

		//add radio button for custom object classes
		gbc = setGridBagConstraints(0, 6, 1, 0.0,
				0.0f, GridBagConstraints.NONE,
				GridBagConstraints.SOUTHWEST, new Insets(5, 0, 0, 5), 1);
		objectClassPanel.add(customOcRadioButton,gbc);

		//add field for Custom Object Class
		gbc = setGridBagConstraints(0, 7, 1, 0.0,
				0.0f, GridBagConstraints.BOTH,
				GridBagConstraints.SOUTHWEST, new Insets(5, 10, 0, 5), 1);

		customOCField = new JTextField();
		customOCField.setName("Custom Object Class TextField");
		customOCField.setToolTipText(getMessage("ObjectClassSelectionPanel.CustomOCToolTipText"));

		// All three document events run the same check, so typing, deleting and pasting are each
		// validated on every change.
		customOCField.getDocument().addDocumentListener(new DocumentListener(){

			public void insertUpdate(DocumentEvent e) {
				performKeyListenerAction();
			}

			public void removeUpdate(DocumentEvent e) {
				performKeyListenerAction();
			}

			public void changedUpdate(DocumentEvent e) {
				performKeyListenerAction();
			}

		});

		// The field starts disabled because the object class radio button starts selected.
		customOCField.setEnabled(false);
		objectClassPanel.add(customOCField,gbc);

		return objectClassPanel;
	}

	/**
	 * Get the object class radio button.
	 * @return JRadioButton
	 */
	private JRadioButton getObjectClassRadioButton() {
		ocRadioButton = new JRadioButton(getMessage("ObjectClassSelectionPanel.ObjectClasses"));
		ocRadioButton.setSelected(true);

		ocRadioButton.addActionListener(new ActionListener() {
			/**
			 * Reinitializes and enables the available list when this option is again selected
			 * @param ae ActionEvent
			 */
			public void actionPerformed(ActionEvent ae) {
				// Clearing the text fires removeUpdate, which clears the agent selection and disables
				// the agent list because the text is now empty. Both list selections are cleared, which turns Add
				// off through the agent list listener and disables the agent list through the
				// object class listener.
				customOCField.setText("");
				myAvailableOCList.setEnabled(true);
				myAvailableACList.clearSelection();
				myAvailableOCList.clearSelection();
				myAvailableACList.setEnabled(false);
				customOCField.setEnabled(false);
				editor.getAddButton().setEnabled(false);
				editor.getRemoveButton().setEnabled(false);
			}
		});
		return ocRadioButton;
	}



	/**
	 * Returns the custom object class radio button.
	 * @return JRadioButton
	 */
	private JRadioButton getCustomObjectClassRadioButton() {
		customOcRadioButton = new JRadioButton(getMessage("ObjectClassSelectionPanel.CustomObjectClass"));

		customOcRadioButton.addActionListener(new ActionListener() {
			/**
			 * Disables the available lists and enables the custom object class field when this option is selected
			 * @param ae ActionEvent
			 */
			public void actionPerformed(ActionEvent ae) {
				// Clearing both selections here means that switching modes never keeps an agent
				// class chosen for the other mode.
				editor.getAddButton().setEnabled(false);
				myAvailableACList.clearSelection();
				myAvailableOCList.clearSelection();
				myAvailableOCList.setEnabled(false);
				myAvailableACList.setEnabled(false);
				customOCField.setEnabled(true);
				customOCField.setText("");
				customOCField.setEditable(true);
				editor.getRemoveButton().setEnabled(false);
			}
		});

		return customOcRadioButton;
	}

	/**
	 * Creates the panel containing the available agent classes list.
	 * @return JPanel
	 */
	private DFPanel createAgentClassPanel() {

		DFPanel agentClassPanel = new DFPanel();
		agentClassPanel.setLayout(new GridBagLayout());

		GridBagConstraints gbc = setGridBagConstraints(
				0, 0, 1, 1.0, 0.0f, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, new Insets(3, 10, 0, 5), 1);

		DFLabel agentClassListLabel = new DFLabel(getMessage("ObjectClassSelectionPanel.AgentClasses"));
		agentClassPanel.add(agentClassListLabel, gbc);

		gbc = setGridBagConstraints(0,
				1, 7, 1.0, 1.0f,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
				new Insets(11, 10, 0, 5), 1);

		// The "*" entry is added before the editor's agent classes, so it is always among the
		// choices.
		loadAvailableAgentClasses();

		myAvailableACList = new JList(myAvailableACListModel);
		myAvailableACList.setName("My Available AC List Field");
		sortElements(myAvailableACList);

		myAvailableACList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		ListSelectionModel model = myAvailableACList.getSelectionModel();
		model.addListSelectionListener(new ListSelectionListener() {

			// Add is enabled only while exactly one agent class is selected (single selection
			// mode).
			public void valueChanged(ListSelectionEvent e) {
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				editor.getAddButton().setEnabled(!lsm.isSelectionEmpty());
			}
		});

		JScrollPane selectedACScrollPane = new JScrollPane(myAvailableACList);
		agentClassPanel.add(selectedACScrollPane, gbc);
		// The agent list stays disabled until an object class is selected or valid custom text is
		// entered.
		myAvailableACList.setEnabled(false);

		return agentClassPanel;
	}

	/**
	 * Creates and returns the available Object Class List of this panel.
	 * @return JList
	 */
	private JList createAndGetAvailableOCList() {
		loadAvailableObjectClasses();
		// The set is not ordered, so sortElements below provides the display order.
		for(String objCls:availableObjectClasses){
			myAvailableOCListModel.addElement(objCls);
		}
		myAvailableOCList = new JList(myAvailableOCListModel);
		myAvailableOCList.setName("myAvailableOC List Field");
		sortElements(myAvailableOCList);
		ListSelectionModel model = myAvailableOCList.getSelectionModel();
		model.addListSelectionListener(new ListSelectionListener() {
			// This listener uses myAvailableACList, which is created later in
			// createAgentClassPanel. It is safe only because no selection event can fire during
			// construction.
			public void valueChanged(ListSelectionEvent e) {
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				myAvailableACList.setEnabled(!lsm.isSelectionEmpty());
			}
		});

		return myAvailableOCList;
	}

	/**
	 * Performs the required action when the text of the custom Object Class field changes
	 */
	private void performKeyListenerAction() {

		// Clearing the selection on every edit turns Add off, so a changed name has to be paired
		// with an agent class again.
		myAvailableACList.clearSelection();
		String textEntered = customOCField.getText();

		// Blank or whitespace-only text disables the agent list and shows no error.
		if (!textEntered.trim().isEmpty()) {
			// The name must be one letter followed by up to 29 letters or digits, so 1 to 30
			// characters. For example, "Bts1" matches, while "1Bts" and "Bts_1" do not.
			if (textEntered.matches(regEx)) {
				myAvailableACList.setEnabled(true);
			} else {
				myAvailableACList.setEnabled(false);
				// The warning dialog appears on each change while the text stays invalid.
				showErrorMessage();
			}
		} else {
			myAvailableACList.setEnabled(false);
		}
	}

	/**
	 * Displays the error message if the data entered in the custom Object Class text field is not valid.
	 */
	protected void showErrorMessage() {

		String localizedMessage = PropertiesHandler.getMessage(ObjectClassCustomPropertyEditor.class,
				"ObjectClassCustomPropertyEditor.InvalidText");
		NotifyDescriptor d = new NotifyDescriptor.Message(localizedMessage, NotifyDescriptor.WARNING_MESSAGE);
		notifyError(d);
	}

	/**
	 * The dialog goes through these two overridable methods so that a subclass can replace the
	 * displayer.
	 */
	protected void notifyError(NotifyDescriptor descriptor) {
		getDefaultDialogDisplayer().notify(descriptor);
	}

	protected DialogDisplayer getDefaultDialogDisplayer() {
		return DialogDisplayer.getDefault();
	}

	/**
	 * Loads the available object classes provided by the editor
	 */
	private void loadAvailableObjectClasses() {
		// Classes from the two adaptations in the constants are left out. The set keeps each
		// abbreviation once, even if several adaptations share it.
		Collection<ClassDef> objectClassDefs = editor.getAllClassDefs();
		for (ClassDef classDef : objectClassDefs) {
			if(!(classDef.getAdaptationId().equals(NASDA_COMMON_ADAPTATION) || classDef.getAdaptationId().equals(NASDA_INTERFACES_ADAPTATION))) {
				availableObjectClasses.add(classDef.getObjectClassAbbreviation());
			}
		}
	}

	/**
	 * Loads the available Agent classes provided by the editor
	 */
	private void loadAvailableAgentClasses() {

		myAvailableACListModel.addElement(STAR);
		Collection<ClassDef> agentClassDefs = editor.getAllAgentClassDefs();
		for (ClassDef classDef : agentClassDefs) {
			myAvailableACListModel.addElement(classDef.getObjectClassAbbreviation());
		}
	}

	/**
	 * Helper method to return the messages from the properties.
	 * @param tag String
	 * @return String
	 */
	private String getMessage(String tag) {
		return PropertiesHandler.getMessage(ObjectClassSelectionPanel.class, tag);
	}

	/**
	 * Returns the list of available object classes.
	 */
	protected JList getAvailableOCList() {
		return myAvailableOCList;
	}

	protected JList getAvailableACList() {
		return myAvailableACList;
	}

	/**
	 * Sorts the elements of a list of agent classes or object classes
	 * @param listToSort JList
	 */
	protected void sortElements(JList listToSort) {
		editor.sortListElements(listToSort);
	}

	public ButtonGroup getObjectClassSelectionGroup() {
		return objectClassSelectionGroup;
	}

	public DefaultListModel getAvailableOCListModel() {
		return myAvailableOCListModel;
	}

	public JTextField getCustomOCField() {
		return customOCField;
	}

	protected JRadioButton getOcRadioButton() {
		return ocRadioButton;
	}

	protected JRadioButton getCustomOcRadioButton() {
		return customOcRadioButton;
	}
}
