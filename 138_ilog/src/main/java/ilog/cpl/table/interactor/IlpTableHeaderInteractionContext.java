package ilog.cpl.table.interactor;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.interactor.IlpDefaultViewInteractionContext;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.table.IlpTableView;

import java.awt.geom.Point2D;

/**
 * Class used when interacting with one table header.
 */
public class IlpTableHeaderInteractionContext extends
        IlpDefaultViewInteractionContext {

    /**
     * Creates an instance of IlpTableHeaderInteractionContext.
     */
    public IlpTableHeaderInteractionContext(IlpGraphicView view) {
        super(view);
    }

    /**
     * @return the column index at the x position of the mouse. May return -1 if
     *         the mouse is outside of the table body.
     */
    public int getColumnIndex() {
        // The position must be a Point2D.Float. x is rounded to the nearest pixel, so 10.5 gives
        // 11.
        int res = ((IlpTableView) this.getView())
                .getColumnIndexAtX((int) Math.round(((Point2D.Float) getPosition())
                        .getX()));

        return res;
    }

    /**
     * @return the column at the x position of the mouse. May return null if the
     *         mouse is outside of the table body.
     */
    public IlpAttribute getAttribute() {
        IlpAttribute res = null;

        int column = this.getColumnIndex();

        // -1 means no column is under the mouse, and no column lookup is made then.
        if (column != -1) {
            res = ((IlpTableView) this.getView()).getColumn(column);
        }

        return res;
    }
}
