package com.nokia.oss.tpfvwt.vwtvie.background;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.background.IlpBackgroundHandlingException;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;
import java.util.logging.Logger;

/**
 * This class provides useful tools to handle the ordering of background 
 * graphics. It provides routines to modify graphic order regardless of its 
 * organization.
 *
 */
public class OrderTools {

    /**
     * A comparator class used to implement sorted order.
     * The graphics are sorted unely by layer index and then by graphic index. 
     * Two different graphics in the same layer are never considered as equal.
     */
    private static class SelectionComparator
        implements Comparator, Serializable {

        /**
         * Direction flags: SORT_UP orders bottommost first, and SORT_DOWN reverses that.
         */
        private static final int SORT_UP = 0;
        private static final int SORT_DOWN = 1;
        private IlvManager myManager;
        private int mySortOrder;
        
        /**
         * Construc an instance of the comparator.
         *
         * @param manager the source manager used to compare the indexes.
         * @param order sorting order. Must be SORT_UP or SORT_DOWN constants.
         */
        private SelectionComparator(IlvManager manager, int order) {
            myManager = manager;
            mySortOrder = order;
        }
        
        /**
         * Compare two object (graphics).
         */
        public int compare(Object o1, Object o2) {
            // Both objects must be graphics held by myManager; anything else fails the cast.
            IlvGraphic g1 = (IlvGraphic)o1;
            IlvGraphic g2 = (IlvGraphic)o2;

            IlvManagerLayer layer1 = myManager.getManagerLayer(g1);
            IlvManagerLayer layer2 = myManager.getManagerLayer(g2);

            // The layer index decides first, then the position within the layer. Example: (layer
            // 1, index 5) sorts below (layer 2, index 0) when sorting up.
            int cmp = layer1.getIndex() - layer2.getIndex();
            if (cmp == 0) {
                cmp = layer1.getIndex(g1) - layer2.getIndex(g2);
            }

            // Negating reverses the order for SORT_DOWN; the indexes are small and non-negative,
            // so the subtraction does not overflow.
            return mySortOrder == SORT_DOWN? -cmp: cmp;
        }        
    }

    /**
     * Change the graphic order so that it is brought one step forward
     * inside its layer, or moved into the next background layer if it is
     * already the topmost graphic of its layer.
     *
     * @param view {@link IlpViewsView #} to operate in.
     * @param selection to bring forward.
     */
    public static void bringForward(IlpViewsView view, IlvGraphic[] selection)
        throws IlpBackgroundHandlingException {
        
        // Check if background support has been set on the view. This support
        // is the foundation of the background layer container feature. 
        BackgroundSupport bg =
            (BackgroundSupport)((IlpGraphView)view).getBackgroundSupport();
        
        // Maybe some operations will now change background manager. So
        // notify about that.
        bg.startChangingBackground();  

        // Sorting works on the caller's array in place.
        IlvManager manager = bg.getManager();
                
       // Sort graphics so the top most graphic is considered as first
       Arrays.sort(selection, new SelectionComparator(manager,
                                                      SelectionComparator
                                                          .SORT_DOWN));
       
       // The union of the selection's bounding boxes. Reordering does not move graphics, so this
       // area is all that needs a repaint.
       IlvRect bounds = null;

        // Receive a crop box of selection operation. It is used to redraw
        // affected part of a view. Of cause it will be limitted by
        // the changes of view content. 
        for (int i = 0; i < selection.length; i++) {
            bounds = computeUnion(bounds, selection[i].boundingBox());

            int bgLayer = manager.getLayer(selection[i]);
            IlvManagerLayer layer = bg.getManager().
                getManagerLayer(bgLayer);

            int index = layer.getIndex(selection[i]);
            
            // Not yet the topmost graphic in its layer.
            if (index < layer.getCardinal() - 1) {
                // just bring forward inside same layer
                layer.setIndex(selection[i], index + 1);
            } else {
                // need to move to upper layer
                bgLayer++;
                // The next layer is not a background layer, so a new one is added just above the
                // top background.
                if (!bg.isBackgroundLayer(bgLayer)) {
                    // need to create new layer
                    EditableBackground foreground = bg.getTopBackground();
                    // The new layer goes directly above the current top background layer.
                    bgLayer = foreground.getIndex() + 1;
                    bg.addLayer(bgLayer);
                }
                layer = manager.getManagerLayer(bgLayer);
                // insert into second place in the layer
                index = Math.min(layer.getCardinal(), 1); 
                // Moved without redrawing; the whole affected area is repainted once at the end.
                manager.setLayer(selection[i], bgLayer, false);
                // The position is taken before insertion: 0 for an empty layer, otherwise 1, just
                // above that layer's bottommost graphic.
                layer.setIndex(selection[i], index);
            }
        }
        
        // Remove empty layers once all operations are performed. We could 
        // do this after change of every object but this would be two times 
        // slower. So just do it at the end.
        
        bg.dropEmptyLayers();
                
        // Closes the change that startChangingBackground opened.
        bg.endChangingBackground();

        repaint(view, bounds);

        // Some visual report on main layer state. For debug only.
        getLogger().finest(bg.toString());
           
    }

