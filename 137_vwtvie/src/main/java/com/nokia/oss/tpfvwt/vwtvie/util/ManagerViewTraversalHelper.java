package com.nokia.oss.tpfvwt.vwtvie.util;

import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractLink;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractSymbol;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewLink;

import ilog.views.IlvPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 *
 * Helper for traversing the view items of the topology view by position.
 */
public class ManagerViewTraversalHelper {
    /**
     * Rows are 16 pixels high: a yFloor of 40 falls in row 2. Integer division truncates toward
     * zero, so y values from -15 to 15 all share row 0.
     */
    private static final int HEIGHT = 16;
    private NetworkViewController controller;

    /**
     * Constructor.
     *
     * @param controller the controller
     */
    public ManagerViewTraversalHelper(NetworkViewController controller) {
        super();
        this.controller = controller;
    }

    /**
     * Get all the view items sorted according to their positions in topology view.
     *
     * @return List<ViewItem> the sorted view item list
     */
    public List<ViewItem> getSortedViewObjects() {
        List<ViewItem> allObjects = getAllViewItems();
        return sortViewItems(allObjects);
    }

    /**
     *
     * Ensure the view item selected is visible in the topology view
     */
    public void ensureVisible() {
        controller.getViewComponent().getNetwork().ensureVisible(controller.getViewComponent().getNetwork().getSelectedObject());
    }

    /**
     * Returns the last selected view item according to the current view position.
     *
     * @return last selected view item
     */
    public ViewItem lastSelectedViewItemIndexByPosition() {
        // Needs at least one selected item; an empty selection throws IndexOutOfBoundsException.
        List<ViewItem> objects = sortViewItems(getSelectedViewItems());
        return objects.get(objects.size() - 1);
    }

    /**
     * Returns the first selected view item according to the current view position.
     *
     * @return the first element in the list
     */
    public ViewItem firstSelectedViewItemIndexByPosition() {
        // Needs at least one selected item; an empty selection throws IndexOutOfBoundsException.
        List<ViewItem> objects = sortViewItems(getSelectedViewItems());
        return objects.get(0);
    }

    /**
     * This method sort the ViewItems in the current view.
     *
     * @param objectList
     * @return sorted List<ViewItem>
     */
    private List<ViewItem> sortViewItems(List<ViewItem> objectList) {
        // Sorts in place. The order is row top to bottom, then x left to right, and at an
        // identical point symbols come before links.
        Collections.sort(objectList, new Comparator<ViewItem>() {
            public int compare(ViewItem obj1, ViewItem obj2) {
                IlvPoint point1 = getIlvPoint(obj1);
                IlvPoint point2 = getIlvPoint(obj2);
                int compare = Double.compare(getYGridValue(point1), getYGridValue(point2));
                // Items in the same row with equal x but different y compare as equal.
                if (compare == 0) {
                    compare = Double.compare(point1.getX(),
                                             point2.getX());
                    // Only an exact point match falls back to the link/symbol rule.
                    if (point1.equals(point2)) {
                        compare = sortLinkSymbol(obj1, obj2);
                    }
                }
                return compare;
            }
        });
        return objectList;
    }

    private int sortLinkSymbol(ViewItem obj1, ViewItem obj2) {
        int compare = 0;
        if (isLink(obj1) && isSymbol(obj2)) {
            compare = 1;
        } else if (isSymbol(obj1) && isLink(obj2)) {
            compare = -1;
        }
        return compare;
    }

    private boolean isLink(ViewItem obj) {
        return obj instanceof AbstractLink;
    }

    private boolean isSymbol(ViewItem obj) {
        return obj instanceof AbstractSymbol;
    }

    private IlvPoint getIlvPoint(ViewItem obj) {
        IlvPoint pilvPoint = null;
        if (obj instanceof AbstractLink) {
            pilvPoint = getPolyLinePoint(obj);
        } else {
            pilvPoint = (IlvPoint) obj.getPosition();
        }
        return pilvPoint;
    }

    /**
     * A link is placed by its upper endpoint, the one with the smaller y; when both y values are
     * equal the start point is used.
     */
    private IlvPoint getPolyLinePoint(ViewItem viewItem) {
        IlvPoint startPoint = getStartPoint((ViewLink) viewItem);
        IlvPoint finishPoint = getEndPoint((ViewLink) viewItem);
        IlvPoint point = startPoint;
        if (startPoint.getY() > finishPoint.getY()) {
            point = finishPoint;
        }
        return point;
    }

    private IlvPoint getStartPoint(ViewLink link) {
        long startPointIndex = link.getFromViewIndex();
        // Both endpoints must exist in the model under their view indexes.
        return (IlvPoint) controller.getModel().getItem(startPointIndex).getPosition();
    }

    private IlvPoint getEndPoint(ViewLink link) {
        long endPointIndex = link.getToViewIndex();
        return (IlvPoint) controller.getModel().getItem(endPointIndex).getPosition();
    }

    private List<ViewItem> getAllViewItems() {
        // Arrays.asList gives a fixed-size list backed by the array, so sorting reorders that
        // array.
        return Arrays.asList(controller.getModel().getAllItems());
    }

    private int getYGridValue(IlvPoint ilvPoint) {
        return ilvPoint.yFloor() / HEIGHT;
    }

    private List<ViewItem> getSelectedViewItems() {
        return Arrays.asList(controller.getSelectedViewItems());
    }
}
