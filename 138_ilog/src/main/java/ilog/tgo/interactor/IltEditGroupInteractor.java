/*
 * Lets the user reshape one rectangle, polygon or polyline group at a time by laying an ordinary
 * editable graphic over it. A mouse press on a group builds a matching IlvRectangle, IlvPolygon or
 * IlvPolyline from the group's current shape. It places that overlay in a new layer just below the
 * group's layer and selects it, so the selection's object interactor does the editing. Each edit
 * calls updateGroupShape, which first tries to send the new shape as a reshape gesture action and
 * writes the shape to the group directly only when no views view interactor is found. The
 * interactor also listens to the edited group and rebuilds the overlay when the group's graphic
 * changes, with skipGraphicChange limiting this to one rebuild per move-selection trigger.
 */
package ilog.tgo.interactor;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.graphic.views.IlpPolygon;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.graphic.views.action.IlpMoveObjectActionEvent;
import ilog.cpl.interactor.IlpDefaultObjectInteractionContext;
import ilog.cpl.interactor.IlpGesture;
import ilog.cpl.interactor.IlpInteractor;
import ilog.tgo.IltSystem;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltCompositeInteractions;
import ilog.tgo.graphic.IltObjectInteractorContext;
import ilog.tgo.model.IltGraphicChangedEvent;
import ilog.tgo.model.IltGraphicChangedListener;
import ilog.tgo.model.IltGroup;
import ilog.tgo.model.IltLinearGroup;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltPolyGroup;
import ilog.tgo.model.IltRectGroup;
import ilog.util.IlEnumInfo;
import ilog.views.IlvDrawSelection;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvObjectInteractor;
import ilog.views.IlvPoint;
import ilog.views.IlvPolyPointsSelection;
import ilog.views.IlvRect;
import ilog.views.IlvSelection;
import ilog.views.graphic.IlvPolygon;
import ilog.views.graphic.IlvPolyline;
import ilog.views.graphic.IlvRectangle;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.Action;

/**
 * IltEditGroupInteractor allows to edit selected groups: rectangle, polygon or polyline.
 * <p>It sends {@link Gesture#RECT_GROUP_RESHAPED}, {@link Gesture#LINEAR_GROUP_RESHAPED} or {@link Gesture#POLY_GROUP_RESHAPED} gestures when the groups are modified.
 */
public class IltEditGroupInteractor extends IltSelectInteractor implements IltGraphicChangedListener {
	/**
	 * Gestures specific to this interactor.
	 */
	public static class Gesture extends IlpGesture {
		/**
		 * Sent when a rectangle group is changed.
		 */
		public static Gesture RECT_GROUP_RESHAPED;
		/**
		 * Sent when a polyline group is changed.
		 */
		public static Gesture LINEAR_GROUP_RESHAPED;
		/**
		 * Sent when a polygon group is changed.
		 */
		public static Gesture POLY_GROUP_RESHAPED;
		/**
		 * Sent when any group is changed.
		 */
		public static Gesture GROUP_RESHAPED;
		
		/**
		 * Meta information.
		 */
		public static IlEnumInfo metainfo = new IlEnumInfo(Gesture.class);
	}

	
	/**
	 * The group being edited; it is set together with compositeGraphic in mouseDown, and
	 * clearEdition clears both together.
	 */
	private IltObject selectedObject;
	private IltCompositeGraphic compositeGraphic;
	/**
	 * Overlay graphic the user actually manipulates; clearEdition tests this field to decide
	 * whether an edition is installed at all.
	 */
	private IlvGraphic editGraphic;
	/**
	 * Layer created for the overlay below the group's layer; it is removed as a whole when the
	 * edition ends.
	 */
	private IlvManagerLayer editLayer;
	/**
	 * When true, graphicChanged leaves the overlay alone; it starts false, becomes true after the
	 * first change event and is reset to false at each move-selection trigger.
	 */
	private boolean skipGraphicChange;