    /**
     * Change this Graphic order so that it is brought
     * to the top of its topmost sub layer in the topmost scale layer. I.e.
     * create new scale layer if topmost scale layer has
     * content.
     *
     * @param view {@link IlpViewsView #} or to operate in.
     * @param selection to bring forward of.
     */
    public static void bringToFront(IlpViewsView view, IlvGraphic[] selection)
        throws IlpBackgroundHandlingException {
        
        // Check if background support has been set on the view. This support
        // is the foundation of the background layer container feature. 
        BackgroundSupport bg =
            (BackgroundSupport)((IlpGraphView)view).getBackgroundSupport();
        
        // Maybe some operations will now change background manager. So
        // notify about that.
        bg.startChangingBackground();  

        IlvManager manager = bg.getManager();
                
        // Bottommost first, so the graphics arrive in the top layer in their current stacking
        // order.
        Arrays.sort(selection, new SelectionComparator(manager,
                                                       SelectionComparator
                                                          .SORT_UP));
        
        EditableBackground foreground = bg.getTopBackground();
        IlvManagerLayer layer = foreground.getTopLayer(view);

        int index = layer.getIndex(); 

        // The top layer already holds graphics, so a new empty layer is added above it.
        if (layer.getCardinal() > 0) {
            // Need to create a new top layer. Use index + 1 as the brought 
            // graphics will be top level into this layer.
            index++;
            layer = bg.addLayer(index);
        }

        for (int i = 0; i < selection.length; i++) {
            // Moved with redraw enabled, so no separate repaint follows.
            manager.setLayer(selection[i], index, true);
        }

        bg.dropEmptyLayers();

        bg.endChangingBackground();

        // Some visual report about background layer state. For debug only.
        getLogger().finest(bg.toString());
    }

    /**
     * Change this Graphic order so that it is sent one step backward inside
     * its layer, or moved into the previous background layer if it is
     * already the bottommost graphic of its layer. The graphics are handled
     * in increasing order, starting with the bottommost one.
     *
     * @param view {@link IlpViewsView #} or to operate in.
     * @param selection to send backward.
     */
    public static void sendBackward(IlpViewsView view, IlvGraphic[] selection)
        throws IlpBackgroundHandlingException {
        
        // Check if background support has been set on the view. This support
        // is the foundation of the background layer container feature. 
        BackgroundSupport bg =
            (BackgroundSupport)((IlpGraphView)view).getBackgroundSupport();
        
        // Maybe some operations will now change background manager. So
        // notify about that.
        bg.startChangingBackground();  

        IlvManager manager = bg.getManager();
                
       // Sort graphics so the bottom most graphic is considered as first
       Arrays.sort(selection, new SelectionComparator(manager,
                                                      SelectionComparator
                                                          .SORT_UP));
       
       IlvRect bounds = null;

        // Receive a crop box of selection operation. It is used to redraw
        // affected part of a view. Of cause it will be limitted by
        // the changes of view content. 
        for (int i = 0; i < selection.length; i++) {
            bounds = computeUnion(bounds, selection[i].boundingBox());

            int bgLayer = manager.getLayer(selection[i]);
            IlvManagerLayer layer = bg.getManager().
                getManagerLayer(bgLayer);

            int index = layer.getIndex(selection[i]);
            
            // Not yet the bottommost graphic in its layer.
            if (index > 0) {
                // just send backward inside same layer
                layer.setIndex(selection[i], index - 1);
            } else {
                // need to move to the lower layer
                bgLayer--;
                // There is no layer below layer 0, so a new layer 0 is added and the old ones move
                // up.
                if (bgLayer < 0) {
                    // need to create new bottom layer
                    bg.addLayer(0);
                    bgLayer = 0;
                }
                layer = manager.getManagerLayer(bgLayer);
                // insert into last but one place in the layer
                index = Math.max(layer.getCardinal() - 1, 0); 
                // The position is taken before insertion. Example: a layer with 4 graphics gives
                // index 3, just below its topmost one; an empty layer gives 0.
                manager.setLayer(selection[i], bgLayer, false);
                layer.setIndex(selection[i], index);
            }
        }
        
        // Remove empty layers once all operations are performed. We could 
        // do this after change of every object but this would be two times 
        // slower. So just do it at the end.
        
        bg.dropEmptyLayers();
                
        bg.endChangingBackground();

        repaint(view, bounds);

        // Some visual report on main layer state. For debug only.
        getLogger().finest(bg.toString());
           
    }

