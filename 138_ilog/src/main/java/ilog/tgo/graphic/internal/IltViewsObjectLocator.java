/*
 * Finds what lies under a point in a manager view. get asks the view's manager for the object at
 * the point and maps it to its composite graphic, returning null when nothing is there.
 * getElementName and getContext both go through IltCompositeInteractions.GetObjectContext with
 * this view.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.graphic.IltCompositeInteractions;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltObjectInteractorContext;
import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;

/**
 * This class is used to retrieve the composite graphic that is under a mouse pointer position.<br>
 */
public class IltViewsObjectLocator implements IltObjectLocator {
    private IlvManagerView view;

    public IltViewsObjectLocator(final IlvManagerView view) {
        this.view = view;
    }

    public IltGraphic get(final IlvPoint point) {
        final IlvGraphic object = view.getManager().getObject(point, view);
        // The cast requires that the composite graphic found for the object be an IltGraphic.
        return (object != null ?
                (IltGraphic) IltcCompositeManager.GetCompositeGraphic(object) : null);
    }

    public IltGraphicElementName getElementName(final IlvPoint point) {
        return getContext(point).getElementName();
    }

    public IltObjectInteractorContext getContext(final IlvPoint point) {
        return IltCompositeInteractions.GetObjectContext(point, view);
    }
}
