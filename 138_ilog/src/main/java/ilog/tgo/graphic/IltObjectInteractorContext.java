package ilog.tgo.graphic;

import ilog.tgo.model.IltObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.IlvObjectInteractorContext;

import java.awt.Container;

/**
 * The context for interactors is extended to include {@link IltObject} and {@link IltCompositeGraphic}.
 */
public interface IltObjectInteractorContext extends IlvObjectInteractorContext {

    public IlvManagerView getView();

    public IlvGraphic getIlvGraphic();

    public IltCompositeGraphic getGraphic();

    public IltGraphicElementName getElementName();

    public IltObject getObject();

    public IltDecorationSource getDecorationSource();

    /**
     * IltObjectInteractor places popup menus in this container when the event source is not a
     * manager view.
     */
    public Container getContainer();

} // End of the IltObjectInteractorContext interface.
