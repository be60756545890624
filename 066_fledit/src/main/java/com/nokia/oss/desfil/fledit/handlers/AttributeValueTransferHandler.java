package com.nokia.oss.desfil.fledit.handlers;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.fledit.propertyeditor.AttributeValueTextEditorPanel;
import com.jalrorio.oss.fm.ejb.ws.data.OperatorRepository;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.Reader;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.TransferHandler;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;

import org.openide.ErrorManager;

/**
 * Handles copy/cut/paste of attribute value string.
 */

public class AttributeValueTransferHandler extends TransferHandler {

	private static final Logger LOGGER = Logger.getLogger(AttributeValueTransferHandler.class.getName());

	/**
	 * Reformatting applies only when the entity type is this value, the operator is IN or NOT IN
	 * ignore case, and the attribute is a string array.
	 */
	private static final String MONFMC_ALARM = "MONFMC_Alarm";
	private static final String ESCAPE_COMMA = "\\,";
	private static final String COMMA = ",";
	private static final String STRING_ARRAY = "Stringarray";
	private static final String STRING_FOR_TEXT_FILTER_ARRAY = "StringForTextFilterArray";

	private ConditionFilter filterType;
	/**
	 * Updated only when the component is an AttributeValueTextEditorPanel. Otherwise the value
	 * from an earlier call is used.
	 */
	private String entityType;

	/**
	 * Document positions move with edits, so exportDone removes the originally selected text even
	 * if text was inserted before it in the meantime.
	 */
	private Position startPosition = null;
	private Position endPosition = null;

	/**
	 * Create a handler with the filterType
	 *
	 * @param filterType
	 *            is used to detect IN operator support
	 */
	public AttributeValueTransferHandler(ConditionFilter filterType) {
		this.filterType = filterType;
	}

	/**
	 * @param support
	 *
	 * @see javax.swing.TransferHandler#importData(javax.swing.TransferHandler.TransferSupport)
	 */
	@Override
	public boolean importData(TransferHandler.TransferSupport support) {
		if (canImport(support)) {
			String data = extractDataFromFlavor(support);
			// This is null when reading failed, or when an empty clipboard went through
			// formatConditionalString under IN formatting. In both cases the paste is refused.
			if (data == null) {
                return false;
            }

			Component component = support.getComponent();
			// Only JTextField targets receive the pasted text. Other components make the import
			// return false.
			if (component instanceof JTextField) {
				JTextField textField = (JTextField) component;
				textField.replaceSelection(data);
				return true;
			}
		}
		return false;
	}

	/**
	 * Implementation of TransferHandler.canImport() - checks if text is supported by the component
	 *
	 * @param support
	 * @see javax.swing.TransferHandler#canImport(javax.swing.TransferHandler.TransferSupport)
	 *
	 */
	@Override
	public boolean canImport(TransferHandler.TransferSupport support) {
        // only clipboard paste is supported, not drops
        if (support.isDrop()) {
            return false;
        }

		// we only import Strings or plain text
		if (!(support.isDataFlavorSupported(DataFlavor.stringFlavor)
				|| support.isDataFlavorSupported(DataFlavor.getTextPlainUnicodeFlavor()))) {
			return false;
		}
		return true;
	}

	/**
	 * Implementation of TransferHandler.createTransferable() - copy/cut
	 *
	 * @param component
	 *
	 * @see javax.swing.TransferHandler#createTransferable(javax.swing.JComponent)
	 *
	 */
	@Override
	protected Transferable createTransferable(JComponent component) {
		JTextField source = (JTextField) component;

		int start = source.getSelectionStart();
		int end = source.getSelectionEnd();

		// With no selection nothing is exported and no positions are recorded.
		if (start == end) {
            return null;
        }
		// Create positions for start and end of text component, so they remain valid after any string insertion/removal
		try {
			Document doc = source.getDocument();
			startPosition = doc.createPosition(start);
			endPosition = doc.createPosition(end);
		} catch (BadLocationException e) {
			notifyError(e);
		}

		String data = source.getSelectedText();

		if (component instanceof AttributeValueTextEditorPanel) {
			AttributeValueTextEditorPanel editorPanel = (AttributeValueTextEditorPanel) component;
			entityType = editorPanel.getEntityType();
		}

		// Conditionally for IN operator, on copy we are making string appropriate for text format
		if (isFormattingRequired(entityType)) {
			data = exportString(data);
		}
		return new StringSelection(data);
	}

