/*
 * Moves the selected non-link graphics of a grapher so they line up on one edge or centre, or are
 * spaced evenly along one axis. Each public method follows the same steps. It reads the selection
 * and starts batched redraws and contents adjusting. It collects the non-link graphics while
 * computing a reference value from their bounding boxes in view coordinates, shifts each graphic
 * by its delta through translateObject, then ends adjusting and redraws. translateObject turns a
 * view-space delta into manager coordinates and applies it with the shared TRANSLATION object, and
 * the two comparators order graphics for the distribute methods.
 */
package com.nokia.oss.tpfvwt.vwtvie.background;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvApplyObject;
import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvGraphicVector;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public class AlignmentTools {
    public static void alignTop(IlpViewsView view) {
        IlvManagerView managerView = view.getManagerView();
        IlvGrapher manager = (IlvGrapher)managerView.getManager();
        IlvGraphicEnumeration selection = manager.getSelectedObjects();
        // Redraws and content changes are batched from here until setContentsAdjusting(false) and
        // reDrawViews at the end of the method, and every public method here keeps this same
        // pairing.
        manager.initReDraws();
        manager.setContentsAdjusting(true);

        boolean first = true;
        float refValue = 0;
        IlvGraphic graphic;
        IlvGraphicVector vector = new IlvGraphicVector(3);
        // Bounding boxes are all measured through the view's drawing transformer, so reference
        // values and deltas are in view coordinates.
        IlvTransformer t = getDrawingTransformer(manager,managerView);

        while (selection.hasMoreElements()) {
            graphic = selection.nextElement();
            // Links are skipped: they are neither moved nor used for the reference value. With no
            // non-link graphic selected, vector stays empty and nothing moves.
            if (!manager.isLink(graphic)) {
                vector.addElement(graphic);
                if (first){
                    refValue = graphic.boundingBox(t).y;
                    first = false;
                } else {
                    // The reference is the smallest top y, e.g. tops at 40, 15 and 70 give 15.
                    refValue = Math.min(refValue, graphic.boundingBox(t).y);
                }
            }
        }

        for (int i = 0; i < vector.size(); i++) {
            graphic = vector.elementAt(i);
            // Only a vertical shift is applied; the graphic already at the reference gets a zero
            // delta, which translateObject skips.
            translateObject(manager, t, graphic, 0, refValue - graphic.boundingBox(t).y);
        }

        manager.setContentsAdjusting(false);
        manager.reDrawViews();
    }

    public static void alignBottom(IlpViewsView view) {
        IlvManagerView managerView = view.getManagerView();
        IlvGrapher manager = (IlvGrapher)managerView.getManager();
        IlvGraphicEnumeration selection = manager.getSelectedObjects();
        manager.initReDraws();
        manager.setContentsAdjusting(true);

        boolean first = true;
        float refValue = 0;
        IlvRect bbox = null;
        IlvGraphic graphic;
        IlvGraphicVector vector = new IlvGraphicVector(3);
        IlvTransformer t = getDrawingTransformer(manager,managerView);

        while (selection.hasMoreElements()) {
            graphic = selection.nextElement();
            if (!manager.isLink(graphic)) {
                vector.addElement(graphic);
                bbox = graphic.boundingBox(t);
                if (first){
                    refValue = bbox.y + bbox.height;
                    first = false;
                } else {
                    // The reference is the greatest bottom edge, y + height; boxes spanning 10..30
                    // and 20..60 give 60.
                    refValue = Math.max(refValue, bbox.y + bbox.height);
                }
            }
        }

        for (int i = 0; i < vector.size(); i++) {
            graphic = vector.elementAt(i);
            bbox = graphic.boundingBox(t);

            // Shifting by the reference minus the bottom edge puts every bottom on the reference;
            // the box at 10..30 moves down 30.
            translateObject(manager, t, graphic, 0, (refValue - bbox.y - bbox.height));
        }

        manager.setContentsAdjusting(false);
        manager.reDrawViews();
    }

    public static void alignLeft(IlpViewsView view) {
        IlvManagerView managerView = view.getManagerView();
        IlvGrapher manager = (IlvGrapher)managerView.getManager();
        IlvGraphicEnumeration selection = manager.getSelectedObjects();
        manager.initReDraws();
        manager.setContentsAdjusting(true);

        boolean first = true;
        float refValue = 0;
        IlvGraphic graphic;
        IlvGraphicVector vector = new IlvGraphicVector(3);
        IlvTransformer t = getDrawingTransformer(manager,managerView);

        while (selection.hasMoreElements()) {
            graphic = selection.nextElement();
            if (!manager.isLink(graphic)) {
                vector.addElement(graphic);
                if (first) {
                    refValue = graphic.boundingBox(t).x;
                    first =false;
                } else {
                    // The reference is the smallest left x.
                    refValue = Math.min(refValue, graphic.boundingBox(t).x);
                }
            }
        }

        for (int i = 0; i < vector.size(); i++) {
            graphic = vector.elementAt(i);
            float translationVal = refValue - graphic.boundingBox(t).x;
            // Background graphics keep the plain left-edge shift.
            boolean noTranslation =
                 false == BackgroundSupport.isBackgroundGraphic(graphic,
                                                                managerView.getManager());

            if (noTranslation) {
                // Any other graphic moves a further half width left so its horizontal centre lands
                // on the reference. For example, reference 100 with a box at x 130 and width 20
                // gives -30 - 10 = -40, leaving the box at 90..110.
                translationVal -= (graphic.boundingBox(t).width / 2);
            }
            translateObject(manager, t, graphic, translationVal, 0);
        }

        manager.setContentsAdjusting(false);
        manager.reDrawViews();
    }

    public static void alignRight(IlpViewsView view) {
        IlvManagerView managerView = view.getManagerView();
        IlvGrapher manager = (IlvGrapher)managerView.getManager();
        IlvGraphicEnumeration selection = manager.getSelectedObjects();
        manager.initReDraws();
        manager.setContentsAdjusting(true);

        boolean first = true;
        float refValue = 0;
        IlvRect bbox = null;
        IlvGraphic graphic;
        IlvGraphicVector vector = new IlvGraphicVector(3);
        IlvTransformer t = getDrawingTransformer(manager,managerView);

        while (selection.hasMoreElements()) {
            graphic = selection.nextElement();
            if (!manager.isLink(graphic)) {
                vector.addElement(graphic);
                bbox = graphic.boundingBox(t);
                if (first) {
                    refValue = bbox.x + bbox.width;
                    first =false;
                } else {
                    // The reference is the greatest right edge, x + width.
                    refValue = Math.max(refValue, bbox.x + bbox.width);
                }
            }
        }

        for (int i = 0; i < vector.size(); i++) {
            graphic = vector.elementAt(i);
            bbox = graphic.boundingBox(t);
            float translationVal = refValue - bbox.x - bbox.width;
            boolean noTranslation =
                    false == BackgroundSupport.isBackgroundGraphic(graphic,
                                                                   managerView.getManager());

            if (noTranslation) {
                // Non-background graphics get half their width added back, so their centre meets
                // the reference rather than their right edge. For example, reference 200 with a
                // box at x 150 and width 20 gives 30 + 10 = 40, leaving the box at 190..210.
                translationVal += (bbox.width / 2);
            }
            translateObject(manager, t, graphic, translationVal, 0);
        }

        manager.setContentsAdjusting(false);
        manager.reDrawViews();
    }

    public static void centerHorizontal(IlpViewsView view) {
        IlvManagerView managerView = view.getManagerView();
        IlvGrapher manager = (IlvGrapher)managerView.getManager();
        IlvGraphicEnumeration selection = manager.getSelectedObjects();
        manager.initReDraws();
        manager.setContentsAdjusting(true);

        boolean first = true;
        float refValue = 0;
        IlvRect bbox = null;
        IlvGraphic graphic;
        IlvGraphicVector vector = new IlvGraphicVector(3);
        IlvTransformer t = getDrawingTransformer(manager,managerView);

        while (selection.hasMoreElements()) {
            graphic = selection.nextElement();
            if (!manager.isLink(graphic)) {
                vector.addElement(graphic);
                if (first) {
                    bbox = graphic.boundingBox(t);
                    first = false;
                } else {
                    // The first box is grown with add into the union of all the boxes, and the
                    // centre of that union becomes the reference.
                    bbox.add(graphic.boundingBox(t));
                }
            }
        }
        // bbox stays null when only links or nothing were selected, so refValue stays 0 and the
        // empty vector moves nothing.
        if (bbox != null) {
            // A union spanning x 0..100 gives a reference of 50.
            refValue = bbox.x + bbox.width/2;
        }

        for (int i = 0; i < vector.size(); i++) {
            graphic = vector.elementAt(i);
            bbox = graphic.boundingBox(t);

            // Each box's own centre moves onto the reference; a box at x 80 with width 20 has its
            // centre at 90 and moves by -40.
            translateObject(manager, t, graphic, refValue - (bbox.x + bbox.width/2), 0);
        }

        manager.setContentsAdjusting(false);
        manager.reDrawViews();
    }

    public static void centerVertical(IlpViewsView view) {
        IlvManagerView managerView = view.getManagerView();
        IlvGrapher manager = (IlvGrapher)managerView.getManager();
        IlvGraphicEnumeration selection = manager.getSelectedObjects();
        manager.initReDraws();
        manager.setContentsAdjusting(true);

        boolean first = true;
        float refValue = 0f;
        IlvRect bbox = null;
        IlvGraphic graphic;
        IlvGraphicVector vector = new IlvGraphicVector(3);
        IlvTransformer t = getDrawingTransformer(manager,managerView);

        while (selection.hasMoreElements()) {
            graphic = selection.nextElement();
            if (!manager.isLink(graphic)) {
                vector.addElement(graphic);
                if (first) {
                    bbox = graphic.boundingBox(t);
                    first = false;
                } else {
                    bbox.add(graphic.boundingBox(t));
                }
            }
        }
        if (bbox != null) {
            // Same as the horizontal case on y: a union spanning 0..60 gives a reference of 30.
            refValue = bbox.y + bbox.height/2;
        }

        for (int i = 0; i < vector.size(); i++) {
            graphic = vector.elementAt(i);
            bbox = graphic.boundingBox(t);

            translateObject(manager, t, graphic, 0, refValue - (bbox.y + bbox.height/2));
        }

        manager.setContentsAdjusting(false);
        manager.reDrawViews();
    }

    public static void distributeHorizontal(IlpViewsView view) {
        IlvManagerView managerView = view.getManagerView();
        IlvGrapher manager = (IlvGrapher)managerView.getManager();
        IlvGraphicEnumeration selection = manager.getSelectedObjects();
        manager.initReDraws();
        manager.setContentsAdjusting(true);

        boolean first = true;
        IlvRect bbox = null;
        IlvGraphic graphic;
        IlvGraphicVector vector = new IlvGraphicVector(3);
        IlvTransformer t = getDrawingTransformer(manager,managerView);
        // totalwidth sums every width, and lastbb tracks the box with the greatest right edge,
        // which marks where the distributed run ends.
        float totalwidth = 0;
        IlvRect lastbb = null;

        while (selection.hasMoreElements()) {
            graphic = selection.nextElement();
            if (!manager.isLink(graphic)) {
                bbox = graphic.boundingBox(t);
                vector.addElement(graphic);
                totalwidth += bbox.width;
                if (first) {
                    lastbb = bbox;
                    first = false;
                } else if ((lastbb.x + lastbb.width) < (bbox.x + bbox.width)) {
                    lastbb = bbox;
                }
            }
        }

        // With two or fewer graphics there is none between the ends to place, so only the redraw
        // steps run.
        if (vector.size() > 2) {
            Comparator cx = new XComparator(t);
            IlvGraphic[] graphics = new IlvGraphic[vector.size()];

            vector.copyInto(graphics);
            // Sorting by left edge makes graphics[0] the leftmost box, which stays fixed. The
            // comparator truncates the difference to int, so boxes less than one unit apart
            // compare as equal.
            Arrays.sort(graphics, cx);

            IlvRect bbox0 = graphics[0].boundingBox(t);

            if (lastbb != null) {
                // dl is the equal gap: the span from the leftmost left edge to the greatest right
                // edge, minus all widths, divided by the number of gaps. For example, boxes of
                // width 10 at x 0, 30 and 100 give (110 - 0 - 30) / 2 = 40.
                float dl = ((lastbb.x + lastbb.width) - bbox0.x - totalwidth)/(graphics.length - 1);
                // Nothing moves unless the box with the greatest right edge starts to the right of
                // the first box's right edge.
                if ((lastbb.x - bbox0.x - bbox0.width) > 0) {
                    float dx = 0;
                    float incbb = 0;
                    for (int i = 1; i < graphics.length; i++) {
                        bbox = graphics[i].boundingBox(t);
                        // The target x is the first box's right edge plus i gaps plus the widths
                        // already placed (incbb). In the example, i = 1 goes to 10 + 40 = 50 and i
                        // = 2 goes to 10 + 80 + 10 = 100.
                        dx = bbox0.x + bbox0.width + dl*i + incbb - bbox.x;
                        incbb += bbox.width;
                        translateObject(manager, t, graphics[i], dx, 0);
                    }
                }
            }
        }
        manager.setContentsAdjusting(false);
        manager.reDrawViews();
   }

    public static void distributeVertical(IlpViewsView view) {
        IlvManagerView managerView = view.getManagerView();
        IlvGrapher manager = (IlvGrapher)managerView.getManager();
        IlvGraphicEnumeration selection = manager.getSelectedObjects();
        manager.initReDraws();
        manager.setContentsAdjusting(true);

        boolean first = true;
        IlvRect bbox = null;
        IlvGraphic graphic;
        IlvGraphicVector vector = new IlvGraphicVector(3);
        IlvTransformer t = getDrawingTransformer(manager,managerView);
        float totalheight = 0;
        IlvRect lastbb = null;

        while (selection.hasMoreElements()) {
            graphic = selection.nextElement();
            if (!manager.isLink(graphic)) {
                bbox = graphic.boundingBox(t);
                vector.addElement(graphic);
                totalheight += bbox.height;
                if (first) {
                    lastbb = bbox;
                    first = false;
                } else if ((lastbb.y + lastbb.height) < (bbox.y + bbox.height)) {
                    lastbb = bbox;
                }
            }
        }

        if (vector.size() > 2) {
            Comparator cy = new YComparator(t);
            IlvGraphic[] graphics = new IlvGraphic[vector.size()];

            vector.copyInto(graphics);
            Arrays.sort(graphics, cy);

            IlvRect bbox0 = graphics[0].boundingBox(t);

            if (lastbb != null) {
                // Same gap rule on y: heights are summed and the span runs from the topmost top to
                // the greatest bottom edge.
                float dl = ((lastbb.y + lastbb.height) - bbox0.y - totalheight)/(graphics.length - 1);
                if ((lastbb.y - bbox0.y - bbox0.height) > 0) {
                    float dy = 0;
                    float incbb = 0;
                    for (int i = 1; i < graphics.length; i++) {
                        bbox = graphics[i].boundingBox(t);
                        dy = bbox0.y + bbox0.height + dl*i + incbb - bbox.y;
                        incbb += bbox.height;
                        translateObject(manager, t, graphics[i], 0, dy);
                    }
                }
            }
        }
        manager.setContentsAdjusting(false);
        manager.reDrawViews();
   }

    /**
     * Without a view, a default IlvTransformer is used, so measurements are in the manager's own
     * coordinates.
     */
    static IlvTransformer getDrawingTransformer(IlvManager manager, IlvManagerView view) {
        IlvTransformer t = null;
        if (view == null) {
            t = new IlvTransformer();
        } else {
            t = manager.getDrawingTransformer(view);
        }
        return t;
    }

    static void translateObject(IlvManager manager,
                                IlvTransformer t,
                                IlvGraphic graphic,
                                float dx,
                                float dy) {
        // A zero delta skips the apply call altogether.
        if (dx != 0 || dy != 0) {
           IlvPoint p = new IlvPoint();
           float objdx = dx;
           float objdy = dy;
           // The delta is in view coordinates. The object's centre from its untransformed box is
           // mapped into the view, shifted there and mapped back with inverse, and the change in
           // centre is the object delta. For a transformer that only scales by 2, a view shift of
           // 10 becomes 5.
           if (t != null) {
               IlvRect bbox = graphic.boundingBox();
               p.move(bbox.x + bbox.width/2, bbox.y + bbox.height/2);
               t.apply(p);
               p.translate(dx, dy);
               t.inverse(p);
               objdx = p.x - (bbox.x + bbox.width/2);
               objdy = p.y - (bbox.y + bbox.height/2);
           }
           p.move(objdx, objdy);
           // The manager applies TRANSLATION to the graphic, passing the manager-space delta in p;
           // the true flag asks it to redraw the affected area.
           manager.applyToObject(graphic, TRANSLATION, p, true);
       }
   }

    /**
     * Stateless apply object shared by all calls; its argument must be an IlvPoint holding the
     * delta in manager coordinates.
     */
    private static final IlvApplyObject TRANSLATION = new IlvApplyObject() {
        public void apply(IlvGraphic graphic, Object obj) {
            IlvPoint pt = (IlvPoint) obj;
            graphic.translate(pt.x, pt.y);
        }
    };

    /**
     * Orders graphics by the left x of their bounding box under the given transformer, for
     * distributeHorizontal.
     */
    static class XComparator implements Comparator, Serializable {
        private IlvTransformer myTransformer;

        public XComparator(IlvTransformer t) {
            myTransformer = t;
        }

        public int compare(Object graphic1, Object graphic2) {
            return (int)(((IlvGraphic)graphic1).boundingBox(myTransformer).x  -
                         ((IlvGraphic)graphic2).boundingBox(myTransformer).x);
        }
    }

    /**
     * Orders graphics by the top y of their bounding box under the given transformer, for
     * distributeVertical.
     */
    static class YComparator implements Comparator, Serializable {
        private IlvTransformer myTransformer;

        public YComparator(IlvTransformer t) {
            myTransformer = t;
        }

        public int compare(Object obj1, Object obj2) {
            return (int)(((IlvGraphic)obj1).boundingBox(myTransformer).y  -
                         ((IlvGraphic)obj2).boundingBox(myTransformer).y);
        }
    }
}