    /**
     * Change this Graphic order so that it is sent to the bottommost
     * background layer. If that layer has content then a new layer is
     * added below it.
     *
     * @param selection to send back.
     */
    public static void sendToBack(IlpViewsView view, IlvGraphic[] selection)
        throws IlpBackgroundHandlingException {
        
        // Check if background support has been set on the view. This support
        // is the foundation of the background layer container feature. 
        BackgroundSupport bg =
            (BackgroundSupport)((IlpGraphView)view).getBackgroundSupport();
        
        // Maybe some operations will now change background manager. So
        // notify about that.
        bg.startChangingBackground();  

        IlvManager manager = bg.getManager();
                
        Arrays.sort(selection, new SelectionComparator(manager,
                                                       SelectionComparator
                                                          .SORT_UP));
        
        // The bottommost background layer; its manager index is where the graphics are sent.
        IlvManagerLayer layer = bg.getBackgroundLayer(0);

        int index = layer.getIndex(); 

        // The bottom layer has content, so a new layer is inserted at the same index and the
        // graphics go into it.
        if (layer.getCardinal() > 0) {
            // Need to create a new bottom layer at the same index.
            bg.addLayer(index);
        }

        for (int i = 0; i < selection.length; i++) {
            manager.setLayer(selection[i], index, true);
        }

        bg.dropEmptyLayers();

        bg.endChangingBackground();

        // Some visual report about background layer state. For debug only.
        getLogger().finest(bg.toString());
    }
    
    /**
     * Calculate a union of two given rectangles. 
     * @param bounds the given or calculated union.
     * @param merge the second value.
     * @return the given or calculated union.
     */
    private static IlvRect computeUnion(IlvRect bounds, IlvRect merge) {
        // The first rectangle passed becomes the accumulator and is modified in place by later
        // calls.
        if (bounds == null) {
            bounds = merge;
        } else {
            // Example: (0,0,10,10) merged with (5,5,10,10) gives (0,0,15,15).
            float x2 = Math.max(bounds.x + bounds.width, merge.x + merge.width);
            float y2 = Math.max(bounds.y + bounds.height, 
                                merge.y + merge.height);
            
            bounds.x = Math.min(bounds.x, merge.x);
            bounds.y = Math.min(bounds.y, merge.y);
            
            bounds.width = x2 - bounds.x;
            bounds.height = y2 - bounds.y;
        }

        return bounds;
    }
    
    private static Logger getLogger() {
        // The logger is named after this package.
        return Logger.getLogger(OrderTools.class.getPackage().getName());
    }
    
    /**
     * Computes transformed cropbox and repaints it.
     *
     * @param view {@link IlpViewsView #}.
     * @param bounds a crop box to crop.
     */
    private static void repaint(IlpViewsView view, IlvRect bounds) {
        IlvManagerView component = view.getManagerView();
        IlvTransformer t = component.getTransformer();
        // The bounds are in manager coordinates and are converted to view coordinates before
        // repainting.
        t.apply(bounds);
        component.repaint(bounds);
    }

}