	/**
	 * Implementation of TransferHandler.getSourceActions() - copy or move
	 *
	 * @param c
	 *
	 * @see javax.swing.TransferHandler#getSourceActions(javax.swing.JComponent)
	 *
	 */
	@Override
	public int getSourceActions(JComponent c) {
		return COPY_OR_MOVE;
	}

	/**
	 * Implementation of TransferHandler.exportDone() - cut
	 *
	 * @param c
	 * @param data
	 * @param action
	 *
	 * @see javax.swing.TransferHandler#exportDone(javax.swing.JComponent, java.awt.datatransfer.Transferable, int)
	 *
	 */
	@Override
	protected void exportDone(JComponent c, Transferable data, int action) {
		// Only a move, meaning a cut, deletes the source text. A copy leaves the document
		// unchanged.
		if (action != TransferHandler.MOVE) {
            return;
        }

		// Offsets are read again from the positions. A range that has shrunk to zero length is not
		// removed.
		if (startPosition != null && endPosition != null && startPosition.getOffset() != endPosition.getOffset()) {
			try {
				JTextComponent tc = (JTextComponent) c;
				tc.getDocument().remove(startPosition.getOffset(), endPosition.getOffset() - startPosition.getOffset());
			} catch (BadLocationException e) {
				notifyError(e);
			}
		}
	}

	/**
	 * Reads the transferred text; on paste we are making string appropriate for the editor
	 *
	 * @param support
	 * @return the text, or null if it could not be read
	 *
	 */
	private String extractDataFromFlavor(TransferHandler.TransferSupport support) {
		String result = null;
		Transferable transferable = support.getTransferable();
		Reader textReader = null;

		try {
			// Uses the first plain-text or string flavor in the order the transferable lists them.
			// If neither is offered, UnsupportedFlavorException is thrown and the result stays
			// null.
			DataFlavor flavor = getFlavor(transferable.getTransferDataFlavors());
			textReader = flavor.getReaderForText(transferable);
			StringBuilder sb = new StringBuilder();
			int ch;
			while ((ch = textReader.read()) != -1) {
                sb.append((char) ch);
            }
			result = sb.toString();

			Component component = support.getComponent();
			if (component instanceof AttributeValueTextEditorPanel) {
				AttributeValueTextEditorPanel editorPanel = (AttributeValueTextEditorPanel) component;
				entityType = editorPanel.getEntityType();
			}

			// Conditionally for IN operator, on paste we are making string appropriate for the editor
			if (isFormattingRequired(entityType)) {
				result = formatConditionalString(result);
			}
		} catch (UnsupportedFlavorException ufe) {
			notifyError(ufe);
		} catch (IOException e) {
			notifyError(e);
		} finally {
			if (textReader != null) {
				try {
					textReader.close();
				} catch (IOException e) {
					// A failure to close the reader is only logged at FINE, so the text already
					// read is still returned.
					Logger.getLogger(AttributeValueTransferHandler.class.getName()).log(Level.FINE, e.toString());
				}
			}
		}
		return result;
	}

	/**
	 * Implementation of notifyError() - logging and notifying exception
	 *
	 * @param exception
	 */

	private void notifyError(Exception exception) {
		ErrorManager.getDefault().getInstance("com.nokia.oss.desfil").notify(ErrorManager.EXCEPTION, exception);
	}

