/*
 * Single-selection interactor for equipment graphics that highlights a selected shelf or card
 * container by adding a rectangle in a new layer just below the composite's layer. Mouse moves
 * over graphics that are not containers show a default cursor instead of the move cursor, and
 * clicks on them are swallowed. Graph-model and composite-selection callbacks drop the highlight
 * when its object goes away and track one pending object in _update. When that object's position,
 * direction or slot sizes change, the highlight is hidden and rebuilt later on the Swing event
 * thread. prepareChangeRelation sets _disable, which mutes these callbacks until the pending
 * object is added back.
 */
package ilog.cpl.graph.interactor.internal;

import ilog.cpl.graph.GraphModelEvent;
import ilog.cpl.graph.GraphModelListener;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.container.IlpRepresentationNode;
import ilog.tgo.composite.IltcCompositeGraphic;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.composite.internal.IltcAuxiliaryIlvGraphic;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltSelectionEvent;
import ilog.tgo.graphic.IltSelectionListener;
import ilog.tgo.interactor.IltSelectInteractor;
import ilog.tgo.model.IltCardItem;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelfItemContainer;
import ilog.tgo.model.internal.IltCardItemContainer;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicBag;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvPoint;

import java.awt.AWTEvent;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Enumeration;

import javax.swing.SwingUtilities;

