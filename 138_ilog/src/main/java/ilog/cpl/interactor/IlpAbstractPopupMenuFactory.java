package ilog.cpl.interactor;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.util.selection.IlpObjectSelectionModel;
import ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel;

import javax.swing.JPopupMenu;

/**
 * Partial implementation of the <code>IlpPopupMenuFactory</code> interface.
 * <p>
 * At its root, this class allows to get the interaction context and the view
 * when the <code>createPopupMenu(IlpInteractionContext)</code> method is
 * called. The <code>createPopupMenu(IlpRepresentationObjectSelectionModel)</code>
 * and <code>createPopupMenu(IlpObjectSelectionModel)</code> methods
 * are stubs that can be overridden in sub classes to specify the behaviour
 * of the popup menus which are going to be created.
 * </p>
 */
public abstract class IlpAbstractPopupMenuFactory implements IlpPopupMenuFactory {

    /**
     * These fields hold only the context and view of the most recent
     * createPopupMenu(IlpInteractionContext) call. Each call overwrites both, and both stay null
     * until the first call.
     */
    private IlpInteractionContext interactionContext;
    private IlpGraphicView view;

    /**
     * Gives the interaction context which was used to create the last popup menu.
     *
     * @return Returns the interaction context which was used to create the last popup menu.
     */
    public IlpInteractionContext getInteractionContext() {
        return interactionContext;
    }

    /**
     * Gives the view whose interaction context was used to create the last popup menu.
     *
     * @return the view whose interaction context was used to create the last popup menu.
     */
    public IlpGraphicView getView() {
        return view;
    }

    @Override
    public JPopupMenu createPopupMenu(IlpInteractionContext context) {
        // Both fields are stored before delegating, so an overriding
        // createPopupMenu(IlpObjectSelectionModel) can read them through getInteractionContext()
        // and getView(). A null context fails at context.getView().
        interactionContext = context;
        view = context.getView();
        return createPopupMenu(view.getRepresentationObjectSelectionModel());
    }

    /**
     * Creates a pop up menu and allows to initialize it with the
     * selection set.
     * If the given model is an <code>IlpObjectSelectionModel</code>, the
     * creation is delegated to <code>createPopupMenu(IlpObjectSelectionModel)</code>;
     * otherwise a menu notifying that there is no selection model is returned.
     *
     * @param selectionModel a selection model.
     *
     * @return A popup menu.
     */
    public JPopupMenu createPopupMenu(
            IlpRepresentationObjectSelectionModel selectionModel) {
        // A null model, or any model that is not an IlpObjectSelectionModel, gets the same
        // one-item "No selection model" menu. The object-model overload is never called for such
        // models.
        if (selectionModel == null ||
                !(selectionModel instanceof IlpObjectSelectionModel)) {
            JPopupMenu popupMenu = new JPopupMenu();
            popupMenu.add("No selection model");
            return popupMenu;
        } else {
            return createPopupMenu((IlpObjectSelectionModel)selectionModel);
        }
    }

    /**
     * Creates a pop up menu and allows to initialize it with the
     * selection set.
     * This method can be overridden by the subclasses to specify
     * the behaviour of this popup menu factory. By default it returns
     * an empty popup menu.
     *
     * @param objectSelectionModel A selection model.
     *
     * @return A popup menu.
     */
    public JPopupMenu createPopupMenu(IlpObjectSelectionModel objectSelectionModel) {
        // A new empty menu is returned on every call; nothing is cached.
        return new JPopupMenu();
    }
}
