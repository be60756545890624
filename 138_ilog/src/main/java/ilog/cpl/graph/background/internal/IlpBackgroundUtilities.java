/*
 * Static helpers that fit background content into a graph's IlvManager. They load IVL or map files
 * into a manager, list and reorder its layers, move graphics between managers, and set visibility,
 * selectability and repaint of background layers. Layer positions are plain indexes, so the
 * reordering helpers read back each layer's index after every move instead of assuming where it
 * landed. transferLayersToManager and handleLayersIntegrationLogistics hold the target manager's
 * tree lock while they change it.
 */
package ilog.cpl.graph.background.internal;

import ilog.cpl.graph.background.IlpAbstractBackground;
import ilog.cpl.graph.background.IlpBackgroundHandlingException;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicBag;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.IlvNamedProperty;
import ilog.views.IlvRect;
import ilog.views.maps.IlvMapInputStream;
import ilog.views.maps.IlvMapLayerTreeProperty;
import ilog.views.maps.datasource.IlvMapDataSource;
import ilog.views.maps.theme.IlvMapStyleController;
import ilog.views.maps.theme.IlvMapStyleControllerProperty;
import ilog.views.tiling.IlvTiledLayer;
import ilog.views.util.IlvImageUtil;

import java.awt.Dimension;
import java.awt.Image;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class IlpBackgroundUtilities {
   public static final String BUNDLE = "ilog.cpl.messages.GraphMessages";

   /**
    * Loads the image through IlvImageUtil and returns its bounds anchored at the origin; a 256 by
    * 128 image gives the rectangle (0, 0, 256, 128). A failed load returns null.
    */
   public static IlvRect computeImageBounds(URL url) {
      Image image = IlvImageUtil.loadImage(url);
      Dimension size = null;
      if (image != null) {
         size = new Dimension(image.getWidth(null),
                              image.getHeight(null));
         return new IlvRect(0, 0, (float) size.width, (float) size.height);
      }
      return null;
   }

   /**
    * Only layers that are both visible and tiled get their tile controller updated for the view; a
    * null list is a no-op.
    */
   public static void showTiledLayersInView(List layers, IlvManagerView managerView) {
      if (layers == null) {
         return;
      }
      for (int i = 0; i < layers.size(); i++) {
         IlvManagerLayer layer = (IlvManagerLayer) layers.get(i);
         if (layer.isVisible() && layer instanceof IlvTiledLayer) {
            ((IlvTiledLayer) layer).getTileController().updateView(managerView);
         }
      }
   }

   public static void clearLayersArea(IlvManagerLayer[] layers, IlvManagerView managerView) {
      clearLayersArea(Arrays.asList(layers), managerView);
   }

   /**
    * Each layer's bounding box is computed with the view's transformer, so the rectangle
    * invalidated for repaint is in view coordinates.
    */
   public static void clearLayersArea(List layers, IlvManagerView managerView) {
      for (int i = 0; i < layers.size(); i++) {
         IlvManagerLayer layer = (IlvManagerLayer) layers.get(i);
         managerView.invalidateRect(layer.computeBBox(managerView.getTransformer()));
      }
   }

   public static void changeBackgroundSelectivity(IlvManagerLayer[] layers,
                                                  boolean isSelectable) {
      changeBackgroundSelectivity(Arrays.asList(layers), isSelectable);
   }

   /**
    * Sets the layer-level flag, then each graphic's selectable and movable flags to the same
    * value; when disabling, it also deselects every graphic with redraw on, so nothing stays
    * selected on a layer the user can no longer pick from. A null list is a no-op.
    */
   public static void changeBackgroundSelectivity(List layers,
                                                  boolean isSelectable) {
      if (layers == null) {
         return;
      }
      for (int i = 0; i < layers.size(); i++) {
         IlvManagerLayer layer = (IlvManagerLayer) layers.get(i);
         layer.getManager().setSelectable(layer.getIndex(), isSelectable);
         IlvGraphicEnumeration gEnum = layer.getElements();
         while (gEnum.hasMoreElements()) {
            IlvGraphic g = gEnum.nextElement();
            layer.getManager().setSelectable(g, isSelectable);
            layer.getManager().setMovable(g, isSelectable);
            if (!isSelectable) {
               layer.getManager().setSelected(g, false, true);
            }
         }
      }
   }

   public static void throwExceptionIfNull(Object value, String message) throws IlpBackgroundHandlingException {
      if (value == null) {
         throw new IlpBackgroundHandlingException(message);
      }
   }

   public static void changeBackgroundVisibility(IlvManagerLayer[] layers,
                                                 boolean isVisible) {
      changeBackgroundVisibility(Arrays.asList(layers), isVisible);
   }

   /**
    * Sets visibility on the layer and then on each of its graphics, redrawing each time; a null
    * list is a no-op.
    */
   public static void changeBackgroundVisibility(List layers,
                                                 boolean isVisible) {
      if (layers == null) {
         return;
      }
      for (int i = 0; i < layers.size(); i++) {
         IlvManagerLayer layer = (IlvManagerLayer) layers.get(i);
         layer.getManager().setVisible(layer.getIndex(), isVisible, true);
         IlvGraphicEnumeration gEnum = layer.getElements();
         while (gEnum.hasMoreElements()) {
            IlvGraphic g = gEnum.nextElement();
            layer.getManager().setVisible(g, isVisible, true);
         }
      }
   }

   /**
    * Moves each listed layer into currentManager at consecutive indexes starting at layerIndex:
    * with layerIndex 2 and three layers, they go to 2, 3 and 4. Graphics are collected first and
    * only then removed from their current bag, so the removal loop does not run while the layer's
    * enumeration is being read. They are then added to the target at the same index as their
    * layer.
    */
   public static void transferLayersToManager(List newLayers, IlvManager currentManager, int layerIndex) {
      int index = layerIndex;
      List objects;
      for (int i = 0; i < newLayers.size(); i++) {
         IlvManagerLayer layer = (IlvManagerLayer) newLayers.get(i);
         objects = new ArrayList(layer.getCardinal());
         if (layer.getCardinal() > 0) {
            IlvGraphicEnumeration gEnum = layer.getElements();
            while (gEnum.hasMoreElements()) {
               objects.add(gEnum.nextElement());
            }
            // Detach objects
            Iterator iter = objects.iterator();
            while (iter.hasNext()) {
               IlvGraphic g = (IlvGraphic) iter.next();
               IlvGraphicBag bag = g.getGraphicBag();
               if (bag != null) {
                  bag.removeObject(g, true);
               }
            }
         }
         // The layer and its graphics are added under the target's tree lock, one layer at a time,
         // and the index advances only after its graphics are in.
         synchronized (currentManager.getTreeLock()) {
            currentManager.addLayer(layer, index);
            Iterator iter = objects.iterator();
            while (iter.hasNext()) {
               IlvGraphic g = (IlvGraphic) iter.next();
               currentManager.addObject(g, index, true);
            }
            index++;
         }
      }

   }

   /**
    * Under the target's tree lock, in this order: applies the background's visibility, makes its
    * layers unselectable, invalidates their area, then refreshes tiled layers. Selection is turned
    * off here whatever the background's settings are.
    */
   public static void handleLayersIntegrationLogistics(IlpAbstractBackground background,
                                                       List backgroundLayers,
                                                       final IlvManager targetManager,
                                                       IlpViewsView view) {
      synchronized (targetManager.getTreeLock()) {
         changeBackgroundVisibility(backgroundLayers, background.isVisible());
         changeBackgroundSelectivity(backgroundLayers, false);

         clearLayersArea(backgroundLayers, view.getManagerView());
         showTiledLayersInView(backgroundLayers, view.getManagerView());
      }
   }

   /**
    * Any read failure becomes an IlpBackgroundHandlingException whose message names the URL's file
    * part; unlike readIVLMapFile, the original exception is not attached as cause.
    */
   public static void readIVLFrameworkFile(IlvManager backgroundManager, URL backgroundURL) throws IlpBackgroundHandlingException {
      try {
         backgroundManager.read(backgroundURL);
      } catch (Exception ex) {
         throw new IlpBackgroundHandlingException(MessageFormat.format("Cannot read IVL file {0} with this exception:\n{1}",
                                                                       backgroundURL.getFile(),
                                                                       ex.getLocalizedMessage()));
      }

   }

   public static void readIVLMapFile(IlvManager backgroundManager,
                                     URL backgroundURL) throws IlpBackgroundHandlingException {
      IlpBackgroundUtilities.readIVLMapFile(backgroundManager,
                                            backgroundURL,
                                            false);
   }

   /**
    * With generatingImage false the stream's own image-generation default is left in place. Any
    * failure, including in the rearrange call, is wrapped with the original exception kept as
    * cause.
    */
   public static void readIVLMapFile(IlvManager backgroundManager,
                                     URL backgroundURL,
                                     boolean generatingImage) throws IlpBackgroundHandlingException {
      try {
         IlvMapInputStream stream = new IlvMapInputStream(backgroundURL);
         // Turn off automatic layer re-arranging before reading.
         IlpBackgroundUtilities.disableLayerReArranging(backgroundManager);

         if (generatingImage) {
            stream.setGeneratingImage(Boolean.TRUE);
         }

         stream.read(backgroundManager);
      } catch (Exception ex) {
         throw new IlpBackgroundHandlingException(MessageFormat.format("Cannot read IVL file {0} with this exception:\n {1}",
                                                                       backgroundURL.getFile(),
                                                                       ex.getLocalizedMessage()),
                                                  ex);
      }
   }

   /**
    * Reads the file into a fresh manager used only for this call and returns its layers in index
    * order; read errors propagate unwrapped.
    */
   public static List getManagerLayersForFile(URL fileURL) throws Exception {
      IlvManager manager = new IlvManager();
      manager.read(fileURL);
      return getManagerLayersForManager(manager);
   }

   /**
    * Does nothing when the view's manager has no map style controller; otherwise binds the
    * controller to this view before updating its current theme.
    */
   public static void updateBackgroundThemeInView(IlvManagerView view) {
      IlvMapStyleController controller = IlvMapStyleControllerProperty.GetMapStyleController(view.getManager());
      if (controller != null) {
         controller.setView(view);
         controller.updateCurrentTheme();
      }
   }

   /**
    * Layers are listed from index 0 upward, so list position equals layer index at the time of the
    * call.
    */
   public static List getManagerLayersForManager(IlvManager newManager) {
      List layers = new ArrayList();
      for (int i = 0; i < newManager.getLayersCount(); i++) {
         layers.add(newManager.getManagerLayer(i));
      }
      return layers;
   }

   /**
    * Reads the whole file into a new manager just to count its layers.
    */
   public static int getManagerLayersCountForFile(URL fileURL) throws Exception {
      return getManagerLayersForFile(fileURL).size();
   }

   public static void moveDataSourceLayersToIndex(IlvMapDataSource dataSource,
                                                  int index) {
      moveLayersToIndex(Arrays.asList(dataSource.getInsertionLayer().getManagerLayers()),
                        index);
   }

   /**
    * Places the layers one after another starting at index, in list order. Each next target is
    * taken from where the previous layer actually landed, because a move toward a higher index
    * ends one slot short.
    */
   public static void moveLayersToIndex(List newLayers,
                                        int index) {
      for (Iterator i = newLayers.iterator(); i.hasNext();) {
         IlvManagerLayer ml = (IlvManagerLayer) i.next();
         moveLayerToIndex(ml, index);
         index = ml.getIndex() + 1;
      }
   }

   /**
    * Inserts an empty layer at index, swaps ml into it, then removes the empty layer from ml's old
    * slot. Toward a lower index ml ends at index; toward a higher index it ends at index - 1,
    * since removing the lower slot shifts it down. With L0 L1 L2 L3, moving L0 to 2 gives L1 L0 L2
    * L3, and moving L3 to 1 gives L0 L3 L1 L2.
    */
   public static void moveLayerToIndex(IlvManagerLayer ml,
                                       int index) {
      if (ml.getIndex() == index) {
         return;
      }

      IlvManager manager = ml.getManager();
      manager.addLayer(index);
      int idx = ml.getIndex();
      manager.swapLayers(idx, index, false);
      manager.removeLayer(idx, false);
   }


   /**
    * The target is only changed when the source has a property of that name; otherwise it is left
    * untouched.
    */
   public static void transferNamedProperty(IlvManager from,
                                            IlvManager to,
                                            String nameProperty) {
      IlvNamedProperty np = from.getNamedProperty(nameProperty);
      if (np != null) {
         to.setNamedProperty(np);
      }
   }

   /**
    * Includes minIndex itself; with five layers and minIndex 2 it returns layers 2, 3 and 4.
    */
   public static List getLayersAfterIndex(IlvManager manager, int minIndex) {
      List layers = new ArrayList();
      for (int i = minIndex; i < manager.getLayersCount(); i++) {
         layers.add(manager.getManagerLayer(i));
      }
      return layers;
   }

   /**
    * Excludes maxIndex; with maxIndex 2 it returns layers 0 and 1.
    */
   public static List getLayersBeforeIndex(IlvManager manager, int maxIndex) {
      List layers = new ArrayList();
      for (int i = 0; i < maxIndex; i++) {
         layers.add(manager.getManagerLayer(i));
      }
      return layers;
   }

   /**
    * Returns the manager's layers not in the given list, in index order; removeAll matches by the
    * layers' equals.
    */
   public static List getRemainingLayersInManager(IlvManager manager, List layers) {
      List managerLayers = getManagerLayersForManager(manager);
      managerLayers.removeAll(layers);
      return managerLayers;
   }

   /**
    * Moves layersBefore to just below the lowest background layer and layersAfter to just above
    * the highest, each group keeping its list order.
    */
   public static void placeLayersInBetween(IlvManager manager,
                                           int anchor,
                                           List backgroundLayers,
                                           List layersBefore,
                                           List layersAfter) {
      if (!layersBefore.isEmpty()) {
         // minValue becomes the lowest background layer index, or 0 when there are none.
         // layersBefore is walked in reverse and each layer moved to that same index, so each one
         // lands below the one moved before it and the original order is restored.
         int minValue = -1;
         for (Iterator j = backgroundLayers.iterator(); j.hasNext(); ) {
            IlvManagerLayer ml = (IlvManagerLayer) j.next();
            int idx = ml.getIndex();
            if (idx < minValue || minValue == -1) {
               minValue = idx;
            }
         }
         if (minValue == -1) {
            minValue = 0;
         }
         List clone = new ArrayList(layersBefore);
         Collections.reverse(clone);
         Iterator i = clone.iterator();
         while (i.hasNext()) {
            IlvManagerLayer ml = (IlvManagerLayer) i.next();
            IlpBackgroundUtilities.moveLayerToIndex(ml, minValue);
         }
      }

      if (!layersAfter.isEmpty()) {
         // maxValue becomes one past the highest background index, for example 5 for layers at 3
         // and 4, or the layer count plus one when there are none; each after-layer then goes just
         // past where the previous one landed.
         int maxValue = -1;
         for (Iterator j = backgroundLayers.iterator(); j.hasNext(); ) {
            IlvManagerLayer ml = (IlvManagerLayer) j.next();
            int idx = ml.getIndex();
            if (idx >= maxValue || maxValue == -1) {
               maxValue = idx + 1;
            }
         }
         if (maxValue == -1) {
            maxValue = manager.getLayersCount() + 1;
         }
         Iterator i = layersAfter.iterator();
         while (i.hasNext()) {
            IlvManagerLayer ml = (IlvManagerLayer) i.next();
            IlpBackgroundUtilities.moveLayerToIndex(ml, maxValue);
            maxValue = ml.getIndex() + 1;
         }
      }
   }

   /**
    * readIVLMapFile calls this before reading so that the map layer tree model does not rearrange
    * layers on its own.
    */
   public static void disableLayerReArranging(IlvManager manager) {
      IlvMapLayerTreeProperty.GetMapLayerTreeModel(manager).setAutoRearrange(false);
   }
}
