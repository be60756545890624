package ilog.cpl.graph.action.toolbar;

import java.awt.Insets;

/**
 * A toolbar button that zooms the contents to fit the viewer.
 */
public abstract class IlpGraphFitToContentsButton extends IlpGraphSimpleActionButton {

    /**
     * The action supplies the icon and tooltip. Clearing the text leaves only the icon, and zero
     * insets keep the button tight. Every margin accessor below casts getAction(), so the action
     * must stay an IlpGraphFitToContentsAction.
     */
    protected IlpGraphFitToContentsButton(IlpGraphFitToContentsAction action) {
        setAction(action);
        setText(null);
        setMargin(new Insets(0, 0, 0, 0));
        setName("FitToContents");
    }

    /**
     * Returns the top margin used to enlarge the destination rectangle of the view.
     */
    public int getTopMargin() {
        return ((IlpGraphFitToContentsAction) getAction()).getTopMargin();
    }

    /**
     * Sets the top margin used to enlarge the destination rectangle of the view.
     */
    public void setTopMargin(int topMargin) {
        ((IlpGraphFitToContentsAction) getAction()).setTopMargin(topMargin);
    }

    /**
     * Returns the left margin used to enlarge the destination rectangle of the view.
     */
    public int getLeftMargin() {
        return ((IlpGraphFitToContentsAction) getAction()).getLeftMargin();
    }

    /**
     * Sets the left margin used to enlarge the destination rectangle of the view.
     */
    public void setLeftMargin(int leftMargin) {
        ((IlpGraphFitToContentsAction) getAction()).setLeftMargin(leftMargin);
    }

    /**
     * Returns the bottom margin used to enlarge the destination rectangle of the view.
     */
    public int getBottomMargin() {
        return ((IlpGraphFitToContentsAction) getAction()).getBottomMargin();
    }

    /**
     * Sets the bottom margin used to enlarge the destination rectangle of the view.
     */
    public void setBottomMargin(int bottomMargin) {
        ((IlpGraphFitToContentsAction) getAction()).setBottomMargin(bottomMargin);
    }

    /**
     * Returns the right margin used to enlarge the destination rectangle of the view.
     */
    public int getRightMargin() {
        return ((IlpGraphFitToContentsAction) getAction()).getRightMargin();
    }

    /**
     * Sets the right margin used to enlarge the destination rectangle of the view.
     */
    public void setRightMargin(int rightMargin) {
        ((IlpGraphFitToContentsAction) getAction()).setRightMargin(rightMargin);
    }

    /**
     * Throws an Error.
     * @see #getTopMargin()
     * @see #getLeftMargin()
     * @see #getBottomMargin()
     * @see #getRightMargin()
     */
    public int getMargins() {
        // Reading is refused because the four margins can differ, so no single value would
        // describe them.
        throw new Error("Use getTopMargin(), getLeftMargin(), getBottomMargin(), getRightMargin() instead of getMargins()");
    }

    /**
     * Sets the margins used to enlarge the destination rectangle of the view.
     * The four borders are set to the given value (all margin types are
     * equal.)
     * @see #setTopMargin(int)
     * @see #setLeftMargin(int)
     * @see #setBottomMargin(int)
     * @see #setRightMargin(int)
     */
    public void setMargins(int margin) {
        // Each setter forwards to the action, so setMargins(5) makes the next fit use Insets(5, 5,
        // 5, 5).
        setTopMargin(margin);
        setLeftMargin(margin);
        setBottomMargin(margin);
        setRightMargin(margin);
    }
}
