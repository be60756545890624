/*
 * Provides the select tool of a network view toolbar and the interactors behind it. The action
 * installs a SelectInteractor whose delegate starts with moving and editing disabled; setEditMode
 * switches both together. The delegate adds Ctrl-click in-place editing of background text through
 * a label interactor that it attaches and detaches itself. It swaps in a move interactor that
 * snaps the center of a moved rectangle to the grid. It also withholds keys bound in the global
 * keymap and suppresses one kind of ILOG exception. myLabelMode records whether label editing is
 * active, so clicks and detach can end it.
 */
package com.nokia.oss.tpfvwt.vwtvie.css;

import com.nokia.oss.tpfvwt.vwtvie.DecorationsController;
import com.nokia.oss.tpfvwt.vwtvie.NetworkView;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.network.action.toolbar.IlpNetworkInteractorAction;
import ilog.tgo.interactor.IltSelectInteractor;
import ilog.tgo.interactor.IltSelectInteractorMoveSelection;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvSelection;
import ilog.views.interactor.IlvEditLabelInteractor;

import java.awt.AWTEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.Keymap;

import org.netbeans.spi.enode.NbIcon;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class SelectInteractorAction extends IlpNetworkInteractorAction {

	private static Logger getLogger() {
		return Logger.getLogger(SelectInteractorAction.class.getPackage()
				.getName());
	}

	/**
	 * Constructor
	 */
	public SelectInteractorAction(final IlpViewsView ilpView) {
		super(ilpView);
		// The tooltip text comes from the package bundle; the icon is a 16-pixel image loaded from
		// the shared image library.
		putValue(AbstractAction.SHORT_DESCRIPTION,
				NbBundle.getMessage(SelectInteractorAction.class,
						"SelectInteractorAction.Tooltip"));
		Icon icon = NbIcon
				.loadIcon(
						"com/nokia/oss/interfaces/uimodule/imagelibrary/tools/select.gif",
						16, "Select");
		putValue(AbstractAction.SMALL_ICON, icon);
		SelectInteractor interactor = new SelectInteractor();
		interactor.setUsingObjectInteractor(true);
		setIlpInteractor(interactor);
	}

	public static class SelectInteractor extends IlpViewsViewInteractor
			implements EditViewModeInteractor {

		/**
		 * Private, so only the enclosing action's constructor creates it.
		 */
		private SelectInteractor() {
			super(new SelectInteractorDelegate());
		}

		@Override
		public void setEditMode(final boolean allowEdit) {
			// The cast holds because the constructor always passes a SelectInteractorDelegate.
			SelectInteractorDelegate delegate = (SelectInteractorDelegate) getViewsInteractor();
			delegate.setMoveAllowed(allowEdit);
			delegate.setEditingAllowed(allowEdit);
		}
	}

	public static class SelectInteractorDelegate extends IltSelectInteractor {
		private IltSelectInteractorMoveSelection myMoveInteractor;

		private LabelInteractorDelegate myLabelInteractor;

		private IlvGraphic myLabel;

		private boolean myLabelMode;

		private SelectInteractorDelegate() {
			super();
			myLabelInteractor = new LabelInteractorDelegate();
			myMoveInteractor = new CenteringMoveSelection(this);
			/*
			 * Use opaque mode for move, resize and poly point editing feedback
			 */
			setOpaqueMove(true);
			setOpaqueResize(true);
			setOpaquePolyPointsEdition(true);
			/*
			 * Moving and editing stay disabled until edit mode is switched on
			 */
			setMoveAllowed(false);
			setEditingAllowed(false);
		}

		public void processEvent(final AWTEvent event) {
			// ILOG processing runs with ILOG's class loader as the context loader. In finally the
			// context loader is set to the one from the global Lookup, whether processing succeeds
			// or throws.
			ClassLoader l = IltSelectInteractor.class.getClassLoader();
			Thread.currentThread().setContextClassLoader(l);
			try {
				super.processEvent(event);
			} catch (java.lang.IllegalArgumentException iae) {
				// Only IllegalArgumentExceptions whose message contains "offset out of bounds" are
				// logged at FINEST and dropped; any other is rethrown.
				if (iae.getMessage().contains("offset out of bounds")) {
					getLogger()
							.log(Level.FINEST,
									" Suppressing ILOG offset out of bounds exception. ");
				} else {
					throw iae;
				}
			} finally {
				l = Lookup.getDefault().lookup(ClassLoader.class);
				Thread.currentThread().setContextClassLoader(l);
			}
		}

		/*
		 * Only pass key strokes on to ILOG when no global key binding
		 * handles them.
		 */
		public void processKeyEvent(final KeyEvent event) {
			KeyStroke keyStroke = KeyStroke.getKeyStrokeForEvent(event);
			Keymap keyMap = Lookup.getDefault()
					.lookup(Keymap.class);
			if (keyMap.getAction(keyStroke) == null) {
			    super.processKeyEvent(event);
			}
		}

		/**
		 * Any label editing ends first, so the label interactor does not stay attached to the view
		 * after this interactor leaves it.
		 */
		protected void detach() {
			stopEditing();
			super.detach();
		}

		/**
		 * Hands the centering move interactor to the base class in place of its default mover.
		 */
		protected IlvManagerViewInteractor getMoveSelectionInteractor() {
			return myMoveInteractor;
		}

		protected void processMouseEvent(final MouseEvent event) {
			// Clicks are handled here and never reach the base class. A click while a label is
			// being edited ends the editing. A left Ctrl-click checks the selection under the
			// point first, then the topmost object, and starts editing only if that object is
			// background text. Every other event goes to the base class.
			if (event.getID() == MouseEvent.MOUSE_CLICKED) {
				if (myLabelMode) {
					stopEditing();
				} else if (event.getButton() == MouseEvent.BUTTON1
						&& (event.getModifiers() & MouseEvent.CTRL_MASK) != 0) {
					IlvPoint point = new IlvPoint(event.getX(), event.getY());
					IlvManagerView view = getManagerView();
					IlvManager manager = getManager();
					IlvSelection selection = manager.getSelection(point, view,
							true);
					IlvGraphic selected = null;
					if (selection != null) {
						selected = selection.getObject();
					}
					if (selected == null) {
						selected = manager.getObject(point, view, true);
					}
					if (DecorationsController.isBackgroundText(selected)) {
						startEditing(view, selected, point);
					}
				}
			} else {
				super.processMouseEvent(event);
			}
		}

		protected void startEditing(final IlvManagerView view,
				final IlvGraphic ilvGraphic, final IlvPoint location) {
			// Editing the graphic already held in myLabel does nothing. Otherwise any running edit
			// stops first. Then the label interactor attaches to the view with creation disabled
			// and opens its editor at the click point.
			if (ilvGraphic != myLabel) {
				stopEditing();
				myLabelInteractor.setCreationAllowed(false);
				myLabelInteractor.attach(view);
				myLabelInteractor.editObject(ilvGraphic, location);
				myLabelMode = true;
			}
		}

		protected void stopEditing() {
			// Does nothing unless label mode is active, so clicks and detach can call it
			// unconditionally.
			if (myLabelMode) {
				myLabelInteractor.detach();
				myLabel = null;
				myLabelMode = false;
			}
		}
	}

	private static class CenteringMoveSelection extends
			IltSelectInteractorMoveSelection {
		/**
		 * Scratch point reused on each snap for the rectangle's center.
		 */
		private IlvPoint mySnapPoint = new IlvPoint(0f, 0f);

		private CenteringMoveSelection(final IltSelectInteractor interactor) {
			super(interactor);
		}

		private NetworkView getNetworkView() {
			return (NetworkView) SwingUtilities.getAncestorOfClass(
					NetworkView.class, getManagerView());
		}

		/*
		 * Snap the center point of the moved rectangle, not its upper-left
		 * corner.
		 */
		protected void snapRectangleToGrid(final IlvRect rectangle) {
			// This is null when the manager view has no NetworkView ancestor, and then default
			// snapping applies.
			NetworkView view = getNetworkView();
			// Use default snapping if decorations are selected
			if (view == null
					|| view.getController().getSelectedDecorations().length > 0) {
				// Default snapping try to align the upper-left corner to a grid
				// point.
				super.snapRectangleToGrid(rectangle);
			} else {
				// Example: a 10x10 rectangle at (3,4) has its center at (8,9). If the grid snaps
				// that center to (10,10), the delta is (2,1) and the rectangle moves to (5,5).
				float centerX = (float) rectangle.getCenterX();
				float centerY = (float) rectangle.getCenterY();
				mySnapPoint.x = centerX;
				mySnapPoint.y = centerY;
				getManagerView().snapToGrid(mySnapPoint);
				float deltaX = mySnapPoint.x - centerX;
				float deltaY = mySnapPoint.y - centerY;
				rectangle.x = rectangle.x + deltaX;
				rectangle.y = rectangle.y + deltaY;
			}
		}
	}

	private static class LabelInteractorDelegate extends
			IlvEditLabelInteractor {

		private LabelInteractorDelegate() {
			super();
			// The label interactor also receives mouse-motion events.
			enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
		}

		/**
		 * Only background text can be edited.
		 */
		protected boolean accept(final IlvGraphic ilvGraphic) {
			return DecorationsController.isBackgroundText(ilvGraphic);
		}

		protected void attach(final IlvManagerView view) {
			super.attach(view);
		}

		protected void detach() {
			super.detach();
		}

		protected void editObject(final IlvGraphic ilvGraphic, final IlvPoint location) {
			super.editObject(ilvGraphic, location);
		}

		protected void processMouseEvent(final MouseEvent event) {
			super.processMouseEvent(event);
		}

		protected boolean supportMultiline(final IlvGraphic ilvGraphic) {
			// A null graphic is judged by the base class alone; otherwise only background text can
			// be multiline, and only if the base class also allows it.
			boolean accept = ilvGraphic == null || accept(ilvGraphic);
			return accept && super.supportMultiline(ilvGraphic);
		}
	}
}