	/**
	 * Based on entity type, it will say under what scenario, formatting will happen
	 *
	 * @param entityType
	 */
	private boolean isFormattingRequired(String entityType) {
		// isFilterEditor is checked first, so filterType is consulted only for MONFMC_Alarm
		// editors.
		return isFilterEditor(entityType) && isInOperator();
	}

	/**
	 * When operator is IN, it will check whether it is StringArray type or not. Based on all these condition. It will take decision for formatting or not
	 */
	private boolean isInOperator() {
		return isINOrNotINOperator(filterType.getOperator().getName())
				&& isStringArray(filterType.getAttribute().getTypeMetadata().getCollectionType().getName());
	}

	private boolean isStringArray(String attrType) {
		return STRING_ARRAY.equals(attrType) || STRING_FOR_TEXT_FILTER_ARRAY.equals(attrType);
	}

	/**
	 * According to entity type it will say, there is a need of formatting or not
	 *
	 * @param entityType
	 * @return entity type equal to MONFMC_Alarm
	 */
	private boolean isFilterEditor(String entityType) {
		return MONFMC_ALARM.equals(entityType);
	}

	/**
	 * While copying a string for attribute value and match the condition in the editor It will make string appropriate for text format(i.e. In text format string will contain "\," as comma and "\n" as new line)
	 *
	 * @param attrValue
	 * @return appropriate formatted string for text
	 */
	private String exportString(String attrValue) {
		StringBuilder formattedVal = new StringBuilder();

		// This split is for not splitting comma those comes in the values
		// String val= a\,b,c d will form two index,
		// 1st will be a\,b and 2nd will be c d
		for (String token : attrValue.split("(?<!\\\\),")) {
			formattedVal.append(token.replace(ESCAPE_COMMA, COMMA)).append('\n');
		}
		String result = formattedVal.toString();
		// Removes the newline appended after the last token.
		return result.substring(0, result.lastIndexOf('\n'));
	}

	/**
	 * Implementation of getFlavor()
	 *
	 * @param flavors
	 * @throws UnsupportedFlavorException
	 *
	 */
	private DataFlavor getFlavor(DataFlavor[] flavors) throws UnsupportedFlavorException {
		DataFlavor dataFlavor = null;
		for (int counter = 0; counter < flavors.length; counter++) {
			if (flavors[counter].equals(DataFlavor.getTextPlainUnicodeFlavor())
					|| flavors[counter].equals(DataFlavor.stringFlavor)) {
				dataFlavor = flavors[counter];
				break;
			}
		}
		if (dataFlavor == null) {
			LOGGER.log(Level.SEVERE, "String or plain text data flavor not supported");
			throw new UnsupportedFlavorException(DataFlavor.stringFlavor);
		}
		return dataFlavor;
	}

	/**
	 * While paste it to an attribute value needed to match editor condition According to editor condition it will make string appropriate
	 *
	 * @param textFromClipBoard
	 * @return formatted string appropriate to editor
	 */
	private String formatConditionalString(String textFromClipBoard) {
		String formattedVal = null;
		// Commas are escaped before newlines become commas, because the reverse order would escape
		// the new separators too. For example, "a,b\nc" becomes "a\,b,c". Only '\n' is replaced,
		// so a '\r' stays in the text.
		if (!"".equals(textFromClipBoard)) {
			// Replacing comma with escape comma to safely split with comma
			formattedVal = textFromClipBoard.replace(COMMA, ESCAPE_COMMA)
				// Replacing new line with comma to match condition of in operator syntax
				.replace('\n', ',');
		}
		return formattedVal;
	}

	/**
	 * Return this operator is NOT_IN_IGNORE_CASE or IN_IGNORE_CASE
	 *
	 * @param operator
	 */
	private boolean isINOrNotINOperator(String operator) {
		// Only the ignore-case IN and NOT IN operators qualify, and names are compared exactly.
		return operator.equals(OperatorRepository.NOT_IN_IGNORE_CASE.getValue())
                || operator.equals(OperatorRepository.IN_IGNORE_CASE.getValue());
	}
}