public abstract class IlpGraphEditEquipmentViewsInteractor extends IltSelectInteractor implements GraphModelListener,
    IltSelectionListener {
  protected Cursor _cursor;
  protected Cursor _oldCursor;
  protected Cursor _deniedCursor;
  /**
   * Gates removeEditSelection and stops mouseDown from starting a second edit selection.
   */
  protected boolean _hasSelection;
  protected IltObject _item;
  protected IltCompositeGraphic _composite;
  protected IlvGraphic _selectionGraphic;
  protected IlvManagerLayer _layer;
  /**
   * Object whose next position change should rebuild the highlight; cleared once that refresh
   * runs.
   */
  protected IlpRepresentationObject _update;
  /**
   * Set by prepareChangeRelation and cleared only when _update is added back as a root or single
   * child.
   */
  protected boolean _disable;
  /**
   * Set by the equipment move interactor each time it triggers.
   */
  protected boolean _processEvent;

  protected IlpGraphEditEquipmentViewsInteractor() {
    setMultipleSelectionMode(false);
    setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
  }

  /**
   * Without an explicit cursor, falls back to the view's cursor, then to the platform default.
   */
  public Cursor getCursor() {
    if (_cursor == null) {
      if (getManagerView() != null)
        return getManagerView().getCursor();
      return Cursor.getDefaultCursor();
    }
    return _cursor;
  }

  public void setCursor(Cursor cursor) {
    _cursor = cursor;
  }

  protected abstract void addModelListener();

  protected abstract void removeModelListener();

  protected abstract IlpGraphView getView();

  /**
   * super.attach comes first so the view is attached before listeners are added; the view's cursor
   * is saved before being replaced so detach can restore it.
   */
  @Override
  public void attach(IlvManagerView view) {
    super.attach(view);
    addModelListener();
    IlpGraphView gView = getView();
    if (null != gView)
      gView.getCompositeGrapher().addSelectionListener(this);
    _deniedCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    _oldCursor = view.getCursor();
    if (!getCursor().equals(view.getCursor()))
      view.setCursor(getCursor());
  }

  /**
   * The cursor is restored and the highlight removed before super.detach, while getManagerView and
   * getManager still reach this view's manager.
   */
  @Override
  public void detach() {
    if (_oldCursor != null) {
      getManagerView().setCursor(_oldCursor);
      _oldCursor = null;
    }
    deSelectAll();
    super.detach();
    removeModelListener();
    IlpGraphView gView = getView();
    if (null != gView)
      gView.getCompositeGrapher().removeSelectionListener(this);
  }

  /**
   * True only for an auxiliary graphic wrapping a composite whose object is a shelf item
   * container, card item container or card item.
   */
  private boolean isContainerGraphic(IlvGraphic g) {
    if (g instanceof IltcAuxiliaryIlvGraphic) {
      IltcCompositeGraphic gg = ((IltcAuxiliaryIlvGraphic) g).getGraphic();
      if (gg instanceof IltCompositeGraphic) {
        IltObject obj = IltObject.FromGraphic((IltCompositeGraphic) gg);
        if (obj instanceof IltShelfItemContainer || obj instanceof IltCardItemContainer || obj instanceof IltCardItem)
          return true;
      }
    }
    return false;
  }

  private boolean isAuxiliaryMovable(IlvGraphic g) {
    if (g instanceof IltcAuxiliaryIlvGraphic)
      return ((IltcAuxiliaryIlvGraphic) g).getGraphic().isMovable();
    return false;
  }

  @Override
  public void deSelectAll() {
    super.deSelectAll();
    removeEditSelection();
  }

  /**
   * finally removes the highlight even when the superclass deselection throws.
   */
  @Override
  public void deSelectObject(IlvGraphic object) {
    try {
      super.deSelectObject(object);
    } finally {
      removeEditSelection();
    }
  }

  /**
   * Throws when the graphic is not in an IlvManager. Visibility is tested against this view for
   * the main manager and in general for a submanager; already selected objects are ignored.
   */
  public void selectObject(IlvGraphic object) {
    IlvGraphicBag gb = object.getGraphicBag();
    if (!(gb instanceof IlvManager))
      throw new RuntimeException("object must be inside an IlvManager: " + object);
    IlvManager m = (IlvManager) gb;

    if (m.isSelectable(object) && (m == getManager() && m.isVisible(object, getManagerView()) || m != getManager() && m.isVisible(object))
        && !m.isSelected(object)) {
      IlvManager mainManager = getManager();
      m.setSelectionEventSource(this);
      setAdjusting(mainManager, m, false, true);
      try {
        Enumeration en = m.getSelections();
        // A highlight is added only when this manager has nothing selected yet; otherwise any
        // existing one is removed.
        if (!en.hasMoreElements())
          addEditSelection(object, mainManager);
        else
          removeEditSelection();
        m.setSelected(object, true, true);
      } finally {
        // The event source and adjusting state are reset in finally so a failure cannot leave them
        // set.
        setAdjusting(mainManager, m, false, false);
        m.setSelectionEventSource(null);
      }
    }
  }

  /**
   * Both callers pass adjustSelection false, so only contents adjusting on the main manager is
   * toggled, and only when the object lives in a submanager.
   */
  private void setAdjusting(IlvManager mainManager, IlvManager m, boolean adjustSelection, boolean adjusting) {
    if (mainManager != m)
      mainManager.setContentsAdjusting(adjusting);
    if (adjustSelection)
      mainManager.setSelectionAdjusting(adjusting);
  }

  /**
   * With a recorded item, moves go through the equipment move interactor, which flags
   * _processEvent after each trigger.
   */
  @Override
  protected IlvManagerViewInteractor getMoveSelectionInteractor() {
    if (null != _item)
      return new IlpGraphEquipmentMoveViewsInteractor(this, _item) {
        @Override
        protected boolean trigger(AWTEvent currentEvent, float xworld, float yworld) {
          boolean res = super.trigger(currentEvent, xworld, yworld);
          IlpGraphEditEquipmentViewsInteractor.this._processEvent = true;
          return res;
        }
      };
    return super.getMoveSelectionInteractor();
  }

  @Override
  protected void processMouseMotionEvent(MouseEvent event) {

    // Only plain moves are filtered; drags and other motion events always reach the superclass.
    if (event.getID() == MouseEvent.MOUSE_MOVED) {
      IlvPoint currentPoint = new IlvPoint(event.getX(), event.getY());
      IlvManager manager = getManager();
      IlvManagerView mgrView = getManagerView();
      IlvGraphic graphic = manager.getObject(currentPoint, mgrView, true);

      // Over empty space or a non-container, the default cursor is shown and the event is not
      // forwarded.
      if (graphic == null || !isContainerGraphic(graphic)) {
        mgrView.setCursor(_deniedCursor);
      } else {
        if (!getCursor().equals(mgrView.getCursor()))
          mgrView.setCursor(getCursor());
        super.processMouseMotionEvent(event);
      }
    } else

      super.processMouseMotionEvent(event);
  }

  @Override
  protected boolean mouseDown(MouseEvent currentEvent) {

    IlvPoint currentPoint = new IlvPoint(currentEvent.getX(), currentEvent.getY());
    IlvManager manager = getManager();
    IlvGraphic graphic = manager.getObject(currentPoint, getManagerView(), true);

    // Returning true consumes the click, so non-container graphics can never be selected or moved
    // here; clicks on empty space still go to the superclass.
    if (graphic != null && !isContainerGraphic(graphic))
      return true;

    int num = manager.getSelectedObjectsCount();

    // A highlight is added only if none exists and the manager has either no selection or just the
    // clicked graphic selected.
    if (null != graphic && false == _hasSelection
        && (num == 0 || (num == 1 && manager.isSelected(graphic))))
      addEditSelection(graphic, manager);
    return super.mouseDown(currentEvent);
  }

  public boolean isObserved(IlpRepresentationObject object) {
    return true;
  }

  /**
   * Example: prepareChangeRelation sets _update to X and _disable; removals are ignored, adding X
   * clears _disable, and X's next position change refreshes the highlight.
   */
  protected void rootObjectAdded(IlpRepresentationObject object) {
    if (_disable) {
      if (object.equals(_update))
        _disable = false;
      return;
    }

    // Only the first added object is remembered while none is pending.
    if (null == _update)
      _update = object;
  }

  protected void rootObjectsAdded(Collection objects) {
    // Batches of any size other than one are ignored.
    if (objects.size() == 1)
      rootObjectAdded((IlpRepresentationNode) objects.iterator().next());
  }

  protected void rootObjectRemoved(IlpRepresentationObject object) {
    if (_disable)
      return;
    // Removing the highlighted composite's object drops the highlight, unless disabled.
    if (null != _composite && object.equals(_composite.getRepresentationObject()))
      removeEditSelection();
  }

  protected void rootObjectsRemoved(Collection objects) {
    if (_disable)
      return;
    if (null != _composite && objects.size() == 1) {
      IlpRepresentationObject object = (IlpRepresentationNode) objects.iterator().next();
      if (object.equals(_composite.getRepresentationObject()))
        removeEditSelection();
    }
  }

  protected void childrenAdded(IlpRepresentationObject[] objects) {
    // Mirrors rootObjectAdded, but only for single-child additions.
    if (objects.length == 1) {
      if (_disable) {
        if (objects[0].equals(_update))
          _disable = false;
        return;
      }
      if (null == _update)
        _update = objects[0];
    }
  }

  protected void childrenRemoved(IlpRepresentationObject[] objects) {
    if (objects.length == 1) {
      if (_disable)
        return;
      if (null != _composite && objects[0].equals(_composite.getRepresentationObject()))
        removeEditSelection();
    }

  }

  public void attributeValueChange(AttributeValueEvent event) {
    IlpRepresentationObject object = (IlpRepresentationObject) event.getSource();
    IlpAttribute att = event.getAttribute();

    if (null != att) {
      // A position change refreshes only the pending _update object and only when not disabled;
      // other objects fall through to the name checks.
      if (!_disable && att.equals(IltObject.PositionAttribute)) {
        if (object.equals(_update)) {
          refreshSelection(_update);
          _update = null;
        }
      } else if (att.getName().equals("direction"))
        refreshSelection(object);
      else if (att.getName().equals("slotSizes"))
        refreshSelection(object);
    }
  }

  public void linkEndChanged(GraphModelEvent event) {
  }

  public void eventSeriesBegin() {
  }

  public void eventSeriesEnd() {
  }

  public void selectionChanged(IltSelectionEvent e) {
    if (_disable)
      return;
    // Deselecting the highlighted composite in the composite grapher removes its highlight.
    if (e.getGraphic().equals(_composite) && !e.isGraphicSelected())
      removeEditSelection();
  }

  public void selectionEventSeriesBegin() {
  }

  public void selectionEventSeriesEnd() {
  }

  protected void addEditSelection(IlvGraphic object, IlvManager manager) {
    if (object instanceof IltcAuxiliaryIlvGraphic) {
      IltcCompositeGraphic gg = ((IltcAuxiliaryIlvGraphic) object).getGraphic();
      if (gg instanceof IltCompositeGraphic) {
        try {
          _composite = (IltCompositeGraphic) gg;
          _item = IltObject.FromGraphic(_composite);
          // Card items pass isContainerGraphic but get no highlight rectangle; only shelf item and
          // card item containers continue.
          if (!(_item instanceof IltShelfItemContainer) && !(_item instanceof IltCardItemContainer)) {
            _hasSelection = false;
            return;
          }
          // Add selection background
          IltcCompositeManager msgr = _composite.getManager();
          // The new layer sits directly below the composite's own layer, so the rectangle draws
          // behind the equipment.
          _layer = msgr.addIlvManagerLayerBelow(msgr.getLayer(_composite));
          _selectionGraphic = new IlpMakeRectangle().getRectangle(_composite);
          if (null != _selectionGraphic) {
            synchronized (manager.getTreeLock()) {
              manager.addObject(_selectionGraphic, _layer.getIndex(), true);
              // The rectangle copies the wrapped composite's movability, so dragging it follows
              // the equipment's rules.
              manager.setMovable(_selectionGraphic, isAuxiliaryMovable(object));
            }
            manager.setSelected(_selectionGraphic, true, true);
          }
        } finally {
          // finally sets the flag on every path through this branch, including the early return
          // above.
          _hasSelection = true;
        }
      }
    }
  }

  protected void removeEditSelection() {
    if (_hasSelection) {
      if (null != _layer) {
        IlvManager manager = getManager();
        synchronized (manager.getTreeLock()) {
          // Removing the whole layer also removes the rectangle added to it.
          manager.removeLayer(_layer.getIndex(), true);
        }
        _layer = null;
      }
      _item = null;
      _composite = null;
      _selectionGraphic = null;
      _hasSelection = false;
    }
  }

  public void prepareChangeRelation() {
    // Requires a current edit selection, since _composite is dereferenced.
    _update = _composite.getRepresentationObject();
    _disable = true;
  }

  private void refreshSelection(final IlpRepresentationObject object) {
    // Skips refreshes for objects other than the highlighted item; with no item, any object
    // refreshes.
    if (null != _item && _item.getIdentifier() != object.getIlpObject().getIdentifier())
      return;
    if (null != _selectionGraphic) {
      IlvManager manager = getManager();
      synchronized (manager.getTreeLock()) {
        // The stale rectangle is hidden at once while the rebuild is deferred.
        manager.setVisible(_selectionGraphic, false, true);
      }
    }

    // refresh graphic ....
    SwingUtilities.invokeLater(new Runnable() {
      // Runs after the current event so the view has rebuilt the graphic; reselecting the
      // interactive proxy with nothing selected recreates the highlight through selectObject.
      public void run() {
        IlpGraphView view = getView();
        if (null == view)
          return;
        IlpGraphic graphic = view.getGraphic(object);
        if (null != graphic) {
          deSelectAll();
          IltcCompositeGraphic gr = view.wrapGraphic(graphic);
          if (null != gr.getInteractiveProxy())
            selectObject(gr.getInteractiveProxy());
        }
      }
    });
  }

}
