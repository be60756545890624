package com.jalsalor.widgets;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A message strip that a panel keeps hidden until showMessage() brings it in: the icon of its
 * message type (a JOptionPane type), a bold title and the message text.
 */
public class FlyInMessage extends JPanel {
	private static final long serialVersionUID = 1L;

	public FlyInMessage(String title, String message, int messageType) {
		super(new BorderLayout(6, 0));
		JLabel titleLabel = new JLabel(title, iconFor(messageType), JLabel.LEADING);
		titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
		add(titleLabel, BorderLayout.WEST);
		add(new JLabel(message), BorderLayout.CENTER);
		setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		setVisible(false);
	}

	public void showMessage() {
		setVisible(true);
		revalidate();
	}

	public void hideMessage() {
		setVisible(false);
		revalidate();
	}

	private static Icon iconFor(int messageType) {
		switch (messageType) {
		case JOptionPane.ERROR_MESSAGE:
			return UIManager.getIcon("OptionPane.errorIcon");
		case JOptionPane.WARNING_MESSAGE:
			return UIManager.getIcon("OptionPane.warningIcon");
		case JOptionPane.INFORMATION_MESSAGE:
			return UIManager.getIcon("OptionPane.informationIcon");
		default:
			return null;
		}
	}
}
