package ilog.cpl.graph.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.util.IlpI18NUtil;
import ilog.util.IlGraphicPrim;

import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * An action to make the graph fit the contents of the view.
 */
public abstract class IlpGraphFitToContentsAction extends IlpAbstractGraphAction {
    /**
     * All four at zero means no margins are applied; values follow the Insets order top, left,
     * bottom, right.
     */
    private int topMargin = 0;
    private int leftMargin = 0;
    private int bottomMargin = 0;
    private int rightMargin = 0;

    /**
     * The label lookup calls view.getContext() directly, unlike getContext(), so view must not be
     * null here. A missing image just leaves SMALL_ICON unset.
     */
    protected IlpGraphFitToContentsAction(IlpViewsView view, String resourceFile) {
        super(view);
        Image img =
            getContext().getImageRepository().getImage(
                                            "ilog/cpl/graph/FitToContents.png");
        if (img != null) {
            IlGraphicPrim.GetSize(img);
            putValue(SMALL_ICON, new ImageIcon(img));
        }
        // NAME and SHORT_DESCRIPTION use the same key and default, so the label and the tooltip
        // always match.
        putValue(NAME, IlpI18NUtil.getString("Name.FitToContentsAction",
                                             "Fit to Contents", view.getContext(), resourceFile));
        putValue(SHORT_DESCRIPTION, IlpI18NUtil.getString("Name.FitToContentsAction",
                                                          "Fit to Contents", view.getContext(), resourceFile));
    }

    /**
     * Returns the top margin used to enlarge the destination rectangle of the view.
     */
    public int getTopMargin() {
        return topMargin;
    }

    /**
     * Sets the top margin used to enlarge the destination rectangle of the view.
     */
    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    /**
     * Returns the left margin used to enlarge the destination rectangle of the view.
     */
    public int getLeftMargin() {
        return leftMargin;
    }

    /**
     * Sets the left margin used to enlarge the destination rectangle of the view.
     */
    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    /**
     * Returns the bottom margin used to enlarge the destination rectangle of the view.
     */
    public int getBottomMargin() {
        return bottomMargin;
    }

    /**
     * Sets the bottom margin used to enlarge the destination rectangle of the view.
     */
    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    /**
     * Returns the right margin used to enlarge the destination rectangle of the view.
     */
    public int getRightMargin() {
        return rightMargin;
    }

    /**
     * Sets the right margin used to enlarge the destination rectangle of the view.
     */
    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    /**
     * getView() is not null-checked, so a view is required here.
     */
    public void actionPerformed(ActionEvent e) {
        // Only all-zero margins use the plain fitToContents(). Any nonzero value, even a negative
        // one, passes an Insets; for example, top 10 with the rest 0 gives Insets(10, 0, 0, 0).
        if (topMargin == 0 && leftMargin == 0 && bottomMargin == 0 && rightMargin == 0) {
            getView().fitToContents();
        } else {
            getView().fitToContents(new Insets(topMargin, leftMargin, bottomMargin, rightMargin));
        }
    }
}
