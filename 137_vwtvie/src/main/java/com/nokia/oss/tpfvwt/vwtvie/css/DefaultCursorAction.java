/*
 * Chooses the mouse cursor for a network view on each view action event, based on what lies under
 * the event position. A poly-points selection gives a crosshair over one of its handles, or over
 * one of its segments while Ctrl is held. Any other handles selection maps its handle index to a
 * directional resize cursor. If neither yields a cursor, Ctrl over background text gives a text
 * cursor; otherwise the enclosing NetworkView supplies its default cursor. The helpers return null
 * when they find nothing, and that null is what lets the fallback run.
 */
package com.nokia.oss.tpfvwt.vwtvie.css;

import com.nokia.oss.tpfvwt.vwtvie.DecorationsController;
import com.nokia.oss.tpfvwt.vwtvie.NetworkView;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.interactor.IlpViewActionEvent;
import ilog.cpl.network.IlpNetworkView;
import ilog.views.IlvGraphic;
import ilog.views.IlvHandlesSelection;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvPolyPointsInterface;
import ilog.views.IlvPolyPointsSelection;
import ilog.views.IlvSelection;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvGeneralPath;
import ilog.views.graphic.IlvPolygon;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

public class DefaultCursorAction extends AbstractAction {

    public void actionPerformed(final ActionEvent e) {

        // Get Container from Action Event
        IlpViewActionEvent event = (IlpViewActionEvent) e;
        Container container = event.getView().getContainer();

        // The NetworkView ancestor is needed only in the final fallback, to build the default
        // cursor for this container.
        NetworkView tool = (NetworkView) SwingUtilities.getAncestorOfClass(
                NetworkView.class, container);

        // Set cursor of container to default cursor
        Cursor cursor = null;
        IlvManagerView view = ((IlpNetworkView) event.getView())
                .getManagerView();
        IlvManager manager = view.getManager();
        IlpPoint point = event.getPosition();
        IlvSelection selection = manager.getSelection(point, view, true);
        // Only handles selections have numbered handles; for any other selection, or none, cursor
        // stays null and the fallback decides.
        if (selection instanceof IlvHandlesSelection) {
            if (selection instanceof IlvPolyPointsSelection) {
                Cursor resizeCursor = createReshapeCursor(
                        (IlvHandlesSelection) selection, event);
                if (resizeCursor != null) {
                    cursor = resizeCursor;
                }
            } else {
                Cursor reshapeCursor = createResizeCursor(
                        (IlvHandlesSelection) selection, event);
                if (reshapeCursor != null) {
                    cursor = reshapeCursor;
                }
            }
        }
        // Reached when there is no handles selection at the point, or when the helper found no
        // handle or segment under it.
        if (cursor == null) {
            IlvGraphic graphic = manager.getObject(point, view, true);
            // Ctrl-hover over background text signals that a Ctrl-click there starts in-place
            // label editing, which the select interactor handles.
            if (DecorationsController.isBackgroundText(graphic)
                    && (event.getModifiers() & InputEvent.CTRL_MASK) != 0) {
                cursor = Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR);
            } else {
                cursor = tool.createDefaultCursor(container);
            }
        }
        container.setCursor(cursor);
    }

    /**
     * Returns a crosshair when the point is on a handle. getHandle returns -1 for no handle, and
     * then only a Ctrl-held hover over a segment of a poly-points graphic gives a crosshair.
     * Otherwise returns null.
     */
    private Cursor createReshapeCursor(final IlvHandlesSelection selection,
            final IlpViewActionEvent event) {
        Cursor cursor = null;
        IlvManagerView view = ((IlpNetworkView) event
                .getView()).getManagerView();
        IlpPoint point = event.getPosition();
        int handle = selection.getHandle(point, view.getTransformer());
        if (handle != -1) {
            // Display appropriate cursor
            cursor = Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
        } else if ((event.getModifiers() & InputEvent.CTRL_MASK) != 0) {
            IlvGraphic graphic = view.getManager().getObject(point, view, true);
            if (graphic instanceof IlvPolyPointsInterface) {
                if (intersects((IlvPolyPointsInterface) graphic, point, view
                        .getTransformer())) {
                    // Display appropriate cursor
                    cursor = Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
                }
            }
        }
        return cursor;
    }

    /**
     * Maps handle 0 to 2 along the top row (NW, N, NE), 3 and 4 to the side midpoints (W, E) and 5
     * to 7 along the bottom row (SW, S, SE). Any other index, including -1 for no handle, returns
     * null.
     */
    private Cursor createResizeCursor(final IlvHandlesSelection selection,
            final IlpViewActionEvent event) {
        Cursor cursor = null;
        IlvManagerView view = ((IlpNetworkView) event.getView())
                .getManagerView();
        IlpPoint point = event.getPosition();
        int handle = selection.getHandle(point, view.getTransformer());
        // Handles are numbered row by row from the upper-left corner
        switch (handle) {
        case 0:
            cursor = Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR);
            break;
        case 1:
            cursor = Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR);
            break;
        case 2:
            cursor = Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR);
            break;
        case 3:
            cursor = Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR);
            break;
        case 4:
            cursor = Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
            break;
        case 5:
            cursor = Cursor.getPredefinedCursor(Cursor.SW_RESIZE_CURSOR);
            break;
        case 6:
            cursor = Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);
            break;
        case 7:
            cursor = Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR);
            break;
        default:
            break;
        }
        return cursor;
    }
    
    /**
     * Tests, in view coordinates, whether the point lies on any segment running from point i-1 to
     * point i. Open shapes start at 1, so no segment joins the last point to the first. Closed
     * shapes start at 0, where (count + 0 - 1) % count wraps to count - 1 and adds the closing
     * segment.
     */
    private boolean intersects(final IlvPolyPointsInterface points, final IlvPoint point,
            final IlvTransformer transformer) {
        boolean intersects = false;
        int count = points.getPointsCardinal();
        int start = isClosed(points) ? 0 : 1;
        for (int i = start; !intersects && i < count; i++) {
            final int index = (count + i - 1) % count;
            final IlvPoint from = points.getPointAt(index, transformer);
            final IlvPoint to = points.getPointAt(i, transformer);
            // ux and uy give the point's fractional position along the segment in x and in y. On
            // the segment they are equal and lie in [0, 1]. Example: from (0,0) to (10,10), the
            // point (5,5) gives ux = uy = 0.5.
            final double ux = (point.x - from.x) / (to.x - from.x);
            final double uy = (point.y - from.y) / (to.y - from.y);
            // The first clause accepts ux and uy matching within 0.1. The other two clauses cover
            // nearly horizontal or nearly vertical segments, where one ratio is unusable. They
            // accept a point within 3 units of the line whose other ratio lies within the
            // segment's span.
            intersects = Math.abs(ux - uy) < 0.1 && ux >= 0 && ux <= 1 && uy >= 0
                    && uy <= 1
                    || Math.abs(to.y - from.y) < 0.1
                    && Math.abs(to.y - point.y) < 3 && ux >= 0 && ux <= 1
                    || Math.abs(to.x - from.x) < 0.1
                    && Math.abs(to.x - point.x) < 3 && uy >= 0 && uy <= 1;
        }
        return intersects;
    }

    // determine whether the poly points form a closed shape
    private boolean isClosed(final IlvPolyPointsInterface points) {
        // Polygons always count as closed; a general path counts as closed only when its fill is
        // on.
        boolean closed = points instanceof IlvPolygon;
        if (!closed && points instanceof IlvGeneralPath) {
            IlvGeneralPath path = (IlvGeneralPath) points;
            closed = path.isFillOn();
        }
        return closed;
    }

}
