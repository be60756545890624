package com.nokia.oss.monfmt.fmthlp.view;

import javax.swing.AbstractButton;
import javax.swing.JTextPane;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This class listen for the user editing the details of an alarm.
 */
public class EntityDetailsEditListener implements DocumentListener, CaretListener {
    private EntityDetailsController detailsController;
    private EntityDetailsView detailsView;

    /**
     * The alarm details edit listener constructor.
     * @param detailsController the controller
     * @param detailsView the view
     */
    EntityDetailsEditListener(EntityDetailsController detailsController,
            EntityDetailsView detailsView) {
        this.detailsController = detailsController;
        this.detailsView = detailsView;
    }

    /**
     * The comments have changed.
     * @param event the event.
     */
    @Override
    public void changedUpdate(DocumentEvent event) {
        // Attribute changes are treated like insertions: the comments are marked edited and parsed
        // again.
        insertUpdate(event);
    }

    /**
     * Some text has been inserted in the document.
     * @param event the event
     */
    @Override
    public void insertUpdate(DocumentEvent event) {
        detailsController.commentsEdited();
        try {
            // Parsing runs up to the end of the inserted text. For example, 5 characters inserted
            // at offset 10 are parsed up to 15. Failures are reported, not thrown back into the
            // document.
            detailsController.parseComments(event.getOffset() + event.getLength());
        } catch (Exception ex) {
            EntityDetailsController.notify(1, ex);
        }
    }

    /**
     * Some text has been removed from the document. The comments are not parsed here.
     * @param event the event
     */
    @Override
    public void removeUpdate(DocumentEvent event) {
        // Removal only marks the comments as edited. The comments are not parsed.
        detailsController.commentsEdited();
    }

    /**
     * The caret has moved in the comments JTextPane.
     * @param event the event
     */
    @Override
    public void caretUpdate(CaretEvent event) {
        // The caret source must be a JTextPane, or the cast throws ClassCastException.
        JTextPane comments = (JTextPane) event.getSource();
        // Styles are read at the mark, the anchor of the selection, not at the dot.
        int offset = event.getMark();
        boolean bold = HtmlUtilities.isBold(comments, offset);
        boolean italic = HtmlUtilities.isItalic(comments, offset);
        boolean underline = HtmlUtilities.isUnderline(comments, offset);
        // The hyperlink button is enabled only while a non-empty selection exists, meaning mark
        // and dot differ.
        boolean hyperlink = event.getMark() != event.getDot();

        AbstractButton boldButton = detailsView.getButton("AlarmCommentsBoldButton");
        AbstractButton italicButton = detailsView.getButton("AlarmCommentsItalicButton");
        AbstractButton underlineButton = detailsView.getButton("AlarmCommentsUnderlineButton");
        AbstractButton hyperlinkButton = detailsView.getButton("AlarmCommentsHyperlinkButton");

        boldButton.getModel().setSelected(bold);
        italicButton.getModel().setSelected(italic);
        underlineButton.getModel().setSelected(underline);
        hyperlinkButton.setEnabled(hyperlink);
    }
}
