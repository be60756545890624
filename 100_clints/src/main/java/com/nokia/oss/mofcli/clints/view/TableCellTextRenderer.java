package com.nokia.oss.mofcli.clints.view;

import com.nokia.oss.desser.serreg.properties.AttributeValue;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * This class provides a special renderer for the Note Description Column of
 * the Table. It updates the row height when it differs from the preferred
 * height of the rendered text.
 * This implementation is provided to display the Notes in two lines, Formatted
 * as per the requirement.
 */
public class TableCellTextRenderer extends JTextPane implements TableCellRenderer {

    private static final long serialVersionUID = -4786562819947860330L;

    private static final String NEW_LINE = System.getProperty("line.separator"); //NOI18N
    private static final String STRING_SEPARATOR = "#";

    /**
     * {@inheritDoc}
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        StringBuilder description = new StringBuilder();
        StringBuilder header = new StringBuilder();
        // The value must be an AttributeValue. Any other type causes a ClassCastException.
        String text = ((AttributeValue) value).getValue().toString();

        // For "a#b#c#d" the header is "a(b)" and the text after the second '#', "c#d", goes on the
        // next line. Text without '#' is shown unchanged and without a header.
        if (text.contains(STRING_SEPARATOR)) {
            String[] noteDetails = getValues(text);
            header.append(noteDetails[0]).append("(").append(noteDetails[1]).append(")"); //NOI18N

            description.append(header).append(NEW_LINE).append(noteDetails[2]);
        } else {
            description.append(text);
        }
        setText(description.toString());

        StyledDocument doc = getStyledDocument();

        // only a note with a header gets the header style
        if (header.length() > 0) {
            // The bold range covers the header plus one character of the line separator.
            doc.setCharacterAttributes(0, header.length() + 1, getHeaderStyle(doc), false);
        }

        // The width is fixed to the column width, so the preferred height reflects the wrapped
        // text.
        setSize(table.getColumnModel().getColumn(column).getWidth(),
                getPreferredSize().height);

        // The row height is changed only when it differs, so repeated renders of an unchanged row
        // do not reset it each time.
        if (table.getRowHeight(row) != getPreferredSize().height) {
            table.setRowHeight(row, getPreferredSize().height);
        }
        return this;
    }

    /**
     * This method splits the Notes Desciption as per the set of requirements.
     *
     * @param text The complete text of the Note
     * @return Set the desired labels
     */
    private static String[] getValues(String text) {
        String[] splitText = text.split(STRING_SEPARATOR, -1);
        int firstIndexOfHash = text.indexOf(STRING_SEPARATOR);
        int secondIndexOfHash = text.indexOf(STRING_SEPARATOR, firstIndexOfHash + 1);
        String noteDescription = secondIndexOfHash < 0 ? "" : text.substring(secondIndexOfHash + 1);

        return new String[]{splitText[0], splitText[1], noteDescription};
    }

    /**
     * Gets the style used by default for the notes header,i.e Content creator name
     * and last modified date
     *
     * @param document the document to which this style is associated
     * @return the style
     */
    private Style getHeaderStyle(StyledDocument document) {
        // The header style is created once per document under the name "NoteHeader" and reused
        // afterwards.
        Style style = document.getStyle("NoteHeader");

        if (style == null) {
            style = document.addStyle("NoteHeader", null);
            StyleConstants.setBold(style, true);
        }
        return style;
    }
}
