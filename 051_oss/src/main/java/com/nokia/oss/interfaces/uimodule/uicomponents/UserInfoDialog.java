package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Shows dialog for user login/password or a similar operation.
 */
public class UserInfoDialog extends FunctionDialog
{
	/**
	 * Constructs new LoginDialog
	 *
	 * @param loginTitle the login dialog title.
	 * @param owner the owner frame.
	 */
	public UserInfoDialog(final String loginTitle, JFrame owner)
	{
		// buildUI reads myLoginTitle and the initial values, so they must be assigned before it
		// runs.
		super(owner);
		myLoginTitle = loginTitle;
		buildUI();
	}

	/**
	 * Constructs new LoginDialog
	 *
	 * @param loginTitle the login dialog title.
	 * @param initialUserName the initial user name
	 * @param initialPassword the initial password
	 * @param owner the owner frame.
	 */
	public UserInfoDialog(final String loginTitle, final String initialUserName, final String initialPassword, JFrame owner)
	{
		super(owner);
		myLoginTitle = loginTitle;
		myInitialUserName = initialUserName;
		myInitialPassword = initialPassword;
		buildUI();
	}

	/**
	 * Constructs new LoginDialog
	 *
	 * @param loginTitle the login dialog title.
	 * @param owner the owner dialog.
	 * @see javax.swing.JDialog
	 */
	public UserInfoDialog(final String loginTitle, JDialog owner)
	{
		super(owner);
		myLoginTitle = loginTitle;
		buildUI();
	}

	/**
	 * Constructs new LoginDialog
	 *
	 * @param loginTitle the login dialog title.
	 * @param initialUserName the initial user name
	 * @param initialPassword the initial password
	 * @param owner the owner dialog.
	 */
	public UserInfoDialog(final String loginTitle, final String initialUserName, final String  initialPassword, JDialog owner)
	{
		super(owner);
		myLoginTitle = loginTitle;
		myInitialUserName = initialUserName;
		myInitialPassword = initialPassword;
		buildUI();
	}

	/**
	 * Set whether user name is editable
	 *
	 * @param flag 
	 * <code>True</code> if user name could be editable
	 * <code>False</code> otherwise
	 */
	public void setUserEditable(boolean flag)
	{
		// buildUI runs in every constructor, so the field is set before any caller can reach this.
		if(myUserNameField != null)
		{
			myUserNameField.setEditable(flag);
		}
	}

	/**
	 * Returns log in button
	 *
	 */
	public DFButton getLoginButton()
	{
		return myLoginButton;
	}

	/**
	 * Returns User Name label
	 *
	 */
	public DFLabel getUserNameLabel()
	{
		return myUserNameLabel;
	}

	/**
	 * Returns Password label
	 *
	 */
	public DFLabel getPasswordLabel()
	{
		return myPasswordLabel;
	}

	/**
	 * Returns user name
	 *
	 */
	public String getUserName()
	{
		// Stays null until the Login button has run loginAction.
		return myUserName;
	}

	/**
	 * Returns password
	 *
	 */
	public String getPassword()
	{
		// Stays null until loginAction runs. After it runs, an empty password field gives "", not
		// null.
		return myPassword;
	}

	/**
	 * Log in action
	 *
	 */
	protected void loginAction()
	{
		// Both values are read before dispose, while the fields still hold what the user typed.
		myUserName = myUserNameField.getText();

		final char[] myTempPasswd = myPasswordField.getPassword();	
		myPassword="";
		for(int i=0;i<myTempPasswd.length;i++)
		{
			myPassword =myPassword+myTempPasswd[i];

		}
		dispose();
	}

	/**
	 * Builds UI
	 *
	 */
	private void buildUI()
	{
		// Without a title, no title label is added.
		if(myLoginTitle != null)
		{
			final DFLabel titleLabel = new DFLabel(myLoginTitle);

			titleLabel.setForTitle(true);

			getUserControlArea().add(titleLabel);
		}

		myLoginButton = new DFButton("Login");

		final MatrixLayout matrixLayout = new MatrixLayout(2, 5, 12, 0, 0);

		matrixLayout.setComponentHorizontalAlignment(4);
		matrixLayout.setComponentVerticalAlignment(0);
		matrixLayout.setMatrixHorizontalAlignment(4);
		matrixLayout.setMatrixVerticalAlignment(0);

		final DFPanel dataEntryPanel = new DFPanel(matrixLayout);

		dataEntryPanel.setForegroundArea(true);

		getUserControlArea().add(dataEntryPanel);

		myUserNameLabel = new DFLabel("User Name:");

		myUserNameLabel.setForSystemText(true);

		myPasswordLabel = new DFLabel("Password:");

		myPasswordLabel.setForSystemText(true);

		// A null initial value, as from the two-argument constructors, gives an empty field.
		myUserNameField = new JTextField(myInitialUserName,20);

		myPasswordField = new JPasswordField(myInitialPassword,20);

		dataEntryPanel.add(myUserNameLabel);

		dataEntryPanel.add(myUserNameField);

		dataEntryPanel.add(myPasswordLabel);

		dataEntryPanel.add(myPasswordField);

		// Pressing Enter in the dialog triggers Login.
		getRootPane().setDefaultButton(myLoginButton);

		myLoginButton.addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed(final ActionEvent e)
				{
					loginAction();
				}
			}
		);

		// Index 0 puts Login ahead of any buttons already in the panel.
		getButtonPanel().add(myLoginButton, 0);

		getCancelButton().setText("Cancel");

		setResizable(false);
	}

	private String myLoginTitle;

	private DFButton myLoginButton;

	private DFLabel myUserNameLabel;

	private DFLabel myPasswordLabel;

	private JTextField myUserNameField;

	private JPasswordField myPasswordField;

	private String myInitialUserName;

	private String myInitialPassword;

	private String myUserName;

	private String myPassword;
} // class UserInfoDialog
