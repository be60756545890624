/*
 * Shelf item container with a graphic that also carries a single IltSlotSizes. The four-argument
 * constructor or setSlotSizes sets it, and getSlotSizes returns it as stored. The other two
 * constructors leave it null.
 */
package ilog.tgo.model.internal;

import ilog.tgo.graphic.internal.IltGraphicMultiplexer;
import ilog.tgo.model.IltObject;

public class IltShelfItemContainerWithGraphic extends IltShelfItemContainerWithGraphicBase {

  private IltSlotSizes slotSizes;

  public IltShelfItemContainerWithGraphic(IltObject container, IltGraphicMultiplexer mux) {
    super(container, mux);
  }

  public IltShelfItemContainerWithGraphic(IltObject container, IltGraphicMultiplexer mux, IltSlotArray array) {
    super(container, mux, array);
  }

  public IltShelfItemContainerWithGraphic(IltObject container, IltGraphicMultiplexer mux, IltSlotArray array, IltSlotSizes slotSizes) {
    this(container, mux, array);
    this.slotSizes = slotSizes;
  }

  public void setSlotSizes(IltSlotSizes slotSizes) {
    this.slotSizes = slotSizes;
  }

  public IltSlotSizes getSlotSizes() {
    return slotSizes;
  }

}
