/*
 * Sits between the terminal emulator and the remote end: each typed key goes through sendChar,
 * upper-cased when the casing mode is on, to the outgoing stream, and is also collected into a
 * pending audit command. A carriage return or newline closes the command, prefixes it with the
 * audit tag and writes it over the HTTP connection, then resets the buffer and the flag. If a
 * control or delete key was typed, the echoed cursor line is audited instead, since such edits are
 * not applied to the buffer. Incoming characters pass to the base class unchanged.
 * setMyHttpConnection must be called before any line end is typed.
 */
package com.nokia.oss.desmmt.mmtgui.controller;

import com.nokia.oss.desmmt.mmtgui.model.HttpConnection;
import com.nokia.oss.mofcli.client.explorer.ObjectExplorerSettings;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.lib.terminalemulator.LineDiscipline;
import org.netbeans.lib.terminalemulator.TermStream;

public class TerminalLineDiscipline extends LineDiscipline {

	private static final char NEW_LINE = '\n';

	private static final char CARRIAGE_RETURN = '\r';

	private Logger logger = Logger.getLogger(TerminalLineDiscipline.class.getName());

	private static final int ASCII_PRINTABLE_CHAR_CODE = 32;

	private static final int ASCII_CODE_FOR_DELETE = 127;

	private static final String AUDIT_LOGS_PREPEND_TAG = "#AUDITLOGS#";

	private HttpConnection myHttpConnection;

	/**
	 * Printable characters typed since the last line end; replaced after each audit write.
	 */
	private StringBuffer auditCommand = new StringBuffer();

	/**
	 * Set when a control or delete key was typed in the current line, so the screen line is
	 * audited instead.
	 */
	private boolean nonPrintableCharacter = false;

	public TerminalLineDiscipline() {
		super();
	}

	public boolean getKeyCasingMode() {
		return ObjectExplorerSettings.getDefault().getTerminalWindowKeyCasingMode();
	}

	@Override
	public void putChars(char[] data, int offset, int length) {
		superPutChars(data, offset, length);
		if (logger.isLoggable(Level.FINEST)) {
			logger.log(Level.FINEST, "putChars()");
			showChars(data, length);
			logger.log(Level.FINEST, "offset: {0}", offset);
			logger.log(Level.FINEST, "length: {0}", length);
		}
	}

	public void setMyHttpConnection(HttpConnection myHttpConnection) {
		this.myHttpConnection = myHttpConnection;
	}

	protected void superPutChars(char[] data, int offset, int length) {
		super.putChars(data, offset, length);
	}

	@Override
	public void sendChar(char ch) {
		// Casing mode is read from the global settings on every key, so a change applies from the
		// next keystroke.
		char toSend = getKeyCasingMode() ? Character.toUpperCase(ch) : ch;
		audit(toSend);
		logger.log(Level.FINEST, "sendChar(): {0}", toSend);
		toDCE.sendChar(toSend);
	}

	private void audit(final char ch) {
		if (ch == CARRIAGE_RETURN || ch == NEW_LINE) {
			final String auditLogsMessage = getAuditLogMessage();
			writeToAuditLogs(auditLogsMessage);
			logger.log(Level.FINER, "Command to be audited:{0}", auditLogsMessage);
		} else {
			int asciiKeyTyped = (int) ch;
			if (isAsciiNonPrintableCharacter(asciiKeyTyped)) {
				nonPrintableCharacter = true;
			} else {
				auditCommand.append(ch);
			}
		}
	}

	private void writeToAuditLogs(final String auditLogs) {
		try {
			// With no connection set, the NullPointerException is caught below as a
			// RuntimeException and only logged.
			myHttpConnection.write(auditLogs.getBytes(), auditLogs.length());
		} catch (IOException | RuntimeException exception) {
			logger.log(Level.SEVERE, "Failed to write in Audit logs", exception);
		} finally {
			// Reset in finally so a failed write never carries text into the next command.
			auditCommand = new StringBuffer();
			nonPrintableCharacter = false;
		}
	}

	private String getAuditLogMessage() {
		final StringBuffer auditLogs = new StringBuffer(AUDIT_LOGS_PREPEND_TAG);
		if (nonPrintableCharacter) {
			auditLogs.append(getStringShown());
		} else {
			auditLogs.append(auditCommand);

		}
		// Trim drops trailing spaces, e.g. typing "show " then Enter audits "#AUDITLOGS#show".
		return auditLogs.toString().trim();
	}

	/**
	 * The text of the terminal's cursor line, as the remote end echoed it.
	 */
	protected String getStringShown() {
		return getTerm().getRowText(getTerm().getCursorCoord().row);
	}

	private boolean isAsciiNonPrintableCharacter(final int asciiKeyTyped) {
		// Backspace (8) or tab (9) fall below 32 and set the flag rather than entering the buffer.
		return ((asciiKeyTyped < ASCII_PRINTABLE_CHAR_CODE) || (asciiKeyTyped == ASCII_CODE_FOR_DELETE));

	}

	private void showChars(char[] data, int len) {
		logger.log(Level.FINEST, "showChars()");
		final StringBuffer sb = new StringBuffer();
		for (int i = 0; i < len; i++) {
			char ch = data[i];
			// Non-identifier characters are logged as a backslash and decimal code, e.g. a space
			// becomes \32.
			if (Character.isJavaIdentifierPart(ch)) {
				sb.append(ch);
			} else {
				sb.append("\\");
				sb.append(Integer.toString((int) ch));
			}
		}
		logger.log(Level.FINEST, "showChars(" + sb.toString() + ", " + String.valueOf(len) + ")");
	}

	protected void setToDCE(TermStream st) {
		toDCE = st;
	}

	StringBuffer getAuditCommand() {
		return auditCommand;
	}

}