	/**
	 * Creates a new IltEditGroupInteractor.
	 */
	public IltEditGroupInteractor(){
		IltSystem.BeanInit(this, false);
		// reading metainfo forces initialization of the Gesture constants
		if(Gesture.metainfo != null)
			return;
	}

	/**
	 * Does nothing when no overlay exists; otherwise it removes the overlay layer under the
	 * manager's tree lock, deselects the group in its composite manager and stops listening to it,
	 * so later group changes no longer reach graphicChanged.
	 */
	private void clearEdition() {
		if (editGraphic != null) {
			if (editLayer != null) {
				IlvManager m = this.getManager();
				synchronized (m.getTreeLock()) {
					m.removeLayer(editLayer.getIndex(), true);
				}
				editLayer = null;
			}
			selectedObject.setSelected(compositeGraphic.getManager(), false);
			selectedObject.removeGraphicChangedListener(this);
			selectedObject = null;
			compositeGraphic = null;
			editGraphic = null;
		}
	}

	/**
	 * Needs editGraphic, selectedObject and compositeGraphic to be set already; the layer is
	 * created by the composite manager below the group's layer, and its index then places the
	 * overlay in this interactor's manager, not movable as a whole, and selected so its
	 * makeSelection supplies the edition interactor.
	 */
	private void installEdition() {
		IlvManager m = this.getManager();
		IltcCompositeManager cm = compositeGraphic.getManager();
		editLayer = cm.addIlvManagerLayerBelow(cm.getLayer(compositeGraphic));
		synchronized (m.getTreeLock()) {
			m.addObject(editGraphic, editLayer.getIndex(), true);
			m.setMovable(editGraphic, false);
		}
		m.setSelected(editGraphic, true, true);
		selectedObject.addGraphicChangedListener(this);
	}

	/**
	 * Finds the TGO object under the pointer: a press on a new group replaces the current edition,
	 * a press on the group already edited keeps it and only runs the superclass handler, and a
	 * press on nothing clears it.
	 */
	protected boolean mouseDown(MouseEvent e) {
		IltObjectInteractorContext ctx = IltCompositeInteractions.GetObjectContext(new IlvPoint(e.getX(), e.getY()), this.getManagerView());
		boolean res = false;
		if (ctx != null) {
			IltCompositeGraphic g = ctx.getGraphic();
			IltObject o = ctx.getObject();
			if (o != null) {
				if (o != selectedObject) {
					clearEdition();
					selectedObject = o;
					compositeGraphic = g;
					// The overlay must exist before super.mouseDown runs, and installEdition
					// follows it so the overlay ends up selected; forcing the result to true stops
					// the superclass handler from running a second time below.
					if (o instanceof IltLinearGroup) {
						makeLinearGraphic();
						res = super.mouseDown(e);
						installEdition();
						res = true;
					} else if (o instanceof IltPolyGroup) {
						makePolygonGraphic();
						res = super.mouseDown(e);
						installEdition();
						res = true;
					} else if (o instanceof IltRectGroup) {
						makeRectGraphic();
						res = super.mouseDown(e);
						installEdition();
						res = true;
					}
				}
			} else
				clearEdition();
		} else
			clearEdition();
		// Reached for the same group, for a non-group object or after clearing, so normal
		// selection handling decides the result.
		if (!res)
			res = super.mouseDown(e);
		return res;
	}

	/**
	 * Multiple selection goes through the single-selection path, so only one group is ever under
	 * edition.
	 */
	protected void mouseDownMultipleSelection(MouseEvent e) {
		this.mouseDown(e);
	}
	
	/**
	 * @see ilog.views.IlvManagerViewInteractor#attach(ilog.views.IlvManagerView)
	 */
	public void attach(IlvManagerView view) {
		super.attach(view);
		// Group edition works on one object, so multiple selection is switched off on every
		// attach.
		this.setMultipleSelectionMode(false);		
	}

