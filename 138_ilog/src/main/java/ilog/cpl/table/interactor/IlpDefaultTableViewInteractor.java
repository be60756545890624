package ilog.cpl.table.interactor;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.interactor.IlpDefaultObjectInteractionContext;
import ilog.cpl.interactor.IlpDefaultViewInteractor;
import ilog.cpl.interactor.IlpInteractionContext;
import ilog.cpl.interactor.IlpInteractor;
import ilog.cpl.interactor.IlpInteractorLoggers;
import ilog.cpl.interactor.IlpObjectInteractionContext;
import ilog.cpl.interactor.IlpPopupMenuFactory;
import ilog.cpl.interactor.IlpViewInteractionContext;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.table.IlpTableController;
import ilog.cpl.table.IlpTableView;
import ilog.cpl.table.selection.IlpTableSelectionModel;
import ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.logging.Level;

/**
 * Default interactor for the table body. A mouse event goes first to the object interactor of the
 * cell under it, then to the superclass, then to the header interactor.
 */
public class IlpDefaultTableViewInteractor extends IlpDefaultViewInteractor {

	/**
	 * Creates a default table view interactor without popup menu factory.
	 */
	public IlpDefaultTableViewInteractor() {
		this(null);
	}

	/**
	 * Creates a default table view interactor with the given popup menu
	 * factory.
	 */
	public IlpDefaultTableViewInteractor(IlpPopupMenuFactory popupMenuFactory) {
		super();
		this.setPopupMenuFactory(popupMenuFactory);
	}

	/**
	 * Delegates the mouse event to the object interactor or to the header
	 * interactor when appropriate.
	 */
	@Override
	protected boolean delegateEvent(IlpInteractionContext context,
			MouseEvent event) {
		// The controller must be an IlpTableController with an IlpTableView, or these casts throw.
		IlpTableView view = (IlpTableView) this.getController().getView();
		IlpTableController controller = (IlpTableController) this
				.getController();

		IlpViewInteractionContext viewContext = (IlpViewInteractionContext) context;

		if (this.isUsingObjectInteractor()) {
			// If the view should use the object interactor, try to find the
			// target and prepare needed objects to delegate interaction to the
			// object interactor.

			IlpRepresentationObject repObject = null;
			IlpAttribute attr = null;
			IlpGraphic graphic = null;
			IlpPoint position = new IlpPoint(event.getX(), event.getY());

			// A graphic under the point takes precedence. Without one, the object and the
			// attribute are looked up from the position.
			graphic = view.getGraphic(position);

			if (graphic != null) {
				repObject = graphic.getRepresentationObject();
				attr = graphic.getAttribute();
			} else {
				repObject = view.getRepresentationObject(position);
				attr = view.getAttribute(position);
			}

			// Both an object and an attribute are needed. A point that hits only one of them is
			// not delegated to an object interactor.
			if ((repObject != null) && (attr != null)) {
				IlpInteractor object_interactor = controller
						.getObjectInteractor(repObject, attr);
				if (object_interactor != null) {
					boolean processed = false;
					if (graphic != null) {
						viewContext.addGraphic(graphic);
					} else {
						viewContext.addRepresentationObject(repObject);
					}

					// Reuse the current object context unless it targets
					// another object, attribute or graphic.
					IlpObjectInteractionContext objectContext = viewContext
							.getObjectContext();
					// Compared by identity, so an equal but distinct object, attribute or graphic
					// still gets a new context.
					if ((objectContext == null)
							|| (objectContext.getRepresentationObject() != repObject)
							|| (objectContext.getAttribute() != attr)
							|| (objectContext.getGraphic() != graphic)) {
						if (graphic != null) {
							objectContext = new IlpDefaultObjectInteractionContext(
									view, graphic);
						} else {
							objectContext = new IlpDefaultObjectInteractionContext(
									view, repObject, attr);
						}

						viewContext.setObjectContext(objectContext);
					}
					IlpInteractorLoggers.ilog_cpl_interactor_view.log(Level.FINEST,
							"Delegating event to object interactor {0}",
							object_interactor);
					processed = object_interactor.processEvent(objectContext, event);
					IlpInteractorLoggers.ilog_cpl_interactor_view.log(Level.FINEST,
							"Delegated event to object interactor -> handled = {0}",
							(processed ? Boolean.TRUE : Boolean.FALSE));
					// Resetting the view context and state keeps a partly recognized view gesture
					// from continuing after an object interactor took the event.
					if (processed) {
						// An object interactor has handled the event, so
						// reset
						// the view interactor context and state.
						context.reset();
						this.getInteractionState(context).reset();

						return true;
					}
				}
			}
		}

		// Let the super method delegate events, such as dragging, to the
		// right interactor if needed.
		if (super.delegateEvent(context, event)) {
			return true;
		}

		IlpInteractor interactor = controller.getHeaderInteractor();
		if (view.occuredInHeader(event) && interactor != null) {
			IlpTableViewInteractionContext tableViewContext = (IlpTableViewInteractionContext) context;
			IlpTableHeaderInteractionContext headerContext = tableViewContext
					.getHeaderContext();
			// Created on the first header event and then reused for later ones.
			if (headerContext == null) {
				headerContext = new IlpTableHeaderInteractionContext(view);
				tableViewContext.setHeaderContext(headerContext);
			}
			return interactor.processEvent(headerContext, event);
		}

		return false;
	}

	/**
	 * Manages the selection according to the mouse click: clears it when no
	 * object is clicked, otherwise selects only the clicked cell unless it is
	 * already selected.
	 */
	@Override
	protected void manageSelection(IlpInteractionContext context,
			IlpRepresentationObjectSelectionModel selectionModel,
			IlpRepresentationObject clickedObject) {
		if (clickedObject == null) {
			selectionModel.clearSelection();
		} else {
			IlpTableSelectionModel tableSelectionModel = (IlpTableSelectionModel) selectionModel;
			IlpAttribute clickedColumn;
			{
				IlpTableView view = (IlpTableView) context.getView();
				// The position must be a Point2D.Float. The cast truncates, so x = 10.7 gives 10
				// here, while the header context rounds it to 11.
				int clickedColumnIndex = view
						.getColumnIndexAtX((int) ((Point2D.Float) context.getPosition()).getX());
				clickedColumn = view.getColumn(clickedColumnIndex);
			}

			// If the object is not yet selected, make it the only selected
			// object.
			if (!tableSelectionModel.isSelected(clickedObject, clickedColumn)) {
				tableSelectionModel.clearSelection();
				tableSelectionModel.addSelection(clickedObject, clickedColumn);
				// The clicked cell becomes the anchor of the new selection.
				tableSelectionModel.setAnchor(clickedObject, clickedColumn);
			}
		}

	}

}
