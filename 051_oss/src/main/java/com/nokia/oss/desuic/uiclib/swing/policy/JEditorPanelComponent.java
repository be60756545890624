/*
 * Finds a hyperlink in a non-editable editor pane by probing character offsets one at a time for
 * an anchor href, then widening the hit to the run of adjacent offsets that carry a link and
 * selecting that run. Forward searches scan up from the start or from the selection end; backward
 * searches scan down from the document end or from the selection start. Each public check changes
 * the selection only when it returns true. hasFirstHyperLinkBackwardBias returns true for an
 * editable pane without searching.
 */
package com.nokia.oss.desuic.uiclib.swing.policy;

import com.nokia.oss.desuic.uiclib.html.utils.HtmlUtilities;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTML;

import org.openide.ErrorManager;

/**
 * <code>JEditorPanelComponent</code> searches and selects the hyperlinks
 * of an editor pane.
 * 
 */
public class JEditorPanelComponent {

    /**
     * Records a failed document read before it is also passed to the NetBeans ErrorManager.
     */
    private static final Logger LOG = Logger.getLogger(JEditorPanelComponent.class.getName());

    /**
     * Checks whether text component has the first hyperlink in the backward
     * search.
     * 
     * @param component
     *            the component to be checked
     * @return true if hyperlink is found, false otherwise
     * 
     */
    public boolean hasFirstHyperLinkBackwardBias(final JEditorPane component) {
        boolean hasPreviousHyperLink = false;
        JEditorPane jEditorPane = component;
        // An editable pane counts as having a link, and its selection is left unchanged.
        if (jEditorPane.isEditable()) {
            hasPreviousHyperLink = true;
        } else {
            hasPreviousHyperLink = containsPreviousHyperLink(jEditorPane);
        }
        return hasPreviousHyperLink;
    }

    /**
     * Checks whether text component has the next hyperlink in the forward
     * direction.
     * 
     * @param jEditorPane
     *            {@link JEditorPane}
     * @return true if hyperlink is found, false otherwise
     * 
     */
    public boolean hasNextHyperLinkForwardBias(final JEditorPane jEditorPane) {
        boolean hasNextHyperLink = false;
        if (jEditorPane.isEditable()) {
            hasNextHyperLink = false;
        } else {
            int offset = 0;
            String selectedText = jEditorPane.getSelectedText();
            String jEditorPaneContent = getJEditorPaneContent(jEditorPane);

            // Searching starts after the current selection, so an already selected link is
            // skipped. For a selection ending at 10, the first offset probed is 11, since the loop
            // advances before each probe.
            if (selectedText != null) {
                offset = jEditorPane.getSelectionEnd();
            }

            String attribute = null;
            // The increment comes before each probe, so the starting offset itself is never
            // probed. The loop stops on the first offset with an href, or at length + 1 when none
            // is found.
            for (; attribute == null && offset <= jEditorPaneContent.length(); offset++, attribute = getHyperLinkText(jEditorPane,
                    offset)) {

            }
            int endOfOffSet = getEndOffsetForwardBias(jEditorPane, attribute, offset);
            // The arguments are (last, first) because hasHyperLink expects the later offset first.
            // When nothing was found, first is length + 1 and last is length, so nothing is
            // selected and false is returned.
            hasNextHyperLink = hasHyperLink(jEditorPane, endOfOffSet, offset);
        }
        return hasNextHyperLink;
    }

    /**
     * Checks whether text component has the next hyperlink in the backward
     * direction.
     * 
     * @param jEditorPane
     *            {@link JEditorPane}
     * @return true if hyperlink is found, false otherwise
     */
    public boolean hasNextHyperLinkBackwardBias(final JEditorPane jEditorPane) {
        int offset = 0;
        String selectedText = jEditorPane.getSelectedText();
        if (selectedText != null) {
            // Starting from the selection start makes the search move before the current link.
            // With no selection it starts at 0, so only offset -1 is probed.
            offset = jEditorPane.getSelectionStart();
        }
        String attribute = null;
        for (; attribute == null && offset >= 0; offset--, attribute = getHyperLinkText(jEditorPane,
                offset)) {

        }

        int endOfOffSet = getEndOffsetBackwardBias(jEditorPane, attribute, offset);
        return hasHyperLink(jEditorPane, offset, endOfOffSet);
    }