	/**
	 * Detaches the interactor from the view.
	 */
	protected void detach() {
		// Ends any edition before detaching so the overlay layer and the group listener do not
		// outlive the attachment.
		clearEdition();
		super.detach();
	}

	/**
	 * Copies the group's current points into an open polyline; its edition interactor is created
	 * only when the selection is made and reads compositeGraphic at that moment.
	 */
	private void makeLinearGraphic() {
		final IltLinearGroup linearGroup = (IltLinearGroup)selectedObject;
		IlpPolyline pl = linearGroup.getShape(compositeGraphic.getManager());
		IlvPoint[] points = pl.getPoints();
		editGraphic = new IlvPolyline(points) {
			public IlvSelection makeSelection() {
				IlvPolyPointsSelection sel = new IlvPolyPointsSelection(this);
				sel.setClosedMode(false);
				IlvObjectInteractor edition = createLinearEdition(linearGroup, compositeGraphic.getManager());
				sel.setObjectInteractor(edition);
				return sel;
			}
		};
	}

	private void makePolygonGraphic() {
		final IltPolyGroup polyGroup = (IltPolyGroup)selectedObject;
		IlpPolygon pl = polyGroup.getShape(compositeGraphic.getManager());
		IlvPoint[] points = pl.getPoints();
		editGraphic = new IlvPolygon(points) {
			public IlvSelection makeSelection() {
				IlvPolyPointsSelection sel = new IlvPolyPointsSelection(this);
				// Closed mode here, unlike the open polyline case, matches a polygon group.
				sel.setClosedMode(true);
				IlvObjectInteractor edition = createPolyEdition(polyGroup, compositeGraphic.getManager());
				sel.setObjectInteractor(edition);
				return sel;
			}
		};
		editGraphic.setForeground(Color.white);
	}

	/**
	 * A rectangle has no point list, so a plain IlvDrawSelection carries the rectangle edition
	 * interactor.
	 */
	private void makeRectGraphic() {
		final IltRectGroup rectGroup = (IltRectGroup)selectedObject;
		IlvRect rect = rectGroup.getShape(compositeGraphic.getManager());
		editGraphic = new IlvRectangle(rect) {
			public IlvSelection makeSelection() {
				IlvDrawSelection sel = new IlvDrawSelection(this);
				IlvObjectInteractor edition = createRectEdition(rectGroup, compositeGraphic.getManager());
				sel.setObjectInteractor(edition);
				return sel;
			}
		};
	}

	/**
	 * A bulk change is handled exactly like a single change.
	 */
	public void allGraphicChanged(IltGraphicChangedEvent e) {
		this.graphicChanged(e);
	}

	/**
	 * Removes the old overlay, builds a fresh one of the same kind from the group's new shape,
	 * puts it back in the edition layer and selects it. It runs only while an edition is installed
	 * and the flag is clear, then sets the flag, so three change events after one move trigger
	 * give one rebuild.
	 */
	public void graphicChanged(IltGraphicChangedEvent e) {
		if (!skipGraphicChange && editGraphic != null && editLayer != null) {
			IlvManager m = this.getManager();
			synchronized (m.getTreeLock()) {
				m.removeObject(editGraphic, true);
			}
			if (selectedObject instanceof IltLinearGroup) {
				makeLinearGraphic();
			} else if (selectedObject instanceof IltPolyGroup) {
				makePolygonGraphic();
			} else if (selectedObject instanceof IltRectGroup) {
				makeRectGraphic();
			}
			synchronized (m.getTreeLock()) {
				m.addObject(editGraphic, editLayer.getIndex(), true);
				m.setMovable(editGraphic, false);				
			}
			m.setSelected(editGraphic, true, true);
		}
		skipGraphicChange = true;
	}

	/**
	 * Creates a IlvManagerViewInteractor to handle translation of an existing selection.
	 * @return  the new IlvManagerViewInteractor
	 */
	protected IlvManagerViewInteractor getMoveSelectionInteractor() {
		return new SelectInteractorMoveSelection(this);
	}

