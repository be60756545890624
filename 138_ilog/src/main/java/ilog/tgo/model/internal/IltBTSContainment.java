/*
 * Manages the detail objects of a BTS: its antennas plus an optional equipment object. These must
 * live in an IltBTSDefaultModel for the add, remove and equipment methods to work. A notificator
 * listens to the current detail model and is moved whenever the model is replaced. It attaches
 * each added antenna to this BTS, detaching it from any other BTS first, and it keeps the
 * container's center point equal to the equipment's. updateChildrenGraphics places every child at
 * the container graphic's center point, antennas first and the equipment last.
 * setChildrenVisibility shows or hides the children and creates missing child graphics as needed.
 */
package ilog.tgo.model.internal;

import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicMultiplexer;
import ilog.tgo.graphic.internal.base.IltBTSBase;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.model.IltBTS;
import ilog.tgo.model.IltBTSAntenna;
import ilog.tgo.model.IltBTSDefaultModel;
import ilog.tgo.model.IltChildrenModel;
import ilog.tgo.model.IltChildrenModelEvent;
import ilog.tgo.model.IltDefaultChildrenModel;
import ilog.tgo.model.IltGraphicChangedEvent;
import ilog.tgo.model.IltGraphicChangedListener;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltStateHolder;
import ilog.views.IlvPoint;

import java.util.Enumeration;

/**
 * The containment of a BTS: its antennas and its equipment.
 */
public class IltBTSContainment extends IltContainment {

  /**
   * The container's graphic is fetched from this multiplexer, per graphic manager, in
   * updateChildrenGraphics.
   */
  private IltGraphicMultiplexer graphic;
  
  public IltBTSContainment(IltObject container, IltGraphicMultiplexer graphic) {
    super(container);
    this.graphic = graphic;
  }

  public IltGraphicMultiplexer getGraphic() {
    return graphic;
  }

  public boolean isExpanded(IltGraphicManager manager) {
    // Always reports the containment as expanded, whatever the manager.
    return true;
  }

  public void setExpanded(IltGraphicManager manager, boolean bExpanded) {
    // BTS must always be expanded!
  }

  /**
   * Detail objects inherit the updates of the graphic being initialised, which are taken from its
   * composite graphic.
   */
  protected IltMapping createUpdatesForDetailObject(IltGraphic graphicToInit) {
    return graphicToInit.getCompositeGraphic().getInheritableGraphicUpdates();
  }
  
   private void syncCenterPoint(IltObject child) {
    if (child != null) {
      child.addGraphicChangedListener(
        new IltGraphicChangedListener () {
          public void graphicChanged(IltGraphicChangedEvent ev) {
            // The child's center point is copied to the container only once children are computed
            // for that manager, and only when the two points differ, so an unchanged point
            // triggers no setCenterPoint.
            if(IltObjectUtilities.areChildrenComputed(ev.getManager())) {
              IlvPoint cp = child.getCenterPoint(ev.getManager());
              if (!cp.equals(container.getCenterPoint(ev.getManager()))) {
                container.setCenterPoint(ev.getManager(), cp);
              }
            }
          }

          public void allGraphicChanged(IltGraphicChangedEvent ev) {
          }
        });
    }
  }
  
  private void attachAntenna(IltBTSAntenna antenna) {
    IltBTS oldBTS = antenna.getContainer();
    // An antenna coming from another BTS is first removed from that BTS's detail model, which must
    // be an IltBTSDefaultModel; attaching it again to the same BTS skips the removal.
    if (oldBTS != null && oldBTS != container) {
      ((IltBTSDefaultModel)oldBTS.getDetailObjects()).removeChild(antenna);
    }
    antenna.setContainer((IltBTS)container);
  }

  ModelChangeNotificator createChangeNotificator() {
    return new BTSContainerModelChangeNotificator();
  }

  public void setDetailObjects(IltChildrenModel model) {
    // Setting the same model again does nothing; otherwise the notificator is moved so that it
    // listens only to the current model.
    if (detailObjects == model) return;
    if ( detailObjects != null )
      detailObjects.removeChildrenModelListener(modelChangeNotificator);
    detailObjects = model;
    if ( detailObjects != null ) {
      detailObjects.addChildrenModelListener(modelChangeNotificator);
      // Replays all existing children through allChildrenChanged, so antennas in the new model get
      // attached and the equipment's center point is tracked.
      modelChangeNotificator.allChildrenChanged( new IltChildrenModelEvent(
                                                   detailObjects,
                                                   4) );
    }
  }

  IltObject getOwner() {
    return container;
  }

