package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * ButtonDialog is a generic modal dialog consisting of an upper panel
 * and a button panel. Subclasses add the particular content and buttons.
 */
public class ButtonDialog extends JDialog {

	/**
	 * Constructs an instance of the ButtonDialog given a JFrame object to which this
	 * dialog belongs.
	 * 
	 * @param theFrame The frame to which this dialog belongs.
	 */
	public ButtonDialog(JFrame theFrame) {
		super(theFrame);
		// buildUI calls the overridable buildButtonPanel(), so a subclass override runs before the
		// subclass's own fields are initialised.
		buildUI();
	}

	/**
	 * Constructs an instance of the ButtonDialog given a JDialog object to which this
	 * dialog belongs.
	 * 
	 * @param theDialog The dialog to which this dialog belongs.
	 */
	public ButtonDialog(JDialog theDialog) {
		super(theDialog);
		buildUI();
	}

	/**
	 * Obtains the Cancel button for this dialog.
	 * 
	 * @return Returns the Cancel button for this dialog.
	 */
	public DFButton getCancelButton() {
		return myCancelButton;
	}

	/**
	 * Obtains the Help button for this dialog.
	 * 
	 * @return Returns the Help button for this dialog.
	 */
	public DFButton getHelpButton() {
		return myHelpButton;
	}

	/**
	 * Obtains the Upper panel of the dialog.
	 *
	 * @return Returns the Upper panel of the dialog.
	 */
	public DFPanel getUpperPanel() {
		return myUpperPanel;
	}

	/**
	 * Obtains the Button panel for this dialog.
	 * 
	 * @return Returns the Button panel for this dialog.
	 */
	public DFPanel getButtonPanel() {
		return myButtonPanel;
	}

	/**
	 * Builds the button panel
	 */
	protected void buildButtonPanel() {
		// Overrides must assign myButtonPanel, because buildUI adds that field to the content pane
		// right after this call.
		myButtonPanel = new DFPanel(new ButtonRowLayout());
		myButtonPanel.setForegroundArea(false);
	}

	/**
	 * Closes the dialog. Subclasses may override this, if a clean up has to be done.
	 */
	protected void closeDialog() {
		// Both the Cancel button and the window close box end here. Overrides that clean up should
		// still dispose the dialog.
		dispose();
	}

	/**
	 * Constructs the Cancel button for this dialog.
	 */
	protected void makeCancelButton() {
		// Call this only after construction, because it adds to the button panel.
		myCancelButton = new DFButton();
		myCancelButton.setName("Cancel_button");
		myCancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				closeDialog();
			}
		});
		getButtonPanel().add(myCancelButton);
		// Enter triggers Cancel, which closes the dialog.
		getRootPane().setDefaultButton(myCancelButton);
	}

	/**
	 * Constructs the Help button for this dialog.
	 */
	protected void makeHelpButton() {
		// No listener is attached here, so the button does nothing until a caller adds one.
		myHelpButton = new DFButton();
		getButtonPanel().add(myHelpButton);
	}

	// Window closing is routed through closeDialog().
	private void buildUI() {
		// Without DO_NOTHING_ON_CLOSE, the default close would hide the dialog without running
		// closeDialog().
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				closeDialog();
			}
		});
		// When modal, setVisible(true) blocks the caller until the dialog is closed.
		setModal(true);
		Container contentPane = getContentPane();
		contentPane.setLayout(new GridBagLayout());
		GridBagConstraints contentPaneConstraints = new GridBagConstraints();
		contentPaneConstraints.gridx = 0; // Column 0
		contentPaneConstraints.gridy = -1; // Next line
		contentPaneConstraints.gridwidth = 1; // Columnspan 1
		contentPaneConstraints.gridheight = 1; // Rowspan 1
		contentPaneConstraints.weightx = 1.0;
		// The upper panel takes all extra height. The button panel below uses weighty 0, so it
		// keeps its preferred height.
		contentPaneConstraints.weighty = 1.0;
		contentPaneConstraints.fill = GridBagConstraints.BOTH;
		myUpperPanel = new DFPanel(new HorizontalLayout(HorizontalLayout.TOP, 0, 0, 0));	//Eliminate the "dead" frame area of upper panel.
		myUpperPanel.setForegroundArea(true);
		myUpperPanel.setVisibleLowerEdge(true);
		contentPane.add(myUpperPanel, contentPaneConstraints);
		// Each add goes to the next row, so the button panel lands below the upper panel.
		buildButtonPanel();
		contentPaneConstraints.weightx = 1;
		contentPaneConstraints.weighty = 0.0;
		contentPaneConstraints.fill = GridBagConstraints.HORIZONTAL;
		contentPane.add(myButtonPanel, contentPaneConstraints);
	}

	private DFPanel myUpperPanel;
	protected DFPanel myButtonPanel;
	protected DFButton myCancelButton;
	protected DFButton myHelpButton;
}