    /**
     * Checks whether same text component has the first hyperlink in the forward
     * search.
     * 
     * @param jEditorPane
     *            {@link JEditorPane}
     * @return true if hyperlink found, false otherwise
     */
    public boolean hasFirstHyperLinkForwardBias(final JEditorPane jEditorPane) {
        int offset = 0;
        String attribute = null;
        // The whole document text is re-read on every step, only to get its length.
        for (; attribute == null && offset <= getJEditorPaneContent(jEditorPane).length(); offset++, attribute = getHyperLinkText(jEditorPane,
                offset)) {
        }
        int endOfOffSet = getEndOffsetForwardBias(jEditorPane, attribute, offset);
        return hasHyperLink(jEditorPane, endOfOffSet, offset);
    }

    private String getJEditorPaneContent(final JEditorPane jEditorPane) {
        String text = "";
        try {
            // Callers use only the length of this text. On a BadLocationException the empty string
            // gives length 0, so a forward scan stops after a single probe.
            text = jEditorPane.getDocument().getText(0, jEditorPane.getDocument().getLength());
        } catch (BadLocationException e) {
            LOG.log(Level.SEVERE, "Exception occured while searching rules ", e);
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        }
        return text;
    }

    private boolean containsPreviousHyperLink(final JEditorPane jEditorPane) {
        String attribute = null;
        // Starting at length + 1 makes the first probe land on the offset equal to the document
        // length, since the loop decrements before probing.
        int offset = jEditorPane.getDocument().getLength() + 1;
        for (; attribute == null && offset >= 0; offset--, attribute = getHyperLinkText(jEditorPane,
                offset)) {
        }

        // Example: a link over offsets 5..9 is first hit at 9. Walking down stops at 4, which is
        // raised to 5, and hasHyperLink(9, 5) selects 5 to 10. If nothing was hit, offset is -1
        // and the start becomes 0, so the check fails.
        int endOfOffSet = getEndOffsetBackwardBias(jEditorPane, attribute, offset);
        return hasHyperLink(jEditorPane, offset, endOfOffSet);
    }

    private boolean hasHyperLink(final JEditorPane component, final int offset,
            final int endOfOffSet) {
        boolean isFocusable = false;
        // Here offset is the later and endOfOffSet the earlier end of the run. The order check is
        // what fails when a search found no link.
        if (endOfOffSet <= offset) {
            setSelectedText(component, endOfOffSet, offset);
            isFocusable = true;
        }
        return isFocusable;
    }

    private void setSelectedText(final JEditorPane component, final int offset, final int endOfOffSet) {
        component.setSelectionStart(offset);
        // The end is raised by one because selection ends are exclusive, so the last linked
        // character is included.
        component.setSelectionEnd(endOfOffSet + 1);
    }

    String getHyperLinkText(final JEditorPane component, final int offset) {
        // The search loops treat a null result as no link at this offset.
        return HtmlUtilities.getAttribute(component, HTML.Tag.A, HTML.Attribute.HREF, offset);
    }

    private int getEndOffsetForwardBias(final JEditorPane component, final String attributeValue,
            final int offset) {
        int endOfOffSet = offset;
        String attribute = attributeValue;
        // Walks forward while offsets still carry an href, ending one past the run, then steps
        // back to its last offset. Any href continues the run, even one that differs from the
        // starting link.
        for (; attribute != null && endOfOffSet <= getJEditorPaneContent(component).length(); endOfOffSet++, attribute = getHyperLinkText(component,
                endOfOffSet)) {
        }
        endOfOffSet--;
        return endOfOffSet;
    }

    private int getEndOffsetBackwardBias(final JEditorPane component, final String attributeValue,
            final int offset) {
        int endOfOffSet = offset;
        String attribute = attributeValue;
        // Mirrors the forward walk: moves down until an offset has no href or the walk drops below
        // 0, then steps up to the first offset of the run.
        for (; attribute != null && endOfOffSet >= 0; endOfOffSet--, attribute = getHyperLinkText(component,
                endOfOffSet)) {
        }

        endOfOffSet++;
        return endOfOffSet;
    }

}