  public Enumeration getChildren() {
    return
      new Enumeration() {
        // The count leaves out one slot when equipment is set. For example, with three children
        // and the equipment at index 2, real is 2 and the enumeration yields indexes 0 and 1.
        private int nb = detailObjects.getChildCount();
        private int real;
        private int i;

        {
          this.real = getEquipment() != null ? nb - 1 : nb;
          this.i = 0;
        }

        public boolean hasMoreElements() {
          return i < real;
        }

        public Object nextElement() {
          if ( i < real ) {
            IltStateHolder child = detailObjects.getChild(i);
            i++;
            // The equipment is skipped by moving past its index and recursing to the next child.
            if ( child != getEquipment())
              return child;
            else
              return nextElement();
          } else
            throw new Error("IltBTSContainment.getChildren");
        }
      };
  }

  public void addAntenna(IltBTSAntenna antenna) {
    // Antennas are added through the model, whose listener then attaches them; any model other
    // than an IltBTSDefaultModel raises a RuntimeException.
    if ( (getDetailObjects() instanceof IltBTSDefaultModel) ) {
      ((IltDefaultChildrenModel)getDetailObjects()).addChild(antenna);
    } else {
      throw new RuntimeException(
          "Cannot addAntenna in IltBTSContainment when DetailObjects is not " +
          "a subclass of IltBTSDefaultModel");
    }
  }

  public boolean removeAntenna(IltBTSAntenna antenna) {
    // An antenna that is not in the model returns false before the model type is checked, so that
    // case never throws.
    if (getDetailObjects().getIndexOfChild( antenna ) == -1) {
      return false;
    } else if ( (getDetailObjects() instanceof IltBTSDefaultModel) ) {
      ((IltDefaultChildrenModel)getDetailObjects()).removeChild(antenna);
    } else {
      throw new RuntimeException(
          "Cannot removeAntenna in IltBTSContainment when DetailObjects is not " +
          "a subclass of IltBTSDefaultModel");
    }
    return true;
  }

  public void setEquipment(IltObject equipment) {
    if ( (getDetailObjects() instanceof IltBTSDefaultModel) ) {
      ((IltBTSDefaultModel)getDetailObjects()).setEquipment(equipment);
    } else {
      throw new RuntimeException(
          "Cannot setEquipment in IltBTSContainment when DetailObjects is not " +
          "a subclass of IltBTSDefaultModel");
    }
  }

  public IltObject getEquipment() {
    // The detail model is cast without a check, so any model other than an IltBTSDefaultModel
    // fails here with a ClassCastException.
    return (IltObject) ((IltBTSDefaultModel)getDetailObjects()).getEquipment();
  }


  public void updateChildrenGraphics(IltGraphicManager graphicManager,
                                     IltComputeAmount amount,
                                     boolean doDetailBBoxUpdate,
                                     boolean doBoundingBoxUpdate) {
    // Nothing is computed when the container has no graphic for this manager or when that graphic
    // is not visible.
    IltGraphic containerGraphic = graphic.getGraphic(graphicManager);

    if (containerGraphic != null) {
      if (modelChangeNotificator != null) {
        modelChangeNotificator.ensureCache();
      }
      boolean isLogical = containerGraphic.getCompositeGraphic().isLogical();
      if(containerGraphic.getCompositeGraphic().isVisible()) {
        IlvPoint pt = (IlvPoint)containerGraphic.getCompositeGraphic().getGraphicSetting(IltBTSBase.CenterPoint);

        // Computed once and passed to every child, so all children see the same logical-change
        // result.
        boolean logicalChanged = containerGraphic.getCompositeGraphic()._hasLogicalChanged(isLogical);

        // The equipment is computed after the antennas
        IltObject equipment = null;
        int nbAntenna = ((IltDefaultChildrenModel) getDetailObjects()).getChildCount();
        for (int i = 0; i < nbAntenna; i++) {
          IltObject ant =
            (IltObject)((IltDefaultChildrenModel) getDetailObjects()).getChild(i);

          // Children are compared by identity with the model's equipment; the match is held back
          // and computed after the loop.
          if(ant == ((IltBTSDefaultModel)getDetailObjects()).getEquipment()) {
            equipment = ant;
          }
          else {
            computeChildGraphic(graphicManager, ant, amount,
                                pt, isLogical, logicalChanged,
                                containerGraphic);
          }
        }
        if(equipment != null) {
          computeChildGraphic(graphicManager, equipment, amount,
                                pt, isLogical, logicalChanged,
                                containerGraphic);
        }
      }
    }
  }