	class SelectInteractorMoveSelection extends IltSelectInteractorMoveSelection {
		/**
		 *  Constructs a IlvManagerViewInteractor to handle the translation of an existing selection.
		 */
		public SelectInteractorMoveSelection(IltSelectInteractor interactor) {
			super(interactor);
		}
		/**
		 *  Lets the next graphic change rebuild the edition graphic, then moves the selection.
		 */
		protected boolean trigger(AWTEvent event, float vx, float vy) {
			// Clearing the flag lets the group change caused by this move rebuild the overlay at
			// the group's new place.
			skipGraphicChange = false;
			return super.trigger(event, vx, vy);
		}
	}
	
	/**
	 * Returns true once the view is an IlpManagerView whose controller holds an
	 * IlpViewsViewInteractor, whether or not an action ran, and the caller then leaves the shape
	 * to that action. The specific gesture's action is preferred and GROUP_RESHAPED is the
	 * fallback. Returns false otherwise, so the caller sets the shape itself.
	 */
	boolean performReshape(IltGroup group, IltCompositeGrapher grapher, IlpPosition position, Gesture gesture) {
		if (this.getManagerView() instanceof IlpManagerView) {
			IlpGraphicView view = ((IlpManagerView) this.getManagerView())
					.getGraphicView();
			IlpInteractor interactor = view.getController().getViewInteractor();
			if (interactor instanceof IlpViewsViewInteractor) {
				Action a = interactor.getGestureAction(gesture);
				if (a ==  null) {
					a = interactor.getGestureAction(Gesture.GROUP_RESHAPED);
				}
				if (a != null && a.isEnabled()) {
					IltCompositeGraphic g = (IltCompositeGraphic)group.getGraphic(grapher);
					// The event names the group's composite graphic and carries the edited shape
					// as its target position.
					IlpMoveObjectActionEvent e = new IlpMoveObjectActionEvent(
							new IlpDefaultObjectInteractionContext(view, g),
							0);
					e.setTargetPosition(position);
					a.actionPerformed(e);
				}
				return true;
			}
		}
		return false;
	}	
	
	/**
	 * Each create...Edition method wraps its edition so a finished edit goes through
	 * performReshape with its own gesture before any direct shape update.
	 */
	IlvObjectInteractor createRectEdition(final IltRectGroup group, IltCompositeGrapher grapher) {
		return new IltRectGroupEdition(group, grapher) {
			protected void updateGroupShape(IltRectGroup group, IltCompositeGrapher grapher, IlvRect rect) {
				// IlpRect wraps the edited rectangle so it can be passed as an IlpPosition.
				if (!IltEditGroupInteractor.this.performReshape(group, grapher, new IlpRect(rect), Gesture.RECT_GROUP_RESHAPED)) {
					super.updateGroupShape(group, grapher, rect);
				}
			}
		};
	}
	
	IlvObjectInteractor createLinearEdition(final IltLinearGroup group, IltCompositeGrapher grapher) {
		return new IltLinearGroupEdition(group, grapher) {
			protected void updateGroupShape(IltLinearGroup group, IltCompositeGrapher grapher, IlpPolyline polyline) {
				if (!IltEditGroupInteractor.this.performReshape(group, grapher, polyline, Gesture.LINEAR_GROUP_RESHAPED)) {
					super.updateGroupShape(group, grapher, polyline);					
				}
			}
		};
	}
	
	IlvObjectInteractor createPolyEdition(final IltPolyGroup group, IltCompositeGrapher grapher) {
		return new IltPolyGroupEdition(group, grapher) {
			protected void updateGroupShape(IltPolyGroup group, IltCompositeGrapher grapher, IlpPolygon polygon) {
				if (!IltEditGroupInteractor.this.performReshape(group, grapher, polygon, Gesture.POLY_GROUP_RESHAPED)) {
					super.updateGroupShape(group, grapher, polygon);					
				}
			}
		};
	}
}
