package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.NavigationFilter;
import javax.swing.text.Position;

import org.openide.ErrorManager;

/**
 * This JTextPane handles the following problems: (1) when the caret, at offset
 * 0, is placed explicitly, then it works but it isn't "painted"; the workaround
 * is to repaint when the first paint occurs. (2) when the caret, at offset 0, is
 * moved via shift+home (or any nav?), it gets "reset" to offset 0 and the
 * selection does not occur, the workaround is to reposition the caret to
 * "first" visual position. This allows you to use shift+home, dot goes to
 * position 0 and stays there, but re-press the shift+home and it doesn't go
 * there (this is one way the selection is cancelled).
 * <p>
 * Additionally, in cases where the text pane is resized such that its actual
 * width is greater than the width of the dialog, the background area extends
 * beyond the padding of the dialog. To remedy that, the following methods have
 * been overridden: {@code getPreferredSize}, {@code getMaximumSize} and
 * {@code getMinimumSize} such that the pane is sized to the width determined
 * by the {@code getMaxWidth} method.
 * 
 */

public class FixedTextPane extends JTextPane {
    private static final long serialVersionUID = 1L;
    private static final String DIV_START_TAG = "<div style='text-align: left;'>"; //$NON-NLS-1$
    /**
     * Shared by every instance and computed once, by the first pane constructed; -1 means not yet
     * measured.
     */
    private static int theMinHeight = -1;
    /**
     * Set on the first paint, so paint runs firstPaintFix only once per instance.
     */
    private boolean myPainted = false;

