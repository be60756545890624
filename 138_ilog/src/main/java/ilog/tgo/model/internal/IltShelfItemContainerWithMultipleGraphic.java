/*
 * Shelf item container that keeps a separate IltSlotSizes for each graphic, held in an IlAVector
 * keyed by graphic. It supports lookup, lazy creation, replacement and removal of entries, and
 * enumerates the sizes and the graphics. When the base class removes children graphics for a
 * manager, the entry for the container's graphic under that manager is dropped as well.
 */
package ilog.tgo.model.internal;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.internal.IltGraphicMultiplexer;
import ilog.tgo.model.IltObject;
import ilog.util.internal.IlAVector;

import java.util.Enumeration;

public class IltShelfItemContainerWithMultipleGraphic extends IltShelfItemContainerWithGraphicBase {
  
  private IlAVector slotSizesByGraphic = new IlAVector();

  public IltShelfItemContainerWithMultipleGraphic(IltObject container, IltGraphicMultiplexer mux) {
    super(container, mux);
  }

  public IltShelfItemContainerWithMultipleGraphic(IltObject container, IltGraphicMultiplexer mux, IltSlotArray array) {
    super(container, mux, array);
  }


  /**
   * Setting the same IltSlotSizes again returns early. A different one replaces the old entry by
   * removing it and then putting the new one.
   */
  public void setSlotSizes(IltGraphic graphic, IltSlotSizes slotSizes) {
    IltSlotSizes oldSlotSizes = getSlotSizes(graphic);
    if (oldSlotSizes != null) {
      if (oldSlotSizes == slotSizes)
        return;
      slotSizesByGraphic.remove(graphic);
    }
    slotSizesByGraphic.put(graphic, slotSizes);
  }

  /**
   * On first request for a graphic this creates and stores an empty IltSlotSizes. A null graphic
   * gets no entry, and the plain lookup result is returned.
   */
  public IltSlotSizes forceGetSlotSizes(IltGraphic graphic) {
    IltSlotSizes slotSizes = getSlotSizes(graphic);
    if(slotSizes == null && graphic != null) {
      slotSizes = new IltSlotSizes();
      setSlotSizes(graphic, slotSizes);
    }
    return slotSizes;
  }

  public IltSlotSizes getSlotSizes(IltGraphic graphic) {
    return (IltSlotSizes)slotSizesByGraphic.get(graphic);
  }

  public void removeSlotSizes(IltGraphic graphic) {
    if (slotSizesByGraphic.get(graphic) != null)
      slotSizesByGraphic.remove(graphic);
  }
  
  public Enumeration getSlotSizes() {
    return slotSizesByGraphic.elements();
  }
  
  public Enumeration getGraphics() {
    return slotSizesByGraphic.keys();
  }

  /**
   * The sizes entry is removed after the superclass has done its removal, using the container's
   * graphic for the same manager.
   */
  @Override
  public void removeChildrenGraphics(IltGraphicManager manager) {
    super.removeChildrenGraphics(manager);
    IltGraphic graphic = container.getGraphic(manager);
    removeSlotSizes(graphic);
  }

}