  void computeChildGraphic(IltGraphicManager graphicManager,
                           IltObject ant,
                           IltComputeAmount amount,
                           IlvPoint pt,
                           boolean isLogical,
                           boolean logicalChanged,
                           IltGraphic containerGraphic) {
    if (ant != null) {
      // A null manager is treated as having no existing graphic, so the child goes down the
      // compute path.
      IltGraphic oldChildGraphic =
        graphicManager != null ? ant.getGraphic(graphicManager) : null;

      if (oldChildGraphic != null) {
        // The child already has a graphic
        if (oldChildGraphic.getCompositeGraphic().isLogical() != isLogical &&
            logicalChanged) {
          oldChildGraphic.getLegend().setBoolean(IltObject.IsLogical,
                                                 isLogical);
        }
        if (!oldChildGraphic.getCompositeGraphic().isLogical()) {
          // Recompute the child graphic at the container center point
          if (pt != null)
            ant.computeGraphic(graphicManager, pt, amount);
        }
        if (!oldChildGraphic.getCompositeGraphic().isVisible()) {
          // Make an invisible child visible
          ant.setVisible(graphicManager, true);
        }
      } else {
        // Compute the child graphic.
        if (pt != null)
          ant.computeGraphic(graphicManager, pt,
                             IltComputeAmount.Full);
        else
          ant.computeGraphic(graphicManager);

        IltGraphic newChildG =
          ant.getGraphic(graphicManager);

        // Links the new graphic to the container's graphic, then aligns its logical flag with the
        // container's.
        newChildG.getCompositeGraphic().setParentGraphic(containerGraphic);
        // Update logical child
        if (newChildG.getCompositeGraphic().isLogical() != isLogical)
            newChildG.getLegend().setBoolean(IltObject.IsLogical,
                                             isLogical);
      }
    }
  }

  public void setChildrenVisibility(IltGraphicManager graphicManager,
                                    boolean bvisible) {
    // The cache is prepared only when children are being shown.
    if ( bvisible && modelChangeNotificator != null ) {
      modelChangeNotificator.ensureCache();
    }
    // Children stay hidden whenever details are not visible for this manager, whatever was
    // requested.
    bvisible = bvisible && isDetailVisible(graphicManager);

    EnumerationWithRelation enumeration = getDetailEnumeration();
    while (enumeration.hasMoreElements()) {
      IltObject child = (IltObject)enumeration.nextElement();
      applyChildVisibility(child, graphicManager, bvisible);
    }
  }
  
  private void applyChildVisibility(IltObject child,
                                    IltGraphicManager graphicManager,
                                    boolean bvisible) {
    IltGraphic childG = child.getGraphic(graphicManager);
    if ( childG != null ) {
      // The flag is written only when it differs, so repeated calls change nothing.
      if (bvisible != childG.getCompositeGraphic().isVisible())
        childG.getLegend().setBoolean(IltObject.IsVisible, bvisible);
    } else {
      IltObject owner = getOwner();
      // A child without a graphic is computed at the owner's center point when shown, or only
      // created when hidden; the owner must already have a graphic at this point.
      IltGraphic ownerG = owner.getGraphic(graphicManager);
      Object pt = ownerG.getCompositeGraphic().
                              getGraphicSetting(IltBTSBase.CenterPoint);
      
      if (bvisible)
        child.computeGraphic(graphicManager, pt, IltComputeAmount.Full);
      else
        child.createGraphic(graphicManager);
    }
  }
  
  /**
   * Attaches antennas and tracks the equipment, then runs the base handling for each event.
   */
  public  class BTSContainerModelChangeNotificator extends ModelChangeNotificator{
    public void childAdded(IltChildrenModelEvent ev) {
      IltStateHolder addedChild = ev.getChildObject();
      // Any added child that is not the equipment is cast to IltBTSAntenna, so other child types
      // fail with a ClassCastException.
      if (addedChild == ((IltBTSDefaultModel)ev.getChildrenModel()).getEquipment()) {
        syncCenterPoint((IltObject) addedChild);
      }
      else {
        attachAntenna((IltBTSAntenna) addedChild);
      }
      super.childAdded(ev);
    }

    public void allChildrenChanged(IltChildrenModelEvent ev) {
      IltChildrenModel model = ev.getChildrenModel();
      if(model instanceof IltBTSDefaultModel) {
        // A model that is not an IltBTSDefaultModel skips center-point tracking, but its antenna
        // children are still attached.
        syncCenterPoint((IltObject) ((IltBTSDefaultModel)model).getEquipment());
      }
      int nbAntenna = model.getChildCount();
      for (int i = 0; i < nbAntenna; i++) {
        IltStateHolder child = model.getChild(i);
        if(child instanceof IltBTSAntenna) {
          attachAntenna((IltBTSAntenna) child);
        }
      }
      super.allChildrenChanged(ev);
    }

    public void childRemoved(IltChildrenModelEvent ev) {
      super.childRemoved(ev);
    }

    public void childRelationChanged(IltChildrenModelEvent ev) {
      super.childRelationChanged(ev);
    }

  }
}