    /**
     * Constructor.
     * 
     */
    public FixedTextPane() {
        // Only the first constructor measures, using the look-and-feel text pane font; later panes
        // reuse the value. For example, a base minimum height of 6 plus a line height of 16 gives
        // 22.
        if (theMinHeight < 0) {
            Font font = UIManager.getFont("TextPane.font"); //$NON-NLS-1$
            FontMetrics metrics = getFontMetrics(font);
            Dimension min = super.getMinimumSize();
            theMinHeight = min.height + metrics.getHeight();
        }
        setAutoscrolls(false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paste() {
        // Captured before pasting so that a failed paste can restore both the text and the
        // selection.
        Caret caret = getCaret();
        int mark = caret.getMark();
        int dot = caret.getDot();
        String text = getText();
        try {
            super.paste();
        } catch (Exception e) {
            ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.monfmt"); //$NON-NLS-1$
            manager.annotate(e, getText());
            String message = PropertiesHandler.getMessage(FixedTextPane.class, "FixedTextPane.PasteFailed");
            manager.annotate(e, message);
            manager.notify(ErrorManager.EXCEPTION, e);
            // The text is restored first; setDot(mark) then moveDot(dot) rebuilds the selection
            // with its original anchor and direction.
            setText(text);
            caret.setDot(mark);
            caret.moveDot(dot);
        }
    }

    /**
     * @see javax.swing.JEditorPane#getPreferredSize()
     */
    @Override
    public Dimension getPreferredSize() {
        // Grows the width to at least getMaxWidth; that value is 0 when the pane is outside the
        // named ancestor, which leaves the width unchanged.
        Dimension pref = super.getPreferredSize();
        pref.width = Math.max(pref.width, getMaxWidth());
        pref.height = Math.max(pref.height, theMinHeight);
        return pref;
    }

    /**
     * @see javax.swing.JComponent#getMaximumSize()
     */
    @Override
    public Dimension getMaximumSize() {
        Dimension max = super.getMaximumSize();
        // Outside the named ancestor, getMaxWidth is 0, so the maximum and minimum widths become
        // 0.
        max.width = Math.min(max.width, getMaxWidth());
        max.height = Math.max(max.height, theMinHeight);
        return max;
    }

    /**
     * @see javax.swing.JComponent#getMinimumSize()
     */
    @Override
    public Dimension getMinimumSize() {
        Dimension min = super.getMinimumSize();
        min.width = Math.min(min.width, getMaxWidth());
        min.height = Math.max(min.height, theMinHeight);
        return min;
    }

    /**
     * @see javax.swing.text.JTextComponent#setText(java.lang.String)
     */
    @Override
    public void setText(String string) {
        // Text is reformatted before it is set; the caret fix is queued because the new text can
        // leave an unpainted caret at offset 0.
        super.setText(htmlFormatLineBreaks(string));
        firstPaintFix();

    }

    /**
     * Utility method to re-format the spacing in the text fields and at the
     * beginning of a line
     * 
     * @param theString
     *            the string to be formatted
     * @return the string with re-formatted white space
     */

    public static String htmlFormatLineBreaks(String theString) {
        // Only text after a div tag is reformatted, after each one when there are several; the
        // tags themselves are kept. A trailing empty part is kept, so a tag ending the string stays.
        String[] s = theString.split(DIV_START_TAG, -1);
        if (s.length > 1) {
            StringBuilder retVal = new StringBuilder(s[0]);
            for (int i = 1; i < s.length; i++) {
                // One tab becomes eight non-breaking spaces, each space a thin space and each newline
                // <BR>. For example, "a\tb c\n" becomes "a" + 8×"&nbsp;" + "b&thinsp;c<BR>".
                s[i] = s[i].replaceAll("\t", "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"); //$NON-NLS-1$ //$NON-NLS-2$
                s[i] = s[i].replaceAll(" ", "&thinsp;"); //$NON-NLS-1$ //$NON-NLS-2$
                s[i] = s[i].replaceAll("\n", "<BR>");//$NON-NLS-1$ //$NON-NLS-2$
                retVal.append(DIV_START_TAG);
                retVal.append(s[i]);
            }
            return retVal.toString();
        }
        return theString;
    }

    /**
     * @see javax.swing.JComponent#paint(java.awt.Graphics)
     */
    @Override
    public void paint(Graphics g) {
        if (!myPainted) {
            myPainted = true;
            firstPaintFix();
        }
        super.paint(g);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void moveCaretPosition(int pos) {
        // Offset 0 is replaced by the first visual position, so shift+home selects instead of
        // being reset.
        int mypos = pos;
        if (mypos == 0) {
            mypos = getFixedFirstCaretPosition();
        }
        super.moveCaretPosition(mypos);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCaretPosition(int position) {
        int myposition = position;
        if (myposition == 0) {
            myposition = getFixedFirstCaretPosition();
        }
        super.setCaretPosition(myposition);
    }

    private int getMaxWidth() {
        int width = 0;
        // Width left in the ancestor to the right of this pane. For example, an ancestor 400 wide
        // with the pane at x = 12 gives 388; with no ancestor the result is 0.
        Container ancestor = getEventHelpAncestor();
        if (ancestor != null) {
            width = ancestor.getWidth();
            int x = SwingUtilities.convertPoint(this, 0, 0, ancestor).x;
            width -= x;
        }
        return width;
    }

    private Container getEventHelpAncestor() {
        return SwingUtilities.getAncestorNamed("com_nokia_oss_monfmt_fmthlp_event_help", this); //$NON-NLS-1$
    }

    /**
     * The next visual position eastward from -1 is the first caret position. A navigation filter
     * takes precedence over the UI delegate. A BadLocationException or a negative result gives 0.
     */
    private int getFixedFirstCaretPosition() {
        int position = 0;
        try {
            Position.Bias[] bias = new Position.Bias[1];
            NavigationFilter filter = getNavigationFilter();
            if (filter != null) {
                position = filter.getNextVisualPositionFrom(this, -1, Position.Bias.Forward, SwingConstants.EAST, bias);
            } else {
                position = getUI().getNextVisualPositionFrom(this, -1, Position.Bias.Forward, SwingConstants.EAST, bias);
            }
        } catch (BadLocationException e) {
            // assume 0 as default
        }
        return Math.max(0, position);
    }

    private void firstPaintFix() {
        // re-place and repaint a caret sitting at offset 0 so that it becomes visible
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (getCaretPosition() == 0) {
                    // This goes through the override, so 0 becomes the first visual position.
                    setCaretPosition(0);
                    repaint();
                }
            }
        });
    }
}
