/*
 * Base interactor for editing equipment in a graph view: it installs the views-level interactor a
 * subclass builds and binds the equipment-object-updated gesture to a move-objects action.
 */
package ilog.cpl.graph.interactor;

import ilog.cpl.graph.action.IlpMoveObjectsAction;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.interactor.IlpGesture;
import ilog.util.IlEnumInfo;
import ilog.views.IlvManagerViewInteractor;

public abstract class IlpGraphEditEquipmentObjectInteractor extends IlpViewsViewInteractor {
  protected IlpGraphEditEquipmentObjectInteractor() {
    // createViewsInteractor runs during base construction, before subclass fields are initialised.
    setViewsInteractor(createViewsInteractor());
    setGestureAction(Gesture.EQUIPMENTOBJECT_UPDATED, new IlpMoveObjectsAction());
  }

  protected abstract IlvManagerViewInteractor createViewsInteractor();

  public static class Gesture extends IlpGesture {
    public static Gesture EQUIPMENTOBJECT_UPDATED;
    public static final IlEnumInfo metainfo = new IlEnumInfo(Gesture.class);
  }
}
