// Stand-in for ilog.views.interactor.IlvEditLabelInteractor of the graphics framework: only what this project calls.
package ilog.views.interactor;

import ilog.views.IlvGraphic;

public class IlvEditLabelInteractor extends ilog.views.IlvManagerViewInteractor {

    protected boolean accept(IlvGraphic graphic1) {
        return false;
    }

    public void setPermanent(boolean flag1) {
    }

    public void setCreationAllowed(boolean flag1) {
    }

    private IlvLabelledObjectFactory factory;

    private boolean editionAllowed;

    public void setObjectFactory(IlvLabelledObjectFactory factory) {
        this.factory = factory;
    }

    public IlvLabelledObjectFactory getObjectFactory() {
        return factory;
    }

    public void setEditionAllowed(boolean allowed) {
        editionAllowed = allowed;
    }

    public boolean isEditionAllowed() {
        return editionAllowed;
    }

    /** Whether the text of the object may span several lines. */
    protected boolean supportMultiline(IlvGraphic graphic) {
        return true;
    }

    /** Starts editing the label of the object at the point; the stand-in has no text editor. */
    protected void editObject(IlvGraphic graphic, ilog.views.IlvPoint point) {
    }
}
