/*
 * Builds a command entry bar with a label on the left, a text field in the centre and an Enter
 * button on the right. Pressing Enter in the field or clicking the button sends the field's text
 * to the terminal line discipline given to the constructor. Typed keys pass through the key-casing
 * listener, and the field's "paste" action is replaced. disableComponent greys out all three
 * widgets.
 */
package com.nokia.oss.desmmt.mmtgui.view;

import com.nokia.oss.desmmt.mmtgui.action.CommandEditorPasteAction;
import com.nokia.oss.desmmt.mmtgui.controller.TerminalLineDiscipline;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextField;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.netbeans.lib.terminalemulator.LineDiscipline;
import org.openide.util.NbBundle;

/**
 * Panel class for Command Editor
 */
public class CommandEditorPanel extends DFPanel {
	
	private static final String COMMAND_EDITOR_TEXTFIELD_NAME = NbBundle.getMessage(CommandEditorPanel.class,"CommandEditorPanel.TextFieldName");
	private static final String ENTER = NbBundle.getMessage(CommandEditorPanel.class,"CommandEditorPanel.EnterButtonName");
	private static final String COMMAND_EDITOR_LABEL = NbBundle.getMessage(CommandEditorPanel.class,"CommandEditorPanel.CommandEditorLabel");
	
	private static final long serialVersionUID = 1L;

	private DFTextField textField;

	private DFButton enterButton;

	private DFLabel commandEditorLabel;
	
	private TerminalLineDiscipline terminalLineDiscipline;
	
	/**Constructor for Command Editor Panel
	 * @param myLineDiscipline
	 */
	public CommandEditorPanel(LineDiscipline myLineDiscipline) {
		// Any other discipline leaves the field null, so sendChar silently drops every command.
		if(myLineDiscipline instanceof TerminalLineDiscipline ){
			terminalLineDiscipline = (TerminalLineDiscipline) myLineDiscipline;
		}
		// The make methods assign the widget fields, so getters and disableComponent return nulls
		// or fail if this call is skipped.
		buildUI();
	}

	/**Returns Command Editor TextField Component
	 * @return DFTextField
	 */
	public DFTextField getCommandEditorTextField() {
		return textField;
	}
	
	/**Returns Enter Button Component
	 * @return DFButton
	 */
	public DFButton getEnterButton() {
		return enterButton;
	}

	/**
	 * Build the UI
	 */
	private void buildUI() {
		setLayout(new BorderLayout());
		add(makeEnterButton(), BorderLayout.EAST);
		add(makeCommandEditorLabel(),BorderLayout.WEST);
		add(makeCommandEditorTextField(), BorderLayout.CENTER);
		
	}

	/**Returns Label Component
	 * @return DFLabel
	 */
	private DFLabel makeCommandEditorLabel() {
		commandEditorLabel = new DFLabel();
		commandEditorLabel.setText(COMMAND_EDITOR_LABEL);
		return commandEditorLabel;
	}

	/**Returns Enter Button Component
	 * @return DFButton
	 */
	private DFButton makeEnterButton() {
		enterButton = new DFButton(ENTER);
		enterButton.addActionListener(new SendCharActionListener());
		enterButton.setName(ENTER);
		return enterButton;
	}

	/**Returns Command Editor TextField Component
	 * @return DFTextField
	 */
	private DFTextField makeCommandEditorTextField() {
		textField = new DFTextField();
		textField.addKeyListener(new TerminalWindowKeyCasingKeyListener());
		textField.addActionListener(new SendCharActionListener());
		// Rebinds the "paste" key in the field's action map, so the standard paste handling is
		// replaced by this action.
		textField.getActionMap().put("paste", new CommandEditorPasteAction());
		textField.setName(COMMAND_EDITOR_TEXTFIELD_NAME);
		return  textField;
	}

	/**
	 * Listener for ENTER button.Send string CMD's to terminal
	 */
	private final class SendCharActionListener implements ActionListener {
		
		/**
		 * Only a carriage return is appended, with no line feed.
		 */
		private static final String NEW_LINE = "\r";
		
		public void actionPerformed(ActionEvent e) {
			sendCharsToTerminal();
		}
	
		private void sendCharsToTerminal(){
			String multipleCommandText = textField.getText();
			// The field is cleared before sending, so it is empty again even when no discipline is
			// set.
			textField.setText("");
			// The regex matches a literal backslash followed by n, so typing A\nB sends "A\r" then
			// "B\r". Empty text still yields one empty piece and sends a bare "\r", while a
			// trailing \n adds no extra command.
			String[] splittedCommands = multipleCommandText
					.split("\\\\n");
			int lastCommandIndex = splittedCommands.length-1;
			for(int index = 0; index <=lastCommandIndex ; index++){
				sendChar(splittedCommands[index].trim() + NEW_LINE );
			}
		}
		
		protected void sendChar(String command) {
		    char[] ch = command.toCharArray();
		    if(terminalLineDiscipline != null){
		    	terminalLineDiscipline.sendChars(ch, 0, ch.length);
		    }
		    
		}
	}
	
	public void disableComponent() {
		textField.setEnabled(false);
		enterButton.setEnabled(false);
		commandEditorLabel.setEnabled(false);
	}
	
}
